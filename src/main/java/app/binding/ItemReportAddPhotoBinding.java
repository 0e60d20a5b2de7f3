/*
 * Wraps the add-photo item layout, whose only bound view is its own FrameLayout root: inflate
 * builds R.layout.item_report_add_photo and bind wraps the root it returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;

import androidx.viewbinding.ViewBinding;

public final class ItemReportAddPhotoBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final FrameLayout flAddPhoto;

  private ItemReportAddPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAddPhoto) {
    this.rootView = rootView;
    this.flAddPhoto = flAddPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportAddPhotoBinding bind(@NonNull View rootView) {
    // There is no child lookup here, so this null check and the FrameLayout cast are the only ways
    // bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flAddPhoto and the root are the same object, so getRoot() and flAddPhoto always refer to one
    // view.
    FrameLayout flAddPhoto = (FrameLayout) rootView;

    return new ItemReportAddPhotoBinding((FrameLayout) rootView, flAddPhoto);
  }
}
