/*
 * Wraps the view_global_notify_high layout, whose FrameLayout root doubles as flContainer,
 * together with five children found by id. inflate builds the tree, attaches it by hand when
 * asked, then calls bind. bind casts the root and looks up the children in a fixed order. It
 * either returns a fully populated holder or throws naming the first missing id; fields are final,
 * so a binding is tied for life to the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.OvalImageView;
import com.lorvovex.voicefun.lantaren.view.MarqueeTextView;

/**
 * Holds the views of the view_global_notify_high layout; flContainer is the FrameLayout root
 * itself, not a child looked up by id.
 */
public final class ViewGlobalNotifyHighBinding implements ViewBinding {
    /**
     * Same object as flContainer; getRoot returns this one.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final ImageView ivGiftPic;

    @NonNull
    public final OvalImageView ivReceiverPic;

    @NonNull
    public final OvalImageView ivSenderPic;

    /**
     * The lookup needs a RelativeLayout under ll_global_notify, otherwise the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout llGlobalNotify;

    @NonNull
    public final MarqueeTextView tvGlobalDesc;

    /**
     * Reached only from bind, once every lookup has returned non-null.
     */
    private ViewGlobalNotifyHighBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
                                     @NonNull ImageView ivGiftPic, @NonNull OvalImageView ivReceiverPic,
                                     @NonNull OvalImageView ivSenderPic, @NonNull RelativeLayout llGlobalNotify,
                                     @NonNull MarqueeTextView tvGlobalDesc) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.ivGiftPic = ivGiftPic;
        this.ivReceiverPic = ivReceiverPic;
        this.ivSenderPic = ivSenderPic;
        this.llGlobalNotify = llGlobalNotify;
        this.tvGlobalDesc = tvGlobalDesc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGlobalNotifyHighBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGlobalNotifyHighBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching happens in the next step, so a
        // caller asking for attachment must give a non-null parent.
        View root = inflater.inflate(R.layout.view_global_notify_high, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is bound whether or not it was attached; with attachToParent true and a failing
        // bind, the root stays in parent.
        return bind(root);
    }

    /**
     * Every listed view must be found under rootView, or a NullPointerException names the first
     * missing one.
     */
    @NonNull
    public static ViewGlobalNotifyHighBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its resource name.
        int id;
        missingId:
        {
            // Cast before any lookup, so a root that is not a FrameLayout fails with
            // ClassCastException rather than the missing-view message.
            FrameLayout flContainer = (FrameLayout) rootView;

            // Lookups run in a fixed order and stop at the first missing view, so only that id is
            // reported even if later ones are also missing.
            id = R.id.iv_gift_pic;
            // If iv_gift_pic is absent the block ends right here with id = R.id.iv_gift_pic, and
            // the four later lookups never run.
            ImageView ivGiftPic = rootView.findViewById(id);
            if (ivGiftPic == null) {
                break missingId;
            }

            id = R.id.iv_receiver_pic;
            OvalImageView ivReceiverPic = rootView.findViewById(id);
            if (ivReceiverPic == null) {
                break missingId;
            }

            id = R.id.iv_sender_pic;
            OvalImageView ivSenderPic = rootView.findViewById(id);
            if (ivSenderPic == null) {
                break missingId;
            }

            id = R.id.ll_global_notify;
            RelativeLayout llGlobalNotify = rootView.findViewById(id);
            if (llGlobalNotify == null) {
                break missingId;
            }

            id = R.id.tv_global_desc;
            // tv_global_desc must be a MarqueeTextView; a view of another class under that id
            // throws ClassCastException rather than counting as missing.
            MarqueeTextView tvGlobalDesc = rootView.findViewById(id);
            if (tvGlobalDesc == null) {
                break missingId;
            }

            // rootView and flContainer are the same object.
            return new ViewGlobalNotifyHighBinding((FrameLayout) rootView, flContainer, ivGiftPic,
                    ivReceiverPic, ivSenderPic, llGlobalNotify, tvGlobalDesc);
        }
        // Reached only through a break, after id was set to the failing lookup.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing name is reported; once it is present, the next missing view, if
        // any, shows up on the following run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
