/*
 * Pages through a list of gifts, one GiftDetailInfoView per gift, with previous and next arrows.
 * The constructor attaches the adapter and a page listener. setData then replaces the list, makes
 * sure the clicked gift is in it, and jumps to that gift. updateArrows shows or hides the arrows
 * both on page change and after setData, and a click on an arrow moves the pager one step.
 * isMaster is passed to every page bind.
 */
package app.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.bean.GiftWallInfo;
import com.lorvovex.voicefun.userCenter.view.giftDetail.GiftDetailInfoView;

import java.util.ArrayList;
import java.util.List;

import app.binding.GiftDetailBinding;
import app.dialog3.BaseDialog;
import app.util2.ViewClicks;

import io.reactivex.functions.Consumer;

/**
 * Gift wall detail: one page per gift of the clicked gift's section, opened at the clicked gift;
 * the arrows step to the previous and next gift.
 */
public class GiftWallDialog extends BaseDialog<GiftDetailBinding> implements Consumer<View> {
    /**
     * Final and filled in place, so the inner adapter always reads the current contents through
     * the outer instance.
     */
    private final List<GiftWallInfo> gifts = new ArrayList<>();
    private boolean isMaster;
    private GiftPagerAdapter adapter;

    public GiftWallDialog(@NonNull Context context) {
        super(context);
        // Set up here rather than in bindEvents, which runs inside the base constructor before
        // the gift list is initialised.
        adapter = new GiftPagerAdapter();
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateArrows(position);
            }
        });
    }

    @Override
    public GiftDetailBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return GiftDetailBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void bindEvents() {
        ViewClicks.clicks(binding.lastButton, this);
        ViewClicks.clicks(binding.nextButton, this);
    }

    /**
     * A null list shows the clicked gift alone.
     */
    public void setData(List<GiftWallInfo> dataList, GiftWallInfo current, boolean isMaster) {
        this.isMaster = isMaster;
        gifts.clear();
        if (dataList != null) {
            gifts.addAll(dataList);
        }
        // indexOf relies on GiftWallInfo.equals, and an unmatched gift is put first. For example,
        // [A,B,C] with current B opens page 1, while current D gives [D,A,B,C] and page 0.
        int position = gifts.indexOf(current);
        if (position < 0) {
            gifts.add(0, current);
            position = 0;
        }
        // Must run before setCurrentItem so the pager already knows the new count. POSITION_NONE
        // makes every existing page rebuild.
        adapter.notifyDataSetChanged();
        binding.viewPager.setCurrentItem(position, false);
        updateArrows(position);
    }

    private void updateArrows(int position) {
        // With 3 gifts, page 0 hides "last", page 2 hides "next" and page 1 shows both; a single
        // gift hides both. INVISIBLE keeps their space, so the layout does not shift.
        binding.lastButton.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
        binding.nextButton.setVisibility(position < gifts.size() - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void accept(View view) throws Exception {
        // Edge arrows are invisible and take no clicks, so current - 1 and current + 1 stay within
        // 0 to size - 1.
        int current = binding.viewPager.getCurrentItem();
        if (view.getId() == R.id.iv_last) {
            binding.viewPager.setCurrentItem(current - 1);
        } else if (view.getId() == R.id.iv_next) {
            binding.viewPager.setCurrentItem(current + 1);
        }
    }

    public class GiftPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return gifts.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // New data replaces every page.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Built fresh from the current list each time the pager asks for a page.
            GiftDetailInfoView view = new GiftDetailInfoView(getContext());
            view.bind(gifts.get(position), isMaster);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
