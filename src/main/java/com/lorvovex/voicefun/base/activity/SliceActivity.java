/*
 * Builds a screen from fragment "slices" placed into one ConstraintLayout root, binding.idRoot.
 * initData calls initSlices, collects createSliceItems, and adds each cacheable item's view to the
 * root. For each added view, bindSlice sets its constraints before onViewCreated runs.
 * onSlicesReady follows once all slices are placed. Activity results and pause, resume and destroy
 * are forwarded to every item in list order.
 */
package com.lorvovex.voicefun.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;

import app.binding.SliceBinding;
import fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class SliceActivity extends BaseActivity<SliceBinding> {

    /**
     * Also holds non-cacheable items: they get no view but still receive activity results and
     * lifecycle calls. The list is filled during onCreate, before any of those calls.
     */
    private List<BaseFragment> sliceItems;

    @NonNull
    public abstract List<BaseFragment> createSliceItems();

    public abstract void initSlices();

    public abstract void onSlicesReady();

    public abstract void bindSlice(BaseFragment sliceItem, ConstraintSet set, int contentId);

    /**
     * Helpers for subclasses: clone the root's current constraints, edit them, then apply them
     * back.
     */
    public void applyConstraintSet(ConstraintSet set) {
        set.applyTo(binding.idRoot);
    }

    public ConstraintSet createConstraintSet() {
        ConstraintSet set = new ConstraintSet();
        set.clone(binding.idRoot);
        return set;
    }

    private void addSliceItem(BaseFragment sliceItem) {

        // Non-cacheable items get no activity, no view and no onViewCreated.
        if (!sliceItem.isCacheable()) return;
        sliceItem.setActivity(this);
        View content = sliceItem.onCreateView(getLayoutInflater(), binding.idRoot);

        binding.idRoot.addView(content);

        // The set is cloned after addView, so it already contains the new view that bindSlice
        // constrains by its id.
        ConstraintSet set = new ConstraintSet();
        set.clone(binding.idRoot);
        this.bindSlice(sliceItem, set, content.getId());
        set.applyTo(binding.idRoot);
        // Called after the constraints are applied, so the item sees its view already positioned.
        sliceItem.onViewCreated(content);
    }

    @Override
    public SliceBinding createBinding() {
        return SliceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {


        // Runs before createSliceItems, so any setup it does is ready when items are built.
        initSlices();
        sliceItems = new ArrayList<>();

        sliceItems.addAll(createSliceItems());

        for (BaseFragment item : sliceItems) {
            addSliceItem(item);
        }

        onSlicesReady();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (BaseFragment item : sliceItems) {
            item.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (BaseFragment sliceItem : sliceItems) {
            sliceItem.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sliceItems != null && sliceItems.size() > 0) {
            for (BaseFragment sliceItem : sliceItems) {
                sliceItem.onDestroy();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (BaseFragment sliceItem : sliceItems) {
            sliceItem.onResume();
        }

    }
}
