package app.ui.widget;

import android.annotation.SuppressLint;
import android.view.View;

import api.EmptyItem;
import base.ViewWrapper;

/**
 * 空状态条目视图
 */
@SuppressLint("ViewConstructor")
public class EmptyItemView extends ViewWrapper implements EmptyItem {

    /**
     * Wraps an existing item view; it adds no behaviour beyond the EmptyItem type.
     */
    public EmptyItemView(View itemView) {
        super(itemView);
    }
}
