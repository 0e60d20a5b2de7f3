/*
 * Grid layout manager that catches IndexOutOfBoundsException thrown while laying out children and
 * prints its stack trace. Any other exception still propagates.
 */
package com.lorvovex.voicefun.userCenter.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid layout manager that lays its children out in a try block: when the adapter's data changed
 * without the matching notify call, RecyclerView's "inconsistency detected" error is dropped for
 * that pass instead of crashing, and the next layout puts things right.
 */
public class TryGridLayoutManager extends GridLayoutManager {

    public TryGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
