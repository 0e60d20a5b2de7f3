/*
 * Binds the microphone-seat item layout to 27 typed child references plus its FrameLayout root.
 * inflate turns item_mics into a view tree and hands the root to bind. bind runs one ID lookup per
 * child in a fixed order and casts each result. It gives up at the first absent ID and reports it
 * by resource name. On success it passes everything positionally to the private constructor, so
 * every public field of a returned binding is non-null. Callers read the fields directly; the
 * binding holds no other state and does no work after creation.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.OvalImageView;
import com.lorvovex.voicefun.common.views.font.FontTextView;
import com.lorvovex.voicefun.userCenter.view.UserPicView;
import com.lorvovex.voicefun.lantaren.view.MicAnimPlayView;
import com.lorvovex.voicefun.lantaren.view.MicNameView;
import com.lorvovex.voicefun.lantaren.view.WaveView;
import androidx.viewbinding.ViewBinding;

public final class MicItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FontTextView giftNumText;

  @NonNull
  public final MicAnimPlayView animView;

  @NonNull
  public final ImageView animGifView;

  @NonNull
  public final SVGAImageView contractImage;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final OvalImageView micDefaultPic;

  /**
   * Declared as plain View, so bind applies no cast to this lookup and any view class under that
   * ID is accepted.
   */
  @NonNull
  public final View micDefaultPicMongolia;

  @NonNull
  public final ImageView micPositionImage;

  @NonNull
  public final ImageView muteImage;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final RelativeLayout micLockLayout;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final WaveView waveView;

  @NonNull
  public final ImageView micHideStateImage;

  @NonNull
  public final UserPicView picView;

  @NonNull
  public final LinearLayout defaultContainer;

  @NonNull
  public final LinearLayout fireContainer;

  @NonNull
  public final LinearLayout giftContainer;

  @NonNull
  public final LinearLayout micHideContainer;

  /**
   * Never looked up by ID: bind stores the root view itself here, so this field and getRoot()
   * refer to the same FrameLayout object.
   */
  @NonNull
  public final FrameLayout sliceItemMics;

  @NonNull
  public final RelativeLayout micBgLayout;

  @NonNull
  public final RelativeLayout micInfoLayout;

  @NonNull
  public final SVGAImageView interactiveGiftSvga;

  @NonNull
  public final FontTextView fireNumText;

  @NonNull
  public final TextView micHideNameText;

  @NonNull
  public final TextView micHidePositionText;

  @NonNull
  public final MicNameView micNameView;

  /**
   * Parameters arrive in exactly the order bind collects them. Many neighbours share a type
   * (several ImageView, TextView, LinearLayout and RelativeLayout slots), so a swapped argument
   * still compiles and silently wires the wrong view to a field; keep this list and the call in
   * bind aligned.
   */
  private MicItemBinding(@NonNull FrameLayout rootView, @NonNull FontTextView ftvGiftNum,
      @NonNull MicAnimPlayView idAnimView, @NonNull ImageView idAnimViewGif,
      @NonNull SVGAImageView idIvContract, @NonNull ImageView idIvGift,
      @NonNull OvalImageView idIvMicDefaultPic, @NonNull View idIvMicDefaultPicMongolia,
      @NonNull ImageView idIvMicPosition, @NonNull ImageView idIvMute,
      @NonNull ImageView idIvResult, @NonNull RelativeLayout idRlMicLock,
      @NonNull TextView idTvCountDown, @NonNull WaveView idWaveView,
      @NonNull ImageView ivMicHideState, @NonNull UserPicView ivPic,
      @NonNull LinearLayout llDefaultContainer, @NonNull LinearLayout llFireContainer,
      @NonNull LinearLayout llGiftContainer, @NonNull LinearLayout llMicHideContainer,
      @NonNull FrameLayout llSliceItemMics, @NonNull RelativeLayout rlMicBg,
      @NonNull RelativeLayout rlMicInfo, @NonNull SVGAImageView svgaInteractiveGift,
      @NonNull FontTextView tvFireNum, @NonNull TextView tvMicHideName,
      @NonNull TextView tvMicHidePosition, @NonNull MicNameView viewMicName) {
    this.root = rootView;
    this.giftNumText = ftvGiftNum;
    this.animView = idAnimView;
    this.animGifView = idAnimViewGif;
    this.contractImage = idIvContract;
    this.giftImage = idIvGift;
    this.micDefaultPic = idIvMicDefaultPic;
    this.micDefaultPicMongolia = idIvMicDefaultPicMongolia;
    this.micPositionImage = idIvMicPosition;
    this.muteImage = idIvMute;
    this.resultImage = idIvResult;
    this.micLockLayout = idRlMicLock;
    this.countDownText = idTvCountDown;
    this.waveView = idWaveView;
    this.micHideStateImage = ivMicHideState;
    this.picView = ivPic;
    this.defaultContainer = llDefaultContainer;
    this.fireContainer = llFireContainer;
    this.giftContainer = llGiftContainer;
    this.micHideContainer = llMicHideContainer;
    this.sliceItemMics = llSliceItemMics;
    this.micBgLayout = rlMicBg;
    this.micInfoLayout = rlMicInfo;
    this.interactiveGiftSvga = svgaInteractiveGift;
    this.fireNumText = tvFireNum;
    this.micHideNameText = tvMicHideName;
    this.micHidePositionText = tvMicHidePosition;
    this.micNameView = viewMicName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to generate layout params from, so the root's
    // layout_ attributes in the XML take no effect until the view is added to a container that
    // supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached so that bind runs on the item root itself; with a non-null
    // parent, the root still gets layout params generated by that parent's type.
    View root = inflater.inflate(R.layout.item_mics, parent, false);
    // addView is called on parent directly, so passing true with a null parent is not supported.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the ID just
    // tried; the code after the block reads it to name the culprit. The return at the end of the
    // block is the only successful exit.
    missingId: {
      id = R.id.ftv_gift_num;
      // Each cast like this throws ClassCastException if the view found under the ID is of a
      // different class, which is a different failure from the missing-view exception below.
      FontTextView giftNumText = (FontTextView) rootView.findViewById(id);
      if (giftNumText == null) {
        break missingId;
      }

      id = R.id.id_anim_view;
      MicAnimPlayView animView = (MicAnimPlayView) rootView.findViewById(id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.id_anim_view_gif;
      ImageView animViewGif = (ImageView) rootView.findViewById(id);
      if (animViewGif == null) {
        break missingId;
      }

      id = R.id.id_iv_contract;
      SVGAImageView ivContract = (SVGAImageView) rootView.findViewById(id);
      if (ivContract == null) {
        break missingId;
      }

      id = R.id.id_iv_gift;
      ImageView ivGift = (ImageView) rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.id_iv_mic_defaultPic;
      OvalImageView ivMicDefaultPic = (OvalImageView) rootView.findViewById(id);
      if (ivMicDefaultPic == null) {
        break missingId;
      }

      id = R.id.id_iv_mic_defaultPic_mongolia;
      View ivMicDefaultPicMongolia = rootView.findViewById(id);
      if (ivMicDefaultPicMongolia == null) {
        break missingId;
      }

      id = R.id.id_iv_mic_position;
      ImageView ivMicPosition = (ImageView) rootView.findViewById(id);
      if (ivMicPosition == null) {
        break missingId;
      }

      id = R.id.id_iv_mute;
      ImageView ivMute = (ImageView) rootView.findViewById(id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.id_iv_result;
      ImageView ivResult = (ImageView) rootView.findViewById(id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.id_rl_mic_lock;
      RelativeLayout rlMicLock = (RelativeLayout) rootView.findViewById(id);
      if (rlMicLock == null) {
        break missingId;
      }

      id = R.id.id_tv_count_down;
      TextView tvCountDown = (TextView) rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.id_wave_view;
      WaveView waveView = (WaveView) rootView.findViewById(id);
      if (waveView == null) {
        break missingId;
      }

      id = R.id.iv_mic_hide_state;
      ImageView ivMicHideState = (ImageView) rootView.findViewById(id);
      if (ivMicHideState == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      UserPicView ivPic = (UserPicView) rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_default_container;
      LinearLayout llDefaultContainer = (LinearLayout) rootView.findViewById(id);
      if (llDefaultContainer == null) {
        break missingId;
      }

      id = R.id.ll_fire_container;
      LinearLayout llFireContainer = (LinearLayout) rootView.findViewById(id);
      if (llFireContainer == null) {
        break missingId;
      }

      id = R.id.ll_gift_container;
      LinearLayout llGiftContainer = (LinearLayout) rootView.findViewById(id);
      if (llGiftContainer == null) {
        break missingId;
      }

      id = R.id.ll_mic_hide_container;
      LinearLayout llMicHideContainer = (LinearLayout) rootView.findViewById(id);
      if (llMicHideContainer == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is reused as this child, and the cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout llSliceItemMics = (FrameLayout) rootView;

      id = R.id.rl_mic_bg;
      RelativeLayout rlMicBg = (RelativeLayout) rootView.findViewById(id);
      if (rlMicBg == null) {
        break missingId;
      }

      id = R.id.rl_mic_info;
      RelativeLayout rlMicInfo = (RelativeLayout) rootView.findViewById(id);
      if (rlMicInfo == null) {
        break missingId;
      }

      id = R.id.svga_interactive_gift;
      SVGAImageView svgaInteractiveGift = (SVGAImageView) rootView.findViewById(id);
      if (svgaInteractiveGift == null) {
        break missingId;
      }

      id = R.id.tv_fire_num;
      FontTextView tvFireNum = (FontTextView) rootView.findViewById(id);
      if (tvFireNum == null) {
        break missingId;
      }

      id = R.id.tv_mic_hide_name;
      TextView tvMicHideName = (TextView) rootView.findViewById(id);
      if (tvMicHideName == null) {
        break missingId;
      }

      id = R.id.tv_mic_hide_position;
      TextView tvMicHidePosition = (TextView) rootView.findViewById(id);
      if (tvMicHidePosition == null) {
        break missingId;
      }

      id = R.id.view_mic_name;
      MicNameView viewMicName = (MicNameView) rootView.findViewById(id);
      if (viewMicName == null) {
        break missingId;
      }

      // The root cast matches getRoot()'s FrameLayout return type. Argument order must mirror the
      // constructor's parameter list one to one.
      return new MicItemBinding((FrameLayout) rootView, giftNumText, animView, animViewGif,
          ivContract, ivGift, ivMicDefaultPic, ivMicDefaultPicMongolia, ivMicPosition, ivMute,
          ivResult, rlMicLock, tvCountDown, waveView, ivMicHideState, ivPic, llDefaultContainer,
          llFireContainer, llGiftContainer, llMicHideContainer, llSliceItemMics, rlMicBg, rlMicInfo,
          svgaInteractiveGift, tvFireNum, tvMicHideName, tvMicHidePosition, viewMicName);
    }
    // Reached only after a break, with id set to the first absent ID in lookup order. For example,
    // if iv_pic is absent, the fourteen lookups before it succeed, id equals R.id.iv_pic, and the
    // message ends with that ID's full name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
