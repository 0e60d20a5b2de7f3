/*
 * Gives typed access to the roll-machine activity layout, including its toolbar, scrolling
 * marquee, three SVGA image views and paired one and ten controls. inflate creates the tree from
 * the layout resource, and bind looks up fifteen required children in a fixed order, stopping at
 * the first absent one with a NullPointerException that names its ID. All references are final and
 * set once in the private constructor, so a binding always reflects the single tree it was built
 * from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.opensource.svgaplayer.SVGAImageView;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.font.FontTextView;
import com.lorvovex.voicefun.shop.view.ShopToolBar;
import com.sunfusheng.marqueeview.MarqueeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class RollMachineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Bound from fl_roll_container, a different view from rollLayout, which comes from
   * ll_roll_container.
   */
  @NonNull
  public final FrameLayout rollContainer;

  @NonNull
  public final ImageView rollOneIcon;

  @NonNull
  public final ImageView rollOneResourceIcon;

  @NonNull
  public final ImageView rollTenIcon;

  @NonNull
  public final ImageView rollTenResourceIcon;

  @NonNull
  public final LinearLayout prizePreviewLayout;

  @NonNull
  public final LinearLayout rollLayout;

  @NonNull
  public final LinearLayout rollHelpLayout;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final ShopToolBar shopToolbar;

  @NonNull
  public final SVGAImageView rollOnePlayAnimation;

  @NonNull
  public final SVGAImageView rollTenPlayAnimation;

  @NonNull
  public final SVGAImageView rollReadyAnimation;

  @NonNull
  public final FontTextView rollOneNumText;

  @NonNull
  public final FontTextView rollTenNumText;

  private RollMachineBinding(@NonNull FrameLayout root, @NonNull FrameLayout rollContainer,
      @NonNull ImageView rollOneIcon, @NonNull ImageView rollOneResourceIcon,
      @NonNull ImageView rollTenIcon, @NonNull ImageView rollTenResourceIcon,
      @NonNull LinearLayout prizePreviewLayout, @NonNull LinearLayout rollLayout,
      @NonNull LinearLayout rollHelpLayout, @NonNull MarqueeView marqueeView,
      @NonNull ShopToolBar shopToolbar, @NonNull SVGAImageView rollOnePlayAnimation,
      @NonNull SVGAImageView rollTenPlayAnimation, @NonNull SVGAImageView rollReadyAnimation,
      @NonNull FontTextView rollOneNumText, @NonNull FontTextView rollTenNumText) {
    this.root = root;
    this.rollContainer = rollContainer;
    this.rollOneIcon = rollOneIcon;
    this.rollOneResourceIcon = rollOneResourceIcon;
    this.rollTenIcon = rollTenIcon;
    this.rollTenResourceIcon = rollTenResourceIcon;
    this.prizePreviewLayout = prizePreviewLayout;
    this.rollLayout = rollLayout;
    this.rollHelpLayout = rollHelpLayout;
    this.marqueeView = marqueeView;
    this.shopToolbar = shopToolbar;
    this.rollOnePlayAnimation = rollOnePlayAnimation;
    this.rollTenPlayAnimation = rollTenPlayAnimation;
    this.rollReadyAnimation = rollReadyAnimation;
    this.rollOneNumText = rollOneNumText;
    this.rollTenNumText = rollTenNumText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RollMachineBinding bind(@NonNull View rootView) {
    // Tracks the ID most recently looked up; after an early break it is the one that failed, and
    // it is read only on that path.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several views are missing:
      // only the first missing one in this sequence appears in the message.
      id = R.id.fl_roll_container;
      FrameLayout rollContainer = rootView.findViewById(id);
      if (rollContainer == null) {
        break missingId;
      }

      id = R.id.iv_roll_one;
      ImageView rollOneIcon = rootView.findViewById(id);
      if (rollOneIcon == null) {
        break missingId;
      }

      id = R.id.iv_roll_one_resource;
      ImageView rollOneResourceIcon = rootView.findViewById(id);
      if (rollOneResourceIcon == null) {
        break missingId;
      }

      id = R.id.iv_roll_ten;
      ImageView rollTenIcon = rootView.findViewById(id);
      if (rollTenIcon == null) {
        break missingId;
      }

      id = R.id.iv_roll_ten_resource;
      ImageView rollTenResourceIcon = rootView.findViewById(id);
      if (rollTenResourceIcon == null) {
        break missingId;
      }

      id = R.id.ll_prize_preview;
      LinearLayout prizePreviewLayout = rootView.findViewById(id);
      if (prizePreviewLayout == null) {
        break missingId;
      }

      id = R.id.ll_roll_container;
      LinearLayout rollLayout = rootView.findViewById(id);
      if (rollLayout == null) {
        break missingId;
      }

      id = R.id.ll_roll_help;
      LinearLayout rollHelpLayout = rootView.findViewById(id);
      if (rollHelpLayout == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = rootView.findViewById(id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.shop_toolbar;
      ShopToolBar shopToolbar = rootView.findViewById(id);
      if (shopToolbar == null) {
        break missingId;
      }

      // The three SVGA image views are as required as the plain views; a layout lacking any of
      // them cannot be bound.
      id = R.id.svga_roll_play_one;
      SVGAImageView rollOnePlayAnimation = rootView.findViewById(id);
      if (rollOnePlayAnimation == null) {
        break missingId;
      }

      id = R.id.svga_roll_play_ten;
      SVGAImageView rollTenPlayAnimation = rootView.findViewById(id);
      if (rollTenPlayAnimation == null) {
        break missingId;
      }

      id = R.id.svga_roll_ready;
      SVGAImageView rollReadyAnimation = rootView.findViewById(id);
      if (rollReadyAnimation == null) {
        break missingId;
      }

      id = R.id.tv_roll_one_num;
      FontTextView rollOneNumText = rootView.findViewById(id);
      if (rollOneNumText == null) {
        break missingId;
      }

      id = R.id.tv_roll_ten_num;
      FontTextView rollTenNumText = rootView.findViewById(id);
      if (rollTenNumText == null) {
        break missingId;
      }

      // Fifteen children plus the root go to the constructor in declaration order; the root is
      // cast to FrameLayout, so another root type fails with ClassCastException even when every
      // child exists.
      return new RollMachineBinding((FrameLayout) rootView, rollContainer, rollOneIcon,
          rollOneResourceIcon, rollTenIcon, rollTenResourceIcon, prizePreviewLayout, rollLayout,
          rollHelpLayout, marqueeView, shopToolbar, rollOnePlayAnimation, rollTenPlayAnimation,
          rollReadyAnimation, rollOneNumText, rollTenNumText);
    }
    // For example, if every view up to the marquee exists but shop_toolbar does not, id equals
    // R.id.shop_toolbar and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RollMachineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach, leaving the root unparented.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RollMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that inflate returns the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_roll_machine, parent, false);
    // When true, parent must be non-null; the same root is then both added to the parent and
    // bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
