/*
 * Builds a page view from slices a subclass supplies and relays the fragment lifecycle to them.
 * onCreateView asks for the stacked slices, the overlay slices and the fill slice, creates the
 * view of each cacheable slice and records the slice. onViewCreated, onResume, onPause and
 * onDestroy then walk that record in creation order. The hosting activity must be a RoomActivity,
 * since each slice is handed the activity cast to that type.
 */
package roompage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorvovex.voicefun.lantaren.activity.RoomActivity;

import java.util.ArrayList;
import java.util.List;

import fragment.BaseFragment;

/**
 * A swipeable room page made of slices of the room screen, stacked top to bottom as the room
 * screen adds its own (a slice that is not cacheable gets no view); the fill slice takes the
 * height left over, and the overlay slices (banners, floating buttons) lie over the stack. The
 * page passes its lifecycle on to its slices.
 */
public abstract class RoomSlicePage extends Fragment {
    /**
     * Slices that got a view, in creation order; only these receive lifecycle calls, and onDestroy
     * empties the list.
     */
    private final List<BaseFragment> slices = new ArrayList<>();

    public abstract List<BaseFragment> createSlices();

    /** Slices that lie over the stack, in their own size. */
    public List<BaseFragment> createOverlaySlices() {
        return new ArrayList<>();
    }

    /** The slice that takes the height left over, or null. */
    public BaseFragment getFillSlice() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout page = new FrameLayout(inflater.getContext());
        LinearLayout stack = new LinearLayout(inflater.getContext());
        stack.setOrientation(LinearLayout.VERTICAL);
        page.addView(stack, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Fetched once and compared by reference, so a subclass must return the same instance its
        // createSlices adds.
        BaseFragment fill = getFillSlice();
        for (BaseFragment slice : createSlices()) {
            View content = addSlice(slice, inflater, stack);
            if (content != null) {
                // The fill slice gets height 0 and weight 1, so it takes all the space the
                // wrap-content slices leave; with a null fill every slice wraps its content.
                stack.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        slice == fill ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, slice == fill ? 1 : 0));
            }
        }
        // Overlays go into the outer FrameLayout after the stack, so they draw above it.
        for (BaseFragment slice : createOverlaySlices()) {
            View content = addSlice(slice, inflater, page);
            if (content != null) {
                page.addView(content);
            }
        }
        return page;
    }

    private View addSlice(BaseFragment slice, LayoutInflater inflater, ViewGroup parent) {
        // A non-cacheable slice is neither given the activity nor recorded, so it gets no view and
        // no later lifecycle calls.
        if (!slice.isCacheable()) {
            return null;
        }
        slice.setActivity((RoomActivity) getActivity());
        slices.add(slice);
        return slice.onCreateView(inflater, parent);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (BaseFragment slice : slices) {
            // Each slice's viewHolder root is passed to it here, after all slices have been added
            // to the page.
            slice.onViewCreated(slice.viewHolder.getRoot());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (BaseFragment slice : slices) {
            slice.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (BaseFragment slice : slices) {
            slice.onPause();
        }
    }

    /** The room pager also calls this when the room screen goes; the slices are let go once. */
    @Override
    public void onDestroy() {
        // The list is cleared only after the loop, so a second onDestroy reaches no slice.
        super.onDestroy();
        for (BaseFragment slice : slices) {
            slice.onDestroy();
        }
        slices.clear();
    }
}
