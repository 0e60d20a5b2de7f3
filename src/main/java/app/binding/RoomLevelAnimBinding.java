/*
 * Binds the view_room_level_anim layout, a FrameLayout tree that groups a level-upgrade area, a
 * wealth/charm upgrade row and a noble-protected panel with two PAGViews. Construction runs
 * through bind, which both inflate overloads call after inflating: it first treats the root itself
 * as the level-change container, then looks up fourteen descendants in a fixed order. Only when
 * all fourteen are present does it call the private constructor, which fills the public final
 * fields once. The first absent descendant ends binding with a NullPointerException naming its
 * resource, so later lookups are not attempted.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.OvalImageView;
import com.lorvovex.voicefun.common.views.font.FontTextView;

import org.libpag.PAGView;

/**
 * Sixteen references in all, and two of them, root and levelChangeAnim, point to the same
 * FrameLayout object.
 */
public final class RoomLevelAnimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Not a separate child: bind assigns the root view here, so changes made through this field also
   * change getRoot().
   */
  @NonNull
  public final FrameLayout levelChangeAnim;

  @NonNull
  public final FrameLayout upgradeLayout;

  @NonNull
  public final ImageView protectedNameplate;

  @NonNull
  public final OvalImageView protectedPic;

  @NonNull
  public final ImageView wealthCharmIcon;

  @NonNull
  public final OvalImageView wealthCharmUpgradePic;

  @NonNull
  public final LinearLayout wealthCharmUpgradeLayout;

  /**
   * One of two PAGViews in the layout: this one comes from pag_protected_nameplate, and pagView
   * comes from pag_view. The two are found independently, and either one missing fails binding.
   */
  @NonNull
  public final PAGView protectedNameplateView;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final RelativeLayout nobleProtectedLayout;

  @NonNull
  public final FontTextView protectedDesc;

  @NonNull
  public final FontTextView protectedName;

  @NonNull
  public final FontTextView upgradeDesc;

  @NonNull
  public final FontTextView wealthCharmDesc;

  @NonNull
  public final FontTextView wealthCharmUpgradeName;

  /**
   * Parameter order must match the argument order in bind exactly. Many parameters share a type
   * (four FontTextViews in a row, two PAGViews), so swapping two of them would still compile but
   * would wire the wrong views.
   */
  private RoomLevelAnimBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoomLevelChangeAnim, @NonNull FrameLayout flUpgrade,
      @NonNull ImageView ivProtectedNameplate, @NonNull OvalImageView ivProtectedPic,
      @NonNull ImageView ivWealthCharmIcon, @NonNull OvalImageView ivWealthCharmUpgradePic,
      @NonNull LinearLayout llWealthCharmUpgrade, @NonNull PAGView pagProtectedNameplate,
      @NonNull PAGView pagView, @NonNull RelativeLayout rlNobleProtected,
      @NonNull FontTextView tvProtectedDesc, @NonNull FontTextView tvProtectedName,
      @NonNull FontTextView tvUpgradeDesc, @NonNull FontTextView tvWealthCharmDesc,
      @NonNull FontTextView tvWealthCharmUpgradeName) {
    this.root = rootView;
    this.levelChangeAnim = flRoomLevelChangeAnim;
    this.upgradeLayout = flUpgrade;
    this.protectedNameplate = ivProtectedNameplate;
    this.protectedPic = ivProtectedPic;
    this.wealthCharmIcon = ivWealthCharmIcon;
    this.wealthCharmUpgradePic = ivWealthCharmUpgradePic;
    this.wealthCharmUpgradeLayout = llWealthCharmUpgrade;
    this.protectedNameplateView = pagProtectedNameplate;
    this.pagView = pagView;
    this.nobleProtectedLayout = rlNobleProtected;
    this.protectedDesc = tvProtectedDesc;
    this.protectedName = tvProtectedName;
    this.upgradeDesc = tvUpgradeDesc;
    this.wealthCharmDesc = tvWealthCharmDesc;
    this.wealthCharmUpgradeName = tvWealthCharmUpgradeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomLevelAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLevelAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false here even when the caller asks to attach, so the returned root is
    // always the inflated FrameLayout. The manual addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_room_level_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLevelAnimBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root cast happens before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException here before any missing id can be reported. The root's own id is never
      // checked.
      FrameLayout flRoomLevelChangeAnim = (FrameLayout) rootView;

      // From here each lookup overwrites id before searching, so a break always reports the view
      // it was searching for. For example, if only iv_wealth_charm_icon is absent, the first three
      // lookups succeed, the fourth breaks, and the message names iv_wealth_charm_icon.
      id = R.id.fl_upgrade;
      FrameLayout flUpgrade = rootView.findViewById(id);
      if (flUpgrade == null) {
        break missingId;
      }

      id = R.id.iv_protected_nameplate;
      ImageView ivProtectedNameplate = rootView.findViewById(id);
      if (ivProtectedNameplate == null) {
        break missingId;
      }

      id = R.id.iv_protected_pic;
      OvalImageView ivProtectedPic = rootView.findViewById(id);
      if (ivProtectedPic == null) {
        break missingId;
      }

      id = R.id.iv_wealth_charm_icon;
      ImageView ivWealthCharmIcon = rootView.findViewById(id);
      if (ivWealthCharmIcon == null) {
        break missingId;
      }

      id = R.id.iv_wealth_charm_upgrade_pic;
      OvalImageView ivWealthCharmUpgradePic = rootView.findViewById(id);
      if (ivWealthCharmUpgradePic == null) {
        break missingId;
      }

      id = R.id.ll_wealth_charm_upgrade;
      LinearLayout llWealthCharmUpgrade = rootView.findViewById(id);
      if (llWealthCharmUpgrade == null) {
        break missingId;
      }

      // Both PAGViews are looked up by their own ids. Holding them in separate fields lets callers
      // drive the two animations independently.
      id = R.id.pag_protected_nameplate;
      PAGView pagProtectedNameplate = rootView.findViewById(id);
      if (pagProtectedNameplate == null) {
        break missingId;
      }

      id = R.id.pag_view;
      PAGView pagView = rootView.findViewById(id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.rl_noble_protected;
      RelativeLayout rlNobleProtected = rootView.findViewById(id);
      if (rlNobleProtected == null) {
        break missingId;
      }

      id = R.id.tv_protected_desc;
      FontTextView tvProtectedDesc = rootView.findViewById(id);
      if (tvProtectedDesc == null) {
        break missingId;
      }

      id = R.id.tv_protected_name;
      FontTextView tvProtectedName = rootView.findViewById(id);
      if (tvProtectedName == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_desc;
      FontTextView tvUpgradeDesc = rootView.findViewById(id);
      if (tvUpgradeDesc == null) {
        break missingId;
      }

      id = R.id.tv_wealth_charm_desc;
      FontTextView tvWealthCharmDesc = rootView.findViewById(id);
      if (tvWealthCharmDesc == null) {
        break missingId;
      }

      id = R.id.tv_wealth_charm_upgrade_name;
      FontTextView tvWealthCharmUpgradeName = rootView.findViewById(id);
      if (tvWealthCharmUpgradeName == null) {
        break missingId;
      }

      // The root is passed twice: once cast again as root, and once as the already-cast
      // flRoomLevelChangeAnim. Both constructor arguments therefore refer to the same object.
      return new RoomLevelAnimBinding((FrameLayout) rootView, flRoomLevelChangeAnim, flUpgrade,
          ivProtectedNameplate, ivProtectedPic, ivWealthCharmIcon, ivWealthCharmUpgradePic,
          llWealthCharmUpgrade, pagProtectedNameplate, pagView, rlNobleProtected, tvProtectedDesc,
          tvProtectedName, tvUpgradeDesc, tvWealthCharmDesc, tvWealthCharmUpgradeName);
    }
    // Reached only through a break, so id always holds a real lookup id that failed, never an
    // unset value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
