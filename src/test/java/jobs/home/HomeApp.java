package jobs.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.main.activity.HomeActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.config2.StaticResourceManager;
import app.manager.LantaRenManager;
import app.session2.UserSession;
import app.util2.AppPrefs;
import backend.BackendServer;
import io.rong.imlib.RongIMClient;
import backend.RoomHandlers;
import start.AppDriver;

/**
 * The app with a returning user (made at the backend as the phone login makes one, its token
 * stored where UserSession keeps it, the consent given), and other users who act over HTTP as
 * their own phones would: make rooms, enter them.
 */
class HomeApp {
    final AppDriver app;
    final BackendServer backend;
    final RoomHandlers rooms;
    final BackendServer.User me;
    private int phones;

    HomeApp() throws IOException {
        app = new AppDriver();
        backend = app.backend;
        rooms = RoomHandlers.of(backend);
        me = register("Me");
        AppPrefs.getInstance().putBoolean("RISK_STATEMENT_ADOPTED", true);
        UserSession.getInstance().saveToken(me.token);
    }

    /** Another user, made at the backend as a phone login makes one (and logged in once before). */
    BackendServer.User register(String nickName) throws IOException {
        String mobile = "1390000" + String.format("%04d", ++phones);
        String token = null;
        for (int login = 0; login < 2; login++) {
            call("send_mobile_code", null, "mobile", mobile);
            JsonObject third = new JsonObject();
            third.addProperty("mobile", mobile);
            third.addProperty("code", backend.smsCode(mobile));
            token = call("login_third", null, "register_type", "7", "third_data", third.toString())
                    .getAsJsonObject().get("token").getAsString();
            if (login == 0) {
                JsonObject attr = new JsonObject();
                attr.addProperty("1", nickName);
                call("user_init_attr", token, "user_attr", attr.toString());
            }
        }
        return backend.userByMobile(mobile);
    }

    /** A room made by its owner's phone (voice_add) with the given tag ids; returns its id. */
    int createRoom(BackendServer.User owner, String name, int layout, String tags) throws IOException {
        JsonObject attr = new JsonObject();
        attr.addProperty("1", name);
        attr.addProperty("2", String.valueOf(layout));
        return call("voice_add", owner.token, "room_attr", attr.toString(), "tags", tags)
                .getAsJsonObject().get("roomId").getAsInt();
    }

    /** The rooms the user owns. */
    List<RoomHandlers.Room> roomsOf(BackendServer.User owner) {
        List<RoomHandlers.Room> owned = new ArrayList<>();
        for (RoomHandlers.Room room : rooms.rooms()) {
            if (room.ownerId == owner.userId) {
                owned.add(room);
            }
        }
        return owned;
    }

    /** The user enters the room from its phone. */
    void enterAs(BackendServer.User user, int roomId) throws IOException {
        call("voice_join", user.token, "room_id", String.valueOf(roomId), "room_type", "4");
    }

    /** Posts a form to a nav key as the given user (null: nobody) and returns dataInfo. */
    JsonElement call(String key, String token, String... fields) throws IOException {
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
            JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (reply.get("code").getAsInt() != 0) {
                throw new AssertionError(key + " answered " + reply);
            }
            return reply.get("dataInfo");
        }
    }

    /** Starts the app and waits for home with the user, the home configuration and the IM connection. */
    HomeActivity home() {
        app.launch();
        app.until("home", () -> app.activity() instanceof HomeActivity
                && UserSession.getInstance().getUser().userId == me.userId
                && !StaticResourceManager.getInstance().getRoomTypeTagItems().isEmpty()
                && String.valueOf(me.userId).equals(RongIMClient.getInstance().getCurrentUserId()));
        return (HomeActivity) app.activity();
    }

    <T extends Activity> T until(Class<T> screen) {
        app.until(screen.getSimpleName(), () -> screen.isInstance(app.activity()));
        return screen.cast(app.activity());
    }

    /** Waits for the room screen of the room (RoomNavigator handed over to it). */
    void untilInRoom(int roomId) {
        app.until("the room screen of " + roomId, () -> app.activity() instanceof RoomActivity
                && LantaRenManager.getInstance().getRoomId() == roomId);
    }

    /** The texts each row of a list shows (every row, as scrolling would show it), row by row. */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            StringBuilder texts = new StringBuilder();
            texts(row(list, i), texts);
            rows.add(texts.toString());
        }
        return rows;
    }

    /** The row of a list showing the text (brought on screen), or null. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            StringBuilder texts = new StringBuilder();
            View row = row(list, i);
            texts(row, texts);
            if (texts.toString().contains(text)) {
                return row;
            }
        }
        return null;
    }

    /** The row at the position, laid out on screen. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    void close() {
        if (LantaRenManager.getInstance().isInRoom()) {
            LantaRenManager.getInstance().leaveRoom(false);
        }
        app.close();
    }
}
