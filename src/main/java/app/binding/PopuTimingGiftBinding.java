/*
 * Wraps the popu_timing_gift layout as a ViewBinding: a FrameLayout root holding one ImageView
 * found by the id iv_icon. inflate creates the tree and passes it to bind. bind throws a
 * NullPointerException naming iv_icon if that view is absent, and otherwise returns a binding with
 * both references set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class PopuTimingGiftBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Private, so the only path to an instance is bind after iv_icon is found.
     */
    private PopuTimingGiftBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopuTimingGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller adds getRoot to a window or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopuTimingGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind receives the FrameLayout root, not the parent.
        View root = inflater.inflate(R.layout.popu_timing_gift, parent, false);
        if (attachToParent) {
            // attachToParent with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopuTimingGiftBinding bind(@NonNull View rootView) {
        // id tracks the view currently looked up, so a missing one can be reported by name.
        int id;
        // With a single lookup, the only id that can reach the error path is iv_icon.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
            if (ivIcon == null) {
                break missingId;
            }

            // The cast requires the layout's top-level element to be a FrameLayout, or a
            // ClassCastException is thrown.
            return new PopuTimingGiftBinding((FrameLayout) rootView, ivIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
