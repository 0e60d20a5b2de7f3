/*
 * Hosts the room's gift panel view and turns its send callback into calls on the gift presenter.
 * The callback resolves the receivers from the receiver's user id. It then picks sendGift or
 * sendGiftWithCount depending on whether the gift comes from the package, is a cast, or has goods
 * type 112. Type 112 gifts go through dispatchGift first. Results return through the GiftView
 * methods: success refreshes packages, closes the panel and shows the follow tip, while failure
 * maps the error code to a message. Bus events reopen the panel or refresh its pages, packages or
 * balance.
 */
package app.room.panel;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.bussinessModel.api.bean.UserContractInfoBean;
import com.lorvovex.voicefun.gift.bean.BaseGiftPanelBean;
import com.lorvovex.voicefun.gift.bean.PackageInfoBean;
import com.lorvovex.voicefun.gift.view.GiftPanelView;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;

import fragment.BaseFragment;

import gift.GiftContract;

import app.binding.RoomGiftPanelBinding;
import app.chat.message.UserLevelRewardMessage;
import app.dialog3.ConfirmDialog;
import app.event.DismissPanelEvent;
import app.event.ReceiverEvent;
import app.event.UserFollowEvent;
import app.gift.presenter.GiftSendPresenter;
import app.config2.GoodsManager;
import app.manager.HeartbeatManager;
import app.manager.UserContractManager;
import app.manager.LantaRenManager;
import app.util2.AppUtils;
import app.util2.ToastUtil;

import event.PanelStateEvent;
import event.RefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 送礼面板
 */
public class GiftPanelFragment extends BaseFragment<RoomActivity, RoomGiftPanelBinding> implements GiftContract.GiftView {
    /**
     * Created in loadData and null before it, so the send callback must not fire before loadData
     * has run.
     */
    public GiftContract.GiftPresenter giftPresenter;

