/*
 * Sends the seats' edit states to the server through a MicSeatApi and draws gift animations over
 * the seats of gift receivers. updateMic joins one state per seat in key order and returns the
 * same string to the view on success. Two bus handlers, one for GiftSendEvent and one for
 * DrawGiftMessage, map each receiver to a mic id through the model and show the gift only for
 * receivers on a seat. Registration happens in the constructor, and onDestroy unregisters.
 */
package app.lantaren.presenter;

import android.util.SparseArray;

import api.bridge.MicSeatApi;
import app.event.GiftSendEvent;
import app.im.message.DrawGiftMessage;
import app.manager.GoodsManager;
import app.net.subscriber.ApiObserver;
import app.session2.UserSession;
import app.util2.EventBusHelper;
import app.lantaren.contract.MicContract;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.bean.MicInfo;
import org.greenrobot.eventbus.ThreadMode;
import presenter3.BasePresenter;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class RoomMicPresenter extends BasePresenter<MicContract.View2> implements MicContract.Listener {
    public MicContract.Model model = new MicSeatApi();

    public RoomMicPresenter(MicContract.View2 view) {
        super(view);
        EventBusHelper.register(this);
    }

    @Override
    public void updateMic(int roomId, SparseArray<MicInfo> micInfoList) {
        final StringBuilder sb = new StringBuilder();
        // SparseArray keys come out in ascending order, so seats with keys 0, 1, 2 whose states
        // are 1, 0, 1 produce "101".
        for (int i = 0; i < micInfoList.size(); ++i) {
            int key = micInfoList.keyAt(i);
            MicInfo info = micInfoList.get(key);
            sb.append(info.getMicShowEditState());
        }

        model.updateMic(roomId, sb.toString(), new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The builder is not changed after the request is sent, so the view gets the same
                // string the server received.
                dispatchMicSuccess(RoomMicPresenter.this, v -> v.onMicUpdated(sb.toString()));
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchMicError(RoomMicPresenter.this, v -> v.onUpdateMicFailed(e.getCode()));
            }
        });
    }

    @Override
    public void onDestroy() {
        EventBusHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftSendEvent event) {
        // Goods of type 10 are skipped before any receiver is looked up.
        if (event.goodsInfo.goodsType == 10) {
            return;
        }
        UserInfo[] userInfoList = event.receiver;
        for (UserInfo info : userInfoList) {
            // A mic id of 0 means the receiver is not on a seat, so nothing is drawn for them.
            int seat2 = model.findMicIdByUser(info.getUserId());
            if (seat2 != 0) {
                forEachView(v -> v.showGift(seat2, event.goodsInfo, event.giftNum));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DrawGiftMessage giftsMessage) {
        // Messages sent by the current user are skipped.
        if (giftsMessage.userId == UserSession.getInstance().getUser().userId) {
            return;
        }

        GoodsItemBean bean = GoodsManager.getInstance().getGoods(giftsMessage.goodsType, giftsMessage.goodsId);
        // A goods type and id that GoodsManager does not know drops the whole message.
        if (bean == null) {
            return;
        }

        List<UserInfo> userInfoList = giftsMessage.getOtherUsers();
        for (UserInfo info : userInfoList) {
            int seat2 = model.findMicIdByUser(info.getUserId());
            if (seat2 != 0) {
                // The count comes from the message's goodsNum, while the goods item itself is the
                // one resolved from GoodsManager.
                forEachView(v -> v.showGift(seat2, bean, giftsMessage.goodsNum));
            }
        }
    }

    public static void dispatchMicSuccess(RoomMicPresenter presenter, ViewAction<MicContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchMicError(RoomMicPresenter presenter, ViewAction<MicContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }
}
