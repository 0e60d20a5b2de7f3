/*
 * Binds the children of the activity_search_friend layout, under a FrameLayout root, to typed
 * fields: an EditText, a FailedView, three ImageViews and a RecyclerView. inflate builds the
 * layout and passes its root to bind, which can also take a root obtained elsewhere. bind looks up
 * six ids in a fixed order. It breaks out at the first absent view and throws a
 * NullPointerException carrying that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.FailedView;

public final class SearchFriendView implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final EditText etSearchContent;

    /**
     * The lookup casts to FailedView, so the view under failed_view must be of that type or a
     * subtype of it.
     */
    @androidx.annotation.NonNull
    public final FailedView failedView;

    @androidx.annotation.NonNull
    public final ImageView ivBack;

    @androidx.annotation.NonNull
    public final ImageView ivClear;

    @androidx.annotation.NonNull
    public final ImageView ivSearch;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    private SearchFriendView(@androidx.annotation.NonNull FrameLayout rootView,
            @androidx.annotation.NonNull EditText etSearchContent, @androidx.annotation.NonNull FailedView failedView,
            @androidx.annotation.NonNull ImageView ivBack, @androidx.annotation.NonNull ImageView ivClear,
            @androidx.annotation.NonNull ImageView ivSearch, @androidx.annotation.NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.etSearchContent = etSearchContent;
        this.failedView = failedView;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.ivSearch = ivSearch;
        this.recyclerView = recyclerView;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SearchFriendView inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SearchFriendView inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_search_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SearchFriendView bind(@androidx.annotation.NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        missingId: {
            // If every id were missing, this first lookup would be the one reported.
            id = R.id.et_search_content;
            EditText etSearchContent = rootView.findViewById(id);
            if (etSearchContent == null) {
                break missingId;
            }

            id = R.id.failed_view;
            FailedView failedView = rootView.findViewById(id);
            if (failedView == null) {
                break missingId;
            }

            // PhoneLoginCodeView also binds iv_back. findViewById searches only within rootView,
            // so the two layouts do not interfere.
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView ivClear = rootView.findViewById(id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = rootView.findViewById(id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            // The result is cast to RecyclerView. A view of another type under recycler_view
            // throws ClassCastException before the null check.
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // Requires a FrameLayout root, or the cast throws after all six children were found.
            return new SearchFriendView((FrameLayout) rootView, etSearchContent, failedView, ivBack,
                    ivClear, ivSearch, recyclerView);
        }
        // Example: with et_search_content and failed_view present but iv_back absent, id holds
        // R.id.iv_back, and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
