/*
 * Gives typed, non-null access to ten child views of one inflated layout whose root is a
 * RelativeLayout, so callers use fields instead of repeated lookups. A binding is built in one of
 * two ways: inflate creates the view tree and hands it to bind, or a caller passes an existing
 * tree straight to bind. bind resolves each required id in a fixed order. It stops at the first
 * view that is absent and throws with that id's resource name. Only when every lookup succeeds
 * does it call the private constructor.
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
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.OvalImageView;

public final class BroadcastReplaceBinding implements ViewBinding {
  /**
   * The root of the bound tree; kept private and exposed through getRoot, which returns it typed
   * as RelativeLayout rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBroadcastTag;

  @NonNull
  public final OvalImageView ivReceiverPic;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final OvalImageView ivSenderPic;

  @NonNull
  public final LinearLayout llGlobalNotify;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvSendName;

  @NonNull
  public final TextView tvSongTag;

  /**
   * Private so that instances only come from bind, which has already checked that every argument
   * was found.
   */
  private BroadcastReplaceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBroadcastTag, @NonNull OvalImageView ivReceiverPic,
      @NonNull ImageView ivRight, @NonNull OvalImageView ivSenderPic,
      @NonNull LinearLayout llGlobalNotify, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvGiftName, @NonNull TextView tvReceiverName, @NonNull TextView tvSendName,
      @NonNull TextView tvSongTag) {
    this.rootView = rootView;
    this.ivBroadcastTag = ivBroadcastTag;
    this.ivReceiverPic = ivReceiverPic;
    this.ivRight = ivRight;
    this.ivSenderPic = ivSenderPic;
    this.llGlobalNotify = llGlobalNotify;
    this.rlContent = rlContent;
    this.tvGiftName = tvGiftName;
    this.tvReceiverName = tvReceiverName;
    this.tvSendName = tvSendName;
    this.tvSongTag = tvSongTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BroadcastReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BroadcastReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root's layout attributes; false
    // stops the inflater from attaching, and the explicit addView below attaches instead. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.view_bordcast_replace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadcastReplaceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the exception
    // code. id is assigned before each lookup so that, on a break, it still holds the id that was
    // not found.
    missingId: {
      id = R.id.iv_broadcast_tag;
      ImageView ivBroadcastTag = (ImageView) rootView.findViewById(id);
      if (ivBroadcastTag == null) {
        break missingId;
      }

      id = R.id.iv_receiver_pic;
      OvalImageView ivReceiverPic = (OvalImageView) rootView.findViewById(id);
      if (ivReceiverPic == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_sender_pic;
      OvalImageView ivSenderPic = (OvalImageView) rootView.findViewById(id);
      if (ivSenderPic == null) {
        break missingId;
      }

      id = R.id.ll_global_notify;
      LinearLayout llGlobalNotify = (LinearLayout) rootView.findViewById(id);
      if (llGlobalNotify == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = (RelativeLayout) rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = (TextView) rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name;
      TextView tvReceiverName = (TextView) rootView.findViewById(id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = R.id.tv_send_name;
      TextView tvSendName = (TextView) rootView.findViewById(id);
      if (tvSendName == null) {
        break missingId;
      }

      id = R.id.tv_song_tag;
      TextView tvSongTag = (TextView) rootView.findViewById(id);
      if (tvSongTag == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // bound root is not a RelativeLayout.
      return new BroadcastReplaceBinding((RelativeLayout) rootView, ivBroadcastTag, ivReceiverPic,
          ivRight, ivSenderPic, llGlobalNotify, rlContent, tvGiftName, tvReceiverName, tvSendName,
          tvSongTag);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
