/*
 * Binds the refresh header layout: a LinearLayout holding a state text and a Lottie animation
 * view. inflate builds the layout and passes its root to bind, which resolves both children by id
 * or throws with the name of the first absent one.
 */
package app.binding;

import com.lorvovex.voicefun.R;

public final class AppRefreshHeaderBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout root;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvStateDesc;

    /**
     * A Lottie animation view; bind only finds it and does not load or start any animation.
     */
    @androidx.annotation.NonNull
    public final com.airbnb.lottie.LottieAnimationView viewRefresh;

    private AppRefreshHeaderBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull android.widget.TextView tvStateDesc, @androidx.annotation.NonNull com.airbnb.lottie.LottieAnimationView viewRefresh) {
        root = rootView;
        this.tvStateDesc = tvStateDesc;
        this.viewRefresh = viewRefresh;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static AppRefreshHeaderBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Shorthand for inflating detached, with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static AppRefreshHeaderBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passing parent while never attaching here lets the root take its layout params from the
        // parent. Attaching is done separately, so bind always gets the header's own root.
        android.view.View root = inflater.inflate(R.layout.view_app_refresh_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static AppRefreshHeaderBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // The two lookups run in order; if tv_state_desc is missing the block exits before
        // view_refresh is searched, so only the first absent id is reported.
        missingId: {
            id = R.id.tv_state_desc;
            android.widget.TextView tvStateDesc = rootView.findViewById(id);
            if (tvStateDesc == null) {
                break missingId;
            }

            id = R.id.view_refresh;
            com.airbnb.lottie.LottieAnimationView viewRefresh = rootView.findViewById(id);
            if (viewRefresh == null) {
                break missingId;
            }

            return new AppRefreshHeaderBinding((android.widget.LinearLayout) rootView, tvStateDesc, viewRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
