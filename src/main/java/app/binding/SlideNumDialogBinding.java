/*
 * Binds the dialog_first_silide_num layout: a RelativeLayout root with an
 * EasyRecyclerAndHolderView and two image views. inflate and bind form one path. bind finds the
 * three children in a fixed order and builds the binding only if all are present. A missing one
 * raises NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;

public final class SlideNumDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EasyRecyclerAndHolderView easyrecyclerandholderview;

  @NonNull
  public final ImageView ivButtom;

  @NonNull
  public final ImageView ivSlideTop;

  private SlideNumDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull EasyRecyclerAndHolderView easyrecyclerandholderview, @NonNull ImageView ivButtom,
      @NonNull ImageView ivSlideTop) {
    this.rootView = rootView;
    this.easyrecyclerandholderview = easyrecyclerandholderview;
    this.ivButtom = ivButtom;
    this.ivSlideTop = ivSlideTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideNumDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideNumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so the returned view is the dialog root. With
    // attachToParent true the root is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_first_silide_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideNumDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. For example, if only iv_slide_top is absent, the first two
    // checks pass, id ends as R.id.iv_slide_top and that name appears in the message.
    missingId: {
      id = R.id.easyrecyclerandholderview;
      EasyRecyclerAndHolderView easyrecyclerandholderview =
          (EasyRecyclerAndHolderView) rootView.findViewById(id);
      if (easyrecyclerandholderview == null) {
        break missingId;
      }

      id = R.id.iv_buttom;
      ImageView ivButtom = (ImageView) rootView.findViewById(id);
      if (ivButtom == null) {
        break missingId;
      }

      id = R.id.iv_slide_top;
      ImageView ivSlideTop = (ImageView) rootView.findViewById(id);
      if (ivSlideTop == null) {
        break missingId;
      }

      return new SlideNumDialogBinding((RelativeLayout) rootView, easyrecyclerandholderview,
          ivButtom, ivSlideTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
