/*
 * Forwards to UserApi2's view history request. The observer receives the list of room show beans,
 * so the recent rooms come from the server.
 */
package app.gateway;

import com.lorvovex.voicefun.userCenter.bean.resp.MyFollowRespBean;

import java.util.List;

import app.api2.UserApi2;
import app.contract2.RoomFollowContract;
import app.net.subscriber.ApiObserver;

/**
 * Rooms the user visited recently.
 */
public class RoomFollowModel implements RoomFollowContract.RoomFollowModel {
    @Override
    public void loadRoomShows(ApiObserver<List<MyFollowRespBean.RoomShowInfoBean>> observer) {
        UserApi2.getViewHistory(observer);
    }
}
