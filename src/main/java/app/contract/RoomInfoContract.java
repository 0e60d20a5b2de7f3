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
         * 进入语音房间。
         */
        void enterRoom();

        /**
         * 退出语音房间。
         */
        void leaveRoom();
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
         * 有用户进入房间时显示。
         *
         * @param count 用户数量。
         */
        void onUserJoined(int count);

        /**
         * 有用户离开房间时显示。
         *
         * @param count 用户数量。
         */
        void onUserLeft(int count);

        /**
         * 修改麦序数量时显示。
         *
         * @param count 麦序数量。
         */
        void onMicCountChanged(int count);
    }
}
