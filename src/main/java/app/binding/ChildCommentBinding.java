/*
 * Wraps the item_child_comment_layout layout, whose root is itself a TextView, so both inflate
 * overloads and bind produce an object that exposes that one view twice: as the root and as
 * childCommentText.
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

public final class ChildCommentBinding implements ViewBinding {
    @NonNull
    private final TextView rootDecorator;
    @NonNull
    public final TextView childCommentText;

    private ChildCommentBinding(@NonNull TextView rootView, @NonNull TextView tvChildComment) {
        this.rootDecorator = rootView;
        this.childCommentText = tvChildComment;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootDecorator;
    }

    @NonNull
    public static ChildCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChildCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so that a non-null parent only shapes the
        // root's layout params. Attaching happens by hand below, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_child_comment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChildCommentBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is done; the root itself is cast, so a layout root that is not a
        // TextView throws ClassCastException.
        TextView tvChildComment = (TextView) rootView;

        return new ChildCommentBinding((TextView) rootView, tvChildComment);
    }
}
