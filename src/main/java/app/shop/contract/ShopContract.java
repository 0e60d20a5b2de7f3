package app.shop.contract;

import com.lorvovex.voicefun.shop.bean.ShopInfoBean;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

import java.util.HashMap;
import java.util.List;

/**
 * 商店 P/V 契约接口
 */
public interface ShopContract {

    /**
     * V 层抽象 - 商店视图
     */
    interface ShopView extends BaseView {
        /**
         * 展示商店列表
         */
        void showShopItems(List<ShopInfoBean> items);

        /**
         * The error code of the load, or -9 when it holds no usable prize list.
         */
        void showShopItemsError(int code);
    }

    /**
     * The config result arrives as a raw HashMap, so callers read its keys without type checking.
     */
    interface ShopPresenter {

        /**
         * 加载商店配置
         */
        void loadShopConfig(int type, ApiObserver<HashMap> observer);
    }

    /**
     * goodsType selects the prize list to load.
     */
    interface ShopListener {
        void loadPrizes(int goodsType);
    }
}
