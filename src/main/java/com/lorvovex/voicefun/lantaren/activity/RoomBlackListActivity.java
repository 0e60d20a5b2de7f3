/*
 * Shows two tabbed pages in a ViewPager, one built from RoomBlackListView and one from
 * BlockedUserListView, and lets the page on screen configure the shared toolbar. createPages
 * builds the page views in pager order and keeps them in pageViews, so a pager position indexes
 * straight into that list. Pages that implement ToolbarMenuHandler set up the toolbar when they
 * are selected, and the first page is also applied by hand after setup. The toolbar menu starts
 * disabled.
 */
package com.lorvovex.voicefun.lantaren.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;

import app.binding.BlackListActivityBinding;
import app.roomadmin.BlockedUserListView;
import app.roomadmin.RoomBlackListView;

import pager.EasyPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RoomBlackListActivity extends BaseActivity<BlackListActivityBinding> {
    private String[] pageTitles = {"房间黑名单", "禁言黑名单"};
    private List<EasyRecyclerAndHolderView> pageViews;

    /**
     * The returned list follows the order in which pages are added to the adapter; onPageSelected
     * relies on this to map a position to its view.
     */
    private List<EasyRecyclerAndHolderView> createPages(EasyPagerAdapter easyPagerAdapter) {
        List<EasyRecyclerAndHolderView> result = new ArrayList<>();
        for (int i = 0; i < pageTitles.length; i++) {
            switch (i) {
                case 0:
                    RoomBlackListView blackListView = new RoomBlackListView(this);
                    easyPagerAdapter.addPage(blackListView, pageTitles[i]);
                    result.add(blackListView);
                    break;
                case 1:
                    BlockedUserListView blockedUserListView = new BlockedUserListView(this);
                    easyPagerAdapter.addPage(blockedUserListView, pageTitles[i]);
                    result.add(blockedUserListView);
                    break;
            }
        }
        return result;
    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);
        EasyPagerAdapter easyPagerAdapter = new EasyPagerAdapter(this);
        pageViews = createPages(easyPagerAdapter);
        binding.toolbar.getTabLayout().setupWithViewPager(binding.viewPager);
        easyPagerAdapter.bindViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                EasyRecyclerAndHolderView holderView = pageViews.get(position);
                // A page without ToolbarMenuHandler leaves the toolbar as the previous page set
                // it.
                if (holderView instanceof ToolbarMenuHandler) {
                    ToolbarMenuHandler handler = (ToolbarMenuHandler) holderView;
                    handler.applyToolBar(binding.toolbar);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener does not fire for the page shown at start, so page 0 configures the toolbar
        // here.
        EasyRecyclerAndHolderView holderView = pageViews.get(0);
        if (holderView instanceof ToolbarMenuHandler) {
            ToolbarMenuHandler handler = (ToolbarMenuHandler) holderView;
            handler.applyToolBar(binding.toolbar);
        }
    }

    @Override
    public boolean isRoomFloatingEnabled() {
        return false;
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.setMenuEnableColor(R.color.sel_enable_242323_666666);
        // The menu starts disabled; a page's applyToolBar can enable it.
        toolBar.setMenuEnable(false);
    }

    @Override
    public BlackListActivityBinding createBinding() {
        return BlackListActivityBinding.inflate(getLayoutInflater());
    }

    public interface ToolbarMenuHandler {
        /**
         * 页面被选中时，由页面自己配置导航栏
         *
         * @param toolBar 导航
         */
        void applyToolBar(BaseToolBar toolBar);
    }
}
