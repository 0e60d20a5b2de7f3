/*
 * Keeps its own stack of Robolectric activity controllers that follows the app's back stack.
 * step() moves the main looper on by 10 ms of both real and looper time, then builds each activity
 * the app started, stops the one below, destroys the ones that finished and hands their results
 * back. until() and run() loop over step(), so every wait also moves screens along; click, type
 * and clickText step or run for the same reason. The constructor resets process-wide singletons
 * before launch, and close() must run after each test to leave a room and stop the server. The
 * static helpers post url-encoded forms straight to the server and read its JSON envelope of code
 * and dataInfo.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.base.db.bean.HostUrlData;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.login.activity.SplashActivity;
import com.lorvovex.voicefun.main.activity.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.activity.ActivityStack;
import app.db.DatabaseManager;
import app.manager.LantaRenManager;
import app.manager.RoomMusicManager;
import app.net.ApiClient;
import app.session2.UserSession;
import app.util2.AppPrefs;
import app.util2.EventBusHelper;
import backend.BackendServer;
import image.ImageUrlUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app under Robolectric as a phone would: starts the backend stand-in, points the app's
 * host setting at it, launches SplashActivity, and then opens each activity the app starts and
 * closes each one it finishes. Shared by the start command (StartApp), the start-path test and the
 * job tests' helpers: it also acts as other phones at the backend (users, logins, form posts), and
 * finds what the screen shows (texts, list rows) and taps it.
 */
public class AppDriver {
    /**
     * Started in the constructor and stopped only by close(); its host URL is what freshStart
     * writes into the app's preferences.
     */
    public final BackendServer backend;
    /**
     * Controllers of the screens this driver opened, oldest first; the last one is the screen on
     * top, which activity() returns. It stays empty until launch.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Each open screen that was started for a result: the screen that asked, and its intent. */
    private final Map<Activity, Map.Entry<Activity, Intent>> requests = new HashMap<>();
    /** Intents the app started for other apps (no component of its own, e.g. the package installer). */
    public final List<Intent> outside = new ArrayList<>();

    /**
     * The order matters: the server must be running before freshStart, which needs its host URL.
     */
    public AppDriver() throws IOException {
        backend = BackendServer.start();
        freshStart(backend.hostUrl());
        // The phone's system dialog for READ_PHONE_STATE, which the splash asks for, answered "allow".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        ShadowStatFs.registerStats("/", 1000, 1000, 1000); // the phone's free storage
    }

