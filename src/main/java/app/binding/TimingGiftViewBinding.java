/*
 * Binds the timing_gift_view layout to a holder of six typed child views plus its RelativeLayout
 * root. Either inflate entry point builds the tree and forwards the root to bind. bind finds each
 * child by id in a fixed order and throws with the resource name of the first one missing. The
 * holder is filled once by the private constructor and never changed afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.OvalImageView;
import com.lorvovex.voicefun.common.views.font.FontTextView;
import com.lorvovex.voicefun.lantaren.view.CircleProgressView;

import org.libpag.PAGView;

/**
 * Binds the views of the timing gift layout; every field is looked up once in bind and stays fixed
 * for the life of the object.
 */
public final class TimingGiftViewBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The same object that was passed to bind, after the cast to RelativeLayout.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so any view class under cp_breathing satisfies the lookup; only its
     * presence is checked.
     */
    @androidx.annotation.NonNull
    public final View cpBreathing;

    @androidx.annotation.NonNull
    public final CircleProgressView idCombo;

    @androidx.annotation.NonNull
    public final OvalImageView ivIcon;

    @androidx.annotation.NonNull
    public final PAGView pagAnimation;

    @androidx.annotation.NonNull
    public final TextView tvRedTiming;

    @androidx.annotation.NonNull
    public final FontTextView vMantle;

    /**
     * Private so that instances come only from bind, which makes sure every argument is non-null.
     */
    private TimingGiftViewBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull View cpBreathing, @androidx.annotation.NonNull CircleProgressView idCombo,
            @androidx.annotation.NonNull OvalImageView ivIcon, @androidx.annotation.NonNull PAGView pagAnimation,
            @androidx.annotation.NonNull TextView tvRedTiming, @androidx.annotation.NonNull FontTextView vMantle) {
        this.rootView = rootView;
        this.cpBreathing = cpBreathing;
        this.idCombo = idCombo;
        this.ivIcon = ivIcon;
        this.pagAnimation = pagAnimation;
        this.tvRedTiming = tvRedTiming;
        this.vMantle = vMantle;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static TimingGiftViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, leaving the caller to add the root to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TimingGiftViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the root is returned itself rather than the parent;
        // attaching is done below by hand.
        View root = inflater.inflate(R.layout.timing_gift_view, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        // If attachToParent was true, the root is already in parent when bind runs, so a failing
        // bind leaves it attached.
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static TimingGiftViewBinding bind(@androidx.annotation.NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // Lookups run in field order, so the first missing view ends the block and its id is the
        // one reported.
        missingId: {
            // For example, with cp_breathing and id_combo present but iv_icon absent, the block is
            // left with id = R.id.iv_icon and the three later lookups are skipped.
            id = R.id.cp_breathing;
            View cpBreathing = rootView.findViewById(id);
            if (cpBreathing == null) {
                break missingId;
            }

            id = R.id.id_combo;
            CircleProgressView idCombo = rootView.findViewById(id);
            if (idCombo == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            OvalImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.pag_animation;
            PAGView pagAnimation = rootView.findViewById(id);
            if (pagAnimation == null) {
                break missingId;
            }

            id = R.id.tv_red_timing;
            TextView tvRedTiming = rootView.findViewById(id);
            if (tvRedTiming == null) {
                break missingId;
            }

            id = R.id.v_mantle;
            // v_mantle must be a FontTextView; another view class under that id throws
            // ClassCastException here instead of reaching the missing-view error.
            FontTextView vMantle = rootView.findViewById(id);
            if (vMantle == null) {
                break missingId;
            }

            // The cast needs the layout root to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new TimingGiftViewBinding((RelativeLayout) rootView, cpBreathing, idCombo, ivIcon,
                    pagAnimation, tvRedTiming, vMantle);
        }
        // Only reached by a break, so id is always set to the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        // The message has the resource name rather than the raw integer, so the missing entry is
        // easy to match in the layout file.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
