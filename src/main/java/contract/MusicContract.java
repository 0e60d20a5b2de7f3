/*
 * Declares only the player side: callers list the preset tracks, play one from a local path under
 * a display name, set the volume or stop.
 */
package contract;

import java.util.List;

import app.room.panel.AtmosphereFragment;

/**
 * Contract for the room's atmosphere sounds: a fixed set of tracks played from local files.
 */
public interface MusicContract {

    interface Player {
        List<AtmosphereFragment.AtmosphereItem> getPresetMusics();

        void setVolume(int volume);

        /**
         * name is shown as the playing song.
         */
        void playFromFile(String path, String name);

        void stop();
    }
}
