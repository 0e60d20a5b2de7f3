/*
 * Wraps the pop_fire_intro layout, whose root is itself a TextView with no children to look up, so
 * bind only checks for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class FireIntroBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private FireIntroBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static FireIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FireIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. It must be non-null when attachToParent is true,
        // because addView is then called on it.
        View root = inflater.inflate(R.layout.pop_fire_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FireIntroBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a TextView; a view of any other type makes this cast throw
        // ClassCastException.
        return new FireIntroBinding((TextView) rootView);
    }
}
