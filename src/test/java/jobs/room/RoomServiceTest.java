package jobs.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.service.RoomService;

import app.manager.LantaRenManager;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

/**
 * Entering a room starts RoomService, which goes to the foreground with a notification naming the
 * room (so the microphone keeps working in the background); leaving the room stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomServiceTest {
    private RoomApp room;

    @Before
    public void setUp() throws Exception {
        room = new RoomApp();
    }

    @After
    public void tearDown() {
        room.close();
    }

    @Test
    public void aRoomRunsAsAForegroundServiceUntilLeft() throws Exception {
        BackendServer.User owner = room.register("Olga");
        int roomId = room.createRoom(owner, "Olga's room", 4);
        room.home();
        room.enter(roomId);
        room.app.until("the room name", () -> room.app.screen().contains("Olga's room"));

        ShadowApplication system = shadowOf(RuntimeEnvironment.getApplication());
        Intent started = system.getNextStartedService();
        assertEquals(RoomService.class.getName(), started.getComponent().getClassName());
        ServiceController<RoomService> service = Robolectric.buildService(RoomService.class, started).create().startCommand(0, 1);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Olga's room", shadowOf(notification).getContentText());
        assertFalse(shadowOf(service.get()).isForegroundStopped());

        room.app.click(R.id.id_iv_more);
        room.clickText(RuntimeEnvironment.getApplication().getString(R.string.exit_room));
        room.app.until("the room left", () -> !LantaRenManager.getInstance().isInRoom());
        assertEquals(RoomService.class.getName(), system.getNextStoppedService().getComponent().getClassName());
    }
}
