/*
 * Binds the views of the activity_private_chat layout to typed final fields of one holder object.
 * Callers use inflate, which inflates the layout and hands its root to bind, or call bind on a
 * root that is already inflated. bind looks up each required id in a fixed order, stops at the
 * first one not found and throws with that id's resource name; otherwise it passes every view to
 * the private constructor. Two of the found views are wrapped in their own binding objects, and
 * the root must be a KPSwitchRootFrameLayout because bind casts it and stores it twice.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootFrameLayout;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.chat.view.CpNumView;
import com.lorvovex.voicefun.chat.view.ForbiddenWordsView;
import com.lorvovex.voicefun.gift.view.GiftPanelView;
import com.lorvovex.voicefun.userCenter.view.UserNameView;
import com.lorvovex.voicefun.lantaren.view.TextViewDrawable;
import com.lorvovex.voicefun.lantaren.view.TopicPanelView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.libpag.PAGView;

/**
 * Instances only hold views: every field is final and assigned once in the private constructor.
 * The only way to get one is through inflate or bind, which ensure each field refers to a view
 * that was found in the layout.
 */
public final class ActivityPrivateChatBinding implements ViewBinding {
  /**
   * The layout's root, exposed only through getRoot.
   */
  @NonNull
  private final KPSwitchRootFrameLayout kpSwitchRoot;

  @NonNull
  public final CpNumView cpNumView;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final LinearLayout flJoinRoom;

  @NonNull
  public final FrameLayout flMenuGift;

  @NonNull
  public final FrameLayout flMenuTopic;

  @NonNull
  public final FrameLayout flMessageList;

  @NonNull
  public final FrameLayout flTextInput;

  /**
   * A binding for an included layout rather than a raw view. Its own fields hold the views inside
   * the include, built by IncludeBanViewBinding.bind from the view found under fl_user_ban_desc.
   */
  @NonNull
  public final IncludeBanViewBinding flUserBanDesc;

  @NonNull
  public final GiftPanelView giftPanel;

  @NonNull
  public final ImageView ivChangeClose1;

  @NonNull
  public final ImageView ivChangeClose2;

  @NonNull
  public final ImageView ivChangeClose3;

  @NonNull
  public final ImageView ivChangeClose4;

  @NonNull
  public final ImageView ivChangeClose5;

  @NonNull
  public final ImageView ivChangeVoiceKeyboard;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMenuAlbum;

  @NonNull
  public final ImageView ivMenuCamera;

  @NonNull
  public final ImageView ivMenuGift;

  @NonNull
  public final ImageView ivMenuTopic;

  @NonNull
  public final ImageView ivOpenFace;

  /**
   * Typed as PAGView, so the view under iv_up_mic must be that class or a subclass. findViewById
   * has a generic return type, so a type mismatch surfaces as ClassCastException at the assignment
   * in bind, not as the missing-view error.
   */
  @NonNull
  public final PAGView ivUpMic;

  /**
   * A binding for the view found under ll_chat_face, wrapped by ChatFaceBinding.bind in the same
   * way as flUserBanDesc.
   */
  @NonNull
  public final ChatFaceBinding llChatFace;

  @NonNull
  public final LinearLayout llChatInput;

  @NonNull
  public final KPSwitchPanelLinearLayout llPanelContainer;

  @NonNull
  public final LinearLayout llSubTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewGifList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Always the same object as the private root returned by getRoot, because bind fills both from a
   * cast of rootView; it can never differ from getRoot().
   */
  @NonNull
  public final KPSwitchRootFrameLayout rootViewAlt;

  @NonNull
  public final ImageView toolBarBack;

  @NonNull
  public final ImageView toolBarMenuIcon;

  @NonNull
  public final TextViewDrawable toolBarSubTitle;

  @NonNull
  public final UserNameView toolBarTitle;

  @NonNull
  public final TextView tvFriendTime;

  @NonNull
  public final TextView tvGifListClose;

  @NonNull
  public final TextView tvInRoom;

  @NonNull
  public final TextView tvSendMessage;

  @NonNull
  public final TextView tvSendVoice;

  @NonNull
  public final TextView tvUpmic;

  @NonNull
  public final ForbiddenWordsView viewForbiddenWords;

