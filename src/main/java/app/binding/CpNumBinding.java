/*
 * Holds typed references to a FrameLayout root and the image, animation and text views inside it,
 * so callers avoid repeated lookups. Either inflate overload builds the layout and hands it to
 * bind, which fetches each child by id and throws if any is absent. bind can also be used on its
 * own with a view that already exists. flContainer and the root are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.lorvovex.voicefun.R;

/**
 * A view binding for the layout view_cp_num.xml.
 */
public final class CpNumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivCpNum;

  @NonNull
  public final SVGAImageView svgaCpNum;

  @NonNull
  public final TextView tvCpNum;

  private CpNumBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivCpNum, @NonNull SVGAImageView svgaCpNum, @NonNull TextView tvCpNum) {
    this.root = rootView;
    this.flContainer = flContainer;
    this.ivCpNum = ivCpNum;
    this.svgaCpNum = svgaCpNum;
    this.tvCpNum = tvCpNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CpNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout params that match it. Passing
    // false keeps the inflater from adding the root, and the explicit addView below does that
    // instead. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_cp_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpNumBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException rather than with the missing-view error.
    FrameLayout flContainer = (FrameLayout) rootView;

    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.iv_cp_num;
      ImageView ivCpNum = rootView.findViewById(R.id.iv_cp_num);
      if (ivCpNum == null) {
        break missingId;
      }

      id = R.id.svga_cp_num;
      SVGAImageView svgaCpNum = rootView.findViewById(R.id.svga_cp_num);
      if (svgaCpNum == null) {
        break missingId;
      }

      id = R.id.tv_cp_num;
      TextView tvCpNum = rootView.findViewById(R.id.tv_cp_num);
      if (tvCpNum == null) {
        break missingId;
      }

      return new CpNumBinding((FrameLayout) rootView, flContainer, ivCpNum, svgaCpNum, tvCpNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
