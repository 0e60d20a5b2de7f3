/*
 * Wraps the inflated empty base layout, whose root is itself a frame layout, so callers get typed
 * access without any child lookups. inflate builds the view tree and hands it to bind, which only
 * checks for null and casts the root. getRoot and container both return that same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

/**
 * View Binding类 根据activity_base_emptyl_layout.xml生成
 *
 */
public final class ActivityBaseEmptylLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * 当前布局
     */
    @NonNull
    public final FrameLayout container;

    private ActivityBaseEmptylLayoutBinding(@NonNull FrameLayout rootView,
                                            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaseEmptylLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseEmptylLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than the parent, which bind
        // needs. A given parent still supplies layout params, and attachToParent true requires a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_base_emptyl_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseEmptylLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // container is the root itself, not a child, so a root that is not a FrameLayout fails
        // here with a ClassCastException.
        FrameLayout container = (FrameLayout) rootView;

        return new ActivityBaseEmptylLayoutBinding((FrameLayout) rootView, container);
    }
}
