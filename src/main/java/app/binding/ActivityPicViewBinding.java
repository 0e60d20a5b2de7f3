/*
 * Holds typed references to the views of the activity_pic_view layout, so callers can reach the
 * background image, the loading frame and the BigImageView without doing their own lookups. Either
 * inflate overload builds the layout and hands its root to bind. bind finds each child by id and
 * throws a NullPointerException naming the first id it cannot find; otherwise it builds a holder
 * whose fields never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.BigImageView;

public final class ActivityPicViewBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView background;

    @androidx.annotation.NonNull
    public final FrameLayout flLoading;

    @androidx.annotation.NonNull
    public final BigImageView ivOnePic;

    private ActivityPicViewBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull ImageView background,
            @androidx.annotation.NonNull FrameLayout flLoading, @androidx.annotation.NonNull BigImageView ivOnePic) {
        this.rootView = rootView;
        this.background = background;
        this.flLoading = flLoading;
        this.ivOnePic = ivOnePic;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityPicViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // added anywhere.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityPicViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attachToRoot is false and attaching happens below, so parent must be non-null whenever
        // attachToParent is true.
        android.view.View root = inflater.inflate(R.layout.activity_pic_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityPicViewBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // id always holds the id looked up last, so after any break it names the view that was
        // missing.
        missingId: {
            id = R.id.background;
            ImageView background = rootView.findViewById(id);
            if (background == null) {
                break missingId;
            }
            id = R.id.fl_loading;
            FrameLayout flLoading = rootView.findViewById(id);
            if (flLoading == null) {
                break missingId;
            }
            id = R.id.iv_one_pic;
            BigImageView ivOnePic = rootView.findViewById(id);
            if (ivOnePic == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the given root is not a RelativeLayout, even
            // when all three children were found.
            return new ActivityPicViewBinding((RelativeLayout) rootView, background, flLoading, ivOnePic);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
