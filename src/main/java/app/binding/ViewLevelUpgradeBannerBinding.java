/*
 * Holds typed references for the view_level_upgrade_banner layout. Its FrameLayout root contains
 * nine children looked up by id: two containers, two ImageViews, two PAGView animations, a
 * MarqueeTextView and two FontTextViews. inflate produces the tree and passes it to bind. bind
 * treats the root itself as flContainer, then checks the nine children in a fixed order and throws
 * a NullPointerException naming the first missing id. Every reference in the finished holder is
 * final, so callers update the banner by changing these views, not the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.font.FontTextView;
import com.lorvovex.voicefun.lantaren.view.MarqueeTextView;

import org.libpag.PAGView;

public final class ViewLevelUpgradeBannerBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    /**
     * Refers to the root FrameLayout itself, the same object getRoot() returns.
     */
    @androidx.annotation.NonNull
    public final FrameLayout flContainer;

    @androidx.annotation.NonNull
    public final FrameLayout flWealthContainer;

    @androidx.annotation.NonNull
    public final ImageView ivBannerBg;

    @androidx.annotation.NonNull
    public final ImageView ivWealthIcon;

    @androidx.annotation.NonNull
    public final PAGView pagNobleBanner;

    @androidx.annotation.NonNull
    public final PAGView pagWealthBg;

    @androidx.annotation.NonNull
    public final RelativeLayout rlNobleContainer;

    @androidx.annotation.NonNull
    public final MarqueeTextView tvDesc;

    @androidx.annotation.NonNull
    public final FontTextView tvWealthDesc;

    @androidx.annotation.NonNull
    public final FontTextView tvWealthName;

    private ViewLevelUpgradeBannerBinding(@androidx.annotation.NonNull FrameLayout rootView, @androidx.annotation.NonNull FrameLayout flContainer,
            @androidx.annotation.NonNull FrameLayout flWealthContainer, @androidx.annotation.NonNull ImageView ivBannerBg,
            @androidx.annotation.NonNull ImageView ivWealthIcon, @androidx.annotation.NonNull PAGView pagNobleBanner,
            @androidx.annotation.NonNull PAGView pagWealthBg, @androidx.annotation.NonNull RelativeLayout rlNobleContainer,
            @androidx.annotation.NonNull MarqueeTextView tvDesc, @androidx.annotation.NonNull FontTextView tvWealthDesc,
            @androidx.annotation.NonNull FontTextView tvWealthName) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.flWealthContainer = flWealthContainer;
        this.ivBannerBg = ivBannerBg;
        this.ivWealthIcon = ivWealthIcon;
        this.pagNobleBanner = pagNobleBanner;
        this.pagWealthBg = pagWealthBg;
        this.rlNobleContainer = rlNobleContainer;
        this.tvDesc = tvDesc;
        this.tvWealthDesc = tvWealthDesc;
        this.tvWealthName = tvWealthName;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ViewLevelUpgradeBannerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates without a parent; use the other overload when the banner's root layout params
        // must come from its container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewLevelUpgradeBannerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so that the inflater returns the banner's root rather than
        // the parent, which is what bind expects.
        android.view.View root = inflater.inflate(R.layout.view_level_upgrade_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ViewLevelUpgradeBannerBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId: {
            // The root cast comes before id is first assigned. This compiles only because no break
            // can happen before the first lookup sets id, so any check added above this point must
            // assign id first.
            FrameLayout flContainer = (FrameLayout) rootView;

            // Lookups follow the field order. For example, if pag_wealth_bg were absent, the four
            // lookups before it succeed, id becomes R.id.pag_wealth_bg, and the break carries that
            // id to the message.
            id = R.id.fl_wealth_container;
            FrameLayout flWealthContainer = rootView.findViewById(id);
            if (flWealthContainer == null) {
                break missingId;
            }
            id = R.id.iv_banner_bg;
            ImageView ivBannerBg = rootView.findViewById(id);
            if (ivBannerBg == null) {
                break missingId;
            }
            id = R.id.iv_wealth_icon;
            ImageView ivWealthIcon = rootView.findViewById(id);
            if (ivWealthIcon == null) {
                break missingId;
            }
            id = R.id.pag_noble_banner;
            PAGView pagNobleBanner = rootView.findViewById(id);
            if (pagNobleBanner == null) {
                break missingId;
            }
            id = R.id.pag_wealth_bg;
            PAGView pagWealthBg = rootView.findViewById(id);
            if (pagWealthBg == null) {
                break missingId;
            }
            id = R.id.rl_noble_container;
            RelativeLayout rlNobleContainer = rootView.findViewById(id);
            if (rlNobleContainer == null) {
                break missingId;
            }
            // tv_desc must resolve to a MarqueeTextView. findViewById takes its type from the
            // variable, so a different view class under this id throws ClassCastException rather
            // than giving null.
            id = R.id.tv_desc;
            MarqueeTextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }
            id = R.id.tv_wealth_desc;
            FontTextView tvWealthDesc = rootView.findViewById(id);
            if (tvWealthDesc == null) {
                break missingId;
            }
            id = R.id.tv_wealth_name;
            FontTextView tvWealthName = rootView.findViewById(id);
            if (tvWealthName == null) {
                break missingId;
            }
            // rootView is passed both as the root and as flContainer, so both point to one
            // FrameLayout.
            return new ViewLevelUpgradeBannerBinding((FrameLayout) rootView, flContainer, flWealthContainer,
                    ivBannerBg, ivWealthIcon, pagNobleBanner, pagWealthBg, rlNobleContainer, tvDesc, tvWealthDesc,
                    tvWealthName);
        }
        // Each break above arrives here with id holding the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
