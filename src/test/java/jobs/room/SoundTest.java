/*
 * Checks the room's sound console choices in a room owned by another registered user. The test
 * opens the console from the function menu, picks a reverb and a voice effect, and checks which
 * options show as selected afterwards.
 */
package jobs.room;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import start.AppDriver;

/**
 * The room's sound: the sound console's reverb and voice choices (background music: MusicTest).
 */
@RunWith(RobolectricTestRunner.class)
public class SoundTest {
    private RoomApp room;
    private RoomActivity screen;

    @Before
    public void setUp() throws Exception {
        room = new RoomApp();
        BackendServer.User owner = room.register("Olga");
        // The room belongs to another registered user; the signed-in user only enters it, so the
        // console is reached as a visitor.
        int roomId = room.createRoom(owner, "Olga's room", 4);
        room.home();
        screen = room.enter(roomId);
    }

    @After
    public void tearDown() {
        room.close();
    }

    private String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void picksReverbAndVoice() {
        room.app.click(R.id.iv_func);
        room.clickText(text(R.string.sound_console));
        room.app.until("the sound console", () -> screen.audioEffectSlice.isVisible());
        AppDriver.tap(screen.audioEffectSlice.viewHolder.tvReverbConcert);
        AppDriver.tap(screen.audioEffectSlice.viewHolder.tvEffectChild);
        // Lets the taps' handlers run before the selection states are read.
        room.app.run(100);
        assertTrue(screen.audioEffectSlice.viewHolder.tvReverbConcert.isSelected());
        // The "none" reverb is no longer selected, so reverb options act as one choice, not
        // independent toggles.
        assertFalse(screen.audioEffectSlice.viewHolder.tvReverbNone.isSelected());
        // The voice effect is chosen separately, so a reverb and an effect can be selected at the
        // same time.
        assertTrue(screen.audioEffectSlice.viewHolder.tvEffectChild.isSelected());
    }
}
