package jobs.home;

import android.content.Intent;
import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.main.activity.RandomDoorActivity;
import com.lorvovex.voicefun.main.activity.RoomMatchActivity;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Quick match with no open room of the door's tag (the only one is locked): the match screen says so. */
@RunWith(RobolectricTestRunner.class)
public class QuickMatchNoRoomTest {
    private HomeApp home;

    @Before
    public void setUp() throws Exception {
        home = new HomeApp();
        // The phone plays the matching music (any sound it is given).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        BackendServer.User pete = home.register("Pete");
        int sing = home.createRoom(pete, "Pete sings", 4, "2");
        home.home();
        home.call("voice_admin_update", pete.token, "room_id", String.valueOf(sing), "room_type", "4",
                "room_attr", "{\"54\":\"1234\"}");
        home.app.activity().startActivity(new Intent(home.app.activity(), RandomDoorActivity.class));
        home.until(RandomDoorActivity.class);
    }

    @After
    public void tearDown() {
        home.close();
    }

    @Test
    public void saysWhenNoRoomIsOpen() {
        QuickMatchTest.door(home, "一起唱歌");
        RoomMatchActivity match = home.until(RoomMatchActivity.class);
        TextView desc = match.findViewById(R.id.tv_desc);
        home.app.until("no room", () -> "暂时没有空房间，去创建一个？".equals(desc.getText().toString()));
        home.app.click(R.id.tv_cancel);
        home.app.until("back at the doors", () -> home.app.activity() instanceof RandomDoorActivity);
    }
}
