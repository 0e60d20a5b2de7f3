/*
 * Shows the shop home page: four ShopListFragment tabs built with (1, type) for headgear, chat
 * bubble, nickname tag and room door, below a header with the user's avatar, headgear, name and
 * nickname label. Picking an item in the headgear tab puts it on the avatar, and picking one in
 * the nickname-tag tab previews it beside the name. A GoodsNumPresenter fetches goods counts,
 * showGoodsItems stores them in app.config2.GoodsManager, and the toolbar then refreshes. A tap on
 * the egg machine opens RollMachineActivity.
 */
package com.lorvovex.voicefun.shop.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.login.bean.User;
import com.lorvovex.voicefun.shop.bean.ShopInfoBean;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;

import app.contract2.GoodsListContract;

import app.manager.EventTracker;
import app.manager.GoodsManager;


import app.chat.message.PackageGoodsMessage;

import app.shop.backpack.ShopListFragment;

import app.ui.BaseFragment;

import app.presenter2.GoodsNumPresenter;

import app.session2.UserSession;

import event.RefreshEvent;

import io.reactivex.functions.Consumer;

import androidx.fragment.app.FragmentStatePagerAdapter;

import app.binding.ActivityShopHomeBinding;

import app.util2.AppPrefs;
import app.util2.AppUtils;
import app.util2.ViewClicks;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商店首页
 */
public class ShopHomeActivity extends BaseActivity<ActivityShopHomeBinding> implements Consumer<View>, GoodsListContract.GoodsListView {
    private ShopPagerAdapter pagerAdapter;
    /**
     * Filled in initData before the adapter is built. ShopPagerAdapter reads this array directly.
     */
    private final BaseFragment[] fragments = new BaseFragment[4];
    // 数据加载P
    private GoodsListContract.GoodsListPresenter presenter;

    @Override
    public ActivityShopHomeBinding createBinding() {
        return ActivityShopHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Only the egg machine is registered here, although accept also handles ll_my_package.
        ViewClicks.clicks(binding.flEggMachine, this);

        ShopListFragment headgearFragment = ShopListFragment.newInstance(1, 3);
        // Only the headgear and nickname-tag tabs get select listeners. Selections in the other
        // two tabs change nothing here.
        headgearFragment.setSelectListener(this::selectHeadgear);
        fragments[0] = headgearFragment;
        fragments[1] = ShopListFragment.newInstance(1, 6);
        ShopListFragment nickLabelFragment = ShopListFragment.newInstance(1, 7);
        nickLabelFragment.setSelectListener(this::showGoodsPreview);
        fragments[2] = nickLabelFragment;
        fragments[3] = ShopListFragment.newInstance(1, 4);

        User user = UserSession.getInstance().getUser();
        // The header is filled only when the session has a user.
        if (user != null) {
            binding.ivUserPic.setPicUrl(user.getHeadPic(), user.newUser);
            applyHeadgear(user.headgearId);
            binding.tvUserName.setText(user.nickName);
            // Type 7 is the same type the nickname-tag tab lists.
            binding.nameGarnish.showGoodsById(user.nicknameLabelId, 7, 0);
        }

        pagerAdapter = new ShopPagerAdapter(getSupportFragmentManager());
        // A limit of 3 with four pages keeps every page loaded.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        presenter = new GoodsNumPresenter(this);

        // The result arrives in showGoodsItems or showGoodsError. Either one refreshes the toolbar
        // counters.
        presenter.onGoodsRefresh();
    }

    /**
     * 预览礼品
     */
    private void showGoodsPreview(ShopInfoBean itemBean) {
        // Previews using the item's own id and type, with the same third argument as the header
        // uses.
        binding.nameGarnish.showGoodsById(itemBean.getGoodsId(), itemBean.getGoodsType(), 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        refreshEggBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is raised by PackageGoodsMessage, here and in RollMachineActivity.
        binding.shopToolbar.setLuckEntryVisible(AppPrefs.getInstance().getBoolean("new_packagegood"));
    }

    private void refreshEggBanner() {
        binding.shopToolbar.refreshGold();
        binding.shopToolbar.refreshNickname();
    }


    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.fl_egg_machine:
                pageHelper.startActivity(RollMachineActivity.class);
                EventTracker.getInstance().trackUmengEvent("shop_roll_egg_enter");
                break;

            case R.id.ll_my_package:
                EventTracker.getInstance().trackUmengEvent("mine_package_enter");
                pageHelper.startActivity(MyPackageActivity.class);
                break;
        }
    }

    /**
     * 选择头饰
     */
    private void selectHeadgear(ShopInfoBean itemBean) {
        applyHeadgear(itemBean.getGoodsId());
    }

    /**
     * 应用头饰
     *
     * @param headgearId 头饰ID
     */
    private void applyHeadgear(int headgearId) {
        // An id of 0 means no headgear. An id that GoodsManager cannot find also leaves the avatar
        // unchanged.
        if (headgearId == 0) {
            return;
        }
        // Looks the goods up by id whatever its type, since the user's stored headgearId carries
        // no type.
        GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoodsByIdAnyType(headgearId);
        if (goodsItemBean == null) {
            return;
        }
        binding.ivUserPic.setDynamicHeadgear(goodsItemBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PackageGoodsMessage message) {
        binding.shopToolbar.setLuckEntryVisible(true);
        AppPrefs.getInstance().putBoolean("new_packagegood", true);
    }

    /**
     * Even on error the toolbar refreshes, using whatever counts it already has.
     */
    @Override
    public void showGoodsError(int code) {
        refreshEggBanner();
    }

    @Override
    public void showGoodsItems(List<GoodsNumInfoBean> goodsNumInfoBeanList) {
        // The counts are stored before the refresh so the toolbar reads the new values.
        app.config2.GoodsManager.getInstance().setGoodsList(goodsNumInfoBeanList);
        refreshEggBanner();
    }

    public class ShopPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * The order must match fragments: types 3, 6, 7, 4.
         */
        private final String[] titles = new String[]{
                AppUtils.getString3(R.string.pic_headgear),
                getString(R.string.chat_bubble),
                getString(R.string.nick_tag),
                AppUtils.getString3(R.string.room_door)
        };

        public ShopPagerAdapter(FragmentManager fm) {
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
