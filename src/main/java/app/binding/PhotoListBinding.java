/*
 * Binds the item_photo_list layout, rooted in a FrameLayout, to four children: an error frame, an
 * image, a PicCheckingView and a progress label. inflate builds the tree and hands it to bind.
 * bind finds the four children by id in order and either returns the binding or throws an
 * exception naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.view.PicCheckingView;

public final class PhotoListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootDecorator;
    @NonNull
    public final FrameLayout errorFrame;
    @NonNull
    public final ImageView picImage;
    /**
     * The layout element with id iv_pic_checking must be a PicCheckingView or a subclass; any
     * other class makes the cast in bind throw ClassCastException.
     */
    @NonNull
    public final PicCheckingView picCheckingView;
    @NonNull
    public final TextView progressText;

    private PhotoListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flError, @NonNull ImageView ivPic, @NonNull PicCheckingView ivPicChecking, @NonNull TextView tvProgress) {
        this.rootDecorator = rootView;
        this.errorFrame = flError;
        this.picImage = ivPic;
        this.picCheckingView = ivPicChecking;
        this.progressText = tvProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootDecorator;
    }

    @NonNull
    public static PhotoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching and added below only on request. Passing
        // attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.item_photo_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // A null from any lookup breaks out here. If only tv_progress is missing, the first three
        // lookups succeed, id ends as R.id.tv_progress, and the exception message names that id.
        missingId: {
            id = R.id.fl_error;
            FrameLayout flError = (FrameLayout) rootView.findViewById(R.id.fl_error);
            if (flError == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            ImageView ivPic = (ImageView) rootView.findViewById(R.id.iv_pic);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.iv_pic_checking;
            PicCheckingView ivPicChecking = (PicCheckingView) rootView.findViewById(R.id.iv_pic_checking);
            if (ivPicChecking == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = (TextView) rootView.findViewById(R.id.tv_progress);
            if (tvProgress == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all children are found, so a wrongly
            // typed root fails with ClassCastException, not the missing-id message.
            return new PhotoListBinding((FrameLayout) rootView, flError, ivPic, ivPicChecking, tvProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
