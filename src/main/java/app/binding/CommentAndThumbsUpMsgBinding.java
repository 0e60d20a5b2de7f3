/*
 * Binds the activity_comment_and_thumbs_up_msg layout into one holder of typed references. The
 * layout has a LinearLayout root holding a TabLayout, a BaseToolBar and a ViewPager. inflate
 * creates the view and delegates to bind. bind resolves the three children in order and throws on
 * the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class CommentAndThumbsUpMsgBinding implements ViewBinding {
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final BaseToolBar toolbar;

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ViewPager viewPager;

    private CommentAndThumbsUpMsgBinding(@NonNull LinearLayout rootView,
        @NonNull TabLayout tabLayout, @NonNull BaseToolBar toolbar, @NonNull ViewPager viewPager) {
        this.root = rootView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static CommentAndThumbsUpMsgBinding bind(@NonNull View rootView) {
        // tabLayout is reused as the ID currently being looked up, so the message after the nested
        // checks names the first missing view. For instance, a missing toolbar leaves it at
        // R.id.toolbar.
        int tabLayout = R.id.tabLayout;
        TabLayout tabLayoutView = rootView.findViewById(R.id.tabLayout);
        if (tabLayoutView != null) {
            tabLayout = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar != null) {
                tabLayout = R.id.view_pager;
                ViewPager viewPager = rootView.findViewById(R.id.view_pager);
                if (viewPager != null) {
                    // Reached only when all three lookups returned non-null. The root cast fails
                    // with ClassCastException if the layout root is not a LinearLayout.
                    return new CommentAndThumbsUpMsgBinding((LinearLayout) rootView,
                        tabLayoutView, toolbar, viewPager);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(tabLayout);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CommentAndThumbsUpMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentAndThumbsUpMsgBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the activity root that bind casts. The
        // optional addView needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_comment_and_thumbs_up_msg, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
