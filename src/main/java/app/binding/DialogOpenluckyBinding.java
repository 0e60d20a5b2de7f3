/*
 * Binds the dialog_openlucky layout, a RelativeLayout root with three ImageViews and two
 * TextViews, to typed final fields. Callers inflate a fresh tree or hand an existing one to bind;
 * either way bind resolves the five ids in a fixed order and constructs the binding only when
 * every one is present. A single missing view ends the lookups and raises a NullPointerException
 * naming that view's resource id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;

public final class DialogOpenluckyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * weal1Image and weal2Image come from iv_img_weal1 and iv_img_weal2; the numbering in the field
   * names follows the ids.
   */
  @NonNull
  public final ImageView weal1Image;

  @NonNull
  public final ImageView weal2Image;

  /**
   * Resolved from R.id.iv_lucky_commit.
   */
  @NonNull
  public final ImageView luckyCommitIcon;

  /**
   * weal1TitleText and weal2TitleText come from tv_weal_title1 and tv_weal_title2, whose digit
   * sits at the end rather than in the middle.
   */
  @NonNull
  public final TextView weal1TitleText;

  @NonNull
  public final TextView weal2TitleText;

  /**
   * Parameters arrive in the same order bind looks them up, so the argument list in bind and this
   * signature must be edited together.
   */
  private DialogOpenluckyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImgWeal1,
      @NonNull ImageView ivImgWeal2, @NonNull ImageView ivLuckyCommit,
      @NonNull TextView tvWealTitle1, @NonNull TextView tvWealTitle2) {
    this.root = rootView;
    this.weal1Image = ivImgWeal1;
    this.weal2Image = ivImgWeal2;
    this.luckyCommitIcon = ivLuckyCommit;
    this.weal1TitleText = tvWealTitle1;
    this.weal2TitleText = tvWealTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogOpenluckyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenluckyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_openlucky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenluckyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A missing view at any step skips the remaining lookups; for example, if only tv_weal_title1
    // is absent, the three image views are found, id is left at R.id.tv_weal_title1, and
    // tv_weal_title2 is never searched.
    missingId: {
      id = R.id.iv_img_weal1;
      ImageView ivImgWeal1 = rootView.findViewById(R.id.iv_img_weal1);
      if (ivImgWeal1 == null) {
        break missingId;
      }

      id = R.id.iv_img_weal2;
      ImageView ivImgWeal2 = rootView.findViewById(R.id.iv_img_weal2);
      if (ivImgWeal2 == null) {
        break missingId;
      }

      id = R.id.iv_lucky_commit;
      ImageView ivLuckyCommit = rootView.findViewById(R.id.iv_lucky_commit);
      if (ivLuckyCommit == null) {
        break missingId;
      }

      id = R.id.tv_weal_title1;
      TextView tvWealTitle1 = rootView.findViewById(R.id.tv_weal_title1);
      if (tvWealTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_weal_title2;
      TextView tvWealTitle2 = rootView.findViewById(R.id.tv_weal_title2);
      if (tvWealTitle2 == null) {
        break missingId;
      }

      return new DialogOpenluckyBinding((RelativeLayout) rootView, ivImgWeal1, ivImgWeal2,
          ivLuckyCommit, tvWealTitle1, tvWealTitle2);
    }
    // getResourceName converts the last id tried into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
