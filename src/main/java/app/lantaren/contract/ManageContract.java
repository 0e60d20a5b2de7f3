package app.lantaren.contract;

import com.lorvovex.voicefun.login.bean.UserInfo;

import presenter3.BaseView;

import app.net.subscriber.ApiObserver;

/**
 * 管理合约接口
 *
 */
public interface ManageContract {
    /**
     * 管理权限动作
     *
     */
    interface View2 extends BaseView {
        /**
         * 清除管理员权限列表
         */
        void hideManagers();

        /**
         * 显示添加操作
         */
        void showManagers();

        /**
         * 显示管理限制错误
         *
         * @param code 错误码
         */
        void showManagerLimit(int code);

        /**
         * 显示管理列表选中用户
         *
         * @param info 用户对象
         */
        void showManagerUser(UserInfo info);

        /**
         * 显示管理删除
         *
         * @param code 状态码
         */
        void showManagerCount(int code);
    }

    /**
     *  设置管理员model
     *
     */
    interface Model {
        /**
         * 设置管理员
         *
         * @param roomId     房间id
         * @param userId     用户id
         * @param subscriber 订阅回调
         */
        void follow(int roomId, int userId, ApiObserver subscriber);

        /**
         * 删除管理员
         *
         * @param roomId     房间id
         * @param userId     用户id
         * @param subscriber 订阅回调
         */
        void unfollow(int roomId, int userId, ApiObserver subscriber);
    }

    /**
     * 监听管理员
     *
     */
    interface Listener {
        /**
         * 更新管理员
         *
         * @param roomId    房间id
         * @param userId    用户id
         */
        void onManagerAdded(int roomId, int userId);

        /**
         * 删除管理员
         *
         * @param roomId 房间id
         * @param userId 用户id
         */
        void onManagerRemoved(int roomId, int userId);
    }

    /**
     * The names the recently-browsed page uses.
     */
    interface ManageView extends View2 {
    }

    interface IManagePresenter extends Listener {
    }
}
