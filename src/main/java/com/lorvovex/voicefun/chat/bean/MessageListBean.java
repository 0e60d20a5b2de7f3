/*
 * Represents one conversation-list entry, wrapping an IM Conversation and friend data, with helper
 * and pinned flags and an entry type. All three comparators share one ordering prefix: null
 * entries last, then helper entries first, then pinned entries. They differ only in the final key,
 * which is conversation received time, the user's last active time or the friend integral, and
 * each is sorted in descending order.
 */
package com.lorvovex.voicefun.chat.bean;

import com.lorvovex.voicefun.friend.bean.resp.FriendInfoBean;

import io.rong.imlib.model.Conversation;

import java.util.Comparator;

public class MessageListBean {
    public  static final int TYPE_MESSAGE = 1;
    public  static final int TYPE_APPLY = 2;

    public Conversation conversation;
    public FriendInfoBean userData;
    public boolean isHelper = false;//是不是小助手
    public boolean isTop = false;//是不是置顶用户

    public int messageType = TYPE_MESSAGE;//消息类型 , 1普通会话 , 2申请添加深度朋友


    /**
     * 按时间比较
     */
    public static class CompareByLastMessageTime  implements Comparator<MessageListBean> {


        /**
         * Orders null entries last. Pinned entries come before unpinned ones, then newer received
         * time comes first. A helper entry comes before a non-helper entry.
         */
        @Override
        public int compare(MessageListBean t1, MessageListBean t2) {
            if (t1 == null && t2 == null) {
                return 0;
            }
            if (t2 == null) {
                return -1;
            }
            if (t1 == null) {
                return 1;
            }
            // Helper status is compared before pinning, so an unpinned helper still sorts above a
            // pinned non-helper.
            if (t1.isHelper != t2.isHelper) {
                return t1.isHelper ? -1 : 1;
            }
            if (t1.isTop && !t2.isTop) {
                return -1;
            }
            if (!t1.isTop && t2.isTop) {
                return 1;
            }
            // Entries without a conversation sort after those with one, and two entries without
            // one count as equal.
            if (t1.conversation == null && t2.conversation == null) {
                return 0;
            }
            if (t1.conversation == null) {
                return 1;
            }
            if (t2.conversation == null) {
                return -1;
            }
            // The arguments are swapped to get newest first. For example, with t1 at 2000 and t2
            // at 1000, Long.compare(1000, 2000) is negative, so t1 comes first.
            return Long.compare(t2.conversation.getReceivedTime(), t1.conversation.getReceivedTime());
        }
    }

    /**
     * 按活跃时间排序
     */
    public static class CompareByActiveTime implements Comparator<MessageListBean>{
        /**
         * Ties after the shared prefix are ordered by the user's last active time, newest first.
         * Both entries must have userData with a user and an active time, since all three are
         * dereferenced without checks.
         */
        @Override
        public int compare(MessageListBean t1, MessageListBean t2) {
            if (t1 == null && t2 == null) {
                return 0;
            }
            if (t2 == null) {
                return -1;
            }
            if (t1 == null) {
                return 1;
            }
            if (t1.isHelper != t2.isHelper) {
                return t1.isHelper ? -1 : 1;
            }
            if (t1.isTop && !t2.isTop) {
                return -1;
            }
            if (!t1.isTop && t2.isTop) {
                return 1;
            }
            return t2.userData.getUser().getLastActiveTime().compareTo(t1.userData.getUser().getLastActiveTime());
        }
    }


    public static class CompareByCp implements Comparator<MessageListBean> {

        @Override
        public int compare(MessageListBean t1, MessageListBean t2) {
            if (t1 == null && t2 == null) {
                return 0;
            }
            if (t2 == null) {
                return -1;
            }
            if (t1 == null) {
                return 1;
            }
            if (t1.isHelper != t2.isHelper) {
                return t1.isHelper ? -1 : 1;
            }
            if (t1.isTop && !t2.isTop) {
                return -1;
            }
            if (!t1.isTop && t2.isTop) {
                return 1;
            }
            // Higher friend integral comes first, because the arguments are swapped. Both userData
            // values and both integrals must be non-null here.
            return t2.userData.getFriendIntegral().compareTo(t1.userData.getFriendIntegral());
        }
    }
}
