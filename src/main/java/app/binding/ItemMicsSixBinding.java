/*
 * Wraps the item_mics_six layout so callers reach its views through typed final fields instead of
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * resolves sixteen child ids in a fixed order, then either builds the instance or throws naming
 * the first absent id. The root LinearLayout is held twice: once as the private rootView returned
 * by getRoot, and once as the public llSliceItemMics. Every field is assigned once in the private
 * constructor, so a binding stays tied to the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.OvalImageView;
import com.lorvovex.voicefun.userCenter.view.UserPicView;
import com.lorvovex.voicefun.lantaren.view.MicAnimPlayView;
import com.lorvovex.voicefun.lantaren.view.MicNameView;
import com.lorvovex.voicefun.lantaren.view.WaveView;

public final class ItemMicsSixBinding implements ViewBinding {
  /**
   * Same object as llSliceItemMics; it is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MicAnimPlayView animView;

  @NonNull
  public final ImageView animViewGif;

  @NonNull
  public final SVGAImageView ivContract;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final OvalImageView ivMicDefaultPic;

  /**
   * Typed as a plain View because bind looks it up without a cast, so any view class with this id
   * satisfies it.
   */
  @NonNull
  public final View ivMicDefaultPicMongolia;

  @NonNull
  public final ImageView ivMicPosition;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final RelativeLayout rlMicLock;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final WaveView waveView;

  @NonNull
  public final UserPicView ivPic;

  /**
   * Not found by id: bind assigns the root view itself here, so this is identical to what getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llSliceItemMics;

  @NonNull
  public final RelativeLayout rlMicInfo;

  @NonNull
  public final SVGAImageView svgaInteractiveGift;

  @NonNull
  public final MicNameView viewMicName;

  /**
   * Private so that instances only come from bind, which has already null-checked every argument.
   * The parameter order must match the call at the end of bind.
   */
  private ItemMicsSixBinding(@NonNull LinearLayout rootView, @NonNull MicAnimPlayView idAnimView,
      @NonNull ImageView idAnimViewGif, @NonNull SVGAImageView idIvContract, @NonNull ImageView idIvGift,
      @NonNull OvalImageView idIvMicDefaultPic, @NonNull View idIvMicDefaultPicMongolia,
      @NonNull ImageView idIvMicPosition, @NonNull ImageView idIvMute, @NonNull ImageView idIvResult,
      @NonNull RelativeLayout idRlMicLock, @NonNull TextView idTvCountDown,
      @NonNull WaveView idWaveView, @NonNull UserPicView ivPic,
      @NonNull LinearLayout llSliceItemMics, @NonNull RelativeLayout rlMicInfo,
      @NonNull SVGAImageView svgaInteractiveGift, @NonNull MicNameView viewMicName) {
    this.rootView = rootView;
    this.animView = idAnimView;
    this.animViewGif = idAnimViewGif;
    this.ivContract = idIvContract;
    this.ivGift = idIvGift;
    this.ivMicDefaultPic = idIvMicDefaultPic;
    this.ivMicDefaultPicMongolia = idIvMicDefaultPicMongolia;
    this.ivMicPosition = idIvMicPosition;
    this.ivMute = idIvMute;
    this.ivResult = idIvResult;
    this.rlMicLock = idRlMicLock;
    this.tvCountDown = idTvCountDown;
    this.waveView = idWaveView;
    this.ivPic = ivPic;
    this.llSliceItemMics = llSliceItemMics;
    this.rlMicInfo = rlMicInfo;
    this.svgaInteractiveGift = svgaInteractiveGift;
    this.viewMicName = viewMicName;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers get the root's real class
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no parent-built LayoutParams
   * until a caller attaches it.
   */
  @NonNull
  public static ItemMicsSixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicsSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached but still passes parent, so the root receives LayoutParams
    // generated by that parent. Attaching is then done by hand, and parent must be non-null when
    // attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.item_mics_six, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups in bind search from the root downward, so whether the root was attached does not
    // change the result.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout containing each required id. A tree from
   * another layout fails with either the missing-id error or a ClassCastException.
   */
  @NonNull
  public static ItemMicsSixBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // Each null check breaks out of this labeled block, skipping the return and falling through to
    // the error with id still holding the failed lookup. For example, if id_iv_mute is absent, the
    // message names id_iv_mute and the later ids are never searched.
    missingId: {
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

      id = R.id.iv_pic;
      UserPicView ivPic = (UserPicView) rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      // The root itself is reused here rather than found by id, so no null check is needed and id
      // is left at iv_pic. This cast throws ClassCastException before rlMicInfo is looked up if
      // the root is not a LinearLayout.
      LinearLayout llSliceItemMics = (LinearLayout) rootView;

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

      id = R.id.view_mic_name;
      MicNameView viewMicName = (MicNameView) rootView.findViewById(id);
      if (viewMicName == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view, so every @NonNull field is filled.
      return new ItemMicsSixBinding((LinearLayout) rootView, animView, animViewGif, ivContract,
          ivGift, ivMicDefaultPic, ivMicDefaultPicMongolia, ivMicPosition, ivMute, ivResult,
          rlMicLock, tvCountDown, waveView, ivPic, llSliceItemMics, rlMicInfo, svgaInteractiveGift,
          viewMicName);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
