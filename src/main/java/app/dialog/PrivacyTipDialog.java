/*
 * Shows a one-time tip with two buttons: one only closes it, the other closes it and opens
 * PrivateSettingActivity. showOnce records in AppPrefs that the tip was shown before showing it,
 * so every later call returns at once.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lorvovex.voicefun.userCenter.activity.PrivateSettingActivity;

import app.binding.FindCpPrivacyTipBinding;
import app.dialog3.BaseDialog;
import app.util2.AppPrefs;
import app.util2.ViewClicks;

import io.reactivex.functions.Consumer;

/**
 * Tells the user, the first time the find-CP page is shown, that their profile can be found
 * there, and offers the privacy settings.
 */
public class PrivacyTipDialog extends BaseDialog<FindCpPrivacyTipBinding> implements Consumer<View> {

    private static final String SHOWN_KEY = "FIND_CP_PRIVACY_TIP_SHOWN";

    public PrivacyTipDialog(@NonNull Context context) {
        super(context);
    }

    public static void showOnce(Fragment fragment) {
        // Also returns when the fragment has no context. In that case the flag is not set, so a
        // later call can still show the tip.
        if (AppPrefs.getInstance().getBoolean(SHOWN_KEY) || fragment.getContext() == null) {
            return;
        }
        // Stored before showing, so the tip counts as shown even if the user never taps a button.
        AppPrefs.getInstance().putBoolean(SHOWN_KEY, true);
        new PrivacyTipDialog(fragment.getContext()).show();
    }

    @Override
    public FindCpPrivacyTipBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FindCpPrivacyTipBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void bindEvents() {
        ViewClicks.clicks(binding.know, this);
        ViewClicks.clicks(binding.tvOpenPrivacy, this);
    }

    @Override
    public void accept(View view) throws Exception {
        // Both buttons close the tip. Only tvOpenPrivacy also starts the settings screen, from the
        // dialog's context.
        dismiss();
        if (view == binding.tvOpenPrivacy) {
            getContext().startActivity(new Intent(getContext(), PrivateSettingActivity.class));
        }
    }
}
