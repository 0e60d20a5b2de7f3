/*
 * Binds the dialog_new_people_notify layout to typed fields. The two inflate overloads inflate
 * that layout and pass its root to bind. bind then finds ten child views by id and builds the
 * binding with the root cast to RelativeLayout. The first id whose lookup returns null is resolved
 * to its resource name and thrown in a NullPointerException, so a returned binding always has
 * every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvovex.voicefun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DialogNewPeopleNotifyBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot; callers add this view, not the individual
     * children, to a window or container.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etInputName;

    @NonNull
    public final ImageView ivMale;

    @NonNull
    public final ImageView ivWomen;

    @NonNull
    public final LinearLayout llMale;

    @NonNull
    public final LinearLayout llSexContent;

    @NonNull
    public final LinearLayout llWomen;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvMale;

    @NonNull
    public final TextView tvWomen;

    /**
     * Private so instances come only from bind, which has already rejected any null view before
     * calling here.
     */
    private DialogNewPeopleNotifyBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText etInputName, @NonNull ImageView ivMale, @NonNull ImageView ivWomen,
            @NonNull LinearLayout llMale, @NonNull LinearLayout llSexContent,
            @NonNull LinearLayout llWomen, @NonNull TextView tvClear, @NonNull TextView tvConfirm,
            @NonNull TextView tvMale, @NonNull TextView tvWomen) {
        this.rootView = rootView;
        this.etInputName = etInputName;
        this.ivMale = ivMale;
        this.ivWomen = ivWomen;
        this.llMale = llMale;
        this.llSexContent = llSexContent;
        this.llWomen = llWomen;
        this.tvClear = tvClear;
        this.tvConfirm = tvConfirm;
        this.tvMale = tvMale;
        this.tvWomen = tvWomen;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNewPeopleNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes have no container to produce layout
        // params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewPeopleNotifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root rather than parent;
        // attaching is done separately below, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_new_people_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNewPeopleNotifyBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Lookups run in the listed order and the block is left at the first one that returns
        // null. If et_input_name and iv_male resolve but iv_women does not, id holds R.id.iv_women
        // when the throw is reached.
        missingId: {
            id = R.id.et_input_name;
            EditText etInputName = rootView.findViewById(R.id.et_input_name);
            if (etInputName == null) {
                break missingId;
            }

            id = R.id.iv_male;
            ImageView ivMale = rootView.findViewById(R.id.iv_male);
            if (ivMale == null) {
                break missingId;
            }

            id = R.id.iv_women;
            ImageView ivWomen = rootView.findViewById(R.id.iv_women);
            if (ivWomen == null) {
                break missingId;
            }

            id = R.id.ll_male;
            LinearLayout llMale = rootView.findViewById(R.id.ll_male);
            if (llMale == null) {
                break missingId;
            }

            id = R.id.ll_sex_content;
            LinearLayout llSexContent = rootView.findViewById(R.id.ll_sex_content);
            if (llSexContent == null) {
                break missingId;
            }

            id = R.id.ll_women;
            LinearLayout llWomen = rootView.findViewById(R.id.ll_women);
            if (llWomen == null) {
                break missingId;
            }

            id = R.id.tv_clear;
            TextView tvClear = rootView.findViewById(R.id.tv_clear);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_male;
            TextView tvMale = rootView.findViewById(R.id.tv_male);
            if (tvMale == null) {
                break missingId;
            }

            id = R.id.tv_women;
            TextView tvWomen = rootView.findViewById(R.id.tv_women);
            if (tvWomen == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; a root that is not a RelativeLayout
            // fails this cast with ClassCastException.
            return new DialogNewPeopleNotifyBinding((RelativeLayout) rootView, etInputName, ivMale,
                    ivWomen, llMale, llSexContent, llWomen, tvClear, tvConfirm, tvMale, tvWomen);
        }
        // Converts the stored numeric id into its resource name so the message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
