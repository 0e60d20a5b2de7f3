/*
 * Binds the view_app_refresh_footer layout, a LinearLayout holding a state text and a
 * LottieAnimationView. inflate creates the views and bind collects the two children by id. bind
 * returns a holder only when both exist; otherwise it throws a NullPointerException naming the
 * missing id. Callers use the two public fields to change the text or the animation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvovex.voicefun.R;

public final class ViewAppRefreshFooterBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final TextView tvStateDesc;

    @androidx.annotation.NonNull
    public final LottieAnimationView viewRefresh;

    private ViewAppRefreshFooterBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView tvStateDesc,
            @androidx.annotation.NonNull LottieAnimationView viewRefresh) {
        this.rootView = rootView;
        this.tvStateDesc = tvStateDesc;
        this.viewRefresh = viewRefresh;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ViewAppRefreshFooterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With a null parent the inflater ignores the root's layout_ attributes, so whoever later
        // adds getRoot() must supply layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewAppRefreshFooterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.view_app_refresh_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ViewAppRefreshFooterBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // tv_state_desc is checked before view_refresh. If both are missing, only tv_state_desc is
        // reported, because the first failed lookup breaks at once.
        missingId: {
            id = R.id.tv_state_desc;
            TextView tvStateDesc = rootView.findViewById(id);
            if (tvStateDesc == null) {
                break missingId;
            }
            id = R.id.view_refresh;
            LottieAnimationView viewRefresh = rootView.findViewById(id);
            if (viewRefresh == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new ViewAppRefreshFooterBinding((LinearLayout) rootView, tvStateDesc, viewRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
