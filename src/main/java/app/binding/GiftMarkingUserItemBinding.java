/*
 * Wraps one row of the item_gift_marking_user layout: a RelativeLayout root and nine child views
 * found by ID. The children are an OvalImageView, its LinearLayout container, an RMSwitch, five
 * text views and a plain View. Both inflate overloads end in bind, which resolves every child in a
 * fixed order. bind either returns a fully populated binding or throws, so no field is null once
 * an instance exists. The private constructor is reached only from bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.OvalImageView;
import com.lorvovex.voicefun.userCenter.view.swtich.RMSwitch;

public final class GiftMarkingUserItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final OvalImageView ivPic;

  @NonNull
  public final LinearLayout llPicContainer;

  @NonNull
  public final RMSwitch switchMystical;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvSetMystical;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottomLine;

  private GiftMarkingUserItemBinding(@NonNull RelativeLayout rootView,
      @NonNull OvalImageView ivPic, @NonNull LinearLayout llPicContainer,
      @NonNull RMSwitch switchMystical, @NonNull TextView tvSecondTitle,
      @NonNull TextView tvSetMystical, @NonNull TextView tvShow, @NonNull TextView tvTag,
      @NonNull TextView tvTitle, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.llPicContainer = llPicContainer;
    this.switchMystical = switchMystical;
    this.tvSecondTitle = tvSecondTitle;
    this.tvSetMystical = tvSetMystical;
    this.tvShow = tvShow;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftMarkingUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because the row is added to it with
   * addView after inflation.
   */
  @NonNull
  public static GiftMarkingUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a given parent only supplies layout parameters for the row
    // root.
    View root = inflater.inflate(R.layout.item_gift_marking_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftMarkingUserItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each break leaves the block at the first missing view and skips the remaining lookups. For
    // example, if tv_show is absent, ivPic through tvSetMystical are found, id is set to
    // R.id.tv_show, the check fails and the message below names tv_show.
    missingId: {
      id = R.id.iv_pic;
      // The cast throws ClassCastException if a view with this ID exists but has an unrelated
      // type; only a missing view reaches the break.
      OvalImageView ivPic = (OvalImageView) rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_pic_container;
      LinearLayout llPicContainer = (LinearLayout) rootView.findViewById(id);
      if (llPicContainer == null) {
        break missingId;
      }

      id = R.id.switch_mystical;
      RMSwitch switchMystical = (RMSwitch) rootView.findViewById(id);
      if (switchMystical == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = (TextView) rootView.findViewById(id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_set_mystical;
      TextView tvSetMystical = (TextView) rootView.findViewById(id);
      if (tvSetMystical == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = (TextView) rootView.findViewById(id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = (TextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      // Looked up as a plain View, so a view of any type carrying this ID satisfies the check.
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // RelativeLayout.
      return new GiftMarkingUserItemBinding((RelativeLayout) rootView, ivPic, llPicContainer,
          switchMystical, tvSecondTitle, tvSetMystical, tvShow, tvTag, tvTitle, viewBottomLine);
    }
    // getResourceName turns the numeric ID into its package-qualified name, which makes the
    // exception text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
