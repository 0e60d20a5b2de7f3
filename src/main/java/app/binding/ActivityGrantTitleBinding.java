/*
 * Binds the seven child views of the activity_grant_title layout to typed final fields, so callers
 * can use them without looking each one up. Callers start from one of the inflate overloads, which
 * inflate the layout and pass its root to bind. bind looks up each child by id. It throws a
 * NullPointerException naming the first id it cannot find; otherwise it hands every view to the
 * private constructor. The root must be a LinearLayout, and getRoot returns that same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.common.views.font.FontTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityGrantTitleBinding implements ViewBinding {

    /**
     * Kept private and reached through getRoot; it is the same object as the view passed to bind,
     * cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TagFlowLayout flowLayout;

    @NonNull
    public final EditText idEtTitle;

    @NonNull
    public final TextView idTvCancelTitle;

    @NonNull
    public final TextView idTvGrantTitle;

    @NonNull
    public final FontTextView idTvName;

    @NonNull
    public final TextView idTvRandom;

    @NonNull
    public final BaseToolBar toolbar;

    /**
     * Private, so bind is the only way in, and by then every child view argument has passed a null
     * check.
     */
    private ActivityGrantTitleBinding(@NonNull LinearLayout rootView, @NonNull TagFlowLayout flowLayout,
                                      @NonNull EditText idEtTitle, @NonNull TextView idTvCancelTitle,
                                      @NonNull TextView idTvGrantTitle, @NonNull FontTextView idTvName,
                                      @NonNull TextView idTvRandom, @NonNull BaseToolBar toolbar) {
        this.rootView = rootView;
        this.flowLayout = flowLayout;
        this.idEtTitle = idEtTitle;
        this.idTvCancelTitle = idTvCancelTitle;
        this.idTvGrantTitle = idTvGrantTitle;
        this.idTvName = idTvName;
        this.idTvRandom = idTvRandom;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGrantTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGrantTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflating with attachToParent false and adding the view by hand still lets parent supply
        // layout parameters. A true flag with a null parent fails at addView with
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_grant_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGrantTitleBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each step records the id before searching, so a break leaves id naming the missing view.
        // The searches run in a fixed order, so if both id_tv_name and toolbar are absent, only
        // id_tv_name is reported.
        missingId: {
            id = R.id.flow_layout;
            TagFlowLayout flowLayout = rootView.findViewById(R.id.flow_layout);
            if (flowLayout == null) {
                break missingId;
            }

            id = R.id.id_et_title;
            EditText idEtTitle = rootView.findViewById(R.id.id_et_title);
            if (idEtTitle == null) {
                break missingId;
            }

            id = R.id.id_tv_cancel_title;
            TextView idTvCancelTitle = rootView.findViewById(R.id.id_tv_cancel_title);
            if (idTvCancelTitle == null) {
                break missingId;
            }

            id = R.id.id_tv_grant_title;
            TextView idTvGrantTitle = rootView.findViewById(R.id.id_tv_grant_title);
            if (idTvGrantTitle == null) {
                break missingId;
            }

            id = R.id.id_tv_name;
            FontTextView idTvName = rootView.findViewById(R.id.id_tv_name);
            if (idTvName == null) {
                break missingId;
            }

            id = R.id.id_tv_random;
            TextView idTvRandom = rootView.findViewById(R.id.id_tv_random);
            if (idTvRandom == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityGrantTitleBinding((LinearLayout) rootView, flowLayout, idEtTitle, idTvCancelTitle,
                    idTvGrantTitle, idTvName, idTvRandom, toolbar);
        }
        // Turns the numeric id into its full resource name; for example, a missing toolbar yields
        // a message ending in ':id/toolbar'.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
