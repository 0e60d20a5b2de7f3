/*
 * The constructor builds the whole view tree in code. A ViewPager takes all spare height above a
 * bottom bar that holds the centred dot row and an end-aligned delete button, both hidden until
 * turned on. buildPages creates a new EmojiPagerAdapter, hands it the dot row and registers it as
 * the pager's page-change listener. The adapter is rebuilt whenever the page size or the select
 * listener changes, and nothing is built until a page size above 0 is set. The pages and the extra
 * delete button all call the forwarder, so calls made while no listener is set are dropped rather
 * than failing.
 */
package com.lorvovex.voicefun.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.chat.emoji.EmojiAdapter;
import app.chat.emoji.EmojiPagerAdapter;

/**
 * The plain emoji keyboard: the emoji set in swipeable pages of a given size (each page ends with
 * a delete cell), with optional page dots and an optional extra delete button under the pages.
 * Taps go to the select listener, which may also replace the dot and delete pictures.
 */
public class EmojiPanelView extends LinearLayout {
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final ImageView deleteButton;
    private EmojiPagerAdapter pagerAdapter;
    private EmojiAdapter.EmojiSelectListener selectListener;
    /**
     * Stays 0 until setOnePageTotalNum is called; while it is 0 or less no pages exist and isEmoji
     * returns false.
     */
    private int onePageTotalNum;

    /**
     * Handed to the pages once; it passes every call on to whichever listener is set now.
     */
    private final EmojiAdapter.EmojiSelectListener forwarder = new EmojiAdapter.EmojiSelectListener() {
        @Override
        public void onExpressionSelected(String data) {
            if (selectListener != null) {
                selectListener.onExpressionSelected(data);
            }
        }

        @Override
        public void onDeleteClick() {
            if (selectListener != null) {
                selectListener.onDeleteClick();
            }
        }

        @Override
        public int getDotBackground() {
            // 0 means no listener; setSelectListener uses the delete icon only when it is above 0.
            return selectListener != null ? selectListener.getDotBackground() : 0;
        }

        @Override
        public int getDeleteIcon() {
            return selectListener != null ? selectListener.getDeleteIcon() : 0;
        }
    };

    public EmojiPanelView(Context context) {
        this(context, null);
    }

    public EmojiPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        // Height 0 with weight 1 lets the pager take whatever height the bottom bar leaves.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        FrameLayout bottom = new FrameLayout(context);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(HORIZONTAL);
        indicator.setVisibility(View.GONE);
        int margin = (int) (8 * density);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        indicatorParams.topMargin = margin;
        indicatorParams.bottomMargin = margin;
        bottom.addView(indicator, indicatorParams);
        deleteButton = new ImageView(context);
        deleteButton.setVisibility(View.GONE);
        deleteButton.setImageResource(android.R.drawable.ic_input_delete);
        int size = (int) (32 * density);
        FrameLayout.LayoutParams deleteParams = new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL);
        deleteParams.rightMargin = margin;
        bottom.addView(deleteButton, deleteParams);
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the forwarder, so a tap while no listener is set does nothing.
                forwarder.onDeleteClick();
            }
        });
    }

    /**
     * How many emojis each page holds; the pages are built again.
     */
    public void setOnePageTotalNum(int onePageTotalNum) {
        this.onePageTotalNum = onePageTotalNum;
        buildPages();
    }

    public void setSelectListener(EmojiAdapter.EmojiSelectListener selectListener) {
        this.selectListener = selectListener;
        // A listener whose delete icon is 0 or less leaves the current image, which is either the
        // system delete icon or one set by an earlier listener.
        if (selectListener != null && selectListener.getDeleteIcon() > 0) {
            deleteButton.setImageResource(selectListener.getDeleteIcon());
        }
        // The dots take their picture from the listener when they are made.
        buildPages();
    }

    public void setShowIndicator(boolean show) {
        indicator.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setDeleteButtonVisible(boolean visible) {
        deleteButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Whether text is one of the panel's emojis; false before the pages are built.
     */
    public boolean isEmoji(String text) {
        return pagerAdapter != null && pagerAdapter.isEmoji(text);
    }

    private void buildPages() {
        if (onePageTotalNum <= 0) {
            return;
        }
        // Old dots are removed first because the new adapter is handed the same indicator.
        indicator.removeAllViews();
        if (pagerAdapter != null) {
            // Without this the pager would keep calling the replaced adapter on page changes.
            viewPager.removeOnPageChangeListener(pagerAdapter);
        }
        pagerAdapter = new EmojiPagerAdapter(getContext(), indicator, onePageTotalNum, forwarder);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pagerAdapter);
    }
}
