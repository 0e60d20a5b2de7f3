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
         * 更新麦位展示状态失败
         *
         * @param code 错误码
         */
        void onUpdateMicFailed(int code);

        /**
         * 更新麦位展示状态成功
         *
         * @param micsInfo 已发送的各麦位展示状态
         */
        void onMicUpdated(String micsInfo);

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
         * 更新麦位展示状态
         *
         * @param roomId 房间id
         * @param micsInfo 各麦位的展示状态
         * @param subscriber 订阅者回调
         */
        void updateMic(int roomId, String micsInfo, ApiObserver<Object> subscriber);

        /**
         * 查找用户所在的麦位
         *
         * @param userId 用户id
         * @return 麦位id，不在麦上为0
         */
        int findMicIdByUser(int userId);
    }

    /**
     * 监听
     *
     */
    interface Listener {
        /**
         * 更新麦位展示状态
         *
         * @param roomId 房间id
         * @param micList 麦位列表
         */
        void updateMic(int roomId, SparseArray<MicInfo> micList);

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
