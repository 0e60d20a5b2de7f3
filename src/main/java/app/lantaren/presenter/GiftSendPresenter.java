/*
 * Sends repeated gift combos in a voice room. A positive-combo GiftSendEvent, delivered on the
 * main thread, stores the receivers, gift, count and pay settings and starts the view's countdown.
 * sendCombo then resends with that stored state through GiftSendApi. On success it updates the
 * local gold or package balance and friend integral and posts a fresh GiftSendEvent. A
 * UserIdMessage drops a receiver from the stored list, and sendCombo only reports an error until
 * at least one positive-combo event has arrived.
 */
package app.lantaren.presenter;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.api.bean.GiftSendRespBean;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.login.bean.UserInfo;

import app.lantaren.contract.GiftSendContract;

import presenter3.BasePresenter;

import app.event.GiftSendEvent;

import app.manager.CurrentFriendManager;
import app.manager.MyPackageManager;
import app.manager.LantaRenManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import api.bridge.GiftSendApi;

import app.im.message.UserIdMessage;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.util2.EventBusHelper;

import app.config2.GoodsManager;

import app.net.subscriber.ApiObserver;

/**
 * Holds the state of the current combo send, filled from a GiftSendEvent with a positive comboId;
 * sendCombo reuses it, so each call repeats the last combo with the same receivers, gift and count.
 */
public class GiftSendPresenter extends BasePresenter<GiftSendContract.GiftSendView> implements GiftSendContract.GiftSendPresenterApi {
    public GiftSendContract.GiftSendModel model;
    /**
     * Combo id from the last accepted event; sendCombo sends only while it is positive, and a
     * cancel event does not reset it, so the previous combo state stays stored.
     */
    private long sendId;
    private int payType;
    private UserInfo[] users;
    private GoodsItemBean goodsItem;
    private int giftCount;
    private int comboCount;
    private int giftId;
    private boolean selfSend;
    private int sendTimesMode;

    public GiftSendPresenter() {
        model = new GiftSendApi();
        // Registers this presenter so the two @Subscribe handlers below receive GiftSendEvent and
        // UserIdMessage.
        EventBusHelper.register(this);
    }

    @Override
    public void sendCombo() {
        // Guard order: no combo goes to notifyNoCombo, an emptied receiver list to
        // notifyNoReceivers, and both end as onRoomError(-9, payType), so the view gets the same
        // code either way.
        if (sendId > 0) {
            if (users.length > 0) {
                // Pay type 2 together with selfSend is sent as 1; any other pair passes through
                // unchanged, e.g. payType 2 with selfSend false stays 2.
                int fpayType = payType == 2 && selfSend ? 1 : payType;
                model.sendGift(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2(), giftId, giftCount, fpayType, comboCount, UserInfo.buildSelf(), users, sendId, sendTimesMode, new ApiObserver<GiftSendRespBean>() {
                    @Override
                    public void onApiError(ApiException e) {
                        forEachView(view -> onSendError(e, view));
                    }

                    private void onSendError(ApiException e, GiftSendContract.GiftSendView view) {
                        view.onRoomError(e.getCode(), GiftSendPresenter.this.payType);
                    }

                    @Override
                    public void onSuccess(GiftSendRespBean data) {
                        if (data == null) return;
                        // Reads the stored payType, not the mapped value: 1 refreshes the gold
                        // balance, anything else the package count of the returned goods id, so
                        // payType 2 with selfSend was sent as 1 yet lands here in the package
                        // branch.
                        if (GiftSendPresenter.this.payType == 1) {
                            GoodsManager.getInstance().setGoldNum(data.getGoodsNumInfo().getGoodsNum());
                        } else {
                            MyPackageManager.getInstance().updatePackageNum(data.getGoodsNumInfo().getGoodsId(), data.getGoodsNumInfo().getGoodsNum());
                        }
                        UserInfo sender = UserInfo.buildSelf();
                        // Reposts the send with the server's send-times id and count; every other
                        // argument is the stored combo state unchanged.
                        EventBus.getDefault().post(new GiftSendEvent(sender, GiftSendPresenter.this.users, GiftSendPresenter.this.goodsItem, GiftSendPresenter.this.giftCount, GiftSendPresenter.this.payType, GiftSendPresenter.this.comboCount, data.getSendTimesId(), data.getSendTimes(), GiftSendPresenter.this.giftId, GiftSendPresenter.this.selfSend, GiftSendPresenter.this.sendTimesMode));
                        for (UserInfo user : users) {
                            // Each remaining receiver gains goodsWorth times giftCount, e.g. worth
                            // 10 and count 3 adds 30 per receiver.
                            CurrentFriendManager.getInstance().addFriendIntegral(user.getUserId(), goodsItem.getGoodsWorth() * giftCount);
                        }
                    }
                });
            } else forEachView(view -> notifyNoReceivers(view));
        } else forEachView(view -> notifyNoCombo(view));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftSendEvent e) {
        // A positive combo id replaces all stored combo state in one step; any other id only tells
        // the view to cancel and leaves the stored state as it was.
        if (e.comboId > 0) {
            sendId = e.comboId;
            users = e.receiver;
            goodsItem = e.goodsInfo;
            giftCount = e.giftNum;
            payType = e.goodsSendType;
            comboCount = e.notice;
            giftId = e.goodsSendId;
            selfSend = e.isCast;
            sendTimesMode = e.allMic;
            forEachView(view -> view.startCountdown());
        } else forEachView(view -> view.onCancel());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserIdMessage event) {
        // Nothing is stored yet, or every receiver is already gone, so there is nothing to trim.
        if (users == null || users.length == 0) return;
        List<UserInfo> list = new ArrayList<>(Arrays.asList(users));
        // Matching uses UserInfo.equals, and remove drops only the first equal entry, so a
        // receiver listed twice stays once.
        if (list.contains(event.userInfo)) {
            list.remove(event.userInfo);
            users = list.toArray(new UserInfo[0]);
            // After the last receiver leaves, the countdown is hidden; a later sendCombo then
            // reports through notifyNoReceivers.
            if (users.length <= 0) {
                forEachView(view -> view.hideCountdown());
            }
        }
    }

    private void notifyNoReceivers(GiftSendContract.GiftSendView view) {
        view.onRoomError(-9, payType);
    }

    private void notifyNoCombo(GiftSendContract.GiftSendView view) {
        view.onRoomError(-9, payType);
    }
}
