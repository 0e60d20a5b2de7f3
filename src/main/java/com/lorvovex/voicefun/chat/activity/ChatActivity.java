/*
 * Runs the one-to-one chat screen for the user id passed as EXTRA_USER_ID. It resolves the peer's
 * FriendInfoBean, either built locally for the "-8" id or requested through UserDetailPresenter,
 * then pages history from RongManager into ChatMessageManager, whose list backs ChatMessageAdapter
 * behind an optional profile header. Outgoing rows are appended as SENDING and handed to
 * ChatMessagePresenter, whose callbacks update the same entries in place. EventBus events add,
 * replace, remove or re-mark rows. When the vest is enabled, the friend integral gates voice and
 * image input. onDestroy saves the draft and posts refresh events.
 */
package com.lorvovex.voicefun.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api2.RoomRequests;

import audio.AudioPlayer;

import callback.RequestCallback;

import chat.ChatHistoryEvent;
import chat.ChatHistoryHolder;
import chat.ChatHistoryPositionEvent;
import chat.ChatItemPosition;
import chat.ConversationTime;
import chat.EmptyChatHolder;
import chat.MessageIdHolder;
import chat.TargetIdBox;
import chat.TargetIdHolder;
import chat.UserIdHolder;

import popup2.CpNumDialog;
import popup2.LinkDialog;

import app.chat.handler.ChatHandlerHolder;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.bussinessModel.api.bean.UserContractInfoBean;
import com.lorvovex.voicefun.chat.bean.CurrentRoomInfo;
import com.lorvovex.voicefun.chat.bean.CustomChatHistoryBean;
import com.lorvovex.voicefun.chat.view.ForbiddenWordsView;
import com.lorvovex.voicefun.common.bean.FacetemBean;
import com.lorvovex.voicefun.common.bean.FriendIceItemBean;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.common.bean.RoomTypeTagItemBean;
import com.lorvovex.voicefun.common.bean.TopicItemBean;
import com.lorvovex.voicefun.friend.bean.resp.FriendInfoBean;
import com.lorvovex.voicefun.gift.bean.BaseGiftPanelBean;
import com.lorvovex.voicefun.gift.bean.PackageInfoBean;
import com.lorvovex.voicefun.gift.view.GiftPanelView;
import com.lorvovex.voicefun.login.bean.User;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.main.activity.BigImageActivity;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;
import com.lorvovex.voicefun.userCenter.bean.UserDetailBean;
import com.lorvovex.voicefun.lantaren.bean.EmojInfo;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;
import com.lorvovex.voicefun.lantaren.view.GifPanelView;
import com.lorvovex.voicefun.lantaren.view.TopicPanelView;

import app.config2.StaticResourceManager;

import ui.contract.ChatHistoryContract;
import ui.contract.GiftContract;
import ui.contract.UserContract;

import app.message.UserIdBean;

import app.binding.ActivityPrivateChatBinding;
import app.binding.ChatOtherMessageBinding;
import app.binding.ChatSelfMessageBinding;
import app.binding.ItemChatHeaderBinding;
import app.binding.SystemNotifyItemBinding;

import app.dialog3.ConfirmDialog;
import app.dialog3.LoadingDialog;

import app.chat.emoji.EmojiAdapter;
import app.chat.emoji.FacePagerAdapter;
import app.chat.emoji.FriendIceAdapter;
import app.chat.emoji.SafeTipAdapter;

import app.lantaren.contract.EmojiContract;

import events.CloseEvent;
import events.RemarkEvent;

import app.presenter.FollowPresenter;

import recycler.BaseRecyclerAdapter.BaseViewHolder;

import app.home.HomeFriendFragment;

import app.im.RongManager;

import io.reactivex.functions.Consumer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.File;
import java.util.List;

import app.manager.EventTracker;
import app.manager.FaceManager;
import app.manager.CurrentFriendManager;
import app.manager.GoodsManager;
import app.manager.MyPackageManager;
import app.manager.UserContractManager;

import messaging.ChatMessageManager;
import messaging.ImagePanel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import chat2.ChatMenuPopup;

import presenter2.ChatMessagePresenter;
import presenter2.GiftPanelPresenter;
import presenter2.UserDetailPresenter;

import refresh.ChatClosedEvent;

import app.contract3.UnbindContract;

import app.session2.UserSession;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import image.ImageUrlUtils;

import app.util2.AppUtils;
import app.util2.CropRequest;
import app.util2.DensityUtils;
import app.util2.DownloadManager;
import app.util2.ImageUtils;
import util.KeyboardObserver;
import app.util2.KeyboardUtils;
import app.util2.AppPrefs;
import app.util2.LogUtil;
import app.util2.PagUtils;
import app.util2.PathUtils;
import app.util2.RoomNavigator;
import app.util2.ShapeBuilder;
import app.util2.TimeUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import app.vest.VestManager;

/**
 * One object serves as every callback target here. The RequestCallback<List<Message>> methods
 * receive history pages, the contract view methods receive presenter results,
 * Consumer<View>.accept is the single click dispatcher for toolbar and input buttons, and the
 * ImagePanel and CropRequest callbacks deliver recorded voice and picked images. Because all of
 * these reach back into binding and friendInfo, they rely on initData having run first.
 */
