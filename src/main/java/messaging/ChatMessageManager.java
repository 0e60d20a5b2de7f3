/*
 * Holds one chat's messages in a list in send order. Every insert, replace or remove rechecks the
 * isShowTime flag of the changed slot and of the slot after it, so the flags stay right without
 * rescanning the list. getMessages hands out the live list, so changes made through it skip this
 * upkeep.
 */
package messaging;

import com.lorvovex.voicefun.chat.bean.CustomChatHistoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one private chat screen, oldest first. Each message also gets its isShowTime
 * flag here: the first message shows its time, and so does every message sent more than
 * SHOW_TIME_GAP after the one before it.
 */
public class ChatMessageManager {
    /**
     * 相邻两条消息超过该间隔时显示时间
     */
    private static final long SHOW_TIME_GAP = 5 * 60 * 1000L;
    /**
     * Kept sorted oldest first by the callers: addMessage appends and addMessageFirst prepends,
     * and the time gaps are measured in that order.
     */
    private final List<CustomChatHistoryBean> messages = new ArrayList<>();

    public List<CustomChatHistoryBean> getMessages() {
        return messages;
    }

    public void addMessage(CustomChatHistoryBean message) {
        messages.add(message);
        // Only the new last message needs checking, since no earlier message gained a new
        // predecessor.
        updateShowTime(messages.size() - 1);
    }

    /**
     * Puts an older message at the head; the former head is measured again against it.
     */
    public void addMessageFirst(CustomChatHistoryBean message) {
        messages.add(0, message);
        updateShowTime(0);
        // The old head, now at index 1, loses its automatic time display. It keeps its time only
        // when it is more than the gap after the new head.
        updateShowTime(1);
    }

    public void setMessage(int position, CustomChatHistoryBean message) {
        messages.set(position, message);
        updateShowTime(position);
        // The next message now follows a different message, so its gap is measured again; past the
        // end this is a no-op.
        updateShowTime(position + 1);
    }

    public void removeMessage(CustomChatHistoryBean message) {
        int position = messages.indexOf(message);
        if (position >= 0) {
            messages.remove(position);
            // The message that slid into the freed slot has a new predecessor. For example,
            // removing index 3 of 5 rechecks the former index 4.
            updateShowTime(position);
        }
    }

    public void clearMessages() {
        messages.clear();
    }

    private void updateShowTime(int position) {
        // The guard lets callers pass position + 1 past the end, or any position on an empty list,
        // without checks of their own.
        if (position < 0 || position >= messages.size()) {
            return;
        }
        CustomChatHistoryBean message = messages.get(position);
        // Worked example: if the previous sendTime is 1000 and this one is 302000, the difference
        // is 301000 > 300000, so the time is shown. A difference of exactly 300000 hides it.
        message.isShowTime = position == 0
                || message.sendTime - messages.get(position - 1).sendTime > SHOW_TIME_GAP;
    }
}
