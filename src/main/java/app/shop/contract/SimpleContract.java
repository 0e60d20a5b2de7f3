package app.shop.contract;

import presenter3.BaseView;

/**
 * 简单数值展示 P/V 契约接口
 */
public interface SimpleContract {

    /**
     * V 层抽象 - 简单数值视图
     */
    interface SimpleView extends BaseView {
        /**
         * 展示一个整数结果
         * @param value 展示的值
         */
        void showResult(int value);

        /**
         * The result arrives through showResult once loading ends.
         */
        void showLoading();
    }

    /**
     * Single callback with no arguments, fired when the work finishes.
     */
    interface SimpleCallback {
        void onFinish();
    }
}
