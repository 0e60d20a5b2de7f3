/*
 * Covers the lucky wheel and its rankings. Each presenter load has a model request with a typed
 * ApiObserver, and a pair of view callbacks, one for success and one for failure. Only a failed
 * draw reports a code, through onRequestFailed. The presenter's loadLuckTimes, loadTurntableData
 * and drawLuckGoods take no luck type or room. An implementation must therefore hold those itself
 * and supply them to getLuckTimes, getLuckTurntable and spinLuck.
 */
package app.lantaren.contract;

import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.userCenter.bean.LuckGoodsInfoBean;
import com.lorvovex.voicefun.lantaren.bean.resp.LuckGoodsTurntableDatas;
import com.lorvovex.voicefun.lantaren.bean.resp.RoomLuckRanksInfoBean;
import com.lorvovex.voicefun.lantaren.bean.resp.UserAndRoomLuckRanks;
import com.lorvovex.voicefun.lantaren.bean.resp.UserLuckGoodsInfoBean;
import com.lorvovex.voicefun.lantaren.bean.resp.UserLuckRanksInfoBean;
import com.lorvovex.voicefun.lantaren.bean.resp.UserLuckTimesInfoBean;

import app.net.subscriber.ApiObserver;

import presenter3.BaseView;

/**
 * 房间抽奖合约接口: the room's lucky wheel (prices, free draws, the wheel's goods, drawing) and its
 * user and room rankings.
 *
 */
public interface LuckContract {

    interface LuckView extends BaseView {
        void onUserLuckTimes(UserLuckTimesInfoBean times);

        void onLuckTimesFailed();

        /**
         * type is the ranking tab asked for.
         */
        void onRanksLoaded(UserAndRoomLuckRanks ranks, int type);

        void onRanksLoadFailed();

        void onRoomLuckRanks(RoomLuckRanksInfoBean ranks);

        void onRoomLuckRanksFailed();

        void onUserLuckRanks(UserLuckRanksInfoBean ranks);

        void onUserLuckRanksFailed();

        void onTurntableData(LuckGoodsTurntableDatas data);

        void onTurntableFailed();

        /**
         * The goods won by a draw.
         */
        void onUserLuckGoods(UserLuckGoodsInfoBean goods);

        /**
         * A draw failed.
         */
        void onRequestFailed(int code);

        void onLuckGoodsPage(PageBean<LuckGoodsInfoBean> page);

        void onUserLuckGoodsFailed();
    }

    /**
     * The ranking dialog.
     */
    interface View extends LuckView {
    }

    interface Model {
        /**
         * luckType is a String here, while getLuckTimes and getLuckTurntable take an int.
         */
        void getLuckGoods(String luckType, int index, int length, ApiObserver<PageBean<LuckGoodsInfoBean>> os);

        /**
         * times and num come straight from drawLuckGoods; roomId and roomType must be added by the
         * caller.
         */
        void spinLuck(int times, int num, int roomId, int roomType, ApiObserver<UserLuckGoodsInfoBean> os);

        void getLuckTimes(int luckType, ApiObserver<UserLuckTimesInfoBean> os);

        void getRoomLuckRanks(ApiObserver<RoomLuckRanksInfoBean> os);

        void getUserAndRoomLuckRanks(ApiObserver<UserAndRoomLuckRanks> os);

        void getUserLuckRanks(ApiObserver<UserLuckRanksInfoBean> os);

        void getLuckTurntable(int luckType, ApiObserver<LuckGoodsTurntableDatas> os);
    }

    interface LuckPresenterApi {
        void loadLuckTimes();

        void loadUserRanks(int type);

        void loadRoomRanks();

        void loadUserRanksInfo();

        void loadTurntableData();

        /**
         * Success arrives as onUserLuckGoods, failure as onRequestFailed with its code.
         */
        void drawLuckGoods(int times, int num);

        /**
         * index and length page through the goods; the page is delivered whole to onLuckGoodsPage.
         */
        void loadLuckGoodsPage(String luckType, int index, int length);
    }
}
