/*
 * Wraps the popu_integral layout, a LinearLayout root with one FontTextView, so callers reach that
 * text view as integralNum. inflate creates the layout and passes it to bind, which checks the
 * single child before constructing the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class IntegralPopupBinding implements ViewBinding {
    @NonNull
    public final FontTextView integralNum;

    @NonNull
    private final LinearLayout root;

    private IntegralPopupBinding(@NonNull LinearLayout rootView, @NonNull FontTextView tvIntegralNum) {
        this.root = rootView;
        this.integralNum = tvIntegralNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static IntegralPopupBinding bind(@NonNull View rootView) {
        FontTextView integralNum = rootView.findViewById(R.id.tv_integral_num);
        // With a single required child, the failing ID can only be R.id.tv_integral_num, so it is
        // named directly without a tracking variable.
        if (integralNum == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_integral_num);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException when the layout root is not a LinearLayout.
        LinearLayout rootLayout = (LinearLayout) rootView;
        return new IntegralPopupBinding(rootLayout, integralNum);
    }

    @NonNull
    public static IntegralPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntegralPopupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the new view rather than the parent. addView
        // attaches it only on request, and a non-null parent is needed then.
        View view = inflater.inflate(R.layout.popu_integral, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
