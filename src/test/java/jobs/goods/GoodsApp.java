/*
 * A shared fixture for the goods tests. Building it starts an AppDriver with its backend,
 * registers a user, signs in with the user's token and saves the user in UserSession, all before
 * anything launches. home() launches the app to the home screen and waits until the static
 * resources behind the gift screens have loaded; tests call it before navigating. row and scrollTo
 * search only shown views in the current activity's window: row resolves a matching view to its
 * RecyclerView row, and scrollTo binds list positions until that row appears. close must be called
 * after each test.
 */
package jobs.goods;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvovex.voicefun.login.bean.User;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.config2.StaticResourceManager;
import app.manager.GiftWallManager;
import app.session2.UserSession;
import backend.BackendServer;
import start.AppDriver;

/**
 * The app for the goods jobs: a returning user (made at the backend with the phone login's
 * calls), stored the way UserSession.onLoginSuccess stores it, then the app launched to home.
 */
class GoodsApp {
    final AppDriver app;
    /**
     * The driver's own backend, so calls made for any user in a test share one state.
     */
    final BackendServer backend;
    final int userId;
    final String token;

    GoodsApp(String mobile) throws IOException {
        app = new AppDriver();
        backend = app.backend;
        JsonObject user = newUser(backend, mobile);
        userId = user.get("userId").getAsInt();
        token = user.get("token").getAsString();
        // Token sign-in and the saved user are both in place before home(), so the app starts as a
        // returning user.
        app.signIn(token);
        UserSession.getInstance().saveUser(new Gson().fromJson(user, User.class));
        app.storeNavMap();
    }

    /** A user with a finished profile, as the phone login makes it; its JSON carries the token. */
    static JsonObject newUser(BackendServer backend, String mobile) throws IOException {
        // The result of AppDriver.register goes through Gson into a JsonObject, so callers read
        // userId, token and nickName as JSON members.
        return new Gson().toJsonTree(AppDriver.register(backend, mobile, null)).getAsJsonObject();
    }

    /** One form POST to the backend stand-in; returns dataInfo, fails on a non-zero code. */
    static JsonElement call(BackendServer backend, String key, String form) throws IOException {
        // send returns the raw reply to the form posted under key; dataInfo unwraps its dataInfo
        // part.
        return AppDriver.dataInfo(key, AppDriver.send(backend, key, form));
    }

    /** Launches the app and waits for home and the static resources. */
    GoodsApp home() {
        app.home(userId);
        StaticResourceManager resources = StaticResourceManager.getInstance();
        // Every listed resource must be present at the same poll. For example, the biography list
        // for gift 201 must be non-empty and the gift cast non-null.
        app.until("the catalog, gift wall, recharge tiers and rates loaded", () -> !resources.getGoodsItems().isEmpty()
                && !resources.getGiftItems().isEmpty() && !resources.getRechargeListItems().isEmpty()
                && resources.getGlobalItem().conversion_proportion != null
                && GiftWallManager.getInstance().getBaseGifts() != null && !resources.getGiftBiographyItems(201).isEmpty()
                && resources.getGiftCast() != null);
        return this;
    }

    /** Opens a screen with the intent its caller builds and waits for it. */
    <T extends Activity> T open(Class<T> screen, Intent intent) {
        return app.open(screen, intent);
    }

    /**
     * The shown list row (a RecyclerView's child) holding a view with this id, and containing this text
     * when text is not null.
     */
    View row(int id, String text) {
        // Collects every shown view with the id, then returns the row of the first one that
        // contains the text (when text is given) and sits inside a RecyclerView.
        List<View> found = new ArrayList<>();
        find(app.activity().getWindow().getDecorView(), id, found);
        for (View view : found) {
            // Matching is by substring on each text AppDriver.texts returns, so "x3" would also
            // match "x30".
            if (text == null || AppDriver.texts(view).stream().anyMatch(shown -> shown.contains(text))) {
                View row = view;
                // Climbs until the parent is a RecyclerView, so the result is the list's direct
                // child. With no RecyclerView above, the climb ends at the root and the view is
                // skipped.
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
        // until re-runs this on every poll: first a plain lookup, then a pass over every shown
        // list.
        app.until(what, () -> {
            if (row(id, text) != null) {
                return true;
            }
            List<View> lists = new ArrayList<>();
            findLists(app.activity().getWindow().getDecorView(), lists);
            for (View list : lists) {
                RecyclerView recycler = (RecyclerView) list;
                // A list without an adapter counts as empty.
                int count = recycler.getAdapter() == null ? 0 : recycler.getAdapter().getItemCount();
                for (int i = 0; i < count; i++) {
                    // Binds position i so that off-screen rows come into view; the lookup after
                    // each position stops as soon as the row exists.
                    AppDriver.row(recycler, i);
                    if (row(id, text) != null) {
                        return true;
                    }
                }
            }
            return false;
        });
        // Looked up again because the wait's condition returns only a boolean.
        return row(id, text);
    }

    private static void findLists(View view, List<View> found) {
        // A hidden view is pruned together with its whole subtree, so lists inside gone or
        // invisible containers are never scrolled.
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

    private static void find(View view, int id, List<View> found) {
        // The same pruning as findLists: only shown views and their descendants can match the id.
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
