/*
 * Gives typed access to the views of the activity_local_song_list layout. The inflate methods
 * create the tree from that layout and pass its root to bind. Bind finds four children by id, in
 * the order failed_view, recycler_view, toolbar, tv_add_all. It then stores them, with the
 * LinearLayout root, in final fields of one holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.common.views.FailedView;

import androidx.viewbinding.ViewBinding;

public final class LocalSongListBinding implements ViewBinding {
    /**
     * Private so the root is reached only through getRoot, typed as LinearLayout to match the cast
     * in bind.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final FailedView failedView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final BaseToolBar toolbar;

    @NonNull
    public final TextView tvAddAll;

    /**
     * Reached only from bind, after each argument has passed its null check.
     */
    private LocalSongListBinding(@NonNull LinearLayout rootView, @NonNull FailedView failedView,
            @NonNull RecyclerView recyclerView, @NonNull BaseToolBar toolbar,
            @NonNull TextView tvAddAll) {
        this.root = rootView;
        this.failedView = failedView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvAddAll = tvAddAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LocalSongListBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view breaks out with its id to report.
        int id;
        // Any break skips the return and lands on the throw with id set to the lookup that failed.
        // For example, a missing toolbar is reported even if tv_add_all is also absent.
        missingId: {
            id = R.id.failed_view;
            FailedView failedView = rootView.findViewById(id);
            if (failedView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_add_all;
            TextView tvAddAll = rootView.findViewById(id);
            if (tvAddAll == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a LinearLayout, after every child was
            // found.
            return new LocalSongListBinding((LinearLayout) rootView, failedView, recyclerView,
                    toolbar, tvAddAll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LocalSongListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalSongListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching, while parent still supplies layout params for
        // the root.
        View root = inflater.inflate(R.layout.activity_local_song_list, parent, false);
        if (attachToParent) {
            // A null parent here throws NullPointerException, and because bind runs next, a failed
            // bind leaves the view already attached.
            parent.addView(root);
        }
        return bind(root);
    }
}
