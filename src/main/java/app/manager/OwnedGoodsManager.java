/*
 * Holds the gift ids returned by getRankWeekGoodsList so containsGoods can test a gift id against
 * them.
 */
package app.manager;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import java.util.List;

import app.api2.RoomRequests;
import app.net.subscriber.ApiObserver;

/**
 * 拥有的礼物
 * 收到的周星仪礼物
 */
public class OwnedGoodsManager {
    private static final OwnedGoodsManager instance = new OwnedGoodsManager();
    /**
     * Null until a request succeeds, so containsGoods answers false before then; a failed request
     * keeps the previous list.
     */
    private List<Integer> goodsIds;

    private OwnedGoodsManager() {

    }

    public static OwnedGoodsManager getInstance() {
        return instance;
    }

    public boolean containsGoods(int goodsId) {
        if (goodsIds == null) {
            return false;
        }
        return goodsIds.contains(goodsId);
    }

    public void requestGoodsIds() {
        /*
         * 请求周星仪礼物Id
         * */
        RoomRequests.getRankWeekGoodsList(new ApiObserver<List<Integer>>() {
            @Override
            public void onSuccess(List<Integer> data) {
                // Each success replaces the whole list with the response.
                goodsIds = data;

            }

            @Override
            public void onApiError(ApiException e) {

            }
        });

    }
}
