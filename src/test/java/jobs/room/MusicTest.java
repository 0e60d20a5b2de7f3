package jobs.room;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.provider.MediaStore;
import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.activity.LocalMusicActivity;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.userCenter.view.swtich.RMSwitch;

import java.io.File;
import java.nio.file.Files;

import app.manager.RoomMusicManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppDriver;
import start.PhoneLibrary;

/** Background music in my own room: a song from the phone's music library added and played to the room. */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    private RoomApp room;
    private RoomActivity screen;
    private int roomId;
    private File song;

    @Before
    public void setUp() throws Exception {
        room = new RoomApp();
        // The phone's music library holds one song (a file the library lists), and reading it is allowed.
        song = new File(RuntimeEnvironment.getApplication().getFilesDir(), "morning.mp3");
        Files.write(song.toPath(), new byte[20000]);
        PhoneLibrary.hold(new String[]{MediaStore.Audio.Media.MIME_TYPE, MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.SIZE},
                new Object[]{"audio/mpeg", song.getName(), "Anna", song.getPath(), song.length()});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        roomId = room.createRoom(room.me, "My room", 4);
        room.home();
        screen = room.enter(roomId);
    }

    @After
    public void tearDown() {
        room.close();
    }

    @Test
    public void playsASongFromThePhone() {
        room.app.click(R.id.iv_func);
        room.clickText(RuntimeEnvironment.getApplication().getString(R.string.text_bg_music));
        room.app.until("the music panel", () -> screen.chatSlice.isVisible());
        room.app.click(R.id.iv_add);
        room.app.until("the phone's songs", () -> room.app.activity() instanceof LocalMusicActivity
                && ((LocalMusicActivity) room.app.activity()).songs.size() == 1);
        room.app.run(100);
        AppDriver.tap(room.near("morning.mp3 - Anna", R.id.tv_add_music));
        room.app.until("the song added", () -> room.app.screen().contains("Added"));
        room.app.activity().onBackPressed();
        room.app.until("back in the room", () -> room.app.activity() == screen);
        // The music panel's list shows the added song.
        room.app.untilShown("morning.mp3 - Anna");

        room.app.click(R.id.iv_play);
        room.app.until("the room told of the song", () -> room.rooms.room(roomId).music.contains("Anna"));
        assertEquals(song.getPath(), RoomMusicManager.getInstance().getPlaylist().songs.get(0).getPath());
        assertEquals(2, RoomMusicManager.getInstance().getPlayStatus());
        // The panel shows it playing: the switch on, the song's row marked, the time moving.
        room.app.until("the switch on", () -> room.app.<RMSwitch>view(R.id.switch_play).isChecked());
        room.app.until("the song's row playing", () -> room.near("morning.mp3 - Anna", R.id.id_anim_play).isShown());
        String time = room.app.<TextView>view(R.id.tv_time).getText().toString();
        room.app.until("the time moving", () -> !room.app.<TextView>view(R.id.tv_time).getText().toString().equals(time));
    }
}
