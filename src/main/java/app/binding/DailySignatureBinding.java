/*
 * Gives typed access to ten views inside the item_daily_signature layout, whose root is a
 * RelativeLayout. inflate builds the tree and hands it to bind. bind searches the root for the ten
 * IDs one after another, and the private constructor runs only after every lookup has returned a
 * view. After construction the object does no lookups of its own; each field points into the view
 * tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.font.FontTextView;

public final class DailySignatureBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, typed as RelativeLayout so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView ivGoodsName;

  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final ImageView ivLightEfficiency;

  @NonNull
  public final ImageView ivNoDay;

  @NonNull
  public final RelativeLayout rlIconMask;

  @NonNull
  public final ImageView signatureBgDay7;

  @NonNull
  public final SVGAImageView sivAnimation;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsPrescription;

  @NonNull
  public final FontTextView tvSignMending;

  private DailySignatureBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView ivGoodsName, @NonNull ImageView ivGoodsPic,
      @NonNull ImageView ivLightEfficiency, @NonNull ImageView ivNoDay,
      @NonNull RelativeLayout rlIconMask, @NonNull ImageView signatureBgDay7,
      @NonNull SVGAImageView sivAnimation, @NonNull TextView tvGoodsCount,
      @NonNull TextView tvGoodsPrescription, @NonNull FontTextView tvSignMending) {
    this.rootView = rootView;
    this.ivGoodsName = ivGoodsName;
    this.ivGoodsPic = ivGoodsPic;
    this.ivLightEfficiency = ivLightEfficiency;
    this.ivNoDay = ivNoDay;
    this.rlIconMask = rlIconMask;
    this.signatureBgDay7 = signatureBgDay7;
    this.sivAnimation = sivAnimation;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsPrescription = tvGoodsPrescription;
    this.tvSignMending = tvSignMending;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so no parent supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate with attach false, then add by hand: bind gets the inflated root whatever the flag,
    // and a null parent with the flag set throws at addView.
    View root = inflater.inflate(R.layout.item_daily_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailySignatureBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_goods_name;
      // findViewById is generic, so the declared type decides the cast. A view of another class
      // under this ID raises ClassCastException here rather than returning null.
      FontTextView ivGoodsName = rootView.findViewById(id);
      if (ivGoodsName == null) {
        break missingId;
      }

      id = R.id.iv_goods_pic;
      ImageView ivGoodsPic = rootView.findViewById(id);
      if (ivGoodsPic == null) {
        break missingId;
      }

      id = R.id.iv_light_efficiency;
      ImageView ivLightEfficiency = rootView.findViewById(id);
      if (ivLightEfficiency == null) {
        break missingId;
      }

      id = R.id.iv_no_day;
      ImageView ivNoDay = rootView.findViewById(id);
      if (ivNoDay == null) {
        break missingId;
      }

      id = R.id.rl_icon_mask;
      RelativeLayout rlIconMask = rootView.findViewById(id);
      if (rlIconMask == null) {
        break missingId;
      }

      id = R.id.signature_bg_day7;
      ImageView signatureBgDay7 = rootView.findViewById(id);
      if (signatureBgDay7 == null) {
        break missingId;
      }

      id = R.id.siv_animation;
      SVGAImageView sivAnimation = rootView.findViewById(id);
      if (sivAnimation == null) {
        break missingId;
      }

      id = R.id.tv_goods_count;
      TextView tvGoodsCount = rootView.findViewById(id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_prescription;
      TextView tvGoodsPrescription = rootView.findViewById(id);
      if (tvGoodsPrescription == null) {
        break missingId;
      }

      id = R.id.tv_sign_mending;
      FontTextView tvSignMending = rootView.findViewById(id);
      if (tvSignMending == null) {
        break missingId;
      }

      // Reached only when all ten lookups have succeeded. The root is cast to RelativeLayout, so a
      // layout with another root class fails here with ClassCastException.
      return new DailySignatureBinding((RelativeLayout) rootView, ivGoodsName, ivGoodsPic,
          ivLightEfficiency, ivNoDay, rlIconMask, signatureBgDay7, sivAnimation, tvGoodsCount,
          tvGoodsPrescription, tvSignMending);
    }
    // id holds the last ID tried. Example: if every view up to rl_icon_mask is found and
    // signature_bg_day7 is absent, id is R.id.signature_bg_day7, the remaining three IDs are never
    // searched, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
