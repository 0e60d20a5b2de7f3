/*
 * Shows a blocking dialog that tells the user their account, IP or device is banned, with the
 * ban's length and end time, and logs the user out on confirm. The static showBanDialog first
 * leaves any room the user is in, then builds the dialog on the top activity, fills its title,
 * time and ID text through the setters, and calls show. prepareContent later copies those fields
 * into the bound views. The static showing flag is shared by every instance and stops a second
 * dialog from opening while it is true.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.login.activity.AccountSelectActivity;
import com.lorvovex.voicefun.login.activity.SplashActivity;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.binding.BanNotifyDialogBinding;

import app.util2.AppUtils;
import app.util2.TimeUtils;
import app.util2.ViewClicks;

import app.session2.UserSession;
import app.manager.LantaRenManager;
import app.dialog3.PreparedDialog;
import app.activity.ActivityStack;
import io.reactivex.functions.Consumer;

public class BanNoticeDialog extends PreparedDialog<BanNotifyDialogBinding> implements Consumer<View> {

    /**
     * Static, so one flag covers all instances; show() sets it, and showBanDialog returns early
     * while it is true.
     */
    public static boolean showing = false;
    /**
     * Called from accept after the dialog is dismissed; null means confirming only closes the
     * dialog.
     */
    private ConfirmListener listener;
    /**
     * Defaults to empty text so prepareContent never passes null to the views when a setter was
     * not called.
     */
    private String titleText = "";
    private String userId = "";
    private String timeText = "";

    public BanNoticeDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * end is the ban end time in epoch milliseconds and code picks the title wording; codes other
     * than 601, 602 and 603 leave title and time empty.
     */
    public static void showBanDialog(long end, int code) {
        // Falls back to AccountSelectActivity.instanceCount when the user's surfing value is 0;
        // the result decides whether an ID line is shown.
        int surfing = UserSession.getInstance().getUser().surfing;
        if (surfing == 0) {
            surfing = AccountSelectActivity.instanceCount;
        }
        // Runs before the showing and splash checks, so the room is left even when no dialog
        // opens.
        if (LantaRenManager.getInstance().isInRoom()) {
            LantaRenManager.getInstance().exitRoom();
        }
        if (showing) {
            return;
        }
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity instanceof SplashActivity) {
            return;
        }
        if (activity != null) {
            BanNoticeDialog banNoticeDialog = new BanNoticeDialog(activity);
            banNoticeDialog.setCanceledOnTouchOutside(false);
            // The span is computed once with the third argument 3, before the switch, and is only
            // used on the within-a-year branches.
            String time = TimeUtils.formatTimeSpan(end, System.currentTimeMillis(), 3);
            // only bans ending within the next year show a countdown and an end time
            switch (code) {
                case 601:
                    // 31536000000 ms is 365 days: an end 2 days ahead passes and shows the span
                    // plus the end date, while a past end or one 400 days ahead shows the
                    // permanent-ban string.
                    if (end - System.currentTimeMillis() > 0 && end - System.currentTimeMillis() <= 31536000000L) {
                        banNoticeDialog.setTitleText("你已被封禁" + time.replace("小", "").replace("钟", ""));
                        banNoticeDialog.setTimeText("截止时间" + TimeUtils.formatDate(end, new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault())));
                    } else {
                        banNoticeDialog.setTitleText("你已被封禁");
                        banNoticeDialog.setTimeText(AppUtils.getString3(R.string.account_ban_forever));
                    }
                    break;
                case 602:
                    if (end - System.currentTimeMillis() > 0 && end - System.currentTimeMillis() <= 31536000000L) {
                        banNoticeDialog.setTitleText("该IP被封禁" + time.replace("小", "").replace("钟", ""));
                        banNoticeDialog.setTimeText("截止时间" + TimeUtils.formatDate(end, new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault())));
                    } else {
                        banNoticeDialog.setTitleText("该IP已经被封禁");
                        banNoticeDialog.setTimeText(AppUtils.getString3(R.string.account_ban_forever));
                    }
                    break;
                case 603:
                    if (end - System.currentTimeMillis() > 0 && end - System.currentTimeMillis() <= 31536000000L) {
                        banNoticeDialog.setTitleText("该设备被封禁" + time.replace("小", "").replace("钟", ""));
                        banNoticeDialog.setTimeText("截止时间" + TimeUtils.formatDate(end, new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault())));
                    } else {
                        banNoticeDialog.setTitleText("该设备已经被封禁");
                        banNoticeDialog.setTimeText(AppUtils.getString3(R.string.account_ban_forever));
                    }
                    break;
                default:
                    break;
            }
            // A surfing value of 12345 gives "ID:12345"; zero or negative leaves the ID line
            // blank.
            if (surfing > 0) {
                banNoticeDialog.setUserId("ID:" + surfing);
            } else {
                banNoticeDialog.setUserId("");
            }
            banNoticeDialog.setListener(new BanNoticeDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    UserSession.getInstance().logout(false);
                }
            });

            banNoticeDialog.show();
        }
    }

    @Override
    public void prepareContent() {
        ViewClicks.clicks(binding.idTvOk, this);
        setCanceledOnTouchOutside(false);

        binding.tvTitleNotify.setText(titleText);
        binding.tvTitleId.setText(userId);
        binding.tvTitleTime.setText(timeText);
    }

    @Override
    public void accept(View view) {
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    public BanNotifyDialogBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return BanNotifyDialogBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public void setTitleText(String titleNotify) {
        this.titleText = titleNotify;
    }

    public void setTimeText(String titletime) {
        this.timeText = titletime;
    }

    @Override
    public void show() {
        super.show();
        showing = true;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
