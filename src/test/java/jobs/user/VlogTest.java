package jobs.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.main.activity.HomeActivity;
import com.lorvovex.voicefun.userCenter.activity.ActiveDetailActivity;
import com.lorvovex.voicefun.userCenter.activity.CommentAndThumbsUpMsgActivity;
import com.lorvovex.voicefun.userCenter.activity.PublishActiveActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.text.ait.AtMentionUtil;
import backend.BackendServer;
import start.AppDriver;

/** Home → Me tab (my own page) → publish a dynamic: it is in my dynamics tab and at the backend. */
@RunWith(RobolectricTestRunner.class)
public class VlogTest {
    private UserApp user;

    @Before
    public void setUp() throws Exception {
        user = new UserApp("Mina");
    }

    @After
    public void tearDown() {
        user.close();
    }

    @Test
    public void aPublishedDynamicShowsInMyDynamics() throws Exception {
        user.home();
        user.app.click(R.id.rl_me);
        user.tap("动态");
        user.app.click(R.id.btn_publish);
        user.until(PublishActiveActivity.class);
        user.app.type(R.id.edit_active_content, "Sunny day at the lake");
        user.app.click(R.id.btn_submit);
        user.until(HomeActivity.class);
        user.untilShown("Sunny day at the lake");
        assertTrue(user.call("vlog_list", user.me.token, "vlog_user_id", String.valueOf(user.me.userId), "time", "0", "length", "10")
                .toString().contains("Sunny day at the lake"));
        user.app.click(R.id.iv_operation_menu);
        user.tap("置顶");
        user.app.until("pinned", () -> "已将该条动态置顶".equals(user.app.toast()));
        user.app.run(1000); // a button takes one tap a second
        user.app.click(R.id.iv_operation_menu);
        user.tap("取消置顶");
        user.app.until("unpinned", () -> "已将该条动态取消置顶".equals(user.app.toast()));
        user.app.run(1000);
        user.app.click(R.id.iv_operation_menu);
        user.tap("删除");
        user.app.click(R.id.tv_confirm);
        user.app.until("the dynamic deleted", () -> !user.app.screen().contains("Sunny day at the lake"));
        assertFalse(user.call("vlog_list", user.me.token, "vlog_user_id", String.valueOf(user.me.userId), "time", "0", "length", "10")
                .toString().contains("Sunny day at the lake"));
    }

    /** My dynamic → its detail → a comment posted → deleted through the confirm dialog: gone on screen and at the backend. */
    @Test
    public void aDeletedCommentIsGone() throws Exception {
        user.call("vlog_add", user.me.token, "vlog_id", "", "content", AtMentionUtil.toContentBeanJson("Sunny day at the lake"), "pics", "", "tip_users", "");
        BackendServer.User olga = user.register("13800000002", "Olga", 2);
        user.call("vlog_comment_add", olga.token, "vlog_user_id", String.valueOf(user.me.userId), "vlog_id", "1", "content", "Nice!");
        user.home();
        user.app.click(R.id.rl_me);
        user.app.until("Olga's comment in the notices count", () -> user.app.view(R.id.tv_msg_num).isShown()
                && "1".contentEquals(((TextView) user.app.view(R.id.tv_msg_num)).getText()));
        AppDriver.tap((View) user.app.view(R.id.tv_msg_num).getParent());
        user.until(CommentAndThumbsUpMsgActivity.class);
        user.untilShown("Nice!");
        user.app.activity().onBackPressed();
        user.app.until("the notices count cleared", () -> user.app.activity() instanceof HomeActivity && !user.app.view(R.id.tv_msg_num).isShown());
        user.tap("动态");
        user.tap("Sunny day at the lake");
        user.until(ActiveDetailActivity.class);
        user.app.click(R.id.ll_comment);
        user.app.type(R.id.edit_comment, "Lovely!");
        user.app.click(R.id.btn_send);
        user.untilShown("Lovely!");
        // The backend numbers dynamics from 1.
        String[] page = {"vlog_user_id", String.valueOf(user.me.userId), "vlog_id", "1", "time", "0", "length", "10"};
        assertTrue(user.call("vlog_comment_list", user.me.token, page).toString().contains("Lovely!"));
        user.tap("Lovely!");
        user.tap("删除评论");
        user.app.click(R.id.btn_confirm);
        user.app.until("the comment gone", () -> !user.app.screen().contains("Lovely!"));
        assertFalse(user.call("vlog_comment_list", user.me.token, page).toString().contains("Lovely!"));
    }

    /** My dynamic → its detail → the like button: I am in its likes tab and it counts one like at the backend. */
    @Test
    public void aLikeShowsInTheLikesTab() throws Exception {
        user.call("vlog_add", user.me.token, "vlog_id", "", "content", AtMentionUtil.toContentBeanJson("Sunny day at the lake"), "pics", "", "tip_users", "");
        user.home();
        user.app.click(R.id.rl_me);
        user.tap("动态");
        user.tap("Sunny day at the lake");
        user.until(ActiveDetailActivity.class);
        user.untilShown("赞 0");
        user.app.click(R.id.image_thumbs_up);
        user.tap("赞 1");
        user.untilInList(R.id.recycler_thumbs_up, "Mina");
        assertEquals(1, user.call("vlog_info", user.me.token, "vlog_user_id", String.valueOf(user.me.userId), "vlog_id", "1")
                .getAsJsonObject().get("praiseNum").getAsInt());
    }
}
