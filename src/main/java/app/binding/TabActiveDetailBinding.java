/*
 * Binds a tab layout whose FrameLayout root holds a title text and a message-count text. The
 * inflate overloads create the view and call bind. bind finds both children in order and throws
 * with the name of the first missing one, so a returned binding has both fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class TabActiveDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView msgNum;

  /**
   * The field names differ from the ids: textView fills titleText and tvMsgNum fills msgNum.
   */
  private TabActiveDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView textView,
      @NonNull TextView tvMsgNum) {
    this.root = rootView;
    this.titleText = textView;
    this.msgNum = tvMsgNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabActiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabActiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; attaching is separate, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tab_active_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabActiveDetailBinding bind(@NonNull View rootView) {
    int id;
    // id follows the current lookup. With textView present and tv_msg_num absent, the break leaves
    // id at tv_msg_num, and the thrown message names it. A missing textView stops the search
    // before tv_msg_num is tried.
    missingId: {
      id = R.id.textView;
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_msg_num;
      TextView tvMsgNum = rootView.findViewById(R.id.tv_msg_num);
      if (tvMsgNum == null) {
        break missingId;
      }

      return new TabActiveDetailBinding((FrameLayout) rootView, textView, tvMsgNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
