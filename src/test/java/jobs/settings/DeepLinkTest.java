/*
 * Checks two routes into the app that both end inside a voice room: a view intent with a
 * custom-scheme URI sent to the splash, and a target URL extra handed to home. setUp has a second
 * account create a room through voice_add, then brings the signed-in user home. Both tests finish
 * in inRoom. It waits until the room screen is current and the backend lists the user as online in
 * that room, then checks the room manager's id.
 */
package jobs.settings;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.login.activity.SplashActivity;
import com.lorvovex.voicefun.main.activity.HomeActivity;

import app.manager.LantaRenManager;
import backend.RoomHandlers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Links into the app: a room link opened through the splash, an ad's link handed to home. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    private SignedIn user;
    private int roomId;

    @Before
    public void setUp() throws Exception {
        user = new SignedIn("13900000011");
        String owner = user.otherUser("13900000111");
        // The id is read from the dataInfo of the voice_add reply, so both links point at a room
        // the backend really holds.
        roomId = user.call(owner, "voice_add", "room_attr", "{\"1\":\"深夜电台\",\"2\":\"4\"}")
                .getAsJsonObject("dataInfo").get("roomId").getAsInt();
        user.home();
    }

    @After
    public void tearDown() {
        user.close();
    }

    @Test
    public void roomLinkOpensTheRoomThroughTheSplash() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("voicefun://roomId=" + roomId))
                .setClass(user.app.activity(), SplashActivity.class);
        user.app.activity().startActivity(link);
        inRoom();
    }

    @Test
    public void adLinkIsHandledByHome() {
        Intent home = new Intent(user.app.activity(), HomeActivity.class).putExtra("DATA_TARGET_URL", "room://" + roomId);
        user.app.activity().startActivity(home);
        inRoom();
    }

    private void inRoom() {
        user.app.until("in the room", () -> user.app.activity() instanceof RoomActivity
                && RoomHandlers.of(user.app.backend).room(roomId).online.contains(user.userId));
        // Checked after the wait, so the manager must hold the same room the backend shows the
        // user in.
        assertTrue(LantaRenManager.getInstance().getRoomId() == roomId);
    }
}
