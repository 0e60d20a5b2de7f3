package app.lantaren.contract;

import com.lorvovex.voicefun.login.bean.UserInfo;

import presenter3.BaseView;

import app.net.subscriber.ApiObserver;

/**
 * 座位合约接口
 *
 */
public interface SeatContract {

    /**
     * View for opening and closing the room's public messages, and for a change of room type.
     */
    interface View2 extends BaseView {
        /**
         * 房间类型已变更
         *
         * @param roomId 房间id
         * @param roomType 新的房间类型
         */
        void showRoomTypeChanged(int roomId, int roomType);

        /**
         * 显示用户菜单
         *
         * @param user 用户信息
         * @param isShop 标志
         */
        void showSeatUser(UserInfo user, boolean isShop);

        /**
         * 公屏已关闭
         */
        void onMessagesClosed();

        /**
         * 公屏已打开
         */
        void onMessagesOpened();

        /**
         * 关闭公屏失败
         */
        void onCloseMessagesFailed();

        /**
         * 打开公屏失败
         */
        void onOpenMessagesFailed();
    }

    /**
     * The name the room slices implement.
     */
    interface View extends View2 {
    }

    /**
     * model  合约
     *
     */
    interface Model {
        /**
         * 开关公屏
         *
         * @param roomId 房间id
         * @param roomType 房间类型
         * @param isClose 是否关闭
         * @param subscriber 订阅者回调
         */
        void setMessagesClosed(int roomId, int roomType, boolean isClose, ApiObserver subscriber);
    }

    /**
     * isMessageClosed lets callers ask the message state before toggling it.
     */
    interface Listener {
        /**
         * 打开公屏
         */
        void openMessages();

        /**
         * 关闭公屏
         */
        void closeMessages();

        /**
         * 公屏是否关闭
         *
         * @return 返回公屏关闭状态
         */
        boolean isMessageClosed();
    }
}
