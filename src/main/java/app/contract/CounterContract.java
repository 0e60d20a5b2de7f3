package app.contract;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Counter contract made up of a model, a presenter and a view.
 */
public interface CounterContract {


    /**
     * Model层：负责数据的处理。
     */
    interface CounterModel {
        /**
         * 加载计数。
         *
         * @param countSub 监听计数。
         */
        void loadCounter(ApiObserver<Integer> countSub);
    }

    /**
     * Prestener层控制界面。
     *
     */
    interface CounterPresenter {
        /**
         * 请求计数。
         */
        void requestCounter();
    }

    /**
     * View层：负责界面展示跟随数据变化。
     *
     */
    interface CounterView extends BaseView {
        /**
         * 显示计数。
         *
         * @param count 计数。
         */
        void showCounter(int count);

        /**
         * 读取计数失败。
         *
         * @param code 错误码。
         */
        void onCounterFailed(int code);
    }
}
