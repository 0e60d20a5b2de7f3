/*
 * Binds the views of the activity_shop_home layout, whose root must be a FrameLayout, to typed
 * final fields. inflate creates the layout and passes its root to bind. bind finds seven required
 * ids in a fixed order and throws with the resource name of the first missing one; otherwise it
 * passes the views to the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.AppAnimView;
import com.lorvovex.voicefun.common.views.tabLayout.CustomTabLayout;
import com.lorvovex.voicefun.shop.view.ShopToolBar;
import com.lorvovex.voicefun.userCenter.view.UserPicView;

public final class ActivityShopHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flEggMachine;

  /**
   * The field name differs from the id: the view found under iv_name_garnish is stored here as
   * nameGarnish, via the constructor's ivNameGarnish parameter.
   */
  @NonNull
  public final AppAnimView nameGarnish;

  @NonNull
  public final UserPicView ivUserPic;

  @NonNull
  public final ShopToolBar shopToolbar;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so only bind creates instances, after every argument has passed its null check.
   */
  private ActivityShopHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flEggMachine, @NonNull AppAnimView ivNameGarnish,
      @NonNull UserPicView ivUserPic, @NonNull ShopToolBar shopToolbar,
      @NonNull CustomTabLayout tabLayout, @NonNull TextView tvUserName,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.flEggMachine = flEggMachine;
    this.nameGarnish = ivNameGarnish;
    this.ivUserPic = ivUserPic;
    this.shopToolbar = shopToolbar;
    this.tabLayout = tabLayout;
    this.tvUserName = tvUserName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root, and parent, when non-null, only
    // supplies LayoutParams. The explicit addView then attaches the root when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_shop_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopHomeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out of this block to the throw below; only a full set of views
    // reaches the return inside it.
    missingId: {
      id = R.id.fl_egg_machine;
      FrameLayout flEggMachine = rootView.findViewById(R.id.fl_egg_machine);
      if (flEggMachine == null) {
        break missingId;
      }

      id = R.id.iv_name_garnish;
      AppAnimView ivNameGarnish = rootView.findViewById(R.id.iv_name_garnish);
      if (ivNameGarnish == null) {
        break missingId;
      }

      id = R.id.iv_user_pic;
      UserPicView ivUserPic = rootView.findViewById(R.id.iv_user_pic);
      if (ivUserPic == null) {
        break missingId;
      }

      id = R.id.shop_toolbar;
      ShopToolBar shopToolbar = rootView.findViewById(R.id.shop_toolbar);
      if (shopToolbar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a FrameLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityShopHomeBinding((FrameLayout) rootView, flEggMachine, ivNameGarnish,
          ivUserPic, shopToolbar, tabLayout, tvUserName, viewPager);
    }
    // id still holds the failing lookup. For example, it is R.id.tabLayout when fl_egg_machine
    // through shop_toolbar were found but tabLayout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
