/*
 * Binds the view_gift_info_marking layout: a FrameLayout root containing a GiftDetailLinearLayout,
 * a RecyclerView and a TextView. bind requires fl_biography_no_data, recycler_view and
 * tv_no_data_second_title, in that order, and throws naming the first one absent. The empty-state
 * views must therefore exist in the layout alongside the list, whichever one the screen shows.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.view.giftDetail.GiftDetailLinearLayout;

/**
 * 礼物详情标识礼物
 */
public final class ViewGiftInfoMarkingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Bound from R.id.fl_biography_no_data. Despite the fl_ prefix of the ID, the layout must
     * declare a GiftDetailLinearLayout there, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final GiftDetailLinearLayout noDataLayout;

    /**
     * Bound from R.id.recycler_view. This class only locates it and sets no adapter or layout
     * manager.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bound from R.id.tv_no_data_second_title.
     */
    @NonNull
    public final TextView noDataSecondTitle;

    private ViewGiftInfoMarkingBinding(@NonNull FrameLayout rootView, @NonNull GiftDetailLinearLayout flBiographyNoData, @NonNull RecyclerView recyclerView, @NonNull TextView tvNoDataSecondTitle) {
        this.rootView = rootView;
        this.noDataLayout = flBiographyNoData;
        this.recyclerView = recyclerView;
        this.noDataSecondTitle = tvNoDataSecondTitle;
    }

    @NonNull
    public static ViewGiftInfoMarkingBinding bind(@NonNull View rootView) {

        // id tracks the lookup in progress. For example, if recycler_view is missing, the message
        // names recycler_view and the last ID is never searched.
        int id;
        id = R.id.fl_biography_no_data;
        GiftDetailLinearLayout flBiographyNoData = rootView.findViewById(R.id.fl_biography_no_data);
        if (flBiographyNoData != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView != null) {
                id = R.id.tv_no_data_second_title;
                TextView tvNoDataSecondTitle = rootView.findViewById(R.id.tv_no_data_second_title);
                if (tvNoDataSecondTitle != null) {
                    // The FrameLayout cast of the root happens only after all three lookups
                    // succeed.
                    return new ViewGiftInfoMarkingBinding((FrameLayout) rootView, flBiographyNoData, recyclerView, tvNoDataSecondTitle);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewGiftInfoMarkingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGiftInfoMarkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for LayoutParams only. Attaching through addView keeps root, not
        // parent, as the view that bind searches.
        View root = inflater.inflate(R.layout.view_gift_info_marking, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
