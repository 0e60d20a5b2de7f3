/*
 * Binds the three child views of the dialog_custom_mic_bg_picture layout, one image and two text
 * views, to fields under a LinearLayout root. inflate creates the tree and passes it to bind,
 * which looks up each child and builds the binding only when all three exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class CustomMicBgPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAllmicSelect;

  @NonNull
  public final TextView tvResetPhoto;

  @NonNull
  public final TextView tvSelectPhoto;

  private CustomMicBgPictureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAllmicSelect, @NonNull TextView tvResetPhoto,
      @NonNull TextView tvSelectPhoto) {
    this.rootView = rootView;
    this.ivAllmicSelect = ivAllmicSelect;
    this.tvResetPhoto = tvResetPhoto;
    this.tvSelectPhoto = tvSelectPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMicBgPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMicBgPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params, while attaching stays
    // under the caller's flag. With attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_custom_mic_bg_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMicBgPictureBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_allmic_select;
      ImageView ivAllmicSelect = rootView.findViewById(id);
      if (ivAllmicSelect == null) {
        break missingId;
      }

      id = R.id.tv_reset_photo;
      TextView tvResetPhoto = rootView.findViewById(id);
      if (tvResetPhoto == null) {
        break missingId;
      }

      id = R.id.tv_select_photo;
      TextView tvSelectPhoto = rootView.findViewById(id);
      if (tvSelectPhoto == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type throws
      // ClassCastException only after all three children have been found.
      return new CustomMicBgPictureBinding((LinearLayout) rootView, ivAllmicSelect, tvResetPhoto,
          tvSelectPhoto);
    }
    // Worked case: if tv_reset_photo is missing, id stops at R.id.tv_reset_photo, tv_select_photo
    // is never searched, and that resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
