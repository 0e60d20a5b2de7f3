/*
 * Keeps one in-memory list of chat-screen entries for the current room and turns bus events (IM
 * messages, gift, emoji, level, password and room-state events) into RoomMessage records tagged
 * with an integer display type. enterRoom registers this instance on the event bus, clears the
 * list and seeds the opening entries; leaveRoom cancels the delayed stroll entry, unregisters and
 * clears. Nearly every add appends to the shared list and then posts MessageRefreshEvent; batch
 * adds and removals post MessageListChangedEvent instead, and an in-place change posts
 * MessageUpdateEvent carrying the entry's index. Subscribers run on the main thread through
 * ThreadMode.MAIN, and the stroll Handler is built with the no-argument constructor, so it uses
 * the looper of the thread that creates the singleton. Contract gifts meant for the current user
 * are parked in a separate pending list until drainPendingGifts takes them.
 */
package app.manager;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.bussinessModel.api.bean.LuckResultMessageBean;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.common.bean.VoiceRecommendStrollTimeItemBean;
import com.lorvovex.voicefun.gift.bean.GiftInfo;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.bean.EmojInfo;
import com.lorvovex.voicefun.lantaren.bean.RoomContractInfo;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;
import com.lorvovex.voicefun.lantaren.bean.RoomMessage;
import com.lorvovex.voicefun.lantaren.view.graffiti.GraffitiBean;

import app.event.EmojiResultEvent;
import app.event.GiftSendEvent;
import app.event.GraffitiEvent;
import app.event.GraffitiListEvent;
import app.event.PasswordStateEvent;
import app.event.RoomMessageEvent;
import app.event.UserStateEvent;
import app.event.ReverberationStateEvent;

import app.im.message.AtMessage;
import app.im.message.AttributeMessage;
import app.im.message.ContractRejectMessage;
import app.im.message.DrawGiftMessage;
import app.im.message.EmptyMessage;
import app.im.message.GraffitiMessage;
import app.im.message.LuckResultMessage;
import app.im.message.PlainMessage;
import app.im.message.RedPacketOpenedMessage;
import app.im.message.SendGiftMessage;
import app.im.message.SimpleMessage;
import app.im.message.UserBanMessage;
import app.im.message.UserOperateMessage;
import app.im.message.UserProfileMessage;

import app.chatmessage.ChatMessageWrapper;
import app.chatmessage.ContractMessage;
import app.chatmessage.GiftNoticeMessage;
import app.chatmessage.GoodsAnnouncementMessage;
import app.chatmessage.PicValidateMessage;

import app.chat.message.NobleLevelMessage;
import app.chat.message.UserLevelRewardMessage;

import message.LevelChangeMessage;

import gift.GiftListEvent;
import roomevent.MessageUpdateEvent;
import app.room.event.MessageListChangedEvent;
import app.room.event.MessageRefreshEvent;
import roomevent.ContractRefreshEvent;
import app.room.event.RoomFollowTipEvent;
import app.room.event.SelfRoomCloseEvent;
import app.room.event.SelfRoomOpenEvent;
import app.room.event.ShowTalkEvent;

