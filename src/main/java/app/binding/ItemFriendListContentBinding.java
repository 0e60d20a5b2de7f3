/*
 * Binds the item_friend_list_content layout to typed fields. The layout is a RelativeLayout root
 * with fifteen required child views, including custom UserPicView, UserNameView and
 * TextViewDrawable types and a nested RecyclerView. inflate builds the tree and passes its root to
 * bind. bind resolves every child once and throws on the first one missing, so a binding never
 * holds an unset view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.view.UserNameView;
import com.lorvovex.voicefun.userCenter.view.UserPicView;
import com.lorvovex.voicefun.lantaren.view.TextViewDrawable;

public final class ItemFriendListContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under tv_active_time and cast to TextViewDrawable, so the layout must declare that
   * type or a subclass there.
   */
  @NonNull
  public final TextViewDrawable activeTime;

  /**
   * Held as a plain View: bind does no cast for view_bottom, so any view type with that id
   * satisfies it.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout cpNumLayout;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView cpNum;

  /**
   * Cast to ImageView from iv_message_state, the first lookup bind performs.
   */
  @NonNull
  public final ImageView messageState;

  @NonNull
  public final TextView messageNum;

  @NonNull
  public final UserNameView name;

  @NonNull
  public final TextView readState;

  @NonNull
  public final RelativeLayout recommendLayout;

  /**
   * A RecyclerView nested inside each item, found under rv_recommend; the binding only holds it
   * and sets no adapter.
   */
  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final UserPicView pic;

  @NonNull
  public final LinearLayout userTitleNameLayout;

  @NonNull
  public final TextView userTitle;

  private ItemFriendListContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewDrawable activeTime, @NonNull View bottom, @NonNull TextView content,
      @NonNull LinearLayout cpNumLayout, @NonNull RelativeLayout containerLayout,
      @NonNull TextView cpNum, @NonNull ImageView messageState, @NonNull TextView messageNum,
      @NonNull UserNameView name, @NonNull TextView readState,
      @NonNull RelativeLayout recommendLayout, @NonNull RecyclerView recommendList,
      @NonNull UserPicView pic, @NonNull LinearLayout userTitleNameLayout,
      @NonNull TextView userTitle) {
    this.rootView = rootView;
    this.activeTime = activeTime;
    this.bottom = bottom;
    this.content = content;
    this.cpNumLayout = cpNumLayout;
    this.containerLayout = containerLayout;
    this.cpNum = cpNum;
    this.messageState = messageState;
    this.messageNum = messageNum;
    this.name = name;
    this.readState = readState;
    this.recommendLayout = recommendLayout;
    this.recommendList = recommendList;
    this.pic = pic;
    this.userTitleNameLayout = userTitleNameLayout;
    this.userTitle = userTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendListContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated item root comes back. Attaching is a separate
    // addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_friend_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendListContentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups follow id-name order, iv_message_state through view_bottom, not the constructor's
    // parameter order. The exception names the first missing id in that order, for example iv_pic
    // if both iv_pic and tv_name are absent.
    missingId: {
      id = R.id.iv_message_state;
      ImageView messageState = (ImageView) rootView.findViewById(id);
      if (messageState == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      // A ClassCastException here, rather than the missing-view exception, means iv_pic exists but
      // is not a UserPicView.
      UserPicView pic = (UserPicView) rootView.findViewById(id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.ll_cp_num;
      LinearLayout cpNumLayout = (LinearLayout) rootView.findViewById(id);
      if (cpNumLayout == null) {
        break missingId;
      }

      id = R.id.ll_user_title_name;
      LinearLayout userTitleNameLayout = (LinearLayout) rootView.findViewById(id);
      if (userTitleNameLayout == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout containerLayout = (RelativeLayout) rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.rl_recommend;
      RelativeLayout recommendLayout = (RelativeLayout) rootView.findViewById(id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView recommendList = (RecyclerView) rootView.findViewById(id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.tv_active_time;
      TextViewDrawable activeTime = (TextViewDrawable) rootView.findViewById(id);
      if (activeTime == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_cp_num;
      TextView cpNum = (TextView) rootView.findViewById(id);
      if (cpNum == null) {
        break missingId;
      }

      id = R.id.tv_message_num;
      TextView messageNum = (TextView) rootView.findViewById(id);
      if (messageNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      UserNameView name = (UserNameView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_read_state;
      TextView readState = (TextView) rootView.findViewById(id);
      if (readState == null) {
        break missingId;
      }

      id = R.id.tv_user_title;
      TextView userTitle = (TextView) rootView.findViewById(id);
      if (userTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // The one lookup without a cast, matching the View type of the bottom field.
      View bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which differs from the lookup order above. When
      // views are added or removed, each local must go to the parameter of the same name.
      return new ItemFriendListContentBinding((RelativeLayout) rootView, activeTime, bottom,
          content, cpNumLayout, containerLayout, cpNum, messageState, messageNum, name, readState,
          recommendLayout, recommendList, pic, userTitleNameLayout, userTitle);
    }
    // Reached only after a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
