/*
 * A popup menu for one chat message that offers copy, recall (withdraw) and delete. showMessage
 * must come first: it stores the message, its list position and whether the user sent it, sets
 * which buttons appear and measures the menu. showAbove then uses those sizes to place the popup.
 * Recall goes through ActionPresenter and its result returns to showMessageRecalled or
 * showRecallMessageError. Delete calls RongManager directly. Both outcomes reach the chat list as
 * EventBus events.
 */
package chat2;

import ui.contract.RelationContract;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import callback.RequestCallback;

import chat.ChatHistoryPositionEvent;
import chat.ChatItemPosition;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.chat.bean.CustomChatHistoryBean;

import presenter2.ActionPresenter;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import app.dialog3.ListDialog;
import app.dialog3.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

import app.binding.PopChatItemMenuBinding;

import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.TimeUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import app.im.RongManager;

/**
 * 消息操作菜单
 */
public class ChatMenuPopup extends PopupWindow implements Consumer<View>, RelationContract.RelationView {
    /**
     * List position of the message, set by showMessage and sent back in the recall and delete
     * events.
     */
    private int position;
    private PopChatItemMenuBinding binding;
    private CustomChatHistoryBean message;
    private RelationContract.RelationListener presenter;
    /**
     * Measured size of the menu, valid only after showMessage; showAbove uses it to offset the
     * popup.
     */
    private int itemHeight;
    private int itemWidth;
    private Context context;
    private boolean isSelf;
    private final String chatUserId;

    public ChatMenuPopup(Context context, String chatUserId) {
        super(context);
        this.chatUserId = chatUserId;
        initView(context);
    }

    private void updateButtons() {
        // Copy shows only for messageType 1 with gifType 0; every other combination hides it.
        if (message.messageType == 1 && message.gifType == 0) {
            binding.copyContentLayout.setVisibility(View.VISIBLE);
        } else {
            binding.copyContentLayout.setVisibility(View.GONE);
        }

        // Withdraw needs all three conditions: the user sent the message, its send did not fail,
        // and its type is not 5, 6, 7 or 8.
        if (!isSelf) {
            binding.withdrawLayout.setVisibility(View.GONE);

        } else {
            if (message.messageSendStatus == Message.SentStatus.FAILED) {
                binding.withdrawLayout.setVisibility(View.GONE);
            } else {
                if (message.messageType == 5 || message.messageType == 6
                        || message.messageType == 7
                        || message.messageType == 8) {
                    binding.withdrawLayout.setVisibility(View.GONE);
                } else {
                    binding.withdrawLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void initView(Context context) {
        this.context = context;
        binding = PopChatItemMenuBinding.inflate(LayoutInflater.from(context), null, false);
        this.setContentView(binding.getRoot());
        // The popup is the presenter's view, so recall results call back into this object.
        presenter = new ActionPresenter(this);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        setBackgroundDrawable(new BitmapDrawable());
        ViewClicks.clicks(binding.withdrawLayout, this);
        ViewClicks.clicks(binding.deleteText, this);
        ViewClicks.clicks(binding.copyContentLayout, this);
    }

    private void dismissDelayed() {
        // Calls the superclass directly because dismiss is overridden to fade first; calling
        // dismiss here would start another fade instead of closing.
        super.dismiss();

    }

    @Override
    public void showMessageRecalled(String messageId) {
        LoadingDialog.getInstance(context).dismiss();
        // On success the message and its position are posted as an event, and the loading dialog
        // is closed.
        EventBus.getDefault().post(new ChatHistoryPositionEvent(this.message, position));
    }


    public void showMessage(boolean isSelf, CustomChatHistoryBean message, int position) {
        this.message = message;
        this.position = position;
        this.isSelf = isSelf;
        this.updateButtons();
        // Passing 0 for both specs measures in unspecified mode, which gives the menu's natural
        // size after the button visibility above has been set.
        binding.getRoot().measure(0, 0);
        itemHeight = binding.getRoot().getMeasuredHeight();
        itemWidth = binding.getRoot().getMeasuredWidth();
    }

    @Override
    public void dismiss() {
        // Fades the root to transparent over 200 ms and closes the window when the fade ends, so
        // the close is delayed for callers.
        binding.getRoot().animate().alphaBy(1.0f).alpha(0f).setDuration(200L).start();
        binding.getRoot().postDelayed(() -> dismissDelayed(), 200L);
    }

    public void showAbove(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        if (isSelf) {
            // Gravity 0 with screen coordinates places the menu 5 dp above the anchor; own
            // messages line up with the anchor's left edge.
            this.showAtLocation(view, 0, location[0], location[1] - itemHeight - DensityUtils.dp2px(5f));
        } else {
            // Other messages are centred on the anchor: anchor x 100, width 200 and menu width 120
            // give x = 100 + 100 - 60 = 140.
            this.showAtLocation(view, 0, location[0] + view.getWidth() / 2 - (itemWidth / 2), location[1] - itemHeight - DensityUtils.dp2px(5f));
        }
        binding.getRoot().animate().alphaBy(0f).alpha(1f).setDuration(200L).start();
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.ll_copy_content:
                AppUtils.copyToClipboard(message.message);
                ToastUtil.showShort("复制成功");
                this.dismiss();
                break;
            case R.id.ll_withdraw:
                // The menu closes before any checks, so the toast or confirm dialog appears
                // without it.
                this.dismiss();
                if (message == null) {
                    ToastUtil.showShortRes(R.string.data_error);
                } else {
                    // Recall is refused once more than 1000 * 120 = 120000 has passed since
                    // sendTime, in TimeUtils' time unit; a later rejection with code 20028 shows
                    // the same tip in showRecallMessageError.
                    if (TimeUtils.getCurrentTime() - message.sendTime > 1000 * 120) {
                        ToastUtil.showShortRes(R.string.withdraw_message_timeout_tip);
                    } else {
                        AppUtils.showConfirmDialog(context,
                                AppUtils.getString3(R.string.withdraw_message_confirm),
                                AppUtils.getString3(R.string.text_confirm), new ListDialog.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(ListDialog.ListItem item, int position) {
                                        LoadingDialog.getInstance(context).show();
                                        // Sends the message's IM id as a string together with the
                                        // chat partner's id; the loading dialog stays up until one
                                        // of the two result callbacks closes it.
                                        presenter.recallMessage(String.valueOf(message.rongCloudMessageId), chatUserId);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }
                }
                break;
            case R.id.tv_delete:
                this.dismiss();
                if (message == null) {
                    ToastUtil.showShortRes(R.string.data_error);
                } else {
                    // Delete goes straight to the IM manager, with no presenter and no loading
                    // dialog; on success the chat list is told through a ChatItemPosition event.
                    RongManager.getInstance().deleteMessage(message.rongCloudMessageId, new RequestCallback<Boolean>() {

                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            EventBus.getDefault().post(new ChatItemPosition(message, position));
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            ToastUtil.showShortRes(R.string.data_error);
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void showRecallMessageError(int code) {
        LoadingDialog.getInstance(context).dismiss();
        // Code 20028 gets the same timeout tip as the local time check in accept.
        if (code == 20028) {
            ToastUtil.showShortRes(R.string.withdraw_message_timeout_tip);
        } else {
            AppUtils.showRequestError(code);
        }


    }
}
