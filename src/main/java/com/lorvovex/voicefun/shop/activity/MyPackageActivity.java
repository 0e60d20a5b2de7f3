/*
 * Shows the user's owned decorations on three tabbed pages (headgear pendant, chat bubble, room
 * door plate) and lets the user wear, take off or break down the selected item. initData wires the
 * buttons and pages, draws the avatar, then asks GoodsOperationPresenter for the packages;
 * showPackages sorts the reply by goods type and hands each page its list. Each page reports the
 * item the user picks through a listener, which stores it in one of the selection fields and
 * redraws that slot's info block. accept reads those fields to call the presenter, and the
 * presenter's callbacks dismiss the shared loading dialog and update session, timers and pages.
 */
package com.lorvovex.voicefun.shop.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import presenter.GoodsOperationPresenter;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.gift.bean.PackageInfoBean;
import com.lorvovex.voicefun.login.bean.User;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;

import app.manager.EventTracker;
import app.manager.ExpiryTimerManager;
import app.manager.GoodsManager;

import event.UserInfoRefreshEvent;

import app.dialog3.LoadingDialog;
import app.ui.BaseFragment;
import app.session2.UserSession;
import app.shop.contract.GoodsContract;
import app.decompose.GoodsBuyDialog;
import app.decompose.TextConfirmDialog;
import app.binding.MyPackageBinding;
import app.shop.backpack.DoorPackageFragment;
import app.shop.backpack.GiftPackageFragment;
import app.shop.backpack.HeadgearPackageFragment;
import app.util2.AppPrefs;
import app.util2.AppUtils;
import app.util2.ImageUtils;
import app.util2.LogUtil;
import app.util2.TimeUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;


import io.reactivex.functions.Consumer;

import image.ImageUrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的形象
 */
public class MyPackageActivity extends BaseActivity<MyPackageBinding> implements Consumer<View>, GoodsContract.GoodsView {
    public final static int FIRST_TAB_TYPE = 1;
    public final static int SECOND_TAB_TYPE = 2;
    /**
     * Page 0, typed GiftPackageFragment. It receives goods type 3 items and reports picks that
     * feed headPackage.
     */
    private GiftPackageFragment headgearPanel;
    /**
     * Page 1, typed HeadgearPackageFragment. It receives goods type 6 items and reports picks that
     * feed bubblePackage.
     */
    private HeadgearPackageFragment bubblePanel;
    private DoorPackageFragment doorPanel;
    /**
     * Backs the pager: the index is the tab position, and getCount returns its length, so there
     * are three pages. initPanels fills it before the adapter is created.
     */
    private final BaseFragment[] panels = new BaseFragment[3];
    private PackagePagerAdapter pagerAdapter;
    /**
     * Created in initData right after initPanels and used by accept and by the dialog confirm
     * callbacks.
     */
    private GoodsOperationPresenter presenter;

    /**
     * Serves the fragments held in panels instead of building new ones, so the page shown at each
     * position is the same instance that the activity's panel fields call into.
     */
    public class PackagePagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
        /**
         * Indexed by position in the same order as panels: headgear pendant, chat bubble, room
         * door plate.
         */
        private final String[] pageTitles = {"头像挂件", "聊天气泡", "房间门牌"};

