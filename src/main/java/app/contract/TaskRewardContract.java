package app.contract;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.main.bean.RoomListRespBean;
import com.lorvovex.voicefun.main.bean.TaskRewardGoodsBean;
import com.lorvovex.voicefun.main.bean.UserTaskInfoBean;
import presenter3.BaseView;

import java.util.List;

/**
 * 任务奖励契约类。
 */
public interface TaskRewardContract {
    /**
     * Model层：负责数据的处理。
     */
    interface TaskRewardModel {
        /**
         * 领取任务奖励物品。
         *
         * @param json             参数。
         * @param getImgSubscriber 被观察者监听。
         */
        void claimRewardGoods(String json, ApiObserver<List<TaskRewardGoodsBean>> getImgSubscriber);

        /**
         * 从网络中获取任务奖励物品数据。
         *
         * @param json             参数。
         * @param getImgSubscriber 被观察者监听。
         */
        void loadTaskGoods(String json, ApiObserver<List<TaskRewardGoodsBean>> getImgSubscriber);

        /**
         * 网络获取房间列表。
         *
         * @param tabIndex         第几个标签下的房间。
         * @param isRefresh        是否刷新。
         * @param json             参数。
         * @param tab              参数。
         * @param page             页数。
         * @param loadRoomListSub  被观察者监听。
         */
        void loadRoomList(int tabIndex, boolean isRefresh, String json, int tab, int page, ApiObserver<RoomListRespBean> loadRoomListSub);

        /**
         * 网络获取用户任务。
         *
         * @param sub       被观察者监听。
         */
        void loadUserTasks( ApiObserver<List<UserTaskInfoBean>> sub);
    }

    /**
     * View层：负责界面展示跟随数据变化。
     */
    interface TaskRewardView extends BaseView {
        /**
         * 展示房间列表。
         *
         * @param loadRoomListSub  网络请求到的房间列表数据。
         * @param isRefresh        是否刷新。
         */
        void showRoomList(RoomListRespBean loadRoomListSub, boolean isRefresh);

        /**
         * 房间列表加载失败。
         *
         * @param code 错误码。
         */
        void onRoomListFailed(int code);
    }

    /**
     * Prestener层控制UI发生变化。
     */
    interface TaskRewardPresenter {
        /**
         * 获取任务的数据。
         */
        void requestTasks();

        /**
         * 获取任务的奖励物品。
         *
         * @param userTaskInfoBean 任务信息。
         */
        void requestTaskGoods(UserTaskInfoBean userTaskInfoBean);

        /**
         * 请求房间列表数据。
         *
         * @param tabIndex  标签。
         * @param isRefresh 是否刷新。
         * @param json      参数。
         * @param tab       参数。
         * @param page      页数。
         */
        void requestRoomList(int tabIndex, boolean isRefresh, String json, int tab, int page);

        /**
         * 请求奖励接口。
         *
         * @param taskReward 任务奖励参数。
         */
        void claimReward(String taskReward);
    }
}
