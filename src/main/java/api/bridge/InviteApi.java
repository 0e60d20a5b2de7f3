/*
 * Maps the answers to a contract invitation, and an invitation query, onto room request calls; the
 * class keeps no state, and each call hands its observer on to the request.
 */
package api.bridge;

import com.lorvovex.voicefun.bussinessModel.api.bean.InviteMxResultBean;
import com.lorvovex.voicefun.login.bean.UserInfo;

import app.api2.RoomFriendApi;
import app.api2.RoomRequests;
import app.net.subscriber.ApiObserver;
import app.lantaren.contract.ContractRelationContract;

public class InviteApi implements ContractRelationContract.Model {
    @Override
    public void refuseContract(UserInfo toUserInfo, String drawKey, ApiObserver subscribe) {
        // Refusing sends state "4"; agreeing below sends "2". Both send
        // the current user as the sender.
        RoomRequests.sendContractReceive(toUserInfo, drawKey, "4", UserInfo.buildSelf(), subscribe);
    }

    @Override
    public void agreeContract(UserInfo toUserInfo, String drawKey, ApiObserver subscribe) {
        RoomRequests.sendContractReceive(toUserInfo, drawKey, "2", UserInfo.buildSelf(), subscribe);
    }

    @Override
    public void getInviteResult(UserInfo user, int selfRoomId, ApiObserver<InviteMxResultBean> os) {
        // Only the user's id is read, so user must be non-null; selfRoomId is passed alongside it
        // unchanged.
        RoomFriendApi.sendMxInvitation(user.getUserId(), selfRoomId, os);
    }
}
