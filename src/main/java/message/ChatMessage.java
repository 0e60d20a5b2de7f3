/*
 * Read-only view of a chat line with what bubble drawing needs: text, mentioned users and two
 * bubble values.
 */
package message;

import com.lorvovex.voicefun.lantaren.bean.AtUser;

import java.util.List;

/**
 * A chat line as drawn by ChatBubbleView: its text, the users @-mentioned in it, and the bubble
 * it is shown in.
 */
public interface ChatMessage {

    String getContent();

    List<AtUser> getAtUserList();

    int getChatBubbleId();

    int getBubbleFlag();
}
