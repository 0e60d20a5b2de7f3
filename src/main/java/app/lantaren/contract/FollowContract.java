package app.lantaren.contract;

import com.lorvovex.voicefun.login.bean.UserInfo;

import presenter3.BaseModel;
import presenter3.BaseView;

import app.net.subscriber.ApiObserver;

/**
 * 关注合约接口
 *
 */
public interface FollowContract {

    /**
     * Add and remove errors report through separate callbacks.
     */
    interface View2 extends BaseView {
        /**
         * 显示已添加的管理员
         *
         * @param userInfo 用户信息
         */
        void showAdminAdded(UserInfo userInfo);

        void showAddAdminError(int code);

        void showRemoveAdminError(int code);

        /**
         * position is the one passed to removeAdmin.
         */
        void showAdminRemoved(int position);
    }

    /**
     * Both calls carry the room id plus the target user.
     */
    interface Model extends BaseModel {
        /**
         * 删除管理员
         *
         * @param roomId     房间id
         * @param roomType   房间类型
         * @param user       用户信息
         * @param subscriber 订阅者回调
         */
        void removeAdmin(int roomId, int roomType, UserInfo user, ApiObserver subscriber);

        /**
         * 添加管理员
         *
         * @param roomId     房间id
         * @param roomType   房间类型
         * @param user       用户信息
         * @param subscriber 订阅者回调
         */
        void addAdmin(int roomId, int roomType, UserInfo user, ApiObserver subscriber);
    }

    /**
     * 监听
     */
    interface Listener {
        /**
         * position is handed back to showAdminRemoved.
         */
        void removeAdmin(int roomId, int roomType, UserInfo user, int position);

        void addAdmin(int roomId, int roomType, UserInfo user);
    }
}
