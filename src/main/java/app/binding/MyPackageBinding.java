/*
 * Gives typed access to the views of the activity_my_package layout, so callers can use them
 * without looking them up. Either inflate method builds the view tree and passes its root to bind.
 * bind then finds each of the 43 child views by id, in a fixed order, and builds the object only
 * when every one is present. Once built, the fields never change. The fields fall into four
 * matching groups named bubble, door, head and nike, plus the user, tab, pager and toolbar views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.common.views.AppAnimView;
import com.lorvovex.voicefun.common.views.StarsLevelView;
import com.lorvovex.voicefun.common.views.tabLayout.CustomTabLayout;
import com.lorvovex.voicefun.userCenter.view.UserPicView;

public final class MyPackageBinding implements ViewBinding {
  /**
   * The layout's root view, which getRoot returns. bind casts the view it is given to FrameLayout,
   * so the layout's outermost element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * There are three action labels (decompose, dressup, uninstall) for each of the four groups, so
   * twelve TextViews in all. Their names differ only in the group prefix and the action suffix.
   */
  @NonNull
  public final TextView bubbleTvDecompose;

  @NonNull
  public final TextView bubbleTvDressup;

  @NonNull
  public final TextView bubbleTvUninstall;

  @NonNull
  public final TextView doorTvDecompose;

  @NonNull
  public final TextView doorTvDressup;

  @NonNull
  public final TextView doorTvUninstall;

  @NonNull
  public final TextView headTvDecompose;

  @NonNull
  public final TextView headTvDressup;

  @NonNull
  public final TextView headTvUninstall;

  @NonNull
  public final TextView nikeTvDecompose;

  @NonNull
  public final TextView nikeTvDressup;

  @NonNull
  public final TextView nikeTvUninstall;

  /**
   * Each group has an icon ImageView and a name TextView. Here these are bubbleIcon and
   * bubbleIconName, and door, head and nike follow the same pattern.
   */
  @NonNull
  public final ImageView bubbleIcon;

  @NonNull
  public final TextView bubbleIconName;

  @NonNull
  public final ImageView doorIcon;

  @NonNull
  public final TextView doorIconName;

  @NonNull
  public final ImageView headIcon;

  @NonNull
  public final TextView headIconName;

  /**
   * This is the only AppAnimView in the binding. It is not part of any of the four groups.
   */
  @NonNull
  public final AppAnimView nameGarnish;

  @NonNull
  public final ImageView nikeIcon;

  @NonNull
  public final TextView nikeIconName;

  @NonNull
  public final UserPicView userPic;

  /**
   * One RelativeLayout container per group. Each one's lookup id follows the rl_<group>_info
   * pattern.
   */
  @NonNull
  public final RelativeLayout bubbleInfo;

  @NonNull
  public final RelativeLayout doorInfo;

  @NonNull
  public final RelativeLayout headInfo;

  @NonNull
  public final RelativeLayout nikeInfo;

  /**
   * One StarsLevelView per group, looked up under the slv_ ids.
   */
  @NonNull
  public final StarsLevelView bubbleStars;

  @NonNull
  public final StarsLevelView doorStars;

  @NonNull
  public final StarsLevelView headStars;

  @NonNull
  public final StarsLevelView nikeStars;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final BaseToolBar toolbar;

  /**
   * Each group has a describe and a number TextView, giving eight views from the tv_ ids.
   */
  @NonNull
  public final TextView bubbleIconDescribe;

  @NonNull
  public final TextView bubbleIconNumber;

  @NonNull
  public final TextView doorIconDescribe;

  @NonNull
  public final TextView doorIconNumber;

  @NonNull
  public final TextView headIconDescribe;

  @NonNull
  public final TextView headIconNumber;

  @NonNull
  public final TextView nikeIconDescribe;

  @NonNull
  public final TextView nikeIconNumber;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ViewPager viewPager;

  private MyPackageBinding(@NonNull FrameLayout rootView, @NonNull TextView idBubbleTvDecompose,
      @NonNull TextView idBubbleTvDressup, @NonNull TextView idBubbleTvUninstall,
      @NonNull TextView idDoorTvDecompose, @NonNull TextView idDoorTvDressup,
      @NonNull TextView idDoorTvUninstall, @NonNull TextView idHeadTvDecompose,
      @NonNull TextView idHeadTvDressup, @NonNull TextView idHeadTvUninstall,
      @NonNull TextView idNikeTvDecompose, @NonNull TextView idNikeTvDressup,
      @NonNull TextView idNikeTvUninstall, @NonNull ImageView ivBubbleIcon,
      @NonNull TextView ivBubbleIconName, @NonNull ImageView ivDoorIcon, @NonNull TextView ivDoorIconName,
      @NonNull ImageView ivHeadIcon, @NonNull TextView ivHeadIconName, @NonNull AppAnimView ivNameGarnish,
      @NonNull ImageView ivNikeIcon, @NonNull TextView ivNikeIconName, @NonNull UserPicView ivUserPic,
      @NonNull RelativeLayout rlBubbleInfo, @NonNull RelativeLayout rlDoorInfo,
      @NonNull RelativeLayout rlHeadInfo, @NonNull RelativeLayout rlNikeInfo,
      @NonNull StarsLevelView slvBubbleStars, @NonNull StarsLevelView slvDoorStars,
      @NonNull StarsLevelView slvHeadStars, @NonNull StarsLevelView slvNikeStars,
      @NonNull CustomTabLayout tabLayout, @NonNull BaseToolBar toolbar,
      @NonNull TextView tvBubbleIconDescribe, @NonNull TextView tvBubbleIconNumber,
      @NonNull TextView tvDoorIconDescribe, @NonNull TextView tvDoorIconNumber,
      @NonNull TextView tvHeadIconDescribe, @NonNull TextView tvHeadIconNumber,
      @NonNull TextView tvNikeIconDescribe, @NonNull TextView tvNikeIconNumber, @NonNull TextView tvTime,
      @NonNull TextView tvUserName, @NonNull ViewPager viewPager) {
    // Each parameter is stored unchanged. No view is copied, and nothing is checked here, because
    // bind has already rejected any null.
    this.rootView = rootView;
    this.bubbleTvDecompose = idBubbleTvDecompose;
    this.bubbleTvDressup = idBubbleTvDressup;
    this.bubbleTvUninstall = idBubbleTvUninstall;
    this.doorTvDecompose = idDoorTvDecompose;
    this.doorTvDressup = idDoorTvDressup;
    this.doorTvUninstall = idDoorTvUninstall;
    this.headTvDecompose = idHeadTvDecompose;
    this.headTvDressup = idHeadTvDressup;
    this.headTvUninstall = idHeadTvUninstall;
    this.nikeTvDecompose = idNikeTvDecompose;
    this.nikeTvDressup = idNikeTvDressup;
    this.nikeTvUninstall = idNikeTvUninstall;
    this.bubbleIcon = ivBubbleIcon;
    this.bubbleIconName = ivBubbleIconName;
    this.doorIcon = ivDoorIcon;
    this.doorIconName = ivDoorIconName;
    this.headIcon = ivHeadIcon;
    this.headIconName = ivHeadIconName;
    this.nameGarnish = ivNameGarnish;
    this.nikeIcon = ivNikeIcon;
    this.nikeIconName = ivNikeIconName;
    this.userPic = ivUserPic;
    this.bubbleInfo = rlBubbleInfo;
    this.doorInfo = rlDoorInfo;
    this.headInfo = rlHeadInfo;
    this.nikeInfo = rlNikeInfo;
    this.bubbleStars = slvBubbleStars;
    this.doorStars = slvDoorStars;
    this.headStars = slvHeadStars;
    this.nikeStars = slvNikeStars;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.bubbleIconDescribe = tvBubbleIconDescribe;
    this.bubbleIconNumber = tvBubbleIconNumber;
    this.doorIconDescribe = tvDoorIconDescribe;
    this.doorIconNumber = tvDoorIconNumber;
    this.headIconDescribe = tvHeadIconDescribe;
    this.headIconNumber = tvHeadIconNumber;
    this.nikeIconDescribe = tvNikeIconDescribe;
    this.nikeIconNumber = tvNikeIconNumber;
    this.time = tvTime;
    this.userName = tvUserName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This is the same FrameLayout that was passed to bind. It is the view to hand to
    // setContentView or to add to a parent.
    return rootView;
  }

  @NonNull
  public static MyPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes have no parent to build LayoutParams
    // from. The caller has to attach the root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given, so the root gets LayoutParams matching that parent, but false stops the
    // inflater from attaching it. Attaching inside inflate would make the call return the parent,
    // not the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_my_package, parent, false);
    // Attachment happens only after the full tree exists. A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout, or a FrameLayout whose subtree contains all 43 ids. The
   * lookups search the whole subtree. Any other root type would fail at the cast before the
   * constructor call.
   */
  @NonNull
  public static MyPackageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block has exactly one normal exit, the return at its end. Any missing view
    // breaks out of the block straight to the throw. Lookups stop at the first gap, so when
    // several views are absent, only the first in this order is reported.
    missingId: {
      id = R.id.id_bubble_tv_decompose;
      TextView bubbleTvDecompose = rootView.findViewById(R.id.id_bubble_tv_decompose);
      if (bubbleTvDecompose == null) {
        break missingId;
      }

      id = R.id.id_bubble_tv_dressup;
      TextView bubbleTvDressup = rootView.findViewById(R.id.id_bubble_tv_dressup);
      if (bubbleTvDressup == null) {
        break missingId;
      }

      id = R.id.id_bubble_tv_uninstall;
      TextView bubbleTvUninstall = rootView.findViewById(R.id.id_bubble_tv_uninstall);
      if (bubbleTvUninstall == null) {
        break missingId;
      }

      id = R.id.id_door_tv_decompose;
      TextView doorTvDecompose = rootView.findViewById(R.id.id_door_tv_decompose);
      if (doorTvDecompose == null) {
        break missingId;
      }

      id = R.id.id_door_tv_dressup;
      TextView doorTvDressup = rootView.findViewById(R.id.id_door_tv_dressup);
      if (doorTvDressup == null) {
        break missingId;
      }

      id = R.id.id_door_tv_uninstall;
      TextView doorTvUninstall = rootView.findViewById(R.id.id_door_tv_uninstall);
      if (doorTvUninstall == null) {
        break missingId;
      }

      id = R.id.id_head_tv_decompose;
      TextView headTvDecompose = rootView.findViewById(R.id.id_head_tv_decompose);
      if (headTvDecompose == null) {
        break missingId;
      }

      id = R.id.id_head_tv_dressup;
      TextView headTvDressup = rootView.findViewById(R.id.id_head_tv_dressup);
      if (headTvDressup == null) {
        break missingId;
      }

      id = R.id.id_head_tv_uninstall;
      TextView headTvUninstall = rootView.findViewById(R.id.id_head_tv_uninstall);
      if (headTvUninstall == null) {
        break missingId;
      }

      id = R.id.id_nike_tv_decompose;
      TextView nikeTvDecompose = rootView.findViewById(R.id.id_nike_tv_decompose);
      if (nikeTvDecompose == null) {
        break missingId;
      }

      id = R.id.id_nike_tv_dressup;
      TextView nikeTvDressup = rootView.findViewById(R.id.id_nike_tv_dressup);
      if (nikeTvDressup == null) {
        break missingId;
      }

      id = R.id.id_nike_tv_uninstall;
      TextView nikeTvUninstall = rootView.findViewById(R.id.id_nike_tv_uninstall);
      if (nikeTvUninstall == null) {
        break missingId;
      }

      id = R.id.iv_bubble_icon;
      ImageView bubbleIcon = rootView.findViewById(R.id.iv_bubble_icon);
      if (bubbleIcon == null) {
        break missingId;
      }

      id = R.id.iv_bubble_icon_name;
      TextView bubbleIconName = rootView.findViewById(R.id.iv_bubble_icon_name);
      if (bubbleIconName == null) {
        break missingId;
      }

      id = R.id.iv_door_icon;
      ImageView doorIcon = rootView.findViewById(R.id.iv_door_icon);
      if (doorIcon == null) {
        break missingId;
      }

      id = R.id.iv_door_icon_name;
      TextView doorIconName = rootView.findViewById(R.id.iv_door_icon_name);
      if (doorIconName == null) {
        break missingId;
      }

      id = R.id.iv_head_icon;
      ImageView headIcon = rootView.findViewById(R.id.iv_head_icon);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.iv_head_icon_name;
      TextView headIconName = rootView.findViewById(R.id.iv_head_icon_name);
      if (headIconName == null) {
        break missingId;
      }

      id = R.id.iv_name_garnish;
      AppAnimView nameGarnish = rootView.findViewById(R.id.iv_name_garnish);
      if (nameGarnish == null) {
        break missingId;
      }

      id = R.id.iv_nike_icon;
      ImageView nikeIcon = rootView.findViewById(R.id.iv_nike_icon);
      if (nikeIcon == null) {
        break missingId;
      }

      id = R.id.iv_nike_icon_name;
      TextView nikeIconName = rootView.findViewById(R.id.iv_nike_icon_name);
      if (nikeIconName == null) {
        break missingId;
      }

      id = R.id.iv_user_pic;
      UserPicView userPic = rootView.findViewById(R.id.iv_user_pic);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.rl_bubble_info;
      RelativeLayout bubbleInfo = rootView.findViewById(R.id.rl_bubble_info);
      if (bubbleInfo == null) {
        break missingId;
      }

      id = R.id.rl_door_info;
      RelativeLayout doorInfo = rootView.findViewById(R.id.rl_door_info);
      if (doorInfo == null) {
        break missingId;
      }

      // This id is spelled with a capital H, unlike the other rl_ ids. The layout must declare
      // exactly rl_Head_info for this lookup to succeed.
      id = R.id.rl_Head_info;
      RelativeLayout headInfo = rootView.findViewById(R.id.rl_Head_info);
      if (headInfo == null) {
        break missingId;
      }

      id = R.id.rl_nike_info;
      RelativeLayout nikeInfo = rootView.findViewById(R.id.rl_nike_info);
      if (nikeInfo == null) {
        break missingId;
      }

      id = R.id.slv_bubble_stars;
      StarsLevelView bubbleStars = rootView.findViewById(R.id.slv_bubble_stars);
      if (bubbleStars == null) {
        break missingId;
      }

      id = R.id.slv_door_stars;
      StarsLevelView doorStars = rootView.findViewById(R.id.slv_door_stars);
      if (doorStars == null) {
        break missingId;
      }

      id = R.id.slv_head_stars;
      StarsLevelView headStars = rootView.findViewById(R.id.slv_head_stars);
      if (headStars == null) {
        break missingId;
      }

      id = R.id.slv_nike_stars;
      StarsLevelView nikeStars = rootView.findViewById(R.id.slv_nike_stars);
      if (nikeStars == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The describe and number lookups alternate per group: bubble, door, head, then nike. If a
      // group is missing both of its views, only its describe id is reported.
      id = R.id.tv_bubble_icon_describe;
      TextView bubbleIconDescribe = rootView.findViewById(R.id.tv_bubble_icon_describe);
      if (bubbleIconDescribe == null) {
        break missingId;
      }

      id = R.id.tv_bubble_icon_number;
      TextView bubbleIconNumber = rootView.findViewById(R.id.tv_bubble_icon_number);
      if (bubbleIconNumber == null) {
        break missingId;
      }

      id = R.id.tv_door_icon_describe;
      TextView doorIconDescribe = rootView.findViewById(R.id.tv_door_icon_describe);
      if (doorIconDescribe == null) {
        break missingId;
      }

      id = R.id.tv_door_icon_number;
      TextView doorIconNumber = rootView.findViewById(R.id.tv_door_icon_number);
      if (doorIconNumber == null) {
        break missingId;
      }

      id = R.id.tv_head_icon_describe;
      TextView headIconDescribe = rootView.findViewById(R.id.tv_head_icon_describe);
      if (headIconDescribe == null) {
        break missingId;
      }

      id = R.id.tv_head_icon_number;
      TextView headIconNumber = rootView.findViewById(R.id.tv_head_icon_number);
      if (headIconNumber == null) {
        break missingId;
      }

      id = R.id.tv_nike_icon_describe;
      TextView nikeIconDescribe = rootView.findViewById(R.id.tv_nike_icon_describe);
      if (nikeIconDescribe == null) {
        break missingId;
      }

      id = R.id.tv_nike_icon_number;
      TextView nikeIconNumber = rootView.findViewById(R.id.tv_nike_icon_number);
      if (nikeIconNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = rootView.findViewById(R.id.tv_time);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userName = rootView.findViewById(R.id.tv_user_name);
      if (userName == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the line after it means all 43 views were found, so id
      // is no longer needed.
      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The arguments are positional, and most of them are TextView. Swapping two of them would
      // still compile, but would wire the fields to the wrong views, so the order must follow the
      // constructor's parameter list exactly. The cast assumes the root is a FrameLayout.
      return new MyPackageBinding((FrameLayout) rootView, bubbleTvDecompose, bubbleTvDressup,
          bubbleTvUninstall, doorTvDecompose, doorTvDressup, doorTvUninstall, headTvDecompose,
          headTvDressup, headTvUninstall, nikeTvDecompose, nikeTvDressup, nikeTvUninstall,
          bubbleIcon, bubbleIconName, doorIcon, doorIconName, headIcon, headIconName, nameGarnish,
          nikeIcon, nikeIconName, userPic, bubbleInfo, doorInfo, headInfo, nikeInfo, bubbleStars,
          doorStars, headStars, nikeStars, tabLayout, toolbar, bubbleIconDescribe, bubbleIconNumber,
          doorIconDescribe, doorIconNumber, headIconDescribe, headIconNumber, nikeIconDescribe,
          nikeIconNumber, time, userName, viewPager);
    }
    // Reached only through a break. id still holds the value set just before the failed lookup.
    // getResourceName turns it into a full package:type/entry name. For example, a missing tv_time
    // gives a message ending in id/tv_time.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
