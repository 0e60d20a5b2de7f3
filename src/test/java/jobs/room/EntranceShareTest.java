/*
 * Checks the path from a backend activity entrance to a shared picture. The entrance is registered
 * first, home is opened so StaticResourceManager loads it, and only then is the room entered,
 * where the banner appears. Tapping the banner opens a WebDialog, and the page's share tap is
 * imitated by handing a bridge link straight to that WebView's client, which must open ShareDialog
 * showing the text carried in the link.
 */
package jobs.room;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.lorvovex.voicefun.R;

import java.net.URLEncoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config2.StaticResourceManager;
import app.dialog2.ShareDialog;
import backend.BackendServer;
import dialog.WebDialog;
import start.AppDriver;

/**
 * The operator's activity entrance in a room: its banner opens the activity's page in a WebDialog,
 * and the page's "shareImg" bridge link opens the picture share dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class EntranceShareTest {
    private RoomApp room;
    private int roomId;

    @Before
    public void setUp() throws Exception {
        room = new RoomApp();
        BackendServer.User owner = room.register("Olga");
        roomId = room.createRoom(owner, "Olga's room", 4);
    }

    @After
    public void tearDown() {
        room.close();
    }

    @Test
    public void entranceOpensItsPageWhichSharesAPicture() throws Exception {
        long now = System.currentTimeMillis();
        // The active window runs from one minute before now to one hour after, since
        // currentTimeMillis counts milliseconds, so the entrance is live when the app loads it.
        room.rooms.entrance(4, "福袋", "https://www.example.com/bag", "entrance/bag.png", now - 60000, now + 3600000);
        room.home();
        // The room is entered only after the entrance reached StaticResourceManager, so the banner
        // has something to show.
        room.app.until("the entrances", () -> StaticResourceManager.getInstance().getActivityItem() != null);
        room.enter(roomId);
        room.app.until("the entrance banner", () -> room.app.activity().findViewById(R.id.nice_icon) != null);
        // The tap goes to the parent of nice_icon, the container holding the banner's icon.
        AppDriver.tap((View) room.app.view(R.id.nice_icon).getParent());
        room.app.until("the activity page", () -> room.app.dialog() instanceof WebDialog);

        // The page's tap on its share button: it loads the bridge link.
        WebView page = room.app.dialog().findViewById(R.id.web_view);
        // The JSON after the scheme is URL-encoded: handler names the bridge call, and params
        // carry the picture and the ID text checked in the share dialog.
        String link = "chilli://" + URLEncoder.encode("{\"handler\":\"shareImg\",\"params\":"
                + "{\"img\":\"share/bag.png\",\"idHashCode\":\"ID 8866\"}}", "UTF-8");
        // Robolectric's shadow returns the WebViewClient the dialog installed, and calling it
        // directly stands in for the page navigating to the link.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link);
        room.app.until("the picture share dialog", () -> room.app.dialog() instanceof ShareDialog);
        assertTrue(room.app.screen(), room.app.screen().contains("ID 8866"));
    }
}
