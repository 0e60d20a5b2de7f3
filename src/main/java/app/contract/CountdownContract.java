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
         * 保存倒计时数据。
         *
         * @param key       键。
         * @param time      时间戳。
         * @param dailySign 订阅者。
         */
        void loadCountdown(String key, long time, ApiObserver dailySign);

        /**
         * 读取倒计时数据响应。
         *
         * @param sub 订阅者。
         */
        void loadCountdownList(ApiObserver sub);
    }

    /**
     * Prestener层控制UI发生变化。
     */
    interface CountdownPresenter {
        /**
         * 启动倒计时系统。
         */
        void startCountdown();

        /**
         * 保存倒计时数据。
         *
         * @param key  键。
         * @param time 时间戳。
         */
        void saveCountdown(String key, long time);
    }

    /**
     * View层：负责界面展示跟随数据变化。
     */
    interface CountdownView extends BaseView {
        /**
         * 展示剩余的时间。
         *
         * @param time 时间。
         */
        void onCountdownTick(int time);

        /**
         * 倒计时完成。
         */
        void onCountdownFinished();

        /**
         * 重置倒计时。
         */
        void onCountdownReset();
    }
}
