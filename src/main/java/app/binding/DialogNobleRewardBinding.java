/*
 * Holds the recycler view and two text views of the dialog_noble_reward layout, rooted in a
 * LinearLayout. Every instance comes from bind, called directly or via inflate. bind checks
 * recycler_view, then tv_confirm, then tv_title, and either finds all three or throws a
 * NullPointerException naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.level.view.MaxHeightRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class DialogNobleRewardBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as MaxHeightRecyclerView, so in bind the found view is assigned to that type. A
     * view of a different class under recycler_view fails with ClassCastException.
     */
    @NonNull
    public final MaxHeightRecyclerView recyclerView;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    private DialogNobleRewardBinding(@NonNull LinearLayout rootView,
                                     @NonNull MaxHeightRecyclerView recyclerView, @NonNull TextView tvConfirm,
                                     @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNobleRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is detached and has no parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNobleRewardBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_noble_reward, parent, false);
        // parent must be non-null whenever the flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNobleRewardBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.recycler_view;
            MaxHeightRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogNobleRewardBinding((LinearLayout) rootView, recyclerView, tvConfirm,
                    tvTitle);
        }
        // Runs only after a break, since every successful path returns from inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
