/*
 * Wraps the activity_verify_old_phone layout, whose root is a single FrameLayout with no required
 * children. bind does no id lookups: flContainer and the private root are the same view, so
 * getRoot() and flContainer refer to one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityVerifyOldPhoneBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView, so adding or removing children through either field affects both.
     */
    @NonNull
    public final FrameLayout flContainer;

    private ActivityVerifyOldPhoneBinding(@NonNull FrameLayout rootView,
                                          @NonNull FrameLayout flContainer) {
        this.rootView = rootView;
        this.flContainer = flContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVerifyOldPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerifyOldPhoneBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then attaches by hand only when asked; that path needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_verify_old_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVerifyOldPhoneBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout fails here with ClassCastException; this class has no
        // missing-view error.
        FrameLayout flContainer = (FrameLayout) rootView;

        return new ActivityVerifyOldPhoneBinding((FrameLayout) rootView, flContainer);
    }
}
