/*
 * Binds the home find dialog layout, whose RelativeLayout root holds a row of dot indicators and a
 * ViewPager. Inflating and binding follow one path. bind checks two children by id and then
 * returns the binding, or throws with the missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorvovex.voicefun.R;

public final class DialogHomeFindBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llDots;

    /**
     * This is the root view itself, not a child found by id, so rlAll and getRoot return the same
     * object.
     */
    @NonNull
    public final RelativeLayout rlAll;

    @NonNull
    public final ViewPager viewPager;

    private DialogHomeFindBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llDots, @NonNull RelativeLayout rlAll,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.llDots = llDots;
        this.rlAll = rlAll;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHomeFindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHomeFindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_home_find, parent, false);
        if (attachToParent) {
            // addView is called on parent, so a true attachToParent needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHomeFindBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error message.
        int id;
        missingId: {
            id = R.id.ll_dots;
            LinearLayout llDots = rootView.findViewById(id);
            if (llDots == null) {
                break missingId;
            }

            // There is no lookup or null check here because the root is taken directly as rlAll.
            // This step can fail only through the cast, which throws ClassCastException for a
            // non-RelativeLayout root.
            RelativeLayout rlAll = (RelativeLayout) rootView;

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The same root object is passed twice, once as the private root and once as rlAll.
            return new DialogHomeFindBinding((RelativeLayout) rootView, llDots, rlAll, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
