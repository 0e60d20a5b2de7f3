/*
 * Shows the bill details as four tabs in a ViewPager linked to a TabLayout. The adapter holds four
 * fragments built once with a parallel array of titles: three BillFragment pages created with
 * indexes 0, 1 and 2, then a BillDealingsFragment. The tab to open first comes from
 * EXTRA_SELECT_POSITION in the launch bundle and defaults to 0.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;

import androidx.annotation.Nullable;

import app.binding.ActivityBillBinding;
import app.ui.BaseFragment;
import app.ui.fragment.BillFragment;
import app.ui.fragment.BillDealingsFragment;
import pager.BaseFragmentPagerAdapter;
import app.util2.AppUtils;

/**
 * 账单明细
 *
 */
public class BillActivity extends BaseActivity<ActivityBillBinding> {

    public static final String EXTRA_SELECT_POSITION = "DATA_SELECT_POSITION";
    private BillPagerAdapter pagerAdapter;
    /**
     * Stays 0 when the page is opened without a bundle.
     */
    private int selectPosition;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);
        pagerAdapter = new BillPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        if (pageHelper.getBundle() != null) {
            // Not range-checked here; ViewPager.setCurrentItem clamps it, so 7 would open the last
            // tab (index 3).
            selectPosition = pageHelper.getBundle().getInt(EXTRA_SELECT_POSITION, 0);
        }
        // With four pages, a limit of 4 on each side keeps every fragment attached once it has
        // been created.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.setCurrentItem(selectPosition);
    }

    @Override
    public ActivityBillBinding createBinding() {
        return ActivityBillBinding.inflate(getLayoutInflater());
    }


    public class BillPagerAdapter extends BaseFragmentPagerAdapter {

        /**
         * Created when the adapter is built; getItem returns these same instances. Their order
         * must match titles, since both are indexed by position.
         */
        private final BaseFragment[] fragments = new BaseFragment[]{
                BillFragment.newInstance(0),
                BillFragment.newInstance(1),
                BillFragment.newInstance(2),
                BillDealingsFragment.newInstance()
        };

        private final String[] titles = new String[]{
                AppUtils.getString3(R.string.text_recharge_detail),
                AppUtils.getString3(R.string.text_send_detail),
                AppUtils.getString3(R.string.text_receive_detail),
                AppUtils.getString3(R.string.dealings_detail)
        };


        public BillPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            // Returns null, so this adapter hands back no saved state for restoring its pages.
            return null;
        }
    }
}
