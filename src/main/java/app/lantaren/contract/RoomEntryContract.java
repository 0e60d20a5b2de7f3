package app.lantaren.contract;

import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import presenter3.BaseView;

import app.net.subscriber.ApiObserver;

/**
 * 房间入口合约接口
 *
 */
public interface RoomEntryContract {

    /**
     * 房间数据展示
     *
     */
    interface View2 extends BaseView {
        /**
         * 显示房间信息
         *
         * @param info 房间信息
         * @param token 房间密码
         */
        void showRoomInfo(RoomInfo info, String token);

        /**
         * 显示麦位数量
         *
         * @param micCount 麦位数量
         */
        void showMicCount(int micCount);
    }

    /**
     * 创建房间model
     *
     */
    interface Model {
        /**
         * 创建房间
         *
         * @param roomName 房间名称
         * @param mode 房间类型
         * @param tags 房间标签
         * @param subscriber 订阅者回调
         */
        void createRoom(String roomName, int mode, String tags, ApiObserver<Object> subscriber);
    }

    /**
     * 监听状态
     *
     */
    interface Listener {
        /**
         * 进入房间
         *
         * @param roomId 房间id
         * @param roomType 房间类型
         * @param roomPwd 房间密码
         */
        void onRoomEntered(String roomId, int roomType, String roomPwd);
    }
}
