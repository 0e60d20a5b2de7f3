package app.lantaren.contract;

import com.lorvovex.voicefun.lantaren.bean.resp.AccuProfitRespBean;

import presenter3.BaseView;

import app.net.subscriber.ApiObserver;

/**
 * 利润合约接口
 *
 */
public interface ProfitContract {

    /**
     * 利润展示
     *
     */
    interface View2 extends BaseView {
        /**
         * 显示利润错误
         *
         * @param code 错误码
         */
        void showProfitError(int code);

        /**
         * 显示利润等级
         *
         * @param level 等级
         */
        void showProfitLevel(int level);

        /**
         * 显示利润空
         */
        void showProfitNull();

        /**
         * 隐藏利润空
         */
        void hideProfitNullView();

        /**
         * 显示累计利润
         *
         * @param bean 利润数据
         */
        void showAccuProfit(AccuProfitRespBean bean);

        /**
         * 显示利润加载
         */
        void showProfitLoading();

        /**
         * 隐藏利润加载
         */
        void hideProfitLoading();

        /**
         * 显示进度排行榜
         *
         * @param type 类别
         */
        void showProgressRank(int type);

        /**
         * 显示利润
         */
        void showProfit();

        /**
         * 显示收益
         *
         * @param size 大小
         */
        void showEarnings(int size);

        /**
         * 显示房间排名今天
         *
         * @param size 大小
         */
        void showRoomRankToday(int size);

        /**
         * code is the recharge failure code.
         */
        void showRechargeError(int code);

        /**
         * Counterpart of showRechargeError.
         */
        void showRechargeSuccess();

        /**
         * Takes no arguments.
         */
        void showActivityInfo();
    }

    /**
     * 利润模式
     *
     */
    interface Model {

        /**
         * 获取累计利润
         *
         * @param rankingType1 排名类型1
         * @param rankingType2 第二类排名
         * @param subscriber   订阅者回调
         */
        void getAccumulateProfit(int rankingType1, int rankingType2, ApiObserver<AccuProfitRespBean> subscriber);

        /**
         * The profit queries share three ranking type arguments.
         */
        void profitToday(int rankingType1, int rankingType2, int rankingType3, ApiObserver subscriber);

        /**
         * Weekly history, with the same three arguments as profitToday.
         */
        void profitHistoryWeek(int rankingType1, int rankingType2, int rankingType3, ApiObserver subscriber);

        /**
         * Monthly history, with the same three arguments as profitToday.
         */
        void profitHistoryMonth(int rankingType1, int rankingType2, int rankingType3, ApiObserver subscriber);

        /**
         * amount is a long and is passed with the three ranking types.
         */
        void rechargeProfitGiveaway(int rankingType1, int rankingType2, int rankingType3, long amount, ApiObserver subscriber);

        /**
         * Uses the same ranking types as the profit queries.
         */
        void getActivityInfo(int rankingType1, int rankingType2, int rankingType3, ApiObserver subscriber);

        /**
         * Item lookup with the same three ranking arguments.
         */
        void profitItem(int rankingType1, int rankingType2, int rankingType3, ApiObserver subscriber);

    }

    /**
     * 监听利润
     *
     */
    interface Listener {
        /**
         * Listener methods mirror the Model methods without the observer.
         */
        void profitToday(int rankingType1, int rankingType2, int rankingType3);

        /**
         * Mirrors Model.profitHistoryWeek.
         */
        void profitHistoryWeek(int rankingType1, int rankingType2, int rankingType3);

        /**
         * Mirrors Model.profitHistoryMonth.
         */
        void profitHistoryMonth(int rankingType1, int rankingType2, int rankingType3);

        /**
         * Mirrors Model.getActivityInfo.
         */
        void getActivityInfo(int rankingType1, int rankingType2, int rankingType3);

        /**
         * Mirrors Model.profitItem.
         */
        void profitItem(int rankingType1, int rankingType2, int rankingType3);

        /**
         * Takes two ranking types, like Model.getAccumulateProfit.
         */
        void getAccumulateProfit(int rankingType1, int rankingType2);

        /**
         * Mirrors Model.rechargeProfitGiveaway.
         */
        void rechargeProfitGiveaway(int rankingType1, int rankingType2, int rankingType3, long amount);
    }
}
