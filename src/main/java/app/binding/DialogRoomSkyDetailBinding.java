/*
 * Binds the dialog_room_sky_detail layout, exposing its RelativeLayout root and seventeen views
 * found by ID: three FrameLayouts, five ImageViews, an OvalImageView, a ProgressBar, four
 * FontTextViews and three TextViews. Callers get it through inflate, which inflates the layout and
 * passes the root to bind, or by calling bind on a view already inflated. bind checks the IDs one
 * by one and either returns a fully populated binding or throws a NullPointerException naming the
 * first missing ID. No partly filled instance can exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.OvalImageView;
import com.lorvovex.voicefun.common.views.font.FontTextView;

public final class DialogRoomSkyDetailBinding implements ViewBinding {
  /**
   * The same object bind receives, narrowed to RelativeLayout. getRoot returns it for callers that
   * add or display the whole tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAllContainer;

  @NonNull
  public final FrameLayout flControllerContainer;

  @NonNull
  public final FrameLayout flTimerContainer;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgReady;

  @NonNull
  public final ImageView ivBgResult;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final OvalImageView ivUserPic;

  @NonNull
  public final ProgressBar pbTimer;

  @NonNull
  public final FontTextView tvResultDesc;

  @NonNull
  public final FontTextView tvResultTile;

  @NonNull
  public final TextView tvSeeOtherLuck;

  @NonNull
  public final TextView tvThanks;

  /**
   * Typed ImageView. The view under R.id.tv_thanks_2 must be an ImageView or a subclass of one,
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvThanks2;

  @NonNull
  public final FontTextView tvTimerTime;

  @NonNull
  public final FontTextView tvTimerTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Takes the root first, then each view in the same order that bind looks them up, which is
   * alphabetical by ID. Many neighbouring parameters share a type, so swapping two of them would
   * still compile but would attach fields to the wrong views.
   */
  private DialogRoomSkyDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAllContainer, @NonNull FrameLayout flControllerContainer,
      @NonNull FrameLayout flTimerContainer, @NonNull ImageView ivBg,
      @NonNull ImageView ivBgReady, @NonNull ImageView ivBgResult, @NonNull ImageView ivOpen,
      @NonNull OvalImageView ivUserPic, @NonNull ProgressBar pbTimer,
      @NonNull FontTextView tvResultDesc, @NonNull FontTextView tvResultTile,
      @NonNull TextView tvSeeOtherLuck, @NonNull TextView tvThanks, @NonNull ImageView tvThanks2,
      @NonNull FontTextView tvTimerTime, @NonNull FontTextView tvTimerTitle,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.flAllContainer = flAllContainer;
    this.flControllerContainer = flControllerContainer;
    this.flTimerContainer = flTimerContainer;
    this.ivBg = ivBg;
    this.ivBgReady = ivBgReady;
    this.ivBgResult = ivBgResult;
    this.ivOpen = ivOpen;
    this.ivUserPic = ivUserPic;
    this.pbTimer = pbTimer;
    this.tvResultDesc = tvResultDesc;
    this.tvResultTile = tvResultTile;
    this.tvSeeOtherLuck = tvSeeOtherLuck;
    this.tvThanks = tvThanks;
    this.tvThanks2 = tvThanks2;
    this.tvTimerTime = tvTimerTime;
    this.tvTimerTitle = tvTimerTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomSkyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomSkyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, which bind casts to
    // RelativeLayout. Attaching, when requested, happens afterwards through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_room_sky_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomSkyDetailBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the first missing view can be named in the error.
    int id;
    // All seventeen lookups follow the same pattern: set id, search the tree, break on null.
    // Example: if the first sixteen succeed but tv_user_name is missing, id ends as
    // R.id.tv_user_name and the exception message names that entry.
    missingId: {
      id = R.id.fl_all_container;
      FrameLayout flAllContainer = rootView.findViewById(R.id.fl_all_container);
      if (flAllContainer == null) {
        break missingId;
      }

      id = R.id.fl_controller_container;
      FrameLayout flControllerContainer = rootView.findViewById(R.id.fl_controller_container);
      if (flControllerContainer == null) {
        break missingId;
      }

      id = R.id.fl_timer_container;
      FrameLayout flTimerContainer = rootView.findViewById(R.id.fl_timer_container);
      if (flTimerContainer == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_ready;
      ImageView ivBgReady = rootView.findViewById(R.id.iv_bg_ready);
      if (ivBgReady == null) {
        break missingId;
      }

      id = R.id.iv_bg_result;
      ImageView ivBgResult = rootView.findViewById(R.id.iv_bg_result);
      if (ivBgResult == null) {
        break missingId;
      }

      id = R.id.iv_open;
      ImageView ivOpen = rootView.findViewById(R.id.iv_open);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.iv_user_pic;
      // findViewById returns whatever view carries the ID. The assignment to OvalImageView
      // compiles through the generic return type and fails at run time with ClassCastException if
      // the view is of another class.
      OvalImageView ivUserPic = rootView.findViewById(R.id.iv_user_pic);
      if (ivUserPic == null) {
        break missingId;
      }

      id = R.id.pb_timer;
      ProgressBar pbTimer = rootView.findViewById(R.id.pb_timer);
      if (pbTimer == null) {
        break missingId;
      }

      id = R.id.tv_result_desc;
      FontTextView tvResultDesc = rootView.findViewById(R.id.tv_result_desc);
      if (tvResultDesc == null) {
        break missingId;
      }

      id = R.id.tv_result_tile;
      FontTextView tvResultTile = rootView.findViewById(R.id.tv_result_tile);
      if (tvResultTile == null) {
        break missingId;
      }

      id = R.id.tv_see_other_luck;
      TextView tvSeeOtherLuck = rootView.findViewById(R.id.tv_see_other_luck);
      if (tvSeeOtherLuck == null) {
        break missingId;
      }

      id = R.id.tv_thanks;
      TextView tvThanks = rootView.findViewById(R.id.tv_thanks);
      if (tvThanks == null) {
        break missingId;
      }

      id = R.id.tv_thanks_2;
      ImageView tvThanks2 = rootView.findViewById(R.id.tv_thanks_2);
      if (tvThanks2 == null) {
        break missingId;
      }

      id = R.id.tv_timer_time;
      FontTextView tvTimerTime = rootView.findViewById(R.id.tv_timer_time);
      if (tvTimerTime == null) {
        break missingId;
      }

      id = R.id.tv_timer_title;
      FontTextView tvTimerTitle = rootView.findViewById(R.id.tv_timer_title);
      if (tvTimerTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when every lookup returned a non-null view. The cast requires the layout root
      // to be a RelativeLayout.
      return new DialogRoomSkyDetailBinding((RelativeLayout) rootView, flAllContainer,
          flControllerContainer, flTimerContainer, ivBg, ivBgReady, ivBgResult, ivOpen, ivUserPic,
          pbTimer, tvResultDesc, tvResultTile, tvSeeOtherLuck, tvThanks, tvThanks2, tvTimerTime,
          tvTimerTitle, tvUserName);
    }
    // getResourceName throws Resources.NotFoundException for an unknown ID. Here id always holds
    // an R.id constant assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
