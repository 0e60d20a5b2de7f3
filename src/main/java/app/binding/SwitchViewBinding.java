/*
 * Binds the switch_view layout. inflate builds the tree from R.layout.switch_view and passes its
 * root to bind. bind requires a background image and a toggle child, both found by id, and reuses
 * the root itself as the container field. On the first missing child, bind throws a
 * NullPointerException naming that id, so a returned instance always holds all three views.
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

/**
 * 将switch_view布局绑定为实体对象
 */
public final class SwitchViewBinding implements ViewBinding {

    /**
     * 根View Root view
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView rmSwitchViewBkg;

    /**
     * Set from the root cast to RelativeLayout rather than looked up, so it is the same object
     * getRoot returns and can never be reported missing.
     */
    @NonNull
    public final RelativeLayout rmSwitchViewContainer;

    @NonNull
    public final SquareImageView rmSwitchViewToggle;

    private SwitchViewBinding(@NonNull RelativeLayout rootView,
                              @NonNull ImageView rmSwitchViewBkg,
                              @NonNull RelativeLayout rmSwitchViewContainer,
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
    public static SwitchViewBinding bind(@NonNull View rootView) {

        int id;
        id = R.id.rm_switch_view_bkg;
        ImageView rmSwitchViewBkg = rootView.findViewById(R.id.rm_switch_view_bkg);
        if (rmSwitchViewBkg != null) {
            // Nothing is searched here, so id still holds rm_switch_view_bkg until the next step
            // replaces it.
            RelativeLayout rmSwitchViewContainer = (RelativeLayout) rootView;

            id = R.id.rm_switch_view_toggle;
            SquareImageView rmSwitchViewToggle = rootView.findViewById(R.id.rm_switch_view_toggle);
            if (rmSwitchViewToggle != null) {
                return new SwitchViewBinding((RelativeLayout) rootView, rmSwitchViewBkg, rmSwitchViewContainer,
                        rmSwitchViewToggle);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwitchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view afterwards means the parent only supplies layout
        // parameters during inflation; the child is attached only when attachToParent is true.
        View root = inflater.inflate(R.layout.switch_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
