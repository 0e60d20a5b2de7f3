/*
 * Wraps the item_mics_1v1 layout: a RelativeLayout root with nine child views, including custom
 * views such as WaveView, UserPicView, MicNameView and an SVGAImageView. Both inflate overloads
 * build the view tree and delegate to bind. bind looks up the nine views in a fixed order and
 * throws on the first one missing. All references are final and are set once, so a caller can keep
 * the object and update the views through its fields for as long as the tree is in use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.opensource.svgaplayer.SVGAImageView;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.OvalImageView;
import com.lorvovex.voicefun.userCenter.view.UserPicView;
import com.lorvovex.voicefun.lantaren.view.MicNameView;
import com.lorvovex.voicefun.lantaren.view.WaveView;
import androidx.viewbinding.ViewBinding;

public final class ItemMics1v1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idIvGift;

  @NonNull
  public final OvalImageView idIvMicDefaultPic;

  /**
   * Typed as plain View, so the layout may use any view class for this ID without changing the
   * binding.
   */
  @NonNull
  public final View idIvMicDefaultPicMongolia;

  @NonNull
  public final ImageView idIvMicPosition;

  @NonNull
  public final ImageView idIvMute;

  @NonNull
  public final WaveView idWaveView;

  @NonNull
  public final UserPicView ivPic;

  @NonNull
  public final SVGAImageView svgaInteractiveGift;

  @NonNull
  public final MicNameView viewMicName;

  /**
   * Private; bind is the only caller and passes arguments in field order, all non-null.
   */
  private ItemMics1v1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView idIvGift,
      @NonNull OvalImageView idIvMicDefaultPic, @NonNull View idIvMicDefaultPicMongolia,
      @NonNull ImageView idIvMicPosition, @NonNull ImageView idIvMute,
      @NonNull WaveView idWaveView, @NonNull UserPicView ivPic,
      @NonNull SVGAImageView svgaInteractiveGift, @NonNull MicNameView viewMicName) {
    this.rootView = rootView;
    this.idIvGift = idIvGift;
    this.idIvMicDefaultPic = idIvMicDefaultPic;
    this.idIvMicDefaultPicMongolia = idIvMicDefaultPicMongolia;
    this.idIvMicPosition = idIvMicPosition;
    this.idIvMute = idIvMute;
    this.idWaveView = idWaveView;
    this.ivPic = ivPic;
    this.svgaInteractiveGift = svgaInteractiveGift;
    this.viewMicName = viewMicName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMics1v1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMics1v1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the item root as the return value; adding
    // to parent is left to the flag below.
    View root = inflater.inflate(R.layout.item_mics_1v1, parent, false);
    // A true flag with a null parent cannot work, because addView is then called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMics1v1Binding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the exception.
    int id;
    // Nine lookups in sequence; the first null breaks out with id set to that view's ID. For
    // example, if both iv_pic and view_mic_name are missing, only iv_pic is reported.
    missingId: {
      id = R.id.id_iv_gift;
      ImageView idIvGift = rootView.findViewById(id);
      if (idIvGift == null) {
        break missingId;
      }

      id = R.id.id_iv_mic_defaultPic;
      OvalImageView idIvMicDefaultPic = rootView.findViewById(id);
      if (idIvMicDefaultPic == null) {
        break missingId;
      }

      id = R.id.id_iv_mic_defaultPic_mongolia;
      // findViewById is generic, so assigning to View accepts whatever class the layout declares
      // for this ID.
      View idIvMicDefaultPicMongolia = rootView.findViewById(id);
      if (idIvMicDefaultPicMongolia == null) {
        break missingId;
      }

      id = R.id.id_iv_mic_position;
      ImageView idIvMicPosition = rootView.findViewById(id);
      if (idIvMicPosition == null) {
        break missingId;
      }

      id = R.id.id_iv_mute;
      ImageView idIvMute = rootView.findViewById(id);
      if (idIvMute == null) {
        break missingId;
      }

      id = R.id.id_wave_view;
      WaveView idWaveView = rootView.findViewById(id);
      if (idWaveView == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      UserPicView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.svga_interactive_gift;
      SVGAImageView svgaInteractiveGift = rootView.findViewById(id);
      if (svgaInteractiveGift == null) {
        break missingId;
      }

      id = R.id.view_mic_name;
      MicNameView viewMicName = rootView.findViewById(id);
      if (viewMicName == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; otherwise ClassCastException is thrown instead of
      // the missing-view message.
      return new ItemMics1v1Binding((RelativeLayout) rootView, idIvGift, idIvMicDefaultPic,
          idIvMicDefaultPicMongolia, idIvMicPosition, idIvMute, idWaveView, ivPic,
          svgaInteractiveGift, viewMicName);
    }
    // Reached only after a break, so id names the first view in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
