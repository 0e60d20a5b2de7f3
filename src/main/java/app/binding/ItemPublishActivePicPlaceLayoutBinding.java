/*
 * Binds the item_publish_active_pic_place_layout layout, which exposes no child views, only its
 * SquareFrameLayout root. inflate builds the view and calls bind, which performs no id lookups.
 * bind only rejects a null root and casts the root to the expected type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.view.SquareFrameLayout;

public final class ItemPublishActivePicPlaceLayoutBinding implements ViewBinding {
    @NonNull
    private final SquareFrameLayout rootView;

    private ItemPublishActivePicPlaceLayoutBinding(@NonNull SquareFrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemPublishActivePicPlaceLayoutBinding bind(@NonNull View rootView) {
        // With no children to find, a null rootView is the only failure checked before the cast.
        // The cast also throws if the root is not a SquareFrameLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemPublishActivePicPlaceLayoutBinding((SquareFrameLayout) rootView);
    }

    @NonNull
    public static ItemPublishActivePicPlaceLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPublishActivePicPlaceLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching; parent, when given, only supplies layout params. A requested
        // attach happens through addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_publish_active_pic_place_layout, parent, false);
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
