/*
 * Relays contract and invite actions to InviteApi and routes each outcome to the matching view
 * callback. agreeContract and refuseContract forward the target user and drawKey, then report
 * either success without data or failure with the error code. inviteMx asks for an invite result
 * and passes it back together with the target user and the caller's is_mic value; is_mic also goes
 * to the failure callback.
 */
package app.lantaren.presenter;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.api.bean.InviteMxResultBean;
import com.lorvovex.voicefun.login.bean.UserInfo;

import app.lantaren.contract.ContractRelationContract;

import presenter3.BasePresenter;

import api.bridge.InviteApi;

import app.net.subscriber.ApiObserver;

public class InvitePresenter extends BasePresenter<ContractRelationContract.ContractRelationView> implements ContractRelationContract.InvitePresenterApi {
    public ContractRelationContract.ContractRelationModel model;

    public InvitePresenter(ContractRelationContract.ContractRelationView contractRelationView) {
        super(contractRelationView);
        model = new InviteApi();
    }

    @Override
    public void agreeContract(UserInfo toUserInfo, String drawKey) {
        // Raw ApiObserver: whatever payload comes back is ignored, and only the fact of success
        // reaches the view.
        model.agreeContract(toUserInfo, drawKey, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.onAgreeError(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                forEachView(view -> view.onAgreeSuccess());
            }
        });
    }

    @Override
    public void refuseContract(UserInfo toUserInfo, String drawKey) {
        model.refuseContract(toUserInfo, drawKey, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.onRefuseError(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                forEachView(view -> view.onRefuseSuccess());
            }
        });
    }

    @Override
    public void inviteMx(final UserInfo toUserInfo, int selfRoomId, final int is_mic) {
        model.getInviteResult(toUserInfo, selfRoomId, new ApiObserver<InviteMxResultBean>() {
            @Override
            public void onSuccess(InviteMxResultBean data) {
                forEachView(view -> view.onInviteResult(data, toUserInfo, is_mic));
            }

            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.onInviteFailed(e.getCode(), is_mic));
            }
        });
    }
}
