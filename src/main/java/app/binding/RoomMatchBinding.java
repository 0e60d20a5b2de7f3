/*
 * Binds the activity_room_match layout to a holder that exposes two SVGA animation views and three
 * text views under a FrameLayout root. inflate builds the tree and calls bind. bind finds each
 * child by id in turn and throws, naming the first one missing; otherwise it builds the holder
 * through the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;
import com.lorvovex.voicefun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class RoomMatchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * iv_pic is read here as an SVGAImageView, not a plain ImageView, so the view under that id in
   * this layout must be that class for the assignment in bind to succeed.
   */
  @NonNull
  public final SVGAImageView picView;

  @NonNull
  public final SVGAImageView svgaView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  private RoomMatchBinding(@NonNull FrameLayout rootView, @NonNull SVGAImageView ivPic,
      @NonNull SVGAImageView ivSvga, @NonNull TextView tvCancel, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.picView = ivPic;
    this.svgaView = ivSvga;
    this.cancelText = tvCancel;
    this.descText = tvDesc;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind is given the layout root. Attaching happens by hand
    // below and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_room_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_pic;
      SVGAImageView picView = rootView.findViewById(id);
      if (picView == null) {
        break missingId;
      }

      id = R.id.iv_svga;
      SVGAImageView svgaView = rootView.findViewById(id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of any other type throws ClassCastException even
      // though every child was found.
      return new RoomMatchBinding((FrameLayout) rootView, picView, svgaView, cancelText, descText,
          titleText);
    }
    // id still names the failed lookup. For example, a missing tv_desc is reported and tv_title is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
