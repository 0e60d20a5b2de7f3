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

/**
 * Binding for view_level_upgrade_banner with ten required children; flContainer is the FrameLayout
 * root under a second name.
 */
public final class ViewLevelUpgradeBannerBinding implements viewbinding.ViewBinding {
    @annotation.NonNull
    private final FrameLayout rootView;

    @annotation.NonNull
    public final FrameLayout flContainer;

    @annotation.NonNull
    public final FrameLayout flWealthContainer;

    @annotation.NonNull
    public final ImageView ivBannerBg;

    @annotation.NonNull
    public final ImageView ivWealthIcon;

    @annotation.NonNull
    public final PAGView pagNobleBanner;

    @annotation.NonNull
    public final PAGView pagWealthBg;

    @annotation.NonNull
    public final RelativeLayout rlNobleContainer;

    @annotation.NonNull
    public final MarqueeTextView tvDesc;

    @annotation.NonNull
    public final FontTextView tvWealthDesc;

    @annotation.NonNull
    public final FontTextView tvWealthName;

    private ViewLevelUpgradeBannerBinding(@annotation.NonNull FrameLayout rootView, @annotation.NonNull FrameLayout flContainer,
            @annotation.NonNull FrameLayout flWealthContainer, @annotation.NonNull ImageView ivBannerBg,
            @annotation.NonNull ImageView ivWealthIcon, @annotation.NonNull PAGView pagNobleBanner,
            @annotation.NonNull PAGView pagWealthBg, @annotation.NonNull RelativeLayout rlNobleContainer,
            @annotation.NonNull MarqueeTextView tvDesc, @annotation.NonNull FontTextView tvWealthDesc,
            @annotation.NonNull FontTextView tvWealthName) {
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
    @annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @annotation.NonNull
    public static ViewLevelUpgradeBannerBinding inflate(@annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @annotation.NonNull
    public static ViewLevelUpgradeBannerBinding inflate(@annotation.NonNull LayoutInflater inflater,
            @annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, and attached only when requested, so bind() always gets
        // the layout root.
        android.view.View root = inflater.inflate(R.layout.view_level_upgrade_banner, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @annotation.NonNull
    public static ViewLevelUpgradeBannerBinding bind(@annotation.NonNull android.view.View rootView) {
        int id;
        // Every lookup except the first stores its ID in id first, so a break reports exactly the
        // view that was not found, in declaration order.
        missingId: {
            // The root holds this ID, so it is cast and not searched; it cannot trigger the
            // missing-view path, and id is unassigned until the next lookup.
            FrameLayout flContainer = (FrameLayout) rootView;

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
            id = R.id.tv_desc;
            // MarqueeTextView and FontTextView are custom types, so the layout must declare these
            // IDs with matching classes or the assignment fails with ClassCastException.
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
            // rootView and flContainer are the same object.
            return new ViewLevelUpgradeBannerBinding((FrameLayout) rootView, flContainer, flWealthContainer,
                    ivBannerBg, ivWealthIcon, pagNobleBanner, pagWealthBg, rlNobleContainer, tvDesc, tvWealthDesc,
                    tvWealthName);
        }
        // id is always assigned here, because every break follows an assignment to it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
