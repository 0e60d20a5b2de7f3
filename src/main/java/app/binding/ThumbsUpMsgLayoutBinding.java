/*
 * Binds a thumbs-up message item whose ConstraintLayout root holds a CardView, a SexImageView, an
 * OvalImageView picture, two plain ImageViews and four TextViews. inflate builds the item and
 * passes its root to bind, which resolves all nine children by id in a fixed order. The first id
 * not found stops the search and is reported by resource name in a NullPointerException, so a
 * binding is returned only when every field can be filled.
 */
package app.binding;

import com.lorvovex.voicefun.R;

public final class ThumbsUpMsgLayoutBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * An AndroidX CardView; the binding sets none of its card properties.
     */
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView cardView;

    /**
     * The app's SexImageView type; the view under image_sex must be of that class for the typed
     * assignment in bind.
     */
    @androidx.annotation.NonNull
    public final com.lorvovex.voicefun.common.views.SexImageView imageSex;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageThumbsUp;

    /**
     * imageView and textView take their names unchanged from the ids imageView and textView, as
     * cardView does.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageView;

    @androidx.annotation.NonNull
    public final com.lorvovex.voicefun.common.views.OvalImageView ivPic;

    @androidx.annotation.NonNull
    public final android.widget.TextView textView;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvContent;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvName;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvTime;

    /**
     * Ten references in all, the root plus nine children. The constructor is private, so instances
     * come only from bind.
     */
    private ThumbsUpMsgLayoutBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull androidx.cardview.widget.CardView cardView, @androidx.annotation.NonNull com.lorvovex.voicefun.common.views.SexImageView imageSex, @androidx.annotation.NonNull android.widget.ImageView imageThumbsUp, @androidx.annotation.NonNull android.widget.ImageView imageView, @androidx.annotation.NonNull com.lorvovex.voicefun.common.views.OvalImageView ivPic, @androidx.annotation.NonNull android.widget.TextView textView, @androidx.annotation.NonNull android.widget.TextView tvContent, @androidx.annotation.NonNull android.widget.TextView tvName, @androidx.annotation.NonNull android.widget.TextView tvTime) {
        root = rootView;
        this.cardView = cardView;
        this.imageSex = imageSex;
        this.imageThumbsUp = imageThumbsUp;
        this.imageView = imageView;
        this.ivPic = ivPic;
        this.textView = textView;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static ThumbsUpMsgLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ThumbsUpMsgLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The item is inflated without attaching, so bind is given the ConstraintLayout root; a
        // given parent supplies layout params.
        android.view.View root = inflater.inflate(R.layout.item_thumbs_up_msg_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ThumbsUpMsgLayoutBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // The nine lookups run in field order. Example: if cardView and image_sex are found but
        // image_thumbs_up is absent, the block exits with id on image_thumbs_up and the six
        // remaining lookups are skipped.
        missingId: {
            id = R.id.cardView;
            androidx.cardview.widget.CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.image_sex;
            com.lorvovex.voicefun.common.views.SexImageView imageSex = rootView.findViewById(id);
            if (imageSex == null) {
                break missingId;
            }

            id = R.id.image_thumbs_up;
            android.widget.ImageView imageThumbsUp = rootView.findViewById(id);
            if (imageThumbsUp == null) {
                break missingId;
            }

            // findViewById searches the whole subtree, so this view can be nested at any depth
            // below the root.
            id = R.id.imageView;
            android.widget.ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            com.lorvovex.voicefun.common.views.OvalImageView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.textView;
            android.widget.TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tv_content;
            android.widget.TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_name;
            android.widget.TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            android.widget.TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other type throws ClassCastException
            // even after all nine lookups succeed.
            return new ThumbsUpMsgLayoutBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    cardView, imageSex, imageThumbsUp, imageView, ivPic, textView, tvContent, tvName, tvTime);
        }
        // Converts the int in id to a resource name; the message is the fixed prefix followed by
        // that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
