/*
 * Handles the reply to the request that enables topics: an error reports a select failure for the
 * stored topic id to the presenter's views, and success chains selectTopic for the same room and
 * id.
 */
package app.lantaren.presenter;

import app.net.subscriber.ApiObserver;

import com.lorvovex.voicefun.base.request.exception.ApiException;

/**
 * First step of the owner's topic selection: enable topics, then, on success, issue selectTopic
 * for the same id.
 */
public class ApplyTopicCallback extends ApiObserver {
    public final int roomId;
    public final int roomType;
    public final int topicId;
    public final TopicPresenter presenter;

    public ApplyTopicCallback(TopicPresenter presenter, final int roomId, final int roomType, final int topicId) {
        this.presenter = presenter;
        this.roomId = roomId;
        this.roomType = roomType;
        this.topicId = topicId;
    }

    @Override
    public void onApiError(ApiException e) {
        presenter.postToView(view -> view.showSelectTopicError(topicId));
    }

    @Override
    public void onSuccess(Object o) {
        // Passing this callback lets the next step reach the presenter, room and topic id.
        presenter.topicModel.selectTopic(roomId, roomType, topicId, new SelfTopicCallback(this));
    }
}
