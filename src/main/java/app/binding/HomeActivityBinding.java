/*
 * Gives typed access to the views of the home screen layout, activity_home, whose root is a
 * DrawerLayout, so callers reach each child through a field instead of looking it up themselves.
 * Instances are built along one path: the one-argument inflate delegates to the three-argument
 * one, which inflates the layout and hands the root to bind, and bind looks up each listed id
 * before calling the private constructor. If an id cannot be found, bind throws an exception that
 * names it. Every field is final and assigned once, so a binding stays tied to the view tree it
 * was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.ActivityWindowViews;
import com.lorvovex.voicefun.common.views.OvalImageView;
import com.lorvovex.voicefun.common.views.font.FontTextView;

/**
 * A {@link ViewBinding} for {@link androidx.drawerlayout.widget.DrawerLayout}.
 *
 */
public final class HomeActivityBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot. bind passes the same cast root for this field and
     * for drawerLayout, so the two name one view.
     */
    @NonNull
    private final DrawerLayout rootView;

    /**
     * drawerContainer is the first id bind searches, so a layout without it fails before the root
     * is cast to DrawerLayout.
     */
    @NonNull
    public final FrameLayout drawerContainer;

    /**
     * Not found by id: bind casts the root itself to DrawerLayout, so this field and getRoot()
     * refer to the same object.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final FrameLayout flOnlineCp2;

    @NonNull
    public final FrameLayout flOnlineCp3;

    @NonNull
    public final FrameLayout flPic;

    @NonNull
    public final FrameLayout idFlContainer;

    @NonNull
    public final ActivityWindowViews idHomeEnter;

    @NonNull
    public final ImageView ivMeIcon;

    @NonNull
    public final ImageView ivMessageIcon;

    /**
     * The OvalImageView fields take their digit suffixes from the layout ids they are read from;
     * for example, ivOnlineCp21 comes from R.id.iv_online_cp_2_1 and ivOnlineCp33 from
     * R.id.iv_online_cp_3_3.
     */
    @NonNull
    public final OvalImageView ivOnlineCp1;

    @NonNull
    public final OvalImageView ivOnlineCp21;

    @NonNull
    public final OvalImageView ivOnlineCp22;

    @NonNull
    public final OvalImageView ivOnlineCp31;

    @NonNull
    public final OvalImageView ivOnlineCp32;

    @NonNull
    public final OvalImageView ivOnlineCp33;

    @NonNull
    public final ImageView ivVoiceDefault;

    @NonNull
    public final ImageView ivVoiceRefresh;

    @NonNull
    public final LinearLayout llBottomBar;

    @NonNull
    public final RelativeLayout rlCreateRoom;

    @NonNull
    public final RelativeLayout rlFindCp;

    @NonNull
    public final RelativeLayout rlMe;

    @NonNull
    public final RelativeLayout rlMessage;

    @NonNull
    public final RelativeLayout rlOnlineCp;

    @NonNull
    public final RelativeLayout rlOnlineCpDate;

    @NonNull
    public final TextView rlOnlineCpNodate;

    @NonNull
    public final RelativeLayout rlVoice;

    @NonNull
    public final FontTextView tvOnlineCpNum;

    @NonNull
    public final TextView tvUnReadMeNum;

    @NonNull
    public final TextView tvUnReadMessageNum;

    @NonNull
    public final View viewBottomBar;

    @NonNull
    public final View viewBottomLine;

    @NonNull
    public final View viewBottomWhiteBar;

    /**
     * Private, so instances come only from bind, which has already null-checked each found view;
     * the arguments follow the field declaration order.
     */
    private HomeActivityBinding(@NonNull DrawerLayout rootView,
            @NonNull FrameLayout drawerContainer, @NonNull DrawerLayout drawerLayout,
            @NonNull FrameLayout flOnlineCp2, @NonNull FrameLayout flOnlineCp3,
            @NonNull FrameLayout flPic, @NonNull FrameLayout idFlContainer,
            @NonNull ActivityWindowViews idHomeEnter, @NonNull ImageView ivMeIcon,
            @NonNull ImageView ivMessageIcon, @NonNull OvalImageView ivOnlineCp1,
            @NonNull OvalImageView ivOnlineCp21, @NonNull OvalImageView ivOnlineCp22,
            @NonNull OvalImageView ivOnlineCp31, @NonNull OvalImageView ivOnlineCp32,
            @NonNull OvalImageView ivOnlineCp33, @NonNull ImageView ivVoiceDefault,
            @NonNull ImageView ivVoiceRefresh, @NonNull LinearLayout llBottomBar,
            @NonNull RelativeLayout rlCreateRoom, @NonNull RelativeLayout rlFindCp,
            @NonNull RelativeLayout rlMe, @NonNull RelativeLayout rlMessage,
            @NonNull RelativeLayout rlOnlineCp, @NonNull RelativeLayout rlOnlineCpDate,
            @NonNull TextView rlOnlineCpNodate, @NonNull RelativeLayout rlVoice,
            @NonNull FontTextView tvOnlineCpNum, @NonNull TextView tvUnReadMeNum,
            @NonNull TextView tvUnReadMessageNum, @NonNull View viewBottomBar,
            @NonNull View viewBottomLine, @NonNull View viewBottomWhiteBar) {
        this.rootView = rootView;
        this.drawerContainer = drawerContainer;
        this.drawerLayout = drawerLayout;
        this.flOnlineCp2 = flOnlineCp2;
        this.flOnlineCp3 = flOnlineCp3;
        this.flPic = flPic;
        this.idFlContainer = idFlContainer;
        this.idHomeEnter = idHomeEnter;
        this.ivMeIcon = ivMeIcon;
        this.ivMessageIcon = ivMessageIcon;
        this.ivOnlineCp1 = ivOnlineCp1;
        this.ivOnlineCp21 = ivOnlineCp21;
        this.ivOnlineCp22 = ivOnlineCp22;
        this.ivOnlineCp31 = ivOnlineCp31;
        this.ivOnlineCp32 = ivOnlineCp32;
        this.ivOnlineCp33 = ivOnlineCp33;
        this.ivVoiceDefault = ivVoiceDefault;
        this.ivVoiceRefresh = ivVoiceRefresh;
        this.llBottomBar = llBottomBar;
        this.rlCreateRoom = rlCreateRoom;
        this.rlFindCp = rlFindCp;
        this.rlMe = rlMe;
        this.rlMessage = rlMessage;
        this.rlOnlineCp = rlOnlineCp;
        this.rlOnlineCpDate = rlOnlineCpDate;
        this.rlOnlineCpNodate = rlOnlineCpNodate;
        this.rlVoice = rlVoice;
        this.tvOnlineCpNum = tvOnlineCpNum;
        this.tvUnReadMeNum = tvUnReadMeNum;
        this.tvUnReadMessageNum = tvUnReadMessageNum;
        this.viewBottomBar = viewBottomBar;
        this.viewBottomLine = viewBottomLine;
        // Each assignment stores the reference bind found; nothing is checked again here.
        this.viewBottomWhiteBar = viewBottomWhiteBar;
    }

    /**
     * Covariant override of ViewBinding.getRoot(), so callers get the DrawerLayout type without
     * casting.
     */
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Overload with no parent: the layout is inflated standalone, so its root gets no LayoutParams
     * from a parent and is not attached anywhere.
     */
    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach step calls
     * parent.addView on it.
     */
    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout's own root rather than parent.
        // A non-null parent is still used to build LayoutParams for that root.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        // Attaching is done by hand after inflating, so that bind receives the layout root either
        // way.
        if (attachToParent) {
            parent.addView(root);
        }
        // addView runs before bind, so when attachToParent is true the root is already inside
        // parent by the time bind checks the ids.
        return bind(root);
    }

    /**
     * Works on an already inflated tree. rootView must be a DrawerLayout, and each listed id must
     * be found by findViewById, which searches rootView and its descendants; otherwise an
     * exception is thrown.
     */
    @NonNull
    public static HomeActivityBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // The labelled block gives every lookup one exit: a null result breaks to the throw below,
        // while reaching the end returns the binding. The code after the block therefore runs only
        // on failure.
        missingId: {
            // Example: if the layout has drawer_container but lacks fl_online_cp_2, the first
            // break happens at that lookup and the exception names fl_online_cp_2; the later ids
            // are never searched.
            id = R.id.drawer_container;
            FrameLayout drawerContainer = rootView.findViewById(R.id.drawer_container);
            if (drawerContainer == null) {
                break missingId;
            }

            // The root is cast rather than looked up. A root of another type fails here with
            // ClassCastException instead of the NullPointerException below.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.fl_online_cp_2;
            FrameLayout flOnlineCp2 = rootView.findViewById(R.id.fl_online_cp_2);
            if (flOnlineCp2 == null) {
                break missingId;
            }

            id = R.id.fl_online_cp_3;
            FrameLayout flOnlineCp3 = rootView.findViewById(R.id.fl_online_cp_3);
            if (flOnlineCp3 == null) {
                break missingId;
            }

            id = R.id.fl_pic;
            FrameLayout flPic = rootView.findViewById(R.id.fl_pic);
            if (flPic == null) {
                break missingId;
            }

            id = R.id.id_fl_container;
            FrameLayout idFlContainer = rootView.findViewById(R.id.id_fl_container);
            if (idFlContainer == null) {
                break missingId;
            }

            id = R.id.id_home_enter;
            ActivityWindowViews idHomeEnter = rootView.findViewById(R.id.id_home_enter);
            if (idHomeEnter == null) {
                break missingId;
            }

            id = R.id.iv_me_icon;
            ImageView ivMeIcon = rootView.findViewById(R.id.iv_me_icon);
            if (ivMeIcon == null) {
                break missingId;
            }

            id = R.id.iv_message_icon;
            ImageView ivMessageIcon = rootView.findViewById(R.id.iv_message_icon);
            if (ivMessageIcon == null) {
                break missingId;
            }

            id = R.id.iv_online_cp_1;
            OvalImageView ivOnlineCp1 = rootView.findViewById(R.id.iv_online_cp_1);
            if (ivOnlineCp1 == null) {
                break missingId;
            }

            id = R.id.iv_online_cp_2_1;
            OvalImageView ivOnlineCp21 = rootView.findViewById(R.id.iv_online_cp_2_1);
            if (ivOnlineCp21 == null) {
                break missingId;
            }

            id = R.id.iv_online_cp_2_2;
            OvalImageView ivOnlineCp22 = rootView.findViewById(R.id.iv_online_cp_2_2);
            if (ivOnlineCp22 == null) {
                break missingId;
            }

            id = R.id.iv_online_cp_3_1;
            OvalImageView ivOnlineCp31 = rootView.findViewById(R.id.iv_online_cp_3_1);
            if (ivOnlineCp31 == null) {
                break missingId;
            }

            id = R.id.iv_online_cp_3_2;
            OvalImageView ivOnlineCp32 = rootView.findViewById(R.id.iv_online_cp_3_2);
            if (ivOnlineCp32 == null) {
                break missingId;
            }

            id = R.id.iv_online_cp_3_3;
            OvalImageView ivOnlineCp33 = rootView.findViewById(R.id.iv_online_cp_3_3);
            if (ivOnlineCp33 == null) {
                break missingId;
            }

            id = R.id.iv_voice_default;
            ImageView ivVoiceDefault = rootView.findViewById(R.id.iv_voice_default);
            if (ivVoiceDefault == null) {
                break missingId;
            }

            id = R.id.iv_voice_refresh;
            ImageView ivVoiceRefresh = rootView.findViewById(R.id.iv_voice_refresh);
            if (ivVoiceRefresh == null) {
                break missingId;
            }

            // The lookups follow the field declaration order. When several ids are missing, only
            // the earliest of them in that order is reported.
            id = R.id.ll_bottom_bar;
            LinearLayout llBottomBar = rootView.findViewById(R.id.ll_bottom_bar);
            if (llBottomBar == null) {
                break missingId;
            }

            id = R.id.rl_create_room;
            RelativeLayout rlCreateRoom = rootView.findViewById(R.id.rl_create_room);
            if (rlCreateRoom == null) {
                break missingId;
            }

            id = R.id.rl_find_cp;
            RelativeLayout rlFindCp = rootView.findViewById(R.id.rl_find_cp);
            if (rlFindCp == null) {
                break missingId;
            }

            id = R.id.rl_me;
            RelativeLayout rlMe = rootView.findViewById(R.id.rl_me);
            if (rlMe == null) {
                break missingId;
            }

            id = R.id.rl_message;
            RelativeLayout rlMessage = rootView.findViewById(R.id.rl_message);
            if (rlMessage == null) {
                break missingId;
            }

            id = R.id.rl_online_cp;
            RelativeLayout rlOnlineCp = rootView.findViewById(R.id.rl_online_cp);
            if (rlOnlineCp == null) {
                break missingId;
            }

            id = R.id.rl_online_cp_date;
            RelativeLayout rlOnlineCpDate = rootView.findViewById(R.id.rl_online_cp_date);
            if (rlOnlineCpDate == null) {
                break missingId;
            }

            // findViewById is generic, so the cast to the declared type happens at this
            // assignment. A view with a matching id but a different class fails with
            // ClassCastException rather than breaking out.
            id = R.id.rl_online_cp_nodate;
            TextView rlOnlineCpNodate = rootView.findViewById(R.id.rl_online_cp_nodate);
            if (rlOnlineCpNodate == null) {
                break missingId;
            }

            id = R.id.rl_voice;
            RelativeLayout rlVoice = rootView.findViewById(R.id.rl_voice);
            if (rlVoice == null) {
                break missingId;
            }

            id = R.id.tv_online_cp_num;
            FontTextView tvOnlineCpNum = rootView.findViewById(R.id.tv_online_cp_num);
            if (tvOnlineCpNum == null) {
                break missingId;
            }

            id = R.id.tv_unRead_me_num;
            TextView tvUnReadMeNum = rootView.findViewById(R.id.tv_unRead_me_num);
            if (tvUnReadMeNum == null) {
                break missingId;
            }

            id = R.id.tv_unRead_message_num;
            TextView tvUnReadMessageNum = rootView.findViewById(R.id.tv_unRead_message_num);
            if (tvUnReadMessageNum == null) {
                break missingId;
            }

            id = R.id.view_bottom_bar;
            View viewBottomBar = rootView.findViewById(R.id.view_bottom_bar);
            if (viewBottomBar == null) {
                break missingId;
            }

            id = R.id.view_bottom_line;
            View viewBottomLine = rootView.findViewById(R.id.view_bottom_line);
            if (viewBottomLine == null) {
                break missingId;
            }

            id = R.id.view_bottom_white_bar;
            View viewBottomWhiteBar = rootView.findViewById(R.id.view_bottom_white_bar);
            if (viewBottomWhiteBar == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is passed twice, once as rootView
            // and once as drawerLayout.
            return new HomeActivityBinding((DrawerLayout) rootView, drawerContainer, drawerLayout,
                    flOnlineCp2, flOnlineCp3, flPic, idFlContainer, idHomeEnter, ivMeIcon,
                    ivMessageIcon, ivOnlineCp1, ivOnlineCp21, ivOnlineCp22, ivOnlineCp31,
                    ivOnlineCp32, ivOnlineCp33, ivVoiceDefault, ivVoiceRefresh, llBottomBar,
                    rlCreateRoom, rlFindCp, rlMe, rlMessage, rlOnlineCp, rlOnlineCpDate,
                    rlOnlineCpNodate, rlVoice, tvOnlineCpNum, tvUnReadMeNum, tvUnReadMessageNum,
                    viewBottomBar, viewBottomLine, viewBottomWhiteBar);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // names the view; a missing fl_pic, for example, gives a name ending in id/fl_pic.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException whose message carries that resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
