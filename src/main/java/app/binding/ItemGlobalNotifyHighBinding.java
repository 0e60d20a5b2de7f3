/*
 * Binds item_global_notify_high, whose root is a GlobalNotifyItemView exposed as both getRoot and
 * notifyView. inflate creates the view unattached, optionally adds it to parent, and passes it to
 * bind, which null-checks and casts it. With no child lookups, the only ways bind can fail are a
 * null root or a root of another type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.view.GlobalNotifyItemView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_global_notify_high, where the root view itself is the notify view, so both
 * fields hold the same object.
 */
public final class ItemGlobalNotifyHighBinding implements ViewBinding {
    /**
     * Public handle to the same view that getRoot returns.
     */
    @NonNull
    public final GlobalNotifyItemView notifyView;

    @NonNull
    private final GlobalNotifyItemView root;

    private ItemGlobalNotifyHighBinding(@NonNull GlobalNotifyItemView rootView, @NonNull GlobalNotifyItemView vContent) {
        this.root = rootView;
        this.notifyView = vContent;
    }

    @Override
    @NonNull
    public GlobalNotifyItemView getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemGlobalNotifyHighBinding bind(@NonNull View rootView) {
        // Rejects null early with a named message instead of failing at the cast.
        Objects.requireNonNull(rootView, "rootView");

        // The layout root must be a GlobalNotifyItemView, or this cast throws ClassCastException.
        GlobalNotifyItemView notifyView = (GlobalNotifyItemView) rootView;
        // The single cast reference fills both parameters, so notifyView and getRoot can never
        // refer to different views.
        return new ItemGlobalNotifyHighBinding(notifyView, notifyView);
    }

    @NonNull
    public static ItemGlobalNotifyHighBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view comes back detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGlobalNotifyHighBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that attachment happens only through the explicit addView below.
        View view = inflater.inflate(R.layout.item_global_notify_high, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(view);
        }
        // bind gets the layout root because inflate never attached it.
        return bind(view);
    }
}
