/*
 * Wraps the activity_pic_crop layout as typed references to a back icon, a BigImageView and a
 * finish text view. Both inflate methods build the layout and pass its root to bind. bind looks
 * each view up by id and then stores them together with the root. The object holds only these
 * final references, so it stays meaningful only while the caller keeps that same view tree. bind
 * never returns a partial binding: a missing view ends in an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.BigImageView;

public final class PicCropBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView ivBack;

    @androidx.annotation.NonNull
    public final BigImageView picView;

    @androidx.annotation.NonNull
    public final TextView tvFinish;

    private PicCropBinding(@androidx.annotation.NonNull FrameLayout rootView,
                           @androidx.annotation.NonNull ImageView ivBack, @androidx.annotation.NonNull BigImageView picView, @androidx.annotation.NonNull TextView tvFinish) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.picView = picView;
        this.tvFinish = tvFinish;
    }

    /**
     * Each lookup writes its id before testing, so the exception names the first absent view in
     * field order. For example, if iv_back is found but pic_view is not, id is left as
     * R.id.pic_view and tv_finish is never searched. findViewById searches the root itself as well
     * as every descendant.
     */
    @androidx.annotation.NonNull
    public static PicCropBinding bind(@androidx.annotation.NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.pic_view;
            BigImageView picView = rootView.findViewById(R.id.pic_view);
            if (picView == null) {
                break missingId;
            }

            id = R.id.tv_finish;
            TextView tvFinish = rootView.findViewById(R.id.tv_finish);
            if (tvFinish == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout. A root of another type throws
            // ClassCastException here instead of the missing-view exception.
            return new PicCropBinding((FrameLayout) rootView, ivBack, picView, tvFinish);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static PicCropBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PicCropBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent without attaching the view. The inflater then returns the layout root itself
        // rather than parent, which is what bind needs.
        View root = inflater.inflate(R.layout.activity_pic_crop, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or addView throws a
            // NullPointerException.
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
