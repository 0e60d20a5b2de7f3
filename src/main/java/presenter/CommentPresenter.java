/*
 * Loads comment messages through CommentMsgGateway and hands each page to one of three view
 * methods. The view method depends on how the page was asked for: unread, latest or history.
 * Errors are swallowed, so on failure the view is not told and keeps what it shows.
 */
package presenter;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.userCenter.bean.CommentMsgBeanWrap;

import app.contract2.CommentMsgContract;
import app.gateway.CommentMsgGateway;
import app.net.subscriber.ApiObserver;

import presenter3.BasePresenter;

/**
 * Comment messages: the unread ones on top, then earlier messages on request ("latest", just below
 * the unread) and on scrolling ("history", appended at the bottom).
 */
public class CommentPresenter extends BasePresenter<CommentMsgContract.CommentMsgView> implements CommentMsgContract.CommentMsgPresenter {
    private final CommentMsgContract.CommentMsgModel model = new CommentMsgGateway();

    public CommentPresenter(CommentMsgContract.CommentMsgView view) {
        super(view);
    }

    @Override
    public void loadFirstPage() {
        // Takes no cursor; the unread set comes as one wrap.
        model.loadUnreadMsgs(new ApiObserver<CommentMsgBeanWrap>() {
            @Override
            public void onSuccess(CommentMsgBeanWrap wrap) {
                forEachView(view -> view.showUnread(wrap));
            }

            @Override
            public void onApiError(ApiException e) {
            }
        });
    }

    @Override
    public void loadHistory(long time, int pageSize) {
        // The same request as loadLatest; only the view method that gets the page differs.
        model.loadCommentMsgs(time, pageSize, new ApiObserver<CommentMsgBeanWrap>() {
            @Override
            public void onSuccess(CommentMsgBeanWrap wrap) {
                forEachView(view -> view.showHistory(wrap));
            }

            @Override
            public void onApiError(ApiException e) {
            }
        });
    }

    @Override
    public void loadLatest(long time, int pageSize) {
        // time is the paging cursor and pageSize the page length, both passed through unchanged.
        model.loadCommentMsgs(time, pageSize, new ApiObserver<CommentMsgBeanWrap>() {
            @Override
            public void onSuccess(CommentMsgBeanWrap wrap) {
                forEachView(view -> view.showLatest(wrap));
            }

            @Override
            public void onApiError(ApiException e) {
            }
        });
    }
}
