/*
 * Binds the splash layout: a root frame holding an ad container, an ad image, two background
 * images and a skip text. bind finds five children by ID, stops at the first one that is missing
 * and throws with its resource name. The root itself is not looked up but cast and reused. inflate
 * creates the view tree from the layout and feeds its root to bind, optionally adding it to a
 * parent first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvovex.voicefun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code activity_splash.xml}
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FrameLayout flAd;

    /**
     * Same object as root, because bind passes the cast root view for both, so changes through
     * either reference affect one view.
     */
    @NonNull
    public final FrameLayout flAll;

    @NonNull
    public final ImageView ivAdPic;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivBgBottom;

    @NonNull
    public final TextView tvSkip;

    private ActivitySplashBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout flAd,
            @NonNull FrameLayout flAll,
            @NonNull ImageView ivAdPic,
            @NonNull ImageView ivBg,
            @NonNull ImageView ivBgBottom,
            @NonNull TextView tvSkip
    ) {
        root = rootView;
        this.flAd = flAd;
        this.flAll = flAll;
        this.ivAdPic = ivAdPic;
        this.ivBg = ivBg;
        this.ivBgBottom = ivBgBottom;
        this.tvSkip = tvSkip;
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each lookup first records its ID in id. The break at the end of the block is reached
            // only when a lookup returned null, and id then names that view.
            id = R.id.fl_ad;
            FrameLayout flAd = (FrameLayout) rootView.findViewById(R.id.fl_ad);
            if (flAd != null) {
                // The root is cast here rather than looked up, so it never counts as missing. A
                // root of another type raises ClassCastException, but only after fl_ad was found.
                FrameLayout flAll = (FrameLayout) rootView;
                id = R.id.iv_ad_pic;
                ImageView ivAdPic = (ImageView) rootView.findViewById(R.id.iv_ad_pic);
                if (ivAdPic != null) {
                    id = R.id.iv_bg;
                    ImageView ivBg = (ImageView) rootView.findViewById(R.id.iv_bg);
                    if (ivBg != null) {
                        id = R.id.iv_bg_bottom;
                        ImageView ivBgBottom = (ImageView) rootView.findViewById(R.id.iv_bg_bottom);
                        if (ivBgBottom != null) {
                            id = R.id.tv_skip;
                            TextView tvSkip = (TextView) rootView.findViewById(R.id.tv_skip);
                            if (tvSkip != null) {
                                // Argument order matches the constructor: root first, then the
                                // children alphabetically by field name, with flAll repeated in
                                // its own slot.
                                return new ActivitySplashBinding(
                                        flAll,
                                        flAd,
                                        flAll,
                                        ivAdPic,
                                        ivBg,
                                        ivBgBottom,
                                        tvSkip
                                );
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root is not added
        // anywhere and gets no layout params generated from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
