/*
 * Binds the views of the item_chat_other_message layout to typed final fields, so callers can
 * reach each child without their own lookups. An instance comes from inflate, which builds the
 * view tree and hands its root to bind, or from calling bind directly on a tree inflated
 * elsewhere. bind looks up each child by resource id in a fixed order. It then either builds the
 * object through the private constructor or throws, naming the first id it could not find. After
 * construction the object holds no other state, and every field refers to a view inside the tree
 * returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.NiceImageView;
import com.lorvovex.voicefun.main.view.AnimationGifView;
import com.lorvovex.voicefun.userCenter.view.UserPicView;
import com.lorvovex.voicefun.userCenter.view.chatbubble.ChatBubbleView;

/**
 * All fields are final and set once in the constructor. A change to the layout's ids or view types
 * therefore has to be made in the matching field, the constructor parameter and the lookup in bind
 * together.
 */
public final class ChatOtherMessageBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout. bind supplies it by casting the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAllMessage;

  @NonNull
  public final FrameLayout flChatReceiveGift;

  @NonNull
  public final ImageView ivInviteDepthPic;

  @NonNull
  public final ImageView ivInviteRoomLock;

  @NonNull
  public final NiceImageView ivInviteRoomPic;

  @NonNull
  public final AnimationGifView ivMessageGif;

  @NonNull
  public final ImageView ivMessageImg;

  @NonNull
  public final ImageView ivMessageNewFriendGif;

  @NonNull
  public final ImageView ivMessageSendState;

  @NonNull
  public final ImageView ivMessageVoiceState;

  @NonNull
  public final NiceImageView ivNewUserGiftPic;

  @NonNull
  public final ImageView ivOtherMessageVoiceRead;

  @NonNull
  public final UserPicView ivPic;

  @NonNull
  public final ImageView ivReceiveGiftPic;

  @NonNull
  public final LinearLayout llInviteDepth;

  @NonNull
  public final LinearLayout llInviteDepthController;

  @NonNull
  public final LinearLayout llMessageTopic;

  @NonNull
  public final LinearLayout llNewUserGift;

  @NonNull
  public final LinearLayout llOtherMessageVoice;

  @NonNull
  public final LinearLayout llOtherMessageVoiceContainer;

  @NonNull
  public final RelativeLayout rlInviteRoom;

  @NonNull
  public final TextView tvCallSendGift;

  @NonNull
  public final TextView tvInviteDepthCancel;

  @NonNull
  public final TextView tvInviteDepthConfirm;

  @NonNull
  public final TextView tvInviteDepthDesc;

  @NonNull
  public final TextView tvInviteRoomName;

  @NonNull
  public final TextView tvInviteRoomOwner;

  @NonNull
  public final TextView tvInviteRoomTitle;

  /**
   * Typed as ChatBubbleView rather than TextView, so the lookup in bind casts to that class. The
   * cast fails with ClassCastException if the layout puts a view of another class under
   * tv_message_text.
   */
  @NonNull
  public final ChatBubbleView tvMessageText;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMessageTopicContent;

  @NonNull
  public final TextView tvMessageVoiceTime;

  @NonNull
  public final TextView tvNewUserGiftGet;

  @NonNull
  public final TextView tvNewUserGiftName;

  @NonNull
  public final TextView tvNewUserGiftTitle;

  @NonNull
  public final TextView tvReceiveGiftName;

  @NonNull
  public final TextView tvReceiveGiftTitle;

  @NonNull
  public final TextView tvReceiveGiftWorth;

  @NonNull
  public final TextView tvRoomTag;

  @NonNull
  public final TextView tvSafeTip;

  /**
   * Declared as plain View, so it accepts whatever view the layout places under
   * view_invite_depth_line.
   */
  @NonNull
  public final View viewInviteDepthLine;

  /**
   * Private, so bind is the only way to create an instance. It assigns the arguments as given and
   * relies on bind having already rejected every null lookup.
   */
  private ChatOtherMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAllMessage, @NonNull FrameLayout flChatReceiveGift,
      @NonNull ImageView ivInviteDepthPic, @NonNull ImageView ivInviteRoomLock,
      @NonNull NiceImageView ivInviteRoomPic, @NonNull AnimationGifView ivMessageGif,
      @NonNull ImageView ivMessageImg, @NonNull ImageView ivMessageNewFriendGif,
      @NonNull ImageView ivMessageSendState, @NonNull ImageView ivMessageVoiceState,
      @NonNull NiceImageView ivNewUserGiftPic, @NonNull ImageView ivOtherMessageVoiceRead,
      @NonNull UserPicView ivPic, @NonNull ImageView ivReceiveGiftPic,
      @NonNull LinearLayout llInviteDepth, @NonNull LinearLayout llInviteDepthController,
      @NonNull LinearLayout llMessageTopic, @NonNull LinearLayout llNewUserGift,
      @NonNull LinearLayout llOtherMessageVoice, @NonNull LinearLayout llOtherMessageVoiceContainer,
      @NonNull RelativeLayout rlInviteRoom, @NonNull TextView tvCallSendGift,
      @NonNull TextView tvInviteDepthCancel, @NonNull TextView tvInviteDepthConfirm,
      @NonNull TextView tvInviteDepthDesc, @NonNull TextView tvInviteRoomName,
      @NonNull TextView tvInviteRoomOwner, @NonNull TextView tvInviteRoomTitle,
      @NonNull ChatBubbleView tvMessageText, @NonNull TextView tvMessageTime,
      @NonNull TextView tvMessageTopicContent, @NonNull TextView tvMessageVoiceTime,
      @NonNull TextView tvNewUserGiftGet, @NonNull TextView tvNewUserGiftName,
      @NonNull TextView tvNewUserGiftTitle, @NonNull TextView tvReceiveGiftName,
      @NonNull TextView tvReceiveGiftTitle, @NonNull TextView tvReceiveGiftWorth,
      @NonNull TextView tvRoomTag, @NonNull TextView tvSafeTip,
      @NonNull View viewInviteDepthLine) {
    this.rootView = rootView;
    this.flAllMessage = flAllMessage;
    this.flChatReceiveGift = flChatReceiveGift;
    this.ivInviteDepthPic = ivInviteDepthPic;
    this.ivInviteRoomLock = ivInviteRoomLock;
    this.ivInviteRoomPic = ivInviteRoomPic;
    this.ivMessageGif = ivMessageGif;
    this.ivMessageImg = ivMessageImg;
    this.ivMessageNewFriendGif = ivMessageNewFriendGif;
    this.ivMessageSendState = ivMessageSendState;
    this.ivMessageVoiceState = ivMessageVoiceState;
    this.ivNewUserGiftPic = ivNewUserGiftPic;
    this.ivOtherMessageVoiceRead = ivOtherMessageVoiceRead;
    this.ivPic = ivPic;
    this.ivReceiveGiftPic = ivReceiveGiftPic;
    this.llInviteDepth = llInviteDepth;
    this.llInviteDepthController = llInviteDepthController;
    this.llMessageTopic = llMessageTopic;
    this.llNewUserGift = llNewUserGift;
    this.llOtherMessageVoice = llOtherMessageVoice;
    this.llOtherMessageVoiceContainer = llOtherMessageVoiceContainer;
    this.rlInviteRoom = rlInviteRoom;
    this.tvCallSendGift = tvCallSendGift;
    this.tvInviteDepthCancel = tvInviteDepthCancel;
    this.tvInviteDepthConfirm = tvInviteDepthConfirm;
    this.tvInviteDepthDesc = tvInviteDepthDesc;
    this.tvInviteRoomName = tvInviteRoomName;
    this.tvInviteRoomOwner = tvInviteRoomOwner;
    this.tvInviteRoomTitle = tvInviteRoomTitle;
    this.tvMessageText = tvMessageText;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageTopicContent = tvMessageTopicContent;
    this.tvMessageVoiceTime = tvMessageVoiceTime;
    this.tvNewUserGiftGet = tvNewUserGiftGet;
    this.tvNewUserGiftName = tvNewUserGiftName;
    this.tvNewUserGiftTitle = tvNewUserGiftTitle;
    this.tvReceiveGiftName = tvReceiveGiftName;
    this.tvReceiveGiftTitle = tvReceiveGiftTitle;
    this.tvReceiveGiftWorth = tvReceiveGiftWorth;
    this.tvRoomTag = tvRoomTag;
    this.tvSafeTip = tvSafeTip;
    this.viewInviteDepthLine = viewInviteDepthLine;
  }

  /**
   * Returns the root from which all the other fields were looked up; it is the view a caller adds
   * to a container or displays.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatOtherMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to build layout parameters for the
    // root and leaves it unattached. The caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatOtherMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument always stops the inflater from attaching. Passing parent still lets the
    // root's layout attributes become LayoutParams of the parent's type. Attaching is done by hand
    // below so that bind receives the inflated root itself; when the inflater attaches, it returns
    // the parent instead.
    View root = inflater.inflate(R.layout.item_chat_other_message, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException. The one-argument inflate never passes true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ChatOtherMessageBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the resource id
    // of the lookup that failed.
    int id;
    // Each lookup sets id first and then leaves this block on null; only the return at its end
    // skips the error path below. If several views are missing, the first in this order is
    // reported. For example, with both fl_all_message and tv_safe_tip absent, the message names
    // fl_all_message.
    missingId: {
      id = R.id.fl_all_message;
      // findViewById searches rootView and its descendants and returns the first match. A
      // duplicated id in the layout therefore binds whichever view that search meets first. When
      // the found view has another type, the cast throws ClassCastException instead of the
      // missing-id error.
      FrameLayout flAllMessage = (FrameLayout) rootView.findViewById(id);
      if (flAllMessage == null) {
        break missingId;
      }

      id = R.id.fl_chat_receive_gift;
      FrameLayout flChatReceiveGift = (FrameLayout) rootView.findViewById(id);
      if (flChatReceiveGift == null) {
        break missingId;
      }

      id = R.id.iv_invite_depth_pic;
      ImageView ivInviteDepthPic = (ImageView) rootView.findViewById(id);
      if (ivInviteDepthPic == null) {
        break missingId;
      }

      id = R.id.iv_invite_room_lock;
      ImageView ivInviteRoomLock = (ImageView) rootView.findViewById(id);
      if (ivInviteRoomLock == null) {
        break missingId;
      }

      id = R.id.iv_invite_room_pic;
      NiceImageView ivInviteRoomPic = (NiceImageView) rootView.findViewById(id);
      if (ivInviteRoomPic == null) {
        break missingId;
      }

      id = R.id.iv_message_gif;
      AnimationGifView ivMessageGif = (AnimationGifView) rootView.findViewById(id);
      if (ivMessageGif == null) {
        break missingId;
      }

      id = R.id.iv_message_img;
      ImageView ivMessageImg = (ImageView) rootView.findViewById(id);
      if (ivMessageImg == null) {
        break missingId;
      }

      id = R.id.iv_message_new_friend_gif;
      ImageView ivMessageNewFriendGif = (ImageView) rootView.findViewById(id);
      if (ivMessageNewFriendGif == null) {
        break missingId;
      }

      id = R.id.iv_message_send_state;
      ImageView ivMessageSendState = (ImageView) rootView.findViewById(id);
      if (ivMessageSendState == null) {
        break missingId;
      }

      id = R.id.iv_message_voice_state;
      ImageView ivMessageVoiceState = (ImageView) rootView.findViewById(id);
      if (ivMessageVoiceState == null) {
        break missingId;
      }

      id = R.id.iv_new_user_gift_pic;
      NiceImageView ivNewUserGiftPic = (NiceImageView) rootView.findViewById(id);
      if (ivNewUserGiftPic == null) {
        break missingId;
      }

      id = R.id.iv_other_message_voice_read;
      ImageView ivOtherMessageVoiceRead = (ImageView) rootView.findViewById(id);
      if (ivOtherMessageVoiceRead == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      UserPicView ivPic = (UserPicView) rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_receive_gift_pic;
      ImageView ivReceiveGiftPic = (ImageView) rootView.findViewById(id);
      if (ivReceiveGiftPic == null) {
        break missingId;
      }

      id = R.id.ll_invite_depth;
      LinearLayout llInviteDepth = (LinearLayout) rootView.findViewById(id);
      if (llInviteDepth == null) {
        break missingId;
      }

      id = R.id.ll_invite_depth_controller;
      LinearLayout llInviteDepthController = (LinearLayout) rootView.findViewById(id);
      if (llInviteDepthController == null) {
        break missingId;
      }

      id = R.id.ll_message_topic;
      LinearLayout llMessageTopic = (LinearLayout) rootView.findViewById(id);
      if (llMessageTopic == null) {
        break missingId;
      }

      id = R.id.ll_new_user_gift;
      LinearLayout llNewUserGift = (LinearLayout) rootView.findViewById(id);
      if (llNewUserGift == null) {
        break missingId;
      }

      id = R.id.ll_other_message_voice;
      LinearLayout llOtherMessageVoice = (LinearLayout) rootView.findViewById(id);
      if (llOtherMessageVoice == null) {
        break missingId;
      }

      id = R.id.ll_other_message_voice_container;
      LinearLayout llOtherMessageVoiceContainer = (LinearLayout) rootView.findViewById(id);
      if (llOtherMessageVoiceContainer == null) {
        break missingId;
      }

      id = R.id.rl_invite_room;
      RelativeLayout rlInviteRoom = (RelativeLayout) rootView.findViewById(id);
      if (rlInviteRoom == null) {
        break missingId;
      }

      id = R.id.tv_call_send_gift;
      TextView tvCallSendGift = (TextView) rootView.findViewById(id);
      if (tvCallSendGift == null) {
        break missingId;
      }

      id = R.id.tv_invite_depth_cancel;
      TextView tvInviteDepthCancel = (TextView) rootView.findViewById(id);
      if (tvInviteDepthCancel == null) {
        break missingId;
      }

      id = R.id.tv_invite_depth_confirm;
      TextView tvInviteDepthConfirm = (TextView) rootView.findViewById(id);
      if (tvInviteDepthConfirm == null) {
        break missingId;
      }

      id = R.id.tv_invite_depth_desc;
      TextView tvInviteDepthDesc = (TextView) rootView.findViewById(id);
      if (tvInviteDepthDesc == null) {
        break missingId;
      }

      id = R.id.tv_invite_room_name;
      TextView tvInviteRoomName = (TextView) rootView.findViewById(id);
      if (tvInviteRoomName == null) {
        break missingId;
      }

      id = R.id.tv_invite_room_owner;
      TextView tvInviteRoomOwner = (TextView) rootView.findViewById(id);
      if (tvInviteRoomOwner == null) {
        break missingId;
      }

      id = R.id.tv_invite_room_title;
      TextView tvInviteRoomTitle = (TextView) rootView.findViewById(id);
      if (tvInviteRoomTitle == null) {
        break missingId;
      }

      // The lookup order follows the field order rather than the layout's structure, so it decides
      // which id is named when more than one is absent.
      id = R.id.tv_message_text;
      ChatBubbleView tvMessageText = (ChatBubbleView) rootView.findViewById(id);
      if (tvMessageText == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = (TextView) rootView.findViewById(id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_message_topic_content;
      TextView tvMessageTopicContent = (TextView) rootView.findViewById(id);
      if (tvMessageTopicContent == null) {
        break missingId;
      }

      id = R.id.tv_message_voice_time;
      TextView tvMessageVoiceTime = (TextView) rootView.findViewById(id);
      if (tvMessageVoiceTime == null) {
        break missingId;
      }

      id = R.id.tv_new_user_gift_get;
      TextView tvNewUserGiftGet = (TextView) rootView.findViewById(id);
      if (tvNewUserGiftGet == null) {
        break missingId;
      }

      id = R.id.tv_new_user_gift_name;
      TextView tvNewUserGiftName = (TextView) rootView.findViewById(id);
      if (tvNewUserGiftName == null) {
        break missingId;
      }

      id = R.id.tv_new_user_gift_title;
      TextView tvNewUserGiftTitle = (TextView) rootView.findViewById(id);
      if (tvNewUserGiftTitle == null) {
        break missingId;
      }

      id = R.id.tv_receive_gift_name;
      TextView tvReceiveGiftName = (TextView) rootView.findViewById(id);
      if (tvReceiveGiftName == null) {
        break missingId;
      }

      id = R.id.tv_receive_gift_title;
      TextView tvReceiveGiftTitle = (TextView) rootView.findViewById(id);
      if (tvReceiveGiftTitle == null) {
        break missingId;
      }

      id = R.id.tv_receive_gift_worth;
      TextView tvReceiveGiftWorth = (TextView) rootView.findViewById(id);
      if (tvReceiveGiftWorth == null) {
        break missingId;
      }

      id = R.id.tv_room_tag;
      TextView tvRoomTag = (TextView) rootView.findViewById(id);
      if (tvRoomTag == null) {
        break missingId;
      }

      id = R.id.tv_safe_tip;
      TextView tvSafeTip = (TextView) rootView.findViewById(id);
      if (tvSafeTip == null) {
        break missingId;
      }

      id = R.id.view_invite_depth_line;
      // The only lookup without a cast, matching the View-typed field.
      View viewInviteDepthLine = rootView.findViewById(id);
      if (viewInviteDepthLine == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after every child was found. A root of
      // another type therefore passes all lookups and then throws ClassCastException rather than
      // the missing-id error.
      return new ChatOtherMessageBinding((RelativeLayout) rootView, flAllMessage,
          flChatReceiveGift, ivInviteDepthPic, ivInviteRoomLock, ivInviteRoomPic, ivMessageGif,
          ivMessageImg, ivMessageNewFriendGif, ivMessageSendState, ivMessageVoiceState,
          ivNewUserGiftPic, ivOtherMessageVoiceRead, ivPic, ivReceiveGiftPic, llInviteDepth,
          llInviteDepthController, llMessageTopic, llNewUserGift, llOtherMessageVoice,
          llOtherMessageVoiceContainer, rlInviteRoom, tvCallSendGift, tvInviteDepthCancel,
          tvInviteDepthConfirm, tvInviteDepthDesc, tvInviteRoomName, tvInviteRoomOwner,
          tvInviteRoomTitle, tvMessageText, tvMessageTime, tvMessageTopicContent,
          tvMessageVoiceTime, tvNewUserGiftGet, tvNewUserGiftName, tvNewUserGiftTitle,
          tvReceiveGiftName, tvReceiveGiftTitle, tvReceiveGiftWorth, tvRoomTag, tvSafeTip,
          viewInviteDepthLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and itself throws Resources.NotFoundException if
    // these resources do not know the id. The local shares the label's name, which Java allows
    // because labels and variables are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps bind's @NonNull result: callers get either a
    // fully populated binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
