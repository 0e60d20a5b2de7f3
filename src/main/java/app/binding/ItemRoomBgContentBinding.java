/*
 * Wraps one inflated row layout, exposing its root FrameLayout and five child views as final
 * fields. Both inflate overloads build the view tree and pass it to bind, which looks up each
 * required child by id and throws if one is absent; bind also works on a tree inflated elsewhere.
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

public final class ItemRoomBgContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSelectState;

  private ItemRoomBgContentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivPic, @NonNull ImageView ivSelect, @NonNull TextView tvActive,
      @NonNull TextView tvTitle, @NonNull View viewSelectState) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivPic = ivPic;
    this.ivSelect = ivSelect;
    this.tvActive = tvActive;
    this.tvTitle = tvTitle;
    this.viewSelectState = viewSelectState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomBgContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomBgContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the parent's layout params, while false defers
    // attaching to the addView below; attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_room_bg_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomBgContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as flContainer, so both name one object; a root that is not a FrameLayout
      // throws ClassCastException here, before any id is checked.
      FrameLayout flContainer = (FrameLayout) rootView;

      // id is set before each lookup so a break leaves it naming the first missing view; for
      // example, a missing tv_active exits the block with id equal to R.id.tv_active.
      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_active;
      TextView tvActive = rootView.findViewById(id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_select_state;
      View viewSelectState = rootView.findViewById(id);
      if (viewSelectState == null) {
        break missingId;
      }

      return new ItemRoomBgContentBinding((FrameLayout) rootView, flContainer, ivPic, ivSelect,
          tvActive, tvTitle, viewSelectState);
    }
    // getResourceName turns the int id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
