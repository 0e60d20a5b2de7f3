/*
 * Checks that a title picked at random on the grant-title screen is saved at the backend for that
 * friend. setUp registers me and one friend. The test opens the contact list first so that home
 * and the friends are loaded. It then opens the grant screen directly, with the friend's id as an
 * extra, and presses random and then grant. Once the screen finishes, it reads the saved title
 * back through friend_all_list.
 */
package jobs.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.EditText;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.friend.activity.GrantTitleActivity;
import com.lorvovex.voicefun.friend.activity.RelationWallActivity;

import java.util.List;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Giving a friend a title (GrantTitleActivity, opened from the contact list with the friend's
 * id): "random" offers one of the backend's titles (friend_titles) and granting saves it
 * (friend_title).
 */
@RunWith(RobolectricTestRunner.class)
public class GrantTitleTest {
    private UserApp user;
    private BackendServer.User olga;

    @Before
    public void setUp() throws Exception {
        user = new UserApp("Mina");
        olga = user.register("13800000002", "Olga", 2);
        user.befriend(olga, user.me);
    }

    @After
    public void tearDown() {
        user.close();
    }

    /**
     * Reads the first entry of my friend list, which is olga only because setUp makes exactly one
     * friend.
     */
    private String titleGivenToOlga() throws Exception {
        return user.call("friend_all_list", user.me.token).getAsJsonObject().getAsJsonArray("friendList")
                .get(0).getAsJsonObject().get("friendTitle").getAsString();
    }

    @Test
    public void aRandomTitleIsGrantedAndSaved() throws Exception {
        user.home();
        user.open(RelationWallActivity.class, null);
        user.untilInList(R.id.recycler_view_relation_wall, "Olga");
        Bundle extras = new Bundle();
        // The friend's id is the only extra the screen gets; the screen loads the friend from it,
        // hence the wait for her name below.
        extras.putInt(GrantTitleActivity.EXTRA_USER_ID, olga.userId);
        GrantTitleActivity screen = user.open(GrantTitleActivity.class, extras);
        user.untilShown("Olga");
        EditText title = user.app.view(R.id.id_et_title);
        user.app.click(R.id.id_tv_random);
        // Random fills the field only once an answer arrives, so the test waits for text that
        // isn't empty instead of reading at once.
        user.app.until("a title offered", () -> title.getText().length() > 0);
        String offered = title.getText().toString();
        // The offered title must be one of the listed titles; the assertion message shows the
        // offered title if it is not.
        assertTrue(offered, List.of("挚友", "知己", "闺蜜", "兄弟", "守护", "搭档").contains(offered));
        user.app.click(R.id.id_tv_grant_title);
        // isFinishing turns true once granting closes the screen; reading the backend earlier
        // could race the friend_title request.
        user.app.until("the title screen closed", screen::isFinishing);
        assertEquals(offered, titleGivenToOlga());
    }
}
