/*
 * Builds a screen from SliceItem pieces inside one ConstraintLayout root. initViews calls
 * initLayout, takes the list from loadItems, and adds each enabled item's view, letting the
 * subclass constrain it in configureItem. It then calls onItemsReady. The same list afterwards
 * receives the fragment's activity results and its pause, resume and destroy calls.
 */
package app.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovex.voicefun.base.activity.SliceActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintSet;

import app.binding.SliceBinding;

import slice.SliceItem;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSliceFragment<T extends SliceActivity> extends BaseFragment<SliceBinding> {

    private LayoutInflater inflater;
    private List<SliceItem> items;

    //ConstraintSet就是用来对ConstraintLayout中的View进行约束
    public abstract void configureItem(SliceItem item, ConstraintSet set, int id);

    private void addItem(SliceItem item) {
        // Disabled items are neither inflated nor given an activity, but they stay in items and
        // still receive lifecycle calls.
        if (!item.isEnabled()) {
            return;
        }

        if (binding.idRoot == null) {
            return;
        }

        // The host activity must be a SliceActivity for this cast to succeed.
        item.setActivity((SliceActivity) this.getActivity());
        View view = item.createView(this.inflater, binding.idRoot);
        binding.idRoot.addView(view);
        // The set is cloned after addView so that it includes the new view. configureItem gets the
        // view's id to place it, and applyTo writes the constraints back.
        ConstraintSet set = new ConstraintSet();
        set.clone(binding.idRoot);
        configureItem(item, set, view.getId());
        set.applyTo(binding.idRoot);
        item.onViewAdded(view);
    }

    @Override
    public void initViews() {
        inflater = getLayoutInflater();
        initLayout();
        // Each initViews call builds a fresh list, and only that list receives the later
        // callbacks.
        items = new ArrayList<>();
        items.addAll(loadItems());
        for (SliceItem item : items) {
            addItem(item);
        }
        onItemsReady();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (SliceItem item : items) {
            item.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // items is null if initViews never ran, hence this check.
        if (items != null && items.size() > 0) {
            for (SliceItem v : items) {
                v.onDestroy();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (SliceItem item : items) {
            item.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (SliceItem item : items) {
            item.onResume();
        }
    }

    public abstract void onItemsReady();

    @NonNull
    public abstract List<SliceItem> loadItems();

    /**
     * Lets subclasses change the layout at runtime: clone the current constraints with createSet,
     * edit them, then pass the set to applySet.
     */
    public ConstraintSet createSet() {
        ConstraintSet set = new ConstraintSet();
        set.clone(binding.idRoot);
        return set;
    }

    public abstract void initLayout();

    @Override
    public SliceBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return SliceBinding.inflate(inflater, container, false);
    }

    public void applySet(ConstraintSet set) {
        set.applyTo(binding.idRoot);
    }
}
