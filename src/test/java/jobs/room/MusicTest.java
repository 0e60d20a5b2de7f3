/*
 * Drives the room's background-music panel end to end against the test backend. setUp fills the
 * phone's media library with three silent files, creates a room owned by the signed-in user and
 * enters it. Each test then works the panel and the local-music screen by taps. Results are
 * checked in three places: what the screen shows, the playlist and status of the shared
 * RoomMusicManager singleton, and the backend room's music field. Every step waits with until,
 * because loading, adding and playback all arrive asynchronously.
 */
package jobs.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.MediaStore;
import android.widget.ImageView;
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
    /**
     * Names in library order. The list rows show each one as the name plus " - Anna", and the
     * index-based checks in the tests follow this order.
     */
    private static final String[] SONGS = {"morning.mp3", "noon.mp3", "evening.mp3"};
    /**
     * setUp leaves this pointing at SONGS[0], because its loop runs backwards; the playlist check
     * compares against this path.
     */
    private File song;

    @Before
    public void setUp() throws Exception {
        room = new RoomApp();
        // The phone's music library holds three songs (files the library lists; song: the first), and reading them is allowed.
        Object[][] rows = new Object[3][];
        // Counts down from 2 so that the last assignment to song is SONGS[0], while rows[i] still
        // lands at its own index and keeps the library in SONGS order.
        for (int i = 2; i >= 0; i--) {
            song = new File(RuntimeEnvironment.getApplication().getFilesDir(), SONGS[i]);
            // Twenty thousand zero bytes give each file a non-zero size, which goes into the SIZE
            // column through song.length().
            Files.write(song.toPath(), new byte[20000]);
            // Column order must match the projection passed to PhoneLibrary.hold below: type,
            // display name, artist, path, size.
            rows[i] = new Object[]{"audio/mpeg", song.getName(), "Anna", song.getPath(), song.length()};
        }
        PhoneLibrary.hold(new String[]{MediaStore.Audio.Media.MIME_TYPE, MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.SIZE}, rows);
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
        room.app.until("the music panel", () -> screen.musicListSlice.isVisible());
        room.app.click(R.id.iv_add);
        room.app.until("the phone's songs", () -> room.app.activity() instanceof LocalMusicActivity
                && ((LocalMusicActivity) room.app.activity()).songs.size() == 3);
        // Lets 100 ms of app time pass so the listed rows are drawn before near() searches them by
        // text.
        room.app.run(100);
        for (int i = 0; i < 3; i++) {
            AppDriver.tap(room.near(SONGS[i] + " - Anna", R.id.tv_add_music));
            // Copied into a local because the lambda cannot capture the changing i. After tap n,
            // the screen must list n added songs.
            int added = i + 1;
            room.app.until("the song added", () -> ((LocalMusicActivity) room.app.activity()).addedSongs.size() == added);
        }
        room.app.activity().onBackPressed();
        room.app.until("back in the room", () -> room.app.activity() == screen);
        // The music panel's list shows the added song.
        room.app.untilShown("morning.mp3 - Anna");

        room.app.click(R.id.iv_play);
        room.app.until("the room told of the song", () -> room.rooms.room(roomId).music.contains("Anna"));
        // Index 0 of the manager's playlist must be the first song added, which is the file setUp
        // left in song.
        assertEquals(song.getPath(), RoomMusicManager.getInstance().getPlaylist().songs.get(0).getPath());
        // The manager's play status after Play is expected to equal 2.
        assertEquals(2, RoomMusicManager.getInstance().getPlayStatus());
        // The panel shows it playing: the switch on, the song's row marked, the time moving.
        room.app.until("the switch on", () -> room.app.<RMSwitch>view(R.id.switch_play).isChecked());
        room.app.until("the song's row playing", () -> room.near("morning.mp3 - Anna", R.id.id_anim_play).isShown());
        // Snapshot of the clock label; the next wait passes only once the label differs from it,
        // so the time has to advance.
        String time = room.app.<TextView>view(R.id.tv_time).getText().toString();
        room.app.until("the time moving", () -> !room.app.<TextView>view(R.id.tv_time).getText().toString().equals(time));

        // Pause, then Play: the time moves on from where it stood.
        room.app.until("the time past a second", () -> time().compareTo("00:02") >= 0);
        room.app.click(R.id.iv_play);
        room.app.until("paused", () -> !room.app.<RMSwitch>view(R.id.switch_play).isChecked());
        String stood = time();
        room.app.run(1500); // the button takes one tap a second
        room.app.click(R.id.iv_play);
        room.app.until("the time moving", () -> !time().equals(stood));
        // Resuming must continue past stood rather than restart, since a restart would show a time
        // below stood.
        assertTrue(time() + " after " + stood, time().compareTo(stood) > 0);
        // Next and Last start the new song from 0:00; Next from the last song wraps to the first.
        startsAgain(R.id.iv_next, SONGS[1]);
        startsAgain(R.id.iv_last, SONGS[0]);
        startsAgain(R.id.iv_last, SONGS[2]);
        startsAgain(R.id.iv_next, SONGS[0]);
        // The mode button shows the mode a tap moves to: order, then shuffle.
        room.app.click(R.id.iv_mode);
        // Compares the resource the drawable was created from, so the check is on the picture the
        // mode button was given.
        room.app.until("the shuffle picture", () -> shadowOf(room.app.<ImageView>view(R.id.iv_mode).getDrawable()).getCreatedFromResId() == R.mipmap.ic_random);
    }

    /** Shuffle chosen on the empty list, then all the phone's songs added at once and played. */
    @Test
    public void playsSongsAddedAllAtOnceInShuffle() {
        room.app.click(R.id.iv_func);
        room.clickText(RuntimeEnvironment.getApplication().getString(R.string.text_bg_music));
        room.app.until("the music panel", () -> screen.musicListSlice.isVisible());
        // Shuffle is set while the list is still empty, so the mode must hold once songs are added
        // afterwards.
        room.app.click(R.id.iv_mode);
        room.app.until("shuffle", () -> RoomMusicManager.getInstance().getPlaylist().mode == RoomMusicManager.MODE_SHUFFLE);
        room.app.click(R.id.iv_add);
        room.app.until("the phone's songs", () -> room.app.activity() instanceof LocalMusicActivity
                && ((LocalMusicActivity) room.app.activity()).songs.size() == 3);
        // One tap on the add-all control must add all three listed songs.
        room.app.click(R.id.tv_add_all);
        room.app.until("the songs added", () -> ((LocalMusicActivity) room.app.activity()).addedSongs.size() == 3);
        room.app.activity().onBackPressed();
        room.app.until("back in the room", () -> room.app.activity() == screen);
        room.app.click(R.id.iv_play);
        // Only the artist is checked, because in shuffle the test does not fix which of the three
        // songs plays first.
        room.app.until("the room told of a song", () -> room.rooms.room(roomId).music.contains("Anna"));
        assertEquals(2, RoomMusicManager.getInstance().getPlayStatus());
    }

    /**
     * Reads the clock label as shown text, for example "00:02"; callers compare it as a string.
     */
    private String time() {
        return room.app.<TextView>view(R.id.tv_time).getText().toString();
    }

    /** Past a second into the song, taps the control: the song's row is marked and its time starts again. */
    private void startsAgain(int control, String song) {
        // Waiting until at least 00:02 means the later "below 00:02" check can only pass if the
        // control restarted the time.
        room.app.until("the time past a second", () -> time().compareTo("00:02") >= 0);
        room.app.click(control);
        // Both must hold together: the time back under 00:02 and the play marker shown in the
        // target song's row.
        room.app.until("the time from 00:00 on " + song, () -> time().compareTo("00:02") < 0
                && room.near(song + " - Anna", R.id.id_anim_play).isShown());
    }
}