    @Override
    public RoomGiftPanelBinding createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return RoomGiftPanelBinding.inflate(inflater, container, false);
    }

    @Override
    public void loadData() {
        registerBus();
        giftPresenter = new GiftSendPresenter(this);
        viewHolder.giftPanel.setGiftPanelCallback(new GiftPanelView.GiftPanelCallback() {
            @Override
            public void onGiftSend(BaseGiftPanelBean giftPanelBean, int giftNum, boolean isPackage, boolean isCast, int castGoodsSendId, int isNeedGlobalNotice, UserInfo receiver) {
                UserInfo[] receivers;
                int receiverType;
                // User id 0 sends to the users from getMultipleMicUsers with receiver type 1. Id
                // -1 uses the same list with receiver type 0, and any other id is a single
                // receiver with type 0. For example, id 0 with three users in that list gives a
                // three-element array and type 1.
                if (receiver.getUserId() == 0) {
                    receivers = viewHolder.giftPanel.getMultipleMicUsers().toArray(new UserInfo[0]);
                    receiverType = 1;
                } else {
                    if (receiver.getUserId() == -1) {
                        receivers = viewHolder.giftPanel.getMultipleMicUsers().toArray(new UserInfo[0]);
                        receiverType = 0;
                    } else {
                        receivers = new UserInfo[]{receiver};
                        receiverType = 0;
                    }
                }
                // An empty list stops here with a prompt, for example id 0 or -1 with no users
                // returned. No UserFollowEvent is posted in that case.
                if (receivers.length == 0) {
                    ToastUtil.showShortRes(R.string.text_select_user);
                    return;
                }
                int roomId = LantaRenManager.getInstance().getRoomId();
                int roomType = LantaRenManager.getInstance().getRoomType2();
                if (isPackage) {
                    if (isCast) {
                        // Cast package gifts use sendGiftWithCount with 10021 in the slot where
                        // non-package gifts pass 1, and isCast is forced to true.
                        giftPresenter.sendGiftWithCount(roomId, roomType, giftPanelBean, giftNum, isNeedGlobalNotice, receivers, 10021, castGoodsSendId, true, receiverType);
                    } else {
                        // 类型112的礼物需先检查契约
                        if (giftPanelBean.getGoodsType() == 112) {
                            // Package items reaching this branch must be PackageInfoBean
                            // instances, otherwise the cast throws ClassCastException.
                            dispatchGift(receiver, giftPanelBean, isNeedGlobalNotice, (PackageInfoBean) giftPanelBean);
                        } else {
                            giftPresenter.sendGift(roomId, roomType, giftPanelBean, giftNum, isNeedGlobalNotice, receivers, receiverType);
                        }
                    }
                } else {
                    // 类型112的礼物需先检查契约
                    if (giftPanelBean.getGoodsType() == 112) {
                        dispatchGift(receiver, giftPanelBean, isNeedGlobalNotice, null);
                    } else {
                        giftPresenter.sendGiftWithCount(roomId, roomType, giftPanelBean, giftNum, isNeedGlobalNotice, receivers, 1, castGoodsSendId, isCast, receiverType);
                    }
                }
                // Posted on every path that passes the empty check. This includes dispatchGift
                // paths that only opened a confirmation dialog and have sent nothing yet.
                EventBus.getDefault().post(new UserFollowEvent());
            }
        });
    }

    /**
     * Always sends exactly one unit to the single given user, ignoring the panel's count and
     * receiver list. With no stored contract, or a contract whose goods id matches this gift, it
     * sends at once. Otherwise the user must confirm the change first. A non-null packageBean
     * selects sendGift; null selects sendGiftWithCount with type 1 and no cast.
     */
    private void dispatchGift(UserInfo userInfo, BaseGiftPanelBean data, int isNeedGlobalNotice, PackageInfoBean packageBean) {
        // Gift dispatch with contract check
        UserContractInfoBean contractInfo = UserContractManager.getInstance().getContract(userInfo.getUserId());
        int roomId = LantaRenManager.getInstance().getRoomId();
        int roomType = LantaRenManager.getInstance().getRoomType2();
        if (contractInfo == null) {
            if (packageBean != null) {
                giftPresenter.sendGift(roomId, roomType, packageBean, 1, isNeedGlobalNotice, new UserInfo[]{userInfo}, 0);
            } else {
                giftPresenter.sendGiftWithCount(roomId, roomType, data, 1, isNeedGlobalNotice, new UserInfo[]{userInfo}, 1, data.getGoodsSendId(), false, 0);
            }
            return;
        }
        // Once a contract entry exists, its getContractInfo() must be non-null for this
        // comparison.
        if (contractInfo.getContractInfo().getGoodsId() == data.getGoodsId()) {
            if (packageBean != null) {
                giftPresenter.sendGift(roomId, roomType, packageBean, 1, isNeedGlobalNotice, new UserInfo[]{userInfo}, 0);
            } else {
                giftPresenter.sendGiftWithCount(roomId, roomType, data, 1, isNeedGlobalNotice, new UserInfo[]{userInfo}, 1, data.getGoodsSendId(), false, 0);
            }
            return;
        }
        // Cancelling this dialog sends nothing, and no listener is set for that case.
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity()).setMessageResId(R.string.text_change_contract_confirm);
        confirmDialog.setConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                if (packageBean != null) {
                    giftPresenter.sendGift(roomId, roomType, packageBean, 1, isNeedGlobalNotice, new UserInfo[]{userInfo}, 0);
                } else {
                    giftPresenter.sendGiftWithCount(roomId, roomType, data, 1, isNeedGlobalNotice, new UserInfo[]{userInfo}, 1, data.getGoodsSendId(), false, 0);
                }
            }
        });
        confirmDialog.show();
    }

    @Override
    public void onSendGiftFailed(int code, int balance) {
        // Direct sends use sendType 1, so a balance shortage opens the balance dialog. The balance
        // argument is not used.
        handleSendError(code, 1);
    }

    /**
     * 处理赠送错误
     *
     * @param sendType 1直接赠送 2背包赠送
     */
    private void handleSendError(int code, int sendType) {
        switch (code) {
            //钻石余额不足
            case 60003:
                // Only direct sends open the balance dialog and re-request the goods list. Package
                // sends with the same code only show the package limit message.
                if (sendType == 1) {
                    AppUtils.showBalanceInsufficientDialog(getActivity());
                    GoodsManager.getInstance().requestGoodsList();
                } else ToastUtil.showShortRes(R.string.text_package_limit);
                break;
            //用户不在房间内
            case 40015:
                ToastUtil.showShortRes(R.string.text_user_not_in_room);
                break;
            // Each remaining listed code maps to one fixed string resource. Any other code falls
            // back to AppUtils.showRequestError.
            case 60039:
                ToastUtil.showShortRes(R.string.level_less);
                break;
            case 130004:
                ToastUtil.showShortRes(R.string.text_contract_limit_opposite);
                break;
            case 130003:
                ToastUtil.showShortRes(R.string.text_contract_limit);
                break;
            default:
                AppUtils.showRequestError(code);
                break;
        }
    }

    @Override
    public void onSendPackageGiftFailed(int code, int balance) {
        // Package sends use sendType 2, so code 60003 shows the package limit message instead of
        // the balance dialog.
        handleSendError(code, 2);
    }

    @Override
    public void onSendPackageGiftSuccess(UserInfo[] receivers, BaseGiftPanelBean packageInfo, int num, int balance) {

        // Packages are reloaded, DismissPanelEvent is posted, this panel is hidden and the follow
        // tip is shown. Receivers, count and balance are unused, and onSendGiftSuccess does the
        // same steps.
        viewHolder.giftPanel.refreshPackages();
        EventBus.getDefault().post(new DismissPanelEvent());
        onDismiss();
        // 赠送礼物后提示关注房间
        HeartbeatManager.showFollowTip();
    }

    @Override
    public void onSendGiftSuccess(UserInfo[] receivers, BaseGiftPanelBean gift, int giftNum, int balance, int goodSendType) {
        viewHolder.giftPanel.refreshPackages();
        EventBus.getDefault().post(new DismissPanelEvent());
        onDismiss();
        // 赠送礼物后提示关注房间
        HeartbeatManager.showFollowTip();
    }

    @Override
    public Animation getShowAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getHideAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_bottom);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserLevelRewardMessage event) {
        viewHolder.giftPanel.refreshPages();
    }

    /**
     * MicToolbarFragment's gift button posts ReceiverEvent(null), which lands here. The panel is
     * shown before it receives the event, so the receiver is applied to a visible view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReceiverEvent event) {
        show();
        if (viewHolder.giftPanel != null) {
            viewHolder.giftPanel.onReceiverEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PanelStateEvent event) {
        viewHolder.giftPanel.refreshPackages();
    }

    @Override
    public void show() {
        // Calls showWithAnimation(false) instead of the base show, then shows the inner panel and
        // refreshes the balance every time.
        super.showWithAnimation(false);
        viewHolder.giftPanel.show();
        viewHolder.giftPanel.refreshBalance();
    }

    @Override
    public void onDismiss() {
        // Only hides the inner panel view; the base onDismiss is not called from here.
        viewHolder.giftPanel.hidePanel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        viewHolder.giftPanel.refreshBalance();
    }

    @Override
    public boolean isCacheable() {
        // Cacheability follows the same AppUtils flag that hides the func container in
        // MicToolbarFragment.
        return AppUtils.isAlwaysEnabled();
    }

    @Override
    public void unregisterBus() {
        // The inner panel's presenter is detached along with the bus registration. The null check
        // skips that call when giftPanel is null.
        super.unregisterBus();
        if (viewHolder.giftPanel != null) {
            viewHolder.giftPanel.detachPresenter();
        }
    }
}
