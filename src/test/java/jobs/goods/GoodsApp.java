package jobs.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.base.db.bean.HostUrlData;
import com.lorvovex.voicefun.login.bean.User;
import com.lorvovex.voicefun.main.activity.HomeActivity;

import java.io.IOException;
import java.lang.reflect.Field;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.config2.StaticResourceManager;
import app.db.DatabaseManager;
import app.manager.GiftWallManager;
import app.dialog.RiskStatementDialog;
import app.session2.UserSession;
import app.util2.AppPrefs;
import backend.BackendServer;
import start.AppDriver;

/**
 * The app for the goods jobs: a returning user (made at the backend with the phone login's two
 * calls), stored the way UserSession.onLoginSuccess stores it, then the app launched to home.
 */
class GoodsApp {
    final AppDriver app;
    final BackendServer backend;
    final int userId;
    final String token;

    GoodsApp(String mobile) throws IOException {
        freshStart();
        app = new AppDriver();
        backend = app.backend;
        JsonObject user = newUser(backend, mobile);
        userId = user.get("userId").getAsInt();
        token = user.get("token").getAsString();
        user.addProperty("newUser", false);
        UserSession.getInstance().saveToken(token);
        UserSession.getInstance().saveUser(new Gson().fromJson(user, User.class));
        // The nav map the app stored on its last start, as a returning user's phone holds it.
        List<HostUrlData> navs = new ArrayList<>();
        for (Map.Entry<String, JsonElement> nav : call(backend, "nav", "").getAsJsonObject().getAsJsonObject("navs").entrySet()) {
            navs.add(new HostUrlData(nav.getKey(), nav.getValue().getAsString()));
        }
        DatabaseManager.getInstance().getDaoSession().getHostUrlDataDao().insertOrReplaceInTx(navs);
    }

    /**
     * Each test gets a new Application while the app's singletons live on: its preferences and its
     * database are pointed at this test's app, as a fresh start of the process finds them (else the
     * last test's resource versions, without their rows, would leak into this one).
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

    /** A user with a finished profile, as the phone login makes it; its JSON carries the token. */
    static JsonObject newUser(BackendServer backend, String mobile) throws IOException {
        call(backend, "login_mobile_bind_code", "mobile=" + mobile);
        String third = "{\"mobile\":\"" + mobile + "\",\"code\":\"" + backend.smsCode(mobile) + "\"}";
        String token = call(backend, "login_third", "register_type=7&third_data=" + URLEncoder.encode(third, "UTF-8"))
                .getAsJsonObject().get("token").getAsString();
        JsonObject user = call(backend, "user_skip_attr", "_token=" + token).getAsJsonObject();
        user.addProperty("token", token);
        return user;
    }

    /** One form POST to the backend stand-in; returns dataInfo, fails on a non-zero code. */
    static JsonElement call(BackendServer backend, String key, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + "/" + key).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            JsonObject envelope = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (envelope.get("code").getAsInt() != 0) {
                throw new AssertionError(key + " answered " + envelope);
            }
            return envelope.get("dataInfo");
        }
    }

    /** Launches the app, accepts the consent dialog and waits for home and the static resources. */
    GoodsApp home() {
        app.launch();
        // The consent dialog shows until it was once accepted in this process.
        app.until("the consent dialog or home", () -> app.dialog() instanceof RiskStatementDialog
                || app.activity() instanceof HomeActivity);
        if (app.dialog() instanceof RiskStatementDialog) {
            app.click(R.id.id_tv_confirm);
        }
        app.until("home", () -> app.activity() instanceof HomeActivity);
        StaticResourceManager resources = StaticResourceManager.getInstance();
        app.until("the catalog, gift wall, recharge tiers and rates loaded", () -> !resources.getGoodsItems().isEmpty()
                && !resources.getGiftItems().isEmpty() && !resources.getRechargeListItems().isEmpty()
                && resources.getGlobalItem().conversion_proportion != null
                && GiftWallManager.getInstance().getBaseGifts() != null && !resources.getGiftBiographyItems(201).isEmpty());
        return this;
    }

    /** Opens a screen with the intent its caller builds and waits for it. */
    <T extends Activity> T open(Class<T> screen, Intent intent) {
        Activity from = app.activity();
        from.startActivity((intent == null ? new Intent() : intent).setClass(from, screen));
        app.until(screen.getSimpleName(), () -> screen.isInstance(app.activity()));
        return screen.cast(app.activity());
    }

    /**
     * The shown list row (a RecyclerView's child) holding a view with this id, and containing this text
     * when text is not null.
     */
    View row(int id, String text) {
        List<View> found = new ArrayList<>();
        find(app.activity().getWindow().getDecorView(), id, found);
        for (View view : found) {
            if (text == null || hasText(view, text)) {
                View row = view;
                while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                    row = (View) row.getParent();
                }
                if (row.getParent() instanceof RecyclerView) {
                    return row;
                }
            }
        }
        return null;
    }

    /** Waits for the row, scrolling the shown lists through as a user would look for it. */
    View scrollTo(String what, int id, String text) {
        app.until(what, () -> {
            if (row(id, text) != null) {
                return true;
            }
            List<View> lists = new ArrayList<>();
            findLists(app.activity().getWindow().getDecorView(), lists);
            for (View list : lists) {
                RecyclerView recycler = (RecyclerView) list;
                int count = recycler.getAdapter() == null ? 0 : recycler.getAdapter().getItemCount();
                for (int i = 0; i < count; i++) {
                    recycler.scrollToPosition(i);
                    recycler.measure(View.MeasureSpec.makeMeasureSpec(recycler.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(recycler.getHeight(), View.MeasureSpec.EXACTLY));
                    recycler.layout(recycler.getLeft(), recycler.getTop(), recycler.getRight(), recycler.getBottom());
                    if (row(id, text) != null) {
                        return true;
                    }
                }
            }
            return false;
        });
        return row(id, text);
    }

    private static void findLists(View view, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof RecyclerView) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findLists(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void find(View view, int id, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    void close() {
        app.close();
    }
}
