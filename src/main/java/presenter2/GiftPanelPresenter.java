/*
 * Runs the gift-panel requests: claiming a new-user gift, checking a friend's integral state,
 * sending a gift from the backpack or the normal panel, and loading a user's current room or room
 * id. Each public method makes one call on the GiftApiImpl loader. It answers with a success or
 * failure view action, passed through a matching static helper to forEachView. The helpers differ
 * only in name. Both send methods call the same loader sendGift. They differ in which goods id
 * they send and in the fixed 2 or 1 that follows the count.
 */
package presenter2;

import app.api.GiftApiImpl;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.chat.bean.CurrentRoomInfo;
import com.lorvovex.voicefun.gift.bean.BaseGiftPanelBean;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;

import ui.contract.GiftContract;

import presenter3.BasePresenter;

import app.net.subscriber.ApiObserver;

public class GiftPanelPresenter extends BasePresenter<GiftContract.GiftPanelView2> implements GiftContract.GiftPanelListener {
    private GiftContract.GiftDataLoader model = new GiftApiImpl();

    public GiftPanelPresenter(GiftContract.GiftPanelView2 view) {
        super(view);
    }

    public static void dispatchDrawSuccess(GiftPanelPresenter presenter, BasePresenter.ViewAction<GiftContract.GiftPanelView2> action) {
        presenter.forEachView(action);
    }

    public static void dispatchDrawFailure(GiftPanelPresenter presenter, BasePresenter.ViewAction<GiftContract.GiftPanelView2> action) {
        presenter.forEachView(action);
    }

    public static void dispatchPackageGiftSuccess(GiftPanelPresenter presenter, BasePresenter.ViewAction<GiftContract.GiftPanelView2> action) {
        presenter.forEachView(action);
    }

    public static void dispatchPackageGiftFailure(GiftPanelPresenter presenter, BasePresenter.ViewAction<GiftContract.GiftPanelView2> action) {
        presenter.forEachView(action);
    }

    public static void dispatchFriendIntegralStateSuccess(GiftPanelPresenter presenter, BasePresenter.ViewAction<GiftContract.GiftPanelView2> action) {
        presenter.forEachView(action);
    }

    public static void dispatchFriendIntegralStateFailure(GiftPanelPresenter presenter, BasePresenter.ViewAction<GiftContract.GiftPanelView2> action) {
        presenter.forEachView(action);
    }

    public static void dispatchRoomIdSuccess(GiftPanelPresenter presenter, BasePresenter.ViewAction<GiftContract.GiftPanelView2> action) {
        presenter.forEachView(action);
    }

    public static void dispatchRoomIdFailure(GiftPanelPresenter presenter, BasePresenter.ViewAction<GiftContract.GiftPanelView2> action) {
        presenter.forEachView(action);
    }

    public static void dispatchRoomInfoSuccess(GiftPanelPresenter presenter, BasePresenter.ViewAction<GiftContract.GiftPanelView2> action) {
        presenter.forEachView(action);
    }

    public static void dispatchRoomInfoFailure(GiftPanelPresenter presenter, BasePresenter.ViewAction<GiftContract.GiftPanelView2> action) {
        presenter.forEachView(action);
    }

    public static void dispatchGiftSuccess(GiftPanelPresenter presenter, BasePresenter.ViewAction<GiftContract.GiftPanelView2> action) {
        presenter.forEachView(action);
    }

    public static void dispatchGiftFailure(GiftPanelPresenter presenter, BasePresenter.ViewAction<GiftContract.GiftPanelView2> action) {
        presenter.forEachView(action);
    }

    @Override
    public void claimNewUserGift(String drawKey) {
        // The drawKey is passed straight through, and the success body is ignored, so the view
        // learns only that the claim worked.
        this.model.drawGoods(drawKey, new ApiObserver() {
            @Override
            public void onSuccess(Object o) {
                dispatchDrawSuccess(GiftPanelPresenter.this, view -> view.showNewUserGiftClaimed());
            }

            @Override
            public void onApiError(ApiException exception) {
                dispatchDrawFailure(GiftPanelPresenter.this, view -> view.showClaimNewUserGiftError(exception.getCode()));
            }
        });
    }

