/*
 * Wraps the activity_personality_joinroom_notify layout as a ViewBinding whose root is a
 * LinearLayout holding an edit box, a clear icon, a coin-notify row, a toolbar and two text views.
 * Callers get an instance in one of two ways: inflate builds the layout from resources and hands
 * the new tree to bind, or bind is called directly on a tree that already exists. bind looks up
 * each child by id in a fixed order and throws at the first one that is absent. Because the
 * constructor is private and only bind calls it, every public field of a finished instance is
 * non-null.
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
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;

public final class ActivityPersonalityJoinroomNotifyBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. It is the very view bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etDesc;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final LinearLayout llCoinNotify;

    @NonNull
    public final BaseToolBar toolbar;

    @NonNull
    public final TextView tvAuditStatus;

    @NonNull
    public final TextView tvFree;

    /**
     * Private, so instances come only from bind, after all six lookups have succeeded.
     */
    private ActivityPersonalityJoinroomNotifyBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etDesc, @NonNull ImageView ivClear,
            @NonNull LinearLayout llCoinNotify, @NonNull BaseToolBar toolbar,
            @NonNull TextView tvAuditStatus, @NonNull TextView tvFree) {
        this.rootView = rootView;
        this.etDesc = etDesc;
        this.ivClear = ivClear;
        this.llCoinNotify = llCoinNotify;
        this.toolbar = toolbar;
        this.tvAuditStatus = tvAuditStatus;
        this.tvFree = tvFree;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonalityJoinroomNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is attached nowhere and gets no layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonalityJoinroomNotifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. The parent
        // still supplies layout params, and the returned view is the inflated root itself.
        // Attaching here would return the parent instead, and bind would then search the wrong
        // tree.
        View root = inflater.inflate(R.layout.activity_personality_joinroom_notify, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonalityJoinroomNotifyBinding bind(@NonNull View rootView) {
        // id tracks the view currently looked up, so a missing one can be reported by name.
        int id;
        // Labeled block: any failed lookup breaks out to the code after the block, which throws.
        // Reaching the return means all six views were found.
        missingId: {
            id = R.id.et_desc;
            EditText etDesc = rootView.findViewById(R.id.et_desc);
            if (etDesc == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView ivClear = rootView.findViewById(R.id.iv_clear);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.ll_coin_notify;
            LinearLayout llCoinNotify = rootView.findViewById(R.id.ll_coin_notify);
            if (llCoinNotify == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_audit_status;
            TextView tvAuditStatus = rootView.findViewById(R.id.tv_audit_status);
            if (tvAuditStatus == null) {
                break missingId;
            }

            id = R.id.tv_free;
            TextView tvFree = rootView.findViewById(R.id.tv_free);
            if (tvFree == null) {
                break missingId;
            }

            // The cast requires the layout's top-level view to be a LinearLayout. Any other root
            // type raises ClassCastException here, after the lookups have already passed.
            return new ActivityPersonalityJoinroomNotifyBinding((LinearLayout) rootView, etDesc, ivClear,
                    llCoinNotify, toolbar, tvAuditStatus, tvFree);
        }
        // getResourceName turns the numeric id held in id into its package:type/name text. For
        // example, if only the last lookup failed, the message ends in id/tv_free.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
