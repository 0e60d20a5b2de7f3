/*
 * Binds the top_black_list_search layout: a FrameLayout root containing a text input and a clear
 * icon. inflate creates the tree and passes its root to bind. bind finds both views by id, or
 * throws naming the first missing one. The result exposes them as final public fields for the
 * caller to wire up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class TopBlackListSearchBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final EditText etSearchContent;

    @androidx.annotation.NonNull
    public final ImageView ivClear;

    private TopBlackListSearchBinding(@androidx.annotation.NonNull FrameLayout rootView,
                                      @androidx.annotation.NonNull EditText etSearchContent, @androidx.annotation.NonNull ImageView ivClear) {
        this.rootView = rootView;
        this.etSearchContent = etSearchContent;
        this.ivClear = ivClear;
    }

    /**
     * The edit text is searched first, so if both views are missing the message names
     * et_search_content; iv_clear appears only when the input exists and the icon does not.
     */
    @androidx.annotation.NonNull
    public static TopBlackListSearchBinding bind(@androidx.annotation.NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            id = R.id.et_search_content;
            EditText etSearchContent = rootView.findViewById(R.id.et_search_content);
            if (etSearchContent == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView ivClear = rootView.findViewById(R.id.iv_clear);
            if (ivClear == null) {
                break missingId;
            }

            // The root must be a FrameLayout, otherwise the cast throws ClassCastException even
            // though both child views were found.
            return new TopBlackListSearchBinding((FrameLayout) rootView, etSearchContent, ivClear);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static TopBlackListSearchBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TopBlackListSearchBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only supplies layout params; attach stays false so the returned view is
        // the FrameLayout root that bind expects.
        View root = inflater.inflate(R.layout.top_black_list_search, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