  @NonNull
  public final TopicPanelView viewTopicPanel;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null. The constructor only stores its arguments, in the same order as the field declarations.
   */
  private ActivityPrivateChatBinding(@NonNull KPSwitchRootFrameLayout rootView,
      @NonNull CpNumView cpNumView, @NonNull EditText etInputContent,
      @NonNull LinearLayout flJoinRoom, @NonNull FrameLayout flMenuGift,
      @NonNull FrameLayout flMenuTopic, @NonNull FrameLayout flMessageList,
      @NonNull FrameLayout flTextInput,
      @NonNull IncludeBanViewBinding flUserBanDesc,
      @NonNull GiftPanelView giftPanel, @NonNull ImageView ivChangeClose1,
      @NonNull ImageView ivChangeClose2, @NonNull ImageView ivChangeClose3,
      @NonNull ImageView ivChangeClose4, @NonNull ImageView ivChangeClose5,
      @NonNull ImageView ivChangeVoiceKeyboard, @NonNull ImageView ivLock,
      @NonNull ImageView ivMenuAlbum, @NonNull ImageView ivMenuCamera,
      @NonNull ImageView ivMenuGift, @NonNull ImageView ivMenuTopic,
      @NonNull ImageView ivOpenFace, @NonNull PAGView ivUpMic,
      @NonNull ChatFaceBinding llChatFace, @NonNull LinearLayout llChatInput,
      @NonNull KPSwitchPanelLinearLayout llPanelContainer,
      @NonNull LinearLayout llSubTitle, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewGifList,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull KPSwitchRootFrameLayout rootViewAlt,
      @NonNull ImageView toolBarBack, @NonNull ImageView toolBarMenuIcon,
      @NonNull TextViewDrawable toolBarSubTitle,
      @NonNull UserNameView toolBarTitle, @NonNull TextView tvFriendTime,
      @NonNull TextView tvGifListClose, @NonNull TextView tvInRoom,
      @NonNull TextView tvSendMessage, @NonNull TextView tvSendVoice,
      @NonNull TextView tvUpmic,
      @NonNull ForbiddenWordsView viewForbiddenWords,
      @NonNull TopicPanelView viewTopicPanel) {
    this.kpSwitchRoot = rootView;
    this.cpNumView = cpNumView;
    this.etInputContent = etInputContent;
    this.flJoinRoom = flJoinRoom;
    this.flMenuGift = flMenuGift;
    this.flMenuTopic = flMenuTopic;
    this.flMessageList = flMessageList;
    this.flTextInput = flTextInput;
    this.flUserBanDesc = flUserBanDesc;
    this.giftPanel = giftPanel;
    this.ivChangeClose1 = ivChangeClose1;
    this.ivChangeClose2 = ivChangeClose2;
    this.ivChangeClose3 = ivChangeClose3;
    this.ivChangeClose4 = ivChangeClose4;
    this.ivChangeClose5 = ivChangeClose5;
    this.ivChangeVoiceKeyboard = ivChangeVoiceKeyboard;
    this.ivLock = ivLock;
    this.ivMenuAlbum = ivMenuAlbum;
    this.ivMenuCamera = ivMenuCamera;
    this.ivMenuGift = ivMenuGift;
    this.ivMenuTopic = ivMenuTopic;
    this.ivOpenFace = ivOpenFace;
    this.ivUpMic = ivUpMic;
    this.llChatFace = llChatFace;
    this.llChatInput = llChatInput;
    this.llPanelContainer = llPanelContainer;
    this.llSubTitle = llSubTitle;
    this.recyclerView = recyclerView;
    this.recyclerViewGifList = recyclerViewGifList;
    this.refreshLayout = refreshLayout;
    this.rootViewAlt = rootViewAlt;
    this.toolBarBack = toolBarBack;
    this.toolBarMenuIcon = toolBarMenuIcon;
    this.toolBarSubTitle = toolBarSubTitle;
    this.toolBarTitle = toolBarTitle;
    this.tvFriendTime = tvFriendTime;
    this.tvGifListClose = tvGifListClose;
    this.tvInRoom = tvInRoom;
    this.tvSendMessage = tvSendMessage;
    this.tvSendVoice = tvSendVoice;
    this.tvUpmic = tvUpmic;
    this.viewForbiddenWords = viewForbiddenWords;
    this.viewTopicPanel = viewTopicPanel;
  }

  /**
   * Returns the root with its concrete KPSwitchRootFrameLayout type, narrowing ViewBinding's View
   * return type, so callers need no cast.
   */
  @Override
  @NonNull
  public KPSwitchRootFrameLayout getRoot() {
    return kpSwitchRoot;
  }

