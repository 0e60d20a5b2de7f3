// Part of the backend stand-in (see BackendServer): private chat. A message sent with
// user_message is kept in the server's history and pushed to its receiver the way the IM server
// would, through RongIMClient.deliverTo (which keeps it until the receiver connects); friend_subs
// marks the messages of the listed users to the caller read (the messages tab's clear-unread); user_rollback_message withdraws a message of the caller within two minutes and pushes
// the withdraw notice (command 4) to the receiver. A user on the receiver's block list
// (user_black_list, kept by SettingsHandlers) cannot send to it.
// Station messages from the operator (notice(...)) wait for their user in list_message (each pull
// names the last version it has) and are announced to the user with system command 512;
// the app shows them in the helper's conversation. Global gift notices (announceGift(...), which the
// gift jobs call for a gift sent with a global notice) are listed by goods_wall and pushed to the
// connected user with system command 30002. The chat screen asks which room its partner is in
// (cache_user_voice2, cache_voice_user_info2), answered from the rooms of RoomHandlers. The ids of the
// users in a user's conversation list that the app sends (user_list_update) are kept for that user.
// Also the refusals of any request the app shows as notices: a session ended (login_logout; the
// app then gets 98), a banned account (601, dataInfo the ms left, none when for good) and a
// required newer app version (600, dataInfo the release; the app sends its version as _v). Bans
// and required versions are set as the operator's console does, through of(backend).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class ChatHandlers {
    /** The IM message type of chat messages (BaseChatMessage's MessageTag). */
    static final String CHAT_OBJECT_NAME = "YT:IM";
    static final int COMMAND_MESSAGE = 1, COMMAND_BACK_MESSAGE = 4;
    /** Codes the chat screen acts on: withdraw too late, receiver has blocked the sender. */
    static final int WITHDRAW_TIMEOUT = 20028, BLOCKED_BY_RECEIVER = 20020;
    static final long WITHDRAW_WINDOW_MS = 120 * 1000L;
    static final int UPGRADE_REQUIRED = 600, ACCOUNT_BANNED = 601;
    static final String SYSTEM_OBJECT_NAME = "YT:SYSTEM";
    static final int COMMAND_STATION_MESSAGE = 512, COMMAND_GLOBAL_NOTICE = 30002;

    /** One message in the server's history. */
    static class ChatMessage {
        int id;
        int from;
        int to;
        /** The sender's local (IM store) id of the message, which it names when withdrawing. */
        String localId;
        int messageType;
        String message;
        String extern;
        long time;
        boolean withdrawn;
        boolean read;
    }

    private static final Map<BackendServer, ChatHandlers> STATES = new HashMap<>();

    private final BackendServer backend;
    final List<ChatMessage> history = new ArrayList<>();
    private int nextMessageId = 1;
    /** Station messages per user (StationMessageData.DataInfo fields), oldest first; version = their number. */
    private final Map<Integer, List<JsonObject>> stationMessages = new HashMap<>();
    private long stationVersion;
    /** userId -> the ids of the users in the caller's conversation list, as the app last sent them (user_list_update). */
    private final Map<Integer, String> conversationIds = new HashMap<>();
    /** Global notices (GlobalNotifyBean fields), newest first. */
    private final List<JsonObject> globalNotices = new ArrayList<>();
    /** Banned accounts: until when (ms), 0 for good. */
    private final Map<Integer, Long> bans = new HashMap<>();
    /** The release every request must come from at least (UpgradeInfoItem fields), or null. */
    private JsonObject requiredRelease;

    private ChatHandlers(BackendServer backend) {
        this.backend = backend;
    }

    static void register(BackendServer backend) {
        ChatHandlers chat = new ChatHandlers(backend);
        RongIMClient.dropPending();
        synchronized (STATES) {
            STATES.put(backend, chat);
        }
        backend.handlers.put("user_message", chat::send);
        backend.handlers.put("user_rollback_message", chat::withdraw);
        backend.handlers.put("friend_subs", (p, u) -> chat.markRead(u, p.get("user_ids")));
        backend.handlers.put("user_list", (p, u) -> chat.chatPartners(u));
        backend.handlers.put("user_list_update", (p, u) -> {
            chat.conversationIds.put(u.userId, p.getOrDefault("user_ids", ""));
            return new BackendServer.Reply(0, null);
        });
        backend.handlers.put("list_message", (p, u) -> chat.stationMessages(u, Long.parseLong(p.getOrDefault("version", "0"))));
        backend.handlers.put("goods_wall", (p, u) -> chat.globalNotices(Integer.parseInt(p.get("global_type")),
                Integer.parseInt(p.get("index")), Integer.parseInt(p.get("length"))));
        backend.handlers.put("cache_user_voice2", (p, u) -> new BackendServer.Reply(0, chat.currentRoom(p.get("user_id")).get("roomId")));
        backend.handlers.put("cache_voice_user_info2", (p, u) -> new BackendServer.Reply(0, chat.currentRoom(p.get("user_id"))));
        backend.handlers.put("login_logout", (p, u) -> {
            backend.tokens.remove(p.get("_token"));
            return new BackendServer.Reply(0, null);
        });
        backend.guards.add(chat::refuse);
    }

    /** The chat state of a running backend stand-in. */
    public static ChatHandlers of(BackendServer backend) {
        synchronized (STATES) {
            return STATES.get(backend);
        }
    }

    /** The operator sends a station message (plain text) to a user. */
    public void notice(int userId, String text) {
        synchronized (backend) {
            JsonObject message = new JsonObject();
            message.addProperty("version", ++stationVersion);
            message.addProperty("messageId", "station-" + stationVersion);
            message.addProperty("messageType", 1);
            message.addProperty("messageContents", text);
            message.addProperty("messageReceiver", String.valueOf(userId));
            message.addProperty("isRead", 1);
            message.addProperty("sendTime", System.currentTimeMillis());
            stationMessages.computeIfAbsent(userId, id -> new ArrayList<>()).add(message);
            pushSystem(userId, COMMAND_STATION_MESSAGE, new JsonObject());
        }
    }

    /**
     * A gift was sent with a global notice: it is listed from now on (global type 1) and pushed
     * to the connected user. A hand-painted gift is shown by its worth, any other by its goods.
     */
    public void announceGift(int senderId, int receiverId, int goodsId, int goodsType, String goodsName, int num,
                             int worth, boolean handPainted) {
        synchronized (backend) {
            JsonObject notice = new JsonObject();
            notice.addProperty("globalType", 1);
            notice.addProperty("globalSendType", handPainted ? 1 : 0);
            notice.addProperty("goodsWorth", worth);
            notice.add("user", userInfo(senderId));
            notice.add("toUser", userInfo(receiverId));
            notice.addProperty("goodsId", goodsId);
            notice.addProperty("goodsType", goodsType);
            notice.addProperty("goodsName", goodsName);
            notice.addProperty("num", num);
            notice.addProperty("noticeType", 1);
            notice.addProperty("createTime", System.currentTimeMillis());
            globalNotices.add(0, notice);
            JsonObject push = new JsonObject();
            push.addProperty("globalSendType", handPainted ? 1 : 0);
            push.addProperty("goodsWorth", worth);
            push.addProperty("goodsId", goodsId);
            push.addProperty("goodsType", goodsType);
            push.addProperty("goodsNum", num);
            push.addProperty("noticeType", 1);
            push.addProperty("user", userInfo(senderId).toString());
            push.addProperty("toUser", userInfo(receiverId).toString());
            String online = RongIMClient.getInstance().getCurrentUserId();
            if (online != null) {
                pushSystem(Integer.parseInt(online), COMMAND_GLOBAL_NOTICE, push);
            }
        }
    }

    /** Bans an account for the given time (ms), or for good with 0. */
    public void ban(int userId, long millis) {
        synchronized (backend) {
            bans.put(userId, millis == 0 ? 0 : System.currentTimeMillis() + millis);
        }
    }

    /** From now on requests from app versions below this one are refused with the release. */
    public void requireVersion(int versionCode, String versionName, String desc) {
        synchronized (backend) {
            requiredRelease = SettingsHandlers.release(backend, versionCode, versionName, desc);
            requiredRelease.addProperty("versionState", 2);
        }
    }

    /** The room a user is in now (CurrentRoomInfo: roomId 0 for none, upMicro, roomState 1 locked). */
    private JsonObject currentRoom(String userId) {
        JsonObject info = new JsonObject();
        info.addProperty("roomId", 0);
        for (RoomHandlers.Room room : RoomHandlers.of(backend).rooms()) {
            if (room.online.contains(Integer.valueOf(userId))) {
                info.addProperty("roomId", room.roomId);
                info.addProperty("upMicro", room.seatOf(Integer.parseInt(userId)) != null);
                info.addProperty("roomState", room.password.isEmpty() ? 0 : 1);
            }
        }
        return info;
    }

    /** The texts sent from one user to another that were not withdrawn, oldest first. */
    public List<String> history(int from, int to) {
        synchronized (backend) {
            List<String> texts = new ArrayList<>();
            for (ChatMessage message : history) {
                if (message.from == from && message.to == to && !message.withdrawn) {
                    texts.add(message.message);
                }
            }
            return texts;
        }
    }

    private BackendServer.Reply send(Map<String, String> params, BackendServer.User caller) {
        BackendServer.User receiver = backend.users.get(Integer.valueOf(params.get("user_id")));
        if (receiver == null) {
            return BackendServer.error(BackendServer.NOT_SERVED, "no such user " + params.get("user_id"));
        }
        if (blocks(receiver, caller.userId)) {
            return BackendServer.error(BLOCKED_BY_RECEIVER, receiver.userId + " has blocked " + caller.userId);
        }
        ChatMessage message = new ChatMessage();
        message.id = nextMessageId++;
        message.from = caller.userId;
        message.to = receiver.userId;
        message.localId = params.get("message_id");
        message.messageType = Integer.parseInt(params.get("message_type"));
        message.message = params.containsKey("message") ? params.get("message") : params.get("message_file");
        message.extern = params.get("message_extern");
        message.time = System.currentTimeMillis();
        history.add(message);
        if (message.messageType == 1 || message.messageType == 3 || message.messageType == 4) {
            // A text, picture or voice message between friends is worth 1 intimacy (ChatMessageHandler).
            UserHandlers.raiseIntegral(backend, message.from, message.to, 1);
        }
        JsonObject body = chatMessage(COMMAND_MESSAGE, message);
        body.addProperty("messageType", message.messageType);
        body.addProperty("message", message.message);
        body.addProperty("messageItemType", 2);
        push(message, body);
        JsonObject data = new JsonObject();
        data.addProperty("messageId", String.valueOf(message.id));
        return new BackendServer.Reply(0, data);
    }

    private BackendServer.Reply withdraw(Map<String, String> params, BackendServer.User caller) {
        String to = params.get("user_id");
        for (ChatMessage message : history) {
            if (message.from == caller.userId && String.valueOf(message.to).equals(to)
                    && message.localId.equals(params.get("message_id")) && !message.withdrawn) {
                if (System.currentTimeMillis() - message.time > WITHDRAW_WINDOW_MS) {
                    return BackendServer.error(WITHDRAW_TIMEOUT, "withdraw window over");
                }
                message.withdrawn = true;
                push(message, chatMessage(COMMAND_BACK_MESSAGE, message));
                return new BackendServer.Reply(0, null);
            }
        }
        return BackendServer.error(BackendServer.NOT_SERVED, "no such message " + params.get("message_id"));
    }

    /** The caller read its conversations with these users (ids each followed by a comma): their messages to it are read. */
    private BackendServer.Reply markRead(BackendServer.User caller, String userIds) {
        int read = 0;
        for (String id : userIds.split(",")) {
            for (ChatMessage message : history) {
                if (!id.isEmpty() && String.valueOf(message.from).equals(id.trim()) && message.to == caller.userId && !message.read) {
                    message.read = true;
                    read++;
                }
            }
        }
        return new BackendServer.Reply(0, read);
    }

    /** The users the caller has private messages with, newest first (the conversations' users, as User). */
    private BackendServer.Reply chatPartners(BackendServer.User caller) {
        JsonArray users = new JsonArray();
        List<Integer> seen = new ArrayList<>();
        for (int i = history.size() - 1; i >= 0; i--) {
            ChatMessage message = history.get(i);
            int other = message.from == caller.userId ? message.to : message.from;
            if ((message.from == caller.userId || message.to == caller.userId) && !seen.contains(other)) {
                seen.add(other);
                BackendServer.User user = backend.users.get(other);
                JsonObject item = new JsonObject();
                item.addProperty("userId", user.userId);
                item.addProperty("nickName", user.nickName);
                item.addProperty("headPic", user.headPic);
                item.addProperty("sex", user.sex);
                users.add(item);
            }
        }
        return new BackendServer.Reply(0, users);
    }

    /** How many messages from one user to another the receiver has not read. */
    public int unread(int from, int to) {
        synchronized (backend) {
            int count = 0;
            for (ChatMessage message : history) {
                if (message.from == from && message.to == to && !message.withdrawn && !message.read) {
                    count++;
                }
            }
            return count;
        }
    }

    /** The user's station messages newer than the version the app has, with the latest version. */
    private BackendServer.Reply stationMessages(BackendServer.User user, long version) {
        JsonArray data = new JsonArray();
        for (JsonObject message : stationMessages.getOrDefault(user.userId, new ArrayList<>())) {
            if (message.get("version").getAsLong() > version) {
                data.add(message);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("version", Math.max(version, stationVersion));
        reply.add("data", data);
        return new BackendServer.Reply(0, reply);
    }

    /** A page (from index, length items) of the global notices of the type. */
    private BackendServer.Reply globalNotices(int globalType, int index, int length) {
        List<JsonObject> ofType = new ArrayList<>();
        for (JsonObject notice : globalNotices) {
            if (notice.get("globalType").getAsInt() == globalType) {
                ofType.add(notice);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = index; i < Math.min(ofType.size(), index + length); i++) {
            list.add(ofType.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("index", index);
        page.addProperty("total", ofType.size());
        page.add("list", list);
        return new BackendServer.Reply(0, page);
    }

    /** A user as the notices carry it. */
    private JsonObject userInfo(int userId) {
        BackendServer.User user = backend.users.get(userId);
        JsonObject info = new JsonObject();
        info.addProperty("userId", userId);
        info.addProperty("surfing", userId);
        info.addProperty("nickName", user.nickName);
        info.addProperty("headPic", user.headPic == null ? "" : user.headPic);
        info.addProperty("sex", user.sex);
        return info;
    }

    /** A system message to the user, through the IM stand-in (kept there until the user connects). */
    static void pushSystem(int userId, int command, JsonObject body) {
        body.addProperty("commandId", command);
        body.addProperty("uuid", UUID.randomUUID().toString());
        RongIMClient.deliverTo(String.valueOf(userId), Conversation.ConversationType.SYSTEM, "0", "0", SYSTEM_OBJECT_NAME,
                body.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Refuses a request from an app version below the required one, or from a banned account. */
    private BackendServer.Reply refuse(Map<String, String> params, BackendServer.User caller) {
        if (requiredRelease != null && params.containsKey("_v")
                && Integer.parseInt(params.get("_v")) < requiredRelease.get("versionCode").getAsInt()) {
            return new BackendServer.Reply(UPGRADE_REQUIRED, requiredRelease);
        }
        Long until = caller == null ? null : bans.get(caller.userId);
        long now = System.currentTimeMillis();
        if (until != null && (until == 0 || until > now)) {
            return new BackendServer.Reply(ACCOUNT_BANNED, until == 0 ? null : until - now);
        }
        return null;
    }

    /** Whether the other user is on the user's block list, as user_black_list answers the user. */
    private boolean blocks(BackendServer.User user, int otherId) {
        BackendServer.Handler blackList = backend.handlers.get("user_black_list");
        if (blackList == null) {
            return false;
        }
        Map<String, String> page = new HashMap<>();
        page.put("index", "0");
        page.put("length", String.valueOf(Integer.MAX_VALUE));
        Object data = blackList.handle(page, user).data;
        if (data instanceof JsonObject) {
            for (JsonElement item : ((JsonObject) data).getAsJsonArray("list")) {
                if (item.getAsJsonObject().get("userId").getAsInt() == otherId) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The BaseChatMessage fields: command, sender, sender's user JSON, server id, unique id. */
    private static JsonObject chatMessage(int command, ChatMessage message) {
        JsonObject body = new JsonObject();
        body.addProperty("commandId", command);
        body.addProperty("userId", message.from);
        body.addProperty("message_extern", message.extern);
        body.addProperty("messageId", String.valueOf(message.id));
        body.addProperty("uuid", UUID.randomUUID().toString());
        return body;
    }

    /** Pushes to the receiver through the IM stand-in (kept there until the receiver connects). */
    private void push(ChatMessage message, JsonObject body) {
        pushChat(message.to, message.from, body);
    }

    /** A chat message (BaseChatMessage JSON) from one user to another, as the IM server carries it. */
    static void pushChat(int to, int from, JsonObject body) {
        RongIMClient.deliverTo(String.valueOf(to), Conversation.ConversationType.PRIVATE, String.valueOf(from),
                String.valueOf(from), CHAT_OBJECT_NAME, body.toString().getBytes(StandardCharsets.UTF_8));
    }
}
