/*
 * Wraps the adapter_camera_item layout so callers reach its single SquareFrameLayout through a
 * typed field; both inflate overloads build the view tree and pass it to bind, which casts the
 * root and keeps it twice.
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

/** View binding for the adapter_camera_item layout. */
public final class CameraItemBinding implements ViewBinding {

    @NonNull
    private final SquareFrameLayout rootView;

    /**
     * Same object as rootView, because bind passes the cast root for both constructor arguments.
     */
    @NonNull public final SquareFrameLayout camera;

    private CameraItemBinding(@NonNull SquareFrameLayout rootView,
                              @NonNull SquareFrameLayout camera) {
        this.rootView = rootView;
        this.camera = camera;
    }

    @Override
    @NonNull
    public SquareFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; attaching happens below, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_camera_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException.
        SquareFrameLayout root = (SquareFrameLayout) rootView;
        return new CameraItemBinding(root, root);
    }
}
