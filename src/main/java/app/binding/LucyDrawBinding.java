/*
 * Binds the dialog_lucydraw layout, whose RelativeLayout root holds a LottieAnimationView, an
 * EasyRecyclerAndHolderView and two text views. The inflate overloads create the view tree and
 * hand it to bind. bind resolves the four children in declaration order, then casts the root and
 * builds the immutable binding. Code that shows the dialog reads the public final fields directly.
 * Because the children are checked before the root is cast, a missing child is reported as a named
 * NullPointerException before any ClassCastException from a wrong root type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;
import com.lorvovex.voicefun.common.views.font.FontTextView;

public final class LucyDrawBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LottieAnimationView biographyUpgradeAnim;

  @NonNull
  public final EasyRecyclerAndHolderView recyclerView;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final FontTextView titleText;

  private LucyDrawBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animBiographyUpgrade,
      @NonNull EasyRecyclerAndHolderView recyclerView, @NonNull TextView tvConfirm,
      @NonNull FontTextView tvTitle) {
    this.root = rootView;
    this.biographyUpgradeAnim = animBiographyUpgrade;
    this.recyclerView = recyclerView;
    this.confirmText = tvConfirm;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LucyDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LucyDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument is fixed at false whatever the caller asks for, so the inflater never
    // attaches. That keeps the returned root equal to the inflated layout root instead of the
    // parent.
    View root = inflater.inflate(R.layout.dialog_lucydraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LucyDrawBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order decides which id is reported. If both tv_confirm and tv_title are missing, the
    // block breaks at tv_confirm, and only that name appears in the exception.
    missingId: {
      id = R.id.anim_biography_upgrade;
      LottieAnimationView animBiographyUpgrade = rootView.findViewById(id);
      if (animBiographyUpgrade == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      EasyRecyclerAndHolderView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout, matching the type getRoot
      // declares.
      return new LucyDrawBinding((RelativeLayout) rootView, animBiographyUpgrade, recyclerView,
          tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
