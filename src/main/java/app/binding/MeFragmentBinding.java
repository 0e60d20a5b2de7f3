/*
 * Gives the fragment_me screen typed access to the views it uses: icons, row layouts, count and
 * name texts, red-point texts, and the user picture and name views. inflate creates the tree from
 * the layout and hands it to bind. bind looks up each child by id in a fixed sequence and stops at
 * the first one that is absent, reporting it by resource name; otherwise it passes everything to
 * the private constructor. After construction the object is a fixed set of references and does no
 * work of its own, and homeMeRoot and getRoot return the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.view.UserNameView;
import com.lorvovex.voicefun.userCenter.view.UserPicView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class MeFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same view is also stored in homeMeRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView globalNotifyIcon;

  @NonNull
  public final ImageView meFollowIcon;

  @NonNull
  public final ImageView meSettingIcon;

  @NonNull
  public final ImageView meWalletIcon;

  @NonNull
  public final ImageView noblePowerIcon;

  @NonNull
  public final ImageView partnerNewGiftIcon;

  /**
   * Typed as the project's UserPicView, so the view under iv_pic in this layout must be that
   * class. RoomMatchBinding maps the same id to an SVGAImageView; each lookup is scoped to its own
   * root, so the two never clash.
   */
  @NonNull
  public final UserPicView picView;

  @NonNull
  public final ImageView shopIcon;

  @NonNull
  public final LinearLayout globalNotifyLayout;

  @NonNull
  public final LinearLayout ideaBackLayout;

  @NonNull
  public final LinearLayout myFollowRoomLayout;

  /**
   * Declared as RelativeLayout while the neighbouring rows are LinearLayouts; the assignment in
   * bind casts to this type, so the view under ll_my_room must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout myRoomLayout;

  @NonNull
  public final LinearLayout myWalletLayout;

  @NonNull
  public final LinearLayout newUserLayout;

  @NonNull
  public final LinearLayout noblePowerLayout;

  @NonNull
  public final LinearLayout partnerLayout;

  @NonNull
  public final LinearLayout recentlyViewLayout;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final LinearLayout shopLayout;

  @NonNull
  public final RelativeLayout userInfoLayout;

  /**
   * Not a looked-up child: bind casts the root view itself into this field, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final LinearLayout homeMeRoot;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView myFollowRoomNumText;

  @NonNull
  public final TextView myRoomNameText;

  /**
   * Typed as UserNameView; if the view under tv_name were a plain TextView, the assignment in bind
   * would throw ClassCastException.
   */
  @NonNull
  public final UserNameView nameView;

  @NonNull
  public final TextView recentlyViewNumText;

  /**
   * The red-point fields are plain TextViews found by id like the rest; nothing here sets their
   * text or visibility.
   */
  @NonNull
  public final TextView globalNotifyRedPoint;

  @NonNull
  public final TextView myFollowRedPoint;

  @NonNull
  public final TextView settingRedPoint;

  @NonNull
  public final TextView shopRedPoint;

  @NonNull
  public final TextView shopTipText;

  /**
   * Parameter order must match the argument order in bind exactly. Many parameters share a type,
   * so swapping two of the same type would still compile and would bind the wrong view to a field.
   */
  private MeFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGlobalNotifyIcon,
      @NonNull ImageView ivMeFollow, @NonNull ImageView ivMeSetting, @NonNull ImageView ivMeWallet,
      @NonNull ImageView ivNoblePower, @NonNull ImageView ivPartnerNewGift,
      @NonNull UserPicView ivPic, @NonNull ImageView ivShopIcon,
      @NonNull LinearLayout llGlobalNotify, @NonNull LinearLayout llIdeaBack,
      @NonNull LinearLayout llMyFollowRoom, @NonNull RelativeLayout llMyRoom,
      @NonNull LinearLayout llMyWallet, @NonNull LinearLayout llNewUser,
      @NonNull LinearLayout llNoblePower, @NonNull LinearLayout llPartner,
      @NonNull LinearLayout llRecentlyView, @NonNull LinearLayout llSetting,
      @NonNull LinearLayout llShop, @NonNull RelativeLayout rlUserInfo,
      @NonNull LinearLayout rootHomeMe, @NonNull TextView tvDesc, @NonNull TextView tvId,
      @NonNull TextView tvMyFollowRoomNum, @NonNull TextView tvMyRoomName,
      @NonNull UserNameView tvName, @NonNull TextView tvRecentlyViewNum,
      @NonNull TextView tvRedPointGlobalNotify, @NonNull TextView tvRedPointMyFollow,
      @NonNull TextView tvRedPointSetting, @NonNull TextView tvRedPointShop,
      @NonNull TextView tvShopTip) {
    this.rootView = rootView;
    this.globalNotifyIcon = ivGlobalNotifyIcon;
    this.meFollowIcon = ivMeFollow;
    this.meSettingIcon = ivMeSetting;
    this.meWalletIcon = ivMeWallet;
    this.noblePowerIcon = ivNoblePower;
    this.partnerNewGiftIcon = ivPartnerNewGift;
    this.picView = ivPic;
    this.shopIcon = ivShopIcon;
    this.globalNotifyLayout = llGlobalNotify;
    this.ideaBackLayout = llIdeaBack;
    this.myFollowRoomLayout = llMyFollowRoom;
    this.myRoomLayout = llMyRoom;
    this.myWalletLayout = llMyWallet;
    this.newUserLayout = llNewUser;
    this.noblePowerLayout = llNoblePower;
    this.partnerLayout = llPartner;
    this.recentlyViewLayout = llRecentlyView;
    this.settingLayout = llSetting;
    this.shopLayout = llShop;
    this.userInfoLayout = rlUserInfo;
    this.homeMeRoot = rootHomeMe;
    this.descText = tvDesc;
    this.idText = tvId;
    this.myFollowRoomNumText = tvMyFollowRoomNum;
    this.myRoomNameText = tvMyRoomName;
    this.nameView = tvName;
    this.recentlyViewNumText = tvRecentlyViewNum;
    this.globalNotifyRedPoint = tvRedPointGlobalNotify;
    this.myFollowRedPoint = tvRedPointMyFollow;
    this.settingRedPoint = tvRedPointSetting;
    this.shopRedPoint = tvRedPointShop;
    this.shopTipText = tvShopTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching through the inflater would make it return the
    // parent, and bind would then search from the wrong view and try to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      // Manual attach after inflation; a true flag with a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block gives every failed lookup one shared exit: break skips the constructor
    // call and falls through to the throw after the block.
    missingId: {
      // Ids are checked in this order, which decides which one is reported when several are
      // missing.
      id = R.id.iv_global_notify_icon;
      // findViewById is generic, so each assignment carries an implicit cast. A view found under
      // the id but of another class throws ClassCastException instead of taking the missing-id
      // path.
      ImageView globalNotifyIcon = rootView.findViewById(id);
      if (globalNotifyIcon == null) {
        break missingId;
      }

      id = R.id.iv_me_follow;
      ImageView meFollowIcon = rootView.findViewById(id);
      if (meFollowIcon == null) {
        break missingId;
      }

      id = R.id.iv_me_setting;
      ImageView meSettingIcon = rootView.findViewById(id);
      if (meSettingIcon == null) {
        break missingId;
      }

      id = R.id.iv_me_wallet;
      ImageView meWalletIcon = rootView.findViewById(id);
      if (meWalletIcon == null) {
        break missingId;
      }

      id = R.id.iv_noble_power;
      ImageView noblePowerIcon = rootView.findViewById(id);
      if (noblePowerIcon == null) {
        break missingId;
      }

      id = R.id.iv_partner_new_gift;
      ImageView partnerNewGiftIcon = rootView.findViewById(id);
      if (partnerNewGiftIcon == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      UserPicView picView = rootView.findViewById(id);
      if (picView == null) {
        break missingId;
      }

      id = R.id.iv_shop_icon;
      ImageView shopIcon = rootView.findViewById(id);
      if (shopIcon == null) {
        break missingId;
      }

      id = R.id.ll_global_notify;
      LinearLayout globalNotifyLayout = rootView.findViewById(id);
      if (globalNotifyLayout == null) {
        break missingId;
      }

      id = R.id.ll_idea_back;
      LinearLayout ideaBackLayout = rootView.findViewById(id);
      if (ideaBackLayout == null) {
        break missingId;
      }

      id = R.id.ll_my_follow_room;
      LinearLayout myFollowRoomLayout = rootView.findViewById(id);
      if (myFollowRoomLayout == null) {
        break missingId;
      }

      id = R.id.ll_my_room;
      RelativeLayout myRoomLayout = rootView.findViewById(id);
      if (myRoomLayout == null) {
        break missingId;
      }

      id = R.id.ll_my_wallet;
      LinearLayout myWalletLayout = rootView.findViewById(id);
      if (myWalletLayout == null) {
        break missingId;
      }

      id = R.id.ll_new_user;
      LinearLayout newUserLayout = rootView.findViewById(id);
      if (newUserLayout == null) {
        break missingId;
      }

      id = R.id.ll_noble_power;
      LinearLayout noblePowerLayout = rootView.findViewById(id);
      if (noblePowerLayout == null) {
        break missingId;
      }

      id = R.id.ll_partner;
      LinearLayout partnerLayout = rootView.findViewById(id);
      if (partnerLayout == null) {
        break missingId;
      }

      id = R.id.ll_recently_view;
      LinearLayout recentlyViewLayout = rootView.findViewById(id);
      if (recentlyViewLayout == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout settingLayout = rootView.findViewById(id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.ll_shop;
      LinearLayout shopLayout = rootView.findViewById(id);
      if (shopLayout == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout userInfoLayout = rootView.findViewById(id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // homeMeRoot is the root itself rather than a child. A root that is not a LinearLayout
      // throws ClassCastException here, before tv_desc and the later ids are searched.
      LinearLayout rootHomeMe = (LinearLayout) rootView;

      id = R.id.tv_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView idText = rootView.findViewById(id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.tv_my_follow_room_num;
      TextView myFollowRoomNumText = rootView.findViewById(id);
      if (myFollowRoomNumText == null) {
        break missingId;
      }

      id = R.id.tv_my_room_name;
      TextView myRoomNameText = rootView.findViewById(id);
      if (myRoomNameText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      UserNameView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tv_recently_view_num;
      TextView recentlyViewNumText = rootView.findViewById(id);
      if (recentlyViewNumText == null) {
        break missingId;
      }

      id = R.id.tv_red_point_global_notify;
      TextView globalNotifyRedPoint = rootView.findViewById(id);
      if (globalNotifyRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_red_point_my_follow;
      TextView myFollowRedPoint = rootView.findViewById(id);
      if (myFollowRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_red_point_setting;
      TextView settingRedPoint = rootView.findViewById(id);
      if (settingRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_red_point_shop;
      TextView shopRedPoint = rootView.findViewById(id);
      if (shopRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_shop_tip;
      TextView shopTipText = rootView.findViewById(id);
      if (shopTipText == null) {
        break missingId;
      }

      // The root is cast again for the first argument and rootHomeMe is the same object, so
      // rootView and homeMeRoot end up referring to one view.
      return new MeFragmentBinding((LinearLayout) rootView, globalNotifyIcon, meFollowIcon,
          meSettingIcon, meWalletIcon, noblePowerIcon, partnerNewGiftIcon, picView, shopIcon,
          globalNotifyLayout, ideaBackLayout, myFollowRoomLayout, myRoomLayout, myWalletLayout,
          newUserLayout, noblePowerLayout, partnerLayout, recentlyViewLayout, settingLayout,
          shopLayout, userInfoLayout, rootHomeMe, descText, idText, myFollowRoomNumText,
          myRoomNameText, nameView, recentlyViewNumText, globalNotifyRedPoint, myFollowRedPoint,
          settingRedPoint, shopRedPoint, shopTipText);
    }
    // Reached only through break, with id left at the lookup that failed. For example, if both
    // tv_id and tv_shop_tip are absent, only tv_id is reported because the search stops at the
    // first gap. getResourceName supplies the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with any required
    // view absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
