/*
 * Gives typed access to the one ViewPager of the view_home_voice_label layout, held under a
 * LinearLayout root. inflate builds the layout and passes its root to bind. bind checks that the
 * pager exists and throws a NullPointerException naming its resource if it does not.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.lorvovex.voicefun.R;

public final class HomeVoiceLabelView implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final ViewPager viewPager;

    private HomeVoiceLabelView(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static HomeVoiceLabelView inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Shorthand for inflating detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static HomeVoiceLabelView inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView below rather than by the inflater, so it must be
        // false when parent is null.
        View root = inflater.inflate(R.layout.view_home_voice_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static HomeVoiceLabelView bind(@androidx.annotation.NonNull View rootView) {
        // On a missing view, id holds its resource id for the error message.
        int id;
        missingId: {
            id = R.id.view_pager;
            // The result is assigned to ViewPager, which adds a cast. A view with this id of
            // another type throws ClassCastException instead of reaching the null check.
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Requires the layout's top view to be a LinearLayout, or the cast throws.
            return new HomeVoiceLabelView((LinearLayout) rootView, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
