/*
 * Checks the list of friends now in rooms. Three users become friends through an apply and an
 * agree call, and a fourth user who is not a friend owns a second room. Two friends enter the
 * first room and one of them takes mic 0; the non-friend enters her own room, and the third friend
 * stays out of every room. The test opens the list, checks the order and text of its five rows,
 * and taps the friend on the mic to follow into that room.
 */
package jobs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;
import com.lorvovex.voicefun.main.activity.OnlineCPActivity;

import java.util.List;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppDriver;

/**
 * My friends who are in a room now (OnlineCPActivity): those on a mic first, then the others; a
 * tap takes me into that friend's room.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendRoomsTest {
    private HomeApp home;

    @Before
    public void setUp() throws Exception {
        home = new HomeApp();
    }

    @After
    public void tearDown() {
        home.close();
    }

    @Test
    public void showsFriendsInRoomsAndJoinsOne() throws Exception {
        BackendServer.User olga = friend("Olga");
        BackendServer.User pete = friend("Pete");
        friend("Sam");
        BackendServer.User rita = home.register("Rita");
        int olgas = home.createRoom(olga, "Olga chats", 4, "1");
        int ritas = home.createRoom(rita, "Rita sings", 4, "2");
        home.home();
        home.enterAs(olga, olgas);
        home.enterAs(pete, olgas);
        home.call("voice_microphone_up_with_gift", pete.token, "room_id", String.valueOf(olgas), "room_type", "4",
                "microphone_index", "0", "message_extern", "{}");
        // The non-friend's room must not show, and neither must the friend who is in no room; the
        // row count below depends on both.
        home.enterAs(rita, ritas);

        home.app.activity().startActivity(new Intent(home.app.activity(), OnlineCPActivity.class));
        home.until(OnlineCPActivity.class);
        RecyclerView list = ((EasyRecyclerAndHolderView) home.app.view(R.id.recycler_view)).getRecyclerView();
        // Five rows: the on-mic header at 1, the friend on the mic at 2, the off-mic header at 3
        // and the friend off the mic at 4; row 0 is not checked.
        home.app.until("the friends in rooms", () -> HomeApp.rows(list).size() == 5);
        List<String> rows = HomeApp.rows(list);
        String onMic = RuntimeEnvironment.getApplication().getString(R.string.my_micup_cp);
        String offMic = RuntimeEnvironment.getApplication().getString(R.string.my_micdown_cp);
        assertTrue(rows.toString(), rows.get(1).contains(onMic));
        assertTrue(rows.get(2).contains("[Pete]") && rows.get(2).contains("[Olga chats]"));
        assertTrue(rows.get(3).contains(offMic));
        assertTrue(rows.get(4).contains("[Olga]") && rows.get(4).contains("[2]"));

        AppDriver.tap(HomeApp.row(list, "[Pete]"));
        home.untilInRoom(olgas);
        // Three users online: the owner, the friend on the mic and now this user, so the tap
        // joined that friend's room.
        assertEquals(3, home.rooms.room(olgas).online.size());
    }

    /** A user who became my friend (applied, and I agreed). */
    private BackendServer.User friend(String nickName) throws Exception {
        BackendServer.User user = home.register(nickName);
        // The new user applies with its own token and apply_type 1, then the agree call is made
        // with my token naming that user.
        home.call("friend_apply", user.token, "user_id", String.valueOf(home.me.userId), "apply_type", "1", "message", "hi");
        home.call("friend_agree", home.me.token, "user_id", String.valueOf(user.userId));
        return user;
    }
}
