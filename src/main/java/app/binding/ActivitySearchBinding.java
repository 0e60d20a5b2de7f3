/*
 * Wraps the activity_search layout as a ViewBinding whose root is a FrameLayout. The binding
 * exposes thirteen child views: the search edit box, back, search and clear icons, several label
 * and tag containers, two EasyRecyclerAndHolderView lists, a WarpLinearLayout, a SearchView and a
 * remove-history text. inflate builds the tree from resources and passes it to bind. bind resolves
 * each view by id in a fixed order, so one successful call yields an object whose fields are all
 * non-null. If any id is absent, bind throws a NullPointerException naming that id, and no binding
 * is created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;
import com.lorvovex.voicefun.common.views.SearchView;
import com.lorvovex.voicefun.common.views.WarpLinearLayout;

public final class ActivitySearchBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object bind received, cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EditText etSearchContent;

    /**
     * Typed as the app's own SearchView class, so the layout must declare fl_result with that
     * class. Otherwise the assignment in bind fails with a ClassCastException rather than the
     * missing-view error.
     */
    @NonNull
    public final SearchView flResult;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivContentClear;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final LinearLayout llHistoryTag;

    @NonNull
    public final RelativeLayout llLabels;

    @NonNull
    public final LinearLayout llSearchLables;

    @NonNull
    public final LinearLayout llWheretag;

    @NonNull
    public final EasyRecyclerAndHolderView recyclerViewRoom;

    @NonNull
    public final WarpLinearLayout tvIdHistorysearchLine;

    @NonNull
    public final EasyRecyclerAndHolderView tvIdHotsearchLine;

    @NonNull
    public final TextView tvRemoveHistory;

    /**
     * Private, so instances exist only after bind has found all thirteen views.
     */
    private ActivitySearchBinding(@NonNull FrameLayout rootView,
            @NonNull EditText etSearchContent, @NonNull SearchView flResult,
            @NonNull ImageView ivBack, @NonNull ImageView ivContentClear,
            @NonNull ImageView ivSearch, @NonNull LinearLayout llHistoryTag,
            @NonNull RelativeLayout llLabels, @NonNull LinearLayout llSearchLables,
            @NonNull LinearLayout llWheretag,
            @NonNull EasyRecyclerAndHolderView recyclerViewRoom,
            @NonNull WarpLinearLayout tvIdHistorysearchLine,
            @NonNull EasyRecyclerAndHolderView tvIdHotsearchLine,
            @NonNull TextView tvRemoveHistory) {
        this.rootView = rootView;
        this.etSearchContent = etSearchContent;
        this.flResult = flResult;
        this.ivBack = ivBack;
        this.ivContentClear = ivContentClear;
        this.ivSearch = ivSearch;
        this.llHistoryTag = llHistoryTag;
        this.llLabels = llLabels;
        this.llSearchLables = llSearchLables;
        this.llWheretag = llWheretag;
        this.recyclerViewRoom = recyclerViewRoom;
        this.tvIdHistorysearchLine = tvIdHistorysearchLine;
        this.tvIdHotsearchLine = tvIdHotsearchLine;
        this.tvRemoveHistory = tvRemoveHistory;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's layout params are not taken from any container and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always called with attach set to false. This way the returned view is
        // the layout's own root, which bind must search, while the parent, if given, still shapes
        // its layout params.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            // Attaching happens here as a separate step. attachToParent with a null parent throws
            // at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // id tracks the view currently looked up, so a missing one can be reported by name.
        int id;
        // The lookups run in declaration order, and the first null breaks out. If both iv_back and
        // tv_remove_history are missing, the error names iv_back only, because the later lookups
        // never run.
        missingId: {
            id = R.id.et_search_content;
            EditText etSearchContent = rootView.findViewById(R.id.et_search_content);
            if (etSearchContent == null) {
                break missingId;
            }

            id = R.id.fl_result;
            SearchView flResult = rootView.findViewById(R.id.fl_result);
            if (flResult == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_content_clear;
            ImageView ivContentClear = rootView.findViewById(R.id.iv_content_clear);
            if (ivContentClear == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = rootView.findViewById(R.id.iv_search);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.ll_history_tag;
            LinearLayout llHistoryTag = rootView.findViewById(R.id.ll_history_tag);
            if (llHistoryTag == null) {
                break missingId;
            }

            id = R.id.ll_labels;
            RelativeLayout llLabels = rootView.findViewById(R.id.ll_labels);
            if (llLabels == null) {
                break missingId;
            }

            id = R.id.ll_search_lables;
            LinearLayout llSearchLables = rootView.findViewById(R.id.ll_search_lables);
            if (llSearchLables == null) {
                break missingId;
            }

            id = R.id.ll_wheretag;
            LinearLayout llWheretag = rootView.findViewById(R.id.ll_wheretag);
            if (llWheretag == null) {
                break missingId;
            }

            id = R.id.recycler_view_room;
            EasyRecyclerAndHolderView recyclerViewRoom = rootView.findViewById(R.id.recycler_view_room);
            if (recyclerViewRoom == null) {
                break missingId;
            }

            id = R.id.tv_id_historysearch_line;
            // findViewById returns the result typed to the declared variable. A view with this id
            // but a class other than WarpLinearLayout fails here with ClassCastException, not with
            // the missing-id message.
            WarpLinearLayout tvIdHistorysearchLine = rootView.findViewById(R.id.tv_id_historysearch_line);
            if (tvIdHistorysearchLine == null) {
                break missingId;
            }

            id = R.id.tv_id_hotsearch_line;
            EasyRecyclerAndHolderView tvIdHotsearchLine = rootView.findViewById(R.id.tv_id_hotsearch_line);
            if (tvIdHotsearchLine == null) {
                break missingId;
            }

            id = R.id.tv_remove_history;
            TextView tvRemoveHistory = rootView.findViewById(R.id.tv_remove_history);
            if (tvRemoveHistory == null) {
                break missingId;
            }

            // The FrameLayout cast requires the layout's top-level element to be a FrameLayout.
            // Passing a view of another root type to bind fails here, after all lookups succeed.
            return new ActivitySearchBinding((FrameLayout) rootView, etSearchContent, flResult, ivBack,
                    ivContentClear, ivSearch, llHistoryTag, llLabels, llSearchLables, llWheretag, recyclerViewRoom,
                    tvIdHistorysearchLine, tvIdHotsearchLine, tvRemoveHistory);
        }
        // id still holds the value set just before the lookup that failed. Its resource name is
        // therefore the one reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
