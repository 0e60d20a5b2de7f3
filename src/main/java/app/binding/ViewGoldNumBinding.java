/*
 * Binds the view_gold_num layout, a LinearLayout root with one FontTextView child under id
 * tv_number. inflate builds the tree and passes its root to bind, which returns an instance
 * holding both views or throws a NullPointerException naming tv_number.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.font.FontTextView;

/**
 * 将view_gold_num布局绑定为实体对象
 */
public final class ViewGoldNumBinding implements ViewBinding {

    /**
     * 根View,Root view
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FontTextView tvNumber;

    private ViewGoldNumBinding(@NonNull LinearLayout rootView,
                               @NonNull FontTextView tvNumber) {
        this.rootView = rootView;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGoldNumBinding bind(@NonNull View rootView) {
        // The labeled block lets a missing child break past the return straight to the exception.
        // With only one child, the id to report is already known, so no id variable is tracked.
        missingId:
        {
            FontTextView tvNumber = rootView.findViewById(R.id.tv_number);
            if (tvNumber == null) {
                break missingId;
            }

            return new ViewGoldNumBinding((LinearLayout) rootView, tvNumber);
        }
        String missingId = rootView.getResources().getResourceName(R.id.tv_number);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewGoldNumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGoldNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With the one-argument inflate, parent is null, so the layout root's own layout_
        // attributes are not turned into layout parameters.
        View root = inflater.inflate(R.layout.view_gold_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
