/*
 * Binds the item_chat_system_safe_tip_item layout, whose root is also its only bound view: one
 * TextView exposed both through getRoot and as tvSafeTip.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class ItemChatSystemSafeTipItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSafeTip;

  private ItemChatSystemSafeTipItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvSafeTip) {
    this.rootView = rootView;
    this.tvSafeTip = tvSafeTip;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSystemSafeTipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSystemSafeTipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_system_safe_tip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSystemSafeTipItemBinding bind(@NonNull View rootView) {
    // There are no ID lookups, so there is no resource name to report. A null root is rejected
    // explicitly, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById call is made; the root is cast directly, so any root that is not a TextView
    // throws ClassCastException.
    TextView tvSafeTip = (TextView) rootView;

    return new ItemChatSystemSafeTipItemBinding((TextView) rootView, tvSafeTip);
  }
}
