/*
 * Shows the minor-pay agreement with a link to its full text and an acknowledge button. The link
 * opens a web page built from a string resource and leaves the dialog open. Acknowledging writes
 * RECHARGE_CHILD_PAY_AGREE_KEY to AppPrefs and then dismisses.
 */
package app.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovex.voicefun.R;

import androidx.annotation.NonNull;

import app.binding.DialogRechargeChildAgreeBinding;
import app.dialog3.BaseDialog;
import app.util2.AppPrefs;
import app.util2.AppUtils;
import app.util2.RoomNavigator;
import app.util2.ViewClicks;

import image.ImageUrlUtils;

import io.reactivex.functions.Consumer;

/**
 * Minor-pay agreement shown before the first recharge; acknowledging it is remembered in AppPrefs
 * so the wallet does not ask again.
 */
public class ChildPayAgreeDialog extends BaseDialog<DialogRechargeChildAgreeBinding> implements Consumer<View> {

    public ChildPayAgreeDialog(@NonNull Context context) {
        super(context);
        // Outside touches don't close it, so the flag is only written through tv_know.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public DialogRechargeChildAgreeBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return DialogRechargeChildAgreeBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void bindEvents() {
        ViewClicks.clicks(binding.tvAgreeDetail, this);
        ViewClicks.clicks(binding.tvKnow, this);
    }

    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        if (id == R.id.tv_agree_detail) {
            // The address comes from ImageUrlUtils.buildUrl applied to the key_child_pay_agree
            // string. The dialog stays up behind the page.
            RoomNavigator.openWebUrl(getContext(), ImageUrlUtils.buildUrl(AppUtils.getString3(R.string.key_child_pay_agree)));
        } else if (id == R.id.tv_know) {
            // Stored before dismiss, so the flag is already written when the dialog goes away.
            AppPrefs.getInstance().putBoolean(AppPrefs.RECHARGE_CHILD_PAY_AGREE_KEY, true);
            dismiss();
        }
    }
}
