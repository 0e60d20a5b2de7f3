/*
 * Gives RoomSlicePage one slice, the invite list, which is also the fill slice and so takes the
 * full page height.
 */
package roompage;

import java.util.ArrayList;
import java.util.List;

import app.room.panel.RoomInviteFragment;
import fragment.BaseFragment;

/**
 * One of the three swipeable room pages: the page left of the room (swiped to from the room, or
 * opened by the room's invite actions); the room background is dimmed under it. It shows the
 * friends to invite into the room.
 */
public class RoomFirstPageFragment extends RoomSlicePage {

    /**
     * Held in a field so getFillSlice returns the very instance createSlices added, because the
     * page matches the fill slice by identity.
     */
    private final RoomInviteFragment inviteSlice = new RoomInviteFragment();

    @Override
    public List<BaseFragment> createSlices() {
        List<BaseFragment> list = new ArrayList<>();
        list.add(inviteSlice);
        return list;
    }

    @Override
    public BaseFragment getFillSlice() {
        return inviteSlice;
    }
}
