/*
 * Wraps a given View as a RefreshFooter through SimpleComponent, so a refresh layout can use that
 * view as its footer.
 */
package app.ui.widget;

import android.annotation.SuppressLint;
import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * 加载更多状态视图
 */
@SuppressLint("ViewConstructor")
public class LoadingItemView extends SimpleComponent implements RefreshFooter {

    public LoadingItemView(View itemView) {
        super(itemView);
    }
}
