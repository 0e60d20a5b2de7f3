/*
 * First-charge model that fetches task info for the given task id string through RoomFriendApi's
 * user-task request; the list reaches the caller's observer directly.
 */
package api.impl;

import app.contract.FirstChargeContract;

import app.api2.RoomFriendApi;

import app.net.subscriber.ApiObserver;

import com.lorvovex.voicefun.main.bean.FirstChargeTask;

import java.util.List;

public class FirstChargeRemoteSource implements FirstChargeContract.FirstChargeModel {
    @Override
    public void loadFirstChargeTasks(String task_ids, ApiObserver<List<FirstChargeTask>> callback) {
        RoomFriendApi.getUserTaskInfo(task_ids, callback);
    }
}
