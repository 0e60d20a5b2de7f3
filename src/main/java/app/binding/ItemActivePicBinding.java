/*
 * Binds the item_active_pic layout, whose root is a SquareFrameLayout, to its single ImageView.
 * inflate builds the tree and calls bind, which needs just one lookup. It therefore checks the
 * result inline instead of using a labeled block.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.view.SquareFrameLayout;

public final class ItemActivePicBinding implements ViewBinding {
    @NonNull
    private final SquareFrameLayout rootView;

    @NonNull
    public final ImageView imageView;

    private ItemActivePicBinding(@NonNull SquareFrameLayout rootView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @NonNull
    public static ItemActivePicBinding bind(@NonNull View rootView) {
        // If the view with id imageView is absent, binding fails at once with its resource name in
        // the message.
        ImageView imageView = rootView.findViewById(R.id.imageView);
        if (imageView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.imageView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast to SquareFrameLayout; a layout with another root type throws here.
        return new ItemActivePicBinding((SquareFrameLayout) rootView, imageView);
    }

    @NonNull
    public static ItemActivePicBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActivePicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent only supplies layout params. The manual addView
        // runs only when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_active_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public SquareFrameLayout getRoot() {
        return rootView;
    }
}
