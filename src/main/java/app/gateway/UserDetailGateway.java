/*
 * Serves the user center screen. It fetches a user's details and contract positions, unlocks a
 * contract position for a target user, removes a contract and sends a gift. Most calls go to
 * UserApi2, but contract removal goes through UserContractManager and gift sending goes through
 * GiftSender.
 */
package app.gateway;

import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;
import com.lorvovex.voicefun.userCenter.bean.UserDetailBean;
import com.lorvovex.voicefun.userCenter.bean.UserDetailContractBean;
import com.lorvovex.voicefun.userCenter.bean.resp.ContractPitBean;

import java.util.List;

import app.api2.GiftSender;
import app.api2.UserApi2;
import app.contract2.UserCenterContract;
import app.manager.UserContractManager;
import app.net.subscriber.ApiObserver;

public class UserDetailGateway implements UserCenterContract.UserCenterModel {
    @Override
    public void fetchUserDetail(String userId, ApiObserver<UserDetailBean> callback) {
        UserApi2.getUserDetail(userId,callback);
    }

    @Override
    public void unlockPit(int positionId, int targetUserId, ApiObserver<Object> callback) {
        UserApi2.unlockContractPosition(positionId,targetUserId,callback);
    }

    @Override
    public void removeContract(UserDetailContractBean infoBean, ApiObserver callback) {
        // Removal is handed to the UserContractManager singleton, not sent as a direct request.
        UserContractManager.getInstance().removeContract(infoBean,callback);
    }

    @Override
    public void sendGift(String userId, int giftId, int giftNum, int goodsSendType, int global_notice_state, String extra, ApiObserver<GoodsNumInfoBean> callback) {
        // The global notice state and extra string are passed through to GiftSender unchanged, and
        // the callback receives the updated goods balance.
        GiftSender.sendGoods(userId, giftId, giftNum, goodsSendType, global_notice_state, extra, callback);
    }

    @Override
    public void fetchContractPits(String userId, ApiObserver<List<ContractPitBean>> callback) {
        UserApi2.getContractPositions(userId,callback);
    }

}
