// Stand-in for RongCloud IMLib's io.rong.imlib.RongIMClient (not served): an in-process client.
// connect(token) logs in as the user the token was issued to: a token is "token:<userId>" (the
// backend stand-in issues it from user_chat_token). Each user has its own store of conversations
// and messages; history, conversation list, unread counts, drafts, top flags, blacklist and
// deletes come from it. Messages reach the client through deliver(...) (what the server would
// push): stored when their type is persisted, then handed to the listeners the app registered.
// deliverTo(...) names the receiver: a message to a user who is not connected is kept and
// delivered (unread) when that user connects.
// Results are called back on the main thread, as the SDK does.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ReadReceiptMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RongIMClient {
    private static final String TOKEN_PREFIX = "token:";
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<Class<? extends MessageContent>> MESSAGE_TYPES =
            new ArrayList<>(Arrays.asList(TextMessage.class, ReadReceiptMessage.class));
    /**
     * Held in memory only, so messages, drafts, top flags and blacklists are lost when the process
     * ends. The SDK keeps conversations and messages in a local database per user, and the
     * blacklist on the server, so they outlast a restart.
     */
    private static final Map<String, Store> STORES = new HashMap<>();
    /** Per user not connected: the messages kept for it (deliver's arguments), oldest first. */
    private static final Map<String, List<Object[]>> PENDING = new HashMap<>();

    private static ConnectionStatusListener connectionStatusListener;
    private static OnReceiveMessageListener receiveMessageListener;
    private static ReadReceiptListener readReceiptListener;
    private static ChatRoomActionListener chatRoomActionListener;

    private String currentUserId;
    private final Set<String> joinedChatRooms = new HashSet<>();

    /** One user's data: messages in insertion order, and per-conversation state. */
    private static class Store {
        int nextMessageId = 1;
        final List<Message> messages = new ArrayList<>();
        final Set<Integer> unread = new HashSet<>();
        final Map<String, Boolean> conversations = new HashMap<>(); // key -> top
        final Map<String, String> drafts = new HashMap<>();
        final Set<String> blacklist = new LinkedHashSet<>();
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Empty here: the context and app key are ignored, and connect works without this call. The
     * SDK's init sets up the client with them and must come before connect.
     */
    public static void init(Context context, String appKey) {
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        synchronized (MESSAGE_TYPES) {
            for (Class<? extends MessageContent> type : types) {
                if (!MESSAGE_TYPES.contains(type)) {
                    MESSAGE_TYPES.add(type);
                }
            }
        }
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public static void setReadReceiptListener(ReadReceiptListener listener) {
        readReceiptListener = listener;
    }

    public static void setChatRoomActionListener(ChatRoomActionListener listener) {
        chatRoomActionListener = listener;
    }

    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        if (token == null || !token.startsWith(TOKEN_PREFIX) || token.length() == TOKEN_PREFIX.length()) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                }
            });
            return INSTANCE;
        }
        final String userId = token.substring(TOKEN_PREFIX.length());
        synchronized (INSTANCE) {
            INSTANCE.currentUserId = userId;
            if (!STORES.containsKey(userId)) {
                STORES.put(userId, new Store());
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                notifyStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
                callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                notifyStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                callback.onSuccess(userId);
                List<Object[]> pending;
                synchronized (INSTANCE) {
                    pending = userId.equals(INSTANCE.currentUserId) ? PENDING.remove(userId) : null;
                }
                for (Object[] args : pending == null ? new ArrayList<Object[]>() : pending) {
                    if (registered((String) args[3])) {
                        deliver((Conversation.ConversationType) args[0], (String) args[1], (String) args[2], (String) args[3], (byte[]) args[4]);
                    } else { // a client that does not know the type yet leaves it with the server
                        synchronized (INSTANCE) {
                            PENDING.computeIfAbsent(userId, id -> new ArrayList<>()).add(args);
                        }
                    }
                }
            }
        });
        return INSTANCE;
    }

    /**
     * A message for the given user: delivered at once when that user is the one connected, else
     * kept until it connects. Returns the message delivered, or null when kept.
     */
    public static Message deliverTo(String userId, Conversation.ConversationType type, String targetId,
                                    String senderUserId, String objectName, byte[] body) {
        synchronized (INSTANCE) {
            if (!userId.equals(INSTANCE.currentUserId)) {
                PENDING.computeIfAbsent(userId, id -> new ArrayList<>()).add(new Object[]{type, targetId, senderUserId, objectName, body});
                return null;
            }
        }
        return deliver(type, targetId, senderUserId, objectName, body);
    }

    private static boolean registered(String objectName) {
        synchronized (MESSAGE_TYPES) {
            for (Class<? extends MessageContent> type : MESSAGE_TYPES) {
                if (type.getAnnotation(MessageTag.class).value().equals(objectName)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** Forgets the messages kept for users not connected (a new IM server holds none). */
    public static void dropPending() {
        synchronized (INSTANCE) {
            PENDING.clear();
        }
    }

    /**
     * What the server pushes to the connected user: a message of the given object name (the
     * {@link MessageTag} value of a registered type) and encoded body, in conversation
     * type/targetId, from senderUserId. Decoded with the type's (byte[]) constructor; stored when
     * the type is persisted (counted types also count as unread); chat room messages reach the
     * app only while it is in that room. Read receipts go to the ReadReceiptListener. Returns the
     * message, or null when no user is connected or it is not for a joined room.
     */
    public static Message deliver(Conversation.ConversationType type, String targetId, String senderUserId,
                                  String objectName, byte[] body) {
        Class<? extends MessageContent> contentType = null;
        synchronized (MESSAGE_TYPES) {
            for (Class<? extends MessageContent> candidate : MESSAGE_TYPES) {
                if (candidate.getAnnotation(MessageTag.class).value().equals(objectName)) {
                    contentType = candidate;
                }
            }
        }
        // A type that is not registered throws here. The SDK does not throw; it still hands such a
        // message to the app with unknown content.
        if (contentType == null) {
            throw new IllegalArgumentException("message type not registered: " + objectName);
        }
        MessageContent content;
        try {
            content = contentType.getConstructor(byte[].class).newInstance((Object) body);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot decode " + objectName, e);
        }
        final Message message;
        synchronized (INSTANCE) {
            Store store = INSTANCE.store();
            if (store == null) {
                return null;
            }
            if (type == Conversation.ConversationType.CHATROOM && !INSTANCE.joinedChatRooms.contains(targetId)) {
                return null;
            }
            long now = System.currentTimeMillis();
            int flag = contentType.getAnnotation(MessageTag.class).flag();
            if (type != Conversation.ConversationType.CHATROOM && (flag & MessageTag.ISPERSISTED) != 0) {
                message = INSTANCE.add(store, type, targetId, senderUserId, new Message.ReceivedStatus(0),
                        Message.SentStatus.RECEIVED, now, content);
            } else {
                message = new Message(type, targetId, 0, senderUserId, new Message.ReceivedStatus(0),
                        Message.SentStatus.RECEIVED, now, now, objectName, content);
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (message.getContent() instanceof ReadReceiptMessage) {
                    if (readReceiptListener != null) {
                        readReceiptListener.onReadReceiptReceived(message);
                    }
                } else if (receiveMessageListener != null) {
                    // left is always 0 here, even when connect hands on several kept messages one
                    // after another. The SDK passes how many messages of the same batch are still
                    // to come.
                    receiveMessageListener.onReceived(message, 0);
                }
            }
        });
        return message;
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public void disconnect() {
        synchronized (this) {
            currentUserId = null;
            joinedChatRooms.clear();
        }
    }

    /**
     * Does only what disconnect does. In the SDK, logout also stops push notifications for the
     * user, while disconnect keeps them.
     */
    public void logout() {
        disconnect();
    }

    /**
     * defMessageCount is ignored, so no earlier chat room messages are fetched on joining. The SDK
     * pulls that many of the room's latest messages on joining.
     */
    public void joinChatRoom(final String chatRoomId, int defMessageCount, final OperationCallback callback) {
        synchronized (this) {
            if (store() == null) {
                error(callback, ErrorCode.APP_NOT_CONNECT);
                return;
            }
            joinedChatRooms.add(chatRoomId);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (chatRoomActionListener != null) {
                    chatRoomActionListener.onJoining(chatRoomId);
                    chatRoomActionListener.onJoined(chatRoomId);
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public void quitChatRoom(final String chatRoomId, final OperationCallback callback) {
        synchronized (this) {
            joinedChatRooms.remove(chatRoomId);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (chatRoomActionListener != null) {
                    chatRoomActionListener.onQuited(chatRoomId);
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public synchronized void insertOutgoingMessage(Conversation.ConversationType type, String targetId,
                                                   Message.SentStatus sentStatus, MessageContent content,
                                                   long sentTime, ResultCallback<Message> callback) {
        Store store = store();
        if (store == null) {
            error(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        success(callback, add(store, type, targetId, currentUserId, new Message.ReceivedStatus(0), sentStatus, sentTime, content));
    }

    public synchronized void insertIncomingMessage(Conversation.ConversationType type, String targetId,
                                                   String senderUserId, Message.ReceivedStatus receivedStatus,
                                                   MessageContent content, long sentTime,
                                                   ResultCallback<Message> callback) {
        Store store = store();
        if (store == null) {
            error(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        success(callback, add(store, type, targetId, senderUserId, receivedStatus, Message.SentStatus.RECEIVED, sentTime, content));
    }

    public synchronized void getMessage(int messageId, ResultCallback<Message> callback) {
        Store store = store();
        if (store == null) {
            error(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        success(callback, find(store, messageId));
    }

    /**
     * Newest first: up to count messages older than oldestMessageId (-1: from the newest).
     */
    public synchronized void getHistoryMessages(Conversation.ConversationType type, String targetId,
                                                int oldestMessageId, int count,
                                                ResultCallback<List<Message>> callback) {
        Store store = store();
        if (store == null) {
            error(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        List<Message> page = new ArrayList<>();
        for (int i = store.messages.size() - 1; i >= 0 && page.size() < count; i--) {
            Message message = store.messages.get(i);
            if (inConversation(message, type, targetId)
                    && (oldestMessageId == -1 || message.getMessageId() < oldestMessageId)) {
                page.add(message);
            }
        }
        success(callback, page);
    }

    public synchronized void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        Store store = store();
        if (store == null) {
            error(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        for (int messageId : messageIds) {
            store.messages.remove(find(store, messageId));
            store.unread.remove(messageId);
        }
        success(callback, true);
    }

    public synchronized void deleteMessages(Conversation.ConversationType type, String targetId,
                                            ResultCallback<Boolean> callback) {
        Store store = store();
        if (store == null) {
            error(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        for (Iterator<Message> it = store.messages.iterator(); it.hasNext(); ) {
            Message message = it.next();
            if (inConversation(message, type, targetId)) {
                store.unread.remove(message.getMessageId());
                it.remove();
            }
        }
        success(callback, true);
    }

    public synchronized void setMessageReceivedStatus(int messageId, Message.ReceivedStatus receivedStatus,
                                                      ResultCallback<Boolean> callback) {
        Store store = store();
        if (store == null) {
            error(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        Message message = find(store, messageId);
        if (message != null) {
            message.setReceivedStatus(receivedStatus);
        }
        success(callback, message != null);
    }

    public synchronized void setMessageSentStatus(Message message, ResultCallback<Boolean> callback) {
        Store store = store();
        if (store == null) {
            error(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        Message stored = find(store, message.getMessageId());
        if (stored != null) {
            stored.setSentStatus(message.getSentStatus());
        }
        success(callback, stored != null);
    }

    public synchronized void getConversation(Conversation.ConversationType type, String targetId,
                                             ResultCallback<Conversation> callback) {
        Store store = store();
        if (store == null) {
            error(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        success(callback, store.conversations.containsKey(key(type, targetId)) ? snapshot(store, type, targetId) : null);
    }

    /**
     * Conversations of the given types, top ones first, then by latest message, newest first;
     * only those whose latest message is older than timeStamp (0: from the newest), up to count.
     */
    public synchronized void getConversationListByPage(ResultCallback<List<Conversation>> callback, long timeStamp,
                                                       int count, Conversation.ConversationType... types) {
        Store store = store();
        if (store == null) {
            error(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        List<Conversation> list = new ArrayList<>();
        for (String key : store.conversations.keySet()) {
            Conversation.ConversationType type = Conversation.ConversationType.valueOf(key.substring(0, key.indexOf(':')));
            Conversation conversation = snapshot(store, type, key.substring(key.indexOf(':') + 1));
            if (Arrays.asList(types).contains(type) && (timeStamp == 0 || conversation.getSentTime() < timeStamp)) {
                list.add(conversation);
            }
        }
        list.sort((a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getSentTime(), a.getSentTime()));
        success(callback, new ArrayList<>(list.subList(0, Math.min(count, list.size()))));
    }

    /**
     * Removes the conversation from the list (its messages stay until deleted); a new message
     * brings it back.
     */
    public synchronized void removeConversation(Conversation.ConversationType type, String targetId,
                                                ResultCallback<Boolean> callback) {
        Store store = store();
        if (store == null) {
            error(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        success(callback, store.conversations.remove(key(type, targetId)) != null);
    }

    public synchronized void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                                  ResultCallback<Boolean> callback) {
        Store store = store();
        if (store == null) {
            error(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        store.conversations.put(key(type, targetId), isTop);
        success(callback, true);
    }

    public synchronized void getUnreadCount(Conversation.ConversationType[] types, ResultCallback<Integer> callback) {
        Store store = store();
        if (store == null) {
            error(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        int count = 0;
        for (Message message : store.messages) {
            if (store.unread.contains(message.getMessageId())
                    && Arrays.asList(types).contains(message.getConversationType())) {
                count++;
            }
        }
        success(callback, count);
    }

    public synchronized void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                                       ResultCallback<Boolean> callback) {
        Store store = store();
        if (store == null) {
            error(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        for (Message message : store.messages) {
            if (inConversation(message, type, targetId)) {
                store.unread.remove(message.getMessageId());
            }
        }
        success(callback, true);
    }

    /**
     * The receipt is addressed to the other user; no other user's client runs here, so nothing
     * changes locally (the app clears its own unread state with clearMessagesUnreadStatus).
     */
    public void sendReadReceiptMessage(Conversation.ConversationType type, String targetId, long timestamp) {
    }

    public synchronized void saveTextMessageDraft(Conversation.ConversationType type, String targetId, String content,
                                                  ResultCallback<Boolean> callback) {
        Store store = store();
        if (store == null) {
            error(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        store.drafts.put(key(type, targetId), content);
        success(callback, true);
    }

    public synchronized void getTextMessageDraft(Conversation.ConversationType type, String targetId,
                                                 ResultCallback<String> callback) {
        Store store = store();
        if (store == null) {
            error(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        success(callback, store.drafts.get(key(type, targetId)));
    }

    public synchronized void addToBlacklist(String userId, OperationCallback callback) {
        Store store = store();
        if (store == null) {
            error(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        store.blacklist.add(userId);
        success(callback);
    }

    public synchronized void removeFromBlacklist(String userId, OperationCallback callback) {
        Store store = store();
        if (store == null) {
            error(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        store.blacklist.remove(userId);
        success(callback);
    }

    public synchronized void getBlacklist(GetBlacklistCallback callback) {
        Store store = store();
        if (store == null) {
            error(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        success(callback, store.blacklist.toArray(new String[0]));
    }

    public synchronized void getBlacklistStatus(String userId, ResultCallback<BlacklistStatus> callback) {
        Store store = store();
        if (store == null) {
            error(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        success(callback, store.blacklist.contains(userId) ? BlacklistStatus.IN_BLACK_LIST : BlacklistStatus.NOT_IN_BLACK_LIST);
    }

    private Store store() {
        return currentUserId == null ? null : STORES.get(currentUserId);
    }

    private Message add(Store store, Conversation.ConversationType type, String targetId, String senderUserId,
                        Message.ReceivedStatus receivedStatus, Message.SentStatus sentStatus, long sentTime,
                        MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        Message message = new Message(type, targetId, store.nextMessageId++, senderUserId, receivedStatus, sentStatus,
                sentTime, System.currentTimeMillis(), tag == null ? null : tag.value(), content);
        store.messages.add(message);
        boolean incoming = !senderUserId.equals(currentUserId);
        if (incoming && tag != null && (tag.flag() & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED
                && !receivedStatus.isRead()) {
            store.unread.add(message.getMessageId());
        }
        if (!store.conversations.containsKey(key(type, targetId))) {
            store.conversations.put(key(type, targetId), false);
        }
        return message;
    }

    private static Message find(Store store, int messageId) {
        for (Message message : store.messages) {
            if (message.getMessageId() == messageId) {
                return message;
            }
        }
        return null;
    }

    private static boolean inConversation(Message message, Conversation.ConversationType type, String targetId) {
        return message.getConversationType() == type && message.getTargetId().equals(targetId);
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.name() + ":" + targetId;
    }

    private static Conversation snapshot(Store store, Conversation.ConversationType type, String targetId) {
        Message latest = null;
        int unread = 0;
        for (Message message : store.messages) {
            if (inConversation(message, type, targetId)) {
                latest = message;
                if (store.unread.contains(message.getMessageId())) {
                    unread++;
                }
            }
        }
        return new Conversation(targetId, latest == null ? null : latest.getContent(), unread,
                latest == null ? 0 : latest.getReceivedTime(),
                latest == null ? 0 : latest.getSentTime(), store.conversations.get(key(type, targetId)));
    }

    private static void notifyStatus(ConnectionStatusListener.ConnectionStatus status) {
        if (connectionStatusListener != null) {
            connectionStatusListener.onChanged(status);
        }
    }

    private static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    private static <T> void success(final ResultCallback<T> callback, final T result) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(result);
                }
            });
        }
    }

    private static void success(final OperationCallback callback) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    private static void error(final ResultCallback<?> callback, final ErrorCode code) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(code);
                }
            });
        }
    }

    private static void error(final OperationCallback callback, final ErrorCode code) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(code);
                }
            });
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class GetBlacklistCallback extends ResultCallback<String[]> {
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            /**
             * This stub only ever sends CONNECTING and CONNECTED, both during connect. It never
             * reports network loss or being kicked offline by another client, which the SDK
             * reports through this listener.
             */
            CONNECTED, CONNECTING, NETWORK_UNAVAILABLE, KICKED_OFFLINE_BY_OTHER_CLIENT, CONN_USER_BLOCKED
        }
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface ReadReceiptListener {
        void onReadReceiptReceived(Message message);

        /**
         * Never called by this stub, like onMessageReceiptResponse below. The SDK calls both for
         * read receipt requests and responses on messages in group conversations.
         */
        void onMessageReceiptRequest(Conversation.ConversationType type, String targetId, String messageUId);

        void onMessageReceiptResponse(Conversation.ConversationType type, String targetId, String messageUId,
                                      HashMap<String, Long> respondUserIdList);
    }

    public interface ChatRoomActionListener {
        void onJoining(String chatRoomId);

        void onJoined(String chatRoomId);

        void onQuited(String chatRoomId);

        /**
         * Never called by this stub, because joining a chat room only fails when no user is
         * connected, and that goes to the callback. The SDK calls this when joining a room fails.
         */
        void onError(String chatRoomId, ErrorCode code);
    }

    public enum ErrorCode {
        RC_NET_CHANNEL_INVALID(30001, "the connection channel is not available"),
        APP_NOT_CONNECT(33001, "the client is not connected");

        private final int code;
        private final String message;

        ErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004);

        private final int code;

        ConnectionErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    public enum BlacklistStatus {
        IN_BLACK_LIST, NOT_IN_BLACK_LIST
    }
}
