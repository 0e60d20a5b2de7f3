/*
 * Covers friend applications in both directions with Mina in the app and Olga, and sometimes Pia,
 * driven through backend calls. appliesAt and friendsOf read a user's pending applications and
 * friends with that user's own token. openApplications goes from home to the messages tab and
 * opens its first row, waiting for the newest applicant. Tests check both what the screens show
 * and what the backend then stores. That covers an accepted or refused application from Olga's
 * page, Olga accepting and her gift card, and accepting or clearing applications Mina received.
 * The last test removes an application after its screen has shown it.
 */
package jobs.user;

import static jobs.user.UserApp.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.JsonArray;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.chat.activity.ChatActivity;
import com.lorvovex.voicefun.friend.activity.FriendApplyActivity;
import com.lorvovex.voicefun.userCenter.activity.UserDetailActivity;

import app.manager.CurrentFriendManager;
import app.manager.MyPackageManager;
import app.util2.RoomNavigator;
import backend.BackendServer;
import backend.GoodsHandlers;
import jobs.goods.RoomGiftTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Friend applications: sent from a user's page, accepted or cleared from the applications screen
 * (Home → messages tab → the applications row), and an application gone meanwhile.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendApplyTest {
    private UserApp user;
    private BackendServer.User olga;

    @Before
    public void setUp() throws Exception {
        user = new UserApp("Mina");
        olga = user.register("13800000002", "Olga", 2);
    }

    @After
    public void tearDown() {
        user.close();
    }

    /**
     * friend_apply_list with the receiver's token: the applications waiting at that user.
     */
    private JsonArray appliesAt(BackendServer.User receiver) throws Exception {
        return user.call("friend_apply_list", receiver.token).getAsJsonObject().getAsJsonArray("friendList");
    }

    private JsonArray friendsOf(BackendServer.User someone) throws Exception {
        return user.call("friend_all_list", someone.token).getAsJsonObject().getAsJsonArray("friendList");
    }

    /** Home → messages tab → the applications row; the newest application shows first. */
    private void openApplications(String newest) {
        user.home();
        user.app.click(R.id.rl_message);
        // Row 0 of the messages tab's friend list is the one taken for the applications row.
        user.tapRow(R.id.recycler_view_friend_list, 0);
        user.until(FriendApplyActivity.class);
        user.untilShown(newest);
    }

    @Test
    public void applyingFromAUsersPageWaitsAtThatUser() throws Exception {
        user.home();
        // Opens Olga's page directly through RoomNavigator, with 0 passed as its third argument,
        // instead of tapping through the app.
        RoomNavigator.openUserApplyPage(user.app.activity(), olga.userId, 0);
        user.until(UserDetailActivity.class);
        user.untilShown("Olga");
        user.app.click(R.id.tv_friend_state);
        user.untilShown(text(R.string.already_apply));
        JsonArray applies = appliesAt(olga);
        assertEquals(1, applies.size());
        assertEquals(user.me.userId, applies.get(0).getAsJsonObject().get("userId").getAsInt());

        // Olga accepts on her phone: the app hears of it (command 10003) and holds her as a friend.
        user.call("friend_agree", olga.token, "user_id", String.valueOf(user.me.userId));
        // Checks the app's in-memory friend list, not the backend, so it passes only once the app
        // has handled Olga's acceptance.
        user.app.until("Olga among the app's friends", () -> CurrentFriendManager.getInstance().findFriend(olga.userId) != null);
        // Her acceptance brings the newcomer gift card into her chat: claimed once, it is in the backpack.
        ChatActivity.start(user.app.activity(), String.valueOf(olga.userId));
        user.untilShown("玫瑰\nx1");
        user.app.until("its picture", () -> RoomGiftTest.loaded(user.app.view(R.id.iv_new_user_gift_pic)));
        user.tap(text(R.string.get_and_thanks));
        user.untilShown(text(R.string.already_get));
        // One of goods 201 at the backend after the claim. The app's MyPackageManager must then
        // find it too, so both stores agree.
        assertEquals(1, GoodsHandlers.of(user.backend).owned(user.me.userId, 201));
        user.app.until("the rose in the app's backpack", () -> MyPackageManager.getInstance().findPackage(201) != null);
    }

    @Test
    public void anIncompleteProfileCannotApply() throws Exception {
        // Attribute 101 is set empty before the app starts. The apply tap must then show the
        // incomplete-profile toast and store no application.
        user.call("user_update_attr", user.me.token, "user_attr", "{\"101\":\"\"}");
        user.home();
        RoomNavigator.openUserApplyPage(user.app.activity(), olga.userId, 0);
        user.until(UserDetailActivity.class);
        user.untilShown("Olga");
        user.app.click(R.id.tv_friend_state);
        user.untilShown("啊你的资料太不完整，需要补充一些资料才可以添加好友");
        assertEquals(0, appliesAt(olga).size());
    }

    @Test
    public void acceptingMakesBothFriends() throws Exception {
        // Olga applies to Mina through the backend with apply_type 1 and an empty message, so the
        // application exists before the screen opens.
        user.call("friend_apply", olga.token, "user_id", String.valueOf(user.me.userId), "apply_type", "1", "message", "");
        openApplications("Olga");
        user.tap(text(R.string.text_accept));
        user.untilShown(text(R.string.already_accept));
        // Accepting empties Mina's pending list and makes each user the first friend in the
        // other's list.
        assertEquals(0, appliesAt(user.me).size());
        assertEquals(olga.userId, friendsOf(user.me).get(0).getAsJsonObject().get("userId").getAsInt());
        assertEquals(user.me.userId, friendsOf(olga).get(0).getAsJsonObject().get("userId").getAsInt());
    }

    @Test
    public void clearingDropsEveryApplication() throws Exception {
        BackendServer.User pia = user.register("13800000003", "Pia", 2);
        user.call("friend_apply", olga.token, "user_id", String.valueOf(user.me.userId), "apply_type", "1", "message", "");
        user.call("friend_apply", pia.token, "user_id", String.valueOf(user.me.userId), "apply_type", "1", "message", "");
        openApplications("Pia");
        user.app.click(R.id.toolBarMenu);
        user.untilShown(text(R.string.text_confirm));
        View cancel = user.app.dialog().findViewById(R.id.tv_cancel_dialog); // the list sits at the bottom of the screen
        int[] at = new int[2];
        cancel.getLocationInWindow(at);
        // The cancel button's bottom edge must be at the root view's full height.
        assertEquals(cancel.getRootView().getHeight(), at[1] + cancel.getHeight());
        user.tap(text(R.string.text_confirm));
        // Waits until neither applicant's name is anywhere on the screen, then checks the backend
        // holds no applications and made no friends.
        user.app.until("the list emptied", () -> !user.app.screen().contains("Olga") && !user.app.screen().contains("Pia"));
        assertEquals(0, appliesAt(user.me).size());
        assertEquals(0, friendsOf(user.me).size());
    }

    @Test
    public void acceptingAnApplicationGoneMeanwhileSaysItExpired() throws Exception {
        user.call("friend_apply", olga.token, "user_id", String.valueOf(user.me.userId), "apply_type", "1", "message", "");
        openApplications("Olga");
        // Removed at the backend after the screen has already shown Olga's application, so the
        // accept below targets one that no longer exists.
        user.call("friend_apply_clean", user.me.token, "user_id", String.valueOf(olga.userId));
        user.tap(text(R.string.text_accept));
        user.app.until("the expiry told", () -> text(R.string.apply_already_expired).equals(user.app.toast()));
        // The refused accept must leave Mina with no friends.
        assertEquals(0, friendsOf(user.me).size());
    }
}
