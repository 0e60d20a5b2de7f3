/*
 * Binds a layout made only of a NoScrollViewPager, which serves as both the root and the viewPager
 * field. inflate creates it and, on request, adds it to a parent. bind only checks the given view
 * for null and casts it.
 */
package app.binding;

import com.lorvovex.voicefun.R;

import java.util.Objects;

public final class SliceRoomPagerBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final com.lorvovex.voicefun.common.views.NoScrollViewPager root;

    /**
     * References the root view itself; viewPager and getRoot() return the same object.
     */
    @androidx.annotation.NonNull
    public final com.lorvovex.voicefun.common.views.NoScrollViewPager viewPager;

    private SliceRoomPagerBinding(@androidx.annotation.NonNull com.lorvovex.voicefun.common.views.NoScrollViewPager rootView, @androidx.annotation.NonNull com.lorvovex.voicefun.common.views.NoScrollViewPager viewPager) {
        root = rootView;
        this.viewPager = viewPager;
    }

    @Override
    @androidx.annotation.NonNull
    public com.lorvovex.voicefun.common.views.NoScrollViewPager getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static SliceRoomPagerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SliceRoomPagerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Because the root is the pager itself, attaching adds the pager directly to parent.
        android.view.View root = inflater.inflate(R.layout.slice_room_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SliceRoomPagerBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Fails early on null, with the message rootView, before the cast runs.
        Objects.requireNonNull(rootView, "rootView");

        // No findViewById is needed; the view must be a NoScrollViewPager, or a ClassCastException
        // follows.
        com.lorvovex.voicefun.common.views.NoScrollViewPager viewPager = (com.lorvovex.voicefun.common.views.NoScrollViewPager) rootView;

        return new SliceRoomPagerBinding((com.lorvovex.voicefun.common.views.NoScrollViewPager) rootView, viewPager);
    }
}
