/*
 * Wraps a given View as a RefreshHeader through SimpleComponent, so a refresh layout can use that
 * view as its header.
 */
package app.ui.widget;

import android.annotation.SuppressLint;
import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * 空状态条目视图
 */
@SuppressLint("ViewConstructor")
public class EmptyItemView extends SimpleComponent implements RefreshHeader {

    public EmptyItemView(View itemView) {
        super(itemView);
    }
}
