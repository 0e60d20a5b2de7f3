/*
 * Binds the rules dialog layout, exposing its LinearLayout root, a close ImageView and two
 * TextViews. bind searches for iv_close, tv_content and tv_null in that order below the given
 * root. It returns a fully filled instance if all three exist, and otherwise throws
 * NullPointerException carrying the resource name of the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class RulesDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvNull;

    private RulesDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull TextView tvContent, @NonNull TextView tvNull) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvContent = tvContent;
        this.tvNull = tvNull;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RulesDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a parent and is
        // never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RulesDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_rules, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RulesDialogBinding bind(@NonNull View rootView) {
        // Set before each lookup so the exception after a break names the view whose lookup
        // returned null.
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_null;
            TextView tvNull = rootView.findViewById(id);
            if (tvNull == null) {
                break missingId;
            }

            return new RulesDialogBinding((LinearLayout) rootView, ivClose, tvContent, tvNull);
        }
        // getResourceName converts the numeric ID to its package:type/name form for the message;
        // the cast to LinearLayout is never reached on this path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
