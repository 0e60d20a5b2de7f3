package app.shop.contract;

import com.lorvovex.voicefun.shop.bean.ShopInfoBean;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

import java.util.HashMap;
import java.util.List;

/**
 * 商店-商品 P/V 契约接口
 */
public interface ShopGoodsContract {

    /**
     * V 层抽象 - 商店商品视图
     */
    interface ShopGoodsView extends BaseView {
        /**
         * 展示商品列表
         */
        void showShopList(List<ShopInfoBean> items);

        /**
         * 展示购买结果
         * @param item 购买的商品
         * @param count 购买数量
         * @param allGoods 商品列表
         */
        void showPurchaseResult(ShopInfoBean item, int count, List<GoodsNumInfoBean> allGoods);

        void showGoodsGiven(List<GoodsNumInfoBean> data);

        /**
         * The error code of a shop list load, or -9 when the answer holds no list.
         */
        void showShopListError(int code);

        void showExchangeError(int code);

        void showGiveGoodsError(int code);

        void showGoodsExchanged(List<GoodsNumInfoBean> data);
    }

    /**
     * Give and exchange requests return GoodsNumInfoBean lists; shop items return ShopInfoBean lists.
     */
    interface ShopGoodsPresenter {

        void giveGoods(int goodsId, int goodsNum, int receiveUserId, String messageExtern, ApiObserver<List<GoodsNumInfoBean>> observer);

        void loadShopItems(int goodsType, ApiObserver<List<ShopInfoBean>> observer);

        void loadShopGoods(int goodsType, ApiObserver<HashMap> observer);

        void exchangeGoods(int goodsId, int goodsNum, ApiObserver<List<GoodsNumInfoBean>> observer);
    }

    /**
     * Events raised by the shop goods screen.
     */
    interface ShopGoodsListener {

        void loadShopGoods(int goodsType);

         void loadShopItems(int goodsType);

        /**
         * @param goodsId 商品 ID
         * @param goodsNum 数量
         */
        void exchangeGoods(int goodsId, int goodsNum);

        /**
         * 送好友
         * @param goodsId 商品 ID
         * @param goodsNum 数量
         */
        void giveGoods(int goodsId, int goodsNum, int receiveUserId, String messageExtern);

        /**
         * 购买商品
         */
        void onShopItemBuy(ShopInfoBean item, int count);
    }
}
