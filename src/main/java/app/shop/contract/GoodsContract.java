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
        void showPrice(int price);

        void showStatus(int count);

        /**
         * 显示剩余数量
         */
        void showRemain(int remainDiff);

        /**
         * 展示礼包列表
         */
        void showPackages(List<PackageInfoBean> packages);

        void showGoodsCount(int type, int count);

        /**
         * 展示列表
         */
        void showGoodsNumList(List<GoodsNumInfoBean> data, int type, int page);
    }

    /**
     * goodsType is an int in listGoodsNum and useGoods but a String in queryGoodsNum and payGoods,
     * so callers convert between the two.
     */
    interface GoodsPresenter extends BaseModel {
        /**
         * @param goodsType 商品类型
         * @param page 当前页
         */
        void listGoodsNum(int goodsType, int page, ApiObserver<List<GoodsNumInfoBean>> observer);
        /**
         * 请求商品数量
         * @param goodsType 商品类型
         */
        void queryGoodsNum(String goodsType, ApiObserver<List<GoodsNumInfoBean>> observer);
        /**
         * 商品购买
         * @param goodsType 商品类型
         * @param goodsCount 数量
         */
        void payGoods(String goodsType, int goodsCount, boolean isPackage, ApiObserver<HashMap> observer);

        /**
         * Uses the given count of owned goods; the observer's result type is Object.
         */
        void useGoods(int goodsType, int goodsCount, ApiObserver<Object> observer);
    }

    /**
     * The count update methods carry the goods type, the new count and an id.
     */
    interface GoodsObserver {
        void showMessage(String message);

        void updatePackageCount(int type, int count, int id);
        void updateGoodsCount(int type, int count, int id);

        /**
         * packages tells whether the paid result belongs to a package purchase rather than a
         * single item.
         */
        void onPayResult(String data, int type, boolean packages);
    }
}
