/*
 * Shows an incoming friend application over whichever activity is on top and lets the user accept
 * it. The static show builds the dialog, stores the message, and fills the avatar and nickname
 * from the applicant's UserInfo before showing it. Cancel only dismisses. Confirm sends
 * agreeFriend with the applicant's id and the original apply message, and the dialog closes only
 * when the server reports success.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.login.bean.UserInfo;

import app.activity.ActivityStack;
import app.api2.FriendApi;
import app.binding.DialogFriendApplicationBinding;
import app.chatmessage.FriendApplyMessage;
import app.dialog3.BaseDialog;
import app.net.subscriber.ApiObserver;
import app.util2.AppUtils;
import app.util2.ViewClicks;

import io.reactivex.functions.Consumer;

/**
 * Shows a friend application from someone in the same room; confirming accepts it.
 */
public class FriendApplyDialog extends BaseDialog<DialogFriendApplicationBinding> implements Consumer<View> {

    private FriendApplyMessage message;

    public FriendApplyDialog(@NonNull Context context) {
        super(context);
    }

    public static void show(FriendApplyMessage message) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // With no top activity there is nothing to attach to. Without userInfo neither the header
        // nor the agree request can be built. In both cases the message is dropped silently.
        if (activity == null || message.userInfo == null) {
            return;
        }
        FriendApplyDialog dialog = new FriendApplyDialog(activity);
        // Set before show because accept reads the applicant and apply text from it.
        dialog.message = message;
        UserInfo applicant = message.userInfo;
        dialog.binding.ivHead.setPicWithSex(applicant.getHeadPic(), applicant.getUserState(), applicant.getHeadgearId(),
                applicant.getSex(), applicant.isNewUser());
        dialog.binding.tvNickName.setText(applicant.getNickName());
        dialog.show();
    }

    @Override
    public DialogFriendApplicationBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return DialogFriendApplicationBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void bindEvents() {
        ViewClicks.clicks(binding.tvCancel, this);
        ViewClicks.clicks(binding.tvConfirm, this);
    }

    @Override
    public void accept(View view) throws Exception {
        // Any other bound view, which here is only tvConfirm, falls through to the agree request.
        if (view == binding.tvCancel) {
            dismiss();
            return;
        }
        // The id is sent as a string, so userId 1024 becomes "1024". On an API error the dialog
        // stays open so the user can try again.
        FriendApi.agreeFriend(String.valueOf(message.userInfo.getUserId()), message.applyMessage, new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                dismiss();
            }

            @Override
            public void onApiError(ApiException e) {
                AppUtils.showRequestError(e.getCode());
            }
        });
    }
}
