/*
 * Binds the user-detail picture list item: a frame-layout root holding one list. inflate builds
 * the view tree and hands the root to bind. bind requires the recycler_view child and throws with
 * its resource name if it is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

/**
 * View Binding类 根据item_user_detail_pic_list.xml生成
 *
 */
public final class ItemUserDetailPicListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * 图片列表
     */
    @NonNull
    public final RecyclerView recyclerView;

    private ItemUserDetailPicListBinding(@NonNull FrameLayout rootView,
                                         @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserDetailPicListBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the tree with no parent, so it stays detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserDetailPicListBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root, which bind needs. Attaching is then done by
        // hand only when asked.
        View root = inflater.inflate(R.layout.item_user_detail_pic_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserDetailPicListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Only recycler_view is required, so it is the only id the error can report.
        missingId:
        {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast, and the RecyclerView is a separate
            // child view.
            return new ItemUserDetailPicListBinding((FrameLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