public class ChatActivity extends BaseActivity<ActivityPrivateChatBinding> implements RequestCallback<List<Message>>, ChatHistoryContract.ChatHistoryView,
        Consumer<View>, EmojiAdapter.EmojiSelectListener, ImagePanel.ImagePanelListener
        , UnbindContract.UnbindView, GiftContract.GiftPanelView2, CropRequest.CropCallback
        , UserContract.UserView {

    /**
     * 一页加载多少条聊天数据
     */
    private static final int pageSize = 30;
    /**
     * 消息数超过该值时列表从底部堆叠
     */
    private static final int scrollThreshold = 11;
    /**
     * 聊天对象用户id
     */
    public static final String EXTRA_USER_ID = "DATA_USER_ID";
    /**
     * Request code used to open ChatSettingActivity from the menu icon; onActivityResult acts only
     * on results that carry this code and RESULT_OK.
     */
    private static final int requestChatSetting = 11111;
    /**
     * Friend integral that must be reached before the voice button opens the recorder while the
     * vest is enabled; refreshFriendIntegral also appends an unlock tip when the value first
     * reaches it.
     */
    private static final int cpLimitVoice = 20;
    /**
     * Friend integral needed for the camera and album buttons while the vest is enabled, and the
     * second unlock threshold checked in refreshFriendIntegral.
     */
    private static final int cpLimitImage = 50;
    /**
     * Created in initData with tvSendVoice and this activity as listener; it records voice
     * (onVoiceRecorded) and plays clips for the rows. onDestroy releases it and sets it to null,
     * which is why the download callbacks check it before playing.
     */
    private ImagePanel imagePanel;

    private static final int panelMinHeight = DensityUtils.dpToPx(220.0F);
    /**
     * Set whenever this screen changes the stored conversation (sent, failed, gift, inserted,
     * replaced or cleared rows); onDestroy posts TargetIdHolder when it is true, otherwise it
     * falls back to the draft check.
     */
    private boolean needsRefresh;
    private boolean pendingRefresh;
    /**
     * True until the first non-empty history page arrives; that page alone decides stackFromEnd,
     * scrolls to the bottom and starts the unread check, later pages only prepend.
     */
    private boolean isFirstLoad = true;
    /**
     * Limits the isNewMessage flag to the first live incoming message with messageState 2 during
     * this screen's lifetime, so the report tip appears on one row at most.
     */
    private boolean hasShownNewTip = false;
    private String userId;
    /**
     * Decided once in initData from the "-8" id; it hides input and the integral view, skips the
     * detail request and reshapes the toolbar.
     */
    private boolean isHelperChat;
    /**
     * Sends every outgoing chat row; its answers arrive in showMessageSent or showSendMessageError
     * with the same bean, which those methods match by equals.
     */
    private ChatHistoryContract.ChatHistoryListener imSender;
    /**
     * Handles the accept and refuse buttons of invite rows; its results land in
     * onDepthInviteAgreed, onDepthInviteRefused and the two failure callbacks.
     */
    private UnbindContract.UnbindListener friendRequester;
    /**
     * Gift, integral-state, room lookup and new-user-gift requests share this presenter; the
     * matching show... methods on this activity receive its results.
     */
    private GiftContract.GiftPanelListener giftSender;
    /**
     * Null until initData builds the helper entry or showUserDetail fills it; most callbacks and
     * view holders dereference it, so the list only binds other-user rows once it is set.
     */
    private FriendInfoBean friendInfo;
    private UserContract.UserIdListener friendInfoLoader;
    private ChatMessageAdapter messageAdapter;
    private LinearLayoutManager messageLayoutManager;
    /**
     * Created lazily on the first long press of any row and then shared by the self and other
     * holders, so one popup instance is reused for the whole screen.
     */
    private ChatMenuPopup chatMenu;
    private ChatMessageManager messageManager;
    /**
     * The invite or new-user-gift row whose server answer is pending. It is set when the button is
     * tapped and cleared by each success or failure callback, which also mark that row with
     * receive state 333 on success.
     */
    private CustomChatHistoryBean pendingGiftMessage;
    /**
     * Icebreaker items from StaticResourceManager, read only for friends; an empty or null list
     * hides the strip instead of showing an empty adapter.
     */
    private List<FriendIceItemBean> iceItems;
    private FriendIceAdapter friendIceAdapter;
    private FacePagerAdapter gifPanelAdapter;
    /**
     * Filled by showUserRoomId with a non-zero id so the tv_in_room click can join that room; it
     * stays 0 when the peer is in no room.
     */
    private int roomId;
    /**
     * Holds the draft restored at start (empty if none). onDestroy saves the input only when it
     * differs from this value, and uses the same comparison to choose which refresh event to post.
     */
    private String draftText = "";
    /**
     * Each message runs refreshLastActiveTime, which removes pending messages and schedules the
     * next one 100 ms later, so tvFriendTime keeps updating until onDestroy removes message 0.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            refreshLastActiveTime();
        }
    };
    /**
     * Set when a history page returns fewer than pageSize messages; the header holder fills the
     * profile card only after this, so the card appears once the oldest message is loaded.
     */
    private boolean isHistoryEnd = false;

    /**
     * Renders one safety-warning line. A row already in receive state 333 gets the reported form
     * straight away; otherwise the report label is appended and made clickable. Tapping it records
     * 333 on the bean and through RongManager, then swaps in the reported form, so the click
     * handler runs once per row state.
     */
    private void bindReportAction(TextView textView, CustomChatHistoryBean item, String safeMessage) {
        if (item.receiveState == 333) {
            showSafeTip(safeMessage, textView);
        } else {
            // The colour and underline spans cover the last six characters, which is exactly the
            // length of the label appended here. For safeMessage "abc" the text has 9 characters
            // and both spans run from 3 to 9; changing the label means changing the offset.
            String text = safeMessage + "立即举报>>";
            SpannableString spannable = new SpannableString(text);
            spannable.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_e92577)
            ), text.length() - 6, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannable.setSpan(new UnderlineSpan(), text.length() - 6, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            textView.setText(spannable);
            textView.setVisibility(View.VISIBLE);
            textView.setEnabled(true);
            ViewClicks.clicks(textView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // The bean is updated first so that a later rebind of this row already takes
                    // the 333 branch, without waiting for the stored status.
                    item.receiveState = 333;
                    RongManager.getInstance().setMessageReceivedStatus2(item.rongCloudMessageId,
                            new Message.ReceivedStatus(333), null);
                    showSafeTip(safeMessage, textView);
                }
            });
        }
    }

    /**
     * Builds the reported form of a warning line: the already_report resource is appended and the
     * final three characters are greyed, so the grey span matches the label only while that
     * resource is three characters long. Disabling the view stops a second report tap.
     */
    private void showSafeTip(String safeMessage, TextView textView) {
        String text = safeMessage + AppUtils.getString3(R.string.already_report);
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_sub_title)
        ), text.length() - 3, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(spannable);
        textView.setEnabled(false);
    }

    // Accessors for the listener classes beside this screen (ReportClickListener and others).
    static FriendInfoBean getFriendInfo(ChatActivity activity) {
        return activity.friendInfo;
    }

    static UnbindContract.UnbindListener getFriendRequester(ChatActivity activity) {
        return activity.friendRequester;
    }

    static String getUserId(ChatActivity activity) {
        return activity.userId;
    }

    static void setPendingGiftMessage(ChatActivity activity, CustomChatHistoryBean message) {
        activity.pendingGiftMessage = message;
    }

    static ChatMessageManager getMessageManager(ChatActivity activity) {
        return activity.messageManager;
    }

    static void showSafeTipOnView(ChatActivity activity, String safeMessage, TextView textView) {
        activity.showSafeTip(safeMessage, textView);
    }

    /**
     * Entry point for opening a chat. If the chat handler reports no permission, only a toast is
     * shown and no activity starts; otherwise the peer id travels in EXTRA_USER_ID and is read
     * back in initData.
     */
    public static void start(Context context, String userId) {
        if (!ChatHandlerHolder.getInstance().getHandler().hasPermission()) {
            ToastUtil.showShort(AppUtils.getString3(R.string.permission_less));
            return;
        }
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        context.startActivity(intent);
    }

    /**
     * A failed room lookup just hides the in-room button, leaving roomId unchanged.
     */
    @Override
    public void showUserRoomIdError(int code) {
        binding.tvInRoom.setVisibility(View.GONE);
    }

    /**
     * When the integral-state request fails, the current integral is shown without the animated
     * change that showFriendIntegralState would play.
     */
    @Override
    public void showFriendIntegralStateError(int code) {
        binding.cpNumView.updateCpNum(friendInfo.getFriendIntegral(), false);
    }

    @Override
    public ActivityPrivateChatBinding createBinding() {
        return ActivityPrivateChatBinding.inflate(getLayoutInflater());
    }

    /**
     * Order matters here: the user id is read and validated before anything uses it, presenters
     * and message storage are created before the list and panels, and isHelperChat must be known
     * before initRemarkLayout. Non-helper chats do their real loading later in showUserDetail,
     * which calls refreshFriendView.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);
        // The forbidden-words view gets the five close icons so it can control them together when
        // a ban is shown.
        binding.viewForbiddenWords.bindLinkedViews(binding.ivChangeClose1
                , binding.ivChangeClose2, binding.ivChangeClose3
                , binding.ivChangeClose4, binding.ivChangeClose5);
        setTouchEnabled(false);
        userId = getIntent().getStringExtra(EXTRA_USER_ID);
        // A missing or empty id ends the screen before any presenter, adapter or panel exists.
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.showShortRes(R.string.data_error);
            finish();
            return;
        }
        messageManager = new ChatMessageManager();
        imSender = new ChatMessagePresenter(this);
        friendRequester = new FollowPresenter(this);
        giftSender = new GiftPanelPresenter(this);
        // The send button starts hidden; the text watcher in initInputListeners shows it as soon
        // as the input holds at least one character.
        binding.tvSendMessage.setVisibility(View.GONE);
        binding.llChatFace.llChatFace.setVisibility(View.GONE);
        binding.llPanelContainer.setVisibility(View.GONE);
        initMessageList();
        initInputListeners();
        // The panel is bound to tvSendVoice and reports recordings back through onVoiceRecorded;
        // it has to exist before any voice row is bound, because those rows call playVoice on it.
        imagePanel = new ImagePanel(this, this, binding.tvSendVoice);
        initEmojiPanel();
        initGiftPanel();
        initTopicPanel();
        bindListeners();
        initFriendIceList();

        // Every button below, plus the menu icon and ban overlay added later, routes to
        // accept(View), which switches on the view id.
        ViewClicks.clicksWithDelay(binding.tvSendMessage, this, 0);
        ViewClicks.clicks(binding.ivOpenFace, this);
        ViewClicks.clicks(binding.ivChangeVoiceKeyboard, this);
        ViewClicks.clicks(binding.ivMenuAlbum, this);
        ViewClicks.clicks(binding.ivMenuCamera, this);
        ViewClicks.clicks(binding.toolBarTitle, this);
        ViewClicks.clicks(binding.ivMenuGift, this);
        ViewClicks.clicks(binding.ivMenuTopic, this);
        ViewClicks.clicks(binding.toolBarBack, this);
        ViewClicks.clicks(binding.tvInRoom, this);
        ViewClicks.clicks(binding.cpNumView, this);

        // The helper chat gets a local FriendInfoBean with its id and a fixed remark because no
        // user detail is requested for it. History is loaded here directly since
        // refreshFriendView, which loads it for other chats, is never reached on this path.
        isHelperChat = "-8".equals(userId);
        if (isHelperChat) {
            friendInfo = new FriendInfoBean();
            friendInfo.setUserId(Integer.parseInt(userId));
            friendInfo.setRemarks(getString(R.string.chili_helper));
            RongManager.getInstance().getHistoryMessages2(userId, 0, pageSize, ChatActivity.this);
            binding.llChatInput.setVisibility(View.GONE);
            binding.cpNumView.setVisibility(View.GONE);
        } else {
            binding.llChatInput.setVisibility(View.VISIBLE);
            // Starts the chain loadFriendInfo, then showUserDetail, then refreshFriendView, which
            // finally requests the first history page.
            loadFriendInfo();
        }
        initRemarkLayout();
        EventTracker.getInstance().trackUmengEvent("chat");
    }

    /**
     * The cached friend from CurrentFriendManager is assigned first and may be null;
     * showUserDetail later reloads it or converts the detail. The loading dialog shown here is
     * dismissed in showUserDetail or showUserDetailError.
     */
    private void loadFriendInfo() {
        friendInfo = CurrentFriendManager.getInstance().findFriend(Integer.parseInt(userId));
        friendInfoLoader = new UserDetailPresenter(this);
        LoadingDialog.getInstance(this).show();
        friendInfoLoader.requestUserDetail(userId);
    }

    /**
     * For the helper chat the subtitle and menu are hidden and the title is centred with new
     * LayoutParams; it reads friendInfo, which initData has already built for that case. Other
     * chats show the menu icon, which opens chat settings, and the subtitle row.
     */
    private void initRemarkLayout() {
        if (isHelperChat) {
            binding.llSubTitle.setVisibility(View.GONE);
            binding.toolBarMenuIcon.setVisibility(View.GONE);
            binding.toolBarTitle.setText(friendInfo.getRemarks());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            binding.toolBarTitle.setLayoutParams(params);
        } else {
            binding.toolBarMenuIcon.setVisibility(View.VISIBLE);
            ViewClicks.clicks(binding.toolBarMenuIcon, this);
            binding.llSubTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The list is a plain top-to-bottom LinearLayoutManager; bottom anchoring is switched later
     * through setStackFromEnd depending on the message count. Load-more is disabled because older
     * pages come from pull-to-refresh at the top.
     */
    private void initMessageList() {
        messageLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(messageLayoutManager);
        messageAdapter = new ChatMessageAdapter();
        binding.recyclerView.setAdapter(messageAdapter);
        // Keeps the newest message visible when the list area shrinks, for example when the
        // keyboard or bottom panel opens.
        binding.refreshLayout.addOnLayoutChangeListener(this::onMessageLayoutChange);
        binding.refreshLayout.setEnableLoadMore(false);
        // A pull at the top of the list fetches the page older than the first loaded message.
        binding.refreshLayout.setOnRefreshListener(this::loadMoreMessages);
    }

    /**
     * The icebreaker strip is shown only when the peer is in the current friend list and at least
     * one item exists; in every other case both the close button and the strip stay hidden.
     */
    private void initFriendIceList() {
        if (CurrentFriendManager.getInstance().isFriend(Integer.parseInt(userId))) {
            iceItems = StaticResourceManager.getInstance().getFriendIceItems();
            if (iceItems == null || iceItems.size() == 0) {
                binding.tvGifListClose.setVisibility(View.GONE);
                binding.recyclerViewGifList.setVisibility(View.GONE);
                return;
            }
            binding.recyclerViewGifList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            initIceAdapter();
            binding.recyclerViewGifList.setAdapter(friendIceAdapter);
            ViewClicks.clicks(binding.tvGifListClose, this);
            binding.tvGifListClose.setVisibility(View.VISIBLE);
            binding.recyclerViewGifList.setVisibility(View.VISIBLE);
        } else {
            binding.tvGifListClose.setVisibility(View.GONE);
            binding.recyclerViewGifList.setVisibility(View.GONE);
        }
    }

    /**
     * Tapping an icebreaker picture hides the strip, which also clears the new-friend mark, and
     * sends the picture URL as a gif row of type 4.
     */
    private void initIceAdapter() {
        friendIceAdapter = new FriendIceAdapter(new FriendIceAdapter.FriendPicListener() {
            @Override
            public void onPicClick(String gifPicUrl) {
                hideFriendIceList();
                sendGifMessage(gifPicUrl, 4);
            }
        }, iceItems);
    }

    /**
     * Tab 0 gets the recent-faces icon, tab 1 the gif icon, and each face category takes the tab
     * at index i + 2, so the adapter is expected to expose faceList.size() + 2 pages. With three
     * categories, tabs 0 to 4 get custom views.
     */
    private void initEmojiPanel() {
        List<FacetemBean> faceList = FaceManager.getInstance().getFaceList();
        gifPanelAdapter = new FacePagerAdapter(faceList, ChatActivity.this,
                ChatActivity.this, new GifPanelView.GifPanelCallback() {
            @Override
            public void onEmojClick(EmojiContract.Listener presenter, EmojInfo emojInfo) {
                // The panel and keyboard close before sending so the new row is visible, and the
                // emoji id is sent as a gif row of type 2.
                cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil.hidePanelAndKeyboard(binding.llPanelContainer);
                binding.ivOpenFace.setSelected(false);
                sendGifMessage(String.valueOf(emojInfo.getEmojId()), 2);
            }

            @Override
            public void onCodeResult(int code) {

            }

            @Override
            public void onEmojUpdate(int emojId, int result) {

            }
        });
        binding.llChatFace.faceViewPager.setAdapter(gifPanelAdapter);
        binding.llChatFace.tabLayoutFace.setupWithViewPager(binding.llChatFace.faceViewPager);
        // A high off-screen limit keeps every face page alive once created, so switching tabs does
        // not rebuild the grids.
        binding.llChatFace.faceViewPager.setOffscreenPageLimit(100);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DensityUtils.dpToPx(32.0F), DensityUtils.dpToPx(32.0F));
        ImageView recentView = new ImageView(this);
        recentView.setLayoutParams(params);
        recentView.setImageResource(R.mipmap.ic_chat_face_select_new);
        ImageView gifView = new ImageView(this);
        gifView.setLayoutParams(params);
        gifView.setImageResource(R.mipmap.ic_chat_face_gif);
        binding.llChatFace.tabLayoutFace.getTabAt(0).setCustomView(recentView);
        binding.llChatFace.tabLayoutFace.getTabAt(1).setCustomView(gifView);
        if (faceList != null) {
            for (int i = 0; i < faceList.size(); i++) {
                ImageView categoryView = new ImageView(this);
                categoryView.setLayoutParams(params);
                ImageUtils.displayObjectDefault(categoryView,
                        ImageUrlUtils.resolve(faceList.get(i).getIcon()),
                        R.mipmap.ic_chat_face_gif);
                binding.llChatFace.tabLayoutFace.getTabAt(i + 2).setCustomView(categoryView);
            }
        }
    }

    /**
     * Routes a gift tap. Package gifts that are cast go through sendGift with send type 2; other
     * package gifts of goods type 112 go to sendContractGift, the rest to sendPackageGift.
     * Non-package gifts of goods type 112 also go to sendContractGift, all others to sendGift with
     * send type 1. Each request carries the sender's own user JSON.
     */
    private void initGiftPanel() {
        binding.giftPanel.setGiftPanelCallback(new GiftPanelView.GiftPanelCallback() {
            @Override
            public void onGiftSend(BaseGiftPanelBean giftInfo, int giftNum, boolean isPackage,
                          boolean isCast, int goodsSendId, int isNeedGlobalNotice, UserInfo receiver) {
                if (isPackage) {
                    if (isCast) {
                        giftSender.sendGift(userId
                                , giftInfo, giftNum, isNeedGlobalNotice, 2, goodsSendId
                                , RoomRequests.userToJsonString(UserInfo.buildSelf()));
                    } else {
                        if (giftInfo.getGoodsType() == 112) {
                            sendContractGift(userId, giftInfo, true
                                    , goodsSendId, isNeedGlobalNotice);
                        } else {
                            giftSender.sendPackageGift(userId
                                    , giftInfo, giftNum, isNeedGlobalNotice
                                    , RoomRequests.userToJsonString(UserInfo.buildSelf()));
                        }
                    }
                } else {
                    if (giftInfo.getGoodsType() == 112) {
                        sendContractGift(userId, giftInfo, false
                                , goodsSendId, isNeedGlobalNotice);
                    } else {
                        giftSender.sendGift(userId
                                , giftInfo, giftNum, isNeedGlobalNotice, 1, goodsSendId
                                , RoomRequests.userToJsonString(UserInfo.buildSelf()));
                    }

                }
            }
        });
        // Loads the current balance into the panel once at start; later updates come from
        // showGiftSent.
        binding.giftPanel.refreshBalance();
    }

    /**
     * Every path here sends a count of 1, whatever the panel chose. With no contract for the
     * receiver, or a contract whose goods id equals this gift's, the gift is sent straight away; a
     * different existing contract first asks for confirmation and sends only from onConfirm.
     */
    private void sendContractGift(String receiverUserId, BaseGiftPanelBean gift, boolean isPackage,
                                  int goodsSendId, int isNeedGlobalNotice) {
        UserContractInfoBean contract = UserContractManager.getInstance().getContract(Integer.parseInt(receiverUserId));
        if (contract == null) {
            if (isPackage) {
                giftSender.sendPackageGift(userId, gift, 1, isNeedGlobalNotice, RoomRequests.userToJsonString(UserInfo.buildSelf()));
            } else {
                giftSender.sendGift(userId, gift, 1, isNeedGlobalNotice, 1, goodsSendId,
                        RoomRequests.userToJsonString(UserInfo.buildSelf()));
            }
        } else if (contract.getContractInfo().getGoodsId() == gift.getGoodsId()) {
            if (isPackage) {
                giftSender.sendPackageGift(userId, gift, 1, isNeedGlobalNotice, RoomRequests.userToJsonString(UserInfo.buildSelf()));
            } else {
                giftSender.sendGift(userId, gift, 1, isNeedGlobalNotice, 1, goodsSendId,
                        RoomRequests.userToJsonString(UserInfo.buildSelf()));
            }
        } else {
            // 已有其他契约时需先确认更换
            ConfirmDialog dialog = new ConfirmDialog(this).setConfirmResId(R.string.text_change_contract_confirm);
            dialog.setConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm(ConfirmDialog confirmDialog) {
                    if (isPackage) {
                        giftSender.sendPackageGift(userId, gift, 1, isNeedGlobalNotice,
                                RoomRequests.userToJsonString(UserInfo.buildSelf()));
                    } else {
                        giftSender.sendGift(userId, gift, 1, isNeedGlobalNotice, 1, goodsSendId,
                                RoomRequests.userToJsonString(UserInfo.buildSelf()));
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Selecting a topic sends its talk text as a gif row of type 3 and closes the panel; the other
     * callbacks are left empty.
     */
    private void initTopicPanel() {
        binding.viewTopicPanel.setViewTypeRoom(201);
        binding.viewTopicPanel.setTopicPanelCallback(new TopicPanelView.TopicPanelCallback() {
            @Override
            public void onClose() {
                binding.viewTopicPanel.hidePanel();
            }

            @Override
            public void onTopicSelected(TopicItemBean.TopicBean topic, boolean isSelect) {
                sendGifMessage(topic.talk, 3);
                binding.viewTopicPanel.hidePanel();
            }

            @Override
            public void onRefreshDestroyed(RefreshLayout refreshLayout) {

            }

            @Override
            public void onPanelClick() {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
    }

    /**
     * Wires three things: send-button visibility follows whether the input is empty, the IME send
     * action or Enter sends the text, and the stored draft is fetched asynchronously.
     */
    private void initInputListeners() {
        binding.etInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    binding.tvSendMessage.setVisibility(View.VISIBLE);
                } else {
                    binding.tvSendMessage.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etInputContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The action is consumed (true) even when the input is empty, so Enter never
                // inserts a newline; an empty input sends nothing.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (binding.etInputContent.getText().length() > 0) {
                        String content = binding.etInputContent.getText().toString();
                        sendTextMessage(content);
                    }
                    return true;
                }
                return false;
            }
        });
        RongManager.getInstance().getTextMessageDraft2(userId, new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The draft callback can arrive after the views are gone, so it checks the input
                // view first. Only a non-empty draft is applied and recorded in draftText, so an
                // empty draft leaves draftText as "".
                if (binding.etInputContent == null) {
                    return;
                }
                if (!TextUtils.isEmpty(data)) {
                    draftText = data;
                    binding.etInputContent.setText(data);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * KeyboardObserver reports show and hide changes of the panel and keyboard; touching the
     * message list closes both.
     */
    private void bindListeners() {
        KeyboardObserver.observe(binding.llPanelContainer
                , binding.etInputContent
                , visible -> onPanelVisibilityChanged(visible));
        binding.recyclerView.setOnTouchListener((view, event) -> onTouchOutside(view, event));
    }

    /**
     * Only a shrinking bottom edge triggers the scroll. If the refresh layout's bottom moves from
     * 1800 to 1100 px because the keyboard opened, the list jumps to its last item; growth leaves
     * the scroll position alone.
     */
    private void onMessageLayoutChange(View v, int left, int top, int right
            , int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (bottom < oldBottom) {
            binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
        }
    }

    /**
     * The first loaded message's id anchors the request for the older page. With an empty list the
     * anchor is 0, the same value used for the first page.
     */
    private void loadMoreMessages(RefreshLayout refreshLayout) {
        int selectMessageId = 0;
        if (messageManager.getMessages().size() > 0) {
            selectMessageId = messageManager.getMessages().get(0).rongCloudMessageId;
        }
        RongManager.getInstance().getHistoryMessages2(userId, selectMessageId, pageSize, this);
    }

    /**
     * When the keyboard side closes while the bottom panel is still visible, the panel is hidden
     * and the face button deselected; any other change only records the "chat_message" event.
     */
    private void onPanelVisibilityChanged(boolean visible) {
        LogUtil.log(logTag, "是否展示面板::" + visible);
        if (!visible && binding.llPanelContainer.getVisibility() == View.VISIBLE) {
            binding.llPanelContainer.setVisibility(View.GONE);
            binding.ivOpenFace.setSelected(false);
        } else {
            EventTracker.getInstance().trackUmengEvent("chat_message");
        }
    }

    /**
     * Returns false so the RecyclerView still scrolls; only the finger-up action closes the panel
     * and keyboard.
     */
    private boolean onTouchOutside(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            binding.ivOpenFace.setSelected(false);
            cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil.hidePanelAndKeyboard(binding.llPanelContainer);
        }
        return false;
    }

    /**
     * Before the gift panel opens, the icebreaker strip, face selection and bottom panel are all
     * cleared so only the gift panel is open.
     */
    private void openGiftPanel() {
        hideFriendIceList();
        binding.ivOpenFace.setSelected(false);
        cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil.hidePanelAndKeyboard(binding.llPanelContainer);
        binding.giftPanel.show();
    }

    /**
     * When the keyboard is up and the bottom panel is hidden, the keyboard is closed first and the
     * panel appears 200 ms later. This avoids both competing for the same space; otherwise the
     * panel is shown at once.
     */
    private void openEmojiPanel() {
        binding.ivChangeVoiceKeyboard.setSelected(false);
        binding.ivOpenFace.setSelected(true);
        binding.tvSendVoice.setVisibility(View.GONE);
        binding.flTextInput.setVisibility(View.VISIBLE);
        if (binding.llPanelContainer.getVisibility() != View.VISIBLE
                && AppUtils.isSoftKeyboardShown(this)) {
            KeyboardUtils.hideSoftInput(binding.etInputContent);
            binding.llPanelContainer.postDelayed(() -> showBottomPanels(), 200L);
        } else {
            binding.llPanelContainer.setVisibility(View.VISIBLE);
            binding.llChatFace.llChatFace.setVisibility(View.VISIBLE);
        }
    }

    private void showBottomPanels() {
        binding.llPanelContainer.setVisibility(View.VISIBLE);
        binding.llChatFace.llChatFace.setVisibility(View.VISIBLE);
    }

    /**
     * Returns to plain text input and reopens the keyboard 200 ms later. The binding check inside
     * the delayed task covers the screen closing in that window.
     */
    private void closeAllPanels() {
        binding.ivChangeVoiceKeyboard.setSelected(false);
        binding.ivOpenFace.setSelected(false);
        binding.tvSendVoice.setVisibility(View.GONE);
        binding.flTextInput.setVisibility(View.VISIBLE);
        binding.llPanelContainer.setVisibility(View.GONE);
        binding.llPanelContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding != null) {
                    cn.dreamtobe.kpswitch.util.KeyboardUtil.showKeyboard(binding.etInputContent);
                }
            }
        }, 200L);
    }
    /**
     * Hides the face panel and the keyboard and replaces the text field with the hold-to-record
     * button.
     */
    private void openVoicePanel() {
        binding.llPanelContainer.setVisibility(View.GONE);
        binding.llChatFace.llChatFace.setVisibility(View.GONE);
        binding.ivChangeVoiceKeyboard.setSelected(true);
        binding.ivOpenFace.setSelected(false);
        binding.tvSendVoice.setVisibility(View.VISIBLE);
        binding.flTextInput.setVisibility(View.GONE);
        KeyboardUtils.hideSoftInput(binding.etInputContent);
    }

    /**
     * Runs after friendInfo is known. Without it the screen finishes. It shows the ban overlay for
     * user state 2, refreshes the title, active time and subtitle, and plays the integral change
     * through giftSender when friendIntegralPlay is positive, otherwise shows it directly. It then
     * requests the first history page and both room lookups.
     */
    public void refreshFriendView() {
        if (binding.refreshLayout == null
                || friendInfo == null) {
            finish();
            return;
        }

        if (friendInfo.getUser().getUserState() == 2) {
            binding.flUserBanDesc.flUserBanDesc.setVisibility(View.VISIBLE);
            ViewClicks.clicks(binding.flUserBanDesc.flUserBanDesc, this);
            ViewClicks.clicks(binding.flUserBanDesc.ivBanBack, this);
            ViewClicks.clicks(binding.flUserBanDesc.ivBanRight, this);
        } else {
            binding.flUserBanDesc.flUserBanDesc.setVisibility(View.GONE);
        }
        refreshRemarkView();

        refreshLastActiveTime();
        if (friendInfo.getUser().isOnlineHidden()) {
            binding.toolBarSubTitle.setText("隐身中");
        } else {
            String formatTime = TimeUtils.formatLastActive(friendInfo.getUser().getLastActiveTime());
            binding.toolBarSubTitle
                    .setText(String.format(AppUtils.getString3(R.string.time_last_active), formatTime));
        }
        int currentIntegral = friendInfo.getFriendIntegral();
        if (friendInfo.getFriendIntegralPlay() > 0) {
            giftSender.requestFriendIntegralState(friendInfo.getUserId());
        } else {
            binding.cpNumView.updateCpNum(currentIntegral, false);
        }
        // Anchor 0 requests the newest page; onSuccess then takes its isFirstLoad branch.
        RongManager.getInstance().getHistoryMessages2(userId, 0, pageSize, ChatActivity.this);
        giftSender.requestUserRoomId(userId);
        giftSender.requestCurrentRoom(userId);
        messageAdapter.notifyDataSetChanged();
    }

    /**
     * Compares the integral last shown by cpNumView with the new value to append unlock tips while
     * the vest is enabled. From 15 to 22 the voice tip is added; from 45 to 52 only the image tip
     * is added, since 45 is already at least 20. From 50 upward nothing is added.
     */
    private void refreshFriendIntegral() {
        if (binding == null) {
            return;
        }
        // The explanation dialog is shown once per install; the AppPrefs flag is written right
        // after showing it.
        if (!AppPrefs.getInstance().getBooleanOrDefault("CP_NUM_DESC_DIALOG_STATE", false)) {
            CpNumDialog dialog = new CpNumDialog(this);
            dialog.setCpNum(friendInfo.getFriendIntegral());
            dialog.show();
            AppPrefs.getInstance().putBoolean("CP_NUM_DESC_DIALOG_STATE", true);
        }
        int currentNum = friendInfo.getFriendIntegral();
        int lastNumMore = binding.cpNumView.getLastCpNum();
        if (VestManager.getInstance().getVest().isVestEnabled() && lastNumMore < cpLimitImage) {
            if (lastNumMore < cpLimitVoice && currentNum >= cpLimitVoice) {
                appendSystemMessage(String.format(getString(R.string.open_feature_tip),
                        cpLimitVoice, getString(R.string.voice)));
            }
            if (currentNum >= cpLimitImage) {
                appendSystemMessage(String.format(getString(R.string.open_feature_tip),
                        cpLimitImage, getString(R.string.image)));
            }
        }
        // If the view wants to animate to the new value, the animation is driven through
        // giftSender's callback, which ends in showFriendIntegralStateError or showFriendIntegralState; otherwise the number
        // is set without animation.
        if (binding.cpNumView.hasCrossedLimit(currentNum)) {
            giftSender.requestFriendIntegralState(friendInfo.getUserId());
        } else {
            binding.cpNumView.updateCpNum(currentNum, false);
        }
    }

    /**
     * Whitespace-only input is rejected with a toast and the input is cleared. Otherwise a SENDING
     * row carrying the sender's user JSON and chat bubble id is appended, and the bean is sent;
     * the presenter reports back through showMessageSent or showSendMessageError.
     */
    private void sendTextMessage(String messageContent) {
        if (TextUtils.isEmpty(messageContent.trim())) {
            ToastUtil.showShortRes(R.string.no_send_space_message);
            binding.etInputContent.setText("");
            return;
        }
        hideFriendIceList();
        binding.etInputContent.setText("");
        CustomChatHistoryBean history = CustomChatHistoryBean.createSelfTextMessage(messageContent
                , Message.SentStatus.SENDING);
        history.message_extern = RoomRequests.userToJsonString(UserInfo.buildSelf());
        history.chatBubbleId = UserSession.getInstance().getUser().chatBubbleId;
        messageManager.addMessage(history);
        // getItemCount already includes header rows, so getItemCount() - 1 is the adapter position
        // of the row just added, with or without the profile header.
        messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
        binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
        imSender.sendMessage(userId, history, false);
    }

    private void sendImageMessage(String imagePath) {
        CustomChatHistoryBean history = CustomChatHistoryBean.createSelfImgMessage(imagePath, Message.SentStatus.SENDING);
        history.message_extern = RoomRequests.userToJsonString(UserInfo.buildSelf(history.duration, 0));
        history.toSystemMessage();
        messageManager.addMessage(history);
        messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
        binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
        imSender.sendMessage(userId, history, false);
    }

    /**
     * The recorded file path and duration go into the row; the self holder later plays it from the
     * local file because the row is built from a path.
     */
    private void sendVoiceMessage(String filePath, int duration) {
        CustomChatHistoryBean history = CustomChatHistoryBean.createSelfVoiceMessage(filePath, duration, Message.SentStatus.SENDING);
        history.message_extern = RoomRequests.userToJsonString(UserInfo.buildSelf(history.duration, 0));
        messageManager.addMessage(history);
        messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
        binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
        imSender.sendMessage(userId, history, false);
    }

    /**
     * gifType says how the row is rendered: 2 holds an emoji id, 3 topic text, 4 a picture URL.
     * The same value is passed into the user JSON.
     */
    private void sendGifMessage(String gifId, int gifType) {
        CustomChatHistoryBean history = CustomChatHistoryBean.createSelfGifMessage(gifId, gifType);
        history.message_extern = RoomRequests.userToJsonString(UserInfo.buildSelf(history.duration, gifType));
        messageManager.addMessage(history);
        messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
        binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
        imSender.sendMessage(userId, history, false);
    }

    /**
     * The friend integral in CurrentFriendManager grows by worth times count; a gift worth 10 sent
     * 3 times adds 30. The row is written to storage directly as SENT and is not passed to
     * imSender, since the gift request has already succeeded.
     */
    private void sendGiftMessage(int goodsId, int goodWorth, int goodsNum, GoodsNumInfoBean giftResult) {
        CurrentFriendManager.getInstance().addFriendIntegral(Integer.parseInt(userId), goodWorth * goodsNum);
        binding.giftPanel.hidePanel();
        CustomChatHistoryBean giftMsg = CustomChatHistoryBean.createSelfGiftMessage(goodsId, goodsNum
                , Message.SentStatus.SENT);
        RongManager.getInstance().insertOutgoingMessage2(userId, Message.SentStatus.SENT, giftMsg.toGiftMessage(), null);
        messageManager.addMessage(giftMsg);
        messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
        binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
        needsRefresh = true;
    }

    /**
     * Banners appear only for a positive room id. The pre-draw listener removes itself and, once
     * the banner has a height, pushes cpNumView down by that height. It returns false so the frame
     * is redrawn with the new margin.
     */
    private void showRoomBanner(CurrentRoomInfo roomInfo) {
        if (roomInfo.roomId > 0) {
            binding.flJoinRoom.setVisibility(View.VISIBLE);
            ShapeBuilder.create().solid(R.color.c_1affffff)
                    .stroke(1.0F, R.color.c_80ffffff)
                    .radius(8.0F).into(binding.flJoinRoom);
            binding.flJoinRoom.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    binding.flJoinRoom.getViewTreeObserver().removeOnPreDrawListener(this);
                    int height = binding.flJoinRoom.getHeight();
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                            binding.cpNumView.getLayoutParams();
                    params.topMargin += height;
                    binding.cpNumView.setLayoutParams(params);

                    PagUtils.playAsset(binding.ivUpMic, "cp/pag_microphone.pag");
                    PagUtils.playInfinite(binding.ivUpMic);
                    if (roomInfo.upMicro) {
                        binding.tvUpmic.setText("麦上聊天");
                    } else {
                        binding.tvUpmic.setText("麦下围观");
                    }
                    if (roomInfo.roomState == 1) {
                        binding.ivLock.setVisibility(View.VISIBLE);
                    }
                    return false;
                }
            });

            ViewClicks.clicks(binding.flJoinRoom, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Joining uses the room id captured with this banner, not the roomId field set
                    // by showUserRoomId.
                    RoomNavigator.joinRoom(ChatActivity.this, roomInfo.roomId, 0, "");
                }
            });
        }
    }

    /**
     * Marks the friend state as 4 and posts UserIdHolder. It marks the pending invite row with 333
     * both in storage and on the bean, then rebinds it so its buttons disappear, and sends the
     * canned agreement text. It is also reached from onAgreeDepthInviteFailed with code 30007.
     */
    @Override
    public void onDepthInviteAgreed(String userId) {
        LoadingDialog.getInstance(this).dismiss();
        friendInfo.setFriendState(4);
        EventBus.getDefault().post(new UserIdHolder(Integer.valueOf(userId)));
        if (pendingGiftMessage != null) {
            Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(333);
            RongManager.getInstance().setMessageReceivedStatus2(pendingGiftMessage.rongCloudMessageId,
                    receivedStatus, null);
            pendingGiftMessage.receiveState = receivedStatus.getFlag();
            // indexOf relies on equals; a row removed meanwhile returns -1 and is not rebound.
            // notifyItemChangedAt adds the header offset.
            int index = messageManager.getMessages().indexOf(pendingGiftMessage);
            if (index >= 0) {
                messageAdapter.notifyItemChangedAt(index);
            }
        }
        sendTextMessage(getString(R.string.agree_add_depth_friend_desc));
        pendingGiftMessage = null;
    }

    /**
     * Same handling as an agreed invite, except the friend state stays unchanged and the refusal
     * text is sent.
     */
    @Override
    public void onDepthInviteRefused(String userId) {
        LoadingDialog.getInstance(this).dismiss();
        if (pendingGiftMessage != null) {
            Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(333);
            RongManager.getInstance().setMessageReceivedStatus2(pendingGiftMessage.rongCloudMessageId,
                    receivedStatus, null);
            pendingGiftMessage.receiveState = receivedStatus.getFlag();
            int index = messageManager.getMessages().indexOf(pendingGiftMessage);
            if (index >= 0) {
                messageAdapter.notifyItemChangedAt(index);
            }
        }
        sendTextMessage(getString(R.string.refuse_add_depth_friend_desc));
        pendingGiftMessage = null;
    }

    /**
     * Code 60011 gets its own toast; any other code uses the general error display. In both cases
     * the pending row is released without being marked.
     */
    @Override
    public void showClaimNewUserGiftError(int state) {
        LoadingDialog.getInstance(this).dismiss();
        if (state != 60011) {
            AppUtils.showRequestError(state);
        } else {
            ToastUtil.showShortRes(R.string.new_user_gift_already_timeout);
        }
        pendingGiftMessage = null;
    }

    @Override
    public void onRefuseDepthInviteFailed(int state) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(state);
        pendingGiftMessage = null;
    }

    /**
     * Code 30007 is treated as a success and goes through onDepthInviteAgreed, which also clears
     * pendingGiftMessage; other codes show the error and clear it here.
     */
    @Override
    public void onAgreeDepthInviteFailed(int state) {
        LoadingDialog.getInstance(this).dismiss();
        if (state == 30007) {
            onDepthInviteAgreed(userId);
        } else {
            AppUtils.showRequestError(state);
            pendingGiftMessage = null;
        }
    }

    /**
     * A non-empty remark takes the place of the nickname in the title; the noble level and the two
     * level badges come from the user either way.
     */
    private void refreshRemarkView() {
        if (binding != null && friendInfo != null) {
            String remarks = friendInfo.getRemarks();
            if (TextUtils.isEmpty(remarks)) {
                binding.toolBarTitle
                        .setTextWithNobleLevel(friendInfo.getUser().getNickName(), friendInfo.getUser().getNobleLevel());
            } else {
                binding.toolBarTitle.setTextWithNobleLevel(remarks, friendInfo.getUser().getNobleLevel());
            }
            binding.toolBarTitle
                    .setLevels(friendInfo.getUser().getFensaRia(), friendInfo.getUser().getCharmLevel());
        }
    }

    /**
     * Shows the whole days since friendTime followed by "天", then schedules refreshHandler to call
     * this again 100 ms later. removeMessages first keeps a single pending tick. It stops silently
     * once binding or friendInfo is null.
     */
    private void refreshLastActiveTime() {
        if (binding == null) {
            return;
        }
        if (friendInfo == null) {
            return;
        }
        long timeSince = System.currentTimeMillis() - friendInfo.getFriendTime();
        String lastActiveTime = TimeUtils.formatDaysSince(timeSince);
        binding.tvFriendTime.setText(lastActiveTime + "天  ");
        refreshHandler.removeMessages(0);
        refreshHandler.sendEmptyMessageDelayed(0, 100L);
    }

    /**
     * Resetting friendIntegralPlay to 0 means a later refreshFriendView shows the value directly
     * instead of requesting the animation again.
     */
    @Override
    public void showFriendIntegralState() {
        friendInfo.setFriendIntegralPlay(0);
        binding.cpNumView.updateCpNum(friendInfo.getFriendIntegral(), true);
    }

    /**
     * Reacts to each known error code first, then marks every list entry equal to the failed bean
     * as FAILED in memory and in storage and rebinds it. Only a first send scrolls and sets
     * needsRefresh; a resend leaves the position alone.
     */
    @Override
    public void showSendMessageError(int errorCode, CustomChatHistoryBean history
            , boolean isReSend, Object newCpNum) {
        LogUtil.log("SampleAppRongYun", "发送1v1聊天消息失败：" + errorCode);
        if (errorCode == 20042) {
            // For code 20042, newCpNum carries the ban end time. It is parsed through its string
            // form, but it is written to the session only when the value really is a Double.
            double d = Double.parseDouble(newCpNum.toString());
            long endTime = new Double(d).longValue();
            if (newCpNum instanceof Double) {
                UserSession.getInstance().getUser().privateChatBanTime = endTime;
                ForbiddenWordsView.postBanEvent();
                ToastUtil.showShort("您已被禁言");
            }
        } else if (errorCode == 41003) {
            ToastUtil.showShortRes(R.string.format_not_support);
        } else if (errorCode == 20029) {
            ToastUtil.showShortRes(R.string.cp_num_less);
            // For code 20029 the server's integral arrives as an Integer and replaces the local
            // value before the unlock checks run.
            if (newCpNum instanceof Integer) {
                friendInfo.setFriendIntegral((Integer) newCpNum);
                refreshFriendIntegral();
            }
        } else if (errorCode == 20040) {
            ToastUtil.showShort("你们已经不是好友了");
        } else if (errorCode == 20020) {
            appendSystemMessage(AppUtils.getString3(R.string.other_already_add_black_to_you));
        } else if (errorCode == 20031) {
            showMessageSent(history, false);
        } else {
            AppUtils.showRequestError(errorCode);
        }
        for (int i = 0; i < messageManager.getMessages().size(); i++) {
            if (messageManager.getMessages().get(i).equals(history)) {
                messageManager.getMessages().get(i).messageSendStatus = Message.SentStatus.FAILED;
                RongManager.getInstance().setMessageSentStatus2(messageManager.getMessages().get(i).rongCloudMessageId, Message.SentStatus.FAILED);
                messageAdapter.notifyItemChangedAt(i);
                if (!isReSend) {
                    needsRefresh = true;
                    if (binding.recyclerView != null) {
                        binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
                    }
                }
            }
        }
    }

    /**
     * Above 11 loaded messages the list anchors to the bottom, otherwise to the top; for example
     * 12 messages switch stackFromEnd on. Each confirmed send adds 1 to the friend integral. The
     * backward scan sets matching rows to SENT unless they are already READ. Only resends write
     * SENT to storage here.
     */
    @Override
    public void showMessageSent(CustomChatHistoryBean history, boolean isReSend) {
        if (messageManager.getMessages().size() > scrollThreshold) {
            if (messageLayoutManager != null && !messageLayoutManager.getStackFromEnd()) {
                messageLayoutManager.setStackFromEnd(true);
            }
        } else {
            messageLayoutManager.setStackFromEnd(false);
        }
        friendInfo.setFriendIntegral(friendInfo.getFriendIntegral() + 1);
        refreshFriendIntegral();
        needsRefresh = true;
        LogUtil.log("SampleAppRongYun", "发送1v1聊天消息成功");
        for (int i = messageManager.getMessages().size() - 1; i >= 0; i--) {
            if (messageManager.getMessages().get(i).equals(history)
                    && messageManager.getMessages().get(i).messageSendStatus
                    != Message.SentStatus.READ) {
                messageManager.getMessages().get(i).messageSendStatus = Message.SentStatus.SENT;
                messageAdapter.notifyItemChangedAt(i);
                if (!isReSend) {
                    if (binding.recyclerView != null) {
                        binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
                    }
                } else {
                    RongManager.getInstance().setMessageSentStatus2(messageManager.getMessages().get(i).rongCloudMessageId, Message.SentStatus.SENT);
                }
            }
        }
    }

    /**
     * Marks the claimed gift row with 333 in storage and on the bean so its button shows the
     * claimed state, then sends the thank-you text and releases the pending row.
     */
    @Override
    public void showNewUserGiftClaimed() {
        LoadingDialog.getInstance(this).dismiss();
        if (pendingGiftMessage != null) {
            Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(333);
            RongManager.getInstance().setMessageReceivedStatus2(pendingGiftMessage.rongCloudMessageId,
                    receivedStatus, null);
            pendingGiftMessage.receiveState = receivedStatus.getFlag();
            int index = messageManager.getMessages().indexOf(pendingGiftMessage);
            if (index >= 0) {
                messageAdapter.notifyItemChangedAt(index);
            }
        }
        sendTextMessage(AppUtils.getString3(R.string.new_user_gift_get_desc));
        pendingGiftMessage = null;
    }

    /**
     * goodsSendType 1 updates the gold balance and 2 updates the package count from the server
     * result. The chat row and integral change then come from sendGiftMessage using the item's
     * price as worth.
     */
    @Override
    public void showGiftSent(BaseGiftPanelBean giftItem
            , int count, boolean isBatch, GoodsNumInfoBean giftResult, int goodsSendType) {
        if (goodsSendType == 1) {
            app.config2.GoodsManager.getInstance().setGoldNum(giftResult.getGoodsNum());
            binding.giftPanel.refreshBalance();
        } else if (goodsSendType == 2) {
            MyPackageManager.getInstance().updatePackageNum(giftResult.getGoodsId(), giftResult.getGoodsNum());
            binding.giftPanel.refreshPackages();
        }
        sendGiftMessage(giftItem.getGoodsId(), giftItem.getGoodsPrice(), count, giftResult);
    }

    /**
     * Code 60003 depends on the source: send type 1 opens the insufficient-balance dialog, any
     * other type shows the package-limit toast. Code 20020 adds a system row instead of a toast.
     */
    @Override
    public void showSendGiftError(int code, int sendType) {
        if (code == 20020) {
            appendSystemMessage(AppUtils.getString3(R.string.other_already_add_black_to_you));
        } else if (code == 60003) {
            if (sendType == 1) {
                AppUtils.showBalanceInsufficientDialog(this);
            } else {
                ToastUtil.showShortRes(R.string.text_package_limit);
            }
        } else {
            AppUtils.showRequestError(code);
        }
    }

    /**
     * The item is cast to PackageInfoBean to read its worth, so this callback expects the panel's
     * package item type.
     */
    @Override
    public void showPackageGiftSent(BaseGiftPanelBean infoBean, int num, boolean isBatch, GoodsNumInfoBean data) {
        MyPackageManager.getInstance().updatePackageNum(data.getGoodsId(), data.getGoodsNum());
        sendGiftMessage(infoBean.getGoodsId(), ((PackageInfoBean) infoBean).getGoodsWorth(), num, data);
        binding.giftPanel.refreshPackages();
    }

    /**
     * A room id of 0 hides the in-room button and keeps the previous roomId.
     */
    @Override
    public void showUserRoomId(int roomId) {
        if (roomId == 0) {
            binding.tvInRoom.setVisibility(View.GONE);
        } else {
            this.roomId = roomId;
            binding.tvInRoom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Deletes the two characters before the cursor only when gifPanelAdapter recognises them as an
     * emoji. With cursor 4 in a four-character text, substring(2, 4) is tested. A cursor at 0 or
     * 1, or a non-emoji pair, deletes nothing here.
     */
    @Override
    public void onDeleteClick() {
        int cursorPos = binding.etInputContent.getSelectionStart();
        if (cursorPos > 1) {
            String text = binding.etInputContent.getText().toString();
            String prefix = text.substring(cursorPos - 2, cursorPos);
            if (gifPanelAdapter.containsEmoji(prefix)) {
                binding.etInputContent.getText().delete(cursorPos - 2, cursorPos);
            }
        }
    }

    /**
     * Called by CropRequest with the chosen file; crop is off in both builders, so this is the
     * picked or captured image.
     */
    @Override
    public void onSuccess(File file) {
        sendImageMessage(file.getPath());
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showShort(e.getMessage());
    }

    @Override
    public void onVoiceRecorded(String filePath, int duration) {
        sendVoiceMessage(filePath, duration);
    }

    /**
     * The expression text is appended at the end of the input, not inserted at the cursor.
     */
    @Override
    public void onExpressionSelected(String text) {
        binding.etInputContent.append("" + text);
    }

    @Override
    public void showCurrentRoomError(int code) {
    }

    /**
     * Returns early when the strip is already hidden, so removeNewFriend runs once per visible
     * strip and not on every send.
     */
    private void hideFriendIceList() {
        if (binding.tvGifListClose.getVisibility() != View.VISIBLE) {
            return;
        }
        binding.tvGifListClose.setVisibility(View.GONE);
        binding.recyclerViewGifList.setVisibility(View.GONE);
        // Dismissing the icebreaker list also clears it for this friend in CurrentFriendManager.
        CurrentFriendManager.getInstance().removeNewFriend(Integer.parseInt(userId));
    }

    /**
     * System notices are stored through RongManager as SENT outgoing messages and appended to the
     * list; the scroll is skipped if the views are gone.
     */
    private void appendSystemMessage(String message) {
        CustomChatHistoryBean history = CustomChatHistoryBean.createSystemMessage(message);
        RongManager.getInstance().insertOutgoingMessage2(userId, Message.SentStatus.SENT, history.toSystemMessage(), null);
        messageManager.addMessage(history);
        messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
        if (binding != null) {
            binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
        }
    }

    /**
     * A failed history request only stops the pull-to-refresh spinner; the list and the
     * isFirstLoad flag stay as they were.
     */
    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        if (binding == null) {
            return;
        }
        binding.refreshLayout.finishRefresh();
    }

    /**
     * For a normal chat a page shorter than pageSize marks the history end and adds the profile
     * header once. An empty page also disables pull-to-refresh. Each message is parsed and put at
     * the front in list order, so the list's last message ends at index 0. For example 30 new
     * messages on top of 5 give 35.
     */
    @Override
    public void onSuccess(List<Message> messages) {
        if (!isHelperChat && friendInfo != null && friendInfo.getUser() != null) {
            if (messages == null || messages.size() < pageSize) {
                isHistoryEnd = true;
                if (messageAdapter.getHeaderCount() == 0) {
                    messageAdapter.addHeaderView(ItemChatHeaderBinding
                            .inflate(LayoutInflater.from(this)));
                }
                messageAdapter.notifyDataSetChanged();
            }
        }

        binding.refreshLayout.finishRefresh();
        if (messages == null || messages.size() == 0) {
            binding.refreshLayout.setEnableRefresh(false);
            return;
        }

        // A read receipt is sent for every later page, and for the first page only when its first
        // message is unread.
        if (!isFirstLoad || !messages.get(0).getReceivedStatus().isRead()) {
            // The later of received and sent time plus 10 seconds is used; received 1000 ms and
            // sent 900 ms give a receipt time of 11000 ms.
            long timeStamp = Math.max(messages.get(0).getReceivedTime(), messages.get(0).getSentTime());
            RongManager.getInstance().sendReadReceipt(userId, timeStamp + (10 * 1000));
        }
        for (Message message : messages) {
            CustomChatHistoryBean history = CustomChatHistoryBean.parseImMessage(message);
            messageManager.addMessageFirst(history);
        }
        messageAdapter.notifyItemRangeInserted(0, messages.size());
        // Only the first non-empty page anchors the list, scrolls to the newest row and checks for
        // unread messages; with 12 messages stackFromEnd turns on, with 11 it stays off.
        if (isFirstLoad) {
            if (messages.size() > scrollThreshold) {
                messageLayoutManager.setStackFromEnd(true);
            } else {
                messageLayoutManager.setStackFromEnd(false);
            }
            isFirstLoad = false;
            binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
            checkUnreadConversation();
        }
    }

    /**
     * Looks up the conversation and, if it still has unread messages, clears them; a successful
     * clear only sets pendingRefresh. A null conversation or any error is ignored.
     */
    private void checkUnreadConversation() {
        RongManager.getInstance().getConversation2(userId, new RequestCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation data) {
                if (data == null) {
                    return;
                }
                if (data.getUnreadMessageCount() > 0) {
                    RongManager.getInstance().clearUnreadStatus(userId
                            , new RequestCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean cleared) {
                                    if (cleared) {
                                        pendingRefresh = true;
                                    }
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                }
                            });
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * The cached friend is preferred; without one the detail is converted. Its user is then given
     * the detail's description, or a new UserInfo is built from the detail when none exists.
     * Integral and pictures always come from the detail before refreshFriendView runs.
     */
    @Override
    public void showUserDetail(UserDetailBean detail) {
        LoadingDialog.getInstance(this).dismiss();
        friendInfo = CurrentFriendManager.getInstance().findFriend(Integer.parseInt(userId));
        if (friendInfo == null) {
            friendInfo = FriendInfoBean.conversionBean(detail);
        }
        if (friendInfo.getUser() != null)
            friendInfo.getUser().setUserDesc(detail.userDesc);
        else {
            UserInfo userInfo = new UserInfo();
            userInfo.setUserId(detail.userId);
            userInfo.setNickName(detail.nickName);
            userInfo.setUserDesc(detail.userDesc);
            userInfo.setLastActiveTime(detail.lastActiveTime);
            userInfo.setBirthday(detail.birthday);
            userInfo.setHeadPic(detail.headPic);
            userInfo.setSurfing(detail.surfing);
            userInfo.setSex(detail.getSex());
            userInfo.setCity(detail.city);
            friendInfo.setUser(userInfo);
        }
        friendInfo.setFriendIntegral(detail.friendIntegral);
        friendInfo.setPicList(detail.picList);
        refreshFriendView();
    }

    @Override
    public void showRoomInfo(CurrentRoomInfo data) {
        showRoomBanner(data);
    }

    /**
     * Without user detail the screen cannot fill friendInfo, so the error ends it.
     */
    @Override
    public void showUserDetailError(int code) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(code);
        finish();
    }

    /**
     * Dispatches every click registered with this consumer by view id. Back buttons also set
     * HomeFriendFragment.hasBackRefresh. Voice, camera and album check the vest integral gate
     * first. The voice and face icons toggle: pressing the already selected icon returns to the
     * keyboard through closeAllPanels.
     */
    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_in_room:
                RoomNavigator.joinRoom(this, roomId, 0, "");
                break;
            case R.id.toolBarBack:
            case R.id.iv_ban_back:
                HomeFriendFragment.hasBackRefresh = true;
                finish();
                break;
            case R.id.toolBarMenuIcon:
            case R.id.iv_ban_right:
                Bundle bundle = new Bundle();
                bundle.putString(EXTRA_USER_ID, userId);
                // The chat setting screen answers through onActivityResult with this request code.
                pageHelper.startForResult(ChatSettingActivity.class, bundle, requestChatSetting);
                break;
            case R.id.iv_change_voice_keyboard:
                hideFriendIceList();
                if (binding.ivChangeVoiceKeyboard.isSelected()) {
                    closeAllPanels();
                    break;
                }
                // While the vest is enabled, an integral below 20 shows the limit toast with the
                // threshold instead of opening the recorder; the event is tracked either way.
                if (VestManager.getInstance().getVest().isVestEnabled() && friendInfo.getFriendIntegral() < cpLimitVoice) {
                    ToastUtil.showShort(String.format(getString(R.string.chat_feature_limit_tip),
                            cpLimitVoice));
                } else {
                    openVoicePanel();
                }
                EventTracker.getInstance().trackUmengEvent("chat_voice");
                break;
            case R.id.iv_menu_gift:
                openGiftPanel();
                break;
            case R.id.iv_menu_camera:
                if (VestManager.getInstance().getVest().isVestEnabled() && friendInfo.getFriendIntegral() < cpLimitImage) {
                    ToastUtil.showShort(String.format(getString(R.string.chat_feature_limit_tip),
                            cpLimitImage));
                } else {
                    CropRequest.CropRequestBuilder builder = CropRequest.CropRequestBuilder.newBuilder(this);
                    // Camera capture skips cropping and asks for camera and storage permissions;
                    // the image arrives in onSuccess(File).
                    builder.needCrop = false;
                    builder.confirmType = 1;
                    builder.setPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE");
                    builder.requestCode = CropRequest.REQUEST_CODE_CAMERA;
                    builder.build().startCrop(this);
                }
                EventTracker.getInstance().trackUmengEvent("chat_photo");
                break;
            case R.id.iv_menu_album:
                if (VestManager.getInstance().getVest().isVestEnabled() && friendInfo.getFriendIntegral() < cpLimitImage) {
                    ToastUtil.showShort(String.format(getString(R.string.chat_feature_limit_tip),
                            cpLimitImage));
                } else {
                    CropRequest.CropRequestBuilder builder = CropRequest.CropRequestBuilder.newBuilder(this);
                    builder.setPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                    builder.needCrop = false;
                    builder.confirmType = 1;
                    builder.requestCode = CropRequest.REQUEST_CODE_ALBUM;
                    builder.build().startCrop(this);
                }
                EventTracker.getInstance().trackUmengEvent("chat_pic");
                break;
            case R.id.toolBarTitle:
                RoomNavigator.openUserApplyPage(this, Integer.valueOf(userId), 0);
                break;
            case R.id.tv_gif_list_close:
                hideFriendIceList();
                break;
            case R.id.iv_open_face:
                hideFriendIceList();
                if (binding.ivOpenFace.isSelected()) {
                    closeAllPanels();
                    break;
                }
                openEmojiPanel();
                EventTracker.getInstance().trackUmengEvent("chat_emoj");
                break;
            case R.id.iv_menu_topic:
                hideFriendIceList();
                binding.ivOpenFace.setSelected(false);
                cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil.hidePanelAndKeyboard(binding.llPanelContainer);
                binding.viewTopicPanel.showPanel();
                break;
            case R.id.tv_send_message:
                sendTextMessage(binding.etInputContent.getText().toString());
                break;
            default:
                break;

        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (binding == null) {
            return super.dispatchKeyEvent(event);
        }
        // Back first closes the gift or topic panel, then the bottom panel,
        // and only after that reaches the default handling.
        if (event.getAction() == KeyEvent.ACTION_UP
                && KeyEvent.KEYCODE_BACK == event.getKeyCode()
                && (binding.giftPanel.getVisibility() == View.VISIBLE
                || binding.viewTopicPanel.getVisibility() == View.VISIBLE)) {
            // Both panels are hidden whichever one was open, and the event is consumed so the
            // activity stays.
            binding.giftPanel.hidePanel();
            binding.viewTopicPanel.hidePanel();
            return true;
        } else if (event.getAction() == KeyEvent.ACTION_UP
                && KeyEvent.KEYCODE_BACK == event.getKeyCode()
                && binding.llPanelContainer.getVisibility() == View.VISIBLE) {
            cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil.hidePanelAndKeyboard(binding.llPanelContainer);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Removes the row and notifies with event.position unchanged, so that value must already be an
     * adapter position including any header, unlike notifyItemChangedAt which adds the offset
     * itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatItemPosition event) {
        pendingRefresh = true;
        messageManager.removeMessage(event.chatItem);
        messageAdapter.notifyItemRemoved(event.position);
    }

    /**
     * Appends a row built elsewhere and scrolls to it, marking the conversation as changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatHistoryHolder event) {
        needsRefresh = true;
        messageManager.addMessage(event.chatItem);
        messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
        binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
    }

    /**
     * After storage confirms the withdrawal, the adapter position is turned into a data index by
     * subtracting the header count, and the row is replaced by a system notice. With one header,
     * position 6 becomes index 5; notifyItemChangedAt adds the header back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatHistoryPositionEvent event) {
        needsRefresh = true;
        RongManager.getInstance().setSelfReceivedStatus(event.chatItem.rongCloudMessageId, true, new RequestCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                int position = event.position - messageAdapter.getHeaderCount();
                CustomChatHistoryBean chatItem = CustomChatHistoryBean.createSystemMessage(getString(R.string.self_withdraw_message));
                messageManager.setMessage(position, chatItem);
                messageAdapter.notifyItemChangedAt(position);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastUtil.showShortRes(R.string.text_room_op_error);
            }
        });
    }

    /**
     * Finds the row with the same message id; the loop does not stop early, so the last match
     * wins. The -5 sentinel means no match and nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatHistoryEvent event) {
        needsRefresh = true;
        int position = -5;
        for (int i = 0; i < messageManager.getMessages().size(); i++) {
            if (messageManager.getMessages().get(i).rongCloudMessageId == event.chatItem.rongCloudMessageId) {
                position = i;
            }
        }
        if (position == -5) {
            return;
        }
        messageManager.setMessage(position, event.chatItem);
        messageAdapter.notifyItemChangedAt(position);
    }

    /**
     * The remark is applied only when friendInfo exists; pendingRefresh is set even when the early
     * returns fire.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RemarkEvent event) {
        pendingRefresh = true;
        if (binding.toolBarTitle == null) {
            return;
        }
        if (friendInfo == null) {
            return;
        }
        friendInfo.setRemarks(event.remarks);
        refreshRemarkView();
    }

    /**
     * Live incoming messages are kept only when the sender is this chat's peer. A read receipt is
     * sent using the later of received and sent time plus 10 seconds, the row is appended and
     * scrolled to, and the conversation's unread count is cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomChatHistoryBean event) {
        if (!event.sendUserId.equals(userId)) {
            return;
        }

        if (!hasShownNewTip && event.messageState == 2) {
            event.isNewMessage = true;
            hasShownNewTip = true;
        }

        long timeStamp = Math.max(event.receiveTime, event.sendTime);
        RongManager.getInstance().sendReadReceipt(event.sendUserId, timeStamp + (10 * 1000));
        messageManager.addMessage(event);
        messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
        binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
        RongManager.getInstance().clearUnreadStatus(userId, new RequestCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean cleared) {
                if (cleared) {
                    pendingRefresh = true;
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * Walks backwards from the newest row and marks each non-failed row READ until it meets one
     * already READ. For statuses [READ, SENT, FAILED, SENT], indexes 3 and 1 become READ, FAILED
     * stays, and the count of 2 triggers a full rebind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConversationTime event) {
        if (!event.targetId.equals(userId)) {
            return;
        }
        int changedCount = 0;
        for (int i = messageManager.getMessages().size() - 1; i >= 0; i--) {
            if (messageManager.getMessages().get(i).messageSendStatus == Message.SentStatus.READ) {
                break;
            }
            if (messageManager.getMessages().get(i).messageSendStatus != Message.SentStatus.FAILED) {
                changedCount++;
                messageManager.getMessages().get(i).messageSendStatus = Message.SentStatus.READ;
            }
        }
        if (changedCount > 0) {
            messageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only the event for this chat's peer refreshes the integral display and unlock tips.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserIdBean event) {
        if (event.userId != Integer.valueOf(userId).intValue()) {
            return;
        }
        refreshFriendIntegral();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseEvent event) {
        finish();
    }

    /**
     * Marks the newest row with this message id with receive state 444; self image rows in that
     * state show a placeholder and lose their tap action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageIdHolder event) {
        int messageId = event.messageId;
        for (int i = messageManager.getMessages().size() - 1; i >= 0; i--) {
            if (messageManager.getMessages().get(i).rongCloudMessageId == messageId) {
                messageManager.getMessages().get(i).receiveState = 444;
                messageAdapter.notifyItemChangedAt(i);
                break;
            }
        }
    }

    /**
     * Only RESULT_OK (-1) from the chat settings screen is handled. DATA_HANDLE_TYPE 1 posts
     * EmptyChatHolder and closes the screen; a null intent or any other type clears the list and
     * marks the conversation changed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1 && requestCode == requestChatSetting) {
            if (data == null) {
                needsRefresh = true;
                messageManager.clearMessages();
                messageAdapter.notifyDataSetChanged();
            } else if (data.getIntExtra("DATA_HANDLE_TYPE", 0) == 1) {
                EventBus.getDefault().post(new EmptyChatHolder());
                finish();
            } else {
                needsRefresh = true;
                messageManager.clearMessages();
                messageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Cancels the current download, stops the integral animation, and releases the voice panel
     * before its download callbacks can play. It saves the input as a draft only when it differs
     * from draftText, stops audio and the active-time ticker, posts TargetIdHolder or TargetIdBox,
     * always posts ChatClosedEvent, and calls super last.
     */
    @Override
    public void onDestroy() {
        DownloadManager.getInstance().cancelCurrent();
        if (binding != null) {
            binding.cpNumView.stopAnimation();
        }
        if (imagePanel != null) {
            imagePanel.release();
            imagePanel = null;
        }
        String textMessage = "";
        if (binding != null) {
            // A null text counts as an empty input; the stored draft is overwritten with "" only
            // if a draft had been restored.
            if (binding.etInputContent.getText() == null) {
                if (!TextUtils.isEmpty(draftText)) {
                    RongManager.getInstance().saveTextMessageDraft2(userId, "", null);
                }
            } else {
                textMessage = binding.etInputContent.getText().toString();
                if (!draftText.equals(textMessage)) {
                    RongManager.getInstance().saveTextMessageDraft2(userId, textMessage, null);
                }
            }
        }

        AudioPlayer.get(this).stop();
        if (refreshHandler != null) {
            refreshHandler.removeMessages(0);
        }
        // needsRefresh wins; only when it is false does a changed draft post the lighter
        // TargetIdBox event.
        if (needsRefresh) {
            EventBus.getDefault().post(new TargetIdHolder(userId));
        } else if (!draftText.equals(textMessage)) {
            EventBus.getDefault().post(new TargetIdBox(userId));
        }
        EventBus.getDefault().post(new ChatClosedEvent());

        super.onDestroy();
    }

    /**
     * Any back key press sets the home refresh flag, even when dispatchKeyEvent later consumes the
     * release to close a panel.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            HomeFriendFragment.hasBackRefresh = true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The floating room view is disabled on this screen.
     */
    @Override
    public boolean isRoomFloatingEnabled() {
        return false;
    }

    @Override
    public int getDotBackground() {
        return -1;
    }

    @Override
    public int getDeleteIcon() {
        return -1;
    }

    /**
     * Adapter positions hold the header rows first, then the rows of messageManager in order.
     * Header view types are keys from 10000 upward, kept apart from the three message types, and
     * onCreateViewHolder tells them apart by looking the type up in headerViews.
     */
    public class ChatMessageAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        private static final int HEADER_ID_BASE = 10000;
        private static final int TYPE_SYSTEM = 1111;
        private static final int TYPE_SELF = 2222;
        private static final int TYPE_OTHER = 3333;
        private SparseArrayCompat<ItemChatHeaderBinding> headerViews = new SparseArrayCompat<>();

        private boolean isHeaderPosition(int position) {
            return position < getHeaderCount();
        }

        public void addHeaderView(ItemChatHeaderBinding view) {
            // Keys grow from HEADER_ID_BASE by the current header count, so the first header's
            // view type is 10000; onSuccess adds at most one.
            headerViews.put(HEADER_ID_BASE + headerViews.size(), view);
        }

        public void removeHeaderViews() {
            headerViews.clear();
        }

        public int getHeaderCount() {
            return headerViews.size();
        }

        public int toDataPosition(int position) {
            return position - getHeaderCount();
        }

        /**
         * Turns a data index into an adapter position; with one header, index 3 becomes position
         * 4. Callers elsewhere in the class pass indexes from messageManager.
         */
        public void notifyItemChangedAt(int position) {
            notifyItemChanged(position + getHeaderCount());
        }

        /**
         * Header holders receive friendInfo, message holders the bean at the data index; both get
         * the position without the header offset.
         */
        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int position) {
            if (isHeaderPosition(position)) {
                viewHolder.bind(friendInfo, position);
            } else {
                viewHolder.bind(messageManager.getMessages().get(toDataPosition(position)), toDataPosition(position));
            }
        }

        @Override
        @NonNull
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            if (headerViews.get(viewType) != null) {
                return new FriendHeaderHolder(headerViews.get(viewType));
            } else {
                switch (viewType) {
                    case TYPE_SELF:
                        return new SelfMessageHolder(ChatSelfMessageBinding
                                .inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
                    case TYPE_OTHER:
                        return new ChatMessageHolder(ChatOtherMessageBinding
                                .inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
                    case TYPE_SYSTEM:
                        return new SystemMessageHolder(SystemNotifyItemBinding
                                .inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
                }
            }
            return null;
        }

        @Override
        public int getItemCount() {
            return getHeaderCount() + messageManager.getMessages().size();
        }

        /**
         * Header positions return their stored key. Message rows map messageItemType 1 to the self
         * layout, 2 to the other-user layout and any other value to the system layout.
         */
        @Override
        public int getItemViewType(int position) {
            if (isHeaderPosition(position)) {
                return headerViews.keyAt(position);
            }
            switch (messageManager.getMessages().get(toDataPosition(position)).messageItemType) {
                case 1:
                    return TYPE_SELF;
                case 2:
                    return TYPE_OTHER;
                default:
                    return TYPE_SYSTEM;
            }
        }

        /**
         * Shows the peer's profile card above the oldest message. It reads the activity's
         * friendInfo rather than the bound data and stays hidden until isHistoryEnd is set.
         */
        public class FriendHeaderHolder extends BaseViewHolder<FriendInfoBean, ItemChatHeaderBinding> {
            public FriendHeaderHolder(ItemChatHeaderBinding viewBinding) {
                super(viewBinding);
            }

            @Override
            public void bind(FriendInfoBean data, int position) {
                if (isHistoryEnd && friendInfo != null && friendInfo.getUser() != null) {
                    binding.rlUserInfo.setVisibility(View.VISIBLE);
                    binding.tvUserInfoName.setText(friendInfo.getUser().getNickName());
                    ImageUtils.displayUrlWithDef(binding.ivUserInfo, ImageUrlUtils.resolve(friendInfo.getUser().getHeadPic()),
                            R.mipmap.ic_pic_default_oval);
                    binding.ivUserInfoSex.setSex(friendInfo.getUser().getSex());
                    if (!TextUtils.isEmpty(friendInfo.getUser().getUserDesc())) {
                        binding.tvUserInfoDesc.setVisibility(View.VISIBLE);
                        binding.tvUserInfoDesc.setText(friendInfo.getUser().getUserDesc());
                    } else {
                        binding.tvUserInfoDesc.setVisibility(View.GONE);
                    }
                    // Old thumbnails are removed first so a rebind does not stack a second set.
                    binding.llUserInfoList.removeAllViews();
                    if (friendInfo.getPicList() != null && friendInfo.getPicList().size() != 0) {
                        binding.llUserInfoList.setVisibility(View.VISIBLE);
                        int maxShow = 5;
                        // Up to five square thumbnails share the screen width minus 85 dp. On a
                        // 1080 px screen at density 3, (1080 − 255) / 5 gives 165 px per picture,
                        // each followed by a 4 dp margin.
                        int allWidth = DensityUtils.screenWidth() - DensityUtils.dpToPx(85.0F);
                        int itemWidth = allWidth / 5;
                        int showCount = friendInfo.getPicList().size() < maxShow
                                ? friendInfo.getPicList().size() : maxShow;
                        for (int i = 0; i < showCount; i++) {
                            ImageView imageView = new ImageView(ChatActivity.this);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    itemWidth, itemWidth);
                            params.rightMargin = DensityUtils.dpToPx(4.0F);
                            imageView.setLayoutParams(params);
                            ImageUtils.displayObjectDefault(imageView,
                                    ImageUrlUtils.resolve(friendInfo.getPicList().get(i).picUrl),
                                    R.mipmap.ic_default_send_pic);
                            binding.llUserInfoList.addView(imageView);
                        }
                    } else {
                        binding.llUserInfoList.setVisibility(View.GONE);
                    }
                    ViewClicks.clicks(binding.rlUserInfo, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            RoomNavigator.openUserApplyPage(ChatActivity.this
                                    , friendInfo.getUser().getUserId(), 0);
                        }
                    });
                } else {
                    binding.rlUserInfo.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Chooses a layout from messageType: 9 shows an image card that opens its deep link, 11 a mail
     * image that opens LinkDialog, 14 a list of safety lines that uses the report action, and
     * anything else the plain notice text. Each branch resets the other views because holders are
     * recycled.
     */
    public class SystemMessageHolder extends BaseViewHolder<CustomChatHistoryBean, SystemNotifyItemBinding> {

        public SystemMessageHolder(SystemNotifyItemBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bind(CustomChatHistoryBean data, int position) {
            switch (data.messageType) {
                case 9:
                    binding.ivMailImg.setVisibility(View.GONE);
                    binding.recyclerViewSafeTip.setVisibility(View.GONE);
                    binding.tvSystemNotify.setVisibility(View.GONE);
                    binding.llStationMessage.setVisibility(View.VISIBLE);
                    ImageUtils.displayUrlWithDef(binding.ivStationMessage, ImageUrlUtils.resolve(data.message),
                            R.drawable.bg_eeeeee_rlt12_rrt12);
                    binding.tvStationMessage.setText(data.title);
                    if (data.isShowTime) {
                        binding.tvMessageTime.setVisibility(View.VISIBLE);
                        binding.tvMessageTime.setText(TimeUtils.formatTime(data.sendTime));
                    } else {
                        binding.tvMessageTime.setVisibility(View.GONE);
                    }
                    ViewClicks.clicks(binding.llStationMessage, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            RoomNavigator.handleDeepLink(ChatActivity.this, data.linkUrl);
                        }
                    });
                    // An empty title hides the caption and drops the card background, so the card
                    // shows the image alone.
                    if (TextUtils.isEmpty(binding.tvStationMessage.getText().toString())) {
                        binding.tvStationMessage.setVisibility(View.GONE);
                        binding.llStationMessage.setBackground(null);
                    } else {
                        binding.tvStationMessage.setVisibility(View.VISIBLE);
                        binding.llStationMessage.setBackgroundResource(R.drawable.bg_ffffff_r12);
                    }
                    break;
                case 11:
                    binding.ivMailImg.setVisibility(View.VISIBLE);
                    binding.tvSystemNotify.setVisibility(View.GONE);
                    binding.llStationMessage.setVisibility(View.GONE);
                    binding.recyclerViewSafeTip.setVisibility(View.GONE);
                    ImageUtils.displayUrlWithDef(binding.ivMailImg, ImageUrlUtils.resolve(data.message),
                            R.drawable.bg_eeeeee_rlt12_rrt12);
                    if (data.isShowTime) {
                        binding.tvMessageTime.setVisibility(View.VISIBLE);
                        binding.tvMessageTime.setText(TimeUtils.formatTime(data.sendTime));
                    } else {
                        binding.tvMessageTime.setVisibility(View.GONE);
                    }
                    ViewClicks.clicks(binding.ivMailImg, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            LinkDialog dialog = new LinkDialog(ChatActivity.this);
                            dialog.setContent(data.mailBackground, data.secondTitle
                                    , data.title, data.secondDesc, data.secondUrl);
                            dialog.show();
                        }
                    });
                    break;
                case 14:
                    binding.tvSystemNotify.setVisibility(View.GONE);
                    binding.llStationMessage.setVisibility(View.GONE);
                    binding.tvMessageTime.setVisibility(View.GONE);
                    binding.ivMailImg.setVisibility(View.GONE);
                    binding.recyclerViewSafeTip.setVisibility(View.VISIBLE);
                    binding.recyclerViewSafeTip.setLayoutManager(new LinearLayoutManager(
                            ChatActivity.this, LinearLayoutManager.VERTICAL, false));
                    binding.recyclerViewSafeTip.setAdapter(new SafeTipAdapter(data.safeMessageList,
                            new SafeTipAdapter.SafeTipTextListener() {
                                @Override
                                public void onWarningTextBind(TextView textView, String safeMessage) {
                                    bindReportAction(textView, data, safeMessage);
                                }
                            }));
                    break;
                default:
                    binding.tvSystemNotify.setVisibility(View.VISIBLE);
                    binding.llStationMessage.setVisibility(View.GONE);
                    binding.tvMessageTime.setVisibility(View.GONE);
                    binding.recyclerViewSafeTip.setVisibility(View.GONE);
                    binding.ivMailImg.setVisibility(View.GONE);
                    binding.tvSystemNotify.setText(data.message);
                    break;
            }
        }
    }

    /**
     * Renders the local user's rows: send status first, then the content block chosen by
     * messageType. Each branch sets the visibility of every content view because a recycled holder
     * may still show another type.
     */
    public class SelfMessageHolder extends BaseViewHolder<CustomChatHistoryBean, ChatSelfMessageBinding> {

        public SelfMessageHolder(ChatSelfMessageBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bind(CustomChatHistoryBean data, int position) {
            binding.flAllMessage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (chatMenu == null) {
                        chatMenu = new ChatMenuPopup(ChatActivity.this, userId);
                    }
                    // getAdapterPosition includes the header offset, so the popup receives an
                    // adapter position; the removal handler onEvent(ChatItemPosition) uses it as
                    // such.
                    chatMenu.showMessage(true, data, getAdapterPosition());
                    chatMenu.showAbove(binding.flAllMessage);
                    return false;
                }
            });
            if (data.isShowTime) {
                binding.tvMessageTime.setVisibility(View.VISIBLE);
                binding.tvMessageTime.setText(TimeUtils.formatTime(data.sendTime));
            } else {
                binding.tvMessageTime.setVisibility(View.GONE);
            }
            User self = UserSession.getInstance().getUser();
            binding.ivPic.setPicNoSex(self.getHeadPic(), self.userState, self.headgearId, self.newUser);
            // SENDING shows a spinning icon and hides the read label, FAILED shows a tappable
            // resend icon and a red label, READ and every other status show a text label with the
            // icon hidden.
            if (data.messageSendStatus == Message.SentStatus.SENDING) {
                binding.tvMessageReadState.setVisibility(View.INVISIBLE);
                binding.ivMessageSendState.setVisibility(View.VISIBLE);
                binding.ivMessageSendState.setEnabled(false);
                binding.ivMessageSendState.setImageResource(R.mipmap.ic_chat_message_sending);
                Animation rotate = AnimationUtils.loadAnimation(ChatActivity.this, R.anim.anim_rotate_500);
                binding.ivMessageSendState.startAnimation(rotate);
            } else if (data.messageSendStatus == Message.SentStatus.FAILED) {
                binding.ivMessageSendState.clearAnimation();
                binding.ivMessageSendState.setVisibility(View.VISIBLE);
                binding.ivMessageSendState.setEnabled(true);
                binding.ivMessageSendState.setImageResource(R.mipmap.ic_chat_message_re_send);
                binding.tvMessageReadState.setVisibility(View.VISIBLE);
                binding.tvMessageReadState.setTextColor(AppUtils.getColor2(R.color.c_e02020));
                binding.tvMessageReadState.setText(AppUtils.getString3(R.string.send_failed));
                // A resend sets the bean back to SENDING and starts the spinner in place, then
                // sends with isReSend true, so the result callbacks update this row without
                // scrolling the list.
                ViewClicks.clicks(binding.ivMessageSendState, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        data.messageSendStatus = Message.SentStatus.SENDING;
                        binding.ivMessageSendState.setVisibility(View.VISIBLE);
                        binding.ivMessageSendState.setEnabled(false);
                        binding.ivMessageSendState.setImageResource(R.mipmap.ic_chat_message_sending);
                        Animation rotate = AnimationUtils.loadAnimation(ChatActivity.this, R.anim.anim_rotate_500);
                        binding.ivMessageSendState.startAnimation(rotate);
                        imSender.sendMessage(userId, data, true);
                    }
                });
            } else if (data.messageSendStatus == Message.SentStatus.READ) {
                binding.tvMessageReadState.setVisibility(View.VISIBLE);
                binding.tvMessageReadState.setText(getString(R.string.already_read));
                binding.tvMessageReadState.setTextColor(AppUtils.getColor2(R.color.c_666666));
                binding.ivMessageSendState.clearAnimation();
                binding.ivMessageSendState.setVisibility(View.INVISIBLE);
            } else {
                binding.tvMessageReadState.setVisibility(View.VISIBLE);
                binding.tvMessageReadState.setText(getString(R.string.already_send));
                binding.tvMessageReadState.setTextColor(AppUtils.getColor2(R.color.c_sub_title));
                binding.ivMessageSendState.clearAnimation();
                binding.ivMessageSendState.setVisibility(View.INVISIBLE);
            }

            switch (data.messageType) {
                case 1: {
                    int gifType = data.gifType;
                    if (gifType == 2) {
                        binding.tvMessageText.setVisibility(View.GONE);
                        binding.flChatSendGift.setVisibility(View.GONE);
                        binding.llMessageVoice.setVisibility(View.GONE);
                        binding.llInviteDepth.setVisibility(View.GONE);
                        binding.rlInviteRoom.setVisibility(View.GONE);
                        binding.ivMessageImg.setVisibility(View.GONE);
                        binding.ivMessageGif.setVisibility(View.VISIBLE);
                        binding.llMessageTopic.setVisibility(View.GONE);
                        binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                        // The stored emoji id is resolved to a picture path through the face
                        // adapter; an empty result shows the placeholder image.
                        String path = gifPanelAdapter.resolveGifInfo(data.message, data.gifType, null);
                        if (TextUtils.isEmpty(path)) {
                            binding.ivMessageGif.setImageResource(R.mipmap.icon_occupation_map);
                        } else {
                            ImageUtils.displayObjectSimple(binding.ivMessageGif, ImageUrlUtils.resolve(path));
                        }
                        binding.flAllMessage.setOnClickListener(null);
                    } else if (gifType == 3) {
                        binding.tvMessageText.setVisibility(View.GONE);
                        binding.flChatSendGift.setVisibility(View.GONE);
                        binding.llMessageVoice.setVisibility(View.GONE);
                        binding.llInviteDepth.setVisibility(View.GONE);
                        binding.rlInviteRoom.setVisibility(View.GONE);
                        binding.ivMessageImg.setVisibility(View.GONE);
                        binding.ivMessageGif.setVisibility(View.GONE);
                        binding.llMessageTopic.setVisibility(View.VISIBLE);
                        binding.tvMessageTopicContent.setText(data.message);
                        binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                    } else if (gifType == 4) {
                        binding.tvMessageText.setVisibility(View.GONE);
                        binding.flChatSendGift.setVisibility(View.GONE);
                        binding.llMessageVoice.setVisibility(View.GONE);
                        binding.llInviteDepth.setVisibility(View.GONE);
                        binding.rlInviteRoom.setVisibility(View.GONE);
                        binding.ivMessageImg.setVisibility(View.GONE);
                        binding.ivMessageGif.setVisibility(View.GONE);
                        binding.llMessageTopic.setVisibility(View.GONE);
                        binding.ivMessageNewFriendGif.setVisibility(View.VISIBLE);
                        ImageUtils.displayObjectSimple(binding.ivMessageNewFriendGif, ImageUrlUtils.resolve(data.message));
                        binding.flAllMessage.setOnClickListener(null);
                    } else if (gifType == 0) {
                        binding.tvMessageText.setVisibility(View.VISIBLE);
                        binding.tvMessageText.setData(data);
                        binding.flChatSendGift.setVisibility(View.GONE);
                        binding.llMessageVoice.setVisibility(View.GONE);
                        binding.llInviteDepth.setVisibility(View.GONE);
                        binding.rlInviteRoom.setVisibility(View.GONE);
                        binding.ivMessageImg.setVisibility(View.GONE);
                        binding.ivMessageGif.setVisibility(View.GONE);
                        binding.llMessageTopic.setVisibility(View.GONE);
                        binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                    } else {
                        binding.tvMessageText.setVisibility(View.VISIBLE);
                        // An unknown gifType overwrites the bean's message with the
                        // unsupported-type text, so the original content is replaced on this bean.
                        data.message = AppUtils.getString3(R.string.no_support_message_type);
                        binding.tvMessageText.setData(data);
                        binding.flChatSendGift.setVisibility(View.GONE);
                        binding.llMessageVoice.setVisibility(View.GONE);
                        binding.llInviteDepth.setVisibility(View.GONE);
                        binding.rlInviteRoom.setVisibility(View.GONE);
                        binding.ivMessageImg.setVisibility(View.GONE);
                        binding.llMessageTopic.setVisibility(View.GONE);
                        binding.ivMessageGif.setVisibility(View.GONE);
                        binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                    }
                    break;
                }
                case 3:
                    binding.tvMessageText.setVisibility(View.GONE);
                    binding.flChatSendGift.setVisibility(View.GONE);
                    binding.llMessageVoice.setVisibility(View.GONE);
                    binding.llInviteDepth.setVisibility(View.GONE);
                    binding.rlInviteRoom.setVisibility(View.GONE);
                    binding.ivMessageImg.setVisibility(View.VISIBLE);
                    binding.llMessageTopic.setVisibility(View.GONE);
                    binding.ivMessageGif.setVisibility(View.GONE);
                    binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                    // Rows in receive state 444 show a fixed placeholder and lose their tap, so
                    // the full-size viewer cannot open them.
                    if (data.receiveState == 444) {
                        binding.ivMessageImg.setImageResource(R.mipmap.ic_pic_rule_default);
                        binding.flAllMessage.setOnClickListener(null);
                    } else {
                        ImageUtils.displayObjectDefault(binding.ivMessageImg,
                                ImageUrlUtils.resolve(data.message),
                                R.mipmap.ic_default_send_pic);
                        ViewClicks.clicks(binding.flAllMessage, new Consumer<View>() {
                            @Override
                            public void accept(View view) throws Exception {
                                BigImageActivity.launchWithUrl(ChatActivity.this, binding.ivMessageImg, data.message);
                            }
                        });
                    }
                    break;
                case 4: {
                    binding.tvMessageText.setVisibility(View.GONE);
                    binding.flChatSendGift.setVisibility(View.GONE);
                    binding.ivMessageImg.setVisibility(View.GONE);
                    binding.rlInviteRoom.setVisibility(View.GONE);
                    binding.llInviteDepth.setVisibility(View.GONE);
                    binding.llMessageVoice.setVisibility(View.VISIBLE);
                    binding.ivMessageGif.setVisibility(View.GONE);
                    binding.llMessageTopic.setVisibility(View.GONE);
                    binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                    binding.tvMessageVoiceTime.setText(data.duration + "”");
                    // The bubble is 70 dp plus 130 dp spread over 60 seconds. At density 3 a 15 s
                    // clip gives 390 / 60 × 15 = 97 px added to 210 px, so 307 px.
                    int voiceWidth = (int) (DensityUtils.dpToPx(130.0F) / 60.0F * data.duration);
                    ViewGroup.LayoutParams params = binding.llMessageVoice.getLayoutParams();
                    params.width = DensityUtils.dpToPx(70.0F) + voiceWidth;
                    binding.llMessageVoice.setLayoutParams(params);
                    ViewClicks.clicks(binding.flAllMessage, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            // Rows built from a local recording play the file directly; others
                            // download the URL into the voice folder first and play the downloaded
                            // file.
                            if (data.isFile) {
                                imagePanel.playVoice(new File(data.message), binding.ivMessageVoiceState);
                            } else {
                                DownloadManager.getInstance().downloadToDir(ImageUrlUtils.resolve(data.message)
                                        , PathUtils.getVoiceDir(), false, new DownloadListener2() {
                                            @Override
                                            public void taskStart(@NonNull DownloadTask task) {
                                            }

                                            @Override
                                            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                                                // The download can finish after onDestroy has set
                                                // imagePanel to null, so playback is skipped then.
                                                if (binding.ivMessageVoiceState != null && imagePanel != null) {
                                                    imagePanel.playVoice(task.getFile(), binding.ivMessageVoiceState);
                                                }
                                            }
                                        });
                            }
                        }
                    });
                    break;
                }
                case 5: {
                    binding.tvMessageText.setVisibility(View.GONE);
                    binding.llMessageVoice.setVisibility(View.GONE);
                    binding.llInviteDepth.setVisibility(View.GONE);
                    binding.ivMessageImg.setVisibility(View.GONE);
                    binding.llMessageTopic.setVisibility(View.GONE);
                    binding.rlInviteRoom.setVisibility(View.GONE);
                    binding.ivMessageGif.setVisibility(View.GONE);
                    binding.flChatSendGift.setVisibility(View.VISIBLE);
                    binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                    binding.tvSendGiftTitle.setText(String.format(AppUtils.getString3(R.string.send_ta_d), data.giftNum));
                    GoodsItemBean gift = GoodsManager.getInstance().getGoodsByIdAnyType(data.giftId);
                    if (gift == null) {
                        ImageUtils.displayObjectCtxDefault(ChatActivity.this, binding.ivSendGiftPic, R.mipmap.ic_default_main);
                    } else {
                        ImageUtils.displayObjectCtxDefault(ChatActivity.this,
                                binding.ivSendGiftPic, ImageUrlUtils.resolve(gift.getGoodsIoc()));
                        binding.tvSendGiftName.setText(gift.getGoodsName());
                        // The shown value is unit worth times count; a gift worth 52 sent 3 times
                        // shows 156.
                        binding.tvSendGiftWorth.setText(String.format("价值%d金币", gift.getGoodsWorth() * data.giftNum));
                    }
                    break;
                }
                case 6: {
                    binding.tvMessageText.setVisibility(View.GONE);
                    binding.flChatSendGift.setVisibility(View.GONE);
                    binding.llMessageVoice.setVisibility(View.GONE);
                    binding.ivMessageImg.setVisibility(View.GONE);
                    binding.llInviteDepth.setVisibility(View.GONE);
                    binding.rlInviteRoom.setVisibility(View.VISIBLE);
                    binding.llMessageTopic.setVisibility(View.GONE);
                    binding.ivMessageGif.setVisibility(View.GONE);
                    binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                    // Returning here skips the click handler, so a room invite row without room
                    // data stays hidden and inert.
                    RoomInfo roomInfo = data.roomInfo;
                    if (roomInfo == null) {
                        binding.rlInviteRoom.setVisibility(View.GONE);
                        return;
                    }
                    ImageUtils.displayObjectDefaultPic(binding.ivInviteRoomPic,
                            ImageUrlUtils.resolve(roomInfo.getRoomPic()));
                    binding.ivInviteRoomLock.setVisibility(data.roomInfo.getPasswordState() == 1 ? View.VISIBLE : View.GONE);
                    binding.tvInviteRoomName.setText(data.roomInfo.getRoomName());
                    if (data.roomInfo.getOwner() == null) {
                        binding.tvInviteRoomOwner.setText(R.string.who_room);
                    } else {
                        binding.tvInviteRoomOwner.setText(String.format(getString(R.string.who_room_s),
                                data.roomInfo.getOwner().getNickName()));
                    }
                    if (data.roomInfo.getTagIds() != null
                            && data.roomInfo.getTagIds().size() != 0) {
                        Integer tagId = data.roomInfo.getTagIds().get(0);
                        RoomTypeTagItemBean.TagInfoBeansBean tagBean = StaticResourceManager.getInstance()
                                .getTagInfoBean(data.roomInfo.getRoomType(), String.valueOf(tagId));
                        if (tagBean == null) {
                            binding.tvRoomTag.setVisibility(View.GONE);
                        } else {
                            binding.tvRoomTag.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(tagBean.getTagColor())) {
                                // The tag colour comes from the static tag config, with a fixed
                                // colour when it is empty; only the first tag id of the room is
                                // used.
                                binding.tvRoomTag.setBackgroundColor(Color.parseColor(tagBean.getTagColor()));
                            } else {
                                binding.tvRoomTag.setBackgroundColor(Color.parseColor("#00B51C"));
                            }
                            binding.tvRoomTag.setText(tagBean.getName());
                        }
                    } else {
                        binding.tvRoomTag.setVisibility(View.GONE);
                    }
                    ViewClicks.clicks(binding.flAllMessage, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            RoomNavigator.joinRoom(ChatActivity.this, data.roomInfo.getRoomId()
                                    , data.roomInfo.getRoomType(), "");
                        }
                    });
                    break;
                }
                case 7:
                    binding.tvMessageText.setVisibility(View.GONE);
                    binding.flChatSendGift.setVisibility(View.GONE);
                    binding.llMessageVoice.setVisibility(View.GONE);
                    binding.ivMessageImg.setVisibility(View.GONE);
                    binding.rlInviteRoom.setVisibility(View.GONE);
                    binding.ivMessageGif.setVisibility(View.GONE);
                    binding.llMessageTopic.setVisibility(View.GONE);
                    binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                    binding.llInviteDepth.setVisibility(View.VISIBLE);
                    break;
                default:
                    binding.tvMessageText.setVisibility(View.VISIBLE);
                    data.message = AppUtils.getString3(R.string.no_support_message_type);
                    binding.tvMessageText.setData(data);
                    binding.flChatSendGift.setVisibility(View.GONE);
                    binding.llMessageVoice.setVisibility(View.GONE);
                    binding.llInviteDepth.setVisibility(View.GONE);
                    binding.llMessageTopic.setVisibility(View.GONE);
                    binding.rlInviteRoom.setVisibility(View.GONE);
                    binding.ivMessageImg.setVisibility(View.GONE);
                    binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                    binding.ivMessageGif.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Renders rows from the peer. Besides the content types of the self holder, it handles invite,
     * new-user-gift, profile-gift and link rows, shows the one-time report tip, and uses the
     * peer's avatar or the helper icon.
     */
    public class ChatMessageHolder extends BaseViewHolder<CustomChatHistoryBean, ChatOtherMessageBinding> {
        public final ChatActivity activity = ChatActivity.this;

        public ChatMessageHolder(ChatOtherMessageBinding viewBinding) {
            super(viewBinding);
        }

        /**
         * Returns false so the long click is not consumed; the popup gets the adapter position of
         * this holder.
         */
        private boolean onMessageLongPress(CustomChatHistoryBean data, View v) {
            if (chatMenu == null) {
                chatMenu = new ChatMenuPopup(ChatActivity.this, userId);
            }
            chatMenu.showMessage(false, data, getAdapterPosition());
            chatMenu.showAbove(binding.flAllMessage);
            return false;
        }

        @Override
        public void bind(CustomChatHistoryBean data, int position) {
            // The report tip appears only on a row with messageState 2 that was flagged
            // isNewMessage, and only when the vest is not hidden; every other row hides it.
            if (data.messageState == 2
                    && !VestManager.getInstance().getVest().isHidden()) {
                if (data.isNewMessage) {
                    bindReportAction(binding.tvSafeTip, data, AppUtils.getString3(R.string.chat_rule_safe_tip));
                } else {
                    binding.tvSafeTip.setVisibility(View.GONE);
                }
            } else {
                binding.tvSafeTip.setVisibility(View.GONE);
            }
            binding.flAllMessage.setOnLongClickListener(v -> onMessageLongPress(data, v));
            if (data.isShowTime) {
                binding.tvMessageTime.setVisibility(View.VISIBLE);
                binding.tvMessageTime.setText(TimeUtils.formatTime(data.sendTime));
            } else {
                binding.tvMessageTime.setVisibility(View.GONE);
            }
            // The helper chat uses a fixed avatar with no click action; other chats show the
            // peer's avatar once friendInfo has a user and open the peer's page on tap.
            if (userId.equals("-8")) {
                binding.ivPic.setPic(R.mipmap.ic_app_helper);
                binding.ivPic.setOnClickListener(null);
            } else {
                if (friendInfo != null && friendInfo.getUser() != null) {
                    binding.ivPic.setPicNoSex(friendInfo.getUser().getHeadPic(), friendInfo.getUser().getUserState(),
                            friendInfo.getUser().getHeadgearId(), friendInfo.getUser().isNewUser());
                }
                ViewClicks.clicks(binding.ivPic, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        RoomNavigator.openUserApplyPage(ChatActivity.this, Integer.parseInt(userId), 0);
                    }
                });
            }
            // Types 1 and 13 share the same rendering, chosen by gifType: 2 emoji picture, 3 topic
            // text, 4 picture URL, 0 text; any other value becomes the unsupported-type text.
            switch (data.messageType) {
                case 1:
                case 13: {
                    int gifType = data.gifType;
                    if (gifType == 2) {
                        binding.tvMessageText.setVisibility(View.GONE);
                        binding.llOtherMessageVoiceContainer.setVisibility(View.GONE);
                        binding.ivMessageImg.setVisibility(View.GONE);
                        binding.llMessageTopic.setVisibility(View.GONE);
                        binding.rlInviteRoom.setVisibility(View.GONE);
                        binding.llInviteDepth.setVisibility(View.GONE);
                        binding.llNewUserGift.setVisibility(View.GONE);
                        binding.flChatReceiveGift.setVisibility(View.GONE);
                        binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                        binding.ivMessageGif.setVisibility(View.VISIBLE);
                        String animPath = gifPanelAdapter.resolveGifInfo(data.message, data.gifType, null);
                        if (TextUtils.isEmpty(animPath)) {
                            binding.ivMessageGif.setImageResource(R.mipmap.icon_occupation_map);
                            break;
                        }
                        ImageUtils.displayObjectSimple(binding.ivMessageGif, ImageUrlUtils.resolve(animPath));
                        break;
                    }
                    if (gifType == 3) {
                        binding.llOtherMessageVoiceContainer.setVisibility(View.GONE);
                        binding.ivMessageImg.setVisibility(View.GONE);
                        binding.rlInviteRoom.setVisibility(View.GONE);
                        binding.llInviteDepth.setVisibility(View.GONE);
                        binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                        binding.llNewUserGift.setVisibility(View.GONE);
                        binding.ivMessageGif.setVisibility(View.GONE);
                        binding.tvMessageText.setVisibility(View.GONE);
                        binding.flChatReceiveGift.setVisibility(View.GONE);
                        binding.llMessageTopic.setVisibility(View.VISIBLE);
                        binding.tvMessageTopicContent.setText(data.message);
                        break;
                    }
                    if (gifType == 4) {
                        binding.tvMessageText.setVisibility(View.GONE);
                        binding.llOtherMessageVoiceContainer.setVisibility(View.GONE);
                        binding.ivMessageImg.setVisibility(View.GONE);
                        binding.rlInviteRoom.setVisibility(View.GONE);
                        binding.llInviteDepth.setVisibility(View.GONE);
                        binding.llNewUserGift.setVisibility(View.GONE);
                        binding.llMessageTopic.setVisibility(View.GONE);
                        binding.flChatReceiveGift.setVisibility(View.GONE);
                        binding.ivMessageNewFriendGif.setVisibility(View.VISIBLE);
                        binding.ivMessageGif.setVisibility(View.GONE);
                        ImageUtils.displayObjectSimple(binding.ivMessageNewFriendGif, ImageUrlUtils.resolve(data.message));
                        break;
                    }
                    if (gifType == 0) {
                        binding.llOtherMessageVoiceContainer.setVisibility(View.GONE);
                        binding.ivMessageImg.setVisibility(View.GONE);
                        binding.rlInviteRoom.setVisibility(View.GONE);
                        binding.llInviteDepth.setVisibility(View.GONE);
                        binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                        binding.llNewUserGift.setVisibility(View.GONE);
                        binding.flChatReceiveGift.setVisibility(View.GONE);
                        binding.llMessageTopic.setVisibility(View.GONE);
                        binding.ivMessageGif.setVisibility(View.GONE);
                        binding.tvMessageText.setVisibility(View.VISIBLE);
                        binding.tvMessageText.setData(data);
                        break;
                    }
                    binding.llOtherMessageVoiceContainer.setVisibility(View.GONE);
                    binding.ivMessageImg.setVisibility(View.GONE);
                    binding.rlInviteRoom.setVisibility(View.GONE);
                    binding.llInviteDepth.setVisibility(View.GONE);
                    binding.llMessageTopic.setVisibility(View.GONE);
                    binding.flChatReceiveGift.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.ivMessageGif.setVisibility(View.GONE);
                    binding.tvMessageText.setVisibility(View.VISIBLE);
                    binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                    data.message = AppUtils.getString3(R.string.no_support_message_type);
                    binding.tvMessageText.setData(data);
                    break;
                }
                case 3:
                    binding.tvMessageText.setVisibility(View.GONE);
                    binding.llOtherMessageVoiceContainer.setVisibility(View.GONE);
                    binding.llMessageTopic.setVisibility(View.GONE);
                    binding.ivMessageImg.setVisibility(View.VISIBLE);
                    binding.rlInviteRoom.setVisibility(View.GONE);
                    binding.llInviteDepth.setVisibility(View.GONE);
                    binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.flChatReceiveGift.setVisibility(View.GONE);
                    binding.ivMessageGif.setVisibility(View.GONE);
                    ImageUtils.displayObjectDefault(binding.ivMessageImg,
                            ImageUrlUtils.resolve(data.message),
                            R.mipmap.ic_default_send_pic);
                    ViewClicks.clicks(binding.ivMessageImg, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            BigImageActivity.launchWithUrl(ChatActivity.this, binding.ivMessageImg, data.message);
                        }
                    });
                    break;
                case 4: {
                    binding.tvMessageText.setVisibility(View.GONE);
                    binding.rlInviteRoom.setVisibility(View.GONE);
                    binding.llInviteDepth.setVisibility(View.GONE);
                    binding.llMessageTopic.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.llOtherMessageVoiceContainer.setVisibility(View.VISIBLE);
                    binding.flChatReceiveGift.setVisibility(View.GONE);
                    binding.ivMessageGif.setVisibility(View.GONE);
                    binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                    binding.tvMessageVoiceTime.setText(data.duration + "”");
                    int voiceWidth = (int) (DensityUtils.dpToPx(130.0F) / 60.0F * data.duration);
                    ViewGroup.LayoutParams params = binding.llOtherMessageVoice.getLayoutParams();
                    params.width = DensityUtils.dpToPx(70.0F) + voiceWidth;
                    binding.llOtherMessageVoice.setLayoutParams(params);
                    // The unplayed marker stays visible until the row reaches receive state 333,
                    // which the play tap sets.
                    if (data.receiveState == 333) {
                        binding.ivOtherMessageVoiceRead.setVisibility(View.INVISIBLE);
                    } else {
                        binding.ivOtherMessageVoiceRead.setVisibility(View.VISIBLE);
                    }
                    // Each tap downloads the clip again, showing the sending icon as progress.
                    // When the download ends the icon and unplayed marker are hidden, the clip
                    // plays, and receive state 333 is set on the bean and in storage.
                    ViewClicks.clicks(binding.llOtherMessageVoice, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            binding.ivMessageSendState.setVisibility(View.VISIBLE);
                            binding.ivMessageSendState.setEnabled(false);
                            binding.ivMessageSendState.setImageResource(R.mipmap.ic_chat_message_sending);
                            DownloadManager.getInstance().downloadToDir(ImageUrlUtils.resolve(data.message)
                                    , PathUtils.getVoiceDir(), false, new DownloadListener2() {
                                        @Override
                                        public void taskStart(@NonNull DownloadTask task) {
                                        }

                                        @Override
                                        public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                                            if (binding.ivMessageSendState != null && imagePanel != null) {
                                                binding.ivMessageSendState.setVisibility(View.INVISIBLE);
                                                binding.ivOtherMessageVoiceRead.setVisibility(View.INVISIBLE);
                                                imagePanel.playVoice(task.getFile(), binding.ivMessageVoiceState);
                                                Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(333);
                                                data.receiveState = 333;
                                                RongManager.getInstance().setMessageReceivedStatus2(data.rongCloudMessageId
                                                        , receivedStatus, null);
                                            }
                                        }
                                    });
                        }
                    });
                    binding.ivMessageImg.setVisibility(View.GONE);
                    break;
                }
                case 5: {
                    binding.tvMessageText.setVisibility(View.GONE);
                    binding.llOtherMessageVoiceContainer.setVisibility(View.GONE);
                    binding.ivMessageImg.setVisibility(View.GONE);
                    binding.llMessageTopic.setVisibility(View.GONE);
                    binding.rlInviteRoom.setVisibility(View.GONE);
                    binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                    binding.llInviteDepth.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.flChatReceiveGift.setVisibility(View.VISIBLE);
                    binding.ivMessageGif.setVisibility(View.GONE);
                    binding.tvNewUserGiftGet.setVisibility(View.GONE);
                    binding.tvReceiveGiftTitle.setText(String.format(AppUtils.getString3(R.string.send_ta_d), data.giftNum));
                    GoodsItemBean gift = GoodsManager.getInstance().getGoodsByIdAnyType(data.giftId);
                    if (gift == null) {
                        ImageUtils.displayObjectCtxDefault(ChatActivity.this, binding.ivReceiveGiftPic, R.mipmap.ic_default_main);
                    } else {
                        ImageUtils.displayObjectCtxDefault(ChatActivity.this
                                , binding.ivReceiveGiftPic, ImageUrlUtils.resolve(gift.getGoodsIoc()));
                        binding.tvReceiveGiftName.setText(gift.getGoodsName());
                        binding.tvReceiveGiftWorth.setText(String.format("价值%d金币", gift.getGoodsWorth() * data.giftNum));
                    }
                    // The call-back button on a received gift opens the gift panel as the toolbar
                    // gift button does.
                    ViewClicks.clicks(binding.tvCallSendGift, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            openGiftPanel();
                        }
                    });
                    break;
                }
                case 6: {
                    binding.tvMessageText.setVisibility(View.GONE);
                    binding.llOtherMessageVoiceContainer.setVisibility(View.GONE);
                    binding.ivMessageImg.setVisibility(View.GONE);
                    binding.llInviteDepth.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.llMessageTopic.setVisibility(View.GONE);
                    binding.rlInviteRoom.setVisibility(View.VISIBLE);
                    binding.flChatReceiveGift.setVisibility(View.GONE);
                    binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                    binding.ivMessageGif.setVisibility(View.GONE);
                    RoomInfo roomInfo = data.roomInfo;
                    if (roomInfo == null) {
                        binding.rlInviteRoom.setVisibility(View.GONE);
                        return;
                    }
                    ImageUtils.displayObjectCtxDefault(ChatActivity.this
                            , binding.ivInviteRoomPic, ImageUrlUtils.resolve(roomInfo.getRoomPic()));
                    binding.ivInviteRoomLock.setVisibility(data.roomInfo.getPasswordState() == 1 ? View.VISIBLE : View.GONE);
                    binding.tvInviteRoomName.setText(data.roomInfo.getRoomName());
                    if (data.roomInfo.getOwner() == null) {
                        binding.tvInviteRoomOwner.setText(R.string.who_room);
                    } else {
                        binding.tvInviteRoomOwner.setText(String.format(getString(R.string.who_room_s),
                                data.roomInfo.getOwner().getNickName()));
                    }
                    if (data.roomInfo.getTagIds() != null && data.roomInfo.getTagIds().size() != 0) {
                        Integer tagId = data.roomInfo.getTagIds().get(0);
                        RoomTypeTagItemBean.TagInfoBeansBean tagBean = StaticResourceManager.getInstance()
                                .getTagInfoBean(data.roomInfo.getRoomType(), String.valueOf(tagId));
                        if (tagBean == null) {
                            binding.tvRoomTag.setVisibility(View.GONE);
                        } else {
                            binding.tvRoomTag.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(tagBean.getTagColor())) {
                                binding.tvRoomTag.setBackgroundColor(Color.parseColor(tagBean.getTagColor()));
                            } else {
                                binding.tvRoomTag.setBackgroundColor(Color.parseColor("#00B51C"));
                            }
                            binding.tvRoomTag.setText(tagBean.getName());
                        }
                    } else {
                        binding.tvRoomTag.setVisibility(View.GONE);
                    }
                    // When the peer's user is known, the join call carries an extra with source 2
                    // and the peer's nickname; otherwise it joins with no extra.
                    ViewClicks.clicks(binding.rlInviteRoom, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            if (friendInfo != null && friendInfo.getUser() != null) {
                                RoomNavigator.joinRoomWithExtra(ChatActivity.this, data.roomInfo.getRoomId()
                                        , data.roomInfo.getRoomType(), "", 2, friendInfo.getUser().getNickName());
                            } else {
                                RoomNavigator.joinRoom(ChatActivity.this, data.roomInfo.getRoomId()
                                        , data.roomInfo.getRoomType(), "");
                            }
                        }
                    });
                    break;
                }
                case 7:
                    binding.tvMessageText.setVisibility(View.GONE);
                    binding.llOtherMessageVoiceContainer.setVisibility(View.GONE);
                    binding.ivMessageImg.setVisibility(View.GONE);
                    binding.llMessageTopic.setVisibility(View.GONE);
                    binding.ivMessageGif.setVisibility(View.GONE);
                    binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                    binding.flChatReceiveGift.setVisibility(View.GONE);
                    binding.rlInviteRoom.setVisibility(View.GONE);
                    binding.llInviteDepth.setVisibility(View.VISIBLE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    // The accept and refuse buttons show only while the row is not in receive
                    // state 333 and the friend state is not 4; otherwise the controls and divider
                    // are hidden.
                    if (data.receiveState != 333 && friendInfo.getFriendState() != 4) {
                        binding.llInviteDepthController.setVisibility(View.VISIBLE);
                        binding.viewInviteDepthLine.setVisibility(View.VISIBLE);
                        ViewClicks.clicks(binding.tvInviteDepthConfirm, new Consumer<View>() {
                            @Override
                            public void accept(View view) throws Exception {
                                // The state is checked again at tap time, since another row's
                                // invite may already have set it to 4.
                                if (friendInfo.getFriendState() == 4) {
                                    ToastUtil.showShortRes(R.string.you_already_select);
                                    return;
                                }
                                LoadingDialog.getInstance(ChatActivity.this).show();
                                // The row is stored after the request starts; the result callbacks
                                // run later on the main thread, so pendingGiftMessage is already
                                // set when they read it.
                                friendRequester.agreeDepthInvite(userId);
                                // The pending message is stored so the invite callbacks can mark
                                // this exact row as 333 and rebind it.
                                pendingGiftMessage = data;
                            }
                        });
                        ViewClicks.clicks(binding.tvInviteDepthCancel, new Consumer<View>() {
                            @Override
                            public void accept(View view) throws Exception {
                                LoadingDialog.getInstance(ChatActivity.this).show();
                                friendRequester.refuseDepthInvite(userId);
                                pendingGiftMessage = data;
                            }
                        });
                        break;
                    }
                    binding.llInviteDepthController.setVisibility(View.GONE);
                    binding.viewInviteDepthLine.setVisibility(View.GONE);
                    break;
                case 8: {
                    binding.tvMessageText.setVisibility(View.GONE);
                    binding.llOtherMessageVoiceContainer.setVisibility(View.GONE);
                    binding.ivMessageGif.setVisibility(View.GONE);
                    binding.ivMessageImg.setVisibility(View.GONE);
                    binding.llMessageTopic.setVisibility(View.GONE);
                    binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                    binding.rlInviteRoom.setVisibility(View.GONE);
                    binding.llInviteDepth.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.VISIBLE);
                    binding.flChatReceiveGift.setVisibility(View.GONE);
                    binding.tvNewUserGiftGet.setVisibility(View.VISIBLE);
                    int sexRes;
                    // Sex value 2 selects the female wording and any other value the male wording
                    // for the gift title.
                    if (friendInfo.getUser().getSex() == 2) {
                        sexRes = R.string.text_screening_female;
                    } else {
                        sexRes = R.string.text_screening_male;
                    }
                    String sexText = getString(sexRes);
                    binding.tvNewUserGiftTitle.setText(String.format(getString(R.string.new_user_gift_tip), sexText));
                    ImageUtils.displayObjectDefaultPic(binding.ivNewUserGiftPic, ImageUrlUtils.resolve(data.giftInfo.getGoodsIoc()));
                    binding.tvNewUserGiftName.setText(data.giftInfo.getGoodsName() + "\nx" + data.giftNum);
                    // A row in receive state 333 shows a disabled already-claimed button and gets
                    // no click handler.
                    if (data.receiveState == 333) {
                        binding.tvNewUserGiftGet.setEnabled(false);
                        binding.tvNewUserGiftGet.setText(AppUtils.getString3(R.string.already_get));
                        break;
                    }
                    binding.tvNewUserGiftGet.setEnabled(true);
                    binding.tvNewUserGiftGet.setText(AppUtils.getString3(R.string.get_and_thanks));
                    ViewClicks.clicks(binding.tvNewUserGiftGet, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            LoadingDialog.getInstance(ChatActivity.this).show();
                            // The claimed gift message is kept so showNewUserGiftClaimed or an error
                            // callback can mark it or clear it.
                            pendingGiftMessage = data;
                            // The claim uses the row's newUserGiftKey; the answer arrives in
                            // showNewUserGiftClaimed or showClaimNewUserGiftError.
                            giftSender.claimNewUserGift(data.newUserGiftKey);
                        }
                    });
                    break;
                }
                case 10:
                    binding.llOtherMessageVoiceContainer.setVisibility(View.GONE);
                    binding.ivMessageImg.setVisibility(View.GONE);
                    binding.rlInviteRoom.setVisibility(View.GONE);
                    binding.llInviteDepth.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.llMessageTopic.setVisibility(View.GONE);
                    binding.ivMessageGif.setVisibility(View.GONE);
                    binding.flChatReceiveGift.setVisibility(View.GONE);
                    binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                    binding.tvMessageText.setVisibility(View.VISIBLE);
                    // Builds the profile-gift sentence by appending a coloured font fragment with
                    // the gift name and count to the sender text on the bean; tapping it opens the
                    // sender's user page.
                    data.message = data.message
                            + "在浏览你的个人主页时赠送给你<font color='#F04E62'> "
                            + data.giftInfo.getGoodsName() + "x" + data.giftNum + "</font>";
                    binding.tvMessageText.setData(data);
                    ViewClicks.clicks(binding.tvMessageText, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            RoomNavigator.openUserApplyPage(ChatActivity.this
                                    , Integer.valueOf(data.sendUserId), 0);
                        }
                    });
                    break;
                case 12: {
                    binding.llOtherMessageVoiceContainer.setVisibility(View.GONE);
                    binding.ivMessageImg.setVisibility(View.GONE);
                    binding.rlInviteRoom.setVisibility(View.GONE);
                    binding.llInviteDepth.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.flChatReceiveGift.setVisibility(View.GONE);
                    binding.llMessageTopic.setVisibility(View.GONE);
                    binding.ivMessageGif.setVisibility(View.GONE);
                    binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                    binding.tvMessageText.setVisibility(View.VISIBLE);
                    binding.tvMessageText.setData(data);
                    // The secondTitle is appended in blue after the message text, and tapping the
                    // text opens linkUrl in the web view.
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(data.secondTitle);
                    builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_0091ff))
                            , 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    binding.tvMessageText.appendText(builder);
                    ViewClicks.clicks(binding.tvMessageText, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            RoomNavigator.openWebUrl(ChatActivity.this, data.linkUrl);
                        }
                    });
                    break;
                }
                default:
                    binding.llOtherMessageVoiceContainer.setVisibility(View.GONE);
                    binding.ivMessageImg.setVisibility(View.GONE);
                    binding.rlInviteRoom.setVisibility(View.GONE);
                    binding.llInviteDepth.setVisibility(View.GONE);
                    binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                    binding.llMessageTopic.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.ivMessageGif.setVisibility(View.GONE);
                    binding.tvMessageText.setVisibility(View.VISIBLE);
                    // Unknown message types replace the bean's text with the unsupported-type
                    // notice and show it as plain text.
                    data.message = AppUtils.getString3(R.string.no_support_message_type);
                    binding.tvMessageText.setData(data);
                    break;
            }
        }
    }
}