    @Override
    public void requestFriendIntegralState(int userId) {
        this.model.loadFriendIntegralState(userId, new ApiObserver() {
            @Override
            public void onSuccess(Object o) {
                // The result object is dropped, so showFriendIntegralState receives no data from
                // this call.
                dispatchFriendIntegralStateSuccess(GiftPanelPresenter.this, view -> view.showFriendIntegralState());
            }

            @Override
            public void onApiError(ApiException exception) {
                dispatchFriendIntegralStateFailure(GiftPanelPresenter.this, view -> view.showFriendIntegralStateError(exception.getCode()));
            }
        });
    }

    @Override
    public void sendPackageGift(final String userId, final BaseGiftPanelBean panelBean, final int selectedCount, int global_notice_state, String extra) {
        // The fourth argument, 2, marks this backpack send; sendGift below passes 1, and the
        // same value is echoed to showSendGiftError on failure so the view can tell the paths apart.
        this.model.sendGift(userId, panelBean.getGoodsId(), selectedCount, 2, global_notice_state, extra, new ApiObserver<GoodsNumInfoBean>() {
            @Override
            public void onSuccess(GoodsNumInfoBean data) {
                // The false argument is passed as a fixed value here and in sendGift.
                dispatchPackageGiftSuccess(GiftPanelPresenter.this, view -> view.showPackageGiftSent(panelBean, selectedCount, false, data));
            }

            @Override
            public void onApiError(ApiException exception) {
                dispatchPackageGiftFailure(GiftPanelPresenter.this, view -> view.showSendGiftError(exception.getCode(), 2));
            }
        });

    }

    @Override
    public void sendGift(final String userId, final BaseGiftPanelBean panelBean, final int selectedCount, int global_notice_state, final int goodsSendType, int goodsSendId, String extra) {
        // This path sends goodsSendId, not panelBean's own goods id, while still reporting
        // panelBean back to the view.
        this.model.sendGift(userId, goodsSendId, selectedCount, 1, global_notice_state, extra, new ApiObserver<GoodsNumInfoBean>() {
            @Override
            public void onSuccess(GoodsNumInfoBean data) {
                // goodsSendType is only forwarded to the view; it is not sent to the server.
                dispatchGiftSuccess(GiftPanelPresenter.this, view -> view.showGiftSent(panelBean, selectedCount, false, data, goodsSendType));
            }

            @Override
            public void onApiError(ApiException exception) {
                // Failure reports only the code and 1; goodsSendType and panelBean, which the
                // success path passes on, are not reported here.
                dispatchGiftFailure(GiftPanelPresenter.this, view -> view.showSendGiftError(exception.getCode(), 1));
            }
        });
    }

    @Override
    public void requestCurrentRoom(String userId) {
        this.model.loadCurrentRoom(userId, new ApiObserver<CurrentRoomInfo>() {
            @Override
            public void onSuccess(CurrentRoomInfo currentRoomInfo) {
                // The CurrentRoomInfo is passed on as received with no null check, unlike the body
                // handling in FriendInfoPresenter.
                dispatchRoomInfoSuccess(GiftPanelPresenter.this, view -> view.showRoomInfo(currentRoomInfo));
            }

            @Override
            public void onApiError(ApiException exception) {
                dispatchRoomInfoFailure(GiftPanelPresenter.this, view -> view.showCurrentRoomError(exception.getCode()));
            }
        });
    }

    @Override
    public void requestUserRoomId(String userId) {
        this.model.loadUserRoomId(userId, new ApiObserver<Integer>() {
            @Override
            public void onSuccess(Integer roomId) {
                // The boxed room id from the loader is handed to showUserRoomId as received.
                dispatchRoomIdSuccess(GiftPanelPresenter.this, view -> view.showUserRoomId(roomId));
            }

            @Override
            public void onApiError(ApiException exception) {
                dispatchRoomIdFailure(GiftPanelPresenter.this, view -> view.showUserRoomIdError(exception.getCode()));
            }
        });
    }
}
