package jobs.chat;




import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.friend.activity.GlobalNotifyHomeActivity;

import com.lorvovex.voicefun.common.bean.LevelItemBean;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import app.banner.notice.ImageBannerView;
import app.db.DatabaseManager;
import app.noble2.NobleBannerView;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import app.im.RongManager;
import backend.ChatHandlers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Notices from the operator, the global gift notices (in the helper chat, as a banner, in the list)
 * and a level-up's top banner.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    private ChatApp chat;
    private ChatApp.Account me;

    @Before
    public void setUp() throws Exception {
        chat = new ChatApp();
        me = chat.register("Me");
    }

    @After
    public void tearDown() {
        chat.close();
    }

    @Test
    public void stationMessageShowsInTheHelperConversation() {
        chat.openAs(me);
        ChatHandlers.of(chat.app.backend).notice(me.userId, "Welcome to the club");
        chat.app.click(R.id.rl_message);
        String helper = chat.string(R.string.chili_helper);
        chat.app.until("the helper conversation", () -> chat.app.screen().contains("Welcome to the club")
                && chat.app.screen().contains(helper));
    }

    @Test
    public void globalGiftNoticeShowsAsBannerAndInTheList() throws Exception {
        ChatApp.Account lily = chat.register("Lily");
        ChatApp.Account bob = chat.register("Bob");
        chat.openAs(me);
        // Notices arriving within 5 s of connecting are not shown (a replayed burst).
        chat.app.until("5 s connected", () -> System.currentTimeMillis() - RongManager.connectTime > 5000);

        ChatHandlers.of(chat.app.backend).announceGift(lily.userId, bob.userId, 0, 0, "", 1, 520, true);
        ShadowWindowManagerImpl windows = Shadow.extract(chat.app.activity().getWindowManager());
        chat.app.until("the banner", () -> windows.getViews().stream().anyMatch(
                view -> view instanceof ImageBannerView && chat.texts(view).contains("Lily")));

        // Lily's wealth level-up, told to everyone (system command 70001), as a top banner; the
        // level's icon comes from the level resources, which the stand-in does not serve.
        LevelItemBean.LevelContentBean wealth = new LevelItemBean.LevelContentBean();
        wealth.level = 1;
        wealth.levelResource = "level/wealth";
        DatabaseManager.getInstance().getDaoSession().getLevelItemBeanDao()
                .insert(new LevelItemBean(Collections.singletonList(wealth), null, null));
        String levelUp = "{\"commandId\":70001,\"levelType\":1,\"level\":5,\"user\":{\"userId\":" + lily.userId + ",\"nickName\":\"Lily\"}}";
        RongIMClient.deliver(Conversation.ConversationType.SYSTEM, "0", "0", "YT:SYSTEM", levelUp.getBytes(StandardCharsets.UTF_8));
        chat.app.until("the level-up banner", () -> windows.getViews().stream().anyMatch(
                view -> view instanceof NobleBannerView && chat.texts(view).contains("Lily")));

        chat.app.openMine();
        chat.app.click(R.id.ll_global_notify);
        chat.app.until("the notice list", () -> chat.app.activity() instanceof GlobalNotifyHomeActivity
                && chat.app.screen().contains("Lily") && chat.app.screen().contains("Bob"));
    }
}
