/*
 * Checks the sound console's reverb and voice choices for a visitor in a room owned by another
 * registered user. setUp creates that room and lets the app's user enter it. The second test also
 * has the owner allow reverb and voice change and turns the operator's debug switch on. It then
 * restarts the app, picks, minimises the room to home, comes back through the floating head and
 * expects the same choices.
 */
package jobs.room;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.main.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.manager.LantaRenManager;
import backend.BackendServer;
import start.AppDriver;

/**
 * The room's sound: the sound console's reverb and voice choices (background music: MusicTest).
 */
@RunWith(RobolectricTestRunner.class)
public class SoundTest {
    private RoomApp room;
    private RoomActivity screen;
    private BackendServer.User owner;

    @Before
    public void setUp() throws Exception {
        room = new RoomApp();
        owner = room.register("Olga");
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
        // A short run lets the taps' selection states settle before they are read.
        room.app.run(100);
        assertTrue(screen.audioEffectSlice.viewHolder.tvReverbConcert.isSelected());
        assertFalse(screen.audioEffectSlice.viewHolder.tvReverbNone.isSelected());
        assertTrue(screen.audioEffectSlice.viewHolder.tvEffectChild.isSelected());
    }

    /**
     * With the operator's voice debugging on and the owner allowing reverb and voice change, the
     * reverb and voice chosen are still chosen after minimising the room and coming back to it.
     */
    @Test
    public void keepsChoicesOnComingBack() throws Exception {
        int roomId = LantaRenManager.getInstance().getRoomId();
        // The switch reaches the app through the resource answer, which carries list_switch only
        // once a switch is set.
        room.rooms.funcSwitch("debug_voice", 1);
        // Keys 108 and 109 are stored as room attrs. roomInfo reports them as
        // roomReverberationStatus and roomVoiceChangeStatus, which are 1 when unset.
        room.call("voice_admin_update", owner.token, "room_id", String.valueOf(roomId), "room_attr", "{\"108\":\"2\",\"109\":\"2\"}");
        room.app.restart(room.me.token);
        room.home();
        screen = room.enter(roomId);
        room.app.click(R.id.iv_func);
        room.clickText(text(R.string.sound_console));
        room.app.until("the sound console", () -> screen.audioEffectSlice.isVisible());
        AppDriver.tap(screen.audioEffectSlice.viewHolder.tvReverbConcert);
        room.app.click(R.id.tv_ok);
        AppDriver.tap(screen.audioEffectSlice.viewHolder.tvEffectChild);
        room.app.click(R.id.tv_ok);
        assertTrue(screen.audioEffectSlice.viewHolder.tvReverbConcert.isSelected());

        // The first back press closes only the console; the room is left by the second, on
        // whatever activity is in front.
        screen.onBackPressed();
        room.app.until("the sound console closed", () -> !screen.audioEffectSlice.isVisible());
        room.app.activity().onBackPressed();
        room.app.until("home with the floating room", () -> room.app.activity() instanceof HomeActivity
                && room.app.view(R.id.id_iv_head) != null && room.app.view(R.id.id_iv_head).isShown());
        // The floating head's parent takes the tap that reopens the room.
        room.tap((View) room.app.view(R.id.id_iv_head).getParent());
        RoomActivity back = room.inRoom(roomId);
        room.app.run(100);
        // The check reads the RoomActivity found on return, not the one entered before.
        assertTrue(back.audioEffectSlice.viewHolder.tvReverbConcert.isSelected());
        assertTrue(back.audioEffectSlice.viewHolder.tvEffectChild.isSelected());
    }
}
