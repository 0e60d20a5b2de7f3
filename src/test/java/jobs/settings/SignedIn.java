/*
 * Test helper shared by the settings tests. It owns one AppDriver, registers the signed-in account
 * at construction, and offers steps the tests combine. The constructor registers the number, signs
 * the driver in with the token, and saves the user into UserSession after a Gson round trip into
 * the app's User type. Call home() before any step that needs the app on screen. The UI steps
 * (openSettings, pick, phoneLogin) go through the driver. call, upload and get talk to the backend
 * over HTTP directly, with a token of any account. close must run after every test.
 */
package jobs.settings;


import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.login.activity.PhoneLoginActivity_A;
import com.lorvovex.voicefun.login.bean.User;
import com.lorvovex.voicefun.userCenter.activity.SettingActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.dialog3.ListDialog;
import app.dialog3.LoadingDialog;
import app.session2.UserSession;
import app.util2.GsonUtils;
import backend.BackendServer;
import start.AppDriver;

/**
 * A returning user: made at the backend stand-in through its login endpoints, its token and user
 * stored the way UserSession.onLoginSuccess stores them, then the app launched to home.
 */
public class SignedIn {
    public final AppDriver app;
    public final String mobile;
    public final String token;
    public final int userId;

    public SignedIn(String mobile) throws IOException {
        app = new AppDriver();
        this.mobile = mobile;
        BackendServer.User user = AppDriver.register(app.backend, mobile, null);
        token = user.token;
        userId = user.userId;
        app.signIn(token);
        // The backend's user is written out with Gson and read back with GsonUtils, so fields with
        // matching names fill the app's User.
        UserSession.getInstance().saveUser(GsonUtils.fromJson(new Gson().toJson(user), User.class));
    }

    /** Logs a number in at the backend (as the SMS path does) and answers the token. */
    public String login(String mobile) throws IOException {
        return AppDriver.login(app.backend, mobile);
    }

    /** Launches the app and waits for home. */
    public SignedIn home() {
        // Returns this so construction and home can be chained, as in new SignedIn(mobile).home().
        app.home(userId);
        return this;
    }

    /** Home's Me tab, its side menu (the Mine drawer), then Settings. */
    public void openSettings() {
        app.openMine();
        app.click(R.id.ll_setting);
        app.until("settings", () -> app.activity() instanceof SettingActivity);
    }

    /** Makes another account at the backend (logged in elsewhere, profile done); answers its token. */
    public String otherUser(String mobile) throws IOException {
        // Only the token is kept; userIdOf turns it into an id when a test needs one.
        return AppDriver.register(app.backend, mobile, null).token;
    }

    /** The user id a token stands for. */
    public int userIdOf(String token) throws IOException {
        // Reads dataInfo.userId from the user_self envelope, so every lookup is a full backend
        // request.
        return call(token, "user_self").getAsJsonObject("dataInfo").get("userId").getAsInt();
    }

    /** Taps the row with this title in the list dialog shown. */
    public void pick(String title) {
        app.until("a list dialog", () -> app.dialog() instanceof ListDialog);
        // Waiting first keeps the tap from running before the dialog has opened.
        app.clickText(title);
    }

    /** On the phone login screen: number, agreement, code by SMS, as the user types them. */
    public void phoneLogin(String mobile) {
        app.until("the phone login screen", () -> app.activity() instanceof PhoneLoginActivity_A);
        app.type(R.id.id_et_input_phone_num, mobile);
        // Tapped only when not yet selected, so the agreement ends up accepted whatever its
        // starting state.
        if (!app.view(R.id.iv_agree_select).isSelected()) {
            app.click(R.id.iv_agree_select);
        }
        app.click(R.id.tv_get_code);
        ViewPager pages = app.view(R.id.view_pager);
        // Page 1 of the pager is code entry. Waiting for the loading dialog to go as well means
        // the code has been issued before smsCode reads it.
        app.until("the code screen", () -> pages.getCurrentItem() == 1);
        app.until("the SMS sent", () -> !(app.dialog() instanceof LoadingDialog));
        // Typing the code is the last step. Nothing here waits for the login to finish, so callers
        // wait for their next screen.
        app.type(R.id.et_input_content, app.backend.smsCode(mobile));
    }

    /** Calls the backend as another client would (form post); answers the envelope. */
    public JsonObject call(String token, String key, String... params) throws IOException {
        return AppDriver.post(app.backend, key, token, params);
    }

    /** Uploads a picture as the app does (multipart "file" to picture_fileUpload); answers its path. */
    public String upload(String token, byte[] picture) throws IOException {
        // nanoTime makes it unlikely that the boundary appears inside the picture bytes.
        String boundary = "----settings" + System.nanoTime();
        HttpURLConnection connection = (HttpURLConnection) new URL(app.backend.baseUrl()
                + "/picture_fileUpload?_token=" + token).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = connection.getOutputStream()) {
            // One part named "file" with its headers and a blank line, then the raw bytes, then
            // the closing boundary with trailing dashes. Lines end in CRLF as multipart/form-data
            // requires.
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"pic.png\"\r\n"
                    + "Content-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(picture);
            out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response completes the request. A non-2xx status makes getInputStream throw
        // IOException, and dataInfo holds the stored picture path as a string.
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .get("dataInfo").getAsString();
        }
    }

    /** Fetches a page as a browser would; answers its text. */
    public String get(String url) throws IOException {
        // openStream throws on an error status; ReportTest.fetches relies on this to keep polling.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Leaves a room the test entered (the room state is process-wide), then stops the backend. */
    public void close() {
        app.close();
    }
}
