package jobs.room;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.main.activity.HomeActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.config2.StaticResourceManager;
import app.db.DatabaseManager;
import app.manager.LantaRenManager;
import app.session2.UserSession;
import app.util2.AppPrefs;
import app.util2.RoomNavigator;
import backend.BackendServer;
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
    private int phones;

    RoomApp() throws IOException {
        freshStart();
        app = new AppDriver();
        backend = app.backend;
        rooms = RoomHandlers.of(backend);
        me = register("Me");
        AppPrefs.getInstance().putBoolean("RISK_STATEMENT_ADOPTED", true);
        UserSession.getInstance().saveToken(me.token);
        // The phone's system dialog for the microphone, which taking a seat asks for, answered "allow".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
    }

    /**
     * Each test gets a new Application, but the app's singletons live on; the two that hold what
     * the app stored (its preferences and its database) are pointed at this test's app, as a fresh
     * start of the process would find them. Otherwise the last test's saved nav map (the old
     * backend's port) and static-resource versions (without their rows) leak into this one.
     */
    private static void freshStart() {
        try {
            Field prefs = AppPrefs.class.getDeclaredField("prefs");
            prefs.setAccessible(true);
            prefs.set(AppPrefs.getInstance(), App.getInstance().getSharedPreferences("lamma_sp", Context.MODE_PRIVATE));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        DatabaseManager.getInstance().initDaoSession();
    }

    /** Another user, made at the backend as a phone login makes one. */
    BackendServer.User register(String nickName) throws IOException {
        String mobile = "1380000" + String.format("%04d", ++phones);
        call("send_mobile_code", null, "mobile", mobile);
        JsonObject login = new JsonObject();
        login.addProperty("mobile", mobile);
        login.addProperty("code", backend.smsCode(mobile));
        String token = call("login_third", null, "register_type", "7", "third_data", login.toString())
                .getAsJsonObject().get("token").getAsString();
        JsonObject attr = new JsonObject();
        attr.addProperty("1", nickName);
        call("user_init_attr", token, "user_attr", attr.toString());
        return backend.userByMobile(mobile);
    }

    /** A room made by its owner's phone (voice_add); returns its id. */
    int createRoom(BackendServer.User owner, String name, int layout) throws IOException {
        JsonObject attr = new JsonObject();
        attr.addProperty("1", name);
        attr.addProperty("2", String.valueOf(layout));
        return call("voice_add", owner.token, "room_attr", attr.toString()).getAsJsonObject().get("roomId").getAsInt();
    }

    /** Posts a form to a nav key as the given user (null: nobody) and returns dataInfo. */
    JsonElement call(String key, String token, String... fields) throws IOException {
        JsonObject reply = post(key, token, fields);
        if (reply.get("code").getAsInt() != 0) {
            throw new AssertionError(key + " answered " + reply);
        }
        return reply.get("dataInfo");
    }

    /** Posts a form to a nav key and returns the whole envelope. */
    JsonObject post(String key, String token, String... fields) throws IOException {
        StringBuilder form = new StringBuilder("_token=" + (token == null ? "" : token));
        for (int i = 0; i < fields.length; i += 2) {
            form.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + "/" + key).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Starts the app and waits for home with the user and the room types (from the static resources) loaded. */
    void home() {
        app.launch();
        app.until("home", () -> app.activity() instanceof HomeActivity
                && UserSession.getInstance().getUser().userId == me.userId
                && StaticResourceManager.getInstance().getRoomTypeTagItem(4) != null);
    }

    /** Taps a room as a room list does (RoomNavigator.joinRoom), without waiting. */
    void tapRoom(int roomId) {
        RoomNavigator.joinRoom(app.activity(), roomId, 0, "");
    }

    /** Taps a room and waits for the room screen of that room. */
    RoomActivity enter(int roomId) {
        tapRoom(roomId);
        return inRoom(roomId);
    }

    RoomActivity inRoom(int roomId) {
        app.until("the room screen", () -> app.activity() instanceof RoomActivity
                && LantaRenManager.getInstance().getRoomId() == roomId);
        return (RoomActivity) app.activity();
    }

    /** Taps the shown text (in a dialog on top, else on the screen) where a tap on it lands. */
    void clickText(String text) {
        Dialog dialog = app.dialog();
        View found = dialog == null ? null : find(dialog.getWindow().getDecorView(), text);
        View view = found != null ? found : find(app.activity().getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" shown; " + app.screen());
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        app.run(50);
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view of the given id in the row or seat that shows the given text (a name). */
    <T extends View> T near(String shown, int id) {
        View view = find(app.activity().getWindow().getDecorView(), shown);
        if (view == null) {
            throw new AssertionError("nothing near \"" + shown + "\" shown; " + app.screen());
        }
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return (T) view.findViewById(id);
    }

    /** The texts of each line of the room's message list, as its rows show them. */
    List<String> messageList() {
        return rows(app.view(R.id.recycler_view_message));
    }

    /** The texts of each row of a list, as its rows show them. */
    static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            StringBuilder line = new StringBuilder();
            texts(row.itemView, line);
            lines.add(line.toString().trim());
        }
        return lines;
    }

    /** The texts a view shows, in order, space separated. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        texts(view, out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A short tap (down, up) on a view that handles touches itself. */
    void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        app.run(50);
    }

    void close() {
        if (LantaRenManager.getInstance().isInRoom()) {
            LantaRenManager.getInstance().leaveRoom(false);
        }
        app.close();
    }
}
