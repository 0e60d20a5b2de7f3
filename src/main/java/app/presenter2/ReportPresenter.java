/*
 * Files reports about rooms, users, vlogs, comments or general content, each method forwarding its
 * arguments unchanged in a single PublishModel call. All five methods end in the same two view
 * callbacks, so the callback alone does not say which kind of report finished; a caller running
 * several reports at once has to track that itself.
 */
package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.userCenter.bean.PicListBean;

import presenter3.BasePresenter;

import app.contract2.PublishContract;

import app.gateway.ReportModel;

import app.net.subscriber.ApiObserver;

import java.util.List;

public class ReportPresenter extends BasePresenter<PublishContract.PublishView> implements PublishContract.PublishPresenter {
    private PublishContract.PublishModel model;

    public ReportPresenter(PublishContract.PublishView view) {
        super(view);
        model = new ReportModel();
    }

    @Override
    public void reportRoom(int roomId, int roomType, int reportType, String content, List<PicListBean> picList) {
        // Every report type shares one pattern: errors pass only the code to onReportFailed, and
        // success calls showReportSuccess without using the response.
        model.reportRoom(roomId, roomType, reportType, content, picList, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(c_ -> c_.onReportFailed(e.getCode()));
            }

            @Override
            public void onSuccess(Object object) {
                forEachView(c_ -> c_.showReportSuccess());
            }
        });
    }

    @Override
    public void reportUser(int userId, int reportType, String content, List<PicListBean> picList) {
        // A user report names its target by an int id, while vlog and comment reports use string
        // ids.
        model.reportUser(userId, reportType, content, picList, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(c_ -> c_.onReportFailed(e.getCode()));
            }

            @Override
            public void onSuccess(Object object) {
                forEachView(c_ -> c_.showReportSuccess());
            }
        });
    }

    @Override
    public void reportVlog(String vlogId, String vlogUserId, int reportType, String content, List<PicListBean> picList) {
        // Both the vlog id and its author's id are sent.
        model.reportVlog(vlogId, vlogUserId, reportType, content, picList, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(c_ -> c_.onReportFailed(e.getCode()));
            }

            @Override
            public void onSuccess(Object object) {
                forEachView(c_ -> c_.showReportSuccess());
            }
        });
    }

    @Override
    public void reportComment(String vlogId, String vlogUserId, String commentUserId, String commentId, String comment, int reportType, String content, List<PicListBean> picList) {
        // A comment report carries the vlog and its author, the comment id and its author, and the
        // comment text, ahead of the report type, description and pictures.
        model.reportComment(vlogId, vlogUserId, commentUserId, commentId, comment, reportType, content, picList, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(c_ -> c_.onReportFailed(e.getCode()));
            }

            @Override
            public void onSuccess(Object object) {
                forEachView(c_ -> c_.showReportSuccess());
            }
        });
    }

    @Override
    public void reportContent(String content, String contractType) {
        // This form sends no report type, target id or pictures; content and contractType are
        // passed as given.
        model.reportContent(content, contractType, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(c_ -> c_.onReportFailed(e.getCode()));
            }

            @Override
            public void onSuccess(Object object) {
                forEachView(c_ -> c_.showReportSuccess());
            }
        });
    }

}
