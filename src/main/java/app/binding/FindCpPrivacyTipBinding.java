/*
 * Gives typed access to the views of the dialog_find_cp_private_tip layout. The inflate methods
 * build the tree and pass its root to bind. Bind finds the know and tv_open_privacy children and
 * stores them with the root in one immutable holder. Bind can also be called directly on a tree
 * inflated elsewhere, if its root is a LinearLayout holding both ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;

import androidx.viewbinding.ViewBinding;

public final class FindCpPrivacyTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView know;

    @NonNull
    public final TextView tvOpenPrivacy;

    private FindCpPrivacyTipBinding(@NonNull LinearLayout rootView, @NonNull TextView know,
            @NonNull TextView tvOpenPrivacy) {
        this.root = rootView;
        this.know = know;
        this.tvOpenPrivacy = tvOpenPrivacy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FindCpPrivacyTipBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view breaks out with its id to report.
        int id;
        // The return is the only normal exit from this block, and every break falls through to the
        // throw with id still naming the failed lookup.
        missingId: {
            id = R.id.know;
            TextView know = rootView.findViewById(id);
            if (know == null) {
                break missingId;
            }

            id = R.id.tv_open_privacy;
            TextView tvOpenPrivacy = rootView.findViewById(id);
            if (tvOpenPrivacy == null) {
                break missingId;
            }

            // Both children can be found and this cast can still throw ClassCastException if the
            // root is not a LinearLayout.
            return new FindCpPrivacyTipBinding((LinearLayout) rootView, know, tvOpenPrivacy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FindCpPrivacyTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FindCpPrivacyTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, while false keeps it
        // from attaching; attaching is done below.
        View root = inflater.inflate(R.layout.dialog_find_cp_private_tip, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
