/*
 * Declares the message screen contract: a view with count, empty, error and loading states, and a
 * store that saves, reads, counts, marks and removes message entries and saves pages of friends.
 */
package app.contract3;

import com.lorvovex.voicefun.chat.bean.MessageListBean;
import com.lorvovex.voicefun.friend.bean.resp.FriendInfoBean;

import java.util.List;

import presenter3.BaseView;

public interface MessageContract {

    interface MessageView extends BaseView {
        void showMessageCount(int count);
        void showMessageEmpty();
        void showMessageError(int code);
        void hideMessageLoading();
    }

    /**
     * None of the store methods take an observer, so getMessageList and getMessageCount hand their
     * results straight back to the caller instead of through a callback.
     */
    interface MessageStore {
        void saveMessageFlag(String itemId, boolean unread);
        void markMessageRead(int id);
        void removeMessage(int id);
        void clearMessages();
        List<MessageListBean> getMessageList(int type);
        int getMessageCount(int type);
        void saveFriendList(List<FriendInfoBean> page);
    }
}
