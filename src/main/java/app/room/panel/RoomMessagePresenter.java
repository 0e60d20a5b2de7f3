/*
 * Shows a voice room's chat as a RecyclerView list. Each message type maps to a holder class that
 * draws it, and taps on rows become presenter calls, navigation or EventBus posts. loadData takes
 * the message list from RoomMessageManager, sets up the list, gets presenters from the activity,
 * shows pending contract dialogs and then registers for events. After that, insert, update and
 * refresh events drive adapter notifications against that same list, and unregisterBus detaches
 * the presenters and drops the cached popup and image getter. Several holders write state back
 * into the message (a built SpannableStringBuilder, a "true" content flag, the result half of an
 * emoji), so a recycled row binds again the way it was left.
 */
package app.room.panel;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.binding.RoomMessageListBinding;
import app.chat.handler.ChatHandlerHolder;
import app.dialog3.ConfirmDialog;
import app.event.AtUserInfoEvent;
import app.event.CopySuccessEvent;
import app.event.PositionEvent;
import app.event.UserInfoEvent;
import app.im.message.DrawGiftMessage;
import app.level.LevelConfigCache;
import app.manager.EmojiManager;
import app.manager.EventTracker;
import app.manager.FaceManager;
import app.manager.GoodsManager;
import app.manager.RoomMessageManager;
import app.manager.UserContractManager;
import app.manager.LantaRenManager;
import app.session2.UserSession;
import app.util2.AppUtils;
import app.util2.CropRequest;
import app.util2.DensityUtils;
import app.util2.ImageUtils;
import app.util2.PathUtils;
import app.util2.RoomMessageFactory;
import app.util2.RoomNavigator;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import app.lantaren.contract.ContractRelationContract;
import app.lantaren.contract.ManageContract;
import app.lantaren.contract.SeatContract;
import app.lantaren.contract.UserDetailContract;
import app.lantaren.presenter.InvitePresenter;
import app.lantaren.presenter.MicPresenter;
import app.lantaren.presenter.RoomFollowGuidePresenter;
import app.lantaren.presenter.RoomMessageSwitchPresenter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import dialog.CountdownConfirmDialog;
import fragment.BaseFragment;
import io.reactivex.functions.Consumer;
import imagepick.ImagePicker;
import image.ImageUrlUtils;
import app.activity.ActivityStack;
import app.level.resource.NobleLevel;
import presenter3.BasePresenter;
import roomevent.ContractRefreshEvent;
import roomevent.MessageInsertEvent;
import roomevent.MessageUpdateEvent;
import app.room.event.MessageRefreshEvent;
import roomevent.RongStateEvent;
import state.TabPositionHolder;
import textspan.IconSpan;
import textspan.ViewSpan;
import ui.room.ContractPopup;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.bussinessModel.api.bean.InviteMxResultBean;
import com.lorvovex.voicefun.bussinessModel.api.bean.UserContractInfoBean;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.common.views.AppAnimView;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.main.activity.BigImageActivity;
import com.lorvovex.voicefun.userCenter.view.TryLinearLayoutManager;
import com.lorvovex.voicefun.userCenter.view.UserNameView;
import com.lorvovex.voicefun.userCenter.view.UserPicView;
import com.lorvovex.voicefun.userCenter.view.chatbubble.ChatBubbleView;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.lantaren.bean.EmojInfo;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;
import com.lorvovex.voicefun.lantaren.bean.RoomMessage;
import com.lorvovex.voicefun.lantaren.view.MicAnimPlayView;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * A fragment bound to RoomActivity and its list binding. It is also the view for four presenter
 * contracts, though most of those callbacks have empty bodies; only invite, contract-error,
 * room-type and mic-invite results change anything. As a Consumer<View> it receives the click on
 * the new-message tip, which loadData registers.
 */
public class RoomMessagePresenter extends BaseFragment<RoomActivity, RoomMessageListBinding> implements SeatContract.View2, UserDetailContract.View2, ManageContract.View2, ContractRelationContract.View2, Consumer<View> {
    /**
     * Created in loadData. Every holder is an inner class, so each reaches this adapter, the
     * messages list and the presenters through the enclosing fragment.
     */
    private MessageAdapter adapter;
    /**
     * Assigned from RoomMessageManager.getMessages() in loadData, and the adapter reads every
     * position straight from it. The insert, update and refresh event handlers are how changes to
     * this list reach the screen; onInviteResult and onInviteFailed use it to look up a message by
     * adapter position.
     */
    private List<RoomMessage> messages;
    /**
     * These three come from the activity's getPresenter with this fragment passed as their view,
     * and are cast to listener interfaces. unregisterBus casts them back to BasePresenter to
     * detach this view.
     */
    private SeatContract.Listener messageSwitchPresenter;
    private UserDetailContract.Listener micPresenter;
    private ManageContract.Listener followPresenter;
    /**
     * Built directly in loadData rather than taken from the activity. It serves inviteMx from the
     * invite button and agreeContract or refuseContract from the contract dialogs; its results
     * come back in onInviteResult, onInviteFailed, onAgreeError and onRefuseError.
     */
    private ContractRelationContract.InvitePresenterApi contractPresenter;

    /**
     * 契约信息的弹框
     */
    private ContractPopup contractPopup;
    /**
     * Shared by MxLoginHolder and HtmlMessageHolder as the image source for Html.fromHtml.
     */
    private Html.ImageGetter imageGetter;

    /**
     * Every holder below reads colors, strings and drawables through this, using the host
     * activity's Resources.
     */
    private Resources getResources2() {
        return getActivity().getResources();
    }

