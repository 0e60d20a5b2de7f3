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
        void onUnlockMicSuccess(int micId);

        void onUnlockMicFailed();

        void onLockMicSuccess(int micId);

        void onLockMicFailed();

        void onUnbanMicVoiceSuccess(int micId);

        void onUnbanMicVoiceFailed();

        void onBanMicVoiceSuccess(int micId);

        void onBanMicVoiceFailed();

        void onStartMicTimeSuccess(int micId);

        void onStartMicTimeFailed();

        void onClearMicProfitSuccess(int micId);

        void onClearMicProfitFailed();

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
        void unlockMic(int roomId, int roomType, int micId);

        void lockMic(int roomId, int roomType, int micId);

        void unbanMicVoice(int roomId, int roomType, int micId);

        void banMicVoice(int roomId, int roomType, int micId);
    }
}
