package app.contract;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.main.bean.OnlineNumBean;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;
import presenter3.BaseView;

/**
 * 语音房间契约类。
 */
public interface RoomInfoContract {
    /**
     * Model层：负责数据的处理。
     */
    interface RoomModel {
        /**
         * 获取房间信息
         *
         * @param sub 订阅者
         */
        void loadRoomInfo(ApiObserver<RoomInfo> sub);

        /**
         * 获取在线人数。
         *
         * @param sub 订阅者
         */
        void loadOnlineNum(ApiObserver<OnlineNumBean> sub);

        /**
         * 检查房间状态。
         *
         * @param sub 订阅者
         */
        void checkRoomStatus(ApiObserver<Object> sub);
    }


    /**
     * Prestener层控制UI发生变化。
     */
    interface RoomPresenter {

        /**
         * 获取房间信息。
         */
        void refreshRoom();

        /**
         * 获取在线人数。
         */
        void requestOnlineNum();

        /**
         * 检查房间状态。
         */
        void requestRoomStatus();
    }

    /**
     * View层：负责界面展示跟随数据变化。
     */
    interface RoomView extends BaseView {
        /**
         * 展示语音房间信息
         *
         * @param roomInfo 房间信息
         */
        void showRoomInfo(RoomInfo roomInfo);

        /**
         * 展示在线人数。
         *
         * @param onlineNum 在线人数。
         */
        void showOnlineNum(OnlineNumBean onlineNum);

        /**
         * 展示用户余额。
         *
         * @param gold 余额。
         */
        void showBalance(double gold);

        /**
         * 检查房间状态失败。
         *
         * @param code 错误码。
         */
        void onRoomStatusFailed(int code);

        /**
         * 获取房间信息失败。
         *
         * @param code 错误码。
         */
        void onRoomInfoFailed(int code);

        /**
         * 获取在线人数失败。
         *
         * @param code 错误码。
         */
        void onOnlineNumFailed(int code);
    }
}
