/*
 * Wraps the item_chat_face_small layout, whose root is itself the only bound view, a TextView. No
 * child lookups happen, so bind only checks for null and casts.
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

public final class ChatFaceSmallBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView smallFaceText;

    private ChatFaceSmallBinding(@NonNull TextView rootView, @NonNull TextView smallFaceText) {
        this.rootView = rootView;
        this.smallFaceText = smallFaceText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatFaceSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller positions the returned TextView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatFaceSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_face_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatFaceSmallBinding bind(@NonNull View rootView) {
        // Because no findViewById call follows, this explicit check is what turns a null argument
        // into an exception naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // smallFaceText and the root are the same object; a root that is not a TextView throws
        // ClassCastException here.
        TextView smallFaceText = (TextView) rootView;

        return new ChatFaceSmallBinding((TextView) rootView, smallFaceText);
    }
}
