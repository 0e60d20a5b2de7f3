/*
 * Gives typed access to the NoScrollViewPager of the activity_phone_login layout, under a
 * RelativeLayout root. inflate builds the layout and passes its root to bind. bind finds the
 * pager, or throws a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.NoScrollViewPager;

public final class PhoneLoginView implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    /**
     * The view_pager id here must resolve to a NoScrollViewPager. Each layout's binding checks its
     * own type, so HomeVoiceLabelView's view_pager, typed ViewPager, does not constrain this one.
     */
    @androidx.annotation.NonNull
    public final NoScrollViewPager viewPager;

    private PhoneLoginView(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull NoScrollViewPager viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PhoneLoginView inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PhoneLoginView inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is honoured by addView below, not by the inflater, so parent must be
        // non-null when it is true.
        View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PhoneLoginView bind(@androidx.annotation.NonNull View rootView) {
        // On a missing view, id holds its resource id for the error message.
        int id;
        missingId: {
            id = R.id.view_pager;
            // The assignment casts to NoScrollViewPager, so a view of another type under this id
            // throws ClassCastException rather than returning null.
            NoScrollViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Requires a RelativeLayout root, or the cast throws.
            return new PhoneLoginView((RelativeLayout) rootView, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
