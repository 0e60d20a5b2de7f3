/*
 * A points shop screen. On init it asks a ShopGoodsPresenter to load items with loadShopItems(5),
 * and the presenter's showShopList callback fills the recycler, whose rows come from the nested
 * holder classes. A row's exchange button opens an ExchangeDialog; its onExchange sends the buy
 * request through the presenter and stores that dialog on the activity, and showPurchaseResult
 * later applies the new balances, shows a success dialog, closes the stored dialog and refreshes
 * the header and package data. A banner of static integral items autoplays between onResume and
 * onPause, and each image opens its own target link.
 */
package com.lorvovex.voicefun.shop.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import recycler.BaseRecyclerAdapter;
import androidx.annotation.Nullable;
import app.binding.IntegralItemBinding;
import app.binding.IntegralShopActivityBinding;
import org.greenrobot.eventbus.EventBus;
import app.config2.GoodsManager;
import app.config2.StaticResourceManager;
import app.shop.contract.ShopGoodsContract;
import app.decompose.ExchangeDialog;
import app.dialog3.ActionDialog;
import app.event.GiftPackageReadEvent;
import app.manager.MyPackageManager;
import presenter.ShopGoodsPresenter;
import io.reactivex.functions.Consumer;
import image.ImageUrlUtils;
import app.util2.AppUtils;
import app.util2.ImageUtils;
import app.util2.LogUtil;
import app.util2.RoomNavigator;
import app.util2.ShapeBuilder;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.common.bean.IntegralBannerItemBean;
import com.lorvovex.voicefun.common.views.NiceImageView;
import com.lorvovex.voicefun.shop.bean.ShopInfoBean;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.List;

/**
 * The activity is both the click Consumer for the back button and the ShopGoodsView that the
 * presenter reports to.
 */
public class IntegralShopActivity extends BaseActivity<IntegralShopActivityBinding> implements Consumer<View>, ShopGoodsContract.ShopGoodsView {
    /**
     * Set only through setExchangeDialog from a row's onExchange, and dismissed in
     * showPurchaseResult.
     */
    private ExchangeDialog exchangeDialog;
    /**
     * Created in initData; row click handlers reach it through the static getPresenter.
     */
    private ShopGoodsPresenter presenter;

    public IntegralShopActivity() {
    }

    @Override
    public IntegralShopActivityBinding createBinding() {
        return IntegralShopActivityBinding.inflate(this.getLayoutInflater());
    }

    /**
     * Runs on init and again after each purchase, so tvIntegral re-reads GoodsManager's current
     * integral text; each run also registers the back click again.
     */
    public void initTitleBar() {
        ViewClicks.clicks(this.binding.toolBarBack, this);
        ShapeBuilder.create().radius(12.0F).solidColor(R.color.c_33ffffff).into(this.binding.llMyIntegral);
        this.binding.toolBarTitle.setText("幸运小屋");
        this.binding.toolBarBg.setBackgroundColor(AppUtils.getColor2(R.color.c_transparent));
        this.binding.toolBarBack.setImageResource(R.mipmap.ic_back_white);
        this.binding.toolBarTitle.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
        this.binding.toolBarLine.setVisibility(View.GONE);
        this.binding.tvIntegral.setText(GoodsManager.getInstance().getIntegralNumText());
    }

    /**
     * Called from onResume so the banner only autoplays while the screen is in front.
     */
    public void startBanner() {
        LogUtil.log("启动首页Banner");
        this.binding.banner.startAutoPlay();
    }

    /**
     * Called from onPause, the counterpart of startBanner.
     */
    public void stopBanner() {
        LogUtil.log("停止首页Banner");
        this.binding.banner.stopAutoPlay();
    }

    @Override
    public void showShopList(List<ShopInfoBean> resultList) {
        // Hands the whole result list to the recycler, replacing the rows it showed before.
        this.binding.recyclerView.setNewDate(resultList);
    }

    @Override
    public void showGoodsGiven(List<GoodsNumInfoBean> goodsNumInfoBeans) {
    }

    @Override
    public void showPurchaseResult(ShopInfoBean data, int goodsNum, List<GoodsNumInfoBean> goodsNumInfoBeans) {
        // Balances are applied first, so the initTitleBar calls that follow show the integral
        // after the purchase.
        AppUtils.applyGoodsBalances(goodsNumInfoBeans);
        this.showExchangeSuccessDialog(data, goodsNum);
        // Relies on the dialog stored in onExchange; if a purchase result arrives without a prior
        // exchange from this screen, exchangeDialog is still null here.
        this.exchangeDialog.dismiss();
        this.initTitleBar();
        // Reloads the package contents with false and posts a GiftPackageReadEvent with true, so
        // other listeners learn the package changed.
        MyPackageManager.getInstance().loadPackages(false);
        EventBus.getDefault().post(new GiftPackageReadEvent(true));
    }

