// Part of the backend stand-in (see BackendServer): private chat. A message sent with
// user_message is kept in the server's history and pushed to its receiver the way the IM server
// would, through RongIMClient.deliver, when the receiver's IM client is the one connected in this
// process; user_rollback_message withdraws a message of
// the caller within two minutes and pushes the withdraw notice (command 4) to the receiver. A user
// on the receiver's block list (user_black_list, kept by SettingsHandlers) cannot send to it.
package backend;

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
    }

    private static final Map<BackendServer, ChatHandlers> STATES = new HashMap<>();

    private final BackendServer backend;
    final List<ChatMessage> history = new ArrayList<>();
    private int nextMessageId = 1;

    private ChatHandlers(BackendServer backend) {
        this.backend = backend;
    }

    static void register(BackendServer backend) {
        ChatHandlers chat = new ChatHandlers(backend);
        synchronized (STATES) {
            STATES.put(backend, chat);
        }
        backend.handlers.put("user_message", chat::send);
        backend.handlers.put("user_rollback_message", chat::withdraw);
    }

    /** The chat state of a running backend stand-in. */
    public static ChatHandlers of(BackendServer backend) {
        synchronized (STATES) {
            return STATES.get(backend);
        }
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

    /** Pushes to the receiver's IM client when it is the one connected here. */
    private void push(ChatMessage message, JsonObject body) {
        if (String.valueOf(message.to).equals(RongIMClient.getInstance().getCurrentUserId())) {
            RongIMClient.deliver(Conversation.ConversationType.PRIVATE, String.valueOf(message.from),
                    String.valueOf(message.from), CHAT_OBJECT_NAME, body.toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
