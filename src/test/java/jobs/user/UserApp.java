/*
 * Wraps AppDriver for the user tests. The constructor makes my user at the backend and signs the
 * app in with it. The other methods make further users, friendships and wall pictures, and call
 * nav keys directly. Others drive or wait on the UI. Backend setup is done before home, which
 * starts the app and waits for its user_self request. Each test class builds one in @Before and
 * calls close in @After.
 */
package jobs.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;
import org.robolectric.RuntimeEnvironment;
import start.AppDriver;

/**
 * The app with a returning user: the user is made at the backend stand-in the way the phone login
 * makes one (code by SMS, login with it, first profile) and logs in once more, the token is stored
 * where UserSession keeps it and the consent is given, so the splash goes straight to home.
 */
class UserApp {
    /**
     * All three are set once in the constructor: the driver first, since backend is taken from it,
     * then me, registered through that backend.
     */
    final AppDriver app;
    final BackendServer backend;
    final BackendServer.User me;

    /**
     * register needs backend, so it must follow it; signIn then uses the new user's token, and the
     * nav map is stored before any test opens home.
     */
    UserApp(String nickName) throws IOException {
        app = new AppDriver();
        backend = app.backend;
        me = register("13800000001", nickName, 1);
        app.signIn(me.token);
        app.storeNavMap();
    }

    /**
     * Another user of the app, made at the backend as a phone login makes one, with the whole
     * first profile (nickname, sex, picture, birthday) and a city.
     */
    BackendServer.User register(String mobile, String nickName, int sex) throws IOException {
        // The four numbered properties carry the first profile in the order the javadoc gives:
        // nickname, sex, picture, birthday; the picture path is built from the mobile, so it
        // differs for each user.
        JsonObject attr = new JsonObject();
        attr.addProperty("1", nickName);
        attr.addProperty("2", sex);
        attr.addProperty("3", "head/" + mobile + ".png");
        attr.addProperty("4", "1998-05-20");
        BackendServer.User user = AppDriver.register(backend, mobile, attr.toString());
        // The city is saved by a second call as attribute 101, with the new user's token.
        call("user_update_attr", user.token, "user_attr", "{\"101\":\"上海市\"}");
        return user;
    }

    /** Makes two users friends the way their phones do: one applies, the other accepts. */
    void befriend(BackendServer.User from, BackendServer.User to) throws IOException {
        // An apply alone leaves only a pending request; the agree, made as the other user,
        // completes the friendship, so both calls are needed and in this order.
        call("friend_apply", from.token, "user_id", String.valueOf(to.userId), "apply_type", "1", "message", "");
        call("friend_agree", to.token, "user_id", String.valueOf(from.userId));
    }

    /** Posts a form to a nav key as the given user (null: nobody) and returns dataInfo. */
    JsonElement call(String key, String token, String... fields) throws IOException {
        return AppDriver.call(backend, key, token, fields);
    }

    /** Puts a picture (the project's plain PNG) in a slot of a user's photo wall as the phone sends it: user_pic_upload, multipart. */
    void wallPicture(BackendServer.User user, int index) throws IOException {
        // The token travels in the query as _token, not in the form.
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + "/user_pic_upload?_token=" + user.token).openConnection();
        connection.setDoOutput(true);
        // The boundary "wall" must match the separators written below: each part opens with --wall
        // and the body ends with --wall--.
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=wall");
        try (OutputStream out = connection.getOutputStream()) {
            out.write("--wall\r\nContent-Disposition: form-data; name=\"user_pic\"; filename=\"wall.png\"\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            // The path is relative and so resolves from the working directory.
            out.write(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/res/mipmap/ic_launcher.png")));
            out.write(("\r\n--wall\r\nContent-Disposition: form-data; name=\"user_pic_index\"\r\n\r\n" + index + "\r\n--wall--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            // Reading the answer waits for the upload to finish; the parsed reply goes through
            // AppDriver.dataInfo, and its result is not kept.
            AppDriver.dataInfo("user_pic_upload", JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    /** Starts the app and waits for home with the user loaded. */
    void home() {
        app.home(me.userId);
        // backend.calls lists the keys the app has requested; user_self among them shows that home
        // has asked for the profile.
        app.until("the user's profile", () -> backend.calls().contains("user_self"));
    }

    /** Opens a screen the way its callers do: an intent with extras from the shown activity. */
    <T extends Activity> T open(Class<T> screen, Bundle extras) {
        // A null extras becomes an empty Bundle, so callers with no extras can pass null.
        return app.open(screen, new Intent().putExtras(extras == null ? new Bundle() : extras));
    }

    /** Waits until the given screen shows. */
    <T extends Activity> T until(Class<T> screen) {
        return app.until(screen);
    }

    /** Taps the row at the position of a list, once the list shows it. */
    void tapRow(int listId, int position) {
        // Waits until the adapter holds more than position items and the row's view exists, so the
        // tap never targets a missing row.
        app.until("row " + position, () -> {
            RecyclerView list = app.view(listId);
            return list.getAdapter() != null && list.getAdapter().getItemCount() > position && AppDriver.row(list, position) != null;
        });
        AppDriver.tap(AppDriver.row(app.view(listId), position));
        // run(50) lets the app handle the tap before the caller goes on to check.
        app.run(50);
    }

    /** Whether a row of the list shows the text; the list is scrolled through to see each row. */
    boolean inList(int listId, String text) {
        RecyclerView list = app.view(listId);
        // With no adapter yet the loop runs zero times and gives false, so untilInList keeps
        // waiting.
        for (int position = 0; list.getAdapter() != null && position < list.getAdapter().getItemCount(); position++) {
            if (AppDriver.find(AppDriver.row(list, position), text) != null) {
                return true;
            }
        }
        return false;
    }

    /** Waits until a row of the list shows the text. */
    void untilInList(int listId, String text) {
        // The quoted text names the wait in its description.
        app.until("\"" + text + "\" in the list", () -> inList(listId, text));
    }

    /** A string of the app. */
    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Waits until the screen (or a dialog over it) shows the text. */
    void untilShown(String text) {
        app.untilShown(text);
    }

    /** Taps what shows the text, as a finger would: the nearest clickable view that holds it. */
    void tap(String text) {
        app.clickText(text);
    }

    /**
     * Lets the app finish the requests it has under way before the backend stops: the app's
     * singletons outlive the test, and one waiting for an answer would wait in the next test.
     */
    void close() {
        app.close();
    }
}
