/*
 * Enters a room, then checks that the app started RoomService. Robolectric only records that
 * start, so the test builds and runs the service from the captured intent and reads its foreground
 * notification. A back press must minimise the room to a floating window, with the user still in
 * the room at the backend. Tapping that window must return to the room, and leaving it from the
 * menu must clear the user at the backend, hide the window and stop the service.
 */
package jobs.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.lantaren.service.RoomService;
import com.lorvovex.voicefun.main.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import app.manager.LantaRenManager;
import backend.BackendServer;

/**
 * Minimising the room to the floating window, coming back to it, and leaving it from the room menu;
 * meanwhile the room runs as a foreground service (RoomService).
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveRoomTest {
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
    public void minimisesComesBackAndLeaves() throws Exception {
        BackendServer.User owner = room.register("Olga");
        int roomId = room.createRoom(owner, "Olga's room", 4);
        room.home();
        room.enter(roomId);
        // The room runs as a foreground service with a notification naming it, until it is left.
        ShadowApplication system = shadowOf(RuntimeEnvironment.getApplication());
        // Takes the service start that ShadowApplication recorded, which must be RoomService.
        Intent started = system.getNextStartedService();
        assertEquals(RoomService.class.getName(), started.getComponent().getClassName());
        // The service is created and given startCommand with flags 0 and start id 1 from the
        // captured intent.
        ServiceController<RoomService> service = Robolectric.buildService(RoomService.class, started).create().startCommand(0, 1);
        room.app.until("the room name", () -> room.app.screen().contains("Olga's room"));
        // The notification is read only after the room name showed, and its content text must be
        // that name.
        assertEquals("Olga's room", shadowOf(shadowOf(service.get()).getLastForegroundNotification()).getContentText());
        assertFalse(shadowOf(service.get()).isForegroundStopped());

        // A back press minimises the room: afterwards the manager still reports being in the room,
        // and the backend still lists the user.
        room.app.activity().onBackPressed();
        room.app.until("home with the floating room", () -> room.app.activity() instanceof HomeActivity
                && room.app.view(R.id.id_iv_head) != null && room.app.view(R.id.id_iv_head).isShown());
        assertTrue(LantaRenManager.getInstance().isInRoom());
        assertTrue(room.rooms.room(roomId).online.contains(room.me.userId));

        // The tap goes to the parent of id_iv_head, the floating window's container.
        room.tap((View) room.app.view(R.id.id_iv_head).getParent());
        room.inRoom(roomId);

        room.app.click(R.id.id_iv_more);
        room.clickText(RuntimeEnvironment.getApplication().getString(R.string.exit_room));
        room.app.until("home after leaving", () -> room.app.activity() instanceof HomeActivity);
        // The backend's removal is waited for on its own, as it need not have arrived when home
        // shows.
        room.app.until("the room left at the backend", () -> !room.rooms.room(roomId).online.contains(room.me.userId));
        assertFalse(LantaRenManager.getInstance().isInRoom());
        assertFalse(room.app.view(R.id.id_iv_head).isShown());
        // Leaving must also stop RoomService, which the shadow records as the next stopped
        // service.
        assertEquals(RoomService.class.getName(), system.getNextStoppedService().getComponent().getClassName());
    }
}
