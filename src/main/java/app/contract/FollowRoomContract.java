package app.contract;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.main.bean.FollowRoomBean;
import presenter3.BaseView;

import java.util.List;

/**
 * 关注的房间
 */
public interface FollowRoomContract {
    /**
     * Model that loads followed rooms asynchronously through an ApiObserver.
     */
    interface FollowRoomModel {
        /**
         * 加载关注房间
         *
         * @param sub 订阅者
         */
        void loadFollowRooms(ApiObserver<List<FollowRoomBean>> sub);
    }

    /**
     * Presenter entry point that triggers loadFollowRooms.
     */
    interface FollowRoomPresenter {
        /**
         * 加载关注房间
         */
        void requestFollowRooms();

    }

    /**
     * View that shows the list, or the error code when it fails to load.
     */
    interface FollowRoomView extends BaseView {
        /**
         * 显示关注房间列表
         *
         * @param followRoomList 关注房间列表
         */
        void showFollowRooms(List<FollowRoomBean> followRoomList);

        /**
         * 加载关注房间失败
         *
         * @param code 错误码
         */
        void onFollowRoomsFailed(int code);
    }
}
