/*
 * Gives typed access to the picture and the picture-checking overlay of the item_photo_list_new
 * layout, whose root is a FrameLayout. Callers either inflate the layout through one of the
 * inflate overloads or pass an existing view to bind. Both paths end in bind, which verifies the
 * two children and throws on the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.NiceImageView;
import com.lorvovex.voicefun.userCenter.view.PicCheckingView;

import androidx.viewbinding.ViewBinding;

public final class PhotoListNewBinding implements ViewBinding {
    @NonNull
    public final NiceImageView pic;

    @NonNull
    public final PicCheckingView picChecking;

    @NonNull
    private final FrameLayout root;

    private PhotoListNewBinding(@NonNull FrameLayout rootView, @NonNull NiceImageView ivPic,
        @NonNull PicCheckingView ivPicChecking) {
        this.root = rootView;
        this.pic = ivPic;
        this.picChecking = ivPicChecking;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static PhotoListNewBinding bind(@NonNull View rootView) {
        // ivPic tracks the ID under lookup. It starts at R.id.iv_pic and becomes
        // R.id.iv_pic_checking only after the picture is found, so the exception names whichever
        // child was absent.
        int ivPic = R.id.iv_pic;
        NiceImageView pic = rootView.findViewById(R.id.iv_pic);
        if (pic != null) {
            ivPic = R.id.iv_pic_checking;
            PicCheckingView picChecking = rootView.findViewById(R.id.iv_pic_checking);
            if (picChecking != null) {
                // The cast throws ClassCastException if the root is not a FrameLayout.
                return new PhotoListNewBinding((FrameLayout) rootView, pic, picChecking);
            }
        }
        String missingId = rootView.getResources().getResourceName(ivPic);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PhotoListNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoListNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag makes inflate return the new item view instead of the parent. When
        // attachToParent is true, parent must be non-null for addView.
        View view = inflater.inflate(R.layout.item_photo_list_new, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
