/*
 * Sends a graffiti gift built from a list of GraffitiBean items through GraffitiGiftApi.
 * sendGraffiti prepares each item, serializes the whole list to JSON and sends it with the room
 * and receivers. On success it adds integral to each receiver, posts GraffitiListEvent and hands
 * the response, list and package flag to the view; failures pass only the error code.
 */
package app.lantaren.presenter;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.api.bean.GiftSendRespBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.view.graffiti.GraffitiBean;

import app.lantaren.contract.GraffitiContract;

import presenter3.BasePresenter;

import app.event.GraffitiListEvent;

import java.util.List;

import api.bridge.GraffitiGiftApi;

import org.greenrobot.eventbus.EventBus;

import app.util2.GsonUtils;

import app.manager.CurrentFriendManager;

import app.net.subscriber.ApiObserver;

public class GraffitiSendPresenter extends BasePresenter<GraffitiContract.GraffitiView> implements GraffitiContract.GraffitiPresenterApi {
    private GraffitiContract.GraffitiModel model;

    public GraffitiSendPresenter(GraffitiContract.GraffitiView graffitiView) {
        super(graffitiView);
        model = new GraffitiGiftApi();
    }

    @Override
    public void sendGraffiti(int roomId, int roomType, UserInfo[] receiver, int globalNoticeState, int index, List<GraffitiBean> graffitiList, int integralWorth) {
        // Set to true when any graffiti item comes from the package; the view receives this on
        // success.
        boolean isPackage = false;
        for (GraffitiBean i : graffitiList) {
            // Runs on every item before serialization, so the JSON built below carries whatever
            // castLocationArray sets on each bean.
            i.castLocationArray();
            if (i.isPackage()) {
                isPackage = true;
            }
        }
        // Copied into an effectively final local so the anonymous observer can read it.
        boolean finalIsPackage = isPackage;
        // An empty graffitiList still sends the request, with isPackage left false.
        model.sendGraffitiGift(roomId, roomType, receiver, globalNoticeState, index, GsonUtils.toJson(graffitiList), new ApiObserver<GiftSendRespBean>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.onSendFailed(e.getCode()));
            }

            @Override
            public void onSuccess(GiftSendRespBean data) {
                // Integral is added only when integralWorth is positive, and each receiver gets
                // the full amount rather than a share.
                if (integralWorth > 0) {
                    for (UserInfo user : receiver) {
                        CurrentFriendManager.getInstance().addFriendIntegral(user.getUserId(), integralWorth);
                    }
                }
                // One event per receiver, each carrying the same list, e.g. three receivers
                // produce three identical GraffitiListEvents.
                for (UserInfo user : receiver) {
                    EventBus.getDefault().post(new GraffitiListEvent(graffitiList));
                }
                forEachView(view -> view.onGiftSent(data, graffitiList, finalIsPackage));
            }
        });
    }
}
