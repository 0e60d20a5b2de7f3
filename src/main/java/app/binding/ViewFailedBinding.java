/*
 * Wraps a failure-state layout holding two groups of views, an empty group and a no-network group.
 * Each group is a RelativeLayout with an icon ImageView and a description TextView. inflate builds
 * R.layout.view_failed and bind finds the six children by id under a FrameLayout root, which is
 * also exposed as failedView. Every group view is required, so a binding always holds both groups
 * at once.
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

import com.lorvovex.voicefun.R;

import androidx.viewbinding.ViewBinding;

public final class ViewFailedBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final FrameLayout failedView;

  @NonNull public final ImageView ivEmptyIcon;

  @NonNull public final ImageView ivNoNetIcon;

  @NonNull public final RelativeLayout rlEmpty;

  @NonNull public final RelativeLayout rlNoNet;

  @NonNull public final TextView tvEmptyDesc;

  @NonNull public final TextView tvNoNetDesc;

  private ViewFailedBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout failedView,
      @NonNull ImageView ivEmptyIcon, @NonNull ImageView ivNoNetIcon,
      @NonNull RelativeLayout rlEmpty, @NonNull RelativeLayout rlNoNet,
      @NonNull TextView tvEmptyDesc, @NonNull TextView tvNoNetDesc) {
    this.rootView = rootView;
    this.failedView = failedView;
    this.ivEmptyIcon = ivEmptyIcon;
    this.ivNoNetIcon = ivNoNetIcon;
    this.rlEmpty = rlEmpty;
    this.rlNoNet = rlNoNet;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvNoNetDesc = tvNoNetDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false applies the parent's layout params to the
    // root. Attaching happens only through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFailedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // Cast before any id is assigned, so a root that is not a FrameLayout throws
      // ClassCastException instead of reaching the missing-id handler.
      FrameLayout failedView = (FrameLayout) rootView;

      // The empty icon is checked before the no-network icon, then the two RelativeLayouts, then
      // the two labels. The first absent id in that order is the one reported.
      id = R.id.iv_empty_icon;
      ImageView ivEmptyIcon = rootView.findViewById(id);
      if (ivEmptyIcon == null) {
        break missingId;
      }

      id = R.id.iv_no_net_icon;
      ImageView ivNoNetIcon = rootView.findViewById(id);
      if (ivNoNetIcon == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = rootView.findViewById(id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rl_no_net;
      RelativeLayout rlNoNet = rootView.findViewById(id);
      if (rlNoNet == null) {
        break missingId;
      }

      id = R.id.tv_empty_desc;
      TextView tvEmptyDesc = rootView.findViewById(id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      id = R.id.tv_no_net_desc;
      TextView tvNoNetDesc = rootView.findViewById(id);
      if (tvNoNetDesc == null) {
        break missingId;
      }

      // The root and failedView are the same object, so getRoot() and failedView always refer to
      // one view.
      return new ViewFailedBinding((FrameLayout) rootView, failedView, ivEmptyIcon, ivNoNetIcon,
          rlEmpty, rlNoNet, tvEmptyDesc, tvNoNetDesc);
    }
    // The message carries the full package:type/entry resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
