/*
 * Binds a gift-panel page: a frame-layout root with a list and a no-data text. inflate builds the
 * tree and passes its root to bind. bind finds both children by id and throws, naming the first
 * one missing.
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

/**
 * View Binding类 根据pager_gift_panel.xml生成
 *
 */
public final class PagerGiftPanelBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * 列表
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * 无数据提示
     */
    @NonNull
    public final TextView noData;

    private PagerGiftPanelBinding(@NonNull FrameLayout rootView,
                                  @NonNull RecyclerView recyclerView, @NonNull TextView noData) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.noData = noData;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PagerGiftPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagerGiftPanelBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as this layout's root. A non-null parent is needed when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.pager_gift_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerGiftPanelBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId:
        {
            // The field is recyclerView but its id is recycler_view_item, so a missing list is
            // reported under the id, not the field name.
            id = R.id.recycler_view_item;
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view_item);
            if (recyclerView == null) {
                break missingId;
            }

            // Checked after the list, so if both are absent only recycler_view_item is reported.
            id = R.id.tv_no_data;
            TextView noData = rootView.findViewById(R.id.tv_no_data);
            if (noData == null) {
                break missingId;
            }

            // Both children were found, and the root must be a FrameLayout for the cast.
            return new PagerGiftPanelBinding((FrameLayout) rootView, recyclerView, noData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
