/*
 * Builds the room's middle page from six stacked slices and four overlay slices, which
 * RoomSlicePage lays out and drives through the lifecycle. The list order is the top-to-bottom
 * order, and the message list is the fill slice, so it takes whatever height the topic above and
 * the toolbar below leave.
 */
package roompage;

import java.util.ArrayList;
import java.util.List;

import app.manager.LantaRenManager;
import app.room.panel.ActivityEntryFragment;
import app.room.panel.LuckDrawPanelFragment;
import app.room.panel.MicToolbarFragment;
import app.room.panel.RoomInfoPresenter;
import app.room.panel.RoomJoinBannerFragment;
import app.room.panel.RoomMessagePresenter;
import app.room.panel.RoomMicsSlice;
import app.room.panel.RoomOnlineFragment;
import app.room.panel.RoomToolbarFragment;
import app.room.panel.RoomTopicFragment;
import app.room.panel.SkyJumpFragment;
import fragment.BaseFragment;

/**
 * One of the three swipeable room pages: the room's own page, over which the room panels show:
 * the room's info line and online users, its seats, the topic, the message list and the toolbar
 * (the one-to-one room has its own toolbar), with the entry banner, the red-packet banner, the
 * event entries and the lucky-draw button over them.
 */
public class RoomMiddlePageFragment extends RoomSlicePage {

    /**
     * Unlike the other slices this one is a field, because getFillSlice must return this same
     * instance for RoomSlicePage's identity match.
     */
    private final RoomMessagePresenter messageSlice = new RoomMessagePresenter();

    @Override
    public List<BaseFragment> createSlices() {
        List<BaseFragment> list = new ArrayList<>();
        list.add(new RoomInfoPresenter());
        list.add(new RoomOnlineFragment());
        list.add(new RoomMicsSlice());
        list.add(new RoomTopicFragment());
        list.add(messageSlice);
        // The toolbar is picked each time the page's view is built: getRoomType2() returning 2
        // gives MicToolbarFragment, any other value gives RoomToolbarFragment.
        list.add(LantaRenManager.getInstance().getRoomType2() == 2 ? new MicToolbarFragment() : new RoomToolbarFragment());
        return list;
    }

    @Override
    public List<BaseFragment> createOverlaySlices() {
        // These are added to the page after the stack, and later entries draw above earlier ones,
        // so the lucky-draw button lies on top.
        List<BaseFragment> list = new ArrayList<>();
        list.add(new RoomJoinBannerFragment());
        list.add(new SkyJumpFragment());
        list.add(new ActivityEntryFragment());
        list.add(new LuckDrawPanelFragment());
        return list;
    }

    @Override
    public BaseFragment getFillSlice() {
        return messageSlice;
    }
}
