/*
 * Runs the room chat input bar: text entry, @mentions, an inline emoji grid, image sending and
 * send-error toasts. The slice is shown and dismissed around the soft keyboard using three shared
 * flags (keyboardVisible, emojiPanelOpen, keyboardHeight). These are updated by KeyboardShowEvent,
 * by the ContextHeight and ContextHolder events for this activity, and by the keyboard/emoji
 * toggle. Mentions are kept in atUsers as position/length spans, and inputWatcher shifts or drops
 * them on every edit. Text and images go out through ChatInputPresenter, which reports back
 * through showTextSent, showMessage and the error callbacks. Room-wide reactions go out as
 * DismissPanelEvent, UserFollowEvent and RoomMessageEvent.
 */
package app.room.panel;

import android.Manifest;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.binding.RoomSendMessageBinding;
import app.lantaren.contract.ChatInputContract;
import app.lantaren.contract.SeatContract;
import app.lantaren.contract.UserBanContract;
import app.chat.emoji.EmojiAdapter;
import app.event.AtUserEvent;
import app.event.AtUserInfoEvent;
import app.event.DismissPanelEvent;
import event.KeyboardShowEvent;
import app.event.RoomMessageEvent;
import app.event.UserFollowEvent;
import app.manager.RoomUserManager;
import presenter.ChatInputPresenter;
import app.lantaren.presenter.RoomMessageSwitchPresenter;
import app.lantaren.presenter.UserBanPresenter;
import app.session2.UserSession;
import app.shared.ContextHeight;
import app.shared.ContextHolder;
import app.util2.AppUtils;
import app.util2.CropRequest;
import app.util2.KeyboardUtils;
import app.util2.LogUtil;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.lantaren.bean.AtUser;
import com.lorvovex.voicefun.lantaren.bean.RoomMessage;
import com.snail.antifake.jni.EmulatorDetectUtil;

