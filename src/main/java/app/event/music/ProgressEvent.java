package app.event.music;

/**
 * Marker event with no data; its type alone is the signal. RoomMusicManager posts it once a
 * second while a song plays; it is the SongInfoEvent that MusicPlayerPresenter hears to redraw
 * the time and bar.
 */
public class ProgressEvent extends app.player.event.SongInfoEvent {
}
