/*
 * Binds an item with a LinearLayout root that contains a FrameLayout container, two NiceImageView
 * images, a FontTextView description and a title TextView. inflate produces the view tree and
 * hands it to bind. bind resolves the five children by id in field order and keeps the last
 * attempted id, so the thrown message names the first missing one.
 */
package app.binding;

import com.lorvovex.voicefun.R;

public final class RandomContainerBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout root;

    /**
     * Only the reference is held; the binding adds nothing to this FrameLayout.
     */
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout flRandomContainer;

    /**
     * ivLayer and ivPic share the NiceImageView type but are separate views, found by the ids
     * iv_layer and iv_pic.
     */
    @androidx.annotation.NonNull
    public final com.lorvovex.voicefun.common.views.NiceImageView ivLayer;

    @androidx.annotation.NonNull
    public final com.lorvovex.voicefun.common.views.NiceImageView ivPic;

    /**
     * Typed as the app's FontTextView, unlike tvTitle, which is a plain TextView.
     */
    @androidx.annotation.NonNull
    public final com.lorvovex.voicefun.common.views.font.FontTextView tvDesc;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvTitle;

    private RandomContainerBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull android.widget.FrameLayout flRandomContainer, @androidx.annotation.NonNull com.lorvovex.voicefun.common.views.NiceImageView ivLayer, @androidx.annotation.NonNull com.lorvovex.voicefun.common.views.NiceImageView ivPic, @androidx.annotation.NonNull com.lorvovex.voicefun.common.views.font.FontTextView tvDesc, @androidx.annotation.NonNull android.widget.TextView tvTitle) {
        root = rootView;
        this.flRandomContainer = flRandomContainer;
        this.ivLayer = ivLayer;
        this.ivPic = ivPic;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static RandomContainerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static RandomContainerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The inflater is always passed false for attaching, so the returned view is the item
        // root. When attachToParent is set, the root is added with addView afterwards.
        android.view.View root = inflater.inflate(R.layout.item_random_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static RandomContainerBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // Example: if fl_random_container, iv_layer and iv_pic are found but tv_desc returns null,
        // the block is left with id set to tv_desc's id and tv_title is never searched.
        missingId: {
            id = R.id.fl_random_container;
            android.widget.FrameLayout flRandomContainer = rootView.findViewById(id);
            if (flRandomContainer == null) {
                break missingId;
            }

            id = R.id.iv_layer;
            com.lorvovex.voicefun.common.views.NiceImageView ivLayer = rootView.findViewById(id);
            if (ivLayer == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            com.lorvovex.voicefun.common.views.NiceImageView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            com.lorvovex.voicefun.common.views.font.FontTextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            android.widget.TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the cast to LinearLayout fails for any
            // other root type.
            return new RandomContainerBinding((android.widget.LinearLayout) rootView, flRandomContainer,
                    ivLayer, ivPic, tvDesc, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
