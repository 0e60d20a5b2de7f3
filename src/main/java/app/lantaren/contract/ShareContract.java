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
     * Update results report only success or an error code.
     */
    interface View2 extends BaseView {
        /**
         * 显示房间设置已更新
         */
        void showSettingsUpdated();

        /**
         * 显示更新房间设置错误
         *
         * @param code 错误码
         */
        void showUpdateSettingsError(int code);
    }

    /**
     * 分享model
     *
     */
    interface Model {
        /**
         * 更新房间设置
         *
         * @param tagId      标签id
         * @param params     设置项
         * @param subscriber 订阅者回调
         */
        void updateRoomSettings(String tagId, JSONObject params, ApiObserver subscriber);
    }

    /**
     * 监听  分享
     */
    interface Listener {
        /**
         * 更新房间设置
         *
         * @param tagId  标签id
         * @param params 设置项
         */
        void updateRoomSettings(String tagId, JSONObject params);


    }
}
