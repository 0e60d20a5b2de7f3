/*
 * Builds the three room pages once in loadData and shows them in a swipeable ViewPager, starting
 * on the middle page. The pages array is shared state: the adapter serves items from it, and
 * unregisterBus walks it to destroy each page. Page selections are also sent to the event tracker,
 * while PositionEvent and OpenEvent move the pager and lock or unlock swiping.
 */
package app.room.panel;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.SliceRoomPagerBinding;
import app.event.OpenEvent;
import app.event.PositionEvent;
import app.event.RoomPageChangedEvent;
import app.manager.EventTracker;

import com.lorvovex.voicefun.lantaren.activity.RoomActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import fragment.BaseFragment;

import org.greenrobot.eventbus.ThreadMode;

import roompage.RoomFirstPageFragment;
import roompage.RoomLastPageFragment;
import roompage.RoomMiddlePageFragment;

/**
 * Hosts the three swipeable room pages, starts on the middle one, and broadcasts each page change
 * as RoomPageChangedEvent.
 */
public class RoomPagerFragment extends BaseFragment<RoomActivity, SliceRoomPagerBinding> {

    public static final int PAGE_FIRST = 0;
    public static final int PAGE_MIDDLE = 1;
    public static final int PAGE_LAST = 2;
    public Fragment[] pages;
    public PagerAdapter pagerAdapter;


    @Override
    public void loadData() {
        registerBus();
        RoomMiddlePageFragment middlePage = new RoomMiddlePageFragment();
        // Index order matters: 0, 1 and 2 match PAGE_FIRST, PAGE_MIDDLE and PAGE_LAST, and the
        // adapter hands pages out by that index.
        pages = new Fragment[]{new RoomFirstPageFragment(), middlePage, new RoomLastPageFragment()};
        // Uses the activity's fragment manager, not this fragment's child manager, so the pages
        // are added at activity level.
        pagerAdapter = new PagerAdapter(getActivity().getSupportFragmentManager());
        viewHolder.viewPager.setAdapter(pagerAdapter);
        viewHolder.viewPager.setCurrentItem(1);
        // A limit of 3 exceeds the two neighbours any page has, so all three pages stay alive
        // while swiping.
        viewHolder.viewPager.setOffscreenPageLimit(3);
        viewHolder.viewPager.setNoScroll(false);
        viewHolder.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the outer pages are tracked: page 0 logs "room_page_right" and page 2 logs
                // "room_page_left"; the middle page logs nothing.
                if (position == PAGE_FIRST) {
                    EventTracker.getInstance().trackUmengEvent("room_page_right");
                } else if (position == PAGE_LAST) {
                    EventTracker.getInstance().trackUmengEvent("room_page_left");
                }
                EventBus.getDefault().post(new RoomPageChangedEvent(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void unregisterBus() {
        super.unregisterBus();
        if (pages != null && pages.length > 0) {
            for (Fragment page : pages) {
                // Every page in the array gets onDestroy, so teardown reaches all three no matter
                // which one is showing.
                page.onDestroy();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PositionEvent e) {
        viewHolder.viewPager.setCurrentItem(e.position);
    }

    public int getCurrentPage() {
        if (viewHolder.viewPager == null) {
            // Falls back to the middle page when the pager view is absent.
            return 1;
        }
        return viewHolder.viewPager.getCurrentItem();
    }

    @Override
    public SliceRoomPagerBinding createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomPagerBinding.inflate(inflater, container, false);
    }

    public class PagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return pages[i];
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            // No adapter state is saved, so the pager has nothing about its pages to restore
            // later.
            return null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenEvent e) {
        // While open, swiping is locked and the pager is forced back to the middle page; closing
        // only unlocks swiping and leaves the current page as it is.
        if (e.isOpen) {
            viewHolder.viewPager.setNoScroll(true);
            viewHolder.viewPager.setCurrentItem(1);
        } else {
            viewHolder.viewPager.setNoScroll(false);
        }
    }
}
