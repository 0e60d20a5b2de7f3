/*
 * Wraps each goods and lucky-draw endpoint in a static method that builds and starts one request.
 * Each method resolves the endpoint URL from a string key through ImageUrlUtils.getUrl and calls
 * the matching method on ApiClient's API. It passes the response through
 * ApiClient.ResponseTransformer, moves delivery to the scheduler from MainScheduler.get(), and
 * subscribes the caller's observer. No state is kept between calls, so the methods can be called
 * in any order. Results and errors reach the caller only through the ApiObserver it passes in.
 */
package app.api2;

import com.lorvovex.voicefun.shop.bean.RollResultBean;
import com.lorvovex.voicefun.shop.bean.ShopInfoBean;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;

import java.util.HashMap;
import java.util.List;

import app.net.subscriber.ApiObserver;

import app.scheduler.MainScheduler;

import app.net.ApiClient;
import image.ImageUrlUtils;

public class GoodsApi {
    /**
     * Decomposes goods_exchange_num units of one owned item, which is identified by user_goods_id
     * rather than a shop goods_id; the observer receives the List<GoodsNumInfoBean> from the
     * response.
     */
    public static void decomposeGoods(int user_goods_id, int goods_exchange_num, ApiObserver<List<GoodsNumInfoBean>> subscriber) {
        String url = ImageUrlUtils.getUrl("goods_decompose");
        ApiClient.getInstance().getApi()
                .decomposeGoods(url, user_goods_id, goods_exchange_num)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.get())
                .subscribe(subscriber);
    }

    /**
     * Batch form of decomposeGoods with its own endpoint key: all ids travel as one String, so
     * joining several ids into it is the caller's job, and no quantity is sent.
     */
    public static void decomposeGoodsBatch(String user_goods_ids, ApiObserver<List<GoodsNumInfoBean>> subscriber) {
        String url = ImageUrlUtils.getUrl("goods_decomposes");
        ApiClient.getInstance().getApi()
                .decomposeGoodsBatch(url, user_goods_ids)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.get())
                .subscribe(subscriber);
    }

    /**
     * Takes a shop goods_id, not a user_goods_id, yet delivers the same List<GoodsNumInfoBean>
     * type as the decompose calls, so one observer type can serve all three.
     */
    public static void exchangeGoods(int goods_id, int goods_num, ApiObserver<List<GoodsNumInfoBean>> subscriber) {
        String url = ImageUrlUtils.getUrl("goods_exchange");
        ApiClient.getInstance().getApi()
                .exchangeShopGoods(url, goods_id, goods_num)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.get())
                .subscribe(subscriber);
    }

    /**
     * getShopGoods delivers an untyped HashMap from getGoodsByType, while getShopGoodsByType
     * delivers typed ShopInfoBean items from getShopItems; both send only goods_type, so the
     * endpoint key decides which shape comes back.
     */
    public static void getShopGoods(int goods_type, ApiObserver<HashMap> subscriber) {
        String url = ImageUrlUtils.getUrl("goods_shop");
        ApiClient.getInstance().getApi()
                .getGoodsByType(url, goods_type)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.get())
                .subscribe(subscriber);
    }

    public static void getShopGoodsByType(int goods_type, ApiObserver<List<ShopInfoBean>> subscriber) {
        String url = ImageUrlUtils.getUrl("goods_shop_by_type");
        ApiClient.getInstance().getApi()
                .getShopItems(url, goods_type)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.get())
                .subscribe(subscriber);
    }

    /**
     * Passes the goods_types string, the decomposed int and the send flag unchanged to the
     * goods_types endpoint, and hands the untyped HashMap result to the observer.
     */
    public static void getGoodsTypes(String goods_types, int decomposed, boolean send, ApiObserver<HashMap> subscriber) {
        String url = ImageUrlUtils.getUrl("goods_types");
        ApiClient.getInstance().getApi()
                .getGoodsTypes(url, goods_types, decomposed, send)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.get())
                .subscribe(subscriber);
    }

    public static void getLuckBalanceGoods(int goods_type, ApiObserver<HashMap> subscriber) {
        String url = ImageUrlUtils.getUrl("luck_balance_goods");
        ApiClient.getInstance().getApi()
                .getGoodsMapByType(url, goods_type)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.get())
                .subscribe(subscriber);
    }

    public static void giveGoods(int goods_id, int goods_num, int goods_receive_user_id, String message_extern, ApiObserver<List<GoodsNumInfoBean>> subscriber) {
        String url = ImageUrlUtils.getUrl("goods_give");
        ApiClient.getInstance().getApi()
                .giveGoods(url, goods_id, goods_num, goods_receive_user_id, message_extern)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.get())
                .subscribe(subscriber);
    }

    /**
     * The result is typed Object, so the observer learns only whether the state change succeeded
     * or failed.
     */
    public static void setGoodsState(int user_goods_id, int user_goods_state, ApiObserver<Object> subscriber) {
        String url = ImageUrlUtils.getUrl("goods_state");
        ApiClient.getInstance().getApi()
                .setGoodsState(url, user_goods_id, user_goods_state)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.get())
                .subscribe(subscriber);
    }

    /**
     * Posts roll_num and free_num to the lucky-draw endpoint and delivers a single RollResultBean.
     */
    public static void drawLuck(int roll_num, int free_num, ApiObserver<RollResultBean> subscriber) {
        String url = ImageUrlUtils.getUrl("luck_balance_draw");
        ApiClient.getInstance().getApi()
                .rollLuckyDraw(url, roll_num, free_num)
                .compose(new ApiClient.ResponseTransformer<>())
                .observeOn(MainScheduler.get())
                .subscribe(subscriber);
    }
}
