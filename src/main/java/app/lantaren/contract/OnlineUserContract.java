package app.lantaren.contract;

import com.lorvovex.voicefun.login.bean.UserInfo;

import java.util.List;

import presenter3.BaseView;

/**
 * 在线用户合约接口
 *
 */
public interface OnlineUserContract {
    /**
     * 在线用户
     *
     */
    interface View2 extends BaseView {
        /**
         * 显示在线用户列表
         *
         * @param userList 在线用户列表
         */
        void showUsers(List<UserInfo> userList);

        /**
         * 移除离开的在线用户
         *
         * @param userId 用户id
         */
        void removeUser(int userId);

        /**
         * 显示在线用户
         *
         * @param info 用户信息
         */
        void showUser(UserInfo info);

    }

    /**
     * Returns the list synchronously, with no observer, unlike the network-backed models.
     */
    interface Model {
        /**
         * 获取在线列表
         *
         * @return 在线用户列表
         */
        List<UserInfo> getOnlineUsers();
    }

    interface Listener {
        /**
         * 在线用户
         *
         * @return 在线用户列表
         */
        List<UserInfo> getCachedUsers();
    }
}
