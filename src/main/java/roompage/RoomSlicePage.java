package roompage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * height left over. The page passes its lifecycle on to its slices.
 */
public abstract class RoomSlicePage extends Fragment {
    private final List<BaseFragment> slices = new ArrayList<>();

    public abstract List<BaseFragment> createSlices();

    /** The slice that takes the height left over, or null. */
    public BaseFragment getFillSlice() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        List<BaseFragment> created = createSlices();
        BaseFragment fill = getFillSlice();
        for (BaseFragment slice : created) {
            if (!slice.isCacheable()) continue;
            slice.setActivity((RoomActivity) getActivity());
            View content = slice.onCreateView(inflater, page);
            page.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    slice == fill ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, slice == fill ? 1 : 0));
            slices.add(slice);
        }
        return page;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (BaseFragment slice : slices) {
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
        super.onDestroy();
        for (BaseFragment slice : slices) {
            slice.onDestroy();
        }
        slices.clear();
    }
}