  /**
   * Inflates with no parent and no attachment. The root gets no LayoutParams from a parent, and
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityPrivateChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when attachToParent is true. The parent, if
    // given, is used only to build the root's LayoutParams, and the root is added afterwards. This
    // way inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_private_chat, parent, false);
    // attachToParent true requires a non-null parent; if parent is null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the root has been added, so if bind throws for a missing view, the
    // root stays attached to parent.
    return bind(root);
  }

  /**
   * Looks up every required view under rootView and returns a binding holding them. Throws
   * NullPointerException naming the first id that is not found.
   */
  @NonNull
  public static ActivityPrivateChatBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // A labeled block used as a forward jump. Any failed lookup breaks out of it to the throw at
    // the end, while full success returns from inside. Control reaches the code after the block
    // only when a view is missing.
    missingId: {
      // id is assigned before each lookup so it always holds the view currently being searched.
      // For example, if cp_view is found but et_input_content is not, id is R.id.et_input_content
      // when the block is left.
      id = R.id.cp_view;
      // findViewById searches rootView and its descendants and returns null on a miss. The local
      // is named cpView, unlike the field cpNumView, but it is passed in that field's position to
      // the constructor.
      CpNumView cpView = rootView.findViewById(R.id.cp_view);
      if (cpView == null) {
        break missingId;
      }

      id = R.id.et_input_content;
      EditText etInputContent = rootView.findViewById(R.id.et_input_content);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.fl_join_room;
      LinearLayout flJoinRoom = rootView.findViewById(R.id.fl_join_room);
      if (flJoinRoom == null) {
        break missingId;
      }

      id = R.id.fl_menu_gift;
      FrameLayout flMenuGift = rootView.findViewById(R.id.fl_menu_gift);
      if (flMenuGift == null) {
        break missingId;
      }

      id = R.id.fl_menu_topic;
      FrameLayout flMenuTopic = rootView.findViewById(R.id.fl_menu_topic);
      if (flMenuTopic == null) {
        break missingId;
      }

      id = R.id.fl_message_list;
      FrameLayout flMessageList = rootView.findViewById(R.id.fl_message_list);
      if (flMessageList == null) {
        break missingId;
      }

      id = R.id.fl_text_input;
      FrameLayout flTextInput = rootView.findViewById(R.id.fl_text_input);
      if (flTextInput == null) {
        break missingId;
      }

      id = R.id.fl_user_ban_desc;
      // Looked up as a plain View because only its binding is stored; the include's inner views
      // are resolved by IncludeBanViewBinding.bind below.
      View flUserBanDesc = rootView.findViewById(R.id.fl_user_ban_desc);
      if (flUserBanDesc == null) {
        break missingId;
      }
      // Runs only after the null check, so bind never receives null. Any exception raised here
      // propagates out of this method unchanged, since nothing catches it.
      IncludeBanViewBinding binding_flUserBanDesc = IncludeBanViewBinding.bind(flUserBanDesc);

      id = R.id.gift_panel;
      GiftPanelView giftPanel = rootView.findViewById(R.id.gift_panel);
      if (giftPanel == null) {
        break missingId;
      }

      id = R.id.iv_change_close1;
      ImageView ivChangeClose1 = rootView.findViewById(R.id.iv_change_close1);
      if (ivChangeClose1 == null) {
        break missingId;
      }

      id = R.id.iv_change_close2;
      ImageView ivChangeClose2 = rootView.findViewById(R.id.iv_change_close2);
      if (ivChangeClose2 == null) {
        break missingId;
      }

      id = R.id.iv_change_close3;
      ImageView ivChangeClose3 = rootView.findViewById(R.id.iv_change_close3);
      if (ivChangeClose3 == null) {
        break missingId;
      }

      id = R.id.iv_change_close4;
      ImageView ivChangeClose4 = rootView.findViewById(R.id.iv_change_close4);
      if (ivChangeClose4 == null) {
        break missingId;
      }

      id = R.id.iv_change_close5;
      ImageView ivChangeClose5 = rootView.findViewById(R.id.iv_change_close5);
      if (ivChangeClose5 == null) {
        break missingId;
      }

      id = R.id.iv_change_voice_keyboard;
      ImageView ivChangeVoiceKeyboard = rootView.findViewById(R.id.iv_change_voice_keyboard);
      if (ivChangeVoiceKeyboard == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = rootView.findViewById(R.id.iv_lock);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_menu_album;
      ImageView ivMenuAlbum = rootView.findViewById(R.id.iv_menu_album);
      if (ivMenuAlbum == null) {
        break missingId;
      }

      id = R.id.iv_menu_camera;
      ImageView ivMenuCamera = rootView.findViewById(R.id.iv_menu_camera);
      if (ivMenuCamera == null) {
        break missingId;
      }

      id = R.id.iv_menu_gift;
      ImageView ivMenuGift = rootView.findViewById(R.id.iv_menu_gift);
      if (ivMenuGift == null) {
        break missingId;
      }

      id = R.id.iv_menu_topic;
      ImageView ivMenuTopic = rootView.findViewById(R.id.iv_menu_topic);
      if (ivMenuTopic == null) {
        break missingId;
      }

      id = R.id.iv_open_face;
      ImageView ivOpenFace = rootView.findViewById(R.id.iv_open_face);
      if (ivOpenFace == null) {
        break missingId;
      }

      id = R.id.iv_up_mic;
      PAGView ivUpMic = rootView.findViewById(R.id.iv_up_mic);
      if (ivUpMic == null) {
        break missingId;
      }

      id = R.id.ll_chat_face;
      // As with fl_user_ban_desc, this view is kept only to be wrapped by ChatFaceBinding.bind.
      View llChatFace = rootView.findViewById(R.id.ll_chat_face);
      if (llChatFace == null) {
        break missingId;
      }
      ChatFaceBinding binding_llChatFace = ChatFaceBinding.bind(llChatFace);

      id = R.id.ll_chat_input;
      LinearLayout llChatInput = rootView.findViewById(R.id.ll_chat_input);
      if (llChatInput == null) {
        break missingId;
      }

      id = R.id.ll_panel_container;
      KPSwitchPanelLinearLayout llPanelContainer = rootView.findViewById(R.id.ll_panel_container);
      if (llPanelContainer == null) {
        break missingId;
      }

      id = R.id.ll_sub_title;
      LinearLayout llSubTitle = rootView.findViewById(R.id.ll_sub_title);
      if (llSubTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_gif_list;
      RecyclerView recyclerViewGifList = rootView.findViewById(R.id.recycler_view_gif_list);
      if (recyclerViewGifList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      // No id lookup here: rootViewAlt is the root itself, obtained by a cast rather than a
      // search, so id is not updated. A root that is not a KPSwitchRootFrameLayout fails with
      // ClassCastException instead of the missing-view message. Later lookups still set id before
      // use.
      KPSwitchRootFrameLayout rootViewAlt = (KPSwitchRootFrameLayout) rootView;

      id = R.id.toolBarBack;
      ImageView toolBarBack = rootView.findViewById(R.id.toolBarBack);
      if (toolBarBack == null) {
        break missingId;
      }

      id = R.id.toolBarMenuIcon;
      ImageView toolBarMenuIcon = rootView.findViewById(R.id.toolBarMenuIcon);
      if (toolBarMenuIcon == null) {
        break missingId;
      }

      id = R.id.toolBarSubTitle;
      TextViewDrawable toolBarSubTitle = rootView.findViewById(R.id.toolBarSubTitle);
      if (toolBarSubTitle == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      UserNameView toolBarTitle = rootView.findViewById(R.id.toolBarTitle);
      if (toolBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_friend_time;
      TextView tvFriendTime = rootView.findViewById(R.id.tv_friend_time);
      if (tvFriendTime == null) {
        break missingId;
      }

      id = R.id.tv_gif_list_close;
      TextView tvGifListClose = rootView.findViewById(R.id.tv_gif_list_close);
      if (tvGifListClose == null) {
        break missingId;
      }

      id = R.id.tv_in_room;
      TextView tvInRoom = rootView.findViewById(R.id.tv_in_room);
      if (tvInRoom == null) {
        break missingId;
      }

      id = R.id.tv_send_message;
      TextView tvSendMessage = rootView.findViewById(R.id.tv_send_message);
      if (tvSendMessage == null) {
        break missingId;
      }

      id = R.id.tv_send_voice;
      TextView tvSendVoice = rootView.findViewById(R.id.tv_send_voice);
      if (tvSendVoice == null) {
        break missingId;
      }

      id = R.id.tv_upmic;
      TextView tvUpmic = rootView.findViewById(R.id.tv_upmic);
      if (tvUpmic == null) {
        break missingId;
      }

      id = R.id.view_forbidden_words;
      ForbiddenWordsView viewForbiddenWords = rootView.findViewById(R.id.view_forbidden_words);
      if (viewForbiddenWords == null) {
        break missingId;
      }

      id = R.id.view_topic_panel;
      TopicPanelView viewTopicPanel = rootView.findViewById(R.id.view_topic_panel);
      if (viewTopicPanel == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast again for the private root
      // field, alongside rootViewAlt further down the argument list.
      return new ActivityPrivateChatBinding((KPSwitchRootFrameLayout) rootView, cpView,
          etInputContent, flJoinRoom, flMenuGift, flMenuTopic, flMessageList, flTextInput,
          binding_flUserBanDesc, giftPanel, ivChangeClose1, ivChangeClose2, ivChangeClose3,
          ivChangeClose4, ivChangeClose5, ivChangeVoiceKeyboard, ivLock, ivMenuAlbum, ivMenuCamera,
          ivMenuGift, ivMenuTopic, ivOpenFace, ivUpMic, binding_llChatFace, llChatInput,
          llPanelContainer, llSubTitle, recyclerView, recyclerViewGifList, refreshLayout,
          rootViewAlt, toolBarBack, toolBarMenuIcon, toolBarSubTitle, toolBarTitle, tvFriendTime,
          tvGifListClose, tvInRoom, tvSendMessage, tvSendVoice, tvUpmic, viewForbiddenWords,
          viewTopicPanel);
    }
    // Reached only through a break, so id names the first missing view in lookup order.
    // getResourceName turns it into the full resource name, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, in line with the @NonNull fields: bind never returns a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
