/*
 * Holds typed references to four children of the dialog_confirm_contract layout, three text views
 * and a UserPicView, under a RelativeLayout root. bind looks them up one at a time and fails on
 * the first absent ID. The inflate overloads build the tree and pass it to bind, so a binding
 * never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.view.UserPicView;

public final class DialogConfirmContractBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView idTvCancel;

    @NonNull
    public final TextView idTvConfirm;

    @NonNull
    public final TextView idTvConfirmText;

    @NonNull
    public final UserPicView ivUserPic;

    private DialogConfirmContractBinding(@NonNull RelativeLayout rootView, @NonNull TextView idTvCancel, @NonNull TextView idTvConfirm, @NonNull TextView idTvConfirmText, @NonNull UserPicView ivUserPic) {
        this.rootView = rootView;
        this.idTvCancel = idTvCancel;
        this.idTvConfirm = idTvConfirm;
        this.idTvConfirmText = idTvConfirmText;
        this.ivUserPic = ivUserPic;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogConfirmContractBinding bind(@NonNull View rootView) {
        // i always holds the ID being looked up, so after a failed check the throw below reports
        // exactly that one. For example, if cancel and confirm are found but id_tv_confirm_text is
        // not, i is R.id.id_tv_confirm_text when control falls out of the nested ifs.
        int i = R.id.id_tv_cancel;
        TextView tvCancel = (TextView) rootView.findViewById(R.id.id_tv_cancel);
        if (tvCancel != null) {
            i = R.id.id_tv_confirm;
            TextView tvConfirm = (TextView) rootView.findViewById(R.id.id_tv_confirm);
            if (tvConfirm != null) {
                i = R.id.id_tv_confirm_text;
                TextView tvConfirmText = (TextView) rootView.findViewById(R.id.id_tv_confirm_text);
                if (tvConfirmText != null) {
                    i = R.id.iv_user_pic;
                    UserPicView ivUserPic = (UserPicView) rootView.findViewById(R.id.iv_user_pic);
                    if (ivUserPic != null) {
                        return new DialogConfirmContractBinding((RelativeLayout) rootView, tvCancel, tvConfirm, tvConfirmText, ivUserPic);
                    }
                }
            }
        }
        // Reached only when one lookup returned null; getResourceName turns the numeric ID into
        // its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogConfirmContractBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_confirm_contract, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise this call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
