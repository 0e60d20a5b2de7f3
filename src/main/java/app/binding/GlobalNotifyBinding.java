/*
 * Binds the view_global_notify layout, a RelativeLayout root with eighteen required child views,
 * to typed fields for callers. Both inflate overloads inflate the layout and pass its root to
 * bind, which finds each child by id in a fixed order, casts the root as the container and builds
 * the binding. If any lookup comes back null, bind stops at that view and throws a
 * NullPointerException naming its resource, so a binding never exists with a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.view.UserPicView;

/** View binding for the view_global_notify layout. */
public final class GlobalNotifyBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind also stores this same object in highContainer.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull public final TextView highCenterDesc;
    /**
     * Not a child view: it is the root cast to RelativeLayout, so it and getRoot() return one
     * object.
     */
    @NonNull public final RelativeLayout highContainer;
    @NonNull public final ImageView highContract;
    @NonNull public final TextView highGiftNameNum;
    @NonNull public final ImageView highGiftPic;
    @NonNull public final TextView highReceiverName;
    @NonNull public final UserPicView highReceiverPic;
    @NonNull public final TextView highSenderName;
    @NonNull public final UserPicView highSenderPic;
    @NonNull public final TextView highTime;
    @NonNull public final LinearLayout liveContainer;
    @NonNull public final TextView liveText;
    @NonNull public final TextView luckBagDesc;
    @NonNull public final TextView luckBagDescTag;
    @NonNull public final TextView luckBagName;
    /**
     * Held as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull public final View defaultBottomLine;
    @NonNull public final ImageView highBg;
    @NonNull public final LinearLayout highBottomTitle;
    @NonNull public final ImageView topLine;

    /**
     * Parameters follow the alphabetical order of the layout ids, not the field order above;
     * several neighbours share a type, so bind passing two of them swapped would still compile and
     * wire the wrong views.
     */
    private GlobalNotifyBinding(@NonNull RelativeLayout rootView,
                                @NonNull ImageView ivHighBg,
                                @NonNull ImageView ivHighContract,
                                @NonNull ImageView ivHighGiftPic,
                                @NonNull UserPicView ivHighReceiverPic,
                                @NonNull UserPicView ivHighSenderPic,
                                @NonNull ImageView ivTopLine,
                                @NonNull LinearLayout llHighBottomTitle,
                                @NonNull LinearLayout llLive,
                                @NonNull RelativeLayout rlHighContainer,
                                @NonNull TextView tvHighCenterDesc,
                                @NonNull TextView tvHighGiftNameNum,
                                @NonNull TextView tvHighReceiverName,
                                @NonNull TextView tvHighSenderName,
                                @NonNull TextView tvHighTime,
                                @NonNull TextView tvLiveText,
                                @NonNull TextView tvLuckBagDesc,
                                @NonNull TextView tvLuckBagDescTag,
                                @NonNull TextView tvLuckBagName,
                                @NonNull View viewDefaultBottomLine) {
        // Each parameter is stored in the field for the same view despite the different naming;
        // for example ivHighBg ends up in highBg further down.
        this.rootView = rootView;
        this.highCenterDesc = tvHighCenterDesc;
        this.highContainer = rlHighContainer;
        this.highContract = ivHighContract;
        this.highGiftNameNum = tvHighGiftNameNum;
        this.highGiftPic = ivHighGiftPic;
        this.highReceiverName = tvHighReceiverName;
        this.highReceiverPic = ivHighReceiverPic;
        this.highSenderName = tvHighSenderName;
        this.highSenderPic = ivHighSenderPic;
        this.highTime = tvHighTime;
        this.liveContainer = llLive;
        this.liveText = tvLiveText;
        this.luckBagDesc = tvLuckBagDesc;
        this.luckBagDescTag = tvLuckBagDescTag;
        this.luckBagName = tvLuckBagName;
        this.defaultBottomLine = viewDefaultBottomLine;
        this.highBg = ivHighBg;
        this.highBottomTitle = llHighBottomTitle;
        this.topLine = ivTopLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater builds no layout params for the root, so the root's layout_
     * attributes from XML are dropped.
     */
    @NonNull
    public static GlobalNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GlobalNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached even when a parent is given; the parent only supplies the layout
        // params type.
        View root = inflater.inflate(R.layout.view_global_notify, parent, false);
        // A true flag with a null parent throws NullPointerException in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind does all checking, so inflated and externally supplied roots go through the same
        // lookups.
        return bind(root);
    }

    @NonNull
    public static GlobalNotifyBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so after a break it names the view that was missing.
        int id;
        // A break exits this labeled block past the return and falls through to the throw.
        missingId: {
            // Lookups run in this fixed order and only the first missing view is reported; a
            // layout lacking both iv_top_line and tv_live_text fails on R.id.iv_top_line.
            id = R.id.iv_high_bg;
            ImageView ivHighBg = rootView.findViewById(R.id.iv_high_bg);
            if (ivHighBg == null) {
                break missingId;
            }

            id = R.id.iv_high_contract;
            ImageView ivHighContract = rootView.findViewById(R.id.iv_high_contract);
            if (ivHighContract == null) {
                break missingId;
            }

            id = R.id.iv_high_gift_pic;
            ImageView ivHighGiftPic = rootView.findViewById(R.id.iv_high_gift_pic);
            if (ivHighGiftPic == null) {
                break missingId;
            }

            id = R.id.iv_high_receiver_pic;
            // findViewById's generic result is cast on assignment, so a view with this id that is
            // not a UserPicView throws ClassCastException instead of breaking out.
            UserPicView ivHighReceiverPic = rootView.findViewById(R.id.iv_high_receiver_pic);
            if (ivHighReceiverPic == null) {
                break missingId;
            }

            id = R.id.iv_high_sender_pic;
            UserPicView ivHighSenderPic = rootView.findViewById(R.id.iv_high_sender_pic);
            if (ivHighSenderPic == null) {
                break missingId;
            }

            id = R.id.iv_top_line;
            ImageView ivTopLine = rootView.findViewById(R.id.iv_top_line);
            if (ivTopLine == null) {
                break missingId;
            }

            id = R.id.ll_high_bottom_title;
            LinearLayout llHighBottomTitle = rootView.findViewById(R.id.ll_high_bottom_title);
            if (llHighBottomTitle == null) {
                break missingId;
            }

            id = R.id.ll_live;
            LinearLayout llLive = rootView.findViewById(R.id.ll_live);
            if (llLive == null) {
                break missingId;
            }

            // No lookup and no id update: the container is the root itself, and a root that is not
            // a RelativeLayout throws ClassCastException here.
            RelativeLayout rlHighContainer = (RelativeLayout) rootView;

            id = R.id.tv_high_center_desc;
            TextView tvHighCenterDesc = rootView.findViewById(R.id.tv_high_center_desc);
            if (tvHighCenterDesc == null) {
                break missingId;
            }

            id = R.id.tv_high_gift_name_num;
            TextView tvHighGiftNameNum = rootView.findViewById(R.id.tv_high_gift_name_num);
            if (tvHighGiftNameNum == null) {
                break missingId;
            }

            id = R.id.tv_high_receiver_name;
            TextView tvHighReceiverName = rootView.findViewById(R.id.tv_high_receiver_name);
            if (tvHighReceiverName == null) {
                break missingId;
            }

            id = R.id.tv_high_sender_name;
            TextView tvHighSenderName = rootView.findViewById(R.id.tv_high_sender_name);
            if (tvHighSenderName == null) {
                break missingId;
            }

            id = R.id.tv_high_time;
            TextView tvHighTime = rootView.findViewById(R.id.tv_high_time);
            if (tvHighTime == null) {
                break missingId;
            }

            id = R.id.tv_live_text;
            TextView tvLiveText = rootView.findViewById(R.id.tv_live_text);
            if (tvLiveText == null) {
                break missingId;
            }

            id = R.id.tv_luck_bag_desc;
            TextView tvLuckBagDesc = rootView.findViewById(R.id.tv_luck_bag_desc);
            if (tvLuckBagDesc == null) {
                break missingId;
            }

            id = R.id.tv_luck_bag_desc_tag;
            TextView tvLuckBagDescTag = rootView.findViewById(R.id.tv_luck_bag_desc_tag);
            if (tvLuckBagDescTag == null) {
                break missingId;
            }

            id = R.id.tv_luck_bag_name;
            TextView tvLuckBagName = rootView.findViewById(R.id.tv_luck_bag_name);
            if (tvLuckBagName == null) {
                break missingId;
            }

            // Eighteenth and last lookup; only after all of them succeed is the binding built.
            id = R.id.view_default_bottom_line;
            View viewDefaultBottomLine = rootView.findViewById(R.id.view_default_bottom_line);
            if (viewDefaultBottomLine == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and again as rlHighContainer.
            return new GlobalNotifyBinding((RelativeLayout) rootView, ivHighBg, ivHighContract,
                    ivHighGiftPic, ivHighReceiverPic, ivHighSenderPic, ivTopLine,
                    llHighBottomTitle, llLive, rlHighContainer, tvHighCenterDesc,
                    tvHighGiftNameNum, tvHighReceiverName, tvHighSenderName, tvHighTime,
                    tvLiveText, tvLuckBagDesc, tvLuckBagDescTag, tvLuckBagName,
                    viewDefaultBottomLine);
        }
        // Reached only through a break; getResourceName turns the numeric id into a
        // package:type/entry name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers catching a failed bind must catch NullPointerException, not an inflation
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
