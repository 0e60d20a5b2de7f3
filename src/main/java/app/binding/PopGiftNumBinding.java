/*
 * Holds typed references to two text views and one plain View of the item_pop_gift_num layout,
 * whose root is a RelativeLayout. Both inflate overloads funnel into bind. bind finds each child
 * in turn and builds the instance only when all three exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lorvovex.voicefun.R;
import androidx.viewbinding.ViewBinding;

public final class PopGiftNumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumStr;

  @NonNull
  public final View bottomLine;

  private PopGiftNumBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvNum,
      @NonNull TextView tvNumStr, @NonNull View viewBottomLine) {
    this.root = rootView;
    this.tvNum = tvNum;
    this.tvNumStr = tvNumStr;
    this.bottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopGiftNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGiftNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added with addView only when attachToParent is true. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_pop_gift_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGiftNumBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_str;
      TextView tvNumStr = rootView.findViewById(R.id.tv_num_str);
      if (tvNumStr == null) {
        break missingId;
      }

      // bottomLine is looked up as a plain View, so any view type under this ID passes the check.
      id = R.id.view_bottom_line;
      View bottomLine = rootView.findViewById(R.id.view_bottom_line);
      if (bottomLine == null) {
        break missingId;
      }

      return new PopGiftNumBinding((RelativeLayout) rootView, tvNum, tvNumStr, bottomLine);
    }
    // Runs only after a break. getResourceName turns the recorded numeric ID into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
