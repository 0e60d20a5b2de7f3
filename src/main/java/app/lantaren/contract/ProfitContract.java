package app.lantaren.contract;

import com.lorvovex.voicefun.lantaren.bean.resp.AccuProfitRespBean;

import presenter3.BaseView;

import app.net.subscriber.ApiObserver;

/**
 * 麦位控制合约接口: lock and unlock a seat, close and open its voice, time it, and its profit.
 * Each action reports success with the seat id and failure without arguments.
 *
 */
public interface ProfitContract {

    /**
     * 麦位控制结果展示
     *
     */
    interface View2 extends BaseView {
        /**
         * Seat unlocked.
         */
        void showProfitCount(int micId);

        /**
         * Unlock failed.
         */
        void showProfitList();

        /**
         * Seat locked.
         */
        void showProfitLevel(int micId);

        /**
         * Lock failed.
         */
        void hideProfitList();

        /**
         * Seat voice opened.
         */
        void showProfitRank(int micId);

        /**
         * Opening the voice failed.
         */
        void showProfitDialog();

        /**
         * Seat voice closed.
         */
        void showProfitReward(int micId);

        /**
         * Closing the voice failed.
         */
        void showProfitLoading();

        /**
         * Seat timer started.
         */
        void showProfitDetail(int micId);

        /**
         * Starting the timer failed.
         */
        void hideProfitLoading();

        /**
         * Seat profit cleared.
         */
        void showProfitError(int micId);

        /**
         * Clearing the profit failed.
         */
        void hideProfitEmpty();

        /**
         * 显示累计利润
         *
         * @param bean 利润数据
         */
        void showProfit(AccuProfitRespBean bean);

        /**
         * No accumulated profit could be loaded.
         */
        void showProfitEmpty();
    }

    /**
     * The user card shows the same seat results.
     */
    interface View extends View2 {
    }

    /**
     * 麦位控制模式
     *
     */
    interface Model {

        void loadAccuProfit(int roomId, int roomType, ApiObserver<AccuProfitRespBean> subscriber);

        void unbanMicVoice(int roomId, int roomType, int micId, ApiObserver subscriber);

        void banMicVoice(int roomId, int roomType, int micId, ApiObserver subscriber);

        void startMicTime(int roomId, int roomType, int micId, long time, ApiObserver subscriber);

        void unlockMic(int roomId, int roomType, int micId, ApiObserver subscriber);

        void lockMic(int roomId, int roomType, int micId, ApiObserver subscriber);

        void clearMicProfit(int roomId, int roomType, int micId, ApiObserver subscriber);
    }

    /**
     * 麦位控制操作
     *
     */
    interface Listener {
        /**
         * Unlocks the seat.
         */
        void onProfitShown(int roomId, int roomType, int micId);

        /**
         * Locks the seat.
         */
        void onProfitHidden(int roomId, int roomType, int micId);

        /**
         * Opens the seat's voice.
         */
        void onProfitMonthChanged(int roomId, int roomType, int micId);

        /**
         * Closes the seat's voice.
         */
        void onProfitWeekChanged(int roomId, int roomType, int micId);
    }
}
