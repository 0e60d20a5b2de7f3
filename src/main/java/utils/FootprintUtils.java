/*
 * Reads and writes one AppPrefs string of room ids. Every check splits the stored string afresh,
 * and every add appends to it, so the stored text is the only state.
 */
package utils;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

import app.util2.AppPrefs;

/**
 * The rooms this client has been in (its footprints), kept in AppPrefs as a comma-separated list
 * of room ids; the room list marks those rooms.
 */
public class FootprintUtils {
    private static final String KEY_ROOM_FOOTPRINTS = "ROOM_FOOTPRINTS";

    public static boolean hasFootprint(int roomId) {
        // contains compares whole ids, not substrings. With "123" stored, room 12 is not found.
        return getFootprints().contains(String.valueOf(roomId));
    }

    /**
     * Called when a room is entered; a room already recorded is not added again.
     */
    public static void addFootprint(int roomId) {
        if (hasFootprint(roomId)) {
            return;
        }
        String footprints = AppPrefs.getInstance().getString(KEY_ROOM_FOOTPRINTS);
        // Example: with nothing stored, room 7 is saved as "7"; adding room 12 afterwards saves
        // "7,12".
        AppPrefs.getInstance().putString(KEY_ROOM_FOOTPRINTS, TextUtils.isEmpty(footprints) ? String.valueOf(roomId) : footprints + "," + roomId);
    }

    private static List<String> getFootprints() {
        String footprints = AppPrefs.getInstance().getString(KEY_ROOM_FOOTPRINTS);
        // An absent or empty value gives an empty list rather than a list holding one empty
        // string.
        return Arrays.asList(TextUtils.isEmpty(footprints) ? new String[0] : footprints.split(","));
    }
}
