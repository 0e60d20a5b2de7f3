/*
 * Wraps one inflated item_thumbs_up_layout row and exposes its sex icon, oval picture, name text
 * and time text as final fields, so callers can fill them directly. inflate creates the view tree
 * and delegates to bind. bind looks up the four children in a fixed order and builds the holder
 * only when all of them are present; otherwise it throws. An instance holds no other state, so
 * each inflated row needs just one binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.OvalImageView;
import com.lorvovex.voicefun.common.views.SexImageView;

public final class ItemThumbsUpBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final SexImageView imageSex;

    @androidx.annotation.NonNull
    public final OvalImageView ivPic;

    @androidx.annotation.NonNull
    public final TextView tvName;

    @androidx.annotation.NonNull
    public final TextView tvTime;

    private ItemThumbsUpBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull SexImageView imageSex,
            @androidx.annotation.NonNull OvalImageView ivPic, @androidx.annotation.NonNull TextView tvName,
            @androidx.annotation.NonNull TextView tvTime) {
        this.rootView = rootView;
        this.imageSex = imageSex;
        this.ivPic = ivPic;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemThumbsUpBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToParent false; the caller
        // adds getRoot() to a container later.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemThumbsUpBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.item_thumbs_up_layout, parent, false);
        // Attaching here instead of through the inflater keeps the inflated row as the root;
        // inflating with attachToRoot true would return the parent instead, and bind expects the
        // row itself.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemThumbsUpBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // Lookups run image_sex, iv_pic, tv_name, tv_time. If, say, iv_pic is absent, id still
        // equals R.id.iv_pic when the block is left, and the message names that resource.
        missingId: {
            id = R.id.image_sex;
            SexImageView imageSex = rootView.findViewById(id);
            if (imageSex == null) {
                break missingId;
            }
            id = R.id.iv_pic;
            OvalImageView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }
            return new ItemThumbsUpBinding((LinearLayout) rootView, imageSex, ivPic, tvName, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
