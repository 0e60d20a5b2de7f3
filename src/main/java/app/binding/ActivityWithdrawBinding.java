/*
 * Wraps an inflated activity_withdraw layout in one object that holds typed references to its
 * thirteen required child views and its LinearLayout root. Callers either inflate the layout
 * through one of the two inflate overloads or pass an already inflated tree to bind. Both paths
 * end in bind, the only caller of the private constructor. bind returns only after every lookup
 * succeeds, so each public field is non-null for the life of the object. A tree lacking any listed
 * id fails at once with a NullPointerException naming that resource, instead of producing a partly
 * filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.common.views.font.FontTextView;

public final class ActivityWithdrawBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, so the ViewBinding interface hands back the same
     * LinearLayout that bind received as rootView.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final EditText etWithdrawNum;

    @NonNull
    public final ImageView ivAccountEdit;

    @NonNull
    public final LinearLayout llWithdrawListContainer;

    @NonNull
    public final RecyclerView recyclerViewWithdrawList;

    @NonNull
    public final BaseToolBar toolbar;

    @NonNull
    public final TextView tvAccountName;

    @NonNull
    public final TextView tvAccountNum;

    @NonNull
    public final FontTextView tvDiamondsBalance;

    @NonNull
    public final TextView tvDiamondsExchangeTv;

    @NonNull
    public final TextView tvExamineState;

    @NonNull
    public final TextView tvMax;

    @NonNull
    public final TextView tvWithdraw;

    @NonNull
    public final TextView tvWithdrawTip;

    /**
     * Private so that instances come only from bind, which has already null-checked every
     * argument; the constructor itself stores the references without checking them.
     */
    private ActivityWithdrawBinding(@NonNull LinearLayout rootView, @NonNull EditText etWithdrawNum,
                                    @NonNull ImageView ivAccountEdit, @NonNull LinearLayout llWithdrawListContainer,
                                    @NonNull RecyclerView recyclerViewWithdrawList, @NonNull BaseToolBar toolbar,
                                    @NonNull TextView tvAccountName, @NonNull TextView tvAccountNum,
                                    @NonNull FontTextView tvDiamondsBalance, @NonNull TextView tvDiamondsExchangeTv,
                                    @NonNull TextView tvExamineState, @NonNull TextView tvMax,
                                    @NonNull TextView tvWithdraw, @NonNull TextView tvWithdrawTip) {
        this.root = rootView;
        this.etWithdrawNum = etWithdrawNum;
        this.ivAccountEdit = ivAccountEdit;
        this.llWithdrawListContainer = llWithdrawListContainer;
        this.recyclerViewWithdrawList = recyclerViewWithdrawList;
        this.toolbar = toolbar;
        this.tvAccountName = tvAccountName;
        this.tvAccountNum = tvAccountNum;
        this.tvDiamondsBalance = tvDiamondsBalance;
        this.tvDiamondsExchangeTv = tvDiamondsExchangeTv;
        this.tvExamineState = tvExamineState;
        this.tvMax = tvMax;
        this.tvWithdraw = tvWithdraw;
        this.tvWithdrawTip = tvWithdrawTip;
    }

    /**
     * Returns the layout's top view, narrowed to LinearLayout; after the one-argument inflate,
     * this is the view the caller still has to attach somewhere.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no LayoutParams from a container
     * until the caller adds getRoot to one.
     */
    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because addView is
     * called on it directly.
     */
    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when a parent is given. The parent still supplies matching
        // LayoutParams for the root, and inflate returns the layout's own root rather than the
        // parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
        if (attachToParent) {
            // Attaching after inflation keeps the LayoutParams that the previous step generated
            // from parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so after a break it still holds the id of the view that
        // was not found.
        int id;
        // A break out of this labelled block skips the return and falls through to the throw
        // below; only a run in which all thirteen lookups succeed reaches the constructor. Lookups
        // follow the alphabetical order of the id names, and that order decides which id is
        // reported first.
        missingId: {
            id = R.id.et_withdraw_num;
            // findViewById searches rootView and its descendants. A view found under this id but
            // of another class fails the cast with ClassCastException, not with the missing-view
            // error.
            EditText etWithdrawNum = (EditText) rootView.findViewById(id);
            if (etWithdrawNum == null) {
                break missingId;
            }

            id = R.id.iv_account_edit;
            ImageView ivAccountEdit = (ImageView) rootView.findViewById(id);
            if (ivAccountEdit == null) {
                break missingId;
            }

            id = R.id.ll_withdraw_list_container;
            LinearLayout llWithdrawListContainer = (LinearLayout) rootView.findViewById(id);
            if (llWithdrawListContainer == null) {
                break missingId;
            }

            id = R.id.recycler_view_withdraw_list;
            RecyclerView recyclerViewWithdrawList = (RecyclerView) rootView.findViewById(id);
            if (recyclerViewWithdrawList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_account_name;
            TextView tvAccountName = (TextView) rootView.findViewById(id);
            if (tvAccountName == null) {
                break missingId;
            }

            id = R.id.tv_account_num;
            TextView tvAccountNum = (TextView) rootView.findViewById(id);
            if (tvAccountNum == null) {
                break missingId;
            }

            id = R.id.tv_diamonds_balance;
            FontTextView tvDiamondsBalance = (FontTextView) rootView.findViewById(id);
            if (tvDiamondsBalance == null) {
                break missingId;
            }

            id = R.id.tv_diamonds_exchange_tv;
            TextView tvDiamondsExchangeTv = (TextView) rootView.findViewById(id);
            if (tvDiamondsExchangeTv == null) {
                break missingId;
            }

            id = R.id.tv_examine_state;
            TextView tvExamineState = (TextView) rootView.findViewById(id);
            if (tvExamineState == null) {
                break missingId;
            }

            id = R.id.tv_max;
            TextView tvMax = (TextView) rootView.findViewById(id);
            if (tvMax == null) {
                break missingId;
            }

            id = R.id.tv_withdraw;
            TextView tvWithdraw = (TextView) rootView.findViewById(id);
            if (tvWithdraw == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_tip;
            TextView tvWithdrawTip = (TextView) rootView.findViewById(id);
            if (tvWithdrawTip == null) {
                break missingId;
            }

            // rootView must itself be the LinearLayout root of the layout; a wrapper view of
            // another class fails this cast.
            return new ActivityWithdrawBinding((LinearLayout) rootView, etWithdrawNum, ivAccountEdit,
                    llWithdrawListContainer, recyclerViewWithdrawList, toolbar, tvAccountName, tvAccountNum,
                    tvDiamondsBalance, tvDiamondsExchangeTv, tvExamineState, tvMax, tvWithdraw, tvWithdrawTip);
        }
        // Example: if tv_account_name is absent, id still holds R.id.tv_account_name from the
        // sixth lookup, so the message ends with that resource's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
