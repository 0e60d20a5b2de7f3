/*
 * Sends requests about vlogs through UserApi2, one method per server call. No state is kept
 * between calls, so every call is a fresh request, and each answer or error arrives only through
 * the observer it was given.
 */
package model;

import com.lorvovex.voicefun.userCenter.bean.ActiveBean;

import app.api2.UserApi2;
import app.net.subscriber.ApiObserver;

/**
 * Requests on a user's vlogs (dynamics): the list and one vlog, praise, comments, and the owner's
 * menu (pin, visibility, delete).
 */
public class VlogApi {

    /**
     * One vlog, fresh from the server.
     */
    public void getVlogInfo(String vlogUserId, String vlogId, ApiObserver<ActiveBean> observer) {
        // Nothing is cached, so each call asks the server again for this user's vlog.
        UserApi2.getVlogInfo(vlogUserId, vlogId, observer);
    }

    /**
     * A page of the user's vlogs older than time (0 for the newest).
     */
    public void getVlogList(String userId, long time, int length, ApiObserver<ActiveBean.ActiveBeanWrap> observer) {
        // time is the paging cursor and length the page size; both pass through unchanged.
        UserApi2.getVlogList(userId, time, length, observer);
    }

    /**
     * Posts a comment, or a reply when toUserId and commentId are given; answers with its id.
     */
    public void addComment(String vlogUserId, String vlogId, String toUserId, String commentId, String content, ApiObserver<String> observer) {
        // All five strings pass through unchanged; the new comment's id comes back as the
        // observer's String.
        UserApi2.addComment(vlogUserId, vlogId, toUserId, commentId, content, observer);
    }

    /**
     * Praises the vlog itself (no comment id).
     */
    public void addPraise(String vlogUserId, String vlogId, ApiObserver<Object> observer) {
        UserApi2.addPraise(vlogUserId, vlogId, "", observer);
    }

    /**
     * Takes the praise of the vlog back.
     */
    public void cancelPraise(String vlogUserId, String vlogId, ApiObserver<Object> observer) {
        UserApi2.cancelPraise(vlogUserId, vlogId, "", observer);
    }

    /**
     * Only the owner sees the vlog.
     */
    public void hideVlog(String vlogId, ApiObserver<Object> observer) {
        // The observer's Object carries no data here; only success or the API error matters.
        UserApi2.hideVlog(vlogId, observer);
    }

    /**
     * Everybody sees the vlog again.
     */
    public void showVlog(String vlogId, ApiObserver<Object> observer) {
        UserApi2.showVlog(vlogId, observer);
    }

    /**
     * Pins the vlog on top of the owner's list.
     */
    public void topVlog(String vlogId, ApiObserver<Object> observer) {
        // The pinning happens on the server; a list loaded before this call still shows the old
        // order until it is loaded again.
        UserApi2.topVlog(vlogId, observer);
    }

    /**
     * Unpins the vlog.
     */
    public void cancelTopVlog(String vlogId, ApiObserver<Object> observer) {
        UserApi2.cancelTopVlog(vlogId, observer);
    }

    /**
     * The delete action from the owner's menu; the server's answer reaches the observer.
     */
    public void removeVlog(String vlogId, ApiObserver<Object> observer) {
        UserApi2.removeVlog(vlogId, observer);
    }
}
