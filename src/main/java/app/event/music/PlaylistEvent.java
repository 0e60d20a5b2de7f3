package app.event.music;

/**
 * Marker event with no data; its type alone is the signal. RoomMusicManager posts it when the
 * playlist changes; it is the PlayModeEvent that MusicPlayerPresenter hears to reload the list.
 */
public class PlaylistEvent extends app.player.event.PlayModeEvent {
}
