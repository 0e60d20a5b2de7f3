/*
 * Shows a list of pictures in a ViewPager, one full-screen image per page, starting at a given
 * index. The list and index arrive as intent extras that launch writes and initData reads. A page
 * listener keeps the "n/total" label in step, and tapping any image finishes the activity.
 */
package com.lorvovex.voicefun.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorvovex.voicefun.base.activity.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.binding.UserPicPreviewBinding;
import app.util2.ImageUtils;

import image.ImageUrlUtils;

/**
 * Full-screen pager over a user's photo wall, with an "n/total" position; a tap closes it.
 */
public class UserPicListPreviewActivity extends BaseActivity<UserPicPreviewBinding> {
    private static final String DATA_PIC_LIST = "DATA_PIC_LIST";
    private static final String DATA_POSITION = "DATA_POSITION";

    /**
     * Set once in initData and never null afterwards; the adapter and the label both read it.
     */
    private List<PicItem> picItems;

    public static class PicItem implements Serializable {
        public String url;
        public int picId;
    }

    /**
     * isSelf says whether the list is the owner's own view of it; the list passed is already the
     * one that view shows.
     */
    public static void launch(Activity activity, ArrayList<PicItem> picItems, int position, boolean isSelf) {
        Intent intent = new Intent(activity, UserPicListPreviewActivity.class);
        // The list goes through as a Serializable extra, which is why PicItem implements
        // Serializable.
        intent.putExtra(DATA_PIC_LIST, picItems);
        intent.putExtra(DATA_POSITION, position);
        activity.startActivity(intent);
    }

    @Override
    public UserPicPreviewBinding createBinding() {
        return UserPicPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isRoomFloatingEnabled() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The extra comes back as a Serializable, so the cast is unchecked; a missing list becomes
        // an empty one.
        picItems = (List<PicItem>) getIntent().getSerializableExtra(DATA_PIC_LIST);
        if (picItems == null) {
            picItems = new ArrayList<>();
        }
        int position = getIntent().getIntExtra(DATA_POSITION, 0);
        binding.viewPager.setAdapter(new PicPagerAdapter());
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        // false jumps straight to the page without a scrolling animation.
        binding.viewPager.setCurrentItem(position, false);
        // Called directly because the page listener does not fire when the starting page is
        // already the current one, such as index 0.
        showPosition(position);
    }

    private void showPosition(int position) {
        // Positions are 0-based: page index 2 of 5 reads "3/5".
        binding.tvPosition.setText((position + 1) + "/" + picItems.size());
    }

    private class PicPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return picItems.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself, so the page key and the view are the
            // same object.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageUtils.displayImage(imageView, ImageUrlUtils.toImageUrl(picItems.get(position).url));
            // Any tap on an image closes the preview.
            imageView.setOnClickListener(v -> finish());
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Undoes the addView in instantiateItem when the pager drops a page outside its
            // offscreen range.
            container.removeView((View) object);
        }
    }
}
