/*
 * Binds fragment_package_headgear: a FrameLayout root with a RecyclerView, a LinearLayout under
 * tv_failedView and a TextView under tv_give_dress. Both inflate overloads pass the detached root
 * to bind, which resolves the three children in order. It returns a holder only when all three are
 * present; otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

/**
 * Binding for the headgear package layout; note tvFailedView is a LinearLayout despite its name.
 */
public final class FragmentPackageHeadgearBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed as LinearLayout, so TextView methods such as setText are not available on it.
     */
    @NonNull
    public final LinearLayout tvFailedView;

    @NonNull
    public final TextView tvGiveDress;

    private FragmentPackageHeadgearBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout tvFailedView,
            @NonNull TextView tvGiveDress) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvFailedView = tvFailedView;
        this.tvGiveDress = tvGiveDress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout from the final cast in bind, not a fresh lookup.
        return rootView;
    }

    @NonNull
    public static FragmentPackageHeadgearBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless form: the view comes back detached, without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPackageHeadgearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_package_headgear, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPackageHeadgearBinding bind(@NonNull View rootView) {
        int id;
        // Lookups halt at the first missing ID, which id keeps for the error.
        missingId: {
            id = R.id.recycler_view;
            // If the view under recycler_view is of another class, this assignment fails with
            // ClassCastException instead of breaking out.
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_failedView;
            // The view under this ID must be a LinearLayout, not a TextView, or the cast fails.
            LinearLayout tvFailedView = rootView.findViewById(id);
            if (tvFailedView == null) {
                break missingId;
            }

            id = R.id.tv_give_dress;
            // This is the last lookup; reaching the return below means all three children were
            // found.
            TextView tvGiveDress = rootView.findViewById(id);
            if (tvGiveDress == null) {
                break missingId;
            }

            // Root must be a FrameLayout or this cast throws.
            return new FragmentPackageHeadgearBinding((FrameLayout) rootView, recyclerView, tvFailedView, tvGiveDress);
        }
        // Reached only through a break. For example, with recycler_view and tv_failedView present,
        // id holds tv_give_dress and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