    /**
     * Each test gets a new Application, but the app's singletons live on in the test JVM with what
     * the last test left in them; they are put back as a fresh start of the process finds them. The
     * activities left open are closed (the app counts them to know it is in the foreground). The
     * preferences are this test's app's (else the old host, token and resource versions stay), the
     * host setting pointing at this test's backend. The session is signed out the app's own way, as
     * when switching accounts (token, user, friends, block list, IM; the calls under way cancelled).
     * The nav map is empty until the splash loads it (else it holds the old backend's URLs). The
     * HTTP client is made anew, on the main thread as the app first makes it: its base URL is the
     * host set when it is made, and the paths of the local nav map resolve against it (the old one
     * sent them to the last test's backend). The room manager is made anew too (room, seat, sound
     * settings, the listeners of closed screens).
     */
    private static void freshStart(String hostUrl) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Takes the top activity each time and destroys it, relying on the destroy to take it off
        // ActivityStack; the cap of 100 ends the loop should the top never change.
        for (int i = 0; i < 100 && ActivityStack.getInstance().getTopActivity() != null; i++) {
            Activity activity = ActivityStack.getInstance().getTopActivity();
            instrumentation.callActivityOnPause(activity);
            instrumentation.callActivityOnStop(activity);
            instrumentation.callActivityOnDestroy(activity);
        }
        set(AppPrefs.class, AppPrefs.getInstance(), "prefs", App.getInstance().getSharedPreferences("lamma_sp", Context.MODE_PRIVATE));
        // The host URL goes under the key the app reads its active host from.
        AppPrefs.getInstance().putString("ACTIVE_HOST_URLvoicefun_product10300", hostUrl);
        UserSession.getInstance().doLogout(false, false);
        set(ImageUrlUtils.class, null, "urlMap", new HashMap<String, String>());
        set(ApiClient.class, null, "instance", null);
        ApiClient.getInstance();
        // Each manager is taken off the event bus before its instance is dropped; otherwise the
        // old instance would go on receiving events next to the new one.
        EventBusHelper.unregister(LantaRenManager.getInstance());
        set(LantaRenManager.class, null, "instance", null);
        EventBusHelper.unregister(RoomMusicManager.getInstance());
        set(RoomMusicManager.class, null, "instance", null);
    }

    /**
     * Writes a field by reflection, a static one when object is null; a missing or inaccessible
     * field fails the test as an AssertionError rather than being ignored.
     */
    private static void set(Class<?> type, Object object, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(object, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The app's process started anew on this phone, the user still signed in: the screens closed, the singletons as a new process finds them. */
    public void restart(String token) {
        freshStart(backend.hostUrl());
        // The driver's stack is cleared once freshStart has closed the activities, so activity()
        // fails until launch is called again.
        stack.clear();
        signIn(token);
    }

    /** This phone's returning user: the consent given on an earlier start, the token stored where UserSession keeps it. */
    public void signIn(String token) {
        AppPrefs.getInstance().putBoolean("RISK_STATEMENT_ADOPTED", true);
        UserSession.getInstance().saveToken(token);
    }

    /** The nav map the app stored on its last start, as a returning user's phone holds it. */
    public void storeNavMap() throws IOException {
        List<HostUrlData> navs = new ArrayList<>();
        // Reads the nav endpoint as nobody (null token) and turns each key and URL pair of its
        // navs object into a stored row.
        for (Map.Entry<String, JsonElement> nav : call(backend, "nav", null).getAsJsonObject().getAsJsonObject("navs").entrySet()) {
            navs.add(new HostUrlData(nav.getKey(), nav.getValue().getAsString()));
        }
        DatabaseManager.getInstance().getDaoSession().getHostUrlDataDao().insertOrReplaceInTx(navs);
    }

    public void launch() {
        // The launcher action and category are set, as a tap on the home-screen icon sends them.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        // setup() takes the splash through create, start and resume to visible; it becomes the
        // bottom of the driver's stack.
        stack.add(Robolectric.buildActivity(SplashActivity.class, intent).setup());
    }

    public Activity activity() {
        // Throws an index error when nothing has been launched, as the stack is then empty.
        return stack.get(stack.size() - 1).get();
    }

    /** Lets the app run (main looper, clock and its HTTP calls) until done holds; fails after 15 s. */
    public void until(String what, BooleanSupplier done) {
        // A wall-clock deadline: each step sleeps about 10 ms, so 15 s allows about 1500 steps; on
        // timeout the texts on screen go into the message.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; screen:\n" + screen());
            }
            step();
        }
    }

    /** Launches the app and waits for home with the user loaded. */
    public void home(int userId) {
        launch();
        // The user id is checked as well, so home with another or not yet loaded user does not end
        // the wait.
        until("home", () -> activity() instanceof HomeActivity && UserSession.getInstance().getUser().userId == userId);
    }

    /**
     * Home's Me tab, then its side menu: the Mine drawer slides in. The slide moves as the window
     * draws its frames, which a phone does and the test host does not: the frames are drawn here.
     */
    public void openMine() {
        click(R.id.rl_me);
        until("the own page's menu", () -> activity().findViewById(R.id.image_sideslip) != null);
        click(R.id.image_sideslip);
        View window = activity().getWindow().getDecorView();
        // A 1x1 bitmap is enough, because the drawing only has to move the slide along and no
        // pixels are looked at.
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        until("the Mine drawer", () -> {
            window.draw(frame);
            return activity().findViewById(R.id.ll_setting) != null && view(R.id.ll_setting).isShown();
        });
    }

    /** Waits until the given screen shows. */
    public <T extends Activity> T until(Class<T> screen) {
        until(screen.getSimpleName(), () -> screen.isInstance(activity()));
        // The cast cannot fail, as the wait above ended only when the top screen was an instance
        // of the class.
        return screen.cast(activity());
    }

    /** Opens a screen with the intent its caller builds (null: none) and waits for it. */
    public <T extends Activity> T open(Class<T> screen, Intent intent) {
        Activity from = activity();
        // setClass overwrites any component in the caller's intent, while its extras and flags
        // stay; the next step then pushes the screen.
        from.startActivity((intent == null ? new Intent() : intent).setClass(from, screen));
        return until(screen);
    }

    /** Waits for the room screen of the room. */
    public RoomActivity inRoom(int roomId) {
        // The manager's room id is checked too, so the room screen of another room does not end
        // the wait.
        until("the room screen of " + roomId, () -> activity() instanceof RoomActivity
                && LantaRenManager.getInstance().getRoomId() == roomId);
        return (RoomActivity) activity();
    }

    /** Lets the app run for the given time. */
    public void run(long millis) {
        // Like until but with no condition; it also ends on the wall clock, so a slow step can
        // make it run a little over.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
        }
    }

    private void step() {
        try {
            // The real sleep lets HTTP calls on other threads go on while the looper's clock moves
            // by the same 10 ms.
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        // Robolectric hands out the last started screen first; a phone stacks the screens started at once oldest first.
        List<Intent> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // Inserting at index 0 reverses the order Robolectric hands them out in, so the oldest
            // started screen is pushed first.
            started.add(0, next);
        }
        List<ShadowActivity.IntentForResult> asked = new ArrayList<>();
        // Only the top screen's requests for a result are collected here; each one is matched to
        // its started intent below.
        for (ShadowActivity.IntentForResult request; (request = shadowOf(activity()).getNextStartedActivityForResult()) != null; ) {
            asked.add(request);
        }
        // The caller is fixed before new screens are pushed, so every screen started in this step
        // reports back to the one that was on top.
        Activity caller = activity();
        for (Intent next : started) {
            // An intent without a component is for another app; it is recorded and no screen is
            // pushed for it.
            if (next.getComponent() == null) {
                outside.add(next);
                continue;
            }
            // Matched with ==, because the same Intent object appears in both lists.
            ShadowActivity.IntentForResult request = asked.stream().filter(asking -> asking.intent == next).findFirst().orElse(null);
            // The screen below is paused and stopped before the new one is set up, the order a
            // phone uses.
            stack.get(stack.size() - 1).pause().stop();
            try {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                stack.add(Robolectric.buildActivity(type, next).setup());
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            // A negative request code means no result was asked for, as startActivityForResult
            // defines it.
            if (request != null && request.requestCode >= 0) {
                requests.put(activity(), new AbstractMap.SimpleEntry<>(caller, next));
            }
        }
        // Screens below the top that finished are destroyed at once, with no pause as they are
        // already stopped; walking from index size-2 down keeps the indexes valid while removing.
        for (int i = stack.size() - 2; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                returnResult(stack.remove(i).destroy().get());
            }
        }
        // The top finishing pops back: it is torn down, the one below restarts, gets its result
        // and only then resumes, so onActivityResult runs before onResume as on a phone; the size
        // check never pops the last screen.
        if (stack.size() > 1 && activity().isFinishing()) {
            Activity finished = stack.remove(stack.size() - 1).pause().stop().destroy().get();
            ActivityController<? extends Activity> back = stack.get(stack.size() - 1).restart();
            returnResult(finished);
            back.resume();
        }
    }

    /** A finished screen that was started for a result hands its result to the screen that asked, as the system does. */
    private void returnResult(Activity finished) {
        // Removing the entry also means a result is handed over at most once per finished screen.
        Map.Entry<Activity, Intent> request = requests.remove(finished);
        // No result goes to a caller that is already destroyed.
        if (request != null && !request.getKey().isDestroyed()) {
            shadowOf(request.getKey()).receiveResult(request.getValue(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        }
    }

    public <T extends View> T view(int id) {
        // The dialog on top is searched first, so an id found in both the dialog and the screen
        // gives the dialog's view.
        Dialog dialog = dialog();
        View view = dialog != null ? dialog.findViewById(id) : null;
        view = view != null ? view : activity().findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity().getResources().getResourceName(id) + " on screen:\n" + screen());
        }
        // Unchecked cast: a wrong T shows up as a ClassCastException where the caller uses the
        // view.
        return (T) view;
    }

    public void click(int id) {
        step(); // a view shown in the last step is laid out in the next frame, before a finger can find it
        tap(view(id));
        // The step after the tap lets the click's posted work and any screen it started take
        // effect before the caller goes on.
        step();
    }

    /** Taps the view as a finger would: only one that is shown, enabled and has a size on screen; fails otherwise. */
    public static void tap(View view) {
        // A view that is hidden, disabled or of zero size fails the test instead of being clicked,
        // as no finger could tap it on a phone.
        if (!view.isShown() || !view.isEnabled() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("no finger can tap " + view + " (shown " + view.isShown() + ", enabled "
                    + view.isEnabled() + ", " + view.getWidth() + "x" + view.getHeight() + ")");
        }
        view.performClick();
    }

    public void type(int id, String text) {
        ((EditText) view(id)).setText(text);
        // A step after setText lets text watchers and the work they post run, such as a button
        // enabling.
        step();
    }

    /** Waits until the screen (or a dialog over it) shows the text. */
    public void untilShown(String text) {
        until("\"" + text + "\" shown", () -> screen().contains(text));
    }

    /** The shown view with this text: in the dialog on top, else on the screen; or null. */
    public View findText(String text) {
        // A text in the dialog on top wins over the same text on the screen below it.
        View found = dialog() == null ? null : find(dialog().getWindow().getDecorView(), text);
        return found != null ? found : find(activity().getWindow().getDecorView(), text);
    }

    /** The shown view below root with this text, or null. */
    public static View find(View root, String text) {
        // A hidden root cuts off its whole subtree; the result is the first match found
        // depth-first in child order.
        if (root == null || !root.isShown()) {
            return null;
        }
        // contentEquals compares the whole text, so a view whose text only contains the wanted
        // words is never a match.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps what shows the text, as a finger would: the nearest clickable view that holds it, or its list row. */
    public void clickText(String text) {
        // Waiting first also fails with the screen's texts when the text never shows, instead of a
        // NullPointerException on the next line.
        untilShown(text);
        View view = findText(text);
        // Walks up to the first clickable ancestor; if a step up reaches a view whose parent is an
        // AdapterView, the row is clicked through that list, as such rows take item clicks.
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
                    throw new AssertionError("no finger can tap the row " + view);
                }
                list.performItemClick(view, list.getPositionForView(view), 0);
                // Short run so the item click's work runs before the caller continues.
                run(50);
                return;
            }
            view = (View) view.getParent();
        }
        tap(view);
        run(50);
    }

    /** The texts a view and those in it show (visible, not empty), in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Visibility is checked on each view itself rather than isShown, so this also works on
        // rows that are not in a window, as rows() builds them.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }

    /** The row of a list at the position, laid out on screen as scrolling brings it; null when not shown. */
    public static View row(RecyclerView list, int position) {
        // Scrolling only records the position; measuring and laying out at the list's current size
        // makes it create and bind the row now.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // Null when the position still has no laid-out row, such as a position beyond the
        // adapter's count.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The texts each row of a list shows, row by row: every row made and bound as the list does (also where it has no room on screen). */
    public static List<List<String>> rows(RecyclerView list) {
        // Each row is created and bound outside the list's own layout, so it shows what the
        // adapter binds whatever the list has room for; the holders are not recycled back.
        RecyclerView.Adapter adapter = list.getAdapter();
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            rows.add(texts(row.itemView));
        }
        return rows;
    }

    /** A user made at the backend as the phone login makes one, with a first profile (user_attr JSON; null: skipped), then logged in once more as a returning user. */
    public static BackendServer.User register(BackendServer backend, String mobile, String attr) throws IOException {
        // The first login creates the user, so the token it answers is the one the profile step
        // needs.
        String token = login(backend, mobile);
        if (attr == null) {
            call(backend, "user_skip_attr", token);
        } else {
            call(backend, "user_init_attr", token, "user_attr", attr);
        }
        // Logged in a second time after the profile step, as a returning user would be; only the
        // account is answered.
        login(backend, mobile);
        return backend.userByMobile(mobile);
    }

    /** Logs a number in as the phone login does (code by SMS, login with it); answers the token. */
    public static String login(BackendServer backend, String mobile) throws IOException {
        // The server is asked for a code and smsCode then reads it back, in place of a text
        // message.
        call(backend, "send_mobile_code", null, "mobile", mobile);
        JsonObject third = new JsonObject();
        third.addProperty("mobile", mobile);
        third.addProperty("code", backend.smsCode(mobile));
        // The mobile and code go into third_data as a JSON object, and the token is taken from the
        // answer's dataInfo.
        return call(backend, "login_third", null, "register_type", "7", "third_data", third.toString())
                .getAsJsonObject().get("token").getAsString();
    }

    /** Posts fields (name, value, ...) to a nav key as a phone of the given user (token; null: nobody); answers dataInfo, fails on a non-zero code. */
    public static JsonElement call(BackendServer backend, String key, String token, String... fields) throws IOException {
        return dataInfo(key, post(backend, key, token, fields));
    }

    /** Posts fields (name, value, ...) to a nav key as a phone of the given user (token; null: nobody); answers the envelope. */
    public static JsonObject post(BackendServer backend, String key, String token, String... fields) throws IOException {
        // _token always comes first, empty for nobody; values are URL-encoded as UTF-8 but names
        // are not, so names must already be form-safe. An odd field count makes the last name
        // throw ArrayIndexOutOfBoundsException. Token abc with fields a and "x y" gives
        // _token=abc&a=x+y.
        StringBuilder form = new StringBuilder("_token=" + (token == null ? "" : token));
        for (int i = 0; i < fields.length; i += 2) {
            form.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        }
        return send(backend, key, form.toString());
    }

    /** Posts a url-encoded form to a nav key; answers the envelope. */
    public static JsonObject send(BackendServer backend, String key, String form) throws IOException {
        // The nav key is the path under the base URL; the form is sent as the POST body.
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + "/" + key).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws an IOException on an HTTP error status, so only successful answers
        // are parsed.
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The envelope's dataInfo; fails when its code is not 0. */
    public static JsonElement dataInfo(String key, JsonObject envelope) {
        // A missing code makes this throw a NullPointerException rather than an AssertionError.
        if (envelope.get("code").getAsInt() != 0) {
            throw new AssertionError(key + " answered " + envelope);
        }
        return envelope.get("dataInfo");
    }

    /** The dialog shown on top, or null. */
    public Dialog dialog() {
        // The list can still hold dismissed dialogs, hence the isShowing check; walking from the
        // newest back finds the top one.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    public String toast() {
        // The latest toast Robolectric recorded, even one shown in an earlier step, so a toast
        // check matches only after that toast has been shown.
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        // A toast view that is itself a TextView is read directly; otherwise its text is taken
        // from the platform's message id.
        return String.valueOf(view instanceof TextView ? ((TextView) view).getText()
                : ((TextView) view.findViewById(android.R.id.message)).getText());
    }

    /** The activity shown, the texts it shows and those of a dialog over it. */
    public String screen() {
        // Used in failure messages, and by untilShown and the tests to tell whether a text is on
        // screen.
        StringBuilder out = new StringBuilder("Screen: " + activity().getClass().getName() + "\n");
        texts(activity().getWindow().getDecorView(), out);
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("Dialog: ").append(dialog.getClass().getName()).append("\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        if (toast() != null) {
            out.append("Toast (latest): ").append(toast()).append("\n");
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field shows its hint instead, marked as a hint; untilShown therefore also
            // matches hint text.
            boolean hint = text.getText().length() == 0 && text.getHint() != null;
            CharSequence shown = hint ? text.getHint() : text.getText();
            if (shown.length() > 0) {
                out.append("  [").append(view.getClass().getSimpleName()).append(hint ? " hint] " : "] ").append(shown).append("\n");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window, and a dialog over it dimmed as a phone shows it, into a PNG. */
    public void savePng(File file) throws IOException {
        View decor = activity().getWindow().getDecorView();
        // Sized from the decor view, so the window must be laid out; a zero size makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            // The dim is drawn over the whole screen, then the dialog is centred on it: for a
            // 1080-wide screen and a 900-wide dialog the shift is 90.
            canvas.drawColor(0x99000000);
            canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Leaves a room the test entered (the room state is process-wide) and lets the calls under way
     * finish before the backend stops.
     */
    public void close() {
        // The room state is process-wide, so a room left open would carry over into the next test.
        if (LantaRenManager.getInstance().isInRoom()) {
            LantaRenManager.getInstance().leaveRoom(false);
        }
        // Half a second of steps lets the leave and any other pending calls reach the server
        // before it stops.
        run(500);
        backend.stop();
    }
}
