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

        /**
         * 展示背包商品列表
         */
        void showGoodsList(List<GoodsNumInfoBean> data);

        /**
         * Shows one stock number, while showStockList shows the full stock list.
         */
        void showGoodsStock(int count);

        /**
         * 标签页切换完成
         * @param index 当前选中标签页下标
         */
        void showSelectedTab(int index);

        /**
         * 展示用户金币余额
         * @param balance 余额
         */
        void showBalance(int balance);

        /**
         * 展示库存列表
         */
        void showStockList(List<GoodsNumInfoBean> data);
    }

    /**
     * Goods and stock queries return GoodsNumInfoBean lists; shop items return ShopInfoBean lists.
     */
    interface ShopGoodsPresenter {

        /**
         * 请求商品数量列表
         * @param searchText 搜索关键字
         */
        void loadGoodsNumList(int goodsId, int goodsType, int typeId, String searchText, ApiObserver<List<GoodsNumInfoBean>> observer);

        /**
         * id is passed through as given.
         */
        void loadShopItems(int id, ApiObserver<List<ShopInfoBean>> observer);

        /**
         * 请求商品购买状态
         */
        void loadShopStatus(int goodsType, ApiObserver<HashMap> observer);

        /**
         * Takes the same goodsId and goodsType pair as loadGoodsNumList, without the type id or
         * search text.
         */
        void loadGoodsStock(int goodsId, int goodsType, ApiObserver<List<GoodsNumInfoBean>> observer);
    }

    /**
     * Events raised by the shop goods screen.
     */
    interface ShopGoodsListener {

        /**
         * 点击商品
         */
        void onItemClick(int data);

        /**
         * 切换分页
         */
         void onTabSelect(int index);

        /**
         * 切换商品数量
         * @param stockCount 商品数量
         * @param goodsType 商品类型
         */
        void onQuantityChange(int goodsType, int stockCount);

        /**
         * 购买商品/使用商品
         * @param goodsId 商品 ID
         * @param count 数量
         * @param price 花费
         */
        void onPurchase(int goodsId, int count, int price, String status);

        /**
         * 购买商品
         */
        void onShopItemBuy(ShopInfoBean item, int count);
    }
}
