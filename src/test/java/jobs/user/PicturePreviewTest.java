/*
 * Uploads two pictures to another user's photo wall, opens her page, taps the second picture, and
 * checks that the preview opens on that picture with both pictures in it. The picture helper digs
 * the cell out of the page. detailList finds the page's list by its adapter type. picture then
 * finds the row of view type 1003, scrolls to it and forces a layout, and reads the cell from the
 * grid nested in that row. Both helpers return null until the views exist, so the test polls them.
 */
package jobs.user;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.main.activity.UserPicListPreviewActivity;
import com.lorvovex.voicefun.userCenter.activity.UserDetailActivity;

import app.ui.fragment.UserAboutFragment;
import app.util2.RoomNavigator;
import backend.BackendServer;
import jobs.goods.RoomGiftTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.AppDriver;

/** A user's photo wall (user_pic_upload) on their page; a tapped picture opens the full-screen preview. */
@RunWith(RobolectricTestRunner.class)
public class PicturePreviewTest {
    private UserApp user;

    @Before
    public void setUp() throws Exception {
        user = new UserApp("Mina");
    }

    @After
    public void tearDown() {
        user.close();
    }

    @Test
    public void aTappedPictureOpensThePreviewOfAllPictures() throws Exception {
        BackendServer.User olga = user.register("13800000002", "Olga", 2);
        // Slots 2 and 3 are filled, yet the preview counts two pictures and the second cell sits
        // at grid position 1.
        user.wallPicture(olga, 2);
        user.wallPicture(olga, 3);
        user.home();
        RoomNavigator.openUserApplyPage(user.app.activity(), olga.userId, 0);
        user.until(UserDetailActivity.class);
        // The test waits first for the cell to exist and then for its image to load, so the tap
        // lands on a cell that shows a picture.
        user.app.until("Olga's second picture", () -> picture(1) != null);
        user.app.until("its picture loaded", () -> RoomGiftTest.loaded((ImageView) picture(1)));
        AppDriver.tap(picture(1));

        UserPicListPreviewActivity preview = user.until(UserPicListPreviewActivity.class);
        ViewPager pager = preview.findViewById(R.id.view_pager);
        // The pager must hold exactly the two uploaded pictures.
        assertEquals(2, pager.getAdapter().getCount());
        // The current item is zero-based, so 1 is the tapped second picture; the label counts from
        // one, giving "2/2".
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.tv_position)).getText().toString());
    }

    /** The n-th picture of the photo row of the page's list, once the row is laid out. */
    private View picture(int n) {
        // The list is looked up on every call because it may not exist yet while the screen
        // inflates; null makes the wait keep polling.
        RecyclerView page = detailList(user.app.activity().getWindow().getDecorView());
        if (page == null) {
            return null;
        }
        for (int i = 0; i < page.getAdapter().getItemCount(); i++) {
            if (page.getAdapter().getItemViewType(i) == 1003) {
                // Scrolling only requests a position; measuring and laying out at the list's
                // current size binds the row now, so its view holder can be read in the same call.
                page.scrollToPosition(i);
                page.measure(View.MeasureSpec.makeMeasureSpec(page.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(page.getHeight(), View.MeasureSpec.EXACTLY));
                page.layout(page.getLeft(), page.getTop(), page.getRight(), page.getBottom());
                RecyclerView.ViewHolder row = page.findViewHolderForAdapterPosition(i);
                RecyclerView grid = row == null ? null : row.itemView.findViewById(R.id.recycler_view);
                // A null row, grid or cell moves on to the next matching row and finally gives
                // null, so callers keep polling until the cell shows.
                View cell = grid == null ? null : grid.getLayoutManager().findViewByPosition(n);
                if (cell != null) {
                    return cell.findViewById(R.id.iv_pic);
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search of the view tree for the first RecyclerView whose adapter is
     * UserAboutFragment.DetailAdapter.
     */
    private static RecyclerView detailList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof UserAboutFragment.DetailAdapter) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = detailList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