import fragment.BaseFragment;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomSendMessageSlice extends BaseFragment<RoomActivity, RoomSendMessageBinding> implements Consumer<View>, ChatInputContract.View, UserBanContract.View, SeatContract.View {
    public ChatInputContract.Listener messagePresenter;
    public UserBanContract.UserBanPresenterApi userPresenter;
    public SeatContract.Listener roomStatePresenter;
    /**
     * Set by KeyboardShowEvent and cleared by closeInput or resetToKeyboard. While true, a
     * keyboard-height report shows the slice.
     */
    public boolean keyboardVisible;//键盘是否显示
    /**
     * True while the emoji grid replaces the soft keyboard. While true, a keyboard hide
     * notification does not dismiss the slice.
     */
    public boolean emojiPanelOpen;//是否更改为emoj面板
    /**
     * This is 0 until the first ContextHeight report. After that it keeps the first value and
     * sizes the emoji panel to match.
     */
    public int keyboardHeight;//键盘高度
    /**
     * Holds a clicked view id (iv_send or iv_send_pic) waiting for onPendingActionResult; 0 means
     * nothing is pending.
     */
    public int pendingAction;//待处理的点击控件id
    public List<AtUser> atUsers = new ArrayList<>();
    /**
     * Lets the first successful send post UserFollowEvent once for this slice instance;
     * showMessage and showTextSent share it.
     */
    private boolean firstSend = true;

    /**
     * Handles the hide notification. If the keyboard was not requested, the slice is dismissed. If
     * the emoji grid is not what replaced the keyboard, input is treated as finished and
     * DismissPanelEvent is posted. When the emoji grid is open and the keyboard was requested, the
     * slice stays up. Both branches can run together, so onDismiss may be called twice.
     */
    private void resetToKeyboard() {
        if (!isVisible()) {
            return;
        }
        if (!keyboardVisible) {
            onDismiss();
        }
        if (!emojiPanelOpen) {
            keyboardVisible = false;
            onDismiss();
            EventBus.getDefault().post(new DismissPanelEvent());
        }
        viewHolder.ivKbEmoj.setImageResource(R.mipmap.ic_room_chat_kb);
    }


    private void onKeyboardHeightChanged(int keyboardHeight) {
        // Only the first report sizes the panel, so later height changes do not resize it. A
        // report of 0 leaves the field at 0, and the next report is taken instead.
        if (this.keyboardHeight == 0) {
            this.keyboardHeight = keyboardHeight;
            ViewGroup.LayoutParams layoutParams = viewHolder.emojiPanelView.getLayoutParams();
            layoutParams.height = keyboardHeight;
            viewHolder.emojiPanelView.setLayoutParams(layoutParams);
        }
        if (keyboardVisible) {
            show();
        }
        // A height report means the soft keyboard is on screen, so the toggle goes back to the
        // emoji icon and the emoji-open flag is cleared.
        viewHolder.ivKbEmoj.setImageResource(R.mipmap.ic_room_chat_emoj);
        emojiPanelOpen = false;
    }

    @Override
    public void onPendingActionResult(boolean isBan) {
        // With nothing pending the result is ignored. Every other path resets pendingAction to 0,
        // so a single result can be acted on only once.
        if (pendingAction == 0) {
            return;
        }

        if (isBan) {
            ToastUtil.showShortRes(R.string.text_forbidden);
            pendingAction = 0;
            return;
        }
        if (pendingAction == R.id.iv_send) {
            if (viewHolder.etMsg.getText().length() > 0) {
                String msg = viewHolder.etMsg.getText().toString();
                messagePresenter.sendText(msg, atUsers);
                viewHolder.etMsg.setText("");
                closeInput();
            }
        } else if (pendingAction == R.id.iv_send_pic) {
            CropRequest.CropRequestBuilder builder = CropRequest.CropRequestBuilder.newBuilder(getActivity());
            builder.confirmType = 1;
            builder.needCrop = false;
            builder.setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

            builder.build().startCrop(new CropRequest.CropCallback() {
                @Override
                public void onSuccess(File file) {
                    resetInputState(RoomSendMessageSlice.this);
                    messagePresenter.sendImage(file);
                }

                @Override
                public void onError(Throwable error) {
                    resetInputState(RoomSendMessageSlice.this);
                    ToastUtil.showShortRes(R.string.text_send_error);
                }
            });
        }
        pendingAction = 0;
    }

    @Override
    public void showMessage(String id, String content) {
        // UserFollowEvent is posted only for the first send this slice sees, whether it arrives
        // through here or showTextSent.
        if (firstSend) {
            EventBus.getDefault().post(new UserFollowEvent());
            firstSend = false;
        }
        RoomMessage message = new RoomMessage();
        UserInfo user = UserInfo.buildSelf();
        // The id argument becomes the message content. The sender is the local user, and the
        // contract info is looked up for the session user's id, so the chat list can show the
        // message locally through RoomMessageEvent.
        message.setContent(id);
        message.setSender(user);
        message.setMessageType(3);
        message.setContractInfo(RoomUserManager.getInstance().getBestContract(UserSession.getInstance().getUser().userId));

        EventBus.getDefault().post(new RoomMessageEvent(message));
    }

    /**
     * Static wrapper around closeInput, used from the anonymous callbacks.
     */
    public static void resetInputState(RoomSendMessageSlice slice) {
        slice.closeInput();
    }

    @Override
    public void loadData() {
        registerBus();
        // The send button starts disabled; inputWatcher enables it whenever the text is not empty.
        viewHolder.ivSend.setEnabled(false);
        viewHolder.etMsg.addTextChangedListener(inputWatcher);
        viewHolder.etMsg.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // This accepts either the IME send action or an Enter key event. It returns true
                // for both, even when the text is empty, so the key is consumed without sending
                // anything.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //处理事件
                    if (viewHolder.etMsg.getText().length() > 0) {
                        String msg = viewHolder.etMsg.getText().toString();
                        messagePresenter.sendText(msg, atUsers);
                        viewHolder.etMsg.setText("");
                        resetInputState(RoomSendMessageSlice.this);
                    }
                    return true;
                }
                return false;
            }
        });

        ViewClicks.clicks(viewHolder.ivSend, this);
        ViewClicks.clicks(viewHolder.sliceRoomSendMsg, this);
        ViewClicks.clicks(viewHolder.ivSendPic, this);
        ViewClicks.clicks(viewHolder.ivKbEmoj, this);
        messagePresenter = new ChatInputPresenter(this);
        userPresenter = getActivity().getPresenter(UserBanPresenter.class, this);
        roomStatePresenter = getActivity().getPresenter(RoomMessageSwitchPresenter.class, this);

        // 9 × 3 = 27 emoji per grid page.
        viewHolder.emojiPanelView.setOnePageTotalNum(9 * 3);
        viewHolder.emojiPanelView.setSelectListener(new EmojiAdapter.EmojiSelectListener() {
            @Override
            public void onDeleteClick() {
                // Deletion needs at least two characters before the cursor, and removes them only
                // when isEmoji accepts that pair. With the cursor at 5, characters 3 and 4 are
                // checked; otherwise nothing is deleted.
                int start = viewHolder.etMsg.getSelectionStart();
                if (start > 1) {
                    String text = viewHolder.etMsg.getText().toString();
                    String value = text.substring(start - 2, start);
                    if (viewHolder.emojiPanelView.isEmoji(value)) {
                        viewHolder.etMsg.getText().delete(start - 2, start);
                    }
                }
            }

            @Override
            public void onExpressionSelected(String mood) {
                // Appending always adds at the end of the text, not at the cursor.
                viewHolder.etMsg.append("" + mood);
            }

            @Override
            public int getDotBackground() {
                // -1 (0 or less) keeps the default dot and delete pictures.
                return -1;
            }

            @Override
            public int getDeleteIcon() {
                return -1;
            }
        });
    }

    @Override
    public void showTextSent(String msg) {
        if (firstSend) {
            EventBus.getDefault().post(new UserFollowEvent());
            firstSend = false;
        }
    }

    @Override
    public void showImageProgress(File file, int progress) {

    }

    @Override
    public void showSendTextError(int code) {
        // Each listed code shows its own toast and returns early; any other code falls through to
        // AppUtils.showRequestError.
        switch (code) {
            case 40011:
                ToastUtil.showShortRes(R.string.forbidden_key_desc);
                return;
            case 40042:
                ToastUtil.showShortRes(R.string.text_message_closed);
                return;
            case 40044:
                ToastUtil.showShortRes(R.string.contain_key_desc);
                return;
            case 40068:
                ToastUtil.showShort("该消息类型不支持");
                return;

        }

        AppUtils.showRequestError(code);
    }

    @Override
    public void onSendFailed() {
        ToastUtil.showShortRes(R.string.text_send_error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AtUserInfoEvent event) {
        // The span length is the nickname plus 2 for "@" and the trailing space. "Ann" at cursor 4
        // gives position 4 and length 5, and inserts "@Ann ".
        if (event.atUser != null && !TextUtils.isEmpty(event.atUser.getNickName())) {
            AtUser atUser = new AtUser();
            atUser.position = viewHolder.etMsg.getSelectionStart();
            atUser.length = event.atUser.getNickName().length() + 2;
            atUser.userId = event.atUser.getUserId();
            if (!atUsers.contains(atUser)) {
                LogUtil.info("RoomSendMessageSlice", "add atUser");
                // The insert fires inputWatcher before the entry is added, so existing spans at or
                // after the cursor shift by the inserted length while the new span keeps its own
                // position.
                viewHolder.etMsg.getText().insert(atUser.position, "@" + event.atUser.getNickName() + " ");
                atUsers.add(atUser);
            }
            // This calls the KeyboardShowEvent handler directly, which opens the keyboard and
            // blocks activity touches for the mention.
            onEvent(new KeyboardShowEvent());
        }
    }

    /**
     * Keeps atUsers aligned with the text on every edit, as long as it stays registered on etMsg.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LogUtil.info("RoomSendMessageSlice", "onTextChanged:" + s + ", start:" + start + ", before:" + before + ", count:" + count);
            // An empty text disables send and drops every mention, which is why callers that clear
            // the field lose atUsers.
            viewHolder.ivSend.setEnabled(s.length() != 0);
            if (s.length() == 0) {
                //文本清空时同时清空@用户
                atUsers.clear();
                LogUtil.info("RoomSendMessageSlice", "clear atUser");
                return;
            }
            List<AtUser> temp = findAffectedAtUsers(start, before, count);
            // A single-character backspace that removes the trailing space of a span deletes the
            // rest of it. With "@Ann " at 0 (length 5), deleting the space gives start 4, and 0 +
            // 5 == 4 + 1. The remaining "@Ann" (0..4) is then deleted with the watcher detached,
            // so this callback is not re-entered.
            if (before == 1 && count == 0) {
                //删除了@文本的最后一个字符时，删除整个@文本
                for (AtUser atUser : temp) {
                    if (atUser.position + atUser.length == start + 1) {
                        viewHolder.etMsg.removeTextChangedListener(this);
                        viewHolder.etMsg.getText().delete(atUser.position, atUser.position + atUser.length - 1);
                        viewHolder.etMsg.addTextChangedListener(this);
                        // Rewriting start and before to the whole span lets the shift loop below
                        // move later mentions back by 5 instead of 1.
                        start = atUser.position;
                        before = atUser.length;
                    }
                }
            }


            //首先删除受影响的@用户
            LogUtil.info("RoomSendMessageSlice", "delete atUser:" + temp.size());
            atUsers.removeAll(temp);
            LogUtil.info("RoomSendMessageSlice", "update atUser:" + atUsers.size());

            // Spans starting at or after the edit move by count - before. A span at 10 becomes 13
            // after 3 characters are typed at 2, and 8 after 2 characters are deleted from 2.
            for (AtUser atUser : atUsers) {
                if (atUser.position >= start) {
                    //后面的@用户随文本变化平移位置
                    atUser.position -= before;
                    atUser.position += count;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * With a deletion or replacement, the edited range [start, start + before] hits a span when
     * either end falls strictly inside it or the range covers it. With a pure insertion, only a
     * point strictly inside counts. For span [3, 8), typing at 3 or 8 leaves it intact and only
     * shifts it.
     */
    private List<AtUser> findAffectedAtUsers(int start, int before, int count) {
        List<AtUser> temp = new ArrayList<>();
        for (AtUser atUser : atUsers) {
            int start2 = atUser.position;
            int end2 = atUser.position + atUser.length;
            if (before > 0) {
                //有字符被删除或替换，与@区间相交或覆盖@区间时受影响
                int end = start + before;
                if (isPositionInside(start2, end2, start) || isPositionInside(start2, end2, end) || (start <= start2 && end >= end2)) {
                    temp.add(atUser);
                }
            } else {
                //插入的位置落在@区间内部时受影响
                if (isPositionInside(start2, end2, start)) {
                    temp.add(atUser);
                }
            }
        }

        return temp;
    }

    /**
     * The bounds are exclusive, so the edges of a span count as outside. An empty or reversed
     * interval never contains anything.
     */
    private boolean isPositionInside(int start, int end, int position) {
        if (start >= end) {
            return false; // 避免非法区间
        }

        return position > start && position < end;
    }

    @Override
    public void accept(View view) throws Exception {
        // The flag is flipped before the keyboard call. resetToKeyboard then sees emojiPanelOpen
        // true when the keyboard hides for the emoji grid, so the slice stays up.
        if (view.getId() == R.id.iv_kb_emoj) {
            if (emojiPanelOpen) {
                emojiPanelOpen = false;
                KeyboardUtils.showSoftInput(viewHolder.etMsg);
            } else {
                emojiPanelOpen = true;
                KeyboardUtils.hideSoftInput(viewHolder.etMsg);
            }
            return;
        }

        switch (view.getId()) {

            case R.id.iv_send: {
                // When isMessageClosed is true, sending is blocked with the messages-closed toast.
                if (roomStatePresenter.isMessageClosed()) {
                    ToastUtil.showShortRes(R.string.text_message_closed);
                    return;
                }

                if (viewHolder.etMsg.getText().length() > 0) {
                    String msg = viewHolder.etMsg.getText().toString();

                    // Whitespace-only text is rejected with a toast and cleared, and nothing is
                    // sent.
                    if (TextUtils.isEmpty(msg.trim())) {
                        ToastUtil.showShortRes(R.string.no_send_space_message);
                        viewHolder.etMsg.setText("");
                        return;
                    }
                    // A copy is passed because setText("") next fires inputWatcher, which clears
                    // atUsers.
                    messagePresenter.sendText(msg, new ArrayList<>(atUsers));
                    viewHolder.etMsg.setText("");
                    closeInput();
                }
                break;
            }
            case R.id.iv_send_pic: {
                if (roomStatePresenter.isMessageClosed()) {
                    ToastUtil.showShortRes(R.string.text_message_closed);
                    return;
                }

                CropRequest.CropRequestBuilder builder = CropRequest.CropRequestBuilder.newBuilder(getActivity());
                builder.confirmType = 1;
                builder.needCrop = false;
                // This picker also asks for CAMERA on top of the storage permissions.
                builder.setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

                builder.build().startCrop(new CropRequest.CropCallback() {
                    @Override
                    public void onSuccess(File file) {
                        resetInputState(RoomSendMessageSlice.this);
                        messagePresenter.sendImage(file);
                    }

                    @Override
                    public void onError(Throwable error) {
                        resetInputState(RoomSendMessageSlice.this);
                        ToastUtil.showShortRes(R.string.text_send_error);
                    }
                });
                break;
            }
            case R.id.slice_room_send_msg: {
                // This re-enables the activity touches that the KeyboardShowEvent handler
                // disabled, then closes the input.
                getActivity().setTouchEnabled(true);
                closeInput();
                break;
            }
        }
    }

    /**
     * When the emoji grid is open, the keyboard is already hidden, so the slice is dismissed
     * directly. Otherwise the soft input is hidden, and the slice is also dismissed directly when
     * EmulatorDetectUtil.isEmulator reports true. Both paths post DismissPanelEvent.
     */
    private void closeInput() {
        keyboardVisible = false;
        if (emojiPanelOpen) {
            onDismiss();
        } else {
            if (EmulatorDetectUtil.isEmulator(getActivity())) {
                onDismiss();
            }
            KeyboardUtils.hideSoftInput(viewHolder.etMsg);
        }
        EventBus.getDefault().post(new DismissPanelEvent());
    }

    /**
     * This only shows the send-error toast; the edit text is left as it is.
     */
    public void clearInput() {
        ToastUtil.showShortRes(R.string.text_send_error);
    }


    @Override
    public RoomSendMessageBinding createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return RoomSendMessageBinding.inflate(inflater, container, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KeyboardShowEvent event) {
        getActivity().setTouchEnabled(false);
        KeyboardUtils.showSoftInput(viewHolder.etMsg);
        keyboardVisible = true;
        if (EmulatorDetectUtil.isEmulator(getActivity())) {
            show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContextHeight contextHeight) {
        // EventBus delivers these notifications globally, so only events for this slice's activity
        // are handled.
        if (getActivity().equals(contextHeight.context)) {
            onKeyboardHeightChanged(contextHeight.keyboardHeight);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AtUserEvent event) {
        // The content and mention list from the event are sent as given, bypassing the edit box
        // and atUsers.
        messagePresenter.sendText(event.content, event.atUserList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContextHolder contextHolder) {
        //处理隐藏事件
        if (getActivity().equals(contextHolder.context)) {
            resetToKeyboard();
        }
    }

    /**
     * This and the remaining contract callbacks are left empty; the slice uses those presenters
     * only to call into them.
     */
    @Override
    public void showRoomTypeChanged(int roomId, int roomType) {

    }

    @Override
    public void onCloseMessagesFailed() {

    }

    @Override
    public void onMessagesClosed() {

    }

    @Override
    public void onOpenMessagesFailed() {

    }

    @Override
    public void showBanState(boolean ban) {

    }

    @Override
    public void onCheckBanStatusFailed() {
    }

    @Override
    public void onBanFailed(int userId, int code) {

    }

    @Override
    public void showSeatUser(UserInfo userInfo, boolean isClose) {

    }

    @Override
    public void onUnbanFailed(int userId, int code) {

    }

    @Override
    public void onBanSuccess(int userId) {

    }

    @Override
    public void onMessagesOpened() {

    }

    @Override
    public void onUnbanSuccess(int userId) {

    }

}
