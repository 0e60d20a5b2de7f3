/*
 * Binds one row of the item_chat_system_notify layout: a LinearLayout root holding seven child
 * views. They are an ImageView, a NiceImageView, a nested LinearLayout, a RecyclerView and three
 * text views. inflate produces the tree and passes it to bind, which resolves the children one by
 * one in the order of the fields. It builds the binding only when every lookup succeeds. Because
 * the constructor is private, bind is the only way to get an instance, and every public field is
 * then non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.NiceImageView;

public final class SystemNotifyItemBinding implements ViewBinding {
  /**
   * Private, reached through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMailImg;

  @NonNull
  public final NiceImageView ivStationMessage;

  @NonNull
  public final LinearLayout llStationMessage;

  @NonNull
  public final RecyclerView recyclerViewSafeTip;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvStationMessage;

  @NonNull
  public final TextView tvSystemNotify;

  private SystemNotifyItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMailImg,
      @NonNull NiceImageView ivStationMessage, @NonNull LinearLayout llStationMessage,
      @NonNull RecyclerView recyclerViewSafeTip, @NonNull TextView tvMessageTime,
      @NonNull TextView tvStationMessage, @NonNull TextView tvSystemNotify) {
    this.rootView = rootView;
    this.ivMailImg = ivMailImg;
    this.ivStationMessage = ivStationMessage;
    this.llStationMessage = llStationMessage;
    this.recyclerViewSafeTip = recyclerViewSafeTip;
    this.tvMessageTime = tvMessageTime;
    this.tvStationMessage = tvStationMessage;
    this.tvSystemNotify = tvSystemNotify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemNotifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemNotifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the row root; a parent given here only shapes its
    // layout parameters. Attaching, which needs a non-null parent, is done on the next lines.
    View root = inflater.inflate(R.layout.item_chat_system_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemNotifyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_mail_img;
      ImageView ivMailImg = (ImageView) rootView.findViewById(id);
      if (ivMailImg == null) {
        break missingId;
      }

      id = R.id.iv_station_message;
      // Each cast throws ClassCastException when a view with this ID exists but has an unrelated
      // type; only absence reaches the break.
      NiceImageView ivStationMessage = (NiceImageView) rootView.findViewById(id);
      if (ivStationMessage == null) {
        break missingId;
      }

      id = R.id.ll_station_message;
      LinearLayout llStationMessage = (LinearLayout) rootView.findViewById(id);
      if (llStationMessage == null) {
        break missingId;
      }

      id = R.id.recycler_view_safe_tip;
      // findViewById searches rootView and all views nested inside it, so these IDs may sit at any
      // depth of the row.
      RecyclerView recyclerViewSafeTip = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewSafeTip == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = (TextView) rootView.findViewById(id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_station_message;
      TextView tvStationMessage = (TextView) rootView.findViewById(id);
      if (tvStationMessage == null) {
        break missingId;
      }

      id = R.id.tv_system_notify;
      TextView tvSystemNotify = (TextView) rootView.findViewById(id);
      if (tvSystemNotify == null) {
        break missingId;
      }

      return new SystemNotifyItemBinding((LinearLayout) rootView, ivMailImg, ivStationMessage,
          llStationMessage, recyclerViewSafeTip, tvMessageTime, tvStationMessage, tvSystemNotify);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName gives
    // the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
