/*
 * Binds the view_gif_view layout: a LinearLayout root holding an iv_triangle ImageView and an
 * ll_content FrameLayout. inflate builds the layout and calls bind. bind looks up iv_triangle,
 * then ll_content, and throws a NullPointerException naming whichever one is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;

import androidx.viewbinding.ViewBinding;

public final class ViewGifViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTriangle;

    /**
     * Declared as FrameLayout, so the view under ll_content must be a FrameLayout or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final FrameLayout llContent;

    private ViewGifViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTriangle, @NonNull FrameLayout llContent) {
        this.rootView = rootView;
        this.ivTriangle = ivTriangle;
        this.llContent = llContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGifViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGifViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.view_gif_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGifViewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Only two checks here; if both views are missing, iv_triangle is reported because it is
        // searched first.
        missingId: {
            id = R.id.iv_triangle;
            ImageView ivTriangle = rootView.findViewById(R.id.iv_triangle);
            if (ivTriangle == null) {
                break missingId;
            }

            id = R.id.ll_content;
            FrameLayout llContent = rootView.findViewById(R.id.ll_content);
            if (llContent == null) {
                break missingId;
            }

            // getRoot returns this cast root; if the layout root is not a LinearLayout, the cast
            // throws ClassCastException.
            return new ViewGifViewBinding((LinearLayout) rootView, ivTriangle, llContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