    /**
     * Turns each draw-gift message returned by drainPendingGifts into its own countdown dialog, so
     * several pending gifts open several dialogs at once. It runs once from loadData and again on
     * every ContractRefreshEvent. The dialog offers to agree to a contract with the draw's first
     * user. Refusing takes two steps: cancel opens a second dialog, and only its confirm sends the
     * refusal.
     */
    private void showContractDialogs() {
        for (DrawGiftMessage drawGiftMessage2 : RoomMessageManager.getInstance().drainPendingGifts()) {
            // The first argument is a fixed category number passed to GoodsManager. The resulting
            // bean's goods name fills the title.
            GoodsItemBean giftbean = GoodsManager.getInstance().getGoods(112, drawGiftMessage2.goodsId);
            CountdownConfirmDialog dialog = new CountdownConfirmDialog(getActivity());
            dialog.enableCountdown();
            UserPicView userPicView = dialog.getUserPicView();
            // Only the first user of the draw is shown, and that user is the one passed to
            // agreeContract or refuseContract along with drawKey.
            UserInfo userInfo = drawGiftMessage2.getFirstUser();
            userPicView.setPicWithDefault(userInfo.getHeadPic(), userInfo.getUserState(), userInfo.getHeadgearId(), userInfo.getSex(), R.mipmap.ic_pic_default_oval, userInfo.isNewUser());

            String string = AppUtils.getString3(R.string.establish_contract);
            // An existing contract with this user switches the title to the replace wording. That
            // format takes three arguments: the nickname, the goods name of the current contract
            // and the new gift's name. Otherwise the establish wording takes only the nickname and
            // the gift name.
            if (UserContractManager.getInstance().getContract(userInfo.getUserId()) != null) {
                String replaceString = AppUtils.getString3(R.string.establish_contractr_replace);
                UserContractInfoBean userContractInfoBean = UserContractManager.getInstance().getContract(userInfo.getUserId());
                String finalString = String.format(replaceString, drawGiftMessage2.getFirstUser().getNickName(), userContractInfoBean.getContractInfo().getGoodsName(), giftbean.getGoodsName());
                dialog.getTvTitle().setText(finalString);
            } else {
                dialog.getTvTitle().setText(String.format(string, drawGiftMessage2.getFirstUser().getNickName(), giftbean.getGoodsName()));
            }

            // Confirm agrees using the draw's key and closes this dialog. Cancel does not refuse
            // anything yet; it opens the refuse dialog on top and leaves this one open.
            dialog.setConfirmListener(new CountdownConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    contractPresenter.agreeContract(drawGiftMessage2.getFirstUser(), drawGiftMessage2.drawKey);
                    dialog.dismiss();
                }
            }).setCancelListener(new CountdownConfirmDialog.CancelListener() {
                @Override
                public void onCancel() {
                    // The refuse dialog hides its avatar and sets the title margins to 53dp
                    // converted to pixels at the top and a raw 45 pixels at the bottom. Its cancel
                    // button reads "think again" and its confirm button "refuse again".
                    CountdownConfirmDialog refuseDialog = new CountdownConfirmDialog(getActivity());
                    refuseDialog.getUserPicView().setVisibility(View.GONE);
                    ((RelativeLayout.LayoutParams) refuseDialog.getTvTitle().getLayoutParams()).setMargins(0, DensityUtils.dp2px(53f), 0, 45);
                    refuseDialog.setTitleText(AppUtils.getString3(R.string.refuse_contract_content));
                    refuseDialog.setCancelText(AppUtils.getString3(R.string.think_again));
                    refuseDialog.setConfirmText(AppUtils.getString3(R.string.refuse_again));
                    refuseDialog.setCancelListener(new CountdownConfirmDialog.CancelListener() {
                        @Override
                        public void onCancel() {
                            refuseDialog.dismiss();
                        }
                    }).setConfirmListener(new CountdownConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Confirming in the refuse dialog sends refuseContract instead of
                            // agreeContract and dismisses both dialogs. Cancelling it closes only
                            // the refuse dialog, so the first dialog can still be answered.
                            contractPresenter.refuseContract(drawGiftMessage2.getFirstUser(), drawGiftMessage2.drawKey);
                            dialog.dismiss();
                            refuseDialog.dismiss();
                        }
                    }).show();

                }
            });
            dialog.show();
        }
    }

    /**
     * Answers whether the list is near its end and at rest. A missing layout manager counts as at
     * the bottom. Otherwise all three must hold: the first visible item is past position 0, the
     * last visible item is within the final two positions, and scrolling is idle.
     */
    private boolean isScrolledToBottom(RecyclerView recyclerView) {
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (lm == null) {
            return true;
        }
        final int lastVisiblePosition = lm.findLastVisibleItemPosition();
        final int firstVisiblePosition = lm.findFirstVisibleItemPosition();
        final int itemCount = lm.getItemCount();
        final int newState = recyclerView.getScrollState();
        // Example with 50 items: first visible 40, last visible 48, idle gives true because 48 >=
        // 48. Last visible 47 gives false. A short list whose first visible item is 0 gives false
        // even when its end is on screen.
        if (firstVisiblePosition > 0 && (lastVisiblePosition >= itemCount - 2) && newState == RecyclerView.SCROLL_STATE_IDLE) {
            return true;
        }
        return false;
    }

    /**
     * Shows the new-message tip only while the user is reading older messages: the list can still
     * scroll down and isScrolledToBottom is false. In every other case it jumps to the last item,
     * so new messages stay in view for a user at the bottom.
     */
    private void updateNewMessageTip() {
        if (viewHolder.messageList.canScrollVertically(1) && !isScrolledToBottom(viewHolder.messageList)) {
            viewHolder.newMessageTip.setVisibility(View.VISIBLE);
        } else {
            viewHolder.messageList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * Shown when the room's type changes; setCanceledOnTouchOutside(false) means a tap outside the
     * dialog does not close it.
     */
    @Override
    public void showRoomTypeChanged(int roomId, int roomType) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setMessageResId(R.string.text_room_type_changed);
        confirmDialog.setConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                // Confirm finishes this activity, leaves the room and joins it again under the new
                // type. The join is started from whatever ActivityStack reports as the top
                // activity. Cancel only leaves the room and does not finish the activity.
                getActivity().finish();
                LantaRenManager.getInstance().exitRoom();
                RoomNavigator.joinRoomWithChangeType(ActivityStack.getInstance().getTopActivity(), roomId, roomType, "", "", false, true);
            }
        });
        confirmDialog.setCancelListener(new ConfirmDialog.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog dialog) {
                LantaRenManager.getInstance().exitRoom();
            }
        });

        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.show();
    }

    /**
     * Two specific error codes map to the contract-limit messages, one for this user's side and
     * one for the other side. Every other code goes to the generic request-error display.
     */
    @Override
    public void onAgreeError(int errCode) {
        switch (errCode) {
            case 130003:
                ToastUtil.showShortRes(R.string.text_contract_limit);
                break;
            case 130004:
                ToastUtil.showShortRes(R.string.text_contract_limit_opposite);
                break;
            default:
                AppUtils.showRequestError(errCode);
                break;
        }
    }

    /**
     * Has no list of its own: count, view type and bound message all come from the fragment's
     * messages field. A message's view type is its getMessageType() value, and onCreateViewHolder
     * maps that number to a holder class.
     */
    public class MessageAdapter extends RecyclerView.Adapter<BaseRoomHolder> {
        @Override
        public void onBindViewHolder(@NonNull BaseRoomHolder holder, int position) {
            holder.bindMessage(messages.get(position));
        }

        @Override
        public int getItemViewType(int position) {
            RoomMessage message = messages.get(position);
            return message.getMessageType();
        }

        @NonNull
        @Override
        public BaseRoomHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Some holders serve several types. 3 and 15 share PicMessageHolder, which branches
            // again on the type. 21 to 23 share AnnouncementHolder. 9, 18, 19 and 39 are
            // BroadcastHolder with TYPE_NORMAL, TYPE_TO, TYPE_AND and TYPE_SEND. Numbers with no
            // case, such as 7, 25, 40 or anything above 44, reach the default.
            switch (viewType) {
                case 0:
                    return new RoomDescHolder(parent);
                case 1:
                    return new ChatBubbleHolder(parent);
                case 2:
                    return new EmojMessageHolder(parent);
                case 3:
                case 15:
                    return new PicMessageHolder(parent);
                case 4:
                    return new RoomOpHolder(parent);
                case 5:
                    return new FollowMessageHolder(parent);
                case 6:
                    return new GiftMessageHolder(parent);
                case 8:
                    return new RoomAnnounceHolder(parent);
                case 9:
                    return new BroadcastHolder(parent);
                case 10:
                    return new ChatCloseHolder(parent);
                case 11:
                    return new ChatOpenHolder(parent);
                case 12:
                    return new TopicCardOpenHolder(parent);
                case 13:
                    return new RefuseHolder(parent);
                case 14:
                    return new AllMicGiftHolder(parent);
                case 16:
                    return new RoomUnlockHolder(parent);
                case 17:
                    return new LockedRoomHolder(parent);
                case 18:
                    return new BroadcastHolder(parent, BroadcastHolder.TYPE_TO);
                case 19:
                    return new BroadcastHolder(parent, BroadcastHolder.TYPE_AND);
                case 20:
                    return new PlainTextHolder(parent);
                case 21:
                case 22:
                case 23:
                    return new AnnouncementHolder(parent);
                case 24:
                    return new OwnerFollowHolder(parent);
                case 26:
                    return new VoiceOnHolder(parent);
                case 27:
                    return new VoiceOffHolder(parent);
                case 28:
                    return new MuteOnHolder(parent);
                case 29:
                    return new MuteOffHolder(parent);
                case 30:
                    return new LuckMaxHolder(parent);
                case 31:
                    return new LuckBagMessageHolder(parent);
                case 32:
                    return new LuckBagSendHolder(parent);
                case 33:
                    return new EmptyMessageHolder(parent);
                case 34:
                    return new NobleHolder(parent);
                case 35:
                    return new NeedMoreNobleHolder(parent);
                case 36:
                    return new FensaRiaHolder(parent);
                case 37:
                    return new CharmLevelHolder(parent);
                case 38:
                    return new GraffitiGiftHolder(parent);
                case 39:
                    return new BroadcastHolder(parent, BroadcastHolder.TYPE_SEND);
                case 41:
                    return new MxLoginHolder(parent);
                case 42:
                    return new HtmlMessageHolder(parent);
                case 43:
                    return new InviteFriendHolder(parent);
                case 44:
                    return new InviteVisitHolder(parent);
                default:
                    // 其余类型都用按钮消息显示
                    return new ButtonMessageHolder(parent);
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }

    /**
     * The order matters. The adapter needs messages before it is set. The presenters and
     * contractPresenter must exist before any row click or contract dialog can call them.
     * registerBus comes last, after the list is ready for insert and refresh events.
     */
    @Override
    public void loadData() {
        messages = RoomMessageManager.getInstance().getMessages();

        // TryLinearLayoutManager must stay a LinearLayoutManager subclass, because
        // isScrolledToBottom casts to that type.
        TryLinearLayoutManager layoutManager = new TryLinearLayoutManager(getActivity());
        viewHolder.messageList.setLayoutManager(layoutManager);
        // A maximum of 0 pooled views for type 3 (network picture rows) means scrapped type 3
        // holders are not reused. Each type 3 row scrolled into view gets a new PicMessageHolder
        // from onCreateViewHolder.
        viewHolder.messageList.getRecycledViewPool().setMaxRecycledViews(3, 0);
        // With no item animator, notifyItemInserted and notifyItemChanged update rows at once with
        // no insert or change animation.
        viewHolder.messageList.setItemAnimator(null);
        adapter = new MessageAdapter();
        viewHolder.messageList.setAdapter(adapter);
        viewHolder.messageList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(4f)));

        messageSwitchPresenter = (SeatContract.Listener) getActivity().getPresenter(RoomMessageSwitchPresenter.class, this);
        micPresenter = (UserDetailContract.Listener) getActivity().getPresenter(MicPresenter.class, this);
        followPresenter = (ManageContract.Listener) getActivity().getPresenter(RoomFollowGuidePresenter.class, this);

        // Opens at the newest message, the last index. With an empty list the index is -1.
        viewHolder.messageList.scrollToPosition(adapter.getItemCount() - 1);
        // Hides the tip once the user scrolls down to the end. Upward scrolls are ignored, and so
        // are scrolls while the tip is not visible. The tip becomes INVISIBLE here but GONE when
        // tapped in accept.
        viewHolder.messageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy < 0) {
                    return;
                }
                if (viewHolder.newMessageTip.getVisibility() != View.VISIBLE) {
                    return;
                }
                if (!viewHolder.messageList.canScrollVertically(1)) {
                    viewHolder.newMessageTip.setVisibility(View.INVISIBLE);
                }
            }
        });

        ViewClicks.clicks(viewHolder.newMessageTip, this);

        // The click from ViewClicks arrives in accept(View) below, which checks the view id.
        contractPresenter = new InvitePresenter(this);

        // Runs before registerBus, so gifts queued before this fragment loaded are shown now.
        // Later ones come through the ContractRefreshEvent handler.
        showContractDialogs();
        registerBus();
    }

    @Override
    public void onRefuseError(int errCode) {
        AppUtils.showRequestError(errCode);
    }

    @Override
    public RoomMessageListBinding createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return RoomMessageListBinding.inflate(inflater, container, false);
    }

    /**
     * Receives the result of the invite button's inviteMx call. adapterPosition is the holder
     * position captured at click time, used as an index into messages. The size check drops a
     * result whose index is no longer in the list.
     */
    @Override
    public void onInviteResult(InviteMxResultBean data, UserInfo userInfo, int adapterPosition) {
        if (messages.size() <= adapterPosition) {
            return;
        }

        RoomMessage message = messages.get(adapterPosition);

        // Grabbing type 1 sets the message to type 2 (reply); anything else sets type 3 (too slow)
        // with a failure image. A non-zero room id adds a line that the user went to that room.
        if (data.grabbingType == 1) {
            message.setType(2);
        } else {
            message.setType(3);
            message.setMxIconResource(ImagePicker.getInstance().nextFailedImage());
            if (data.roomId != 0) {
                RoomMessageManager.getInstance().addNewUserTakenMessage(data.roomId, userInfo.getNickName());
            }
        }

        // Rebinding the row runs MxLoginHolder.bindMessage again, which reads the new type. Type 2
        // hides the button; type 3 shows a disabled "too slow" label next to the failure image.
        adapter.notifyItemChanged(adapterPosition);
    }

    /**
     * Releases what this fragment set up in loadData: the shared popup and image getter, and this
     * view's registration with the three activity presenters. The null checks let it run even when
     * loadData never assigned a presenter.
     */
    @Override
    public void unregisterBus() {
        super.unregisterBus();
        if (contractPopup != null) {
            contractPopup = null;
        }
        imageGetter = null;
        if (messageSwitchPresenter != null) {
            ((BasePresenter) messageSwitchPresenter).detachView(this);
        }
        if (micPresenter != null) {
            ((BasePresenter) micPresenter).detachView(this);
        }
        if (followPresenter != null) {
            ((BasePresenter) followPresenter).detachView(this);
        }
    }

    /**
     * Used when the whole list may have changed. After redrawing every row it either shows the tip
     * or scrolls to the end through updateNewMessageTip. An IndexOutOfBoundsException from either
     * call is caught and ignored; other exceptions propagate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageRefreshEvent event) {
        try {
            adapter.notifyDataSetChanged();
            updateNewMessageTip();
        } catch (IndexOutOfBoundsException e) {
        }
    }

    /**
     * Code 20232 is handled like a lost grab in onInviteResult: type 3 plus a failure image, then
     * a rebind of that row. It does not add the new-user-taken message. Any other code shows the
     * generic request error and leaves the row unchanged.
     */
    @Override
    public void onInviteFailed(int code, int adapterPosition) {
        if (code == 20232) {
            if (messages.size() <= adapterPosition) {
                return;
            }

            RoomMessage message = messages.get(adapterPosition);

            message.setType(3);
            message.setMxIconResource(ImagePicker.getInstance().nextFailedImage());
            adapter.notifyItemChanged(adapterPosition);
        } else {
            AppUtils.showRequestError(code);
        }
    }

    /**
     * This callback and the other empty View2 callbacks below make those presenter results change
     * nothing in this list.
     */
    @Override
    public void onCloseMessagesFailed() {

    }

    @Override
    public void onMessagesClosed() {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void showRoomUnfollowed() {

    }

    @Override
    public void onKickFromMicFailed() {

    }

    @Override
    public void onRefuseMicInviteSuccess() {

    }

    @Override
    public void onInviteToMicSuccess() {

    }

    @Override
    public void onMessagesOpened() {
    }

    @Override
    public void onInviteToMicFailed(int code) {

    }

    @Override
    public void onLoadUserDetailFailed() {

    }

    @Override
    public void showRoomFollowed() {

    }

    @Override
    public void showUserInfo(UserInfo userInfo) {

    }

    /**
     * The tip's click from loadData. The id check lets the same Consumer serve other views without
     * acting on them. It jumps to the last message and removes the tip with GONE.
     */
    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.ll_new_message_tip) {
            viewHolder.messageList.scrollToPosition(adapter.getItemCount() - 1);
            viewHolder.newMessageTip.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the user to accept a mic invite. Accepting still needs the RECORD_AUDIO permission,
     * which CropRequest requests. Both declining the dialog and denying the permission report a
     * refusal through micPresenter.refuseMicInvite.
     */
    @Override
    public void showMicInvite(int micId) {
        new ConfirmDialog(getActivity()).setMessageResId(R.string.text_confirm_invite).setConfirmResId(R.string.text_accept).setCancelResId(R.string.text_cancel).setConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                CropRequest.CropRequestBuilder builder = CropRequest.CropRequestBuilder.newBuilder(getActivity());
                CropRequest request = builder.setPermissions("android.permission.RECORD_AUDIO").build();
                request.startCrop(new CropRequest.CropCallbackAdapter() {
                    @Override
                    public void onPermissionsDenied(Throwable e) {
                        micPresenter.refuseMicInvite();
                    }

                    @Override
                    public void onPermissionsGranted() {
                        // The micId from the invite goes to requestMic. onSuccess does nothing
                        // here. Four error codes each show their own toast resource (mics full,
                        // review needed, mic occupied, no mic usable); any other code goes to the
                        // generic request-error display.
                        LantaRenManager.getInstance().requestMic(micId, new LantaRenManager.MicRequestCallback() {
                            @Override
                            public void onSuccess(int id) {

                            }

                            @Override
                            public void onError(int errCode) {
                                if (errCode == 40029) {
                                    ToastUtil.showShortRes(R.string.text_mics_is_full);
                                } else if (errCode == 40034) {
                                    ToastUtil.showShortRes(R.string.text_mics_need_review);
                                } else if (errCode == 40017) {
                                    ToastUtil.showShortRes(R.string.text_mic_been_occupied);
                                } else if (errCode == 40016) {
                                    ToastUtil.showShortRes(R.string.no_mic_can_use_tip);
                                } else {
                                    AppUtils.showRequestError(errCode);
                                }
                            }
                        });
                    }
                });
            }
        }).setCancelListener(new ConfirmDialog.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog dialog) {
                micPresenter.refuseMicInvite();
            }
        }).show();
    }

    @Override
    public void onKickFromRoomFailed() {

    }

    @Override
    public void onRefuseMicInviteFailed() {

    }

    @Override
    public void showSeatUser(UserInfo userInfo, boolean isClose) {

    }

    @Override
    public void showUnfollowRoomError(int code) {

    }

    @Override
    public void onKickFromMicSuccess() {

    }

    @Override
    public void onKickFromRoomSuccess() {

    }

    @Override
    public void onOpenMessagesFailed() {

    }

    @Override
    public void showMicInviteRefused(UserInfo userInfo) {

    }

    @Override
    public void showFollowRoomError(int code) {

    }

    @Override
    public void showFollowGuide(UserInfo userInfo) {

    }

    @Override
    public void onAgreeSuccess() {

    }

    @Override
    public void onRefuseSuccess() {

    }

    /**
     * Appends a row for a message added to the end of the list. updateNewMessageTip then decides
     * between showing the tip and following the new message. An IndexOutOfBoundsException is
     * printed and otherwise ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageInsertEvent event) {
        try {
            // The insert is reported at messages.size() - 1, which is the index of the appended
            // item.
            adapter.notifyItemInserted(messages.size() - 1);
            updateNewMessageTip();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws the single row named by event.position. BaseMessageHolder rows reuse the builder
     * cached on the message, so their text stays as first built unless that cache was cleared. An
     * IndexOutOfBoundsException is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageUpdateEvent event) {
        try {
            adapter.notifyItemChanged(event.position);
        } catch (IndexOutOfBoundsException e) {
        }
    }

    /**
     * Shows dialogs for any draw gifts queued since the last call, using the same path as in
     * loadData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractRefreshEvent event) {
        showContractDialogs();
    }

    /**
     * Appends each event's text as a new line to the rongState view, so earlier lines are kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RongStateEvent event) {
        viewHolder.rongState.append(event.text + "\n");
    }

    /**
     * Puts a gap of the given pixel size above every row except the first. loadData passes 4dp
     * converted to pixels.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            // The position is greater than 0 only for rows after the first. Row 0 and views with
            // no adapter position, reported as -1, get no top offset.
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.top = space;
            }
        }
    }

    /**
     * Base type for every holder the adapter creates. onBindViewHolder passes each holder the
     * message at its position through bindMessage.
     */
    public abstract class BaseRoomHolder extends RecyclerView.ViewHolder {
        public BaseRoomHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bindMessage(RoomMessage message);
    }

    /**
     * Holders whose whole row is one styled TextView. Subclasses only append spans in buildText;
     * bindMessage builds the text once, caches it on the message and sets it with link handling.
     */
    public abstract class BaseMessageHolder extends BaseRoomHolder {
        public TextView messageText;

        /**
         * Inflates the shared item_room_message layout. The View constructor below lets a subclass
         * supply its own layout, which still needs a tv_message TextView.
         */
        public BaseMessageHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_room_message, parent, false));
            messageText = itemView.findViewById(R.id.tv_message);
            // A transparent highlight means tapping a clickable span through LinkMovementMethod
            // leaves no colored highlight on the text.
            messageText.setHighlightColor(getResources2().getColor(android.R.color.transparent));
        }

        public BaseMessageHolder(@NonNull View itemView) {
            super(itemView);
            messageText = itemView.findViewById(R.id.tv_message);
            messageText.setHighlightColor(getResources2().getColor(android.R.color.transparent));
        }

        public abstract void buildText(SpannableStringBuilder sb, RoomMessage message);

        public void appendText(SpannableStringBuilder sb, String text, int color) {
            appendClickableText(sb, text, color, null);
        }

        /**
         * Records the builder's length before and after the append, so both spans cover exactly
         * the new text. Example: on "ab", appending "cd" spans range 2 to 4. With a null listener
         * only the color span is added, which is how appendText calls it.
         */
        public void appendClickableText(SpannableStringBuilder sb, String text, int color, View.OnClickListener click) {
            int start = sb.length();
            sb.append(text);
            int end = sb.length();
            sb.setSpan(new ForegroundColorSpan(color), start, end, 33);
            if (click != null) {
                sb.setSpan(new NoUnderlineClickSpan(click), start, end, 33);
            }
        }

        /**
         * A resource id of 0 appends nothing. Other ids append the six-character "[icon]"
         * placeholder and cover it with an IconSpan. Bounds are set to the drawable's intrinsic
         * size because a span-drawn Drawable draws only within its bounds.
         */
        public void appendIconResource(SpannableStringBuilder sb, int iconResId) {
            if (iconResId == 0) {
                return;
            }

            int start = sb.length();
            sb.append("[icon]");
            int end = sb.length();

            Resources resources = getResources2();
            Drawable iconDrawable = resources.getDrawable(iconResId);
            iconDrawable.setBounds(0, 0, iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight());
            sb.setSpan(new IconSpan(iconDrawable), start, end, 33);
        }

        /**
         * Unlike appendIconResource, this does not set bounds, so the caller must set them on the
         * drawable before passing it.
         */
        public void appendIcon(SpannableStringBuilder sb, Drawable iconDrawable) {
            int start = sb.length();
            sb.append("[icon]");
            int end = sb.length();
            sb.setSpan(new IconSpan(iconDrawable), start, end, 33);
        }

        /**
         * Like appendIcon but covers the "[view]" placeholder with a ViewSpan of the given width
         * and height.
         */
        public void appendView(SpannableStringBuilder sb, View view, int width, int height) {
            int start = sb.length();
            sb.append("[view]");
            int end = sb.length();
            sb.setSpan(new ViewSpan(view, width, height), start, end, 33);
        }

        /**
         * Returns the owner icon for the room owner and 0 for anyone else. appendIconResource
         * treats 0 as "append nothing".
         */
        private int ownerIcon(int userId) {
            if (getActivity().isUserOwner(userId)) {
                return R.mipmap.ic_owner;
            }

            return 0;
        }

        /**
         * The built text is stored on the message, so buildText runs only on a message's first
         * bind. Example: a row built once, scrolled away and bound again into another holder
         * reuses the stored builder unchanged.
         */
        @Override
        public void bindMessage(RoomMessage message) {
            SpannableStringBuilder sstr = message.getSpannableStringBuilder();

            if (sstr == null) {
                sstr = new SpannableStringBuilder();
                buildText(sstr, message);
                message.setSpannableStringBuilder(sstr);
            }

            // NobleHolder's background and color live on the holder, not in the cached text.
            // Because a reused holder may come from another noble message, the style is applied
            // again on each bind, including cached ones. message.getContent() must parse as an int
            // here.
            if (this instanceof NobleHolder) {
                NobleLevel nobleInfo = LevelConfigCache.getInstance().getNobleLevel(Integer.parseInt(message.getContent()));
                ((NobleHolder) this).applyNobleStyle(nobleInfo);
            }

            messageText.setText(sstr);
            // Without LinkMovementMethod the NoUnderlineClickSpan clicks added by
            // appendClickableText would not be delivered.
            messageText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * buildText appends nothing, so these rows show an empty text view on the default chat
     * background.
     */
    public class EmptyMessageHolder extends BaseMessageHolder {
        public EmptyMessageHolder(@NonNull ViewGroup parent) {
            super(parent);
            itemView.setBackground(getResources2().getDrawable(R.drawable.bg_room_chat_default));
            messageText.setTextSize(12f);
        }

        @Override
        public void buildText(SpannableStringBuilder sb, RoomMessage message) {

        }
    }

    /**
     * The message content is shown as-is in white on the r4_10white background.
     */
    public class PlainTextHolder extends BaseMessageHolder {

        public PlainTextHolder(@NonNull ViewGroup parent) {
            super(parent);
            itemView.setBackground(getResources2().getDrawable(R.drawable.r4_10white));
        }

        @Override
        public void buildText(SpannableStringBuilder sb, RoomMessage message) {
            appendText(sb, message.getContent(), getResources2().getColor(R.color.c_ffffff));
        }
    }

    /**
     * 带确认按钮的 html 消息，按钮状态由消息的 type 决定
     */
    public class MxLoginHolder extends BaseRoomHolder {
        /**
         * Uses its own layout, with a text view for the HTML content, a confirm button and an
         * icon. It does not extend BaseMessageHolder, so nothing is cached on the message and
         * every bind parses the HTML again.
         */
        public MxLoginHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_room_message_mx_login, parent, false));
            messageText = itemView.findViewById(R.id.tv_message);
            confirmText = itemView.findViewById(R.id.tv_confirm);
            mxIconView = itemView.findViewById(R.id.iv_mx_icon);
        }

        public MxLoginHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * These are values of message.getType(), separate from the view type. onInviteResult and
         * onInviteFailed write TYPE_REPLY or TYPE_TOO_SLOW. TYPE_REPLY and TYPE_EXTRA have no case
         * below, so they hide the button.
         */
        public static final int TYPE_INVITE = 1;
        public static final int TYPE_REPLY = 2;
        public static final int TYPE_TOO_SLOW = 3;
        public static final int TYPE_SKIP = 4;
        public static final int TYPE_EXTRA = 5;

        private TextView messageText;
        private TextView confirmText;
        private ImageView mxIconView;

        @Override
        public void bindMessage(RoomMessage message) {

            // One ImageGetter is shared by the html holders and created on first use; unregisterBus
            // clears it.
            if (imageGetter == null) {
                imageGetter = RoomMessageFactory.createImageGetter();
            }

            messageText.setText(Html.fromHtml(message.getContent(), imageGetter, null));

            // An icon resource of 0 hides the icon. onInviteResult and onInviteFailed set a
            // failure image when a grab is lost.
            if (message.getMxIconResource() == 0) {
                mxIconView.setVisibility(View.GONE);
            } else {
                mxIconView.setVisibility(View.VISIBLE);
                mxIconView.setImageResource(message.getMxIconResource());
            }

            switch (message.getType()) {
                case TYPE_INVITE:
                    confirmText.setVisibility(View.VISIBLE);
                    confirmText.setBackgroundResource(R.drawable.stroke_ffcc45_r24);
                    confirmText.setEnabled(true);
                    confirmText.setText("拉来玩");

                    confirmText.setTextSize(10f);
                    confirmText.setTextColor(AppUtils.getColor2(R.color.c_00B51C));
                    ViewClicks.clicks(confirmText, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            // getAdapterPosition() is read when the button is tapped, not when the
                            // row is bound, so the position reaches onInviteResult even if rows
                            // were inserted between bind and tap.
                            contractPresenter.inviteMx(message.getSender(), LantaRenManager.getInstance().getRoomId(), getAdapterPosition());
                        }
                    });
                    break;
                case TYPE_TOO_SLOW:
                    confirmText.setVisibility(View.VISIBLE);
                    // A background resource of 0 removes the outlined button look, and
                    // setEnabled(false) turns the label into plain disabled text.
                    confirmText.setBackgroundResource(0);
                    confirmText.setEnabled(false);
                    confirmText.setText("手慢了");

                    confirmText.setTextSize(12f);
                    confirmText.setTextColor(AppUtils.getColor2(R.color.c_cccccc));
                    break;
                case TYPE_SKIP:
                    confirmText.setVisibility(View.VISIBLE);
                    confirmText.setBackgroundResource(R.drawable.stroke_ffcc45_r24);
                    confirmText.setEnabled(true);
                    confirmText.setText("踩过去");
                    confirmText.setTextSize(10f);
                    confirmText.setTextColor(AppUtils.getColor2(R.color.c_00B51C));
                    ViewClicks.clicks(confirmText, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            // Joins a room using message.getNum() as the second argument and fixed
                            // values for the rest.
                            RoomNavigator.joinRoomWithExtra(getActivity(), message.getNum(), 0, "", 8, "");
                        }
                    });
                    break;
                default:
                    confirmText.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * 邀请好友进房的消息
     */
    public class InviteFriendHolder extends BaseRoomHolder {

        private TextView messageText;

        public InviteFriendHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_room_message_invite_text, parent, false));
            messageText = itemView.findViewById(R.id.tv_message);
        }

        /**
         * Fixed HTML text; the message content is not read. A tap anywhere on the text posts
         * PositionEvent(0), and this row takes no other action.
         */
        @Override
        public void bindMessage(RoomMessage message) {
            // &#160; is a non-breaking space, so the underlined link text is not wrapped onto a
            // line by itself.
            CharSequence text = Html.fromHtml("您的房间已经展示在首页，小伙伴正在赶来中。也可以&#160;<u><font color='#12D430'>邀请您的好友加入</font></u>");
            messageText.setText(text);
            ViewClicks.clicks(messageText, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    EventBus.getDefault().post(new PositionEvent(0));
                }
            });
        }
    }


    /**
     * 引导去其他房间逛逛的消息
     */
    public class InviteVisitHolder extends BaseRoomHolder {

        private TextView messageText;

        public InviteVisitHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_room_message_invite_text, parent, false));
            messageText = itemView.findViewById(R.id.tv_message);
        }

        @Override
        public void bindMessage(RoomMessage message) {
            CharSequence text = Html.fromHtml("去其他人的房间&#160;<u><font color='#12D430'>逛逛?</font></u>");
            messageText.setText(text);
            ViewClicks.clicks(messageText, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Goes back out of the room first, records the "room_back" event, and then
                    // posts TabPositionHolder(0).
                    getActivity().onBackPressed();
                    EventTracker.getInstance().trackUmengEvent("room_back");
                    EventBus.getDefault().post(new TabPositionHolder(0));
                }
            });
        }
    }

    /**
     * 显示 html 内容的消息
     */
    public class HtmlMessageHolder extends BaseRoomHolder {

        private TextView messageText;

        public HtmlMessageHolder(@NonNull View itemView) {
            super(itemView);
        }

        public HtmlMessageHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_message_html, parent, false));
            messageText = itemView.findViewById(R.id.tv_message);
        }

        /**
         * The message content is rendered as HTML through the shared imageGetter, created on first
         * use here or in MxLoginHolder.
         */
        @Override
        public void bindMessage(RoomMessage message) {
            if (imageGetter == null) {
                imageGetter = RoomMessageFactory.createImageGetter();
            }

            messageText.setText(Html.fromHtml(message.getContent(), imageGetter, null));
        }
    }

    /**
     * Prefixes the room description label to the message content, both in white.
     */
    public class RoomDescHolder extends BaseMessageHolder {
        public RoomDescHolder(@NonNull ViewGroup parent) {
            super(parent);
        }

        @Override
        public void buildText(SpannableStringBuilder sb, RoomMessage message) {
            appendText(sb, getResources2().getString(R.string.text_room_desc), getResources2().getColor(R.color.c_ffffff));
            appendText(sb, message.getContent(), getResources2().getColor(R.color.c_ffffff));
        }
    }

    /**
     * Shows only the fixed announcement label on a translucent background; the message content is
     * not used.
     */
    public class RoomAnnounceHolder extends BaseMessageHolder {
        public RoomAnnounceHolder(@NonNull ViewGroup parent) {
            super(parent);
            itemView.setBackgroundResource(R.drawable.bg_1affffff_r4);
        }

        @Override
        public void buildText(SpannableStringBuilder sb, RoomMessage message) {
            appendText(sb, AppUtils.getString3(R.string.text_room_annoucement), getResources2().getColor(R.color.c_ffffff));
        }
    }

    /**
     * The type constant set in the constructor picks the words between sender and receiver and
     * what follows the receiver. The adapter creates type 9 as TYPE_NORMAL, 18 as TYPE_TO, 19 as
     * TYPE_AND and 39 as TYPE_SEND.
     */
    public class BroadcastHolder extends BaseMessageHolder {
        public static final int TYPE_NORMAL = 0;
        public static final int TYPE_TO = 1;
        public static final int TYPE_AND = 2;
        public static final int TYPE_SEND = 3;

        private int type;

        public BroadcastHolder(@NonNull ViewGroup parent) {
            this(parent, TYPE_NORMAL);
        }

        public BroadcastHolder(@NonNull ViewGroup parent, int type) {
            super(parent);
            this.type = type;
            itemView.setBackground(getResources2().getDrawable(R.drawable.bg_30f7b500_r4));
        }

        /**
         * Output order: announcement label, sender (green), connector, receiver (green), optional
         * suffix, content. Example for TYPE_SEND: label, sender, " send ", receiver, " 手绘礼物", then
         * content. TYPE_TO and TYPE_AND add a connector but no suffix. TYPE_NORMAL adds the send
         * connector and then a single space. Sender and receiver must be non-null.
         */
        @Override
        public void buildText(SpannableStringBuilder sb, RoomMessage message) {
            appendText(sb, getResources2().getString(R.string.text_annoucement), getResources2().getColor(R.color.c_ffffff));
            appendText(sb, message.getSender().getNickName(), getResources2().getColor(R.color.c_00B51C));
            switch (type) {
                case TYPE_TO:
                    appendText(sb, getResources2().getString(R.string.text_to), AppUtils.getColor2(R.color.c_ffffff));
                    break;
                case TYPE_AND:
                    appendText(sb, getResources2().getString(R.string.text_and), AppUtils.getColor2(R.color.c_ffffff));
                    break;
                case TYPE_NORMAL:
                case TYPE_SEND:
                    appendText(sb, " " + AppUtils.getString3(R.string.text_annoucement_send) + " ", getResources2().getColor(R.color.c_ffffff));
                    break;
                default:
                    break;
            }
            appendText(sb, message.getReceiver().getNickName(), getResources2().getColor(R.color.c_00B51C));
            switch (type) {
                case TYPE_NORMAL:
                    appendText(sb, " ", getResources2().getColor(R.color.c_ffffff));
                    break;
                case TYPE_SEND:
                    appendText(sb, " 手绘礼物", getResources2().getColor(R.color.c_ffffff));
                    break;
                default:
                    break;
            }
            appendText(sb, message.getContent(), getResources2().getColor(R.color.c_ffffff));
        }
    }

    /**
     * These field initializers run after the super constructor returns, so itemView is already
     * inflated when findViewById is called.
     */
    public class RoomOpHolder extends HeadUserHolder {
        public TextView userTypeText = itemView.findViewById(R.id.tv_user_type);
        public TextView nameText = itemView.findViewById(R.id.id_tv_name);
        public TextView opText;

        public RoomOpHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_room_message_op, parent, false));
            opText = itemView.findViewById(R.id.id_tv_op);
            // The lock-room text is the default; each subclass's constructor replaces opText.
            opText.setText(R.string.text_lock_room);
        }

        @Override
        public void bindMessage(RoomMessage message) {
            super.bindMessage(message);
            RoomInfo info = LantaRenManager.getInstance().getRoomInfo();
            // The badge says owner only when the sender's id equals the room owner's id from the
            // current room info. Missing room info or any other sender shows the manager badge.
            if (info != null && message.getSender().getUserId() == info.getUserId()) {
                userTypeText.setText(AppUtils.getString3(R.string.text_room_owner));
                userTypeText.setBackgroundResource(R.drawable.bg_f04e62_r2);
            } else {
                userTypeText.setText(AppUtils.getString3(R.string.manager));
                userTypeText.setBackgroundResource(R.drawable.bg_5d9cec_r2);
            }
            nameText.setText(message.getSender().getNickName());
        }
    }

    /**
     * Same row as the lock message with the unlock text.
     */
    public class RoomUnlockHolder extends RoomOpHolder {
        public RoomUnlockHolder(@NonNull ViewGroup parent) {
            super(parent);
            opText.setText(R.string.text_unlock_room);
        }
    }

    /**
     * Fixed room-locked text; the message is not read.
     */
    public class LockedRoomHolder extends BaseMessageHolder {
        public LockedRoomHolder(@NonNull ViewGroup parent) {
            super(parent);
            itemView.setBackground(getResources2().getDrawable(R.drawable.r4_10white));
        }

        @Override
        public void buildText(SpannableStringBuilder sb, RoomMessage message) {
            appendText(sb, getResources2().getString(R.string.text_room_is_locked), getResources2().getColor(R.color.c_ffffff));
        }
    }

    /**
     * The content holds either "animation|result" or a single image. For the two-part form the
     * animation plays once, and the result is then saved as the whole content, so later binds draw
     * only the result.
     */
    public class EmojMessageHolder extends UserMessageHolder {
        public ImageView gifView = itemView.findViewById(R.id.id_anim_view_gif);
        public ImageView resultView = itemView.findViewById(R.id.id_iv_result);
        public MicAnimPlayView animView = itemView.findViewById(R.id.id_anim_view);

        public EmojMessageHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_room_message_emoj, parent, false));
        }

        @Override
        public void bindMessage(RoomMessage message) {
            super.bindMessage(message);
            // 内容为 "动画|结果" 或只有一张图
            String[] parts = message.getContent().split("\\|");
            // Looks up emoji info first in EmojiManager and then in FaceManager, converting the
            // face entry. With neither found, a placeholder image is shown and the content is not
            // read.
            EmojInfo emojInfo = EmojiManager.getInstance().getEmojById(message.getEmojId());
            if (emojInfo == null && FaceManager.getInstance().getFaceResourceInfo(message.getEmojId()) != null) {
                emojInfo = FaceManager.getInstance().getFaceResourceInfo(message.getEmojId()).toEmojInfo();
            }
            if (emojInfo == null) {
                animView.setVisibility(View.GONE);
                gifView.setVisibility(View.VISIBLE);
                ImageUtils.displayResIdDefault(gifView, R.mipmap.icon_occupation_map, R.mipmap.icon_occupation_map);
                return;
            }
            // A content without "|" splits into one part and takes the single-image branch below.
            // More than one "|" gives more than two parts and also takes that branch.
            if (parts.length == 2) {
                resultView.setVisibility(View.INVISIBLE);
                // A first part ending in neither "svga" nor "pag" is drawn as an image in gifView,
                // and resultView stays hidden. Online emojis resolve the path to a full URL;
                // others load it from the app's assets.
                if (!parts[0].endsWith("svga") && !parts[0].endsWith("pag")) {
                    animView.setVisibility(View.GONE);
                    gifView.setVisibility(View.VISIBLE);
                    if (emojInfo.isOnline()) {
                        ImageUtils.displayImage(gifView, ImageUrlUtils.getFullUrl(parts[0]));
                    } else {
                        ImageUtils.displayImage(gifView, "file:///android_asset/" + parts[0]);
                    }
                } else {
                    animView.setVisibility(View.VISIBLE);
                    gifView.setVisibility(View.GONE);
                    final EmojInfo playingInfo = emojInfo;
                    animView.setCallback(new MicAnimPlayView.FinishCallback() {
                        @Override
                        public void onFinish() {
                            if (playingInfo.isOnline()) {
                                ImageUtils.displayImage(resultView, ImageUrlUtils.getFullUrl(parts[1]));
                            } else {
                                ImageUtils.displayImage(resultView, "file:///android_asset/" + parts[1]);
                            }
                            resultView.setVisibility(View.VISIBLE);
                            // Writing only the result path back into the message means a later
                            // bind of this row finds one part and shows the result without playing
                            // the animation again. Example: "a.svga|b.png" becomes "b.png".
                            message.setContent(parts[1]);
                        }

                        @Override
                        public void onEnd(int earlyEnd) {
                            animView.stop();
                            animView.setVisibility(View.GONE);
                            if (earlyEnd > 0) {
                                return;
                            }
                            onFinish();
                        }
                    });
                    // Offline "pag" animations get 3000 as the third play argument and all others
                    // 0. The file played is emojInfo.getAnim(), not parts[0].
                    if (!emojInfo.isOnline() && emojInfo.getAnim().endsWith("pag")) {
                        animView.play(emojInfo.getAnim(), false, 3000, 0f);
                    } else {
                        animView.play(emojInfo.getAnim(), false, 0, 0f);
                    }
                }
            } else {
                // One part: only the result view is shown. Online entries load a full URL and
                // offline entries use displayAsset with the bare path.
                gifView.setVisibility(View.GONE);
                animView.setVisibility(View.GONE);
                resultView.setVisibility(View.VISIBLE);
                if (emojInfo.isOnline()) {
                    ImageUtils.displayImage(resultView, ImageUrlUtils.getFullUrl(parts[0]));
                } else {
                    ImageUtils.displayAsset(resultView, parts[0]);
                }
            }
        }
    }

    /**
     * A row with the sender's avatar, name, fixed content text and an action button. The base
     * version invites the sender to the mic. Subclasses call this bindMessage first and then set
     * the button again for their own action.
     */
    public class ButtonMessageHolder extends HeadUserHolder {
        public TextView senderText = itemView.findViewById(R.id.id_tv_sender);
        public TextView contentText;
        public TextView actionButton;

        public ButtonMessageHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_room_message_button, parent, false));
            contentText = itemView.findViewById(R.id.id_tv_content);
            contentText.setText(R.string.text_message_first_join);
            actionButton = itemView.findViewById(R.id.tv_follow_state);
        }


        @Override
        public void bindMessage(final RoomMessage message) {
            super.bindMessage(message);
            senderText.setText(message.getSender().getNickName());
            // The content serves as an "already done" flag. Boolean.parseBoolean is true only for
            // "true" ignoring case, so any other or null content leaves the button enabled.
            boolean isBaomai = Boolean.parseBoolean(message.getContent());
            actionButton.setEnabled(!isBaomai);
            actionButton.setText(isBaomai ? R.string.text_invited : R.string.text_bao_mic);
            ViewClicks.clicks(actionButton, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Passing the sender and the room's id and type to inviteToMic is how this
                    // button acts on that user.
                    micPresenter.inviteToMic(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2(), message.getSender(), 0);
                    // Storing "true" in the message keeps the button disabled on later binds of
                    // this row. It is set at tap time without waiting for the presenter's result.
                    message.setContent(String.valueOf(true));
                    actionButton.setEnabled(false);
                    actionButton.setText(R.string.text_invited);
                }
            });
        }
    }

    /**
     * Reuses the button row for following the room; "true" in the content means already followed.
     */
    public class FollowMessageHolder extends ButtonMessageHolder {

        public FollowMessageHolder(@NonNull ViewGroup parent) {
            super(parent);
            contentText.setText(R.string.text_message_follow);
        }

        @Override
        public void bindMessage(final RoomMessage message) {
            // super.bindMessage first applies the mic-invite state and click. The lines after it
            // set the sender, the follow state and a new click for this row.
            super.bindMessage(message);
            senderText.setText(message.getSender().getNickName());
            boolean isFollow = Boolean.parseBoolean(message.getContent());
            actionButton.setEnabled(!isFollow);
            actionButton.setText(isFollow ? R.string.text_followed_room : R.string.follow);
            ViewClicks.clicks(actionButton, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Without chat permission a toast is shown and nothing else happens, so the
                    // content flag and button stay unchanged.
                    if (!ChatHandlerHolder.getInstance().getHandler().hasPermission()) {
                        ToastUtil.showShort(AppUtils.getString3(R.string.permission_less));
                        return;
                    }
                    RoomInfo info = LantaRenManager.getInstance().getRoomInfo();

                    // followRoom is sent only when room info exists and the room is not yet
                    // followed. The button is then marked followed at once, without waiting for
                    // showRoomFollowed.
                    if (info != null && !info.isFollow()) {
                        followPresenter.followRoom(info.getRoomId(), info.getRoomType());
                        message.setContent(String.valueOf(true));
                        actionButton.setEnabled(false);
                        actionButton.setText(R.string.text_followed_room);
                    }
                }
            });
        }
    }

    /**
     * The content is the row's text. The button's state comes from the room's current follow flag
     * rather than from the message, so every such row changes together once the room info changes.
     */
    public class OwnerFollowHolder extends ButtonMessageHolder {

        public OwnerFollowHolder(@NonNull ViewGroup parent) {
            super(parent);
        }

        @Override
        public void bindMessage(final RoomMessage message) {
            super.bindMessage(message);
            final RoomInfo info = LantaRenManager.getInstance().getRoomInfo();
            // With no room info or no owner, the row returns before setting its content and sender
            // text, keeping what super.bindMessage set.
            if (info == null || info.getOwner() == null) {
                return;
            }
            contentText.setText(message.getContent());
            senderText.setText(message.getSender().getNickName());
            actionButton.setEnabled(!info.isFollow());
            actionButton.setText(R.string.follow);
            ViewClicks.clicks(actionButton, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (!ChatHandlerHolder.getInstance().getHandler().hasPermission()) {
                        ToastUtil.showShort(AppUtils.getString3(R.string.permission_less));
                        return;
                    }
                    // The follow flag is read again at tap time, so a room followed after the row
                    // was bound is not followed twice.
                    if (LantaRenManager.getInstance().getRoomInfo().isFollow()) {
                        return;
                    }
                    followPresenter.followRoom(info.getRoomId(), info.getRoomType());
                    actionButton.setEnabled(false);
                    actionButton.setText(R.string.text_followed_room);
                }
            });
        }
    }

    /**
     * VoiceOff, VoiceOn, MuteOn and MuteOff differ from RoomOpHolder only in the fixed op text set
     * in their constructors.
     */
    public class VoiceOffHolder extends RoomOpHolder {
        public VoiceOffHolder(@NonNull ViewGroup parent) {
            super(parent);
            opText.setText("禁用了变声");
        }
    }

    public class VoiceOnHolder extends RoomOpHolder {
        public VoiceOnHolder(@NonNull ViewGroup parent) {
            super(parent);
            opText.setText("开启了变声");
        }
    }

    public class MuteOnHolder extends RoomOpHolder {
        public MuteOnHolder(@NonNull ViewGroup parent) {
            super(parent);
            opText.setText("开启了混响");
        }
    }

    public class MuteOffHolder extends RoomOpHolder {
        public MuteOffHolder(@NonNull ViewGroup parent) {
            super(parent);
            opText.setText("禁用了混响");
        }
    }

    /**
     * Draws the sender's avatar and wires its click and long click. A message with no sender sets
     * nothing here.
     */
    public class HeadUserHolder extends BaseRoomHolder {
        public UserPicView headView;

        public HeadUserHolder(@NonNull View itemView) {
            super(itemView);
            headView = itemView.findViewById(R.id.id_iv_head);
        }

        @Override
        public void bindMessage(RoomMessage message) {
            if (message.getSender() != null) {
                headView.setPicNoSex(message.getSender().getHeadPic(), message.getSender().getUserState(), message.getSender().getHeadgearId(), message.getSender().isNewUser());
                ViewClicks.clicks(headView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // A tap posts UserInfoEvent with the sender and records
                        // "room_message_user"; other components act on that event.
                        EventBus.getDefault().post(new UserInfoEvent(message.getSender()));
                        EventTracker.getInstance().trackUmengEvent("room_message_user");
                    }
                });
                headView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // A long press posts AtUserInfoEvent for any sender except the logged-in
                        // user. Returning true consumes the long press, including for the user's
                        // own avatar, so no click follows it.
                        if (message.getSender().getUserId() != UserSession.getInstance().getUser().userId) {
                            EventBus.getDefault().post(new AtUserInfoEvent(message.getSender()));
                        }
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Adds the name line shown on user messages: noble-styled nickname, levels, new-user badge,
     * name pendant and contract icon. Subclasses inflate a layout containing all these ids.
     */
    public class UserMessageHolder extends HeadUserHolder {
        public AppAnimView animGarnishView = itemView.findViewById(R.id.iv_name_garnish);
        public UserNameView userNameView = itemView.findViewById(R.id.tv_nick_name);
        public TextView newUserView = itemView.findViewById(R.id.tv_new_user);
        public ImageView contractImage = itemView.findViewById(R.id.id_iv_contract);

        public UserMessageHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bindMessage(RoomMessage message) {
            super.bindMessage(message);

            if (message.getSender() == null) {
                return;
            }

            userNameView.setTextWithNobleLevel(message.getSender().getNickName(), message.getSender().getNobleLevel());
            userNameView.setLevels(message.getSender().getFensaRia(), message.getSender().getCharmLevel());
            if (message.getSender().isNewUser()) {
                newUserView.setVisibility(View.VISIBLE);
            } else {
                newUserView.setVisibility(View.GONE);
            }

            int id = message.getSender().getNickPendantId();
            // The pendant id and the fixed values 7 and 0 are passed to showGoodsById.
            animGarnishView.showGoodsById(id, 7, 0);

            // The icon is shown only when the message has contract info with a nested contract
            // info. It loads a file named by micIcon from the goods directory; every other case
            // hides it.
            if (message.getSender() != null && message.getContractInfo() != null) {
                if (message.getContractInfo().getContractInfo() != null) {
                    ImageUtils.displayFileOnly(contractImage, new File(PathUtils.getGoodsDir(), message.getContractInfo().getContractInfo().getMicIcon()));
                    contractImage.setVisibility(View.VISIBLE);
                } else {
                    contractImage.setVisibility(View.GONE);
                }
            } else {
                contractImage.setVisibility(View.GONE);
            }
            // The click is attached even when the icon is hidden. When tapped, the shared popup
            // binds this message's contract info and shows it anchored on the icon.
            ViewClicks.clicks(contractImage, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // One ContractPopup is shared by every holder and created lazily; unregisterBus
                    // clears it.
                    if (contractPopup == null) {
                        contractPopup = new ContractPopup(getActivity());
                    }
                    contractPopup.bindContract(message.getContractInfo());
                    contractPopup.showWithAnimation(view);
                }
            });
        }
    }

    /**
     * ChatOpen, TopicCardOpen, ChatClose and Refuse only replace the op text. RefuseHolder also
     * hides the user-type badge.
     */
    public class ChatOpenHolder extends RoomOpHolder {

        public ChatOpenHolder(@NonNull ViewGroup parent) {
            super(parent);
            opText.setText(R.string.text_open_chat);
        }
    }

    public class TopicCardOpenHolder extends RoomOpHolder {

        public TopicCardOpenHolder(@NonNull ViewGroup parent) {
            super(parent);
            opText.setText(R.string.text_open_topic_card);
        }
    }

    public class ChatCloseHolder extends RoomOpHolder {

        public ChatCloseHolder(@NonNull ViewGroup parent) {
            super(parent);
            opText.setText(R.string.text_close_chat);
        }
    }

    public class RefuseHolder extends RoomOpHolder {

        public RefuseHolder(@NonNull ViewGroup parent) {
            super(parent);
            // RoomOpHolder.bindMessage sets the badge's text and background but never its
            // visibility, so this GONE lasts through every bind.
            userTypeText.setVisibility(View.GONE);
            opText.setText(R.string.text_refuse_text);
        }
    }

    /**
     * ChatBubbleView draws the message itself. The long click is then attached to its inner
     * tv_content view.
     */
    public class ChatBubbleHolder extends UserMessageHolder {
        public ChatBubbleView bubbleView = itemView.findViewById(R.id.tv_message);

        public ChatBubbleHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_room_message_chat, parent, false));
        }

        @Override
        public void bindMessage(RoomMessage message) {
            super.bindMessage(message);
            bubbleView.setData(message);
            TextView contentView = bubbleView.findViewById(R.id.tv_content);
            // 长按复制消息文字
            contentView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppUtils.copyToClipboard(contentView.getText().toString());
                    ToastUtil.showShort("复制成功!");
                    EventBus.getDefault().post(new CopySuccessEvent());
                    // Returning false leaves the long press unconsumed, so other long-click
                    // handling on that view still runs after the copy.
                    return false;
                }
            });
        }
    }

    public class PicMessageHolder extends UserMessageHolder {

        public ImageView pic = itemView.findViewById(R.id.id_iv_pic);

        public PicMessageHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_room_message_pic, parent, false));
        }

        @Override
        public void bindMessage(final RoomMessage message) {
            super.bindMessage(message);
            // Type 3 content is an image path, shown as a full URL with a default image, and a tap
            // opens it large from the pic view. Type 15 content must be an integer string holding
            // a drawable resource id; it gets no click.
            if (message.getMessageType() == 3) {
                ImageUtils.displayUrlCtx(getActivity(), pic, ImageUrlUtils.getFullUrl(message.getContent()), R.mipmap.ic_default_send_pic);
                ViewClicks.clicks(pic, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        BigImageActivity.launchWithUrl(getActivity(), pic, message.getContent());
                    }
                });
            } else if (message.getMessageType() == 15) {
                pic.setImageResource(Integer.valueOf(message.getContent()));
                pic.setOnClickListener(null);
            }
        }
    }

    /**
     * Content is the gift image path. The receiver and luck-bag name fill the rest, and the
     * receiver must be non-null.
     */
    public class LuckBagMessageHolder extends UserMessageHolder {

        public ImageView giftImage = itemView.findViewById(R.id.id_iv_gift);
        public TextView receiverText = itemView.findViewById(R.id.id_tv_receiver);
        public TextView luckBagNameText = itemView.findViewById(R.id.tv_luck_bag_name);

        public LuckBagMessageHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_room_message_luck_bag, parent, false));
        }

        @Override
        public void bindMessage(final RoomMessage message) {
            super.bindMessage(message);
            ImageUtils.displayUrlWithDef(giftImage, ImageUrlUtils.getFullUrl(message.getContent()), 0);
            receiverText.setText(message.getReceiver().getNickName());
            luckBagNameText.setText(message.getLuckBagName());
        }
    }

    /**
     * The content fills the placeholder in the luck_max_get_gold format after the receiver's name.
     */
    public class LuckMaxHolder extends BaseMessageHolder {
        public LuckMaxHolder(@NonNull ViewGroup parent) {
            super(parent);
            itemView.setBackground(getResources2().getDrawable(R.drawable.bg_30f7b500_r4));
        }

        @Override
        public void buildText(SpannableStringBuilder sb, RoomMessage message) {
            appendText(sb, getResources2().getString(R.string.text_annoucement), getResources2().getColor(R.color.c_ffffff));
            appendText(sb, message.getReceiver().getNickName(), getResources2().getColor(R.color.c_00B51C));
            String star = AppUtils.getString3(R.string.luck_max_get_gold);
            star = String.format(star, message.getContent());
            appendText(sb, star, getResources2().getColor(R.color.c_ffffff));
        }
    }

    /**
     * The view type picks the wording. 21 builds an item-won sentence. 22 and 23 build prize
     * sentences, with 23 adding the coin value from getNum(). Any other type leaves the text
     * empty.
     */
    public class AnnouncementHolder extends BaseMessageHolder {
        public AnnouncementHolder(@NonNull ViewGroup parent) {
            super(parent);
            itemView.setBackground(getResources2().getDrawable(R.drawable.bg_30f7b500_r4));
        }

        @Override
        public void buildText(SpannableStringBuilder sb, RoomMessage message) {
            switch (message.getMessageType()) {
                case 21:
                    appendText(sb, getResources2().getString(R.string.text_annoucement), getResources2().getColor(R.color.c_ffffff));
                    appendText(sb, message.getSender().getNickName(), getResources2().getColor(R.color.c_00B51C));
                    appendText(sb, " 鸿运当头，在扭蛋时获得了 ", getResources2().getColor(R.color.c_ffffff));
                    // Only num 4 and 5 add a shop-level name; other values skip straight from
                    // "obtained" to the item name.
                    if (message.getNum() == 4) {
                        appendText(sb, AppUtils.getString3(R.string.shop_level_4), getResources2().getColor(R.color.c_00B51C));
                    } else if (message.getNum() == 5) {
                        appendText(sb, AppUtils.getString3(R.string.shop_level_5), getResources2().getColor(R.color.c_00B51C));
                    }
                    appendText(sb, " 装扮 ", getResources2().getColor(R.color.c_ffffff));
                    appendText(sb, message.getContent(), getResources2().getColor(R.color.c_00B51C));
                    break;
                case 22:
                    appendText(sb, getResources2().getString(R.string.notify_mao), getResources2().getColor(R.color.c_ffffff));
                    appendText(sb, "6666，", getResources2().getColor(R.color.c_ffffff));
                    appendText(sb, message.getSender().getNickName(), getResources2().getColor(R.color.c_00B51C));
                    appendText(sb, " 抽中了 ", getResources2().getColor(R.color.c_ffffff));
                    appendText(sb, message.getContent(), getResources2().getColor(R.color.c_00B51C));
                    appendText(sb, " 礼物，真是羡煞旁人。", getResources2().getColor(R.color.c_ffffff));
                    break;
                case 23:
                    appendText(sb, getResources2().getString(R.string.text_annoucement), getResources2().getColor(R.color.c_ffffff));
                    appendText(sb, "6666，", getResources2().getColor(R.color.c_ffffff));
                    appendText(sb, message.getSender().getNickName(), getResources2().getColor(R.color.c_00B51C));
                    appendText(sb, " 抽中了价值 ", getResources2().getColor(R.color.c_ffffff));
                    appendText(sb, String.valueOf(message.getNum()), getResources2().getColor(R.color.c_00B51C));
                    appendText(sb, AppUtils.getString3(R.string.coin_de), getResources2().getColor(R.color.c_ffffff));
                    appendText(sb, message.getContent(), getResources2().getColor(R.color.c_00B51C));
                    appendText(sb, " 礼物，真是羡煞旁人。", getResources2().getColor(R.color.c_ffffff));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * CharmLevelHolder and FensaRiaHolder share the wealth/charm layout and differ in icon,
     * background and the wording of the level line. The content is the new level, followed by "级".
     */
    public class CharmLevelHolder extends BaseMessageHolder {
        public CharmLevelHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_room_wealth_charm_message, parent, false));
            ImageView icon = itemView.findViewById(R.id.iv_icon);
            LinearLayout content = itemView.findViewById(R.id.ll_content);
            icon.setImageResource(R.mipmap.ic_room_message_charm);
            content.setBackgroundResource(R.drawable.bg_room_message_charm);
        }

        @Override
        public void buildText(SpannableStringBuilder sb, RoomMessage message) {
            appendText(sb, "恭喜 ", AppUtils.getColor2(R.color.c_ffffff));
            appendText(sb, message.getSender().getNickName(), AppUtils.getColor2(R.color.c_00B51C));
            appendText(sb, " 魅力等级提升到 ", AppUtils.getColor2(R.color.c_ffffff));
            appendText(sb, message.getContent() + "级", AppUtils.getColor2(R.color.c_00B51C));
        }
    }

    public class GraffitiGiftHolder extends UserMessageHolder {
        public TextView receiverNameText = itemView.findViewById(R.id.tv_receiver_name);
        public TextView totalWorthText = itemView.findViewById(R.id.tv_total_worth);
        public LinearLayout totalWorthLayout = itemView.findViewById(R.id.ll_total_worth);

        public GraffitiGiftHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_room_message_graffiti_gift, parent, false));
        }

        @Override
        public void bindMessage(RoomMessage message) {
            super.bindMessage(message);
            receiverNameText.setText(message.getReceiver().getNickName());
            if (message.getNum() == 0) {
                totalWorthLayout.setVisibility(View.GONE);
            } else {
                totalWorthLayout.setVisibility(View.VISIBLE);
                totalWorthText.setText(String.format(AppUtils.getString3(R.string.gold_d), message.getNum()));
            }
        }
    }

    public class FensaRiaHolder extends BaseMessageHolder {
        public FensaRiaHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_room_wealth_charm_message, parent, false));
            ImageView icon = itemView.findViewById(R.id.iv_icon);
            LinearLayout content = itemView.findViewById(R.id.ll_content);
            icon.setImageResource(R.mipmap.ic_room_message_wealth);
            content.setBackgroundResource(R.drawable.bg_room_message_wealth);
        }

        @Override
        public void buildText(SpannableStringBuilder sb, RoomMessage message) {
            appendText(sb, "恭喜 ", AppUtils.getColor2(R.color.c_ffffff));
            appendText(sb, message.getSender().getNickName(), AppUtils.getColor2(R.color.c_00B51C));
            appendText(sb, " 财富等级提升到 ", AppUtils.getColor2(R.color.c_ffffff));
            appendText(sb, message.getContent() + "级", AppUtils.getColor2(R.color.c_00B51C));
        }
    }

    /**
     * The text uses getType(), not the view type. Type 0 builds the keep-noble-rank sentence and
     * type 1 the become-noble sentence. Other values end after the number from getNum().
     */
    public class NeedMoreNobleHolder extends BaseMessageHolder {
        public NeedMoreNobleHolder(@NonNull ViewGroup parent) {
            super(parent);
            itemView.setBackground(getResources2().getDrawable(R.drawable.bg_room_chat_default));
            messageText.setTextSize(12f);
        }

        @Override
        public void buildText(SpannableStringBuilder sb, RoomMessage message) {
            appendText(sb, "你还差", AppUtils.getColor2(R.color.c_cccccc));
            appendText(sb, String.valueOf(message.getNum()), AppUtils.getColor2(R.color.c_00B51C));
            if (message.getType() == 0) {
                appendText(sb, "贵族值即可保级贵族" + message.getContent() + ",要努力哦。", AppUtils.getColor2(R.color.c_cccccc));
            } else if (message.getType() == 1) {
                appendText(sb, "贵族值即可成为贵族" + message.getContent() + ",要加油哦。", AppUtils.getColor2(R.color.c_cccccc));
            }
        }
    }

    /**
     * defaultColor starts white. applyNobleStyle replaces it with the level's notify color when
     * one is set, and it is used for every span this holder builds.
     */
    public class NobleHolder extends BaseMessageHolder {
        private int defaultColor;

        public NobleHolder(@NonNull ViewGroup parent) {
            super(parent);
            defaultColor = AppUtils.getColor2(R.color.c_ffffff);
            messageText.setTextSize(12f);
        }

        @Override
        public void buildText(SpannableStringBuilder sb, RoomMessage message) {
            // The content must parse as an int giving the noble level. An empty level name or a
            // missing sender leaves the text empty.
            NobleLevel nobleInfo = LevelConfigCache.getInstance().getNobleLevel(Integer.parseInt(message.getContent()));

            if (TextUtils.isEmpty(nobleInfo.getLevelName()) || message.getSender() == null) {
                return;
            }

            applyNobleStyle(nobleInfo);
            // Types 2 and 3 use the server-wide label, and every other type uses the room label.
            // getNum() 0 means kept the rank and 1 means reached it; other values add only the
            // label.
            if (message.getType() == 2 || message.getType() == 3) {
                appendText(sb, "全服公告：", defaultColor);
            } else {
                appendText(sb, "房间公告：", defaultColor);
            }

            if (message.getNum() == 0) {
                appendText(sb, "恭喜" + message.getSender().getNickName() + "保级贵族" + nobleInfo.getLevelName() + "成功", defaultColor);
            } else if (message.getNum() == 1) {
                appendText(sb, "恭喜" + message.getSender().getNickName() + "成为贵族" + nobleInfo.getLevelName(), defaultColor);
            }
        }

        /**
         * With a notify color, the background becomes a 4dp-rounded rectangle of that color. An
         * exception while building it falls back to the default chat background, and so does an
         * empty color.
         */
        public void applyNobleStyle(NobleLevel nobleInfo) {
            if (!TextUtils.isEmpty(nobleInfo.getRoomNotifyColor())) {
                defaultColor = Color.parseColor(nobleInfo.getRoomNotifyColor());
                try {
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setCornerRadius(DensityUtils.dp2px(4f));
                    drawable.setColor(defaultColor);
                    itemView.setBackground(drawable);
                    // Drawable alpha runs from 0 to 255, so 33 draws the fill at about 13%
                    // opacity.
                    itemView.getBackground().setAlpha(33);
                } catch (Exception e) {
                    itemView.setBackground(getResources2().getDrawable(R.drawable.bg_room_chat_default));
                }
            } else {
                itemView.setBackground(getResources2().getDrawable(R.drawable.bg_room_chat_default));
            }
        }
    }

    /**
     * The sentence runs: announcement label, sender, " 送给 ", receiver, " 的 ", luck-bag name, " 开出了
     * ", then the content. Names and content are in green.
     */
    public class LuckBagSendHolder extends BaseMessageHolder {
        public LuckBagSendHolder(@NonNull ViewGroup parent) {
            super(parent);
            itemView.setBackground(getResources2().getDrawable(R.drawable.bg_30f7b500_r4));
        }

        @Override
        public void buildText(SpannableStringBuilder sb, RoomMessage message) {
            appendText(sb, getResources2().getString(R.string.text_annoucement), getResources2().getColor(R.color.c_ffffff));
            appendText(sb, message.getSender().getNickName(), getResources2().getColor(R.color.c_00B51C));
            appendText(sb, " 送给 ", getResources2().getColor(R.color.c_ffffff));
            appendText(sb, message.getReceiver().getNickName(), getResources2().getColor(R.color.c_00B51C));
            appendText(sb, " 的 ", getResources2().getColor(R.color.c_ffffff));
            appendText(sb, message.getLuckBagName(), getResources2().getColor(R.color.c_00B51C));
            appendText(sb, " 开出了 ", getResources2().getColor(R.color.c_ffffff));
            appendText(sb, message.getContent(), getResources2().getColor(R.color.c_00B51C));
        }
    }

    /**
     * Lets appendClickableText attach a View.OnClickListener to a text range, delivered through
     * LinkMovementMethod.
     */
    public class NoUnderlineClickSpan extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener listener;

        public NoUnderlineClickSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }

        /**
         * super is not called, so ClickableSpan's default link color and underline are not
         * applied. The ForegroundColorSpan added alongside keeps its color, and the text has no
         * underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    /**
     * The content is the gift image path, and getNum() is shown after an "X", e.g. num 3 shows
     * "X3". The receiver must be non-null.
     */
    public class GiftMessageHolder extends UserMessageHolder {

        public ImageView giftImage = itemView.findViewById(R.id.id_iv_gift);
        public TextView receiverText = itemView.findViewById(R.id.id_tv_receiver);
        public TextView numText = itemView.findViewById(R.id.id_tv_num);

        public GiftMessageHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_room_message_gift, parent, false));
        }

        @Override
        public void bindMessage(final RoomMessage message) {
            super.bindMessage(message);
            ImageUtils.displayUrlWithDef(giftImage, ImageUrlUtils.getFullUrl(message.getContent()), 0);
            receiverText.setText(message.getReceiver().getNickName());
            numText.setText("X" + message.getNum());
        }
    }

    /**
     * Uses the gift row layout but shows the all-mics text for the receiver and hides both the
     * count and the gift image.
     */
    public class AllMicGiftHolder extends UserMessageHolder {

        public ImageView giftImage = itemView.findViewById(R.id.id_iv_gift);
        public TextView receiverText = itemView.findViewById(R.id.id_tv_receiver);
        public TextView numText = itemView.findViewById(R.id.id_tv_num);

        public AllMicGiftHolder(@NonNull ViewGroup parent) {
            super(getActivity().getLayoutInflater().inflate(R.layout.item_room_message_gift, parent, false));
        }

        @Override
        public void bindMessage(RoomMessage message) {
            super.bindMessage(message);
            receiverText.setText(R.string.text_gift_all_mics);
            numText.setVisibility(View.GONE);
            giftImage.setVisibility(View.GONE);
        }
    }

}
