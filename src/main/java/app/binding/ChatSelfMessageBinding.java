/*
 * Binds the self-message chat row layout, R.layout.item_chat_self_message, to thirty typed view
 * references (the root plus 29 children) so callers reach each part of the row without their own
 * lookups. Control runs inflate, then bind, then the private constructor: inflate builds the tree,
 * bind resolves the 29 child ids one by one against the root, and the constructor stores them.
 * Either every reference is filled or bind throws, so the public fields are non-null on any
 * instance that exists. Instances share no state; each bind call produces a new binding over the
 * views it is given.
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

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.NiceImageView;
import com.lorvovex.voicefun.main.view.AnimationGifView;
import com.lorvovex.voicefun.userCenter.view.UserPicView;
import com.lorvovex.voicefun.userCenter.view.chatbubble.ChatBubbleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ChatSelfMessageBinding implements ViewBinding {
  /**
   * Root of the row; bind requires it to be a RelativeLayout, and getRoot returns this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAllMessage;

  @NonNull
  public final FrameLayout flChatSendGift;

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
  public final UserPicView ivPic;

  @NonNull
  public final ImageView ivSendGiftPic;

  @NonNull
  public final LinearLayout llInviteDepth;

  @NonNull
  public final LinearLayout llMessageTopic;

  @NonNull
  public final LinearLayout llMessageVoice;

  @NonNull
  public final RelativeLayout rlInviteRoom;

  @NonNull
  public final TextView tvInviteDepthDesc;

  @NonNull
  public final TextView tvInviteRoomName;

  @NonNull
  public final TextView tvInviteRoomOwner;

  @NonNull
  public final TextView tvInviteRoomTitle;

  @NonNull
  public final TextView tvMessageReadState;

  /**
   * Declared as ChatBubbleView rather than TextView, so the layout must use that class for the
   * cast in bind to succeed.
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
  public final TextView tvRoomTag;

  @NonNull
  public final TextView tvSendGiftName;

  @NonNull
  public final TextView tvSendGiftTitle;

  @NonNull
  public final TextView tvSendGiftWorth;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the body only stores references and does no lookups.
   */
  private ChatSelfMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAllMessage, @NonNull FrameLayout flChatSendGift,
      @NonNull ImageView ivInviteDepthPic, @NonNull ImageView ivInviteRoomLock,
      @NonNull NiceImageView ivInviteRoomPic, @NonNull AnimationGifView ivMessageGif,
      @NonNull ImageView ivMessageImg, @NonNull ImageView ivMessageNewFriendGif,
      @NonNull ImageView ivMessageSendState, @NonNull ImageView ivMessageVoiceState,
      @NonNull UserPicView ivPic, @NonNull ImageView ivSendGiftPic,
      @NonNull LinearLayout llInviteDepth, @NonNull LinearLayout llMessageTopic,
      @NonNull LinearLayout llMessageVoice, @NonNull RelativeLayout rlInviteRoom,
      @NonNull TextView tvInviteDepthDesc, @NonNull TextView tvInviteRoomName,
      @NonNull TextView tvInviteRoomOwner, @NonNull TextView tvInviteRoomTitle,
      @NonNull TextView tvMessageReadState, @NonNull ChatBubbleView tvMessageText,
      @NonNull TextView tvMessageTime, @NonNull TextView tvMessageTopicContent,
      @NonNull TextView tvMessageVoiceTime, @NonNull TextView tvRoomTag,
      @NonNull TextView tvSendGiftName, @NonNull TextView tvSendGiftTitle,
      @NonNull TextView tvSendGiftWorth) {
    this.rootView = rootView;
    this.flAllMessage = flAllMessage;
    this.flChatSendGift = flChatSendGift;
    this.ivInviteDepthPic = ivInviteDepthPic;
    this.ivInviteRoomLock = ivInviteRoomLock;
    this.ivInviteRoomPic = ivInviteRoomPic;
    this.ivMessageGif = ivMessageGif;
    this.ivMessageImg = ivMessageImg;
    this.ivMessageNewFriendGif = ivMessageNewFriendGif;
    this.ivMessageSendState = ivMessageSendState;
    this.ivMessageVoiceState = ivMessageVoiceState;
    this.ivPic = ivPic;
    this.ivSendGiftPic = ivSendGiftPic;
    this.llInviteDepth = llInviteDepth;
    this.llMessageTopic = llMessageTopic;
    this.llMessageVoice = llMessageVoice;
    this.rlInviteRoom = rlInviteRoom;
    this.tvInviteDepthDesc = tvInviteDepthDesc;
    this.tvInviteRoomName = tvInviteRoomName;
    this.tvInviteRoomOwner = tvInviteRoomOwner;
    this.tvInviteRoomTitle = tvInviteRoomTitle;
    this.tvMessageReadState = tvMessageReadState;
    this.tvMessageText = tvMessageText;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageTopicContent = tvMessageTopicContent;
    this.tvMessageVoiceTime = tvMessageVoiceTime;
    this.tvRoomTag = tvRoomTag;
    this.tvSendGiftName = tvSendGiftName;
    this.tvSendGiftTitle = tvSendGiftTitle;
    this.tvSendGiftWorth = tvSendGiftWorth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSelfMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSelfMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below separates taking layout parameters from the
    // parent and attaching to it.
    View root = inflater.inflate(R.layout.item_chat_self_message, parent, false);
    if (attachToParent) {
      // Callers who pass attachToParent true must also pass a non-null parent, or this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSelfMessageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure path after it can still read the last id
    // that was tried.
    int id;
    // Every lookup that returns null breaks out of this block; for example, if tv_message_time is
    // missing, the break leaves id set to R.id.tv_message_time and the message names that view.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several views are
      // absent only the earliest in this sequence is reported.
      id = R.id.fl_all_message;
      // findViewById searches rootView and its descendants; a view with this id but of another
      // class fails the cast with ClassCastException instead of the missing-view message.
      FrameLayout flAllMessage = (FrameLayout) rootView.findViewById(id);
      if (flAllMessage == null) {
        break missingId;
      }

      id = R.id.fl_chat_send_gift;
      FrameLayout flChatSendGift = (FrameLayout) rootView.findViewById(id);
      if (flChatSendGift == null) {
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

      // The cast requires the view to be an AnimationGifView, not merely an ImageView, in the
      // layout.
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

      // The row's picture is a UserPicView, so the layout must declare that class for this cast to
      // hold.
      id = R.id.iv_pic;
      UserPicView ivPic = (UserPicView) rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_send_gift_pic;
      ImageView ivSendGiftPic = (ImageView) rootView.findViewById(id);
      if (ivSendGiftPic == null) {
        break missingId;
      }

      id = R.id.ll_invite_depth;
      LinearLayout llInviteDepth = (LinearLayout) rootView.findViewById(id);
      if (llInviteDepth == null) {
        break missingId;
      }

      id = R.id.ll_message_topic;
      LinearLayout llMessageTopic = (LinearLayout) rootView.findViewById(id);
      if (llMessageTopic == null) {
        break missingId;
      }

      id = R.id.ll_message_voice;
      LinearLayout llMessageVoice = (LinearLayout) rootView.findViewById(id);
      if (llMessageVoice == null) {
        break missingId;
      }

      id = R.id.rl_invite_room;
      RelativeLayout rlInviteRoom = (RelativeLayout) rootView.findViewById(id);
      if (rlInviteRoom == null) {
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

      id = R.id.tv_message_read_state;
      TextView tvMessageReadState = (TextView) rootView.findViewById(id);
      if (tvMessageReadState == null) {
        break missingId;
      }

      // The message text view must be a ChatBubbleView in the layout, or this cast throws before
      // the null check is reached.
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

      id = R.id.tv_room_tag;
      TextView tvRoomTag = (TextView) rootView.findViewById(id);
      if (tvRoomTag == null) {
        break missingId;
      }

      id = R.id.tv_send_gift_name;
      TextView tvSendGiftName = (TextView) rootView.findViewById(id);
      if (tvSendGiftName == null) {
        break missingId;
      }

      id = R.id.tv_send_gift_title;
      TextView tvSendGiftTitle = (TextView) rootView.findViewById(id);
      if (tvSendGiftTitle == null) {
        break missingId;
      }

      id = R.id.tv_send_gift_worth;
      TextView tvSendGiftWorth = (TextView) rootView.findViewById(id);
      if (tvSendGiftWorth == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded; the root cast happens last, so a wrong root
      // type surfaces only after every child id was found.
      return new ChatSelfMessageBinding((RelativeLayout) rootView, flAllMessage, flChatSendGift,
          ivInviteDepthPic, ivInviteRoomLock, ivInviteRoomPic, ivMessageGif, ivMessageImg,
          ivMessageNewFriendGif, ivMessageSendState, ivMessageVoiceState, ivPic, ivSendGiftPic,
          llInviteDepth, llMessageTopic, llMessageVoice, rlInviteRoom, tvInviteDepthDesc,
          tvInviteRoomName, tvInviteRoomOwner, tvInviteRoomTitle, tvMessageReadState, tvMessageText,
          tvMessageTime, tvMessageTopicContent, tvMessageVoiceTime, tvRoomTag, tvSendGiftName,
          tvSendGiftTitle, tvSendGiftWorth);
    }
    // getResourceName returns the full resource name in package:type/entry form, such as
    // <package>:id/tv_message_time, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and inflate are not forced
    // to catch it; a missing view is treated as a layout error, not a runtime condition to handle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
