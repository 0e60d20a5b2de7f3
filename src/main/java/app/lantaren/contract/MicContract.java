package app.lantaren.contract;

import android.util.SparseArray;

import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.lantaren.bean.MicInfo;

import presenter3.BaseView;

import app.net.subscriber.ApiObserver;

/**
 * 麦位合约接口
 *
 */
public interface MicContract {

    /**
     * View side for mic seats; index is the seat position.
     */
    interface View2 extends BaseView {
        /**
         * 静音
         *
         * @param index 静音位置
         */
        void onMicMuted(int index);

        /**
         * 显示提示文字
         *
         * @param message 提示文字
         */
        void showMessage(String message);

        /**
         * 显示礼物
         * @param index 礼物位置
         * @param info 礼物信息
         * @param giftNum 礼物数量
         */
        void showGift(int index, GoodsItemBean info, int giftNum);
    }

    /**
     * model
     *
     */
    interface Model {
        /**
         * 更新内容
         *
         * @param index 更新位置
         * @param content 更新内容
         * @param subscriber 订阅者回调
         */
        void updateMic(int index, String content, ApiObserver<Object> subscriber);

        /**
         * 获取内容
         *
         * @param position 内容位置
         * @return 返回内容
         */
        int getMicState(int position);
    }

    /**
     * 监听
     *
     */
    interface Listener {
        /**
         * 麦位更新
         *
         * @param index 位置
         * @param micList 麦位列表
         */
        void onMicsUpdated(int index, SparseArray<MicInfo> micList);

        /**
         * 销毁
         */
        void onDestroy();
    }

    /**
     * The room menu: every admin action reports through onErrorCode or onOperationSuccess.
     */
    interface MicView extends BaseView {
        void onErrorCode(int code);

        void onOperationSuccess();
    }

    /**
     * Admin actions on the mic seats of a room.
     */
    interface MicPresenter {
        void resetMicName(int roomId);

        void resetMicBackground(int roomId);

        void banMic(int roomId, long banTime);

        void sendRoomWarning(int roomId, int messageType);
    }
}
