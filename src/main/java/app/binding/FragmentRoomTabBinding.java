/*
 * Binds the fragment_room_tab layout to a TabLayout and a ViewPager under a FrameLayout root.
 * inflate turns the layout into views and calls bind. bind requires tabLayout and then view_pager
 * to be found, and otherwise throws naming the missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorvovex.voicefun.R;

public final class FragmentRoomTabBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds only the view reference; this class does not link the tabs to the pager.
     */
    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager pager;

    private FragmentRoomTabBinding(@NonNull FrameLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabs = tabLayout;
        this.pager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRoomTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_room_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoomTabBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id in "id".
        int id;
        missingId: {
            // Found by R.id.tabLayout, so the layout must keep that exact id, or the generated
            // R.id field and this lookup no longer line up.
            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentRoomTabBinding((FrameLayout) rootView, tabLayout, viewPager);
        }
        // For example, if view_pager is absent, id still holds R.id.view_pager here and the
        // message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
