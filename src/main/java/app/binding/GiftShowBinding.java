/*
 * Gives typed access to the 21 child views of the view_gift_show layout, whose root is a
 * RelativeLayout. Both inflate overloads create the tree from that layout and end in bind. Bind
 * looks up each child by id in a fixed order, and the first one it cannot find stops the lookup.
 * It then throws a NullPointerException naming that id. Otherwise every view is handed to the
 * private constructor, which stores each in a public final field. The holder keeps no other state,
 * and its fields never change after construction, so it stays tied to the tree it was bound to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.AppAnimView;
import com.lorvovex.voicefun.common.views.OvalImageView;
import com.lorvovex.voicefun.gift.view.fall.EmojiRainLayout;
import com.lorvovex.voicefun.lantaren.view.graffiti.GraffitiPlayView;

import androidx.viewbinding.ViewBinding;

public final class GiftShowBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, typed as RelativeLayout so callers need no cast.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final AppAnimView animHigh;

    @NonNull
    public final AppAnimView animMiddle;

    @NonNull
    public final FrameLayout flAnimHigh;

    @NonNull
    public final FrameLayout flGiftTrack1;

    @NonNull
    public final FrameLayout flGiftTrack2;

    @NonNull
    public final FrameLayout flHighDesc;

    /**
     * Declared as EmojiRainLayout, so bind requires the gift_rain_view node to be that class or a
     * subclass.
     */
    @NonNull
    public final EmojiRainLayout giftRainView;

    @NonNull
    public final GraffitiPlayView graffitiPlayView;

    @NonNull
    public final OvalImageView idIvContractReceiverPic;

    @NonNull
    public final TextView idTvContractReceiverName;

    @NonNull
    public final OvalImageView ivContractSenderPic;

    @NonNull
    public final OvalImageView ivReceiverPic;

    @NonNull
    public final OvalImageView ivSenderPic;

    @NonNull
    public final RelativeLayout rlContractDesc;

    /**
     * This field and rlHighDescRight are typed FrameLayout, not RelativeLayout, so a layout change
     * to their node type must be matched here and in bind.
     */
    @NonNull
    public final FrameLayout rlHighDescLeft;

    @NonNull
    public final FrameLayout rlHighDescRight;

    @NonNull
    public final TextView tvContractName;

    @NonNull
    public final TextView tvContractSenderName;

    @NonNull
    public final TextView tvReceiverName;

    @NonNull
    public final TextView tvSenderName;

    @NonNull
    public final TextView tvTo;

    /**
     * Only bind calls this constructor, and it passes views it has already checked for null, which
     * is what the NonNull marks on every field rely on.
     */
    private GiftShowBinding(@NonNull RelativeLayout rootView, @NonNull AppAnimView animHigh,
            @NonNull AppAnimView animMiddle, @NonNull FrameLayout flAnimHigh,
            @NonNull FrameLayout flGiftTrack1, @NonNull FrameLayout flGiftTrack2,
            @NonNull FrameLayout flHighDesc, @NonNull EmojiRainLayout giftRainView,
            @NonNull GraffitiPlayView graffitiPlayView,
            @NonNull OvalImageView idIvContractReceiverPic,
            @NonNull TextView idTvContractReceiverName,
            @NonNull OvalImageView ivContractSenderPic, @NonNull OvalImageView ivReceiverPic,
            @NonNull OvalImageView ivSenderPic, @NonNull RelativeLayout rlContractDesc,
            @NonNull FrameLayout rlHighDescLeft, @NonNull FrameLayout rlHighDescRight,
            @NonNull TextView tvContractName, @NonNull TextView tvContractSenderName,
            @NonNull TextView tvReceiverName, @NonNull TextView tvSenderName, @NonNull TextView tvTo) {
        this.root = rootView;
        this.animHigh = animHigh;
        this.animMiddle = animMiddle;
        this.flAnimHigh = flAnimHigh;
        this.flGiftTrack1 = flGiftTrack1;
        this.flGiftTrack2 = flGiftTrack2;
        this.flHighDesc = flHighDesc;
        this.giftRainView = giftRainView;
        this.graffitiPlayView = graffitiPlayView;
        this.idIvContractReceiverPic = idIvContractReceiverPic;
        this.idTvContractReceiverName = idTvContractReceiverName;
        this.ivContractSenderPic = ivContractSenderPic;
        this.ivReceiverPic = ivReceiverPic;
        this.ivSenderPic = ivSenderPic;
        this.rlContractDesc = rlContractDesc;
        this.rlHighDescLeft = rlHighDescLeft;
        this.rlHighDescRight = rlHighDescRight;
        this.tvContractName = tvContractName;
        this.tvContractSenderName = tvContractSenderName;
        this.tvReceiverName = tvReceiverName;
        this.tvSenderName = tvSenderName;
        this.tvTo = tvTo;
    }

    /**
     * Returns the same RelativeLayout that bind was given, so adding it to a parent moves every
     * bound child along with it.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static GiftShowBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view breaks out with its id to report.
        int id;
        // The return is the only normal exit from this block. Any break jumps past it to the
        // throw, with id still holding the id of the lookup that failed.
        missingId: {
            id = R.id.anim_high;
            // findViewById searches rootView and its descendants and casts the match to the
            // declared type at this assignment. A view with this id but of another class throws
            // ClassCastException here, not the NullPointerException below.
            AppAnimView animHigh = rootView.findViewById(id);
            if (animHigh == null) {
                break missingId;
            }

            id = R.id.anim_middle;
            AppAnimView animMiddle = rootView.findViewById(id);
            if (animMiddle == null) {
                break missingId;
            }

            id = R.id.fl_anim_high;
            FrameLayout flAnimHigh = rootView.findViewById(id);
            if (flAnimHigh == null) {
                break missingId;
            }

            // The track ids end in _1 and _2 while the fields end in 1 and 2, so renaming either
            // side needs both spellings kept in step.
            id = R.id.fl_gift_track_1;
            FrameLayout flGiftTrack1 = rootView.findViewById(id);
            if (flGiftTrack1 == null) {
                break missingId;
            }

            id = R.id.fl_gift_track_2;
            FrameLayout flGiftTrack2 = rootView.findViewById(id);
            if (flGiftTrack2 == null) {
                break missingId;
            }

            id = R.id.fl_high_desc;
            FrameLayout flHighDesc = rootView.findViewById(id);
            if (flHighDesc == null) {
                break missingId;
            }

            id = R.id.gift_rain_view;
            EmojiRainLayout giftRainView = rootView.findViewById(id);
            if (giftRainView == null) {
                break missingId;
            }

            id = R.id.graffiti_play_view;
            GraffitiPlayView graffitiPlayView = rootView.findViewById(id);
            if (graffitiPlayView == null) {
                break missingId;
            }

            id = R.id.id_iv_contract_receiver_pic;
            OvalImageView idIvContractReceiverPic = rootView.findViewById(id);
            if (idIvContractReceiverPic == null) {
                break missingId;
            }

            id = R.id.id_tv_contract_receiver_name;
            TextView idTvContractReceiverName = rootView.findViewById(id);
            if (idTvContractReceiverName == null) {
                break missingId;
            }

            id = R.id.iv_contract_sender_pic;
            OvalImageView ivContractSenderPic = rootView.findViewById(id);
            if (ivContractSenderPic == null) {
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

            id = R.id.rl_contract_desc;
            RelativeLayout rlContractDesc = rootView.findViewById(id);
            if (rlContractDesc == null) {
                break missingId;
            }

            id = R.id.rl_high_desc_left;
            FrameLayout rlHighDescLeft = rootView.findViewById(id);
            if (rlHighDescLeft == null) {
                break missingId;
            }

            id = R.id.rl_high_desc_right;
            FrameLayout rlHighDescRight = rootView.findViewById(id);
            if (rlHighDescRight == null) {
                break missingId;
            }

            id = R.id.tv_contract_name;
            TextView tvContractName = rootView.findViewById(id);
            if (tvContractName == null) {
                break missingId;
            }

            id = R.id.tv_contract_sender_name;
            TextView tvContractSenderName = rootView.findViewById(id);
            if (tvContractSenderName == null) {
                break missingId;
            }

            id = R.id.tv_receiver_name;
            TextView tvReceiverName = rootView.findViewById(id);
            if (tvReceiverName == null) {
                break missingId;
            }

            id = R.id.tv_sender_name;
            TextView tvSenderName = rootView.findViewById(id);
            if (tvSenderName == null) {
                break missingId;
            }

            // Lookups run in declaration order, and only the first missing id is reported. For
            // example, if both anim_high and tv_to are absent, the message names anim_high, and
            // tv_to is never searched.
            id = R.id.tv_to;
            TextView tvTo = rootView.findViewById(id);
            if (tvTo == null) {
                break missingId;
            }

            // The root is cast after all 21 lookups succeed, so a tree with every child but a
            // non-RelativeLayout root still fails here with ClassCastException.
            return new GiftShowBinding((RelativeLayout) rootView, animHigh, animMiddle, flAnimHigh,
                    flGiftTrack1, flGiftTrack2, flHighDesc, giftRainView, graffitiPlayView,
                    idIvContractReceiverPic, idTvContractReceiverName, ivContractSenderPic,
                    ivReceiverPic, ivSenderPic, rlContractDesc, rlHighDescLeft, rlHighDescRight,
                    tvContractName, tvContractSenderName, tvReceiverName, tvSenderName, tvTo);
        }
        // getResourceName returns the full name in the form package:type/entry, so a missing tv_to
        // yields a message ending in :id/tv_to.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GiftShowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until it is
        // added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // attachToParent is false here so the inflater never attaches it, and attaching is done
        // below.
        View root = inflater.inflate(R.layout.view_gift_show, parent, false);
        if (attachToParent) {
            // This runs before bind, so if a lookup then fails, the view stays added to parent
            // even though the exception means no binding is returned. A null parent with
            // attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
