/*
 * Task-reward model that combines RoomFriendApi calls with a room-list query routed through the
 * chat handler instead. Reward claims, user tasks and reward goods per group each forward one
 * request. loadRoomList uses whatever handler ChatHandlerHolder currently holds, so its results
 * depend on that handler rather than on RoomFriendApi.
 */
package api.impl;

import app.contract.TaskRewardContract;

import app.api2.RoomFriendApi;

import app.chat.handler.ChatHandlerHolder;

import app.net.subscriber.ApiObserver;

import com.lorvovex.voicefun.main.bean.RoomListRespBean;
import com.lorvovex.voicefun.main.bean.TaskRewardGoodsBean;
import com.lorvovex.voicefun.main.bean.UserTaskInfoBean;

import java.util.List;

public class TaskRemoteSource implements TaskRewardContract.TaskRewardModel {
    @Override
    public void claimRewardGoods(String user_task_id, ApiObserver<List<TaskRewardGoodsBean>> callback) {
        RoomFriendApi.receiveTaskGoods(user_task_id, callback);
    }

    @Override
    public void loadRoomList(int index,
                             boolean isRefresh,
                             String filterTagId,
                             int filterSex,
                             int filterType,
                             ApiObserver<RoomListRespBean> callback) {
        // All six filter and paging arguments pass through in the same order, and none is
        // validated here.
        ChatHandlerHolder.getInstance().getHandler().getRoomList(index, isRefresh, filterTagId, filterSex, filterType, callback);
    }

    @Override
    public void loadUserTasks(ApiObserver<List<UserTaskInfoBean>> callback) {
        RoomFriendApi.getTaskGroupUserInfo(callback);
    }

    @Override
    public void loadTaskGoods(String groupId, ApiObserver<List<TaskRewardGoodsBean>> callback) {
        RoomFriendApi.getTaskRewardGoods(groupId, callback);
    }
}
