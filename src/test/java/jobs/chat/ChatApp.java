/*
 * Drives one app instance through AppDriver and acts for the other users directly against its
 * backend over HTTP. It registers accounts under numbered phone numbers, posts the forms their
 * phones would post, and reads back both what the backend holds and what the app's IM store holds.
 * IM calls report through callbacks, so the helpers idle Robolectric's main looper before reading
 * results. Call register first, openAs before any screen helper, and close last.
 */
package jobs.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvovex.voicefun.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.im.RongManager;
import backend.BackendServer;
import backend.ChatHandlers;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import org.robolectric.RuntimeEnvironment;

import start.AppDriver;

/**
 * The app under test plus other users who talk to the backend stand-in over HTTP as their own
 * phones would (sign in with phone and code, send messages).
 */
class ChatApp {
    final AppDriver app;
    /**
     * Counts registered accounts, so each one gets a distinct phone number.
     */
    private int phones;
    /**
     * Counts sent messages, so each one gets a distinct message_id.
     */
    private int sent;

    /** A signed-in account: its id and session token. */
    static class Account {
        int userId;
        String token;
        String nickName;
    }

    ChatApp() throws IOException {
        app = new AppDriver();
    }

    /** The user leaves the app for the phone's home screen: the shown activity is paused and stopped. */
    void pressHome() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(app.activity());
        instrumentation.callActivityOnStop(app.activity());
    }

    /** Signs a new user in with phone and code, completes the profile with its nick name, and signs in once more. */
    Account register(String nickName) throws IOException {
        JsonObject attr = new JsonObject();
        attr.addProperty("1", nickName);
        // The phone is 1390000 followed by the counter in four digits: the first account gets
        // 13900000001 and the second 13900000002, which is how ChatSettingsTest finds Lily. The
        // nick name goes under key "1" of the attribute JSON.
        BackendServer.User user = AppDriver.register(app.backend, "1390000" + String.format("%04d", ++phones), attr.toString());
        Account account = new Account();
        account.userId = user.userId;
        account.token = user.token;
        account.nickName = nickName;
        return account;
    }

    /** Opens the app as the returning user: consent given, session token stored; waits for home. */
    void openAs(Account account) {
        // Cleared before signing in, so the app's IM connection starts from an empty store for
        // this user.
        clearImStore(account.userId);
        app.signIn(account.token);
        app.home(account.userId);
        // connectTime stays 0 until the app has connected to IM, so this waits for the connection,
        // not only for the home screen.
        app.until("the IM connection", () -> RongManager.connectTime != 0);
    }

    /** The other user's phone sends a text message, its user info in message_extern as the app puts it. */
    int send(Account from, Account to, String text) throws IOException {
        JsonObject sender = new JsonObject();
        sender.addProperty("userId", from.userId);
        sender.addProperty("nickName", from.nickName);
        // Returns the backend's code instead of throwing, so a test can assert on a refusal, such
        // as 20020 once the recipient has blocked the sender.
        return call("user_message", from.token, "user_id", String.valueOf(to.userId), "message_id", String.valueOf(++sent),
                "message_type", "1", "message", text, "message_extern", sender.toString()).get("code").getAsInt();
    }

    /** The remark a user gave a friend, from the user's friend list at the backend. */
    String friendRemark(Account user, Account friend) throws IOException {
        JsonObject data = call("friend_all_list", user.token).getAsJsonObject("dataInfo");
        for (JsonElement item : data.getAsJsonArray("friendList")) {
            if (item.getAsJsonObject().get("userId").getAsInt() == friend.userId) {
                return item.getAsJsonObject().get("remarks").getAsString();
            }
        }
        // Null when the friend is not in the user's list.
        return null;
    }

    /** The messages of the app's IM store in the private conversation with this user. */
    List<Message> imHistory(Account other) {
        List<Message> messages = new ArrayList<>();
        // -1 as the oldest message id and Integer.MAX_VALUE as the count ask for the whole
        // conversation, from the newest message back.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, String.valueOf(other.userId),
                -1, Integer.MAX_VALUE, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> list) {
                        messages.addAll(list);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        // Thrown from inside the callback, so it fails the test when the looper
                        // idle below runs the callback.
                        throw new AssertionError(e);
                    }
                });
        // Runs the posted callbacks, so messages is filled before it is returned; without this
        // step it could come back empty.
        shadowOf(Looper.getMainLooper()).idle();
        return messages;
    }

    /** The texts the backend holds as sent from one user to another and not withdrawn. */
    List<String> history(Account from, Account to) {
        return ChatHandlers.of(app.backend).history(from.userId, to.userId);
    }

    /**
     * Empties the IM stand-in's store of this user: it lives as long as the test JVM, and user ids
     * start over with each backend, so one test would otherwise see the chats of another.
     */
    private static void clearImStore(int userId) {
        // Listeners left behind by an earlier test's app are cleared first, so none of them hears
        // the calls below.
        RongIMClient.setConnectionStatusListener(null);
        RongIMClient.setOnReceiveMessageListener(null);
        // Connecting with a token made from the user id makes the calls below act on this user's
        // store. The result of the connection is not checked.
        RongIMClient.connect("token:" + userId, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String id) {
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus status) {
            }
        });
        RongIMClient client = RongIMClient.getInstance();
        // Every conversation type is emptied in turn: its messages are deleted, then the
        // conversation is removed.
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            client.getConversationListByPage(new RongIMClient.ResultCallback<List<Conversation>>() {
                @Override
                public void onSuccess(List<Conversation> conversations) {
                    for (Conversation conversation : conversations) {
                        client.deleteMessages(type, conversation.getTargetId(), null);
                        client.removeConversation(type, conversation.getTargetId(), null);
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                }
            }, 0, Integer.MAX_VALUE, type);
        }
        // The blacklist is emptied too, since a block made in one test would otherwise refuse
        // messages in the next.
        client.getBlacklist(new RongIMClient.GetBlacklistCallback() {
            @Override
            public void onSuccess(String[] userIds) {
                for (String id : userIds) {
                    client.removeFromBlacklist(id, null);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
        // All the callbacks queued above run here, before logout2.
        shadowOf(Looper.getMainLooper()).idle();
        // As in a fresh process: no IM token in memory, not connected.
        RongManager.getInstance().logout2();
    }

    /** Scrolls the chat screen's message list to its end, as the user swipes up; returns the screen. */
    String scrolledToEnd() {
        RecyclerView list = app.view(R.id.recycler_view);
        // Half the largest int scrolls past the end of any list; the full value could overflow
        // when added to the current offset.
        list.scrollBy(0, Integer.MAX_VALUE / 2);
        app.run(20);
        return app.screen();
    }

    /** The row of the chat screen's message list that shows this text. */
    View messageRow(String text) {
        RecyclerView list = app.view(R.id.recycler_view);
        // Only rows currently laid out are searched, so a row scrolled out of view is not found.
        // Call scrolledToEnd first when the text may be further down.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no message row shows " + text + "\n" + app.screen());
    }

    /** The texts a view and its children show. */
    String texts(View view) {
        return String.join("\n", AppDriver.texts(view));
    }

    /** Taps a view of the popup window shown last. */
    void clickInPopup(int id) {
        app.run(50);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppDriver.tap(popup.getContentView().findViewById(id));
        app.run(50);
    }

    /** Picks the confirm row of the app's confirm sheet (a ListDialog with a title row). */
    void confirm() {
        ListView rows = app.dialog().findViewById(R.id.lv_content_dialog);
        // Position 1 because position 0 is the sheet's title row; the click needs no view
        // argument.
        rows.performItemClick(null, 1, 0);
        app.run(50);
    }

    String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * The user taps the notification: its broadcast goes to the receiver the intent names (as the
     * system does; Robolectric registers no receivers from this app's manifest).
     */
    void tap(Notification notification) throws ReflectiveOperationException {
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        // The receiver class needs a no-argument constructor; each tap gets a fresh instance.
        BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(intent.getComponent().getClassName())
                .getDeclaredConstructor().newInstance();
        receiver.onReceive(RuntimeEnvironment.getApplication(), intent);
        app.run(50);
    }

    /** Posts a form to the backend as the given caller and returns the envelope. */
    JsonObject call(String key, String token, String... params) throws IOException {
        return AppDriver.post(app.backend, key, token, params);
    }

    void close() {
        app.close();
    }
}
