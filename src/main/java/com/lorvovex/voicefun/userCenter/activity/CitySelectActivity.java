/*
 * Shows a province page and then a city page in one ViewPager, with page 0 for the province list
 * and page 1 for the city list. onProvinceSelected hands the chosen province's cities to the page
 * 1 fragment, switches to that page and titles the toolbar with the province name. Back from page
 * 1 returns to page 0 with the province title instead of closing the screen.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.userCenter.bean.ProvinceItemBean;

import app.ui.BaseFragment;
import app.binding.ActivityCitySelectBinding;
import app.ui.fragment.CityPickerFragment;
import app.ui.fragment.CitySelectFragment;
import app.util2.AppUtils;

public class CitySelectActivity extends BaseActivity<ActivityCitySelectBinding> {
    public static final String EXTRA_CITY_NAME = "DATA_CITY_NAME";

    /**
     * Fixed at two pages and filled in initData before the adapter is set; getItem and getCount
     * both read this array.
     */
    private BaseFragment[] fragments = new BaseFragment[2];
    private CityPagerAdapter cityPagerAdapter;

    public void onProvinceSelected(ProvinceItemBean province) {
        ((CityPickerFragment) fragments[1]).showCities(province.cityList);
        binding.viewPager.setCurrentItem(1);
        binding.toolbar.setTitle(province.getName());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);
        fragments[0] = CitySelectFragment.newInstance(this);
        fragments[1] = CityPickerFragment.newInstance();

        cityPagerAdapter = new CityPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(cityPagerAdapter);
    }

    @Override
    public void onBackPressed() {
        if (binding.viewPager.getCurrentItem() == 1) {
            binding.toolbar.setTitle(AppUtils.getString3(R.string.province));
            binding.viewPager.setCurrentItem(0);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public ActivityCitySelectBinding createBinding() {
        return ActivityCitySelectBinding.inflate(getLayoutInflater());
    }

    public class CityPagerAdapter extends FragmentStatePagerAdapter {

        public CityPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public BaseFragment getItem(int position) {
            // Returns the prebuilt fragments instead of making new ones, so onProvinceSelected and
            // the pager work on the same instances.
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            // Returning null means the adapter saves no page state of its own.
            return null;
        }
    }
}
