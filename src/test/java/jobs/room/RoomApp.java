/*
 * Wraps AppDriver and the in-process backend into room-level steps that the room tests share. The
 * constructor registers the signed-in user "Me", signs the app in and grants the microphone
 * permission. Other users are registered at the same backend and act only through HTTP posts via
 * call and post, while the app itself is driven by waits and taps. The view helpers find things by
 * the text a user sees, then climb the view tree to the wanted id. Tests create one in setUp and
 * close it in tearDown; home() must run before enter.
 */
package jobs.room;

import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import app.config2.StaticResourceManager;
import app.util2.RoomNavigator;
import backend.BackendServer;
import backend.GoodsHandlers;
import backend.RoomHandlers;
import start.AppDriver;

import org.robolectric.RuntimeEnvironment;

/**
 * The app with a returning user (made at the backend as the phone login makes one, its token
 * stored where UserSession keeps it, the consent given), and other users who act over HTTP as
 * their own phones would: make rooms, join them, talk in them. Also reads what the room screen
 * shows (texts near a name, the rows of a list) and taps where a user taps.
 */
class RoomApp {
    final AppDriver app;
    final BackendServer backend;
    final RoomHandlers rooms;
    final BackendServer.User me;
    /**
     * Number of users registered so far; each register call bumps it to make a distinct phone
     * number.
     */
    private int phones;

    RoomApp() throws IOException {
        app = new AppDriver();
        backend = app.backend;
        rooms = RoomHandlers.of(backend);
        // Registered first, so it takes the counter's first number before any other user.
        me = register("Me");
        app.signIn(me.token);
        // The phone's system dialog for the microphone, which taking a seat asks for, answered "allow".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
    }

    /** Another user, made at the backend as a phone login makes one. */
    BackendServer.User register(String nickName) throws IOException {
        JsonObject attr = new JsonObject();
        attr.addProperty("1", nickName);
        // ++phones runs before formatting, so numbers start at 0001: "Me" gets "13800000001" and
        // the next user gets "13800000002".
        return AppDriver.register(backend, "1380000" + String.format("%04d", ++phones), attr.toString());
    }

    /** A room made by its owner's phone (voice_add); returns its id. */
    int createRoom(BackendServer.User owner, String name, int layout) throws IOException {
        JsonObject attr = new JsonObject();
        attr.addProperty("1", name);
        attr.addProperty("2", String.valueOf(layout));
        // Reads roomId as an int from the dataInfo object that call returns.
        return call("voice_add", owner.token, "room_attr", attr.toString()).getAsJsonObject().get("roomId").getAsInt();
    }

    /** Posts a form to a nav key as the given user (null: nobody) and returns dataInfo. */
    JsonElement call(String key, String token, String... fields) throws IOException {
        return AppDriver.call(backend, key, token, fields);
    }

    /** Posts a form to a nav key and returns the whole envelope. */
    JsonObject post(String key, String token, String... fields) throws IOException {
        return AppDriver.post(backend, key, token, fields);
    }

    /** Starts the app and waits for home with the user and the room types (from the static resources) loaded. */
    void home() {
        app.home(me.userId);
        // Waits on room type 4, the layout and room_type the tests use, so that tag is loaded
        // before a room is entered.
        app.until("the room types", () -> StaticResourceManager.getInstance().getRoomTypeTagItem(4) != null);
    }

    /** Taps a room as a room list does (RoomNavigator.joinRoom), without waiting. */
    void tapRoom(int roomId) {
        // Passes 0 and an empty string for the extra arguments. The caller must wait for the room
        // itself, as enter does.
        RoomNavigator.joinRoom(app.activity(), roomId, 0, "");
    }

    /** Taps a room and waits for the room screen of that room. */
    RoomActivity enter(int roomId) {
        tapRoom(roomId);
        return inRoom(roomId);
    }

    RoomActivity inRoom(int roomId) {
        return app.inRoom(roomId);
    }

