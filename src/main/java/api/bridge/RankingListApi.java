/*
 * Loads a room's consumption ranking through RoomRequests.getConsumeRank.
 */
package api.bridge;

import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.bean.resp.RankingListRespBean;

import app.api2.RoomRequests;
import app.net.subscriber.ApiObserver;
import app.lantaren.contract.RankingListContract;

import java.util.List;

public class RankingListApi implements RankingListContract.Model {
    @Override
    public void loadRankingList(int roomId, String roomType, int type, ApiObserver<List<RankingListRespBean>> subscriber) {
        // roomType arrives as a String and is passed on unchanged, and the current user built by
        // UserInfo.buildSelf is added as an extra argument.
        RoomRequests.getConsumeRank(roomId, roomType, type, UserInfo.buildSelf(), subscriber);
    }
}
