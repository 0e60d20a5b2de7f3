/*
 * Fetches like messages through a ThumbsUpMsgGateway and passes each successful result to the
 * views with forEachView. loadUnread asks the gateway for the unread likes and hands them to
 * showThumbsUnread. loadHistory and loadMoreHistory make the same paged request with a time and a
 * page size, and differ only in the view method that receives the page. One model instance,
 * created with the presenter, serves all three requests, and the code here enforces no order
 * between them.
 */
package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.userCenter.bean.ThumbsUpMsgBeanWrap;

import app.contract2.ThumbsUpMsgContract;
import app.gateway.ThumbsUpMsgGateway;
import app.net.subscriber.ApiObserver;

import presenter3.BasePresenter;

/**
 * Like messages: the unread ones on top, then earlier messages on request ("history", just below
 * the unread) and on scrolling ("more history", appended at the bottom).
 */
public class ThumbsUpMsgPresenter extends BasePresenter<ThumbsUpMsgContract.ThumbsUpMsgView> implements ThumbsUpMsgContract.ThumbsUpMsgPresenter {
    private final ThumbsUpMsgContract.ThumbsUpMsgModel model = new ThumbsUpMsgGateway();

    public ThumbsUpMsgPresenter(ThumbsUpMsgContract.ThumbsUpMsgView view) {
        super(view);
    }

    @Override
    public void loadUnread() {
        model.loadUnreadThumbs(new ApiObserver<ThumbsUpMsgBeanWrap>() {
            @Override
            public void onSuccess(ThumbsUpMsgBeanWrap wrap) {
                forEachView(view -> view.showThumbsUnread(wrap));
            }

            @Override
            public void onApiError(ApiException e) {
            }
        });
    }

    @Override
    public void loadMoreHistory(long time, int pageSize) {
        model.loadThumbsUpMsgs(time, pageSize, new ApiObserver<ThumbsUpMsgBeanWrap>() {
            @Override
            public void onSuccess(ThumbsUpMsgBeanWrap wrap) {
                // This page goes to showThumbsUpMsgs, while loadHistory sends an identical request
                // to showThumbsSummary.
                forEachView(view -> view.showThumbsUpMsgs(wrap));
            }

            @Override
            public void onApiError(ApiException e) {
            }
        });
    }

    @Override
    public void loadHistory(long time, int pageSize) {
        model.loadThumbsUpMsgs(time, pageSize, new ApiObserver<ThumbsUpMsgBeanWrap>() {
            @Override
            public void onSuccess(ThumbsUpMsgBeanWrap wrap) {
                forEachView(view -> view.showThumbsSummary(wrap));
            }

            @Override
            public void onApiError(ApiException e) {
            }
        });
    }
}
