/*
 * Binds a FrameLayout-rooted notice layout. It shows a sender and a receiver, each with a picture
 * and a name inside its own container, plus a gift picture, a gift count, a description text, an
 * ivGoSee image and a PAGView. bind reuses the root as flContainer and finds the other twelve
 * children by id, in the order the fields are declared. Only when all of them exist does bind call
 * the private constructor. The view under each id must be of the declared type, such as
 * UserPicView, FontTextView, MarqueeTextView or PAGView, or a subclass of it; otherwise bind
 * throws ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.font.FontTextView;
import com.lorvovex.voicefun.userCenter.view.UserPicView;
import com.lorvovex.voicefun.lantaren.view.MarqueeTextView;

import org.libpag.PAGView;

public final class ViewGlobalNotifySuperBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The same view as rootView, so getRoot and flContainer return the same object.
     */
    @NonNull
    public final FrameLayout flContainer;

    /**
     * Found by id under the root, unlike flContainer.
     */
    @NonNull
    public final FrameLayout flGiftInfoContainer;

    @NonNull
    public final ImageView ivGiftPic;

    @NonNull
    public final ImageView ivGoSee;

    /**
     * Sender and receiver each have a picture, a name and a container, found by six separate
     * lookups; any one of them missing stops bind.
     */
    @NonNull
    public final UserPicView ivReceiverPic;

    @NonNull
    public final UserPicView ivSenderPic;

    @NonNull
    public final LinearLayout llReceiverContainer;

    @NonNull
    public final LinearLayout llSenderContainer;

    /**
     * Typed as the libpag PAGView, so the view under pag_view must be that class or a subclass of
     * it.
     */
    @NonNull
    public final PAGView pagView;

    @NonNull
    public final FontTextView tvGiftNum;

    @NonNull
    public final MarqueeTextView tvGlobalDesc;

    @NonNull
    public final TextView tvReceiverName;

    @NonNull
    public final TextView tvSenderName;

    /**
     * Arguments must follow field order. Pairs of UserPicView, LinearLayout and TextView
     * parameters sit side by side, so swapping sender and receiver here would still compile and
     * show each in the other's place.
     */
    private ViewGlobalNotifySuperBinding(@NonNull FrameLayout rootView,
        @NonNull FrameLayout flContainer, @NonNull FrameLayout flGiftInfoContainer,
        @NonNull ImageView ivGiftPic, @NonNull ImageView ivGoSee,
        @NonNull UserPicView ivReceiverPic, @NonNull UserPicView ivSenderPic,
        @NonNull LinearLayout llReceiverContainer, @NonNull LinearLayout llSenderContainer,
        @NonNull PAGView pagView, @NonNull FontTextView tvGiftNum,
        @NonNull MarqueeTextView tvGlobalDesc, @NonNull TextView tvReceiverName,
        @NonNull TextView tvSenderName) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.flGiftInfoContainer = flGiftInfoContainer;
        this.ivGiftPic = ivGiftPic;
        this.ivGoSee = ivGoSee;
        this.ivReceiverPic = ivReceiverPic;
        this.ivSenderPic = ivSenderPic;
        this.llReceiverContainer = llReceiverContainer;
        this.llSenderContainer = llSenderContainer;
        this.pagView = pagView;
        this.tvGiftNum = tvGiftNum;
        this.tvGlobalDesc = tvGlobalDesc;
        this.tvReceiverName = tvReceiverName;
        this.tvSenderName = tvSenderName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGlobalNotifySuperBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set.
        int id;
        // Lookups follow field order. If ll_sender_container is missing, the six views found after
        // the root are discarded, id holds R.id.ll_sender_container, and pag_view and the four
        // text views after it are never searched.
        missingId: {
            // The root is reused as the container. This cast runs before any lookup, so a root
            // that is not a FrameLayout fails with ClassCastException first.
            FrameLayout flContainer = (FrameLayout) rootView;

            id = R.id.fl_gift_info_container;
            FrameLayout flGiftInfoContainer = (FrameLayout) rootView.findViewById(id);
            if (flGiftInfoContainer == null) {
                break missingId;
            }

            id = R.id.iv_gift_pic;
            ImageView ivGiftPic = (ImageView) rootView.findViewById(id);
            if (ivGiftPic == null) {
                break missingId;
            }

            id = R.id.iv_go_see;
            ImageView ivGoSee = (ImageView) rootView.findViewById(id);
            if (ivGoSee == null) {
                break missingId;
            }

            id = R.id.iv_receiver_pic;
            UserPicView ivReceiverPic = (UserPicView) rootView.findViewById(id);
            if (ivReceiverPic == null) {
                break missingId;
            }

            id = R.id.iv_sender_pic;
            UserPicView ivSenderPic = (UserPicView) rootView.findViewById(id);
            if (ivSenderPic == null) {
                break missingId;
            }

            id = R.id.ll_receiver_container;
            LinearLayout llReceiverContainer = (LinearLayout) rootView.findViewById(id);
            if (llReceiverContainer == null) {
                break missingId;
            }

            id = R.id.ll_sender_container;
            LinearLayout llSenderContainer = (LinearLayout) rootView.findViewById(id);
            if (llSenderContainer == null) {
                break missingId;
            }

            id = R.id.pag_view;
            PAGView pagView = (PAGView) rootView.findViewById(id);
            if (pagView == null) {
                break missingId;
            }

            id = R.id.tv_gift_num;
            FontTextView tvGiftNum = (FontTextView) rootView.findViewById(id);
            if (tvGiftNum == null) {
                break missingId;
            }

            id = R.id.tv_global_desc;
            MarqueeTextView tvGlobalDesc = (MarqueeTextView) rootView.findViewById(id);
            if (tvGlobalDesc == null) {
                break missingId;
            }

            id = R.id.tv_receiver_name;
            TextView tvReceiverName = (TextView) rootView.findViewById(id);
            if (tvReceiverName == null) {
                break missingId;
            }

            id = R.id.tv_sender_name;
            TextView tvSenderName = (TextView) rootView.findViewById(id);
            if (tvSenderName == null) {
                break missingId;
            }

            // Parameter order here must match the constructor, since several neighbouring
            // parameters share a type.
            return new ViewGlobalNotifySuperBinding((FrameLayout) rootView, flContainer,
                flGiftInfoContainer, ivGiftPic, ivGoSee, ivReceiverPic, ivSenderPic,
                llReceiverContainer, llSenderContainer, pagView, tvGiftNum, tvGlobalDesc,
                tvReceiverName, tvSenderName);
        }
        // id holds the value set just before the failed lookup, so the message names exactly that
        // child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewGlobalNotifySuperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGlobalNotifySuperBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; bind gets the inflated FrameLayout itself
        // whether or not it is attached afterwards.
        View view = inflater.inflate(R.layout.view_global_notify_super, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
