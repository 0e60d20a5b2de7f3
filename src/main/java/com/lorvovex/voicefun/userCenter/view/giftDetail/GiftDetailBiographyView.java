/*
 * Shows a gift's biography entries in a pager, together with a star row and one dot indicator per
 * entry. bind chooses between the empty-state layout and the container. For a non-empty list it
 * sets the stars, adds the indicators and refreshes the adapter. The adapter reads giftWallInfo
 * each time it builds a page. When a page reports an unlock, the stored lock level changes, the
 * stars are redrawn and a GiftWallEvent is posted with the updated info.
 */
package com.lorvovex.voicefun.userCenter.view.giftDetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.bean.GiftBiographyItem;
import com.lorvovex.voicefun.userCenter.bean.GiftWallInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.GiftInfoBiographyBinding;
import app.gift.GiftBiographyView;
import app.util2.DensityUtils;

import event.GiftWallEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import androidx.viewpager.widget.PagerAdapter;

/**
 * 礼品详情的传记
 *
 */

public class GiftDetailBiographyView extends FrameLayout {
    private BiographyPagerAdapter adapter;
    private GiftWallInfo giftWallInfo;
    private GiftInfoBiographyBinding binding;
    /**
     * Index of the indicator currently marked as selected. It starts at 0, which matches the first
     * dot that addIndicators selects.
     */
    private int currentPage;
    private boolean isMaster;

    public GiftDetailBiographyView(@NonNull Context context) {
        super(context, null);

        initView(context);
    }

    public GiftDetailBiographyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public GiftDetailBiographyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        binding = GiftInfoBiographyBinding.inflate(LayoutInflater.from(context), this, true);
        adapter = new BiographyPagerAdapter();
        binding.biographyPager.setAdapter(adapter);
        binding.biographyPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Indicator children are looked up by page index, so addIndicators must have added
                // one child per page before any page change. The new dot is selected first and the
                // old one cleared next.
                binding.indicator.getChildAt(position).setSelected(true);
                binding.indicator.getChildAt(currentPage).setSelected(false);
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void updateStars() {
        // The star row has one star per biography entry, and goodsLockLevel sets how many of them
        // are selected. For example, three entries with a lock level of 1 give one lit star and
        // two unlit ones.
        binding.startView.setStarCounts(giftWallInfo.biographyList.size(), giftWallInfo.goodsLockLevel);
        binding.startView.refreshStars();
    }

    public void addIndicators() {
        // Adds one 6dp dot per entry, with a 4dp margin on each side. Only the first dot starts
        // out selected. Existing children are not removed first.
        for (int i = 0; i < giftWallInfo.biographyList.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dpToPx(6), DensityUtils.dpToPx(6));
            params.leftMargin = DensityUtils.dpToPx(4);
            params.rightMargin = DensityUtils.dpToPx(4);
            imageView.setLayoutParams(params);
            imageView.setBackgroundResource(R.drawable.selector_oval_00b51c_3500b51c);
            if (i == 0)
                imageView.setSelected(true);
            else
                imageView.setSelected(false);

            binding.indicator.addView(imageView);
        }
    }

    public void bind(GiftWallInfo data, boolean isMaster) {
        this.isMaster = isMaster;
        this.giftWallInfo = data;
        // giftWallInfo is stored before the null check, so the adapter's getCount can read it and
        // return 0 for a null list.
        List<GiftBiographyItem> biographyList = data.biographyList;

        // A null or empty list shows the no-data layout. The stars and indicators are then never
        // built, so the pager has no pages to select.
        if (biographyList == null || biographyList.size() == 0) {
            binding.biographyNoDataLayout.setVisibility(VISIBLE);
            binding.biographyContainer.setVisibility(GONE);
        } else {
            binding.biographyNoDataLayout.setVisibility(GONE);
            binding.biographyContainer.setVisibility(VISIBLE);
            updateStars();
            addIndicators();
            adapter.notifyDataSetChanged();

        }

    }

    public class BiographyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Gives 0 until bind supplies info with a list. This lets the pager be attached to the
            // adapter in initView, before any data exists.
            return giftWallInfo != null && giftWallInfo.biographyList != null ? giftWallInfo.biographyList.size() : 0;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            GiftBiographyView biographyView = new GiftBiographyView(getContext());
            biographyView.setUnLockCallback(new GiftBiographyView.UnlockCallback() {
                @Override
                public void onUnlocked(int starCounts) {
                    // The unlock result replaces the shared lock level. updateStars then redraws
                    // the row from it, and the event carries the same updated info object.
                    giftWallInfo.goodsLockLevel = starCounts;
                    updateStars();
                    EventBus.getDefault().post(new GiftWallEvent(giftWallInfo));
                }
            });
            // If fetching the entry throws, the page is still built and bound with a null item
            // instead of failing.
            try {
                biographyView.bindGift(position, giftWallInfo.biographyList.get(position), giftWallInfo, isMaster);
            } catch (Exception e) {
                biographyView.bindGift(position, null, giftWallInfo, isMaster);
            }
            container.addView(biographyView);
            return biographyView;
        }
    }

}
