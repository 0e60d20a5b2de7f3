/*
 * Binds a selectable row layout rooted in a RelativeLayout, with a check image and a content text.
 * The inflate overloads create the row and pass it to bind. bind finds both children by id and
 * fails with the name of the first one missing, so a returned binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;

public final class PlayItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView itemChecked;

  @NonNull
  public final TextView itemContent;

  /**
   * The parameter itemContentTv is stored in the field itemContent.
   */
  private PlayItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemChecked,
      @NonNull TextView itemContentTv) {
    this.root = rootView;
    this.itemChecked = itemChecked;
    this.itemContent = itemContentTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the row is attached by addView below, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If item_checked is missing, the break leaves id at
    // item_checked and item_content_tv is never searched. If only item_content_tv is missing, the
    // message names item_content_tv.
    missingId: {
      id = R.id.item_checked;
      ImageView itemChecked = rootView.findViewById(R.id.item_checked);
      if (itemChecked == null) {
        break missingId;
      }

      id = R.id.item_content_tv;
      TextView itemContentTv = rootView.findViewById(R.id.item_content_tv);
      if (itemContentTv == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the root has another type.
      return new PlayItemBinding((RelativeLayout) rootView, itemChecked, itemContentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
