/*
 * Gives typed access to the 13 child views of the activity_withdraw_sign layout under a
 * LinearLayout root. Both inflate overloads create the tree and pass its root to bind. Bind looks
 * up each child by id in declaration order and stops at the first one missing, throwing an
 * exception that names it. Otherwise bind passes all the views to the private constructor, which
 * fixes them in public final fields. The holder only refers to the views and keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;

import androidx.viewbinding.ViewBinding;

public final class WithdrawSignBinding implements ViewBinding {
    /**
     * Private, and reached through getRoot, typed as LinearLayout so callers need no cast.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * Spelled etAplipyAccount to match the et_aplipy_account id in bind, so the two must be
     * renamed together.
     */
    @NonNull
    public final EditText etAplipyAccount;

    @NonNull
    public final EditText etIdCard;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPhoneNum;

    @NonNull
    public final ImageView ivAgreeSelect;

    @NonNull
    public final ImageView ivIdentityNational;

    @NonNull
    public final ImageView ivIdentityPositive;

    /**
     * A container typed LinearLayout, unlike the image and text fields around it, so bind requires
     * ll_agree to be a LinearLayout or a subclass.
     */
    @NonNull
    public final LinearLayout llAgree;

    @NonNull
    public final BaseToolBar toolbar;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvBindInfo;

    @NonNull
    public final TextView tvCardEndTime;

    @NonNull
    public final TextView tvCardStartTime;

    /**
     * Called only from bind, which has already rejected every null, so each field can be marked
     * NonNull.
     */
    private WithdrawSignBinding(@NonNull LinearLayout rootView, @NonNull EditText etAplipyAccount,
            @NonNull EditText etIdCard, @NonNull EditText etName, @NonNull EditText etPhoneNum,
            @NonNull ImageView ivAgreeSelect, @NonNull ImageView ivIdentityNational,
            @NonNull ImageView ivIdentityPositive, @NonNull LinearLayout llAgree,
            @NonNull BaseToolBar toolbar, @NonNull TextView tvAgree, @NonNull TextView tvBindInfo,
            @NonNull TextView tvCardEndTime, @NonNull TextView tvCardStartTime) {
        this.root = rootView;
        this.etAplipyAccount = etAplipyAccount;
        this.etIdCard = etIdCard;
        this.etName = etName;
        this.etPhoneNum = etPhoneNum;
        this.ivAgreeSelect = ivAgreeSelect;
        this.ivIdentityNational = ivIdentityNational;
        this.ivIdentityPositive = ivIdentityPositive;
        this.llAgree = llAgree;
        this.toolbar = toolbar;
        this.tvAgree = tvAgree;
        this.tvBindInfo = tvBindInfo;
        this.tvCardEndTime = tvCardEndTime;
        this.tvCardStartTime = tvCardStartTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static WithdrawSignBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view breaks out with its id to report.
        int id;
        // The return is the only normal exit. Every break reaches the throw with id still naming
        // the lookup that failed.
        missingId: {
            id = R.id.et_aplipy_account;
            // findViewById casts the match to EditText at this assignment, so a non-EditText view
            // with this id throws ClassCastException instead of the NullPointerException below.
            EditText etAplipyAccount = rootView.findViewById(id);
            if (etAplipyAccount == null) {
                break missingId;
            }

            id = R.id.et_id_card;
            EditText etIdCard = rootView.findViewById(id);
            if (etIdCard == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_phone_num;
            EditText etPhoneNum = rootView.findViewById(id);
            if (etPhoneNum == null) {
                break missingId;
            }

            id = R.id.iv_agree_select;
            ImageView ivAgreeSelect = rootView.findViewById(id);
            if (ivAgreeSelect == null) {
                break missingId;
            }

            id = R.id.iv_identity_national;
            ImageView ivIdentityNational = rootView.findViewById(id);
            if (ivIdentityNational == null) {
                break missingId;
            }

            id = R.id.iv_identity_positive;
            ImageView ivIdentityPositive = rootView.findViewById(id);
            if (ivIdentityPositive == null) {
                break missingId;
            }

            id = R.id.ll_agree;
            LinearLayout llAgree = rootView.findViewById(id);
            if (llAgree == null) {
                break missingId;
            }

            // R.id.toolbar is the same id used by other layouts. Here it resolves only within this
            // tree, because the search starts at rootView.
            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_agree;
            TextView tvAgree = rootView.findViewById(id);
            if (tvAgree == null) {
                break missingId;
            }

            id = R.id.tv_bind_info;
            TextView tvBindInfo = rootView.findViewById(id);
            if (tvBindInfo == null) {
                break missingId;
            }

            id = R.id.tv_card_end_time;
            TextView tvCardEndTime = rootView.findViewById(id);
            if (tvCardEndTime == null) {
                break missingId;
            }

            // Lookups stop at the first gap. For example, with both et_name and tv_card_start_time
            // absent, only et_name is named and the last id is never searched.
            id = R.id.tv_card_start_time;
            TextView tvCardStartTime = rootView.findViewById(id);
            if (tvCardStartTime == null) {
                break missingId;
            }

            // The root cast runs only after all 13 lookups pass, so a non-LinearLayout root throws
            // ClassCastException here.
            return new WithdrawSignBinding((LinearLayout) rootView, etAplipyAccount, etIdCard,
                    etName, etPhoneNum, ivAgreeSelect, ivIdentityNational, ivIdentityPositive,
                    llAgree, toolbar, tvAgree, tvBindInfo, tvCardEndTime, tvCardStartTime);
        }
        // getResourceName returns package:type/entry, so a missing et_id_card yields a message
        // ending in :id/et_id_card.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WithdrawSignBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no layout params from a container until one
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WithdrawSignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, while false leaves attaching to the step below.
        View root = inflater.inflate(R.layout.activity_withdraw_sign, parent, false);
        if (attachToParent) {
            // This happens before bind, so a failed lookup leaves the view attached with no
            // binding returned. A null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }
}
