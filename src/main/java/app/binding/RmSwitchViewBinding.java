/*
 * Binds the slim switch layout: a RelativeLayout root with a background ImageView and a
 * SquareImageView toggle. bind looks up those two children by ID and takes the root itself as the
 * container. It throws NullPointerException naming whichever child ID is missing; otherwise the
 * private constructor sets every field once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.view.swtich.SquareImageView;

public final class RmSwitchViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView rmSwitchViewBkg;

    /**
     * Same instance as rootView; bind assigns it from the root instead of a lookup.
     */
    @NonNull
    public final RelativeLayout rmSwitchViewContainer;

    @NonNull
    public final SquareImageView rmSwitchViewToggle;

    private RmSwitchViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView rmSwitchViewBkg, @NonNull RelativeLayout rmSwitchViewContainer,
            @NonNull SquareImageView rmSwitchViewToggle) {
        this.rootView = rootView;
        this.rmSwitchViewBkg = rmSwitchViewBkg;
        this.rmSwitchViewContainer = rmSwitchViewContainer;
        this.rmSwitchViewToggle = rmSwitchViewToggle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RmSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RmSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout parameters; attaching needs a non-null parent and
        // happens only when attachToParent is true.
        View root = inflater.inflate(R.layout.switch_view_slim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RmSwitchViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rm_switch_view_bkg;
            ImageView rmSwitchViewBkg = rootView.findViewById(id);
            if (rmSwitchViewBkg == null) {
                break missingId;
            }

            // The container is the root, so no null check is needed. The cast throws
            // ClassCastException before the toggle lookup runs if the layout root is not a
            // RelativeLayout.
            RelativeLayout rmSwitchViewContainer = (RelativeLayout) rootView;

            id = R.id.rm_switch_view_toggle;
            // findViewById is generic, so a view with this ID of a different class fails with
            // ClassCastException at this assignment rather than at the null check.
            SquareImageView rmSwitchViewToggle = rootView.findViewById(id);
            if (rmSwitchViewToggle == null) {
                break missingId;
            }

            return new RmSwitchViewBinding((RelativeLayout) rootView, rmSwitchViewBkg,
                    rmSwitchViewContainer, rmSwitchViewToggle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
