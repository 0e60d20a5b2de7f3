/*
 * Binds the phone input fragment layout: a RelativeLayout root holding a phone number field, a
 * delete icon, a phone row, and get code, label, back and register tip views. The constructor is
 * private, so a binding is made only through inflate or bind. bind supplies all seven children
 * after checking that each one exists. Lookups follow the order of the fields, and a missing view
 * ends the search with an exception naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class FragmentPhoneInputBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etInputPhoneNum;

    @NonNull
    public final ImageView ivDelete;

    /**
     * Unlike rootView, this RelativeLayout is a child found by its own id, not the root.
     */
    @NonNull
    public final RelativeLayout rlPhone;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvRegisterTip;

    private FragmentPhoneInputBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText etInputPhoneNum, @NonNull ImageView ivDelete,
            @NonNull RelativeLayout rlPhone, @NonNull TextView tvGetCode,
            @NonNull TextView tvLabel, @NonNull ImageView ivBack,
            @NonNull TextView tvRegisterTip) {
        this.rootView = rootView;
        this.etInputPhoneNum = etInputPhoneNum;
        this.ivDelete = ivDelete;
        this.rlPhone = rlPhone;
        this.tvGetCode = tvGetCode;
        this.tvLabel = tvLabel;
        this.ivBack = ivBack;
        this.tvRegisterTip = tvRegisterTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
        // This form has no parent and does not attach, so the caller adds getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the returned view the layout root. The parent, when given, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.fragment_phone_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhoneInputBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error message.
        int id;
        missingId: {
            // This is the first lookup. If the phone field is missing, the message names this id
            // and no other lookups run.
            id = R.id.id_et_input_phone_num;
            EditText etInputPhoneNum = rootView.findViewById(id);
            if (etInputPhoneNum == null) {
                break missingId;
            }

            id = R.id.id_iv_delete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.id_rl_phone;
            // findViewById searches the root and its descendants, so rlPhone may sit at any depth.
            // If the id repeats in the tree, the first match found is returned.
            RelativeLayout rlPhone = rootView.findViewById(id);
            if (rlPhone == null) {
                break missingId;
            }

            id = R.id.id_tv_get_code;
            TextView tvGetCode = rootView.findViewById(id);
            if (tvGetCode == null) {
                break missingId;
            }

            id = R.id.id_tv_label;
            TextView tvLabel = rootView.findViewById(id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_register_tip;
            TextView tvRegisterTip = rootView.findViewById(id);
            if (tvRegisterTip == null) {
                break missingId;
            }

            // The cast to RelativeLayout happens only here, after all lookups. A root of another
            // type therefore surfaces as ClassCastException, not as a missing view.
            return new FragmentPhoneInputBinding((RelativeLayout) rootView, etInputPhoneNum,
                    ivDelete, rlPhone, tvGetCode, tvLabel, ivBack, tvRegisterTip);
        }
        // For example, if only tv_register_tip is absent, six lookups succeed and id still holds
        // the last value set, R.id.tv_register_tip, whose name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
