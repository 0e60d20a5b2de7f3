/*
 * Binds the eight child views of the item_gift_biography layout to typed final fields, using the
 * same inflate-then-bind flow as the other bindings. inflate builds the tree and optionally adds
 * it to a parent. bind then looks up each child in a fixed order and either returns a populated
 * instance or throws with the name of the first missing id.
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

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.font.FontTextView;
import com.lorvovex.voicefun.userCenter.view.font.fade.FadeTextView;
import com.lorvovex.voicefun.userCenter.view.giftDetail.GradientGrayTextView;
import com.lorvovex.voicefun.userCenter.view.giftDetail.GradientGreenTextView;

public final class GiftBiographyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FadeTextView animBiographyView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final RelativeLayout rlState;

  @NonNull
  public final FontTextView tvBiographyText;

  @NonNull
  public final TextView tvNumDesc;

  @NonNull
  public final GradientGrayTextView tvStateGray;

  @NonNull
  public final GradientGreenTextView tvStateGreen;

  @NonNull
  public final FontTextView tvTitleLock;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private GiftBiographyBinding(@NonNull RelativeLayout rootView,
      @NonNull FadeTextView animBiographyView, @NonNull ImageView ivState,
      @NonNull RelativeLayout rlState, @NonNull FontTextView tvBiographyText,
      @NonNull TextView tvNumDesc, @NonNull GradientGrayTextView tvStateGray,
      @NonNull GradientGreenTextView tvStateGreen, @NonNull FontTextView tvTitleLock) {
    this.rootView = rootView;
    this.animBiographyView = animBiographyView;
    this.ivState = ivState;
    this.rlState = rlState;
    this.tvBiographyText = tvBiographyText;
    this.tvNumDesc = tvNumDesc;
    this.tvStateGray = tvStateGray;
    this.tvStateGreen = tvStateGreen;
    this.tvTitleLock = tvTitleLock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftBiographyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftBiographyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item's own root. When attachToParent is
    // true, it is added manually, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_gift_biography, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftBiographyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Four of these lookups cast to custom text view classes. A layout that declares a different
      // class under one of these ids fails with ClassCastException rather than the missing-id
      // message.
      id = R.id.anim_biography_view;
      FadeTextView animBiographyView = (FadeTextView) rootView.findViewById(id);
      if (animBiographyView == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = (ImageView) rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.rl_state;
      RelativeLayout rlState = (RelativeLayout) rootView.findViewById(id);
      if (rlState == null) {
        break missingId;
      }

      id = R.id.tv_biography_text;
      FontTextView tvBiographyText = (FontTextView) rootView.findViewById(id);
      if (tvBiographyText == null) {
        break missingId;
      }

      id = R.id.tv_num_desc;
      TextView tvNumDesc = (TextView) rootView.findViewById(id);
      if (tvNumDesc == null) {
        break missingId;
      }

      id = R.id.tv_state_gray;
      GradientGrayTextView tvStateGray = (GradientGrayTextView) rootView.findViewById(id);
      if (tvStateGray == null) {
        break missingId;
      }

      id = R.id.tv_state_green;
      GradientGreenTextView tvStateGreen = (GradientGreenTextView) rootView.findViewById(id);
      if (tvStateGreen == null) {
        break missingId;
      }

      id = R.id.tv_title_lock;
      FontTextView tvTitleLock = (FontTextView) rootView.findViewById(id);
      if (tvTitleLock == null) {
        break missingId;
      }

      // The root cast comes after all eight lookups succeed, so a non-RelativeLayout root surfaces
      // as ClassCastException only once every child is present.
      return new GiftBiographyBinding((RelativeLayout) rootView, animBiographyView, ivState,
          rlState, tvBiographyText, tvNumDesc, tvStateGray, tvStateGreen, tvTitleLock);
    }
    // id still holds the value set by the lookup that broke out, so the message names that first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
