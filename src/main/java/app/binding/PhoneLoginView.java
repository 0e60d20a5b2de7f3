package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.NoScrollViewPager;

/**
 * Binds the phone login layout, whose only required child is a NoScrollViewPager.
 */
public final class PhoneLoginView implements x2.c_2 {

    @e.j0_2
    private final RelativeLayout rootView;

    @e.j0_2
    public final NoScrollViewPager viewPager;

    private PhoneLoginView(@e.j0_2 RelativeLayout rootView,
            @e.j0_2 NoScrollViewPager viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    @e.j0_2
    public RelativeLayout a() {
        return rootView;
    }

    @e.j0_2
    public static PhoneLoginView inflate(@e.j0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @e.j0_2
    public static PhoneLoginView inflate(@e.j0_2 LayoutInflater inflater,
            @e.k0_2 ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root, which bind below expects.
        View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @e.j0_2
    public static PhoneLoginView bind(@e.j0_2 View rootView) {
        // On a missing view, id holds its resource id for the error message.
        int id;
        missingId: {
            id = R.id.view_pager;
            NoScrollViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The layout root must be a RelativeLayout for this cast to succeed.
            return new PhoneLoginView((RelativeLayout) rootView, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
