/*
 * Connects the fragment_province_select layout, a FrameLayout root, to its RecyclerView and a
 * WaveSideBar from the wavesidebar library. inflate builds the tree and passes the root to bind.
 * bind looks up the list first, then the side bar. If either lookup returns null, bind throws a
 * NullPointerException naming that id instead of returning a partial binding.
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

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.lorvovex.voicefun.R;

public final class FragmentProvinceSelectBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final WaveSideBar sideBar;

    private FragmentProvinceSelectBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull WaveSideBar sideBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.sideBar = sideBar;
    }

    @NonNull
    public static FragmentProvinceSelectBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id.
        int id;
        // A failed lookup breaks out with id set. The code after the block turns that id into the
        // exception, so the constructor is reached only when both views exist.
        missingId: {
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                id = R.id.recycler_view;
                break missingId;
            }
            WaveSideBar sideBar = rootView.findViewById(R.id.side_bar);
            if (sideBar == null) {
                id = R.id.side_bar;
                break missingId;
            }
            // The cast requires the layout's root element to be a FrameLayout.
            return new FragmentProvinceSelectBinding((FrameLayout) rootView, recyclerView, sideBar);
        }
        // The resource name, not the bare integer, goes into the message so the missing view is
        // identifiable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentProvinceSelectBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, leaving the root detached and without
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProvinceSelectBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching; the conditional addView below attaches instead. addView
        // throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_province_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
