/*
 * Binds item_global_notify, whose root is the custom GlobalNotifyItemView, exposing it as getRoot
 * and as notifyItemView. Both inflate overloads create the view detached, optionally add it to
 * parent, and pass it to bind, which null-checks and casts the root. No children are looked up, so
 * bind never fails over a missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.view.GlobalNotifyItemView;

/**
 * item_global_notify's root is a GlobalNotifyItemView, so getRoot and notifyItemView return the
 * same view.
 */
public final class ItemGlobalNotifyBinding implements ViewBinding {
    /**
     * Backs getRoot and refers to the same object as notifyItemView.
     */
    @NonNull
    private final GlobalNotifyItemView rootDecorator;
    @NonNull
    public final GlobalNotifyItemView notifyItemView;

    private ItemGlobalNotifyBinding(@NonNull GlobalNotifyItemView rootView, @NonNull GlobalNotifyItemView notifyView) {
        this.rootDecorator = rootView;
        this.notifyItemView = notifyView;
    }

    @Override
    @NonNull
    public GlobalNotifyItemView getRoot() {
        return rootDecorator;
    }

    @NonNull
    public static ItemGlobalNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless form, so the item view comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGlobalNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflate; parent, when given, only supplies layout params unless attachToParent
        // adds it.
        View root = inflater.inflate(R.layout.item_global_notify, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGlobalNotifyBinding bind(@NonNull View rootView) {
        // Guards the direct cast below, which has no lookup to report a missing id.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Cast fails with ClassCastException if the layout root is changed to another view type.
        GlobalNotifyItemView giv = (GlobalNotifyItemView) rootView;

        // Both constructor arguments are the root, so the two fields can never differ.
        return new ItemGlobalNotifyBinding((GlobalNotifyItemView) rootView, giv);
    }
}
