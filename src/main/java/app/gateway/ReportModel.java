/*
 * Routes each kind of report to its UserApi2 call and passes every argument through unchanged. The
 * first four reports share reportType, content and the evidence pictures. reportContent sends only
 * text and a contract type.
 */
package app.gateway;

import com.lorvovex.voicefun.userCenter.bean.PicListBean;

import java.util.List;

import app.api2.UserApi2;
import app.contract2.PublishContract;
import app.net.subscriber.ApiObserver;

/**
 * Reports of a room, a user, a vlog, a comment or a contract.
 */
public class ReportModel implements PublishContract.PublishModel {
    @Override
    public void reportRoom(int roomId, int roomType, int reportType, String content, List<PicListBean> pics, ApiObserver observer) {
        UserApi2.reportRoom(roomId, roomType, reportType, content, pics, observer);
    }

    /**
     * Vlog and comment ids are strings, while room and user ids are ints. Callers must pass each
     * in the matching form.
     */
    @Override
    public void reportVlog(String vlogId, String vlogUserId, int reportType, String content, List<PicListBean> pics, ApiObserver observer) {
        UserApi2.reportVlog(vlogId, vlogUserId, reportType, content, pics, observer);
    }

    @Override
    public void reportUser(int userId, int reportType, String content, List<PicListBean> pics, ApiObserver observer) {
        UserApi2.reportUser(userId, reportType, content, pics, observer);
    }

    @Override
    public void reportComment(String vlogId, String vlogUserId, String commentUserId, String commentId, String comment, int reportType, String content, List<PicListBean> pics, ApiObserver observer) {
        UserApi2.reportComment(vlogId, vlogUserId, commentUserId, commentId, comment, reportType, content, pics, observer);
    }

    /**
     * Forwards to UserApi2.reportContract with the content first and the contract type second.
     */
    @Override
    public void reportContent(String content, String contractType, ApiObserver observer) {
        UserApi2.reportContract(content, contractType, observer);
    }
}
