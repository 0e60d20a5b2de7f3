/*
 * Binds the gift-entry layout on the user detail screen to typed references. It covers a Lottie
 * animation, an SVGA player, an image container, four images, a sender picture and name and count
 * texts. inflate builds the tree from item_user_detail_gift and sends the root to bind. bind
 * checks each of the nine children by ID in a fixed order, casts it to its declared widget class,
 * and throws at the first ID that is absent. On success it passes the views positionally to the
 * private constructor, so a returned binding carries only non-null fields.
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

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.OvalImageView;
import androidx.viewbinding.ViewBinding;

public final class UserDetailGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LottieAnimationView biographyUpgradeAnim;

  @NonNull
  public final FrameLayout imgContainer;

  @NonNull
  public final ImageView biographyLevelImage;

  @NonNull
  public final ImageView giftPicImage;

  @NonNull
  public final OvalImageView sendGiftUserPic;

  @NonNull
  public final ImageView strokeImage;

  @NonNull
  public final SVGAImageView biographyUpgradeSvga;

  @NonNull
  public final TextView giftNameText;

  @NonNull
  public final TextView giftNumText;

  /**
   * Parameter order mirrors bind's lookup order. Four ImageView-typed slots and two TextView-typed
   * slots sit side by side, so a swapped argument compiles but misroutes views; change this list
   * only together with the call in bind.
   */
  private UserDetailGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animBiographyUpgrade, @NonNull FrameLayout flImgContainer,
      @NonNull ImageView ivBiographyLevel, @NonNull ImageView ivGiftPic,
      @NonNull OvalImageView ivSendGiftUserPic, @NonNull ImageView ivStroke,
      @NonNull SVGAImageView svgaBiographyUpgrade, @NonNull TextView tvGiftName,
      @NonNull TextView tvGiftNum) {
    this.root = rootView;
    this.biographyUpgradeAnim = animBiographyUpgrade;
    this.imgContainer = flImgContainer;
    this.biographyLevelImage = ivBiographyLevel;
    this.giftPicImage = ivGiftPic;
    this.sendGiftUserPic = ivSendGiftUserPic;
    this.strokeImage = ivStroke;
    this.biographyUpgradeSvga = svgaBiographyUpgrade;
    this.giftNameText = tvGiftName;
    this.giftNumText = tvGiftNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserDetailGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a supplied parent just generates layout params, and a true
    // attachToParent relies on that parent being non-null for the addView call.
    View root = inflater.inflate(R.layout.item_user_detail_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDetailGiftBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.anim_biography_upgrade;
      // First check in the chain: if this ID is absent, nothing else is looked up and the
      // exception names anim_biography_upgrade.
      LottieAnimationView animBiographyUpgrade = (LottieAnimationView) rootView.findViewById(id);
      if (animBiographyUpgrade == null) {
        break missingId;
      }

      id = R.id.fl_img_container;
      FrameLayout flImgContainer = (FrameLayout) rootView.findViewById(id);
      if (flImgContainer == null) {
        break missingId;
      }

      id = R.id.iv_biography_level;
      // ImageView casts accept any subclass of ImageView; only a view outside that hierarchy under
      // this ID throws ClassCastException.
      ImageView ivBiographyLevel = (ImageView) rootView.findViewById(id);
      if (ivBiographyLevel == null) {
        break missingId;
      }

      id = R.id.iv_gift_pic;
      ImageView ivGiftPic = (ImageView) rootView.findViewById(id);
      if (ivGiftPic == null) {
        break missingId;
      }

      id = R.id.iv_send_gift_user_pic;
      OvalImageView ivSendGiftUserPic = (OvalImageView) rootView.findViewById(id);
      if (ivSendGiftUserPic == null) {
        break missingId;
      }

      id = R.id.iv_stroke;
      ImageView ivStroke = (ImageView) rootView.findViewById(id);
      if (ivStroke == null) {
        break missingId;
      }

      id = R.id.svga_biography_upgrade;
      // Resolved after the text-free views and before the two texts, so if it is missing,
      // tv_gift_name and tv_gift_num are never looked up.
      SVGAImageView svgaBiographyUpgrade = (SVGAImageView) rootView.findViewById(id);
      if (svgaBiographyUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = (TextView) rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = (TextView) rootView.findViewById(id);
      if (tvGiftNum == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout to match getRoot(). The remaining arguments follow the
      // constructor's parameter order exactly.
      return new UserDetailGiftBinding((RelativeLayout) rootView, animBiographyUpgrade,
          flImgContainer, ivBiographyLevel, ivGiftPic, ivSendGiftUserPic, ivStroke,
          svgaBiographyUpgrade, tvGiftName, tvGiftNum);
    }
    // id holds the first ID whose lookup returned null. For example, if iv_stroke and tv_gift_num
    // are both absent, the chain stops at iv_stroke and only its full resource name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
