/*
 * Exposes the icon, title, red-number text and bottom-line view from the
 * item_relation_enter_shengdui layout, whose root is a FrameLayout. The inflate overloads turn the
 * layout into a view tree, and bind finds the four children by id. It builds the binding only when
 * all four are present and otherwise throws with the first missing id.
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

import com.lorvovex.voicefun.R;

public final class RelationEnterItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvRedNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * This field is held as a plain View, so any widget type may carry this id; the layout only
   * needs the id to exist.
   */
  @NonNull
  public final View viewBottomLine;

  private RelationEnterItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvRedNum, @NonNull TextView tvTitle, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvRedNum = tvRedNum;
    this.tvTitle = tvTitle;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelationEnterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelationEnterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_relation_enter_shengdui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelationEnterItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_red_num;
      TextView tvRedNum = (TextView) rootView.findViewById(id);
      if (tvRedNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      // No cast is made here, unlike the other lookups, because the field is typed View.
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      return new RelationEnterItemBinding((FrameLayout) rootView, ivIcon, tvRedNum, tvTitle,
          viewBottomLine);
    }
    // Converting the id back to its name makes the message identify the missing view, for example
    // tv_red_num when only iv_icon was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
