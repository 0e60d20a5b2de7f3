/*
 * Binds the activity_multi_big_image layout, a RelativeLayout root with a background image, a dot
 * container and a RecyclerView, to typed fields. Both inflate overloads inflate the layout and
 * hand its root to bind, which looks each child up by id and throws a NullPointerException naming
 * the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

/** View binding for the activity_multi_big_image layout. */
public final class MultiBigImageBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /** Background image. */
    @NonNull public final ImageView background;

    /** Container for the dots. */
    @NonNull public final LinearLayout dotContainer;

    /**
     * This binding sets no adapter or layout manager on it.
     */
    @NonNull public final RecyclerView recyclerView;

    private MultiBigImageBinding(@NonNull RelativeLayout rootView,
                                 @NonNull ImageView background,
                                 @NonNull LinearLayout llDotContainer,
                                 @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.background = background;
        this.dotContainer = llDotContainer;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MultiBigImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultiBigImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching yields layout params matched to it; attachment, if
        // asked for, is the addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_multi_big_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultiBigImageBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the throw below reports the view that failed.
        int id;
        missingId: {
            // Views are checked in this order; a layout missing both background and recyclerView
            // is reported as missing background.
            id = R.id.background;
            ImageView background = rootView.findViewById(R.id.background);
            if (background == null) {
                break missingId;
            }

            id = R.id.ll_dot_container;
            LinearLayout llDotContainer = rootView.findViewById(R.id.ll_dot_container);
            if (llDotContainer == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new MultiBigImageBinding((RelativeLayout) rootView,
                    background, llDotContainer, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
