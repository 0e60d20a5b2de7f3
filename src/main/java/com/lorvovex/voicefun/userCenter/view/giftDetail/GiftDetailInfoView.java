/*
 * A gift detail panel that fills in the gift's name, worth, owned count, description, state label
 * and image. It also hosts a two-page pager holding the biography view and the gift wall view.
 * Both pages are created lazily by the adapter from the giftInfo and isMaster that bind stored.
 * When the user selects a page, a PositionEvent is posted. The onEvent subscriber turns such
 * events into setCurrentItem calls on this view's pager. Event-bus registration follows attach and
 * detach, and also happens once at construction.
 */
package com.lorvovex.voicefun.userCenter.view.giftDetail;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.bean.GiftWallInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ViewGiftDetailInfoBinding;
import app.gift.GiftWallView;
import app.image.CacheUtil;
import app.util2.AppUtils;
import app.util2.EventBusHelper;
import app.util2.ImageUtils;
import app.util2.NumberUtils;

import event.PositionEvent;


import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.viewpager.widget.PagerAdapter;

import image.ImageUrlUtils;

/**
 * 礼品详情的子View
 *
 */

public class GiftDetailInfoView extends FrameLayout {
    /**
     * Tab titles by page index. Index 0 is the biography page and index 1 is the gift wall page,
     * which matches getCount and instantiateItem.
     */
    private static final String[] TAB_TITLES = new String[]{"传记", "印记"};

    private InfoPagerAdapter adapter;
    private ViewGiftDetailInfoBinding binding;
    private GiftWallInfo giftInfo;
    private boolean isMaster;

    public GiftDetailInfoView(@NonNull Context context) {
        super(context, null);
        initView(context);
    }

    public GiftDetailInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public GiftDetailInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Registers on the event bus at construction. It is unregistered on detach and registered again on attach.
        EventBusHelper.register(this);
        binding = ViewGiftDetailInfoBinding.inflate(LayoutInflater.from(context), this, true);
        adapter = new InfoPagerAdapter();
        binding.viewPager.setAdapter(adapter);
        // The tabs take their labels from getPageTitle, so TAB_TITLES must cover every position
        // the adapter reports.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Posts the newly selected index. PositionEvent subscribers such as onEvent below
                // move their pager to that page. For this view the pager is already on that page.
                EventBus.getDefault().post(new PositionEvent(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    public class InfoPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {

            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        @Nullable
        @org.jetbrains.annotations.Nullable
        public CharSequence getPageTitle(int position) {
            return TAB_TITLES[position];
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page reads giftInfo and isMaster only when it is created. bind must therefore
            // run before the pager builds its pages. GiftDetailBiographyView.bind reads the list
            // straight off the info object, so it cannot take a null giftInfo.
            if (position == 0) {
                //传记
                GiftDetailBiographyView view = new GiftDetailBiographyView(getContext());
                view.bind(giftInfo, isMaster);
                container.addView(view);
                return view;
            } else {
                //印记
                GiftWallView view = new GiftWallView(getContext());
                view.bindWallInfo(giftInfo, isMaster);
                container.addView(view);
                return view;
            }
        }
    }

    /**
     * Stores the data that the pager pages will read and fills in the header fields. The adapter
     * is not notified here, so pages that already exist keep whatever they were built with.
     */
    public void bind(GiftWallInfo data, boolean isMaster) {
        this.giftInfo = data;
        this.isMaster = isMaster;
        binding.giftNameText.setText(TextUtils.isEmpty(data.goodsName) ? "" : data.goodsName);
        binding.worthNumText.setText(NumberUtils.format(data.goodsPrice, 0));
        binding.giftNumText.setText(String.valueOf(data.getNum));

        // INVISIBLE keeps the description's space in the layout when it is empty, so the views
        // around it do not shift.
        if (TextUtils.isEmpty(data.goodsDesc)) {
            binding.giftDescText.setVisibility(INVISIBLE);
        } else {
            binding.giftDescText.setVisibility(VISIBLE);
            binding.giftDescText.setText(data.goodsDesc);
        }
        // Type 2 shows the limited label and 3 the out-of-print label. Every other value,
        // including 0 or unknown ones, falls back to the hot label.
        switch (data.goodsCurrentType) {
            case 2://限量
                binding.giftDetailStateText.setText(AppUtils.getString3(R.string.limit_gift));
                break;
            case 3://绝版
                binding.giftDetailStateText.setText(AppUtils.getString3(R.string.out_of_print_gift));
                break;
            default:
                binding.giftDetailStateText.setText(AppUtils.getString3(R.string.hot_gift));
                break;
        }

        // A gift with none owned is shown in grayscale with the frame hidden. If the loaded
        // drawable is not a BitmapDrawable, the default picture is shown instead.
        if (data.getNum == 0) {
            binding.strokeIcon.setVisibility(INVISIBLE);
            CacheUtil.with(getContext())
                    .load(ImageUrlUtils.toUrl(data.goodsPic))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (resource != null && resource instanceof BitmapDrawable) {
                                ImageUtils.displayGrayBitmap(((BitmapDrawable) resource).getBitmap(), binding.giftImage);
                            } else {
                                binding.giftImage.setImageResource(R.mipmap.ic_default_main);
                            }
                        }
                    });
        } else {
            binding.strokeIcon.setVisibility(VISIBLE);
            // Only types 0, 1 and 2 set a frame background. Any other value leaves the frame
            // visible with the background it already had.
            switch (data.goodsNoticeType) {//礼物类型 0默认 1中级 2高级
                case 0:
                    binding.strokeIcon.setBackgroundResource(R.mipmap.bg_user_detail_gift_default);
                    break;
                case 1:
                    binding.strokeIcon.setBackgroundResource(R.mipmap.bg_user_detail_gift_mid);

                    break;
                case 2:
                    binding.strokeIcon.setBackgroundResource(R.mipmap.bg_user_detail_gift_high);
                    break;
            }

            ImageUtils.displayObjectDefaultPic(binding.giftImage, ImageUrlUtils.toUrl(data.goodsPic));
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusHelper.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusHelper.unregister(this);
    }

    public void flipToFront() {
        binding.rotateLayout.flipToFirst();
    }

    public void showFront() {
        binding.rotateLayout.showFirst();

    }

    /**
     * 设置当前选择项
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PositionEvent event) {
        // The pager is moved on the main thread, as the subscription requires, because it touches
        // views.
        setCurrentItem(event.position);
    }

    public void setCurrentItem(int position) {
        // Any exception from the pager is printed and swallowed, so onEvent never throws back into
        // the event bus.
        try {
            binding.viewPager.setCurrentItem(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
