package app.ui.widget;

import android.annotation.SuppressLint;
import android.view.View;

import api.LoadingItem;
import base.ViewWrapper;

/**
 * 加载更多状态视图
 */
@SuppressLint("ViewConstructor")
public class LoadingItemView extends ViewWrapper implements LoadingItem {

    /**
     * Wraps an existing item view instead of inflating its own.
     */
    public LoadingItemView(View itemView) {
        super(itemView);
    }
}
