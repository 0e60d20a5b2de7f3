/*
 * Binds a layout whose root is itself the mask FrameLayout, so no child lookup is needed. bind
 * checks the view for null, casts it, and stores it as both root and idFlMask.
 */
package app.binding;

import com.lorvovex.voicefun.R;

import java.util.Objects;

public final class SliceMaskBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout root;

    /**
     * Always the same object as root, since bind passes the one cast view for both.
     */
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout idFlMask;

    private SliceMaskBinding(@androidx.annotation.NonNull android.widget.FrameLayout rootView, @androidx.annotation.NonNull android.widget.FrameLayout idFlMask) {
        root = rootView;
        this.idFlMask = idFlMask;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.FrameLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static SliceMaskBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SliceMaskBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.slice_mask, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SliceMaskBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Unlike the lookup-based bind methods, a null rootView fails here with a
        // NullPointerException whose message is rootView.
        Objects.requireNonNull(rootView, "rootView");

        // A root that is not a FrameLayout throws ClassCastException at this cast.
        android.widget.FrameLayout idFlMask = (android.widget.FrameLayout) rootView;

        return new SliceMaskBinding((android.widget.FrameLayout) rootView, idFlMask);
    }
}
