/*
 * Binds the friend list screen layout, R.layout.fragment_friend_list, to typed references for its
 * app bar, refresh layout, swipeable list, filter and search controls and several plain views. The
 * inflate overloads build the tree and hand it to bind, which resolves 19 child ids in a fixed
 * order and then builds the binding through the private constructor with the root. A single
 * missing id stops the process with an exception naming that id, so every public field is non-null
 * once a binding exists. Nothing is shared between instances.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.lorvovex.voicefun.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FriendListBinding implements ViewBinding {
  /**
   * Root of the screen; bind casts it to FrameLayout, and getRoot returns this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout flPredecessor;

  @NonNull
  public final FrameLayout flRelation;

  @NonNull
  public final TextView idSortType;

  @NonNull
  public final ImageView ivAddressList;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivFilterFriend;

  @NonNull
  public final ImageView ivFriendClose;

  @NonNull
  public final ImageView ivSearchFriend;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llContainer1;

  @NonNull
  public final SwipeRecyclerView recyclerViewFriendList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout scrollFlagLayout;

  @NonNull
  public final TextView tvMessageType;

  @NonNull
  public final TextView tvNotifyState;

  /**
   * Held as plain View, so the layout may use any View subclass for this id without breaking the
   * lookup.
   */
  @NonNull
  public final View viewFriendSort;

  @NonNull
  public final View viewFriendSortWhite;

  @NonNull
  public final View viewRight;

  /**
   * Private so that only bind, after checking every lookup for null, can create instances; it
   * stores the references without further checks.
   */
  private FriendListBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout flPredecessor, @NonNull FrameLayout flRelation,
      @NonNull TextView idSortType, @NonNull ImageView ivAddressList, @NonNull ImageView ivClear,
      @NonNull ImageView ivFilterFriend, @NonNull ImageView ivFriendClose,
      @NonNull ImageView ivSearchFriend, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llContainer1, @NonNull SwipeRecyclerView recyclerViewFriendList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout scrollFlagLayout,
      @NonNull TextView tvMessageType, @NonNull TextView tvNotifyState, @NonNull View viewFriendSort,
      @NonNull View viewFriendSortWhite, @NonNull View viewRight) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.flPredecessor = flPredecessor;
    this.flRelation = flRelation;
    this.idSortType = idSortType;
    this.ivAddressList = ivAddressList;
    this.ivClear = ivClear;
    this.ivFilterFriend = ivFilterFriend;
    this.ivFriendClose = ivFriendClose;
    this.ivSearchFriend = ivSearchFriend;
    this.llContainer = llContainer;
    this.llContainer1 = llContainer1;
    this.recyclerViewFriendList = recyclerViewFriendList;
    this.refreshLayout = refreshLayout;
    this.scrollFlagLayout = scrollFlagLayout;
    this.tvMessageType = tvMessageType;
    this.tvNotifyState = tvNotifyState;
    this.viewFriendSort = viewFriendSort;
    this.viewFriendSortWhite = viewFriendSortWhite;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container supplies layout parameters and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the parent only supplies layout parameters; the
    // addView below attaches the tree when asked.
    View root = inflater.inflate(R.layout.fragment_friend_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here, so callers
      // who attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendListBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block with id still set to the resource being
    // searched, which the code after the block turns into the error message.
    missingId: {
      id = R.id.appBar;
      // findViewById searches the root and all its descendants; a view found with the wrong class
      // throws ClassCastException here instead of the missing-view message.
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fl_predecessor;
      FrameLayout flPredecessor = (FrameLayout) rootView.findViewById(id);
      if (flPredecessor == null) {
        break missingId;
      }

      id = R.id.fl_relation;
      FrameLayout flRelation = (FrameLayout) rootView.findViewById(id);
      if (flRelation == null) {
        break missingId;
      }

      // Despite its id prefix this is a TextView, and the cast requires the layout to declare a
      // TextView or a subclass.
      id = R.id.id_sort_type;
      TextView idSortType = (TextView) rootView.findViewById(id);
      if (idSortType == null) {
        break missingId;
      }

      id = R.id.iv_address_list;
      ImageView ivAddressList = (ImageView) rootView.findViewById(id);
      if (ivAddressList == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = (ImageView) rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_filter_friend;
      ImageView ivFilterFriend = (ImageView) rootView.findViewById(id);
      if (ivFilterFriend == null) {
        break missingId;
      }

      id = R.id.iv_friend_close;
      ImageView ivFriendClose = (ImageView) rootView.findViewById(id);
      if (ivFriendClose == null) {
        break missingId;
      }

      id = R.id.iv_search_friend;
      ImageView ivSearchFriend = (ImageView) rootView.findViewById(id);
      if (ivSearchFriend == null) {
        break missingId;
      }

      // ll_container and ll_container1 are separate ids, so both must exist as LinearLayouts for
      // bind to succeed.
      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_container1;
      LinearLayout llContainer1 = (LinearLayout) rootView.findViewById(id);
      if (llContainer1 == null) {
        break missingId;
      }

      id = R.id.recycler_view_friend_list;
      // The list must be a SwipeRecyclerView in the layout; a plain RecyclerView with this id
      // fails the cast.
      SwipeRecyclerView recyclerViewFriendList = (SwipeRecyclerView) rootView.findViewById(id);
      if (recyclerViewFriendList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_flag_layout;
      LinearLayout scrollFlagLayout = (LinearLayout) rootView.findViewById(id);
      if (scrollFlagLayout == null) {
        break missingId;
      }

      id = R.id.tv_message_type;
      TextView tvMessageType = (TextView) rootView.findViewById(id);
      if (tvMessageType == null) {
        break missingId;
      }

      id = R.id.tv_notify_state;
      TextView tvNotifyState = (TextView) rootView.findViewById(id);
      if (tvNotifyState == null) {
        break missingId;
      }

      id = R.id.view_friend_sort;
      // No cast is applied, so only the presence of the id matters for this view and the two after
      // it.
      View viewFriendSort = rootView.findViewById(id);
      if (viewFriendSort == null) {
        break missingId;
      }

      id = R.id.view_friend_sort_white;
      View viewFriendSortWhite = rootView.findViewById(id);
      if (viewFriendSortWhite == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = rootView.findViewById(id);
      if (viewRight == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeeded; the root is cast last, so a root that is not a
      // FrameLayout fails here even though every child was found.
      return new FriendListBinding((FrameLayout) rootView, appBar, flPredecessor, flRelation,
          idSortType, ivAddressList, ivClear, ivFilterFriend, ivFriendClose, ivSearchFriend,
          llContainer, llContainer1, recyclerViewFriendList, refreshLayout, scrollFlagLayout,
          tvMessageType, tvNotifyState, viewFriendSort, viewFriendSortWhite, viewRight);
    }
    // getResourceName gives the package:type/entry name, for example <package>:id/view_right when
    // that was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception, so callers need not catch it; only the first missing id in the lookup
    // order is reported even when others are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
