/*
 * Wraps the item_view_activity_window layout. inflate builds the view tree and can add it to a
 * parent, then bind looks up the one NickPendantView child. bind returns a binding holding that
 * child and the RelativeLayout root, or throws if the child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.view.NickPendantView;

public final class ActivityWindowItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NickPendantView nicePendantView;

    private ActivityWindowItemBinding(@NonNull RelativeLayout rootView,
            @NonNull NickPendantView niceIcon) {
        this.rootView = rootView;
        this.nicePendantView = niceIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWindowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWindowItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout params from the
        // parent without adding the view, and the add happens just below. When attachToParent is
        // true, parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_view_activity_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWindowItemBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw. id
        // still holds R.id.nice_icon at that point, so the message can name it.
        missingId: {
            id = R.id.nice_icon;
            NickPendantView niceIcon = rootView.findViewById(id);
            if (niceIcon == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException.
            return new ActivityWindowItemBinding((RelativeLayout) rootView, niceIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
