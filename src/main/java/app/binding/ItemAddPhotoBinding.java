/*
 * Binds a layout that is a single FrameLayout, which serves both as the root and as
 * addPhotoLayout. bind does no id lookups, so it fails only when rootView is null or is not a
 * FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class ItemAddPhotoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout addPhotoLayout;

    private ItemAddPhotoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAddPhoto) {
        this.rootView = rootView;
        this.addPhotoLayout = flAddPhoto;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemAddPhotoBinding bind(@NonNull View rootView) {
        // An explicit null check, since no findViewById call exists here to fail first. The
        // message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        FrameLayout layout = (FrameLayout) rootView;
        // The same FrameLayout is passed twice, so getRoot() and addPhotoLayout are one object.
        return new ItemAddPhotoBinding(layout, layout);
    }

    @NonNull
    public static ItemAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent requires a non-null parent, since addView is called on it before
        // bind runs.
        View root = inflater.inflate(R.layout.item_add_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
