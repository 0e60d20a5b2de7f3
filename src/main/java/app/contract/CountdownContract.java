package app.contract;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * 倒计时契约类。
 */
public interface CountdownContract {
    /**
     * Model层：负责数据的处理。
     */
    interface CountdownModel {
        /**
         * 请求按房间标签匹配房间。
         *
         * @param roomTag   房间标签。
         * @param actionId  匹配请求的id（时间戳）。
         * @param dailySign 订阅者。
         */
        void requestRoomMatch(String roomTag, long actionId, ApiObserver dailySign);

        /**
         * 取消匹配。
         *
         * @param sub 订阅者。
         */
        void cancelRoomMatch(ApiObserver sub);
    }

    /**
     * Prestener层控制UI发生变化。
     */
    interface CountdownPresenter {
        /**
         * 取消匹配。
         */
        void cancelRoomMatch();

        /**
         * 开始匹配房间。
         *
         * @param roomTag  房间标签。
         * @param actionId 匹配请求的id（时间戳）。
         */
        void startRoomMatch(String roomTag, long actionId);
    }

    /**
     * View层：负责界面展示跟随数据变化。
     */
    interface CountdownView extends BaseView {
        /**
         * 匹配请求失败。
         *
         * @param code 错误码。
         */
        void onRoomMatchFailed(int code);

        /**
         * 匹配请求已发出。
         */
        void onRoomMatchRequested();

        /**
         * 重置倒计时。
         */
        void onCountdownReset();
    }
}
