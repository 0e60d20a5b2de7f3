/*
 * Binds item_home_find_kuoquan, a FrameLayout root with a FrameLayout fl_online_state, an
 * OvalImageView head picture and a LottieAnimationView. bind looks up these three in order, throws
 * on the first one missing, and otherwise builds the holder. inflate creates the tree from the
 * layout and passes it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.OvalImageView;

public final class ItemHomeFindKuoquanBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flOnlineState;

    @NonNull
    public final OvalImageView idIvHead;

    /**
     * Typed as the imported Lottie view, so finding a plain ImageView under iv_online_anim would
     * make the cast in bind fail.
     */
    @NonNull
    public final LottieAnimationView ivOnlineAnim;

    private ItemHomeFindKuoquanBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flOnlineState, @NonNull OvalImageView idIvHead, @NonNull LottieAnimationView ivOnlineAnim) {
        this.rootView = rootView;
        this.flOnlineState = flOnlineState;
        this.idIvHead = idIvHead;
        this.ivOnlineAnim = ivOnlineAnim;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemHomeFindKuoquanBinding bind(@NonNull View rootView) {
        // If fl_online_state is found but id_iv_head is not, i has moved to R.id.id_iv_head and
        // the throw names that ID. In that case iv_online_anim is never looked up.
        int i = R.id.fl_online_state;
        FrameLayout flOnlineState = (FrameLayout) rootView.findViewById(R.id.fl_online_state);
        if (flOnlineState != null) {
            i = R.id.id_iv_head;
            OvalImageView ivHead = (OvalImageView) rootView.findViewById(R.id.id_iv_head);
            if (ivHead != null) {
                i = R.id.iv_online_anim;
                LottieAnimationView ivOnlineAnim = (LottieAnimationView) rootView.findViewById(R.id.iv_online_anim);
                if (ivOnlineAnim != null) {
                    // The root is cast to FrameLayout; a tree with any other root type throws
                    // ClassCastException here.
                    return new ItemHomeFindKuoquanBinding((FrameLayout) rootView, flOnlineState, ivHead, ivOnlineAnim);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemHomeFindKuoquanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeFindKuoquanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_find_kuoquan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
