/*
 * Runs the graffiti gift panel in the room screen and sends drawn graffiti through a send
 * presenter. A GiftPanelEvent stores the receivers, mic index and count in fields and opens the
 * panel. The panel's send callback later reads those fields, shows a loading dialog and calls
 * sendGraffiti. The reply comes back as onGiftSent or onSendFailed, and both dismiss that dialog.
 * loadData must run before any send, because it creates the presenter and sets the panel callback.
 */
package app.room.panel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.bussinessModel.api.bean.GiftSendRespBean;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.lantaren.view.graffiti.GraffitiBean;
import com.lorvovex.voicefun.lantaren.view.graffiti.GraffitiPanelView;

import app.binding.RoomGraffitiBinding;
import app.dialog3.LoadingDialog;
import app.event.GiftPanelEvent;
import app.event.GraffitiEvent;
import app.manager.MyPackageManager;
import app.manager.LantaRenManager;
import app.util2.AppUtils;
import app.lantaren.contract.GraffitiContract;
import app.lantaren.presenter.GraffitiSendPresenter;

import event.SelectionResetEvent;
import event.RefreshEvent;

import fragment.BaseFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class GraffitiPresenter extends BaseFragment<RoomActivity, RoomGraffitiBinding> implements GraffitiContract.View {
    /**
     * Filled by the last GiftPanelEvent and read by the next send and by the GraffitiEvent posted
     * on success; until such an event arrives they hold null or zero.
     */
    private UserInfo[] userInfos;
    private int micId;
    /**
     * Taken from the event's isNotice field and passed to sendGraffiti in its count position.
     */
    private int giftCount;
    private GraffitiContract.GraffitiPresenterApi graffitiPresenter;

    @Override
    public void onSendFailed(int code) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // Code 60003 opens the insufficient-balance dialog; any other code goes to the generic
        // request-error display.
        switch (code) {
            case 60003:
                AppUtils.showBalanceInsufficientDialog(getActivity());
                break;
            default:
                AppUtils.showRequestError(code);
                break;
        }
    }

    @Override
    public void loadData() {
        registerBus();
        graffitiPresenter = new GraffitiSendPresenter(this);
        viewHolder.graffitiPanel.setGraffitiPanelCallback(new GraffitiPanelView.GraffitiPanelCallback() {
            @Override
            public void onSend(List<GraffitiBean> dataList, int totalUsePrice) {
                // Room id and type are read when send is pressed, not cached, so they belong to
                // the room the user is in at that moment.
                int roomId = LantaRenManager.getInstance().getRoomId();
                int roomType = LantaRenManager.getInstance().getRoomType2();
                LoadingDialog.getInstance(getActivity()).show();
                graffitiPresenter.sendGraffiti(roomId, roomType, userInfos, giftCount, micId, dataList, totalUsePrice);
            }
        });
    }

    @Override
    public void onGiftSent(GiftSendRespBean result, List<GraffitiBean> sendList, boolean isPack) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // The drawing is cleared before the panel hides, so the next time it opens it starts from
        // an empty canvas.
        viewHolder.graffitiPanel.binding.graffitiDrawView.clearAll();
        viewHolder.graffitiPanel.hidePanel();
        if (result != null && result.getGoodsNumInfo() != null) {
            AppUtils.applyGoodsBalance(result.getGoodsNumInfo(), true);
        }
        if (isPack) {
            // Pack gifts change the user's pack contents, so the package list is reloaded after a
            // send that used one.
            MyPackageManager.getInstance().loadPackages(false);
        }
        // The sender is built from the current user; a mic index of exactly 1 becomes true for the
        // event's flag, and any other index becomes false.
        EventBus.getDefault().post(new GraffitiEvent(UserInfo.buildSelf(), userInfos, sendList, micId == 1));
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final GiftPanelEvent event) {
        micId = event.index;
        userInfos = event.receivers;
        giftCount = event.isNotice;
        viewHolder.graffitiPanel.showPanel(event.giftPanelBean, userInfos.length);
    }

    @Override
    public RoomGraffitiBinding createView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup container) {
        return RoomGraffitiBinding.inflate(inflater, container, false);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        viewHolder.graffitiPanel.refreshBalance();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectionResetEvent event) {
        // A selection reset reloads the panel's gift list, while a RefreshEvent only refreshes the
        // balance shown.
        viewHolder.graffitiPanel.loadGifts();
    }
}
