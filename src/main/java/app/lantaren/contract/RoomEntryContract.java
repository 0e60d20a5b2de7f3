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
         * 创建房间成功
         *
         * @param info 房间信息
         * @param roomName 房间名称
         */
        void onRoomCreated(RoomInfo info, String roomName);

        /**
         * 创建房间失败
         *
         * @param code 错误码
         */
        void onCreateRoomFailed(int code);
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
         * 创建房间
         *
         * @param roomName 房间名称
         * @param mode 房间类型
         * @param tags 房间标签
         */
        void createRoom(String roomName, int mode, String tags);
    }
}
