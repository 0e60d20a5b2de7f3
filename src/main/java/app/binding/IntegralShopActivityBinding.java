/*
 * Binds the integral_shop_activity layout. Its LinearLayout root holds a toolbar made of a back
 * image, background and divider views and a title, plus a Banner, a list of the app's
 * EasyRecyclerAndHolderView type, and a row with a FontTextView value. bind looks up each child in
 * a labeled block, reports the first missing id through an exception, and passes the found views
 * to the private constructor. The result keeps these eight views and the root as final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;
import com.lorvovex.voicefun.common.views.font.FontTextView;
import com.youth.banner.Banner;

public final class IntegralShopActivityBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout llMyIntegral;

    @NonNull
    public final ImageView toolBarBack;

    @NonNull
    public final View toolBarBg;

    @NonNull
    public final View toolBarLine;

    @NonNull
    public final TextView toolBarTitle;

    @NonNull
    public final Banner banner;

    @NonNull
    public final EasyRecyclerAndHolderView recyclerView;

    @NonNull
    public final FontTextView tvIntegral;

    /**
     * Parameters follow the order in which bind finds the views, not the order the fields are
     * declared. toolBarBg and toolBarLine share the type View, so if the parameter list and the
     * call in bind disagree, those two could be swapped without a compile error.
     */
    private IntegralShopActivityBinding(@NonNull LinearLayout rootView,
            @NonNull Banner banner, @NonNull EasyRecyclerAndHolderView recyclerView,
            @NonNull FontTextView tvIntegral, @NonNull LinearLayout llMyIntegral,
            @NonNull ImageView toolBarBack, @NonNull View toolBarBg, @NonNull View toolBarLine,
            @NonNull TextView toolBarTitle) {
        this.root = rootView;
        this.llMyIntegral = llMyIntegral;
        this.toolBarBack = toolBarBack;
        this.toolBarBg = toolBarBg;
        this.toolBarLine = toolBarLine;
        this.toolBarTitle = toolBarTitle;
        this.banner = banner;
        this.recyclerView = recyclerView;
        this.tvIntegral = tvIntegral;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static IntegralShopActivityBinding bind(@NonNull View rootView) {
        // Leaving the block means the view with the current id was not found.
        int id;
        missingId: {
            // Checks run banner first, then the list, the value text and the toolbar parts, so a
            // missing banner is the one reported even when later views are also gone.
            id = R.id.banner;
            Banner banner = rootView.findViewById(R.id.banner);
            if (banner == null) {
                break missingId;
            }

            id = R.id.easyrecyclerandholderview;
            // The field is named recyclerView but the id looked up is easyrecyclerandholderview,
            // so renaming that id in the layout needs a matching change here.
            EasyRecyclerAndHolderView recyclerView = rootView.findViewById(R.id.easyrecyclerandholderview);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.id_tv_integral;
            FontTextView tvIntegral = rootView.findViewById(R.id.id_tv_integral);
            if (tvIntegral == null) {
                break missingId;
            }

            id = R.id.ll_my_integral;
            LinearLayout llMyIntegral = rootView.findViewById(R.id.ll_my_integral);
            if (llMyIntegral == null) {
                break missingId;
            }

            id = R.id.toolBarBack;
            ImageView toolBarBack = rootView.findViewById(R.id.toolBarBack);
            if (toolBarBack == null) {
                break missingId;
            }

            id = R.id.toolBarBg;
            // toolBarBg and toolBarLine are plain View, so any view class under these ids passes;
            // only the presence of the id is checked.
            View toolBarBg = rootView.findViewById(R.id.toolBarBg);
            if (toolBarBg == null) {
                break missingId;
            }

            id = R.id.toolBarLine;
            View toolBarLine = rootView.findViewById(R.id.toolBarLine);
            if (toolBarLine == null) {
                break missingId;
            }

            id = R.id.toolBarTitle;
            TextView toolBarTitle = rootView.findViewById(R.id.toolBarTitle);
            if (toolBarTitle == null) {
                break missingId;
            }

            // All eight lookups succeeded; the root must be a LinearLayout or the cast throws
            // ClassCastException.
            return new IntegralShopActivityBinding((LinearLayout) rootView, banner, recyclerView,
                    tvIntegral, llMyIntegral, toolBarBack, toolBarBg, toolBarLine, toolBarTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IntegralShopActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntegralShopActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root, which bind then
        // searches and casts.
        View root = inflater.inflate(R.layout.integral_shop_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
