/*
 * Binds a single-image item: a RelativeLayout root with one ImageView found by the id iv_img.
 * inflate creates the item and delegates to bind, which throws a NullPointerException naming
 * iv_img if that child is absent.
 */
package app.binding;

import com.lorvovex.voicefun.R;

public final class HomeFindImgBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout root;

    @androidx.annotation.NonNull
    public final android.widget.ImageView ivImg;

    private HomeFindImgBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView, @androidx.annotation.NonNull android.widget.ImageView ivImg) {
        root = rootView;
        this.ivImg = ivImg;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.RelativeLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static HomeFindImgBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static HomeFindImgBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params, unless attachToParent is true. In that case
        // parent must be non-null and receives the root.
        android.view.View root = inflater.inflate(R.layout.item_home_find_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static HomeFindImgBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // With one lookup the labeled block has a single exit path: a null from findViewById skips
        // the return.
        missingId: {
            id = R.id.iv_img;
            android.widget.ImageView ivImg = rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            // Requires the root to be a RelativeLayout.
            return new HomeFindImgBinding((android.widget.RelativeLayout) rootView, ivImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