    /** Taps the shown text (in a dialog on top, else on the screen) where a tap on it lands. */
    void clickText(String text) {
        // findText is called twice because the first check guards the second against null. A zero
        // height means the view is not laid out yet, where a tap would miss.
        app.until("\"" + text + "\" drawn", () -> app.findText(text) != null && app.findText(text).getHeight() > 0);
        app.clickText(text);
    }

    /** The view of the given id in the row or seat that shows the given text (a name). */
    <T extends View> T near(String shown, int id) {
        // Finds the text anywhere in the current activity's window, then climbs parents until one
        // contains the id, e.g. from a name's TextView up to its row so the row's avatar is
        // reached.
        View view = AppDriver.find(app.activity().getWindow().getDecorView(), shown);
        if (view == null) {
            throw new AssertionError("nothing near \"" + shown + "\" shown; " + app.screen());
        }
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return (T) view.findViewById(id);
    }

    /** Whether the view of the given id is shown and drawn, so that a finger can tap it. */
    boolean drawn(int id) {
        View view = app.view(id);
        // The width check requires layout; isShown alone is true for a visible view that has not
        // been measured.
        return view.isShown() && view.getWidth() > 0;
    }

    /** The texts of each line of the room's message list, as its rows show them. */
    List<String> messageList() {
        return rows(app.view(R.id.recycler_view_message));
    }

    /** The texts of each row of a list, as its rows show them. */
    static List<String> rows(RecyclerView list) {
        List<String> lines = new ArrayList<>();
        for (List<String> row : AppDriver.rows(list)) {
            // Each row's texts are joined by single spaces, so callers can test a whole row with
            // one contains call.
            lines.add(String.join(" ", row));
        }
        return lines;
    }

    /** The texts a view shows, in order, space separated. */
    static String texts(View view) {
        return String.join(" ", AppDriver.texts(view));
    }

    /** A short tap (down, up) on the middle of a view that handles touches itself; one with no size fails. */
    void tap(View view) {
        // Fails loudly rather than sending events to a view no finger could reach.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("no finger can tap " + view + " (" + view.getWidth() + "x" + view.getHeight() + ")");
        }
        long now = SystemClock.uptimeMillis();
        // Touch coordinates are relative to the view, so its centre is half its width and half its
        // height.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up carry the same time, a zero-length press that is read as a tap rather than a
        // long press.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Runs 50 ms so whatever the click posts has run before the caller checks.
        app.run(50);
    }

    /** One user buys roses (10 coins each) and gives them to another: wealth for the giver, charm for the receiver. */
    void roses(BackendServer.User from, BackendServer.User to, int num) throws IOException {
        // Grants exactly 10 coins per rose, e.g. 540 for 54 roses, just before the send spends
        // them.
        GoodsHandlers.of(backend).grant(from.userId, 100, 10 * num);
        call("goods_send", from.token, "user_id", String.valueOf(to.userId), "gift_id", "201", "gift_num", String.valueOf(num), "goods_send_type", "1", "global_notice_state", "0");
    }

    /** The wealth and charm digits on the badges of the name view (of the given id) around a shown name, once drawn. */
    String levels(View shown, int id) {
        // Climbs from the shown name to the ancestor with the given id, the name view that holds
        // both badges.
        while (shown.getId() != id) {
            shown = (View) shown.getParent();
        }
        // A copy of the found view is needed because the lambda cannot capture shown, which the
        // loop reassigns.
        View name = shown;
        app.until("the level badges", () -> IntStream.of(R.id.iv_wealth_nameplate, R.id.iv_charm_nameplate)
                .allMatch(badge -> name.findViewById(badge).isShown() && name.findViewById(badge).getWidth() > 0));
        // The two level texts joined by a slash: wealth 2 and charm 1 give "2/1".
        return ((TextView) name.findViewById(R.id.tv_wealth_level_name)).getText() + "/" + ((TextView) name.findViewById(R.id.tv_charm_level_name)).getText();
    }

    /** Leaves the room and lets the calls under way finish before the backend stops. */
    void close() {
        app.close();
    }
}
