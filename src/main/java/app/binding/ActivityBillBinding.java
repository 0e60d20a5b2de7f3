/*
 * Inflates or wraps the activity_bill layout and exposes its tab strip, toolbar and view pager as
 * typed, final fields. Both inflate overloads finish in bind, which looks up each child by ID
 * under the root and throws with the missing ID's name if any lookup fails. The object holds no
 * other state, so callers read the fields directly and hand getRoot to whatever hosts the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.common.views.tabLayout.CustomTabLayout;

public final class ActivityBillBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final BaseToolBar toolbar;

    @NonNull
    public final ViewPager viewPager;

    private ActivityBillBinding(@NonNull LinearLayout rootView, @NonNull CustomTabLayout tabLayout,
            @NonNull BaseToolBar toolbar, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the returned root is detached and the caller must
        // place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root.
        // Attaching happens through the explicit addView below, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_bill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBillBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Lookups run in this order, and a break skips the return and jumps to the throw. If
        // tabLayout is found but toolbar is not, id stays R.id.toolbar and that name is reported.
        missingId: {
            id = R.id.tabLayout;
            CustomTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type raises
            // ClassCastException here.
            return new ActivityBillBinding((LinearLayout) rootView, tabLayout, toolbar, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
