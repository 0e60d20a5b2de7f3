/*
 * Presenter for room users and mic seats, backed by a MicApi model. It loads a page of room users
 * and converts each response bean to a UserInfo. It checks the mic status, and it invites a user
 * to a mic seat. A successful invite updates the seat table in the LantaRenManager singleton and
 * posts a MicEvent before telling the views.
 */
package app.lantaren.presenter;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.bean.resp.UserInfoPageRespBean;
import com.lorvovex.voicefun.lantaren.bean.resp.UserInfoRespBean;

import api.bridge.MicApi;

import app.manager.LantaRenManager;

import app.event.MicEvent;

import app.net.subscriber.ApiObserver;

import app.lantaren.contract.RoomUserContract;

import presenter3.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RoomUserPresenter extends BasePresenter<RoomUserContract.View>
        implements RoomUserContract.Presenter {

    public RoomUserContract.Model model;

    public RoomUserPresenter(RoomUserContract.View iView) {
        super(iView);
        model = new MicApi();
    }

    @Override
    public void loadUserPage(int roomId, int index, int length) {
        model.loadUserPage(roomId, index, length, new ApiObserver<UserInfoPageRespBean>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.showUserListError());
            }

            @Override
            public void onSuccess(UserInfoPageRespBean userInfoPageRespBean) {
                // A fresh list is built for each response, so the views never receive a response
                // bean directly.
                List<UserInfo> result = new ArrayList<>();
                // A null page body yields an empty list, so the views still get showUserList
                // rather than an error.
                if (userInfoPageRespBean != null) {
                    for (UserInfoRespBean bean : userInfoPageRespBean.getList()) {
                        UserInfo userInfo = bean.toUserInfo();
                        result.add(userInfo);
                    }
                }
                forEachView(view -> view.showUserList(result));
            }
        });
    }

    @Override
    public void loadMics(int roomId) {
        model.loadMics(roomId, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.showStatusError());
            }

            @Override
            public void onSuccess(Object o) {
                // Only the outcome is reported; the response object itself is not read here.
                forEachView(view -> view.showStatusOk());
            }
        });
    }

    @Override
    public void inviteUserToMic(int roomId, int micNo, UserInfo userInfo) {
        model.inviteUserToMic(roomId, micNo, userInfo, new ApiObserver<Integer>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.showMicAssignError(e.getCode()));
            }

            // This micNo is the value the server returns, and it shadows the requested seat
            // number. The seat table and the MicEvent both use the server's value.
            @Override
            public void onSuccess(Integer micNo) {
                LantaRenManager.getInstance().setMicUser(micNo, userInfo);
                // The event carries the mic info read back after setMicUser, so listeners see the
                // newly seated user.
                EventBus.getDefault().post(new MicEvent(LantaRenManager.getInstance().getMicInfo(micNo), 0));
                forEachView(view -> view.showMicAssigned(userInfo.getUserId()));
            }
        });
    }

}
