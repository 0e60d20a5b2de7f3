/*
 * A toolbar view for shop screens. It inflates its binding, routes clicks on the back, package,
 * gold and fragment areas to dialogs or new activities, and refreshes the fragment and gold counts
 * when a RefreshEvent arrives. Every constructor calls init, which builds the content only when
 * the context is a BaseActivity. Otherwise binding stays null, so the hide, show, refresh and set
 * methods rely on the view having been created inside a BaseActivity. The EventBus subscription is
 * tied to attach and detach, so events arrive only while the view is in a window.
 */
package com.lorvovex.voicefun.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.shop.activity.MyPackageActivity;
import com.lorvovex.voicefun.shop.activity.RollMachineActivity;
import com.lorvovex.voicefun.userCenter.activity.MyWalletActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ShopToolbarBinding;
import app.config2.GoodsManager;
import app.dialog3.ListDialog;
import app.manager.EventTracker;
import app.util2.AppUtils;
import app.util2.ViewClicks;

import event.RefreshEvent;

import java.util.ArrayList;
import java.util.List;

import view.ViewHolderFactory;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.functions.Consumer;

public class ShopToolBar extends FrameLayout implements Consumer<View>, ViewHolderFactory<ShopToolbarBinding> {

    /**
     * Null unless init found a BaseActivity context.
     */
    private ShopToolbarBinding binding;

    private BaseActivity activity;

    public ShopToolBar(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public ShopToolBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ShopToolBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Lets the anonymous listener in showRollMenu reach the activity field through
     * ShopToolBar.this.
     */
    public static BaseActivity getActivity(ShopToolBar shopToolBar) {
        return shopToolBar.activity;
    }

    /**
     * Builds a two-entry ListDialog whose ids, 1L and 2L, identify the choice in onItemSelected.
     * The header is added before show, so it appears when the dialog opens.
     */
    private void showRollMenu() {
        List<ListDialog.ListItem> items = new ArrayList<>();
        items.add(new ListDialog.ListItem(AppUtils.getString3(R.string.package_decompose), 1L));
        items.add(new ListDialog.ListItem(AppUtils.getString3(R.string.get_shop), 2L));
        ListDialog listDialog = new ListDialog(activity,
                AppUtils.getString3(R.string.cancel), items, new ListDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem item, int pos) {
                long id = item.id;
                // Id 1 records the same tracking event as the package button, then opens
                // MyPackageActivity. Id 2 opens RollMachineActivity. Any other id is ignored.
                if (id == 1L) {
                    EventTracker.getInstance().trackUmengEvent("shop_roll_egg_enter");
                    getActivity(ShopToolBar.this).pageHelper.startActivity(MyPackageActivity.class);
                } else if (id == 2L) {
                    getActivity(ShopToolBar.this).pageHelper.startActivity(RollMachineActivity.class);
                }
            }

            @Override
            public void onCancel() {
            }
        });
        listDialog.addHeader("装扮碎片，可以通过分解装扮获取");
        listDialog.show();
    }

    public void reset() {

    }

    /**
     * 构造时初始化
     */
    private void init(Context context, AttributeSet attrs) {
        // A null context or any context that is not a BaseActivity leaves activity null, and init
        // returns before inflating.
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
        if (activity == null) {
            return;
        }
        // attachToRoot is false in createViewHolder, so the root is added explicitly with addView.
        binding = createViewHolder(context, this);
        addView(binding.getRoot());
        // Each call registers this view as the Consumer, so accept receives the clicked view.
        // flTopBarRoll gets no click handling here.
        ViewClicks.clicks(binding.ivBack, this);
        ViewClicks.clicks(binding.llMyPackage, this);
        ViewClicks.clicks(binding.flTopBarGold, this);
        ViewClicks.clicks(binding.flTopBarFragment, this);

    }


    @Override
    public void accept(View v) throws Exception {
        // Dispatches on the clicked view's id. Only the four ids registered in init reach this
        // method.
        switch (v.getId()) {
            case R.id.fl_top_bar_fragment:
                showRollMenu();
                break;
            case R.id.iv_back:
                // Skips the back press once the activity is finishing, so repeated taps do not
                // call onBackPressed again.
                if (activity != null && !activity.isFinishing()) {
                    activity.onBackPressed();
                }
                break;
            case R.id.ll_my_package:
                EventTracker.getInstance().trackUmengEvent("shop_roll_egg_enter");
                activity.pageHelper.startActivity(MyPackageActivity.class);
                break;
            case R.id.fl_top_bar_gold:
                activity.pageHelper.startActivity(MyWalletActivity.class);
                break;
        }
    }

    // 隐藏碎片
    public void hideFirstView() {
        // GONE also removes the view's space from the layout. Nothing in this class makes it
        // visible again.
        binding.flTopBarFragment.setVisibility(GONE);
    }

    // 隐藏抽奖
    public void hideSecondView() {
        binding.llMyPackage.setVisibility(GONE);
    }

    public void hideThirdView() {
        binding.flTopBarRoll.setVisibility(GONE);
    }

    public void showThirdView() {
        binding.flTopBarRoll.setVisibility(VISIBLE);
    }

    /**
     * Despite the name, this writes the fragment count text from GoodsManager into
     * tvMyFragmentNum.
     */
    public void refreshNickname() {
        binding.tvMyFragmentNum.setText(GoodsManager.getInstance().getFragmentNumText());
    }

    public void refreshGold() {
        binding.tvMyGoldNum.setText(GoodsManager.getInstance().getGoldNumText());
    }

    /**
     * Shows or hides the red dot on the package entry.
     */
    public void setLuckEntryVisible(boolean isShow) {
        if (isShow) {
            binding.ivMyPackageRedPoint.setVisibility(VISIBLE);
        } else {
            binding.ivMyPackageRedPoint.setVisibility(GONE);
        }
    }

    public void setFreeNum(int freeNum) {
        // String.valueOf is needed because setText(int) would treat the number as a string
        // resource id.
        binding.tvRollNum.setText(String.valueOf(freeNum));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration here is paired with unregister in onDetachedFromWindow. This keeps one
        // registration per attach and stops the bus from holding the view after it leaves the
        // window.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        refreshNickname();
        refreshGold();
    }

    @Override
    public ShopToolbarBinding createViewHolder(Context context, ViewGroup parent) {
        return ShopToolbarBinding.inflate(LayoutInflater.from(context), parent, false);
    }

}
