/*
 * Pairs the header_ex layout's FrameLayout root with its two children, the ImageView ivLeft and
 * the TextView tvRight. inflate builds the tree, and bind checks iv_left and then tv_right. The
 * holder is constructed only when both exist, so neither field is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class HeaderExBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final TextView tvRight;

    /**
     * Private constructor; bind is its only caller and passes references that it has already
     * null-checked.
     */
    private HeaderExBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLeft, @NonNull TextView tvRight) {
        this.root = rootView;
        this.ivLeft = ivLeft;
        this.tvRight = tvRight;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static HeaderExBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderExBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // With a non-null parent, the FrameLayout root gets LayoutParams from it, but it is
        // attached only by the addView below.
        View root = inflater.inflate(R.layout.header_ex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderExBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_left;
            ImageView ivLeft = (ImageView) rootView.findViewById(id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = (TextView) rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            // rootView must itself be the FrameLayout root; passing a wrapper view fails this
            // cast.
            return new HeaderExBinding((FrameLayout) rootView, ivLeft, tvRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