        public PackagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance, so asking for the same position again gives the same
            // fragment.
            return panels[position];
        }

        @Override
        public int getCount() {
            return panels.length;
        }

        @androidx.annotation.Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }

        /**
         * Returning null means the adapter supplies no saved page state to the pager, so
         * FragmentStatePagerAdapter's usual per-page state bundle is not produced.
         */
        @androidx.annotation.Nullable
        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    @Override
    public MyPackageBinding createBinding() {
        return MyPackageBinding.inflate(getLayoutInflater());
    }

    /**
     * Must run before showPackages, which calls each panel field. It registers this activity as
     * the click consumer for twelve buttons (wear, take off and break down for each of four
     * slots). It then builds the three pages, hooks each selection listener to store the pick and
     * redraw, and attaches the adapter and tabs.
     */
    public void initPanels() {
        ViewClicks.clicks(binding.headTvDecompose, this);
        ViewClicks.clicks(binding.headTvDressup, this);
        ViewClicks.clicks(binding.headTvUninstall, this);
        ViewClicks.clicks(binding.doorTvDecompose, this);
        ViewClicks.clicks(binding.doorTvDressup, this);
        ViewClicks.clicks(binding.doorTvUninstall, this);
        ViewClicks.clicks(binding.bubbleTvDecompose, this);
        ViewClicks.clicks(binding.bubbleTvDressup, this);
        ViewClicks.clicks(binding.bubbleTvUninstall, this);
        ViewClicks.clicks(binding.nikeTvDecompose, this);
        ViewClicks.clicks(binding.nikeTvDressup, this);
        ViewClicks.clicks(binding.nikeTvUninstall, this);
        /**
         * 头饰
         */
        headgearPanel = GiftPackageFragment.newInstance();
        // keepHeadgear is passed straight to refreshHeadgearView, so the page decides whether an
        // empty selection also strips the avatar's headgear.
        headgearPanel.setCallback(new GiftPackageFragment.OnGiftSelectedListener() {
            @Override
            public void onSelected(PackageInfoBean packageInfoBean, boolean keepHeadgear) {
                headPackage = packageInfoBean;
                refreshHeadgearView(keepHeadgear);
            }
        });
        // Position 0 here must match the first entry of pageTitles.
        panels[0] = headgearPanel;
        /**
         * 气泡
         */
        bubblePanel = HeadgearPackageFragment.newInstance();
        bubblePanel.setCallback(new HeadgearPackageFragment.OnHeadgearSelectedListener() {
            @Override
            public void onItemSelected(PackageInfoBean packageInfoBean) {
                bubblePackage = packageInfoBean;
                refreshBubbleView();
            }
        });
        panels[1] = bubblePanel;
        /**
         * 门牌
         */
        doorPanel = DoorPackageFragment.newInstance();
        doorPanel.setListener(new DoorPackageFragment.OnDoorSelectedListener() {
            @Override
            public void onItemSelected(PackageInfoBean doorbean) {
                doorPackage = doorbean;
                refreshDoorView();
            }
        });
        panels[2] = doorPanel;
        // The adapter gets the activity's support fragment manager, so the pages live in the
        // activity's fragment state.
        pagerAdapter = new PackagePagerAdapter(getSupportFragmentManager());
        // A limit of 3 keeps all three pages alive. This matters because showPackages and
        // showGoodsStateSet call into every panel directly, whether or not it is the page on screen.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(pagerAdapter);
        // The tab labels come from getPageTitle, so reordering panels also needs pageTitles
        // reordered.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void showSetGoodsStateError(int code) {
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void showDecomposeError(int code) {
        // The code is only logged. The loading dialog opened in the confirm callback is closed so
        // the screen does not stay blocked.
        LogUtil.log(code);
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void initData(@androidx.annotation.Nullable Bundle savedInstanceState) {
        setStatusBarStyle(0x68);
        initPanels();
        binding.toolbar.setBackgroundToolbar(R.color.c_f7f7f7);
        binding.toolbar.hideLine();

        // With no session user, the avatar, name and name decoration keep their layout defaults.
        User user = UserSession.getInstance().getUser();
        if (user != null) {
            binding.userPic.setPicUrl(user.getHeadPic(), user.newUser);
            // The headgear shown on the avatar is looked up by the user's stored headgearId
            // through the type 3 catalog.
            binding.userPic.setDynamicHeadgear(GoodsManager.getInstance().getGoodsType3(user.headgearId));
            binding.userName.setText(user.nickName);
            // 7 is the same goods type code that refreshNikeView looks up with getGoodsType7 for
            // this name decoration view.
            binding.nameGarnish.showGoodsById(user.nicknameLabelId, 7, 0);
        }
        // Closed again by showPackages on success or by showPackagesError on failure.
        LoadingDialog.getInstance(this).show();
        presenter = new GoodsOperationPresenter(this);
        // Requests the four goods type codes that showPackages later sorts on: 3, 4, 6 and 7.
        presenter.loadPackages("3,4,6,7", 0, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the "new_packagegood" flag every time this screen comes to the front.
        AppPrefs.getInstance().putBoolean("new_packagegood", false);
    }

    @Override
    public void showPackages(List<PackageInfoBean> packageInfoBeanList) {
        // The loading dialog from initData closes first, before the lists are built.
        LoadingDialog.getInstance(this).dismiss();
        ArrayList<PackageInfoBean> headgearList = new ArrayList<>(), bubbleList = new ArrayList<>(),
                doorList = new ArrayList<>(), nikeList = new ArrayList<>();
        // One pass puts each item into at most one list by its type: 3 goes to headgear, 6 to
        // bubble, 4 to door and 7 to nike. Items of any other type are dropped. For example, types
        // [3, 6, 3, 9] give the headgear page two items, the bubble page one, and the type 9 item
        // is skipped.
        for (PackageInfoBean packageInfoBean : packageInfoBeanList) {
            if (3 == packageInfoBean.getGoodsType()) {
                headgearList.add(packageInfoBean);
            }
            if (6 == packageInfoBean.getGoodsType()) {
                bubbleList.add(packageInfoBean);
            }
            if (4 == packageInfoBean.getGoodsType()) {
                doorList.add(packageInfoBean);
            }
            if (7 == packageInfoBean.getGoodsType()) {
                nikeList.add(packageInfoBean);
            }
        }
        headgearPanel.showPackages(headgearList);
        bubblePanel.showPackages(bubbleList);
        doorPanel.showPackages(doorList);
    }

    /**
     * The item currently selected in each slot, or null when none is picked. The page listeners
     * set these fields; accept and showGoodsStateSet read them. After a successful wear,
     * showGoodsStateSet sets the field back to null and reloads that page.
     */
    private PackageInfoBean headPackage, bubblePackage, doorPackage, nikePackage;

    /**
     * Redraws the door block from doorPackage. The shared expiry line is set first, so whichever
     * slot redraws last decides its text. A null selection hides the info block and all three
     * buttons.
     */
    private void refreshDoorView() {
        updateExpireText(doorPackage);
        if (doorPackage == null) {
            binding.doorInfo.setVisibility(View.GONE);
            binding.doorTvDressup.setVisibility(View.GONE);
            binding.doorTvUninstall.setVisibility(View.GONE);
            binding.doorTvDecompose.setVisibility(View.GONE);
        } else {
            binding.doorInfo.setVisibility(View.VISIBLE);
            ImageUtils.displayObjectDefaultPic(binding.doorIcon, ImageUrlUtils.getFullUrl(doorPackage.getGoodsIoc()));
            binding.doorIconName.setText(doorPackage.getGoodsName());
            GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoodsType4(doorPackage.getGoodsId());
            // The description is set only when the type 4 catalog knows the item. Otherwise the
            // text view keeps whatever it showed before.
            if (goodsItemBean != null) {
                binding.doorIconDescribe.setText(goodsItemBean.getGoodsDesc());
            }
            // Grades start at 0, so the star count is grade plus one: grade 0 shows one star and
            // grade 2 shows three.
            binding.doorStars.setStarCount(1 + doorPackage.getGoodsGrade());
            binding.doorIconNumber.setText(String.valueOf(doorPackage.getGoodsNum()));
            // State 1 means the item is being worn, so only take off is offered. Any other state
            // offers wear.
            if (doorPackage.getGoodsState() == 1) {
                binding.doorTvUninstall.setVisibility(View.VISIBLE);
                binding.doorTvDressup.setVisibility(View.GONE);
            } else {
                binding.doorTvUninstall.setVisibility(View.GONE);
                binding.doorTvDressup.setVisibility(View.VISIBLE);
            }
            // The break down button appears only when the item's decomposed flag is exactly 1.
            if (doorPackage.getDecomposed() == 1) {
                binding.doorTvDecompose.setVisibility(View.VISIBLE);
            } else {
                binding.doorTvDecompose.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same layout logic as refreshDoorView for the bubble block, with its description looked up in
     * the type 6 catalog.
     */
    private void refreshBubbleView() {
        updateExpireText(bubblePackage);
        if (bubblePackage == null) {
            binding.bubbleInfo.setVisibility(View.GONE);
            binding.bubbleTvDressup.setVisibility(View.GONE);
            binding.bubbleTvUninstall.setVisibility(View.GONE);
            binding.bubbleTvDecompose.setVisibility(View.GONE);
        } else {
            binding.bubbleInfo.setVisibility(View.VISIBLE);
            ImageUtils.displayObjectDefaultPic(binding.bubbleIcon, ImageUrlUtils.getFullUrl(bubblePackage.getGoodsIoc()));
            binding.bubbleIconName.setText(bubblePackage.getGoodsName());
            GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoodsType6(bubblePackage.getGoodsId());
            if (goodsItemBean != null) {
                binding.bubbleIconDescribe.setText("" + goodsItemBean.getGoodsDesc());
            }
            binding.bubbleStars.setStarCount(1 + bubblePackage.getGoodsGrade());
            binding.bubbleIconNumber.setText("" + bubblePackage.getGoodsNum());
            if (bubblePackage.getGoodsState() == 1) {
                binding.bubbleTvUninstall.setVisibility(View.VISIBLE);
                binding.bubbleTvDressup.setVisibility(View.GONE);
            } else {
                binding.bubbleTvUninstall.setVisibility(View.GONE);
                binding.bubbleTvDressup.setVisibility(View.VISIBLE);
            }
            if (bubblePackage.getDecomposed() == 1) {
                binding.bubbleTvDecompose.setVisibility(View.VISIBLE);
            } else {
                binding.bubbleTvDecompose.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Redraws the headgear block from headPackage. Unlike the other slots, a catalog hit also
     * changes the headgear drawn on the avatar at the top of the screen.
     */
    private void refreshHeadgearView(boolean keepHeadgear) {
        updateExpireText(headPackage);
        if (headPackage == null) {
            binding.headInfo.setVisibility(View.GONE);
            binding.headTvDressup.setVisibility(View.GONE);
            binding.headTvUninstall.setVisibility(View.GONE);
            binding.headTvDecompose.setVisibility(View.GONE);
            // When keepHeadgear is true, the avatar keeps whatever headgear it already shows.
            // showGoodsStateSet relies on this when it clears the view after taking headgear off.
            if (!keepHeadgear) {
                binding.userPic.setDynamicHeadgear(null);
            }
        } else {
            binding.headInfo.setVisibility(View.VISIBLE);
            // If the type 3 catalog has no entry, both the avatar headgear and the description are
            // left as they were.
            GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoodsType3(headPackage.getGoodsId());
            if (goodsItemBean != null) {
                binding.userPic.setDynamicHeadgear(goodsItemBean);
                binding.headIconDescribe.setText(goodsItemBean.getGoodsDesc());
            }
            ImageUtils.displayObjectDefaultPic(binding.headIcon, ImageUrlUtils.getFullUrl(headPackage.getGoodsIoc()));
            binding.headIconName.setText(headPackage.getGoodsName());
            binding.headIconNumber.setText(String.valueOf(headPackage.getGoodsNum()));
            binding.headStars.setStarCount(1 + headPackage.getGoodsGrade());
            if (headPackage.getGoodsState() == 1) {
                binding.headTvUninstall.setVisibility(View.VISIBLE);
                binding.headTvDressup.setVisibility(View.GONE);
            } else {
                binding.headTvUninstall.setVisibility(View.GONE);
                binding.headTvDressup.setVisibility(View.VISIBLE);
            }
            if (headPackage.getDecomposed() == 1) {
                binding.headTvDecompose.setVisibility(View.VISIBLE);
            } else {
                binding.headTvDecompose.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Redraws the nike block. A type 7 catalog hit also previews the item on the name decoration
     * view under the avatar.
     */
    private void refreshNikeView() {
        updateExpireText(nikePackage);
        if (nikePackage == null) {
            binding.nikeInfo.setVisibility(View.GONE);
            binding.nikeTvDressup.setVisibility(View.GONE);
            binding.nikeTvUninstall.setVisibility(View.GONE);
            binding.nikeTvDecompose.setVisibility(View.GONE);
        } else {
            binding.nikeInfo.setVisibility(View.VISIBLE);
            ImageUtils.displayObjectDefaultPic(binding.nikeIcon, ImageUrlUtils.getFullUrl(nikePackage.getGoodsIoc()));
            binding.nikeIconName.setText(nikePackage.getGoodsName());
            GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoodsType7(nikePackage.getGoodsId());
            if (goodsItemBean != null) {
                binding.nameGarnish.showGoods(goodsItemBean, 0);
                binding.nikeIconDescribe.setText(goodsItemBean.getGoodsDesc());
            }
            binding.nikeStars.setStarCount(1 + nikePackage.getGoodsGrade());
            binding.nikeIconNumber.setText(String.valueOf(nikePackage.getGoodsNum()));
            if (nikePackage.getGoodsState() == 1) {
                binding.nikeTvUninstall.setVisibility(View.VISIBLE);
                binding.nikeTvDressup.setVisibility(View.GONE);
            } else {
                binding.nikeTvUninstall.setVisibility(View.GONE);
                binding.nikeTvDressup.setVisibility(View.VISIBLE);
            }
            if (nikePackage.getDecomposed() == 1) {
                binding.nikeTvDecompose.setVisibility(View.VISIBLE);
            } else {
                binding.nikeTvDecompose.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Writes the single expiry line shared by all slots. A null item shows the title text "我的形象"
     * (my look) in the subtitle colour.
     */
    private void updateExpireText(PackageInfoBean packageInfoBean) {
        String text;
        if (packageInfoBean == null) {
            text = "我的形象";
            binding.time.setTextColor(AppUtils.getColor2(R.color.c_sub_title));
        } else {
            binding.time.setTextColor(AppUtils.getColor2(R.color.c_666666));
            // In state 2 (not worn) the item's own expire time is used, and 0 means it never
            // expires. For example, state 2 with expire time 0 shows "永久有效" (valid forever). Any
            // other value shows "佩戴%s后失效" (expires %s after wearing) with the formatted time
            // filled in.
            if (packageInfoBean.getGoodsState() == 2) {
                if (packageInfoBean.getExpireTime() == 0L) {//永不过期
                    text = "永久有效";
                } else {
                    String time = TimeUtils.formatExpireTime(packageInfoBean.getExpireTime());
                    text = String.format("佩戴%s后失效", time);
                }
            } else {
                // Worn items use the goods expire time instead. A formatted result containing "永久"
                // (permanent) is shown as valid forever rather than put into the template.
                String time = TimeUtils.formatExpireTime(packageInfoBean.getGoodsExpireTime());
                if (time.contains("永久")) {
                    text = "永久有效";
                } else {
                    text = String.format("佩戴%s后失效", time);
                }
            }
        }
        binding.time.setText(text);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.id_head_tv_decompose:
                if (headPackage != null) {//选中才判断
                    if (GoodsManager.getInstance().getGoodsType3(headPackage.getGoodsId()) == null) {
                        ToastUtil.showShortRes(R.string.resource_get_error_reset_app);
                        return;
                    }
                }
                // The dialog gets the selected item. Its confirm callback reads headPackage again
                // when the user confirms, so the type sent is that of the selection at confirm
                // time.
                GoodsBuyDialog.create(this).setPackageInfo(headPackage)
                        .setConfirmListener(new GoodsBuyDialog.ConfirmListener() {
                            @Override
                            public void onConfirm(int userPropId, int num) {
                                LoadingDialog.getInstance(MyPackageActivity.this).show();
                                // The user prop id and count come from the dialog. The loading
                                // dialog shown just before is closed by showGoodsDecomposed or
                                // showDecomposeError.
                                presenter.decomposeGoods(userPropId, num, headPackage.getGoodsType());
                            }
                        }).show();
                // The event is recorded when the dialog opens, whether or not the user confirms.
                EventTracker.getInstance().trackUmengEvent("package_decompose");
                break;
            case R.id.id_head_tv_dressup:
                // Wearing needs a selection. Without one, a toast asks the user to choose again
                // and nothing is sent.
                if (headPackage == null) {
                    ToastUtil.showShort("请重新选择");
                    return;
                }
                // The second argument is the target state: 1 wears the item and 2 takes it off.
                // showGoodsStateSet receives the same value back as goodsState.
                presenter.setGoodsState(headPackage.getUserGoodsId(), 1, headPackage.getGoodsType());
                LoadingDialog.getInstance(this).show();

                break;
            case R.id.id_head_tv_uninstall:
                presenter.setGoodsState(headPackage.getUserGoodsId(), 2, headPackage.getGoodsType());
                LoadingDialog.getInstance(this).show();
                EventTracker.getInstance().trackUmengEvent("package_uninstall");
                break;
            case R.id.id_door_tv_decompose:
                if (doorPackage != null) {//选中才判断
                    if (GoodsManager.getInstance().getGoodsType4(doorPackage.getGoodsId()) == null) {
                        ToastUtil.showShort("物品过期");
                        return;
                    }
                }
                // Same flow as the headgear break down, except a missing catalog entry shows the
                // toast "物品过期" (item expired).
                GoodsBuyDialog.create(this).setPackageInfo(doorPackage)
                        .setConfirmListener(new GoodsBuyDialog.ConfirmListener() {
                            @Override
                            public void onConfirm(int userPropId, int num) {
                                LoadingDialog.getInstance(MyPackageActivity.this).show();
                                presenter.decomposeGoods(userPropId, num, doorPackage.getGoodsType());
                            }
                        }).show();
                EventTracker.getInstance().trackUmengEvent("package_decompose");
                break;
            case R.id.id_door_tv_dressup:
                // Unlike the headgear wear case, the loading dialog is shown before the request
                // here.
                LoadingDialog.getInstance(this).show();
                presenter.setGoodsState(doorPackage.getUserGoodsId(), 1, doorPackage.getGoodsType());
                break;
            case R.id.id_door_tv_uninstall:
                presenter.setGoodsState(doorPackage.getUserGoodsId(), 2, doorPackage.getGoodsType());
                LoadingDialog.getInstance(this).show();
                EventTracker.getInstance().trackUmengEvent("package_uninstall");
                break;
            case R.id.id_bubble_tv_decompose:
                if (bubblePackage != null) {//选中才判断
                    if (GoodsManager.getInstance().getGoodsType6(bubblePackage.getGoodsId()) == null) {
                        ToastUtil.showShort("物品过期");
                        return;
                    }
                }
                // Same flow for the bubble slot. goodsType is read from bubblePackage when the
                // user confirms.
                GoodsBuyDialog.create(this).setPackageInfo(bubblePackage).setConfirmListener(new GoodsBuyDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(int userPropId, int num) {
                        LoadingDialog.getInstance(MyPackageActivity.this).show();
                        presenter.decomposeGoods(userPropId, num, bubblePackage.getGoodsType());
                    }
                }).show();
                EventTracker.getInstance().trackUmengEvent("package_decompose");
                break;
            case R.id.id_bubble_tv_dressup:
                LoadingDialog.getInstance(this).show();
                presenter.setGoodsState(bubblePackage.getUserGoodsId(), 1, bubblePackage.getGoodsType());
                break;
            case R.id.id_bubble_tv_uninstall:
                presenter.setGoodsState(bubblePackage.getUserGoodsId(), 2, bubblePackage.getGoodsType());
                LoadingDialog.getInstance(this).show();
                EventTracker.getInstance().trackUmengEvent("package_uninstall");
                break;
            case R.id.id_nike_tv_decompose:
                if (nikePackage != null) {//选中才判断
                    if (GoodsManager.getInstance().getGoodsType7(nikePackage.getGoodsId()) == null) {
                        ToastUtil.showShort("物品过期");
                        return;
                    }
                }
                // Same flow for the nike slot, with the catalog check done through getGoodsType7.
                GoodsBuyDialog.create(this).setPackageInfo(nikePackage).setConfirmListener(new GoodsBuyDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(int userPropId, int num) {
                        LoadingDialog.getInstance(MyPackageActivity.this).show();
                        presenter.decomposeGoods(userPropId, num, nikePackage.getGoodsType());
                    }
                }).show();
                EventTracker.getInstance().trackUmengEvent("package_decompose");
                break;
            case R.id.id_nike_tv_dressup:
                LoadingDialog.getInstance(this).show();
                presenter.setGoodsState(nikePackage.getUserGoodsId(), 1, nikePackage.getGoodsType());
                break;
            case R.id.id_nike_tv_uninstall:
                presenter.setGoodsState(nikePackage.getUserGoodsId(), 2, nikePackage.getGoodsType());
                LoadingDialog.getInstance(this).show();
                EventTracker.getInstance().trackUmengEvent("package_uninstall");
                break;
        }
    }

    @Override
    public void showPackagesError(int code) {
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void showGoodsDecomposed(List<GoodsNumInfoBean> list, int goodsType, int buyNum) {
        LoadingDialog.getInstance(this).dismiss();

        for (GoodsNumInfoBean goodsNumInfoBean : list) {
            if (goodsNumInfoBean.getGoodsType() == 106) {
                app.config2.GoodsManager.getInstance().setFragmentNum(goodsNumInfoBean.getGoodsNum());
                org.greenrobot.eventbus.EventBus.getDefault().post(new UserInfoRefreshEvent());
            }
        }

        // Only types 3, 4 and 6 pick a slot and notify its page, passing a null list. For any
        // other goodsType the method returns here without a dialog.
        PackageInfoBean packageInfoBean = null;
        if (3 == goodsType) {
            packageInfoBean = headPackage;
            headgearPanel.showGoodsDecomposed(null, goodsType, buyNum);
        } else if (4 == goodsType) {
            packageInfoBean = doorPackage;
            doorPanel.showGoodsDecomposed(null, goodsType, buyNum);

        } else if (6 == goodsType) {
            packageInfoBean = bubblePackage;
            bubblePanel.showGoodsDecomposed(null, goodsType, buyNum);
        }

        if (packageInfoBean == null) {
            return;
        }
        TextConfirmDialog confirmDialog = TextConfirmDialog.create(this);
        confirmDialog.setTitle(packageInfoBean.getGoodsName());
        // The dialog body is the break down count times the item's fragment count. For example,
        // breaking down 3 items worth 10 fragments each shows "30".
        confirmDialog.setContent("" + buyNum * packageInfoBean.getFragmentsNum());
        confirmDialog.show();
    }

    @Override
    public void showGoodsStateSet(int goodsType, int goodsState) {
        if (goodsState == 2) {//取消
            ToastUtil.showShort("取消装扮成功");
        } else {
            ToastUtil.showShort("佩戴成功");
        }
        if (3 == goodsType) {
            if (goodsState == 2) {//取消
                UserSession.getInstance().getUser().headgearId = 0;
                ExpiryTimerManager.getInstance().startHeadgearTimer(null);
            } else {
                // Uses the current selection's goods id, so the stored headgearId matches the item
                // just worn.
                UserSession.getInstance().getUser().headgearId = headPackage.getGoodsId();
                ExpiryTimerManager.getInstance().startHeadgearTimer(headPackage);
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(new UserInfoRefreshEvent());
            if (goodsState == 2) {//取消
                if (headPackage != null) {
                    headPackage.setGoodsState(2);
                    // headPackage is not null here, so refreshHeadgearView takes its non-null
                    // branch and may put the headgear back on the avatar. The lines after it run
                    // last and override the expiry text and avatar headgear it just set.
                    refreshHeadgearView(true);
                    LoadingDialog.getInstance(this).dismiss();
                    binding.time.setTextColor(AppUtils.getColor2(R.color.c_sub_title));
                    String text = "我的形象";
                    binding.time.setText(text);
                    binding.userPic.setDynamicHeadgear(null);
                }
            } else {
                // Clearing the selection before loadGoods means the block stays empty until the
                // page reports a new pick.
                headPackage = null;
                headgearPanel.loadGoods();
            }
        } else if (6 == goodsType) {
            if (goodsState == 2) {//取消
                UserSession.getInstance().getUser().chatBubbleId = 0;
                ExpiryTimerManager.getInstance().startChatBubbleTimer(null);
            } else {
                UserSession.getInstance().getUser().chatBubbleId = bubblePackage.getGoodsId();
                ExpiryTimerManager.getInstance().startChatBubbleTimer(bubblePackage);
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(new UserInfoRefreshEvent());
            if (goodsState == 2) {//取消
                if (bubblePackage != null) {
                    // Setting state 2 locally makes refreshBubbleView switch the buttons from take
                    // off to wear without a new request.
                    bubblePackage.setGoodsState(2);
                    refreshBubbleView();
                    LoadingDialog.getInstance(this).dismiss();
                }
            } else {
                bubblePackage = null;
                bubblePanel.requestPackageList();
            }
        } else if (4 == goodsType) {
            // Door items change only the local state and the page. The session user and expiry
            // timers are not updated.
            if (goodsState == 2) {//取消
                if (doorPackage != null) {
                    doorPackage.setGoodsState(2);
                    refreshDoorView();
                    LoadingDialog.getInstance(this).dismiss();
                }
            } else {
                doorPackage = null;
                doorPanel.requestPackageList();
            }
        }
    }
}
