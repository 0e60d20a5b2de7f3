/*
 * Binds fragment_phone_input_healthy_model: a RelativeLayout screen with a BaseToolBar, a
 * phone-number row, its label, a delete icon and a code text. bind collects the six children in
 * order inside a labeled block and hands them to the private constructor. The first null lookup
 * ends the block, and the stored id becomes the name in the thrown exception. inflate creates the
 * views and then calls bind, while bind alone accepts any already built tree that has these ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;

public final class PhoneInputHealthyModelBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * Declared as TextView although the id begins with et; an EditText in the layout also fits,
     * since EditText extends TextView and the lookup checks only the id.
     */
    @NonNull
    public final TextView etInputPhoneNum;

    @NonNull
    public final ImageView ivDelete;

    /**
     * A child RelativeLayout found by id, separate from the root even though both have the same
     * type.
     */
    @NonNull
    public final RelativeLayout rlPhone;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final BaseToolBar toolbar;

    private PhoneInputHealthyModelBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView idEtInputPhoneNum, @NonNull ImageView idIvDelete,
            @NonNull RelativeLayout idRlPhone, @NonNull TextView idTvGetCode,
            @NonNull TextView idTvLabel, @NonNull BaseToolBar toolbar) {
        this.root = rootView;
        this.etInputPhoneNum = idEtInputPhoneNum;
        this.ivDelete = idIvDelete;
        this.rlPhone = idRlPhone;
        this.tvGetCode = idTvGetCode;
        this.tvLabel = idTvLabel;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static PhoneInputHealthyModelBinding bind(@NonNull View rootView) {
        // Leaving the block means the view with the current id was not found.
        int id;
        missingId: {
            // Checks run from the phone input through delete icon, row, code text and label to the
            // toolbar; a missing toolbar is reported only if all five earlier views exist.
            id = R.id.id_et_input_phone_num;
            TextView idEtInputPhoneNum = rootView.findViewById(R.id.id_et_input_phone_num);
            if (idEtInputPhoneNum == null) {
                break missingId;
            }

            id = R.id.id_iv_delete;
            ImageView idIvDelete = rootView.findViewById(R.id.id_iv_delete);
            if (idIvDelete == null) {
                break missingId;
            }

            id = R.id.id_rl_phone;
            RelativeLayout idRlPhone = rootView.findViewById(R.id.id_rl_phone);
            if (idRlPhone == null) {
                break missingId;
            }

            id = R.id.id_tv_get_code;
            TextView idTvGetCode = rootView.findViewById(R.id.id_tv_get_code);
            if (idTvGetCode == null) {
                break missingId;
            }

            id = R.id.id_tv_label;
            TextView idTvLabel = rootView.findViewById(R.id.id_tv_label);
            if (idTvLabel == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast; argument order matches the
            // constructor's parameters one to one.
            return new PhoneInputHealthyModelBinding((RelativeLayout) rootView, idEtInputPhoneNum,
                    idIvDelete, idRlPhone, idTvGetCode, idTvLabel, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PhoneInputHealthyModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneInputHealthyModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives this layout's root and not parent; attaching,
        // when asked for, is done by the addView below.
        View root = inflater.inflate(R.layout.fragment_phone_input_healthy_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
