/*
 * Binds the item_relation_header_content layout, exposing its icon ImageView, FontTextView title
 * and message-count TextView. The field names are itemIcon, itemTitle and messageNum, while the
 * layout IDs keep their iv_ and tv_ prefixes. inflate works against the optional parent without
 * attaching, attaches manually if asked, and hands the root to bind, so both entry points share
 * one validation path. The root is a FrameLayout.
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
import com.lorvovex.voicefun.common.views.font.FontTextView;

public final class RelationHeaderContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final FontTextView itemTitle;

  @NonNull
  public final TextView messageNum;

  /**
   * Parameter names follow the layout IDs, and each is stored in the matching unprefixed public
   * field.
   */
  private RelationHeaderContentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivItemIcon, @NonNull FontTextView tvItemTitle,
      @NonNull TextView tvMessageNum) {
    this.rootView = rootView;
    this.itemIcon = ivItemIcon;
    this.itemTitle = tvItemTitle;
    this.messageNum = tvMessageNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelationHeaderContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelationHeaderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_relation_header_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelationHeaderContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order icon, title, count, and the first null breaks out with id set to
    // that view's ID. getResourceName then turns it into a readable package:id/entry name for the
    // exception.
    missingId: {
      id = R.id.iv_item_icon;
      ImageView itemIcon = rootView.findViewById(R.id.iv_item_icon);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      FontTextView itemTitle = rootView.findViewById(R.id.tv_item_title);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.tv_message_num;
      TextView messageNum = rootView.findViewById(R.id.tv_message_num);
      if (messageNum == null) {
        break missingId;
      }

      return new RelationHeaderContentBinding((FrameLayout) rootView, itemIcon, itemTitle,
          messageNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
