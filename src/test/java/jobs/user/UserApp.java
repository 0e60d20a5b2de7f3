package jobs.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvovex.voicefun.base.db.bean.HostUrlData;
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
import java.util.Map;

import app.db.DatabaseManager;
import app.session2.UserSession;
import app.util2.AppPrefs;
import backend.BackendServer;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import start.AppDriver;

/**
 * The app with a returning user: the user is made at the backend stand-in the way the phone login
 * makes one (code by SMS, login with it, first profile) and logs in once more, the token is stored
 * where UserSession keeps it and the consent is given, so the splash goes straight to home.
 */
class UserApp {
    final AppDriver app;
    final BackendServer backend;
    final BackendServer.User me;

    UserApp(String nickName) throws IOException {
        app = new AppDriver();
        backend = app.backend;
        register("13800000001", nickName, 1);
        login("13800000001");
        me = backend.userByMobile("13800000001");
        AppPrefs.getInstance().putBoolean("RISK_STATEMENT_ADOPTED", true);
        // The app's singletons outlive a test in the test host: the session of an earlier test is
        // signed out the app's way (as when switching accounts) before this user's token is stored.
        UserSession.getInstance().doLogout(false, false);
        UserSession.getInstance().saveToken(me.token);
        // The nav map the app stored on its last start, as a returning user's phone holds it.
        List<HostUrlData> navs = new ArrayList<>();
        for (Map.Entry<String, JsonElement> nav : call("nav", null).getAsJsonObject().getAsJsonObject("navs").entrySet()) {
            navs.add(new HostUrlData(nav.getKey(), nav.getValue().getAsString()));
        }
        DatabaseManager.getInstance().getDaoSession().getHostUrlDataDao().insertOrReplaceInTx(navs);
    }

    /**
     * Another user of the app, made at the backend as a phone login makes one, with the whole
     * first profile (nickname, sex, picture, birthday) and a city.
     */
    BackendServer.User register(String mobile, String nickName, int sex) throws IOException {
        JsonObject attr = new JsonObject();
        attr.addProperty("1", nickName);
        attr.addProperty("2", sex);
        attr.addProperty("3", "head/" + mobile + ".png");
        attr.addProperty("4", "1998-05-20");
        String token = login(mobile);
        call("user_init_attr", token, "user_attr", attr.toString());
        call("user_update_attr", token, "user_attr", "{\"101\":\"上海市\"}");
        return backend.userByMobile(mobile);
    }

    /** Logs in with phone and code as the login screen does; answers the token. */
    private String login(String mobile) throws IOException {
        call("send_mobile_code", null, "mobile", mobile);
        JsonObject login = new JsonObject();
        login.addProperty("mobile", mobile);
        login.addProperty("code", backend.smsCode(mobile));
        return call("login_third", null, "register_type", "7", "third_data", login.toString())
                .getAsJsonObject().get("token").getAsString();
    }

    /** Makes two users friends the way their phones do: one applies, the other accepts. */
    void befriend(BackendServer.User from, BackendServer.User to) throws IOException {
        call("friend_apply", from.token, "user_id", String.valueOf(to.userId), "apply_type", "1", "message", "");
        call("friend_agree", to.token, "user_id", String.valueOf(from.userId));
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

    /** Starts the app and waits for home with the user loaded. */
    void home() {
        app.launch();
        app.until("home", () -> app.activity() instanceof HomeActivity && backend.calls().contains("user_self")
                && UserSession.getInstance().getUser().userId == me.userId);
    }

    /** Opens a screen the way its callers do: an intent with extras from the shown activity. */
    <T extends Activity> T open(Class<T> screen, Bundle extras) {
        Activity from = app.activity();
        from.startActivity(new Intent(from, screen).putExtras(extras == null ? new Bundle() : extras));
        app.until(screen.getSimpleName(), () -> screen.isInstance(app.activity()));
        return screen.cast(app.activity());
    }

    /** Waits until the given screen shows. */
    <T extends Activity> T until(Class<T> screen) {
        app.until(screen.getSimpleName(), () -> screen.isInstance(app.activity()));
        return screen.cast(app.activity());
    }

    /**
     * Waits for the screen that asked for a result to show again and hands it the result the
     * finished screen set, as the system does (AppDriver closes a finished screen without it).
     */
    void returnResult(Activity caller, Activity finished) {
        app.until("back on " + caller.getClass().getSimpleName(), () -> app.activity() == caller);
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller).receiveResult(request.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        app.run(50);
    }

    /** Taps the row at the position of a list, once the list shows it. */
    void tapRow(int listId, int position) {
        app.until("row " + position, () -> {
            RecyclerView list = app.view(listId);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > position) {
                list.scrollToPosition(position);
                app.run(20);
            }
            return list != null && list.findViewHolderForAdapterPosition(position) != null;
        });
        ((RecyclerView) app.view(listId)).findViewHolderForAdapterPosition(position).itemView.performClick();
        app.run(50);
    }

    /** Whether a row of the list shows the text; the list is scrolled through to see each row. */
    boolean inList(int listId, String text) {
        RecyclerView list = app.view(listId);
        if (list == null || list.getAdapter() == null) {
            return false;
        }
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            app.run(20);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            if (row != null && find(row.itemView, text) != null) {
                return true;
            }
        }
        return false;
    }

    /** Waits until a row of the list shows the text. */
    void untilInList(int listId, String text) {
        app.until("\"" + text + "\" in the list", () -> inList(listId, text));
    }

    /** A string of the app. */
    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Waits until the screen (or a dialog over it) shows the text. */
    void untilShown(String text) {
        app.until("\"" + text + "\" shown", () -> app.screen().contains(text));
    }

    /** Taps what shows the text, as a finger would: the nearest clickable view that holds it. */
    void tap(String text) {
        untilShown(text);
        View view = find(app.dialog() != null ? app.dialog().getWindow().getDecorView() : null, text);
        if (view == null) {
            view = find(app.activity().getWindow().getDecorView(), text);
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                list.performItemClick(view, list.getPositionForView(view), 0);
                app.run(50);
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        app.run(50);
    }

    private static View find(View view, String text) {
        if (view == null || !view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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

    /**
     * Lets the app finish the requests it has under way before the backend stops: the app's
     * singletons outlive the test, and one waiting for an answer would wait in the next test.
     */
    void close() {
        app.run(500);
        app.close();
    }
}
