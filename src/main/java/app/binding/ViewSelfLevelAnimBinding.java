/*
 * Binds the view_self_level_anim layout, exposing a FrameLayout root and nine child views. These
 * include containers, an image, a PAGView animation view and several text views, two of them
 * FontTextView. inflate produces the root and passes it to bind, which looks up each child in a
 * fixed order. It stops at the first null and throws a NullPointerException with that ID's
 * resource name, so a returned instance holds only non-null views, each set once in the private
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.font.FontTextView;

import org.libpag.PAGView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Holds references to the views in view_self_level_anim.xml, looked up by their ID.
 */
public final class ViewSelfLevelAnimBinding implements ViewBinding {
  /**
   * Typed as FrameLayout; bind casts the supplied root to it as its final step.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout nobleContainer;

  @NonNull
  public final ImageView wealthCharmIcon;

  @NonNull
  public final LinearLayout nobleContent;

  @NonNull
  public final LinearLayout wealthCharmUpgrade;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final FontTextView desc;

  @NonNull
  public final TextView see;

  @NonNull
  public final FontTextView wealthCharmDesc;

  /**
   * Parameter names keep the layout ID prefixes (fl, iv, ll, tv) while the public fields drop
   * them, e.g. tvConfirm becomes confirm.
   */
  private ViewSelfLevelAnimBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flNobleContainer, @NonNull ImageView ivWealthCharmIcon,
      @NonNull LinearLayout llNobleContent, @NonNull LinearLayout llWealthCharmUpgrade,
      @NonNull PAGView pagView, @NonNull TextView tvConfirm, @NonNull FontTextView tvDesc,
      @NonNull TextView tvSee, @NonNull FontTextView tvWealthCharmDesc) {
    this.rootView = rootView;
    this.nobleContainer = flNobleContainer;
    this.wealthCharmIcon = ivWealthCharmIcon;
    this.nobleContent = llNobleContent;
    this.wealthCharmUpgrade = llWealthCharmUpgrade;
    this.pagView = pagView;
    this.confirm = tvConfirm;
    this.desc = tvDesc;
    this.see = tvSee;
    this.wealthCharmDesc = tvWealthCharmDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelfLevelAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelfLevelAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root. When attachToParent is true the root is
    // added to parent afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.view_self_level_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelfLevelAnimBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The nine lookups run in field order, and when several IDs are missing only the earliest is
    // reported. For example, if both pag_view and tv_see are absent, id is R.id.pag_view at the
    // break and the message names pag_view.
    missingId: {
      id = R.id.fl_noble_container;
      FrameLayout nobleContainer = rootView.findViewById(id);
      if (nobleContainer == null) {
        break missingId;
      }

      id = R.id.iv_wealth_charm_icon;
      ImageView wealthCharmIcon = rootView.findViewById(id);
      if (wealthCharmIcon == null) {
        break missingId;
      }

      id = R.id.ll_noble_content;
      LinearLayout nobleContent = rootView.findViewById(id);
      if (nobleContent == null) {
        break missingId;
      }

      id = R.id.ll_wealth_charm_upgrade;
      LinearLayout wealthCharmUpgrade = rootView.findViewById(id);
      if (wealthCharmUpgrade == null) {
        break missingId;
      }

      id = R.id.pag_view;
      PAGView pagView = rootView.findViewById(id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      // The result of findViewById is cast to the declared type at assignment. A view with this ID
      // that is not a FontTextView therefore fails with a ClassCastException instead of the
      // missing-view message.
      FontTextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView see = rootView.findViewById(id);
      if (see == null) {
        break missingId;
      }

      id = R.id.tv_wealth_charm_desc;
      FontTextView wealthCharmDesc = rootView.findViewById(id);
      if (wealthCharmDesc == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the FrameLayout cast of the root is the
      // last step that can fail.
      return new ViewSelfLevelAnimBinding((FrameLayout) rootView, nobleContainer, wealthCharmIcon,
          nobleContent, wealthCharmUpgrade, pagView, confirm, desc, see, wealthCharmDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
