/*
 * Binds item_chat_face_small_del, a layout made of a single ImageView, and exposes that view both
 * as the root and as ivDelFace. bind does no id lookup: it rejects a null view and casts what it
 * is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;

import androidx.viewbinding.ViewBinding;

public final class ItemChatFaceSmallDelBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView ivDelFace;

    private ItemChatFaceSmallDelBinding(@NonNull ImageView rootView, @NonNull ImageView ivDelFace) {
        this.rootView = rootView;
        this.ivDelFace = ivDelFace;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatFaceSmallDelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatFaceSmallDelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_face_small_del, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatFaceSmallDelBinding bind(@NonNull View rootView) {
        // Casting null would not throw, so this check stops a binding with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // rootView and ivDelFace become the same object, and any change through either affects the
        // one view. A non-ImageView root throws ClassCastException.
        return new ItemChatFaceSmallDelBinding((ImageView) rootView, (ImageView) rootView);
    }
}
