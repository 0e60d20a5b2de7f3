/*
 * Shows a preview of the prize pool as four tabs. Each tab is a ShopListFragment built with (2,
 * type), where the types 3, 6, 7 and 4 pair by position with the titles headgear, chat bubble,
 * nickname tag and room door.
 */
package com.lorvovex.voicefun.shop.activity;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;

import app.ui.BaseFragment;
import app.shop.backpack.ShopListFragment;
import app.util2.AppUtils;

import androidx.fragment.app.FragmentStatePagerAdapter;

import app.binding.RollPrizePreviewBinding;

public class RollPrizePreviewActivity extends BaseActivity<RollPrizePreviewBinding> {
    @Override
    public void initData(@Nullable Bundle bundle) {

        PrizePagerAdapter adapter = new PrizePagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        // A limit of 10 is above the four pages, so every page stays loaded once created.
        binding.viewPager.setOffscreenPageLimit(10);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public RollPrizePreviewBinding createBinding() {
        return RollPrizePreviewBinding.inflate(getLayoutInflater());
    }

    public class PrizePagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Built once per adapter. Index i here must match titles[i], because getItem and
         * getPageTitle use the same position.
         */
        private final BaseFragment[] fragments = new BaseFragment[]{
                ShopListFragment.newInstance(2, 3),
                ShopListFragment.newInstance(2, 6),
                ShopListFragment.newInstance(2, 7),
                ShopListFragment.newInstance(2, 4),
        };

        private final String[] titles = new String[]{
                AppUtils.getString3(R.string.pic_headgear),
                AppUtils.getString3(R.string.chat_bubble),
                AppUtils.getString3(R.string.nick_tag),
                AppUtils.getString3(R.string.room_door)

        };

        public PrizePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments[i];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int i) {
            return titles[i];
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            return null;
        }
    }
}
