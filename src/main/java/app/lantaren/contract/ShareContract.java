package app.lantaren.contract;

import org.json.JSONObject;

import presenter3.BaseView;

import app.net.subscriber.ApiObserver;

/**
 * 共享合约接口
 *
 */
public interface ShareContract {

    /**
     * Share results report only success or an error code.
     */
    interface View2 extends BaseView {
        /**
         * 显示共享成功
         */
        void showShareDialog();

        /**
         * 显示共享错误
         *
         * @param code 错误码
         */
        void showShareError(int code);
    }

    /**
     * 分享model
     *
     */
    interface Model {
        /**
         * 获取共享
         *
         * @param code       代码
         * @param params     参数
         * @param subscriber 订阅者回调
         */
        void sendShare(String code, JSONObject params, ApiObserver subscriber);
    }

    /**
     * 监听  分享
     */
    interface Listener {
        /**
         * 分享
         *
         * @param code   代码
         * @param params 参数
         */
        void onShareSent(String code, JSONObject params);


    }
}
