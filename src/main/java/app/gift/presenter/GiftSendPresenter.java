/*
 * Sends gifts through a GiftSender model and relays the outcome to the attached views. Both
 * methods build the sender from the current user and call the model with an ApiObserver. On
 * success they update the locally kept counts, post a GiftSendEvent on the EventBus, add friend
 * points for each receiver and then notify the views. A null result or an API error is reported as
 * a failure. sendGift always passes send type 2 and uses the package-gift callbacks, while
 * sendGiftWithCount takes the send type from its caller.
 */
package app.gift.presenter;

import app.event.GiftSendEvent;
import app.manager.CurrentFriendManager;
import app.manager.GoodsManager;
import app.manager.MyPackageManager;
import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.api.bean.GiftSendRespBean;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import gift.GiftContract;
import com.lorvovex.voicefun.gift.bean.BaseGiftPanelBean;
import gift2.GiftSenderImpl;
import com.lorvovex.voicefun.login.bean.UserInfo;
import presenter3.BasePresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 礼物发送的行为
 */

public class GiftSendPresenter extends BasePresenter<GiftContract.GiftView> implements GiftContract.GiftPresenter {

    /**
     * Created once in the constructor and reused for every send from this presenter.
     */
    private GiftContract.GiftSender giftModel;

    public GiftSendPresenter(GiftContract.GiftView view) {
        super(view);
        giftModel = new GiftSenderImpl();
    }

    @Override
    public void sendGift(int roomId, int menuId, BaseGiftPanelBean goodsBean, final int num, final int multiple,
                         final UserInfo[] receives, final int playId) {
        // Built once and captured, so the request and the success event carry the same sender
        // object.
        final UserInfo info = UserInfo.buildSelf();
        // The fifth argument is fixed at 2, and the same 2 is put into the event below.
        giftModel.sendGift(roomId, menuId, goodsBean.getGoodsId(), num, 2, multiple, info, receives, playId, new ApiObserver<GiftSendRespBean>() {
            @Override
            public void onApiError(ApiException e) {
                // Forwards the API error code, with 0 as the second argument.
                forEachView(c -> c.onSendPackageGiftFailed(e.getCode(), 0));
            }

            @Override
            public void onSuccess(GiftSendRespBean result) {
                if (result != null) {
                    // The package count is set from the goods id and count in the response, not
                    // from the panel bean.
                    MyPackageManager.getInstance().updatePackageNum(result.getGoodsNumInfo().getGoodsId(), result.getGoodsNumInfo().getGoodsNum());

                    // 赠送成功广播
                    GoodsItemBean bean = GoodsManager.getInstance().getGoods(goodsBean.getGoodsType(), goodsBean.getGoodsId());
                    // The catalog lookup uses the bean's type and id. When the goods is not found,
                    // or its type is 10, no event is posted and no points are added, but the view
                    // still hears success.
                    if (bean != null && bean.getGoodsType() != 10) {
                        GiftSendEvent event = new GiftSendEvent(info, receives, bean, num, 2, multiple, result.getSendTimesId(), result.getSendTimes(), goodsBean.getGoodsId(), false, playId);
                        EventBus.getDefault().post(event);
                        for (UserInfo userInfo : receives) {
                            // Each receiver gets worth × num; for example, worth 10 and num 3
                            // gives 30 points to every receiver.
                            CurrentFriendManager.getInstance().addFriendIntegral(userInfo.getUserId(), bean.getGoodsWorth() * num);
                        }
                    }

                    // The remaining count shown comes from the response, after the update above.
                    forEachView(c -> c.onSendPackageGiftSuccess(receives, goodsBean, num, result.getGoodsNumInfo().getGoodsNum()));
                } else {
                    // A null response is reported with the code -9.
                    forEachView(c -> c.onSendPackageGiftFailed(-9, 0));
                }
            }
        });
    }

    @Override
    public void sendGiftWithCount(final int menuId, final int roomId, final BaseGiftPanelBean goodsBean, final int count, final int multiple, final UserInfo[] userInfos, final int sendType, int goodsId, final boolean gui, int listSize) {
        final UserInfo info = UserInfo.buildSelf();
        // Unlike sendGift, the send type and the last argument are passed through from the caller.
        giftModel.sendGift(menuId, roomId, goodsId, count, 1, multiple, info, userInfos, listSize, new ApiObserver<GiftSendRespBean>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(c -> c.onSendGiftFailed(e.getCode(), 0));
            }

            @Override
            public void onSuccess(GiftSendRespBean result) {
                if (result != null) {
                    // Send type 1 sets the gold count and 2 updates the package entry; any other
                    // value leaves both counts unchanged.
                    switch (sendType) {
                        case 1:
                            app.config2.GoodsManager.getInstance().setGoldNum(result.getGoodsNumInfo().getGoodsNum());
                            break;
                        case 2:
                            MyPackageManager.getInstance().updatePackageNum(result.getGoodsNumInfo().getGoodsId(), result.getGoodsNumInfo().getGoodsNum());
                            break;
                    }

                    // Uses the panel bean's own type and goods info directly, with no catalog
                    // lookup.
                    if (goodsBean.getGoodsType() != 10) {
                        // Builds a fresh self UserInfo for the event; it hides the outer info
                        // inside this block.
                        UserInfo info = UserInfo.buildSelf();
                        GiftSendEvent event = new GiftSendEvent(info, userInfos, goodsBean.getGoodsInfo(), count, sendType, multiple, result.getSendTimesId(), result.getSendTimes(), goodsId, gui, listSize);
                        EventBus.getDefault().post(event);
                        for (UserInfo userInfo : userInfos) {
                            // Points use the panel price: price 5 and count 4 add 20 to each
                            // receiver.
                            CurrentFriendManager.getInstance().addFriendIntegral(userInfo.getUserId(), goodsBean.getGoodsPrice() * count);
                        }
                    }
                    forEachView(c -> c.onSendGiftSuccess(userInfos, goodsBean, count, result.getGoodsNumInfo().getGoodsNum(), sendType));
                } else {
                    // A null response fails with -9, the same as in sendGift.
                    forEachView(c -> c.onSendGiftFailed(-9, 0));
                }
            }
        });
    }
}