import imagepick.ImagePicker;
import app.config2.StaticResourceManager;
import app.session2.UserSession;
import app.util2.AppUtils;
import app.util2.EventBusHelper;
import app.util2.RoomMessageFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomMessageManager {
    /**
     * Created on first use by getInstance and reused for the life of the process.
     */
    private static RoomMessageManager instance;
    /**
     * The live list handed out by getMessages; the index in MessageUpdateEvent and the
     * list-changed events refer to positions in this same list.
     */
    private List<RoomMessage> messages = new ArrayList<>();
    /**
     * One-shot gate for the follow tip: enterRoom sets it to true and the PlainMessage handler
     * sets it to false, so at most one type 5 tip appears per room entry.
     */
    private boolean canSendFollowTip = true;
    /**
     * Contract gifts (goods type 112) addressed to the current user, held here instead of becoming
     * chat lines until drainPendingGifts empties the list.
     */
    private List<DrawGiftMessage> pendingGifts = new ArrayList<>();
    /**
     * The same what code is used to schedule, cancel and recognise the delayed stroll entry, so
     * removeMessages with it affects only that message.
     */
    private final static short STROLL_MESSAGE_WHAT = 10086;
    @SuppressLint("HandlerLeak")
    private Handler strollHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Owner and in-room status are checked when the message fires, not when it is
            // scheduled, so leaving the room or losing ownership during the delay drops the entry.
            if (msg.what == STROLL_MESSAGE_WHAT && LantaRenManager.getInstance().isRoomOwner() && LantaRenManager.getInstance().isInRoom()) {
                RoomMessage message = new RoomMessage();
                message.setMessageType(44);
                messages.add(message);
                EventBus.getDefault().post(new MessageRefreshEvent());
            }
        }
    };

    private RoomMessageManager() {
    }

    /**
     * Returns null when ContractLevelManager knows no contract for contractType, so callers pass
     * null contract info for unknown types. Otherwise the target user is built from only a
     * nickname and head picture, with no user id set.
     */
    public static RoomContractInfo buildContractInfo(
            UserInfo sender,
            int contractType,
            String contractNickName,
            String contractHeadPic
    ) {
        if (ContractLevelManager.getInstance().getContractInfo(contractType) == null) {
            return null;
        }
        RoomContractInfo info = new RoomContractInfo();
        info.setContractType(contractType);

        info.setUserInfo(sender);

        UserInfo toUser = new UserInfo();
        toUser.setNickName(contractNickName);
        toUser.setHeadPic(contractHeadPic);

        info.setToUser(toUser);
        return info;
    }

    /**
     * The first call creates the instance; later calls return that same object and its shared
     * message list.
     */
    public static RoomMessageManager getInstance() {
        if (instance == null) {
            instance = new RoomMessageManager();
        }

        return instance;
    }

    /**
     * Builds a three-span line: bracket tag and closing phrase in c_cccccc, the current user's
     * nickname padded by spaces in c_ffffff. Each span starts where the previous text ended
     * because start is read before each append. With the 5-character tag and nickname "Ann", the
     * spans cover 0–5, 5–10 and 10–14.
     */
    private void addFirstEnterTip(boolean isFirstTip) {
        if (!isFirstTip) return;
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("[第一次]");
        stringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_cccccc)), 0, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        int start = stringBuilder.length();
        // Reads the nickname from UserSession, so the tip always names the local user rather than
        // any event sender.
        stringBuilder.append(" ").append(UserSession.getInstance().getUser().nickName).append(" ");
        stringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)), start, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        start = stringBuilder.length();
        stringBuilder.append("进入房间");
        stringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_cccccc)), start, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        RoomMessage message = new RoomMessage();
        message.setMessageType(33);
        message.setSpannableStringBuilder(stringBuilder);
        messages.add(message);
        EventBus.getDefault().post(new MessageRefreshEvent());
    }

    /**
     * Used for room attribute "55"; unlike addRoomPlayDescMessage it applies no room-type or
     * emptiness filter and adds whatever text arrives.
     */
    private void addPlayDescMessage(String content) {
        RoomMessage message = new RoomMessage();
        message.setMessageType(0);
        message.setContent(content);
        messages.add(message);
        EventBus.getDefault().post(new MessageRefreshEvent());
    }

    /**
     * Returns the live list, not a copy, so every later add, remove or clear by the handlers shows
     * up in what the caller holds.
     */
    public List<RoomMessage> getMessages() {
        return messages;
    }

    /**
     * Shares display type 41 with the UserProfileMessage handler; setType(4) here versus
     * setType(1) there tells the two apart, and the room id travels in num.
     */
    public void addNewUserTakenMessage(int roomId, String newUserNickName) {
        RoomMessage message = new RoomMessage();
        message.setMessageType(41);
        message.setContent(RoomMessageFactory.createKickedMessage(newUserNickName).toString());
        message.setType(4);
        message.setNum(roomId);
        messages.add(message);
        EventBus.getDefault().post(new MessageRefreshEvent());
    }

    /**
     * Skips the description for room types 1 and 2 and when the room has none. getRoomInfo is
     * dereferenced without a null check, so a room must be loaded before enterRoom runs.
     */
    private void addRoomPlayDescMessage() {
        if (LantaRenManager.getInstance().getRoomType2() == 2
                || LantaRenManager.getInstance().getRoomType2() == 1 ||
                TextUtils.isEmpty(LantaRenManager.getInstance().getRoomInfo().getRoomPlayDesc())) {
            return;
        }
        RoomMessage message = new RoomMessage();
        message.setMessageType(0);
        message.setContent(LantaRenManager.getInstance().getRoomInfo().getRoomPlayDesc());
        messages.add(message);
        EventBus.getDefault().post(new MessageRefreshEvent());
    }

    /**
     * Seeding order matters for display: the type 8 entry goes in first right after the clear,
     * then the play description, the first-entry tip and the owner's password entries. Each step
     * posts its own refresh.
     */
    public void enterRoom(boolean isFirstTip) {
        EventBusHelper.register(this);
        // Clearing happens after registration, so entries from a previous room never mix with the
        // new one.
        messages.clear();
        // Re-arms the follow tip for this room entry.
        canSendFollowTip = true;
        RoomMessage message = new RoomMessage();
        message.setMessageType(8);
        messages.add(message);
        EventBus.getDefault().post(new MessageRefreshEvent());
        addRoomPlayDescMessage();
        addFirstEnterTip(isFirstTip);
        addPasswordMessage();
        RoomInfo info = LantaRenManager.getInstance().getRoomInfo();
        // For an owner with loaded room info this adds type 17 when passwordState is 1, and
        // addPasswordMessage adds type 43 for every other state, so exactly one of the two
        // appears.
        if (LantaRenManager.getInstance().isRoomOwner() && info != null) {
            if (info.getPasswordState() == 1) {
                message = new RoomMessage();
                message.setMessageType(17);
                messages.add(message);
                EventBus.getDefault().post(new MessageRefreshEvent());
            }
        }
        // Cancels a stroll message still queued from an earlier entry before scheduling a new one,
        // so re-entering never leaves two pending.
        strollHandler.removeMessages(STROLL_MESSAGE_WHAT);
        if (LantaRenManager.getInstance().isRoomOwner()) {
            VoiceRecommendStrollTimeItemBean bean = StaticResourceManager.getInstance().getVoiceRecommendStrollTime();
            // getTime is passed to sendEmptyMessageDelayed as milliseconds; missing config or a
            // time of zero or less schedules nothing.
            if (bean != null && bean.getTime() > 0) {
                strollHandler.sendEmptyMessageDelayed(STROLL_MESSAGE_WHAT, bean.getTime());
            }
        }
    }

    /**
     * On close, drops every entry of types 1, 2, 3 and 15, the ones made by the AtMessage text
     * branches, addEmojiMessage and the picture-validation swap. Entries are collected first and
     * removed with removeAll, because removing inside the for-each would throw
     * ConcurrentModificationException. The list-changed post tells views that positions shifted
     * before type 10 (closed) or 11 (opened) is appended.
     */
    private void addRoomStateMessage(UserInfo userInfo, boolean close) {
        if (close) {
            List<RoomMessage> removeMessages = new ArrayList<>();
            for (RoomMessage message : messages) {
                if (message.getMessageType() == 1
                        || message.getMessageType() == 2
                        || message.getMessageType() == 3 || message.getMessageType() == 15) {
                    removeMessages.add(message);
                }
            }
            messages.removeAll(removeMessages);
            EventBus.getDefault().post(new MessageListChangedEvent());
        }
        RoomMessage message = new RoomMessage();
        message.setMessageType(close ? 10 : 11);
        message.setSender(userInfo);
        messages.add(message);
        EventBus.getDefault().post(new MessageRefreshEvent());
    }

    /**
     * The stroll message is cancelled and the bus subscription dropped before the clear, so no
     * timer or late event can add entries after leaving.
     */
    public void leaveRoom() {
        strollHandler.removeMessages(STROLL_MESSAGE_WHAT);
        EventBusHelper.unregister(this);
        messages.clear();
        EventBus.getDefault().post(new MessageListChangedEvent());
    }

    /**
     * Type 12 entry; used both for attribute "62" joins and for ShowTalkEvent.
     */
    private void addJoinMessage(UserInfo userInfo) {
        RoomMessage message = new RoomMessage();
        message.setMessageType(12);
        message.setSender(userInfo);
        messages.add(message);
        EventBus.getDefault().post(new MessageRefreshEvent());
    }

    /**
     * Content is "anim|picture". A result in 1..results.length picks results[result - 1], since
     * the index is 1-based; anything else, including 0, uses the static emoji picture. With six
     * results, result 3 picks results[2], and result 0 or 7 falls back to getEmojPic.
     */
    private void addEmojiMessage(UserInfo sender, RoomContractInfo roomContractInfo, EmojInfo emojInfo, int result) {
        RoomMessage message = new RoomMessage();
        message.setMessageType(2);
        message.setSender(sender);
        message.setContractInfo(roomContractInfo);
        if (result > 0 && result <= emojInfo.getResults().length) {
            message.setContent(emojInfo.getAnim() + "|" + emojInfo.getResults()[result - 1]);
        } else {
            message.setContent(emojInfo.getAnim() + "|" + emojInfo.getEmojPic());
        }
        message.setEmojId(emojInfo.getEmojId());
        messages.add(message);
        EventBus.getDefault().post(new MessageRefreshEvent());
    }

    /**
     * An empty bag name yields type 6, the same type as a plain goods gift line; a named bag
     * yields type 31 carrying the name.
     */
    private void addLuckBagMessage(UserInfo sender, UserInfo receiver, RoomContractInfo roomContractInfo,
                                   String content, int num, String name) {
        RoomMessage message = new RoomMessage();
        if (TextUtils.isEmpty(name)) {
            message.setMessageType(6);
        } else {
            message.setMessageType(31);
            message.setLuckBagName(name);
        }
        message.setSender(sender);
        message.setReceiver(receiver);
        message.setContent(content);
        message.setNum(num);
        message.setContractInfo(roomContractInfo);
        messages.add(message);
        EventBus.getDefault().post(new MessageRefreshEvent());
    }

    /**
     * Adds a type 14 header line but posts nothing; the gift builders that call it post
     * MessageListChangedEvent after adding their own entries.
     */
    private void addContractMessage(UserInfo sender, RoomContractInfo roomContractInfo) {
        RoomMessage message = new RoomMessage();
        message.setMessageType(14);
        message.setSender(sender);
        message.setContractInfo(roomContractInfo);
        messages.add(message);
    }

    /**
     * Adds the optional contract header, then one type 6 line per receiver, with the goods icon as
     * content. Counts come from giftNum keyed by user id, and SparseIntArray.get returns 0 for a
     * receiver that has no key. One list-changed post covers the whole batch.
     */
    private void addGoodsGiftMessages(UserInfo sender, RoomContractInfo roomContractInfo,
                                      List<UserInfo> userInfos, GoodsItemBean goodsItemBean, SparseIntArray giftNum, boolean addContractMsg) {
        if (addContractMsg) {
            addContractMessage(sender, roomContractInfo);
        }
        for (UserInfo userInfo : userInfos) {
            int num = giftNum.get(userInfo.getUserId());
            RoomMessage message = new RoomMessage();
            message.setMessageType(6);
            message.setSender(sender);
            message.setReceiver(userInfo);
            message.setContent(goodsItemBean.getGoodsIoc());
            message.setContractInfo(roomContractInfo);
            message.setNum(num);
            messages.add(message);
        }
        EventBus.getDefault().post(new MessageListChangedEvent());
    }

    /**
     * Every receiver line (type 38) carries the same total price of the whole drawing in num.
     */
    private void addGraffitiMessages(UserInfo sender, RoomContractInfo roomContractInfo,
                                     List<UserInfo> userInfos, List<GraffitiBean> graffitiList, boolean addContractMsg) {
        if (addContractMsg) {
            addContractMessage(sender, roomContractInfo);
        }
        int totalPrice = 0;
        // Sums price times count over all items in int arithmetic. Items priced 10 x3 and 5 x2
        // give 40.
        for (GraffitiBean graffitiBean : graffitiList) {
            totalPrice += graffitiBean.goodsPrice * graffitiBean.giftNum;
        }
        for (UserInfo userInfo : userInfos) {
            RoomMessage message = new RoomMessage();
            message.setMessageType(38);
            message.setSender(sender);
            message.setReceiver(userInfo);
            message.setContractInfo(roomContractInfo);
            message.setNum(totalPrice);
            messages.add(message);
        }
        EventBus.getDefault().post(new MessageListChangedEvent());
    }

    /**
     * Copies the pending gifts and then clears them, so each parked gift is returned once; the
     * caller gets its own list and later arrivals go to the emptied field.
     */
    public List<DrawGiftMessage> drainPendingGifts() {
        List<DrawGiftMessage> result = new ArrayList<>();
        result.addAll(pendingGifts);
        pendingGifts.clear();
        return result;
    }

    /**
     * Owner-only: adds type 43 when the room is not in password state 1; enterRoom handles state 1
     * with type 17.
     */
    private void addPasswordMessage() {
        RoomInfo info = LantaRenManager.getInstance().getRoomInfo();
        if (!LantaRenManager.getInstance().isRoomOwner() || info == null) {
            return;
        }
        if (info.getPasswordState() != 1) {
            RoomMessage message = new RoomMessage();
            message.setMessageType(43);
            messages.add(message);
            EventBus.getDefault().post(new MessageRefreshEvent());
        }
    }

    /**
     * Accepts SimpleMessage, ChatMessageWrapper and UserLevelRewardMessage because each is passed
     * here as a LevelChangeMessage. State 2 is always dropped, and state 0 is kept only for
     * levelType 3.
     */
    private void addLevelMessage(LevelChangeMessage levelChangeMessage) {
        if (levelChangeMessage.state == 2) return;
        if (levelChangeMessage.state == 0 && levelChangeMessage.levelType != 3) return;
        RoomMessage message = new RoomMessage();
        // levelType 1 maps to 36, 2 to 37 and 3 to 34; any other levelType leaves the display type
        // unset but still adds the entry. For state 1, levelType 2 and level 15 the result is type
        // 37, num 1, content "15".
        switch (levelChangeMessage.levelType) {
            case 1:
                message.setMessageType(36);
                break;
            case 2:
                message.setMessageType(37);
                break;
            case 3:
                message.setMessageType(34);
                break;
            default:
                break;
        }
        message.setNum(levelChangeMessage.state);
        message.setContent(String.valueOf(levelChangeMessage.level));
        message.setType(levelChangeMessage.messageType);
        message.setSender(levelChangeMessage.user);
        messages.add(message);
        EventBus.getDefault().post(new MessageRefreshEvent());
    }

    /**
     * Appends a RoomMessage that another component already built, unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomMessageEvent event) {
        messages.add(event.getMessage());
        EventBus.getDefault().post(new MessageRefreshEvent());
    }

    /**
     * Type 30: the opener goes in as receiver and the balance is turned into text by string
     * concatenation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RedPacketOpenedMessage redPacketOpenedMessage) {
        RoomMessage message = new RoomMessage();
        message.setMessageType(30);
        message.setReceiver(redPacketOpenedMessage.userInfo);
        message.setContent("" + redPacketOpenedMessage.balance);
        messages.add(message);
        EventBus.getDefault().post(new MessageRefreshEvent());
    }

    /**
     * Global gift notices. globalSendType 1 becomes type 39 showing only the worth and needs no
     * goods lookup. Every other send type is dropped when the goods are unknown. Type 2 becomes
     * luck-bag type 32, and the rest become type 18 for contract goods (112) or type 9 otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftNoticeMessage giftNoticeMessage) {
        RoomMessage message = new RoomMessage();
        if (giftNoticeMessage.globalSendType == 1) {
            message.setMessageType(39);
            String content = String.format(AppUtils.getString3(R.string.worth_gold_d), giftNoticeMessage.goodsWorth);
            message.setContent(content);
        } else {
            GoodsItemBean bean = GoodsManager.getInstance().getGoods(giftNoticeMessage.goodsType, giftNoticeMessage.goodsId);
            if (bean == null) return;
            if (giftNoticeMessage.globalSendType == 2) {
                message.setMessageType(32);
                // Looks the bag up as goods type 10 and uses a fixed fallback label when it is not
                // found, so the line still shows.
                GoodsItemBean bagBean = GoodsManager.getInstance().getGoods(10, giftNoticeMessage.bagId);
                message.setLuckBagName(bagBean == null ? "福袋" : bagBean.getGoodsName());
                // Name and count are joined with no spaces: "Rose" with count 5 gives "Rosex5".
                message.setContent(bean.getGoodsName() + "x" + giftNoticeMessage.goodsNum);
            } else {
                if (giftNoticeMessage.goodsType != 112) {
                    message.setMessageType(9);
                    message.setContent(bean.getGoodsName() + "x" + giftNoticeMessage.goodsNum);
                } else {
                    message.setMessageType(18);
                    message.setContent(String.format(AppUtils.getString3(R.string.text_contract_apply_global_notice), bean.goodsName));
                }
            }
        }
        message.setSender(giftNoticeMessage.user);
        message.setReceiver(giftNoticeMessage.toUser);

        messages.add(message);
        EventBus.getDefault().post(new MessageRefreshEvent());
    }

    /**
     * Dropped when the contract type is unknown. Both users are rebuilt from ids and the
     * externN/externTn nicknames, and the contract's goods name fills the accept string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractMessage contractMessage) {
        GiftInfo giftInfo = ContractLevelManager.getInstance().getContractInfo(contractMessage.contractType);
        if (giftInfo != null) {
            UserInfo userInfo = new UserInfo();
            userInfo.setUserId(contractMessage.userId);
            userInfo.setNickName(contractMessage.externN);

            UserInfo toUserInfo = new UserInfo();
            toUserInfo.setUserId(contractMessage.toUserId);
            toUserInfo.setNickName(contractMessage.externTn);
            RoomMessage message = new RoomMessage();
            message.setMessageType(19);
            message.setSender(userInfo);
            message.setReceiver(toUserInfo);
            message.setContent(String.format(AppUtils.getString3(R.string.text_contract_accept), giftInfo.getGoodsName()));
            messages.add(message);
            EventBus.getDefault().post(new MessageRefreshEvent());
        }
    }

    /**
     * Type 41 with subtype 1. Each profile message takes the next invite image from ImagePicker,
     * so consecutive new-user lines can differ in icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserProfileMessage profileMessage) {
        RoomMessage message = new RoomMessage();
        message.setMessageType(41);
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(profileMessage.userId);
        userInfo.setNickName(profileMessage.nickName);
        userInfo.setSex(profileMessage.sex);
        message.setSender(userInfo);
        message.setContent(RoomMessageFactory.createNewUserMessage(profileMessage.nickName, profileMessage.sex).toString());
        message.setType(1);
        message.setMxIconResource(ImagePicker.getInstance().nextInviteImage());
        messages.add(message);
        EventBus.getDefault().post(new MessageRefreshEvent());
    }

    /**
     * Type 20 showing the reject text with the name from the message; no sender is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractRejectMessage rejectMessage) {
        RoomMessage message = new RoomMessage();
        message.setMessageType(20);
        message.setContent(String.format(AppUtils.getString3(R.string.text_contract_reject), rejectMessage.name));
        messages.add(message);
        EventBus.getDefault().post(new MessageRefreshEvent());
    }

    /**
     * Acts only for validateState 2. It finds the first type 3 entry whose content equals picUrl,
     * turns it into type 15 showing the default-picture resource id as text, and posts that
     * entry's index so only one row refreshes. The break stops after the first match, so duplicate
     * URLs further down stay unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PicValidateMessage picValidateMessage) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMessageType() == 3 && picValidateMessage.validateState == 2) {
                if (messages.get(i).getContent().equals(picValidateMessage.picUrl)) {
                    messages.get(i).setMessageType(15);
                    messages.get(i).setContent(String.valueOf(R.mipmap.ic_pic_rule_default));
                    EventBus.getDefault().post(new MessageUpdateEvent(i));
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserOperateMessage userOperateMessage) {
        // Only operateType 2 with a ban time (mute on the public screen; time 0 lifts it) produces a
        // line. Any failure while building it, such as a missing target user, drops the line silently.
        if (userOperateMessage.operateType == 2 && userOperateMessage.time > 0) {
            try {
                String name = userOperateMessage.getToUser().getNickName();
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                stringBuilder.append(name + " 已被公屏禁言");
                int color = AppUtils.getColor2(R.color.c_ffffff);
                // One white span covers the whole line, name and phrase alike.
                stringBuilder.setSpan(new ForegroundColorSpan(color), 0, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                RoomMessage message = new RoomMessage();
                message.setMessageType(33);
                message.setSpannableStringBuilder(stringBuilder);
                messages.add(message);
                EventBus.getDefault().post(new MessageRefreshEvent());
            } catch (Throwable e) {
                e.toString();
            }
        }
    }

    /**
     * Every user-join event ends with a factory-built join line and cancels the pending stroll
     * entry, so a join arriving before the stroll delay means the stroll entry never shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("ResourceAsColor")
    public void onEvent(UserBanMessage rcUserJoinMessage) {
        // The type 7 extra line is owner-only, skips the owner's own join and needs a new user.
        // The && short-circuit means userInfo is read only after the first two checks pass.
        if (LantaRenManager.getInstance().isRoomOwner() && rcUserJoinMessage.userId != UserSession.getInstance().getUser().userId && rcUserJoinMessage.userInfo.isNewUser()) {
            // Room types 1 and 2 get no type 7 line, matching the filter in
            // addRoomPlayDescMessage.
            if (LantaRenManager.getInstance().getRoomType2() != 2
                    && LantaRenManager.getInstance().getRoomType2() != 1) {
                RoomMessage message = new RoomMessage();
                message.setMessageType(7);
                message.setSender(rcUserJoinMessage.userInfo);
                message.setContent(String.valueOf(false));
                messages.add(message);
                EventBus.getDefault().post(new MessageRefreshEvent());
            }
        }
        RoomMessage message = RoomMessageFactory.createUserJoinMessage(rcUserJoinMessage);
        strollHandler.removeMessages(STROLL_MESSAGE_WHAT);
        messages.add(message);
        EventBus.getDefault().post(new MessageRefreshEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AtMessage roomMessage) {
        // Messages from the local user are ignored; for local emojis that path goes through
        // EmojiResultEvent instead.
        if (roomMessage.userId == UserSession.getInstance().getUser().userId) return;
        // Contract info is built before the switch and may be null for an unknown contract type;
        // the entries accept null.
        RoomContractInfo contractInfo = buildContractInfo(roomMessage.userInfo, roomMessage.contentType, roomMessage.contentName, roomMessage.contentHead);
        switch (roomMessage.messageType) {
            // Type 1 is text with mentions; only this branch copies the at-user list.
            case 1: {
                RoomMessage message = new RoomMessage();
                message.setMessageType(1);
                message.setSender(roomMessage.userInfo);
                message.setContent(roomMessage.message);
                message.setAtUserList(roomMessage.atUsers);
                message.setContractInfo(contractInfo);
                messages.add(message);
                EventBus.getDefault().post(new MessageRefreshEvent());
            }
            break;
            case 3: {
                RoomMessage message = new RoomMessage();
                message.setMessageType(3);
                message.setSender(roomMessage.userInfo);
                message.setContent(roomMessage.message);
                message.setContractInfo(contractInfo);
                messages.add(message);
                EventBus.getDefault().post(new MessageRefreshEvent());
            }
            break;
            // For messageType 2 the body holds the emoji id and result stays 0, so the static
            // picture shows. For any other type the messageType itself is the emoji id and the
            // body holds the result index. Body "57" with type 2 shows emoji 57 with its plain
            // picture, while type 105 with body "4" shows emoji 105 with results[3].
            default: {
                EmojInfo emojInfo;
                int result;
                if (roomMessage.messageType == 2) {
                    int emojId;
                    try {
                        // A non-numeric body drops the message instead of throwing out of the
                        // subscriber.
                        emojId = Integer.parseInt(roomMessage.message);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    emojInfo = EmojiManager.getInstance().getEmojById(emojId);
                    // Falls back to the FaceManager set when EmojiManager has no such id; an id
                    // found in neither adds nothing.
                    if (emojInfo == null && FaceManager.getInstance().getFaceResourceInfo(emojId) != null) {
                        emojInfo = FaceManager.getInstance().getFaceResourceInfo(emojId).toEmojInfo();
                    }
                    result = 0;
                } else {
                    emojInfo = EmojiManager.getInstance().getEmojById(roomMessage.messageType);
                    if (emojInfo == null && FaceManager.getInstance().getFaceResourceInfo(roomMessage.messageType) != null) {
                        emojInfo = FaceManager.getInstance().getFaceResourceInfo(roomMessage.messageType).toEmojInfo();
                    }

                    // every type except 123 carries its result index in the message body
                    if (roomMessage.messageType != 123) {
                        try {
                            result = Integer.parseInt(roomMessage.message);
                        } catch (NumberFormatException e) {
                            return;
                        }
                    } else {
                        // Type 123 carries no index in its body and always takes the first result.
                        result = 1;
                    }
                }
                if (emojInfo != null) {
                    addEmojiMessage(roomMessage.userInfo, contractInfo, emojInfo, result);
                }
            }
            break;
        }
    }

    /**
     * Skips the local user's own gifts. Contract goods (112) go to the pending list and not to the
     * chat; all other goods become gift lines.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DrawGiftMessage giftsMessage) {
        if (giftsMessage.userId == UserSession.getInstance().getUser().userId) return;
        GoodsItemBean bean = GoodsManager.getInstance().getGoods(giftsMessage.goodsType, giftsMessage.goodsId);
        if (giftsMessage.goodsType == 112) {
            if (bean == null) return;
            if (giftsMessage.getFirstUser() == null) return;
            // Parks the gift only when the first receiver is the current user and the sender does
            // not already hold this contract; otherwise it is dropped.
            if (giftsMessage.getOtherUsers().get(0).getUserId() != UserSession.getInstance().getUser().userId) return;
            if (UserContractManager.getInstance().hasContract(giftsMessage.getFirstUser().getUserId(), giftsMessage.goodsId)) {
                return;
            }
            pendingGifts.add(giftsMessage);
            // Tells listeners the pending list grew; they collect the gifts with
            // drainPendingGifts.
            EventBus.getDefault().post(new ContractRefreshEvent());
        } else {
            if (bean == null) return;
            if (giftsMessage.getFirstUser() == null) return;
            if (giftsMessage.getOtherUsers() == null) return;
            List<UserInfo> userInfos = giftsMessage.getOtherUsers();
            SparseIntArray giftNum = new SparseIntArray();
            for (UserInfo userInfo : userInfos) {
                // For goods type 2 each receiver's friend integral rises by worth times count:
                // worth 10 and count 3 add 30 per receiver.
                if (giftsMessage.goodsType == 2) {
                    CurrentFriendManager.getInstance().addFriendIntegral(userInfo.getUserId(), bean.getGoodsWorth() * giftsMessage.goodsNum);
                }
                giftNum.put(userInfo.getUserId(), giftsMessage.goodsNum);
            }
            // Only sendTimesId 0 produces lines; index 1 also adds the sender's contract header.
            if (giftsMessage.sendTimesId == 0) {
                addGoodsGiftMessages(giftsMessage.getFirstUser(), giftsMessage.getFirstUser().getContractInfo(), userInfos, bean, giftNum, giftsMessage.index == 1);
            }
        }
    }

    /**
     * Posts one GraffitiListEvent per receiver, each with the same list, then adds the lines.
     * Contract info comes from getBestContract for the current user id, and index 1 adds the
     * header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GraffitiMessage giftsMessage) {
        List<UserInfo> users = giftsMessage.getOtherUsers();
        if (users != null) {
            for (UserInfo userInfo : users) {
                EventBus.getDefault().post(new GraffitiListEvent(giftsMessage.graffitiList));
            }
            addGraffitiMessages(giftsMessage.getFirstUser(),
                    RoomUserManager.getInstance().getBestContract(UserSession.getInstance().getUser().userId),
                    users, giftsMessage.graffitiList, giftsMessage.index == 1);
        }
    }

    /**
     * Local graffiti send: event.receiver is wrapped with Arrays.asList and isAllMic decides the
     * header line.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GraffitiEvent event) {
        addGraffitiMessages(event.sender,
                RoomUserManager.getInstance().getBestContract(UserSession.getInstance().getUser().userId),
                Arrays.asList(event.receiver),
                event.graffitiList, event.isAllMic);
    }

    /**
     * The index 1 header is added before the bag check, so it stays even when the bag or the
     * results are missing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LuckResultMessage giftsMessage) {
        if (giftsMessage.index == 1) {
            addContractMessage(giftsMessage.getFirstUser(), giftsMessage.getFirstUser().getContractInfo());
        }
        GoodsItemBean bag = GoodsManager.getInstance().getGoods(10, giftsMessage.bagId);
        if (bag == null || giftsMessage.luckResults == null) return;
        // Results whose user id matches no receiver are skipped. For each matched receiver, only
        // goods ids that resolve as goods type 2 count.
        for (LuckResultMessageBean resultMessage : giftsMessage.luckResults) {
            UserInfo userInfo = null;
            for (UserInfo receiver : giftsMessage.getOtherUsers()) {
                if (resultMessage.getUserId() == receiver.getUserId()) {
                    userInfo = receiver;
                    break;
                }
            }
            if (userInfo != null) {
                List<GoodsItemBean> goodsInfos = new ArrayList<>();
                for (Integer goodsId : resultMessage.getGoodsList()) {
                    GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoods(2, goodsId);
                    if (goodsItemBean != null) {
                        // Stores bag and goods as pairs. Results [5, 9] with goods 9 unknown give
                        // [bag, goods5], one type 31 line with num 1, and goods 5's worth added to
                        // the receiver's friend integral.
                        goodsInfos.add(bag);
                        goodsInfos.add(goodsItemBean);
                        addLuckBagMessage(giftsMessage.getFirstUser(), userInfo, giftsMessage.getFirstUser().getContractInfo(),
                                goodsItemBean.getGoodsIoc(), 1, bag.getGoodsName());
                        CurrentFriendManager.getInstance().addFriendIntegral(userInfo.getUserId(), goodsItemBean.getGoodsWorth());
                    }
                }
                // One GiftListEvent per receiver, sent only when at least one goods item resolved.
                if (goodsInfos.size() > 0)
                    EventBus.getDefault().post(new GiftListEvent(giftsMessage.getFirstUser(), userInfo, goodsInfos));

            }
        }
    }

    /**
     * Each receiver's total is its hit count from getUserCount times goodsNum, so count 2 and
     * goodsNum 5 give 10. Receivers with a count of zero get no line, and sendToAll decides the
     * header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SendGiftMessage finishMessage) {
        GoodsItemBean bean = GoodsManager.getInstance().getGoods(finishMessage.goodsType, finishMessage.goodsId);
        if (bean == null) return;
        if (finishMessage.getFirstUser() == null) return;
        List<UserInfo> userInfos = finishMessage.getOtherUsers();
        SparseIntArray giftNum = new SparseIntArray();
        List<UserInfo> hitUsers = new ArrayList<>();
        for (UserInfo userInfo : userInfos) {
            int count = finishMessage.getUserCount(userInfo.getUserId());
            if (count > 0) {
                giftNum.put(userInfo.getUserId(), count * finishMessage.goodsNum);
                hitUsers.add(userInfo);
            }
        }
        if (hitUsers.size() > 0 && giftNum.size() > 0) {
            addGoodsGiftMessages(finishMessage.getFirstUser(), finishMessage.getFirstUser().getContractInfo(), hitUsers, bean, giftNum, finishMessage.sendToAll);
        }
    }

    /**
     * State 2 and messageTypes 2 and 3 are dropped; the rest follow addLevelMessage's rules.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SimpleMessage levelChangeMessage) {
        if (levelChangeMessage.state == 2) return;
        if (levelChangeMessage.messageType == 2 || levelChangeMessage.messageType == 3) {
            return;
        } else {
            addLevelMessage(levelChangeMessage);
        }
    }

    /**
     * Passed through to addLevelMessage, which repeats the state 2 check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatMessageWrapper levelMessage) {
        if (levelMessage.state == 2) return;
        addLevelMessage(levelMessage);
    }

    /**
     * Type 35: the score goes in num and the state in the type field, unlike addLevelMessage,
     * which stores its state in num.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NobleLevelMessage nobleLevelMessage) {
        if (nobleLevelMessage.state == 2) return;
        RoomMessage message = new RoomMessage();
        message.setMessageType(35);
        message.setNum(nobleLevelMessage.score);
        message.setContent(nobleLevelMessage.levelName);
        message.setType(nobleLevelMessage.state);
        messages.add(message);
        EventBus.getDefault().post(new MessageRefreshEvent());
    }

    /**
     * Passed through to addLevelMessage under the same rules as the other level messages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserLevelRewardMessage levelMessage) {
        if (levelMessage.state == 2) return;
        addLevelMessage(levelMessage);
    }

    /**
     * Type 13 entry, shown only when the local user owns the room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyMessage emptyMessage) {
        if (LantaRenManager.getInstance().isRoomOwner()) {
            RoomMessage message = new RoomMessage();
            message.setMessageType(13);
            message.setSender(emptyMessage.userInfo);
            messages.add(message);
            EventBus.getDefault().post(new MessageRefreshEvent());
        }
    }

    /**
     * The follow tip shows only to non-owners who don't follow the room, is triggered only by
     * other users, and the flag is cleared first, so later messages during the same entry are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlainMessage rcRoomFollowMessage) {
        if (LantaRenManager.getInstance().isRoomOwner()) return;
        if (LantaRenManager.getInstance().getRoomInfo().isFollow()) return;
        if (rcRoomFollowMessage.userInfo.getUserId() == UserSession.getInstance().getUser().userId) return;
        if (!canSendFollowTip) return;
        canSendFollowTip = false;
        RoomMessage message = new RoomMessage();
        message.setMessageType(5);
        message.setSender(rcRoomFollowMessage.userInfo);
        messages.add(message);
        EventBus.getDefault().post(new MessageRefreshEvent());
    }

    /**
     * Keys are tried in the order "62", "63", "55", and only the first matching branch runs. A
     * "62" from the local user fails the first test and falls through to the "63" and "55" checks.
     * Boolean.parseBoolean yields true only for "true", ignoring case, so any other value or a
     * missing value counts as false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AttributeMessage roomAttrMessage) {
        if (roomAttrMessage.attributes.containsKey("62") && roomAttrMessage.userInfo.getUserId() != UserSession.getInstance().getUser().userId) {
            boolean join = Boolean.parseBoolean(roomAttrMessage.attributes.get("62"));
            if (join) {
                addJoinMessage(roomAttrMessage.userInfo);
            }
        } else if (roomAttrMessage.attributes.containsKey("63")) {
            boolean close = Boolean.parseBoolean(roomAttrMessage.attributes.get("63"));
            addRoomStateMessage(roomAttrMessage.userInfo, close);
        } else if (roomAttrMessage.attributes.containsKey("55")) {
            String desc = roomAttrMessage.attributes.get("55");
            addPlayDescMessage(desc);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmojiResultEvent emojiResultEvent) {
        // Local emoji result: the sender comes from UserInfo.buildSelf and contract info from
        // getBestContract for the current user.
        EmojInfo emojInfo = EmojiManager.getInstance().getEmojById(emojiResultEvent.emojId);

        if (emojInfo == null) {
            emojInfo = FaceManager.getInstance().getFaceResourceInfo(emojiResultEvent.emojId).toEmojInfo();
        }
        if (emojInfo != null) {
            addEmojiMessage(UserInfo.buildSelf(), RoomUserManager.getInstance().
                            getBestContract(UserSession.getInstance().getUser().userId),
                    emojInfo, emojiResultEvent.result);
        }
    }

    /**
     * Local gift send. Combo sends (comboId not 0) add nothing, and goods type 10, the type luck
     * bags are looked up under, is left to the LuckResultMessage handler. Every receiver gets the
     * same giftNum, and allMic 1 adds the header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftSendEvent event) {
        if (event.comboId != 0) return;
        if (event.goodsInfo.goodsType == 10) {
            return;
        } else {
            SparseIntArray giftNum = new SparseIntArray();
            for (UserInfo userInfo : event.receiver) {
                giftNum.put(userInfo.getUserId(), event.giftNum);
            }
            addGoodsGiftMessages(event.sender, RoomUserManager.getInstance().
                            getBestContract(UserSession.getInstance().getUser().userId),
                    Arrays.asList(event.receiver), event.goodsInfo, giftNum, event.allMic == 1);
        }
    }

    /**
     * State 1 gives type 4 and any other state gives 16; an event without a user adds nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PasswordStateEvent passwordStateEvent) {
        if (passwordStateEvent.userInfo != null) {
            RoomMessage message = new RoomMessage();
            if (passwordStateEvent.passwordState == 1) {
                message.setMessageType(4);
            } else {
                message.setMessageType(16);
            }
            message.setSender(passwordStateEvent.userInfo);
            messages.add(message);
            EventBus.getDefault().post(new MessageRefreshEvent());
        }
    }

    /**
     * State 1 gives type 29 and any other state gives 28; an event without a user adds nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReverberationStateEvent reverberationStateEvent) {
        if (reverberationStateEvent.userInfo != null) {
            RoomMessage message = new RoomMessage();
            if (reverberationStateEvent.state == 1) {
                message.setMessageType(29);
            } else {
                message.setMessageType(28);
            }
            message.setSender(reverberationStateEvent.userInfo);
            messages.add(message);
            EventBus.getDefault().post(new MessageRefreshEvent());
        }
    }

    /**
     * State 1 gives type 27 and any other state gives 26; an event without a user adds nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserStateEvent userStateEvent) {
        if (userStateEvent.userInfo != null) {
            RoomMessage message = new RoomMessage();
            if (userStateEvent.state == 1) {
                message.setMessageType(27);
            } else {
                message.setMessageType(26);
            }
            message.setSender(userStateEvent.userInfo);
            messages.add(message);
            EventBus.getDefault().post(new MessageRefreshEvent());
        }
    }

    /**
     * Adds the join line only while the room's show-talk flag is set; getRoomInfo is dereferenced
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowTalkEvent event) {
        if (LantaRenManager.getInstance().getRoomInfo().isShowTalk()) {
            addJoinMessage(event.userInfo);
        }
    }

    /**
     * The local open and close reuse the remote room-state path, so a local close also clears the
     * chat, emoji and picture entries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelfRoomOpenEvent event) {
        addRoomStateMessage(UserInfo.buildSelf(), false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelfRoomCloseEvent event) {
        addRoomStateMessage(UserInfo.buildSelf(), true);
    }

    /**
     * Type 24 with the room owner as sender. Event type 0 picks the first prompt text and any
     * other type the second; without room info or an owner, nothing is added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomFollowTipEvent event) {
        int type = event.type;
        RoomMessage message = new RoomMessage();
        message.setMessageType(24);
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) return;
        if (roomInfo.getOwner() == null) return;
        message.setSender(roomInfo.getOwner());
        if (type == 0) {
            message.setContent("来了挺久了，关注一下房间吧");
        } else {
            message.setContent("玩的不错，关注一下房间吧");
        }
        messages.add(message);
        EventBus.getDefault().post(new MessageRefreshEvent());
    }

    /**
     * luckType 2 gives type 21 with the goods grade in num. luckType 3 gives 23 for send goods
     * type 2, otherwise 22, with the worth in num. Any other luckType gives type 42, and only when
     * the body is non-empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsAnnouncementMessage event) {
        RoomMessage message;
        switch (event.luckType) {
            case 2: {
                message = new RoomMessage();
                message.setMessageType(21);
                message.setSender(event.user);
                message.setContent(event.goodsName);
                message.setNum(event.goodsGrade);
                messages.add(message);
            }
            break;
            case 3: {
                message = new RoomMessage();
                if (event.sendGoodsType == 2) {
                    message.setMessageType(23);
                } else {
                    message.setMessageType(22);
                }
                message.setSender(event.user);
                message.setContent(event.goodsName);
                message.setNum(event.goodsWorth);
                messages.add(message);
            }
            break;
            default: {
                if (!TextUtils.isEmpty(event.body)) {
                    message = new RoomMessage();
                    message.setMessageType(42);
                    message.setContent(event.body);
                    messages.add(message);
                }
            }
        }
        // Posted for every luckType, even when the default branch added nothing.
        EventBus.getDefault().post(new MessageRefreshEvent());

    }

}