    private void showExchangeSuccessDialog(ShopInfoBean data, int calculationNumber) {
        ActionDialog dialog = new ActionDialog(this);
        dialog.setTitleText("兑换成功");
        // Builds the message from name and count, e.g. goods name "Hat" and count 3 give
        // "Hatx3已经放入背包".
        dialog.setMessageText(data.getGoodsName() + "x" + calculationNumber + "已经放入背包");
        dialog.setConfirmListener(new ActionDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ActionDialog dialog) {
                // The confirm button only closes this success dialog; nothing else happens on
                // confirm.
                dialog.dismiss();
            }
        });
        dialog.show();
        this.initTitleBar();
    }

    @Override
    public void showShopListError(int code) {

    }

    @Override
    public void showGoodsExchanged(List<GoodsNumInfoBean> goodsNumInfoBeans) {
    }

    @Override
    public void showGiveGoodsError(int code) {
    }

    @Override
    public void showExchangeError(int code) {
        ToastUtil.showShortRes(R.string.text_room_op_error);
    }

    @Override
    public boolean isRoomFloatingEnabled() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        this.presenter = new ShopGoodsPresenter(this);
        // The request runs before the recycler's holder factory is set below; rows only appear
        // once showShopList is called back.
        this.presenter.loadShopItems(5);
        this.initTitleBar();
        // Every viewType gets a new ShopItemHolder whose createHolder inflates an
        // IntegralItemBinding, so all rows share one layout.
        this.binding.recyclerView.setHolderFactory(new BaseRecyclerAdapter.ViewHolderFactory() {
            @Override
            public BaseRecyclerAdapter.BaseViewHolder createViewHolder(int viewType, ViewGroup parent) {
                return new ShopItemHolder(parent).createHolder();
            }
        });
        this.binding.banner.setImageLoader(new ImageLoaderInterface() {
            @Override
            public View createImageView(Context context) {
                // Each banner page is a NiceImageView with rounded corners.
                NiceImageView view = new NiceImageView(context);
                view.setCornerRadius(16);
                return view;
            }

            @Override
            public void displayImage(Context context, Object path, View imageView) {
                ImageView bannerImage = (ImageView) imageView;
                // The cast holds because the only images given to the banner are the
                // IntegralBannerItemBean list set below.
                final IntegralBannerItemBean bannerItem = (IntegralBannerItemBean) path;
                ImageUtils.displayObjectDefaultPic(bannerImage, ImageUrlUtils.getFullUrl(bannerItem.pic));
                // The click is registered each time a page is displayed, capturing that item's
                // targetUrl.
                ViewClicks.clicks(imageView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        RoomNavigator.handleDeepLink(IntegralShopActivity.this, bannerItem.targetUrl);
                    }
                });
            }
        });
        this.binding.banner.setIndicatorGravity(6);
        List<IntegralBannerItemBean> list = StaticResourceManager.getInstance().getIntegralBannerItems();
        // A null or empty list hides the banner, and start is only called when there are items to
        // show.
        if (list != null && list.size() > 0) {
            this.binding.banner.setVisibility(View.VISIBLE);
            this.binding.banner.setImages(list);
            this.binding.banner.start();
        } else {
            this.binding.banner.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        this.stopBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.startBanner();
    }

    @Override
    public void accept(View view) throws Exception {
        // Only the back button is registered with this consumer, so any other id is ignored.
        if (view.getId() == R.id.toolBarBack) {
            this.finish();
        }
    }

    /**
     * Outer holder that only supplies inflater and parent; it is an inner class so its rows can
     * reach the activity through IntegralShopActivity.this.
     */
    public class ShopItemHolder extends BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder {
        public ShopItemHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseRecyclerAdapter.BaseViewHolder createHolder() {
            return new ShopItemViewHolder(IntegralItemBinding.inflate(this.inflater, this.parent, false));
        }

        public class ShopItemViewHolder extends BaseRecyclerAdapter.BaseViewHolder<ShopInfoBean, IntegralItemBinding> {
            public ShopItemViewHolder(IntegralItemBinding viewBinding) {
                super(viewBinding);
            }

            @Override
            public void bind(final ShopInfoBean shopInfo, final int position) {
                this.viewBinding.tag.setVisibility(View.VISIBLE);
                // Tag icon depends on the goods listing state; state 0 shows no tag
                switch (shopInfo.getGoodsUpState()) {
                    case 0:
                        this.viewBinding.tag.setVisibility(View.GONE);
                        break;
                    case 1:
                        ImageUtils.displayObjectSimple(this.viewBinding.tag, R.mipmap.icon_new_up_jia);
                        break;
                    case 2:
                        ImageUtils.displayObjectSimple(this.viewBinding.tag, R.mipmap.icon_estimate_down_jia);
                        break;
                }
                ImageUtils.displayObjectDefaultPic(this.viewBinding.headgearIcon, ImageUrlUtils.getFullUrl(shopInfo.getGoodsPic()));
                this.viewBinding.headgearName.setText(shopInfo.getGoodsName());
                // Concatenation with an empty string turns the count into text, e.g. 50 becomes
                // "50".
                this.viewBinding.fragmentNum.setText("" + shopInfo.getConsumeGoodsNum());
                // The listener is registered again on each bind, so it always captures the
                // ShopInfoBean of the row now shown.
                ViewClicks.clicks(this.viewBinding.exchangeText, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        ExchangeDialog.showDialog(shopInfo, new ExchangeDialog.ExchangeListener() {
                            @Override
                            public void onExchange(ExchangeDialog dialog, ShopInfoBean data, int calculationNumber) {
                                // The chosen quantity from the dialog is passed to the presenter
                                // unchanged; the result comes back through showPurchaseResult or
                                // showExchangeError.
                                IntegralShopActivity.getPresenter(IntegralShopActivity.this).onShopItemBuy(data, calculationNumber);
                                // Stores the dialog only after the purchase request is sent;
                                // showPurchaseResult dismisses exchangeDialog, so it must be set
                                // before a result can arrive or that call has no dialog to close.
                                IntegralShopActivity.setExchangeDialog(IntegralShopActivity.this, dialog);
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Static accessor so the nested row classes can reach the presenter field.
     */
    public static ShopGoodsPresenter getPresenter(IntegralShopActivity activity) {
        return activity.presenter;
    }

    /**
     * Assigns the field and returns the same dialog.
     */
    public static ExchangeDialog setExchangeDialog(IntegralShopActivity activity, ExchangeDialog dialog) {
        return activity.exchangeDialog = dialog;
    }
}
