/*
 * Wraps the view tree of the mic name layout in five typed child references plus its LinearLayout
 * root. Either inflate creates the tree and passes it to bind, or bind receives an existing tree
 * directly. bind resolves the five ids in order and throws on the first that is absent, so a
 * constructed instance never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.font.FontTextView;

import org.libpag.PAGView;

public final class MicNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flNameplate;

  @NonNull
  public final ImageView ivNobleNameplate;

  @NonNull
  public final PAGView pagViewMic;

  @NonNull
  public final TextView tvMicName;

  @NonNull
  public final FontTextView tvMicPosition;

  /**
   * Private so the only path to an instance is bind, after every view has been found.
   */
  private MicNameBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flNameplate,
      @NonNull ImageView ivNobleNameplate, @NonNull PAGView pagViewMic,
      @NonNull TextView tvMicName, @NonNull FontTextView tvMicPosition) {
    this.rootView = rootView;
    this.flNameplate = flNameplate;
    this.ivNobleNameplate = ivNobleNameplate;
    this.pagViewMic = pagViewMic;
    this.tvMicName = tvMicName;
    this.tvMicPosition = tvMicPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through the explicit addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_mic_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicNameBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that a break leaves the id of the missing view for the
    // message after this block.
    missingId: {
      id = R.id.fl_nameplate;
      FrameLayout flNameplate = (FrameLayout) rootView.findViewById(id);
      if (flNameplate == null) {
        break missingId;
      }

      id = R.id.iv_noble_nameplate;
      ImageView ivNobleNameplate = (ImageView) rootView.findViewById(id);
      if (ivNobleNameplate == null) {
        break missingId;
      }

      id = R.id.pag_view_mic;
      PAGView pagViewMic = (PAGView) rootView.findViewById(id);
      if (pagViewMic == null) {
        break missingId;
      }

      id = R.id.tv_mic_name;
      TextView tvMicName = (TextView) rootView.findViewById(id);
      if (tvMicName == null) {
        break missingId;
      }

      id = R.id.tv_mic_position;
      FontTextView tvMicPosition = (FontTextView) rootView.findViewById(id);
      if (tvMicPosition == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new MicNameBinding((LinearLayout) rootView, flNameplate, ivNobleNameplate, pagViewMic,
          tvMicName, tvMicPosition);
    }
    // Resolves the missing id to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
