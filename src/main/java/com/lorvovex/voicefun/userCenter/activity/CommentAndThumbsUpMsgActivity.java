/*
 * Shows comment and like notifications on two tabs over a two-page ViewPager, with page 0 for
 * comments and page 1 for likes. Each getItem call builds a new fragment, and two listeners keep
 * the tab and page selection in step. The starting page and the badge on the like tab come from
 * the counts in the opening bundle, and the badge is cleared once the like page is selected.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorvovex.voicefun.base.activity.BaseActivity;

import app.binding.CommentAndThumbsUpMsgBinding;
import app.binding.TabActiveDetailBinding;
import app.ui.fragment.CommentFragment;
import app.ui.fragment.ThumbsUpMsgFragment;

public class CommentAndThumbsUpMsgActivity extends BaseActivity<CommentAndThumbsUpMsgBinding> {

    /**
     * Bundle keys for the unread counts read in initTabs; a missing key or a missing bundle counts
     * as 0.
     */
    public static final String EXTRA_COMMENT_MSG_NUM = "extra_comment_msg_num";
    public static final String EXTRA_PRAISE_MSG_NUM = "extra_praise_msg_num";

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);
        initTabs();
    }

    private void initTabs() {
        TabActiveDetailBinding commentBinding = TabActiveDetailBinding.inflate(getLayoutInflater(), binding.tabLayout, false);
        commentBinding.titleText.setText("评论和@");
        TabLayout.Tab commentTab = binding.tabLayout.newTab().setCustomView(commentBinding.getRoot());
        binding.tabLayout.addTab(commentTab);

        TabActiveDetailBinding thumbsupBinding = TabActiveDetailBinding.inflate(getLayoutInflater(), binding.tabLayout, false);
        thumbsupBinding.titleText.setText("  被赞  ");
        TabLayout.Tab praiseTab = binding.tabLayout.newTab().setCustomView(thumbsupBinding.getRoot());
        binding.tabLayout.addTab(praiseTab);

        // Only the visible page's fragment reaches the resumed state.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return CommentFragment.newInstance();
                }
                return ThumbsUpMsgFragment.newInstance();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });

        // One listener moves the pager when a tab is chosen, and the other moves the tab indicator
        // when the page is swiped.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        Bundle bundle = pageHelper.getBundle();
        int commentMsgNum = 0;
        int praiseMsgNum = 0;
        if (bundle != null) {
            commentMsgNum = bundle.getInt(EXTRA_COMMENT_MSG_NUM, 0);
            praiseMsgNum = bundle.getInt(EXTRA_PRAISE_MSG_NUM, 0);
        }
        // Likes alone open the like page. Both kinds open the comment page and badge the like tab
        // with at most 99, e.g. 150 shows 99. Comments alone, or none at all, open the comment
        // page with no badge.
        if (praiseMsgNum > 0 && commentMsgNum <= 0) {
            binding.viewPager.setCurrentItem(1, false);
        } else if (commentMsgNum > 0 && praiseMsgNum > 0) {
            binding.viewPager.setCurrentItem(0, false);
            thumbsupBinding.msgNum.setVisibility(View.VISIBLE);
            thumbsupBinding.msgNum.setText(String.valueOf(Math.min(99, praiseMsgNum)));
        } else {
            binding.viewPager.setCurrentItem(0, false);
        }
        // Added after the first page is set, so it reacts only to later page changes; opening the
        // like page empties and hides its badge.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 1) {
                    thumbsupBinding.msgNum.setText("");
                    thumbsupBinding.msgNum.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public CommentAndThumbsUpMsgBinding createBinding() {
        return CommentAndThumbsUpMsgBinding.inflate(getLayoutInflater());
    }
}
