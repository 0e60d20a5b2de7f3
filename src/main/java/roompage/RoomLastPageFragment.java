/*
 * Gives RoomSlicePage one slice, the room's user list, which is also the fill slice and so
 * stretches over the full page height.
 */
package roompage;

import java.util.ArrayList;
import java.util.List;

import app.room.panel.RoomUserListFragment;
import fragment.BaseFragment;

/**
 * One of the three swipeable room pages: the page right of the room (swiped to from the room, or
 * opened from the room's strip of online users); the room background is dimmed under it. It
 * shows the users in the room.
 */
public class RoomLastPageFragment extends RoomSlicePage {

    /**
     * Kept in a field so getFillSlice returns the same instance createSlices added; RoomSlicePage
     * compares the two by reference.
     */
    private final RoomUserListFragment userListSlice = new RoomUserListFragment();

    @Override
    public List<BaseFragment> createSlices() {
        List<BaseFragment> list = new ArrayList<>();
        list.add(userListSlice);
        return list;
    }

    @Override
    public BaseFragment getFillSlice() {
        return userListSlice;
    }
}
