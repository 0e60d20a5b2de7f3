package app.shop.contract;

import com.lorvovex.voicefun.gift.bean.PackageInfoBean;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;

import app.net.subscriber.ApiObserver;
import presenter3.BaseModel;
import presenter3.BaseView;

import java.util.HashMap;
import java.util.List;

/**
 * 商品购买 P/V 契约接口
 */
public interface GoodsContract {

    /**
     * V 层抽象 - 商品购买视图
     */
    interface GoodsView extends BaseView {
        void showPackagesError(int code);

        void showSetGoodsStateError(int code);

        void showDecomposeError(int code);

        /**
         * 展示礼包列表
         */
        void showPackages(List<PackageInfoBean> packages);

        void showGoodsStateSet(int goodsType, int goodsState);

        /**
         * 展示列表
         */
        void showGoodsDecomposed(List<GoodsNumInfoBean> data, int goodsType, int count);
    }

    interface GoodsPresenter extends BaseModel {
        /**
         * @param count 数量
         */
        void decomposeGoods(int userGoodsId, int count, ApiObserver<List<GoodsNumInfoBean>> observer);
        /**
         * @param userGoodsIds comma-separated user goods ids
         */
        void decomposeGoodsBatch(String userGoodsIds, ApiObserver<List<GoodsNumInfoBean>> observer);
        /**
         * @param goodsTypes comma-separated goods types
         */
        void loadPackages(String goodsTypes, int decomposed, boolean send, ApiObserver<HashMap> observer);

        /**
         * Sets the state of an owned item (1 worn, 2 taken off); the observer's result type is Object.
         */
        void setGoodsState(int userGoodsId, int goodsState, ApiObserver<Object> observer);
    }

    /**
     * The decompose and state methods take the user goods id first and the goods type last.
     */
    interface GoodsObserver {
        void decomposeGoodsBatch(String userGoodsIds);

        void decomposeGoods(int userGoodsId, int count, int goodsType);
        void setGoodsState(int userGoodsId, int goodsState, int goodsType);

        void loadPackages(String goodsTypes, int decomposed, boolean send);
    }
}
