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
     * View for seat menus; index is the seat position and state its seat state.
     */
    interface View2 extends BaseView {
        /**
         * 显示座位菜单
         *
         * @param index 列表位置
         * @param state 状态
         */
        void showSeatState(int index, int state);

        /**
         * 显示用户菜单
         *
         * @param user 用户信息
         * @param isShop 标志
         */
        void showSeatUser(UserInfo user, boolean isShop);

        /**
         * 隐藏座位菜单
         */
        void hideSeatMenu();

        /**
         * 刷新座位
         */
        void refreshSeats();

        /**
         * 刷新麦位状态
         */
        void showSeatMenu();

        /**
         * 获取用户信息
         */
        void showSeatDialog();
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
         * 锁麦
         *
         * @param roomId 房间id
         * @param micIndex 麦位
         * @param lock 是否锁定
         * @param subscriber 订阅者回调
         */
        void setSeatLock(int roomId, int micIndex, boolean lock, ApiObserver subscriber);
    }

    /**
     * isSeatOpen lets callers ask the mic state before toggling it.
     */
    interface Listener {
        /**
         * 刷新麦克风
         */
        void onSeatChanged();

        /**
         * 静音
         */
        void onSeatReset();

        /**
         * 麦克风是否关闭
         *
         * @return 返回麦克风状态
         */
        boolean isSeatOpen();
    }
}
