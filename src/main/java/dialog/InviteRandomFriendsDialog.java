/*
 * Shows a room owner's invitation with avatar and nickname, and closes itself after 5 seconds
 * unless the user answers first. Confirm reports an answer of 1 for the room and joins it, while
 * cancel reports 0. The check row toggles a boolean preference stored per user id.
 * showInviteDialog is the entry point: on the main thread it dismisses the previous dialog held in
 * roomDialog, creates a new one on the top activity and sets roomInfo before show, which reads it.
 * The auto-dismiss message in handler is removed on every dismiss path so a closed dialog gets no
 * late timeout.
 */
package dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import androidx.annotation.NonNull;

import app.api2.RoomRequests;

import app.binding.DialogInviteRandomFriendsBinding;

import app.dialog3.BaseDialog;

import app.util2.AppPrefs;
import app.util2.ImageUtils;
import app.util2.RoomNavigator;
import app.util2.RxUtils;
import app.util2.ShapeBuilder;
import app.util2.ViewClicks;

import app.activity.ActivityStack;

import io.reactivex.functions.Consumer;

import image.ImageUrlUtils;

public class InviteRandomFriendsDialog extends BaseDialog<DialogInviteRandomFriendsBinding> implements Consumer<View> {

    /**
     * Holds the dialog most recently opened by showInviteDialog; it is replaced on each call and
     * not cleared when the dialog closes.
     */
    private static InviteRandomFriendsDialog roomDialog;

    private RoomInfo roomInfo;

    /**
     * Any message closes the dialog; the only one sent is the delayed message from
     * scheduleAutoDismiss.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            dismissIfShowing();
        }
    };

    public InviteRandomFriendsDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void show() {
        super.show();
        // If anything here throws, including when roomInfo was never set, the error is swallowed
        // and the dialog stays up without owner details and without the 5-second timer.
        try {
            UserInfo user = roomInfo.getOwner();
            ImageUtils.displayUrlWithDef(binding.selfPicImage, ImageUrlUtils.getImageUrl(user.getHeadPic()), R.mipmap.ic_pic_default_oval);
            binding.userNameText.setText(user.getNickName());
            scheduleAutoDismiss();
        } catch (Throwable t) {
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears the pending timeout so a dialog closed early does not receive a late dismiss.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void bindEvents() {
        // Runs before any click so the check icon matches the stored flag as soon as the dialog
        // opens.
        refreshIcon();
        this.setCanceledOnTouchOutside(false);
        ViewClicks.clicks(this.binding.loginNotifyLayout, this);
        ViewClicks.clicks(this.binding.loginNotifyIcon, this);
        ViewClicks.clicks(this.binding.confirmText, this);
        ViewClicks.clicks(this.binding.cancelText, this);

        ShapeBuilder shapeBuilder = ShapeBuilder.create();
        shapeBuilder.setCornerRadius(21.0f);
        // One builder is reused, so both buttons get the 21 radius; the second setGradient
        // replaces the colours before they are applied to the confirm button.
        shapeBuilder.setGradient(GradientDrawable.Orientation.RIGHT_LEFT, R.color.c_ffffff, R.color.c_f7f7f7).applyTo(this.binding.cancelText);
        shapeBuilder.setGradient(GradientDrawable.Orientation.RIGHT_LEFT, R.color.c_e85ee9, R.color.c_f74f53).applyTo(this.binding.confirmText);
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.ll_login_notify:
                // 记录勾选
                if (isInviteFlagSet()) {
                    clearInviteFlag();
                } else {
                    setInviteFlag();
                }
                break;

            case R.id.id_tv_confirm:
                // The reply is sent before navigating; reportAgree and the join are both skipped
                // when roomInfo is null, but the dialog still closes.
                reportAgree(roomInfo, 1);
                if (roomInfo != null) {
                    RoomNavigator.joinRoomWithExtra(getContext(), roomInfo.getRoomId(), roomInfo.getRoomType(), "", 4, UserInfo.buildSelf().getNickName());
                }
                dismissIfShowing();

                break;
            case R.id.id_tv_cancel:
                reportAgree(roomInfo, 0);
                dismissIfShowing();
                break;
        }
    }

    private void clearInviteFlag() {
        AppPrefs.getInstance().putBoolean(buildPrefKey(), false);
        refreshIcon();
    }

    /**
     * Static so the flag can be cleared with no dialog open; unlike clearInviteFlag it redraws no
     * icon.
     */
    public static void resetInviteFlag() {
        AppPrefs.getInstance().putBoolean(buildPrefKey(), false);
    }

    private void scheduleAutoDismiss() {
        // Sends message 0 after 5,000 ms; the handler closes the dialog when it arrives.
        handler.sendEmptyMessageDelayed(0, 5_000);
    }


    private static String buildPrefKey() {
        // The key is the prefix plus the current user's id, so for id 42 the key ends in "42" and
        // each account keeps its own flag.
        return dialogKeyPrefix + UserInfo.buildSelf().getUserId();
    }

    private static boolean isInviteFlagSet() {
        return AppPrefs.getInstance().getBoolean(buildPrefKey());
    }

    private void setInviteFlag() {
        AppPrefs.getInstance().putBoolean(buildPrefKey(), true);
        refreshIcon();
    }

    private void refreshIcon() {
        if (isInviteFlagSet()) {
            binding.loginNotifyIcon.setImageResource(R.mipmap.icon_invite_confirirm);
        } else {
            binding.loginNotifyIcon.setImageResource(R.mipmap.icon_invite_cancel);
        }
    }


    private void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    private static void reportAgree(RoomInfo roomInfo, int isAgree) {
        if (roomInfo == null) {
            return;
        }
        RoomRequests.replyRandomInvitation(roomInfo.getRoomId(), roomInfo.getRoomType() + "", isAgree);
    }

    @Override
    public DialogInviteRandomFriendsBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DialogInviteRandomFriendsBinding.inflate(inflater, parent, false);
    }

    private static String dialogName = "inviteRandomFriendsDialog";
    private static String dialogKeyPrefix = "com.lorvovex.voicefun.lantaren.dialog.inviteRandomFriendsDialog";

    /**
     * The work runs in the posted Runnable with a delay of 0, so callers on any thread get their
     * dialog built on the main thread.
     */
    public synchronized static void showInviteDialog(final RoomInfo roomInfo) {
        RxUtils.postToMainDelayed(new Runnable() {
            @Override
            public void run() {

                Activity topActivity = ActivityStack.getInstance().getTopActivity();
                if (null != topActivity) {
                    // 关闭已有的邀请弹窗
                    if (null != roomDialog) {
                        // Closes the previous invitation so only the newest one is on screen.
                        roomDialog.dismissIfShowing();
                    }

                    roomDialog = new InviteRandomFriendsDialog(topActivity);
                    // Must come before show, because show reads the owner from roomInfo.
                    roomDialog.setRoomInfo(roomInfo);
                    roomDialog.show();
                }
            }
        }, 0);

    }

    public void dismissIfShowing() {
        if (this.isShowing()) {
            // Drops the timeout before closing; dismiss clears it again, which is harmless.
            handler.removeCallbacksAndMessages(null);
            this.dismiss();
        }
    }
}
