/*
 * Shared fixture for the home tests. The constructor starts an AppDriver, takes its backend and
 * room handlers, registers the signed-in user and signs the app in with that token, so every test
 * starts logged in before any screen is shown. Other users are registered and act through call,
 * which posts to the backend with their own token. home() starts the app and waits until home, the
 * room tags and the IM connection are all ready, so tests call it before any screen work. rows and
 * row turn a RecyclerView into bracketed text strings and look rows up by text, and close runs
 * after each test.
 */
package jobs.home;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvovex.voicefun.main.activity.HomeActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.config2.StaticResourceManager;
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
    /**
     * Phone counter; each register call takes the next number, so numbers stay distinct within one
     * fixture.
     */
    private int phones;

    HomeApp() throws IOException {
        app = new AppDriver();
        backend = app.backend;
        rooms = RoomHandlers.of(backend);
        me = register("Me");
        app.signIn(me.token);
    }

    /** Another user, made at the backend as a phone login makes one (and logged in once before). */
    BackendServer.User register(String nickName) throws IOException {
        JsonObject attr = new JsonObject();
        attr.addProperty("1", nickName);
        // The number is 1390000 plus the counter padded to four digits: the constructor's own user
        // gets 13900000001 and the next register call 13900000002. Past 9999 the counter takes
        // five digits.
        return AppDriver.register(backend, "1390000" + String.format("%04d", ++phones), attr.toString());
    }

    /** A room made by its owner's phone (voice_add) with the given tag ids; returns its id. */
    int createRoom(BackendServer.User owner, String name, int layout, String tags) throws IOException {
        JsonObject attr = new JsonObject();
        attr.addProperty("1", name);
        attr.addProperty("2", String.valueOf(layout));
        // Attribute 1 holds the name and 2 the layout; tags goes to the backend as given. The
        // roomId field of dataInfo is the new room's id.
        return call("voice_add", owner.token, "room_attr", attr.toString(), "tags", tags)
                .getAsJsonObject().get("roomId").getAsInt();
    }

    /** The rooms the user owns. */
    List<RoomHandlers.Room> roomsOf(BackendServer.User owner) {
        List<RoomHandlers.Room> owned = new ArrayList<>();
        for (RoomHandlers.Room room : rooms.rooms()) {
            // Scans every room at the backend; the result keeps whatever order rooms() gives.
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
        return AppDriver.call(backend, key, token, fields);
    }

    /** Starts the app and waits for home with the user, the home configuration and the IM connection. */
    HomeActivity home() {
        app.home(me.userId);
        // All three conditions must hold together, so tests can rely on the room tags and the IM
        // login, not only on the home screen being in front.
        app.until("the room tags and the IM connection", () -> app.activity() instanceof HomeActivity
                && !StaticResourceManager.getInstance().getRoomTypeTagItems().isEmpty()
                && String.valueOf(me.userId).equals(RongIMClient.getInstance().getCurrentUserId()));
        return (HomeActivity) app.activity();
    }

    <T extends Activity> T until(Class<T> screen) {
        return app.until(screen);
    }

    /** Waits for the room screen of the room (RoomNavigator handed over to it). */
    void untilInRoom(int roomId) {
        app.inRoom(roomId);
    }

    /** The texts each row of a list shows (every row, as scrolling would show it), row by row. */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (List<String> texts : AppDriver.rows(list)) {
            // Each row's texts are wrapped and joined; for example, texts Olga and 2 give
            // [Olga][2], and a row with no text gives the empty string. Matching on [Olga]
            // therefore misses a row showing [Olga chats].
            rows.add(texts.isEmpty() ? "" : "[" + String.join("][", texts) + "]");
        }
        return rows;
    }

    /** The row of a list showing the text (brought on screen), or null. */
    static View row(RecyclerView list, String text) {
        List<String> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            // The first row whose text contains the given text wins; text without brackets also
            // matches inside longer texts.
            if (rows.get(i).contains(text)) {
                return row(list, i);
            }
        }
        // null lets until conditions treat the row as not there yet.
        return null;
    }

    /** The row at the position, laid out on screen. */
    static View row(RecyclerView list, int position) {
        return AppDriver.row(list, position);
    }

    void close() {
        app.close();
    }
}
