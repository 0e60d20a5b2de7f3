/*
 * Handles the reply to selectTopic in the owner's chain that starts in ApplyTopicCallback, reading
 * the presenter, room and topic id through the stored applyCallback. Success records a receipt
 * stamped with the current time and the owner as JSON, marks the shared room info as showing this
 * topic, then notifies the views, refreshes the list and posts a UserInfoEvent.
 */
package app.lantaren.presenter;

import app.net.subscriber.ApiObserver;
import app.config2.StaticResourceManager;
import app.manager.LantaRenManager;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.common.bean.TopicItemBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;
import com.lorvovex.voicefun.lantaren.bean.resp.RoomSelectTopicBean;

import org.greenrobot.eventbus.EventBus;

import app.event.UserInfoEvent;

/**
 * Final step of the owner flow: after selectTopic succeeds, it marks the room as showing this
 * topic and records the owner as selector.
 */
public class SelfTopicCallback extends ApiObserver {
    public final ApplyTopicCallback applyCallback;

    public SelfTopicCallback(ApplyTopicCallback applyCallback) {
        this.applyCallback = applyCallback;
    }

    @Override
    public void onApiError(ApiException e) {
        // Errors in this second step are reported the same way as in the first, by topic id.
        applyCallback.presenter.postToView(view -> view.showSelectTopicError(applyCallback.topicId));
    }

    @Override
    public void onSuccess(Object o) {
        UserInfo user = UserInfo.buildSelf();
        // 创建一个当前选题回执
        RoomSelectTopicBean data = applyCallback.presenter.createTopicBean(applyCallback.topicId, System.currentTimeMillis(),
                applyCallback.presenter.toUserJson(user));
        // 更新Room数据
        RoomInfo room = LantaRenManager.getInstance().getRoomInfo();
        room.setShowTalk(true);
        room.setTalkId(applyCallback.topicId);
        TopicItemBean.TopicBean topicTalk = StaticResourceManager.getInstance().getTopicTalk(applyCallback.topicId);
        // Without a static entry for the id, the room keeps its previous talk name.
        if (topicTalk != null) {
            room.setTalkName(topicTalk.talk);
        }
        room.setTalkExtern(applyCallback.presenter.toUserJson(user));
        // Nothing is added when the list already holds this topic id.
        applyCallback.presenter.addTopicIfAbsent(data);
        applyCallback.presenter.postToView(view -> view.showTopicSelected(applyCallback.topicId));
        // 刷新列表
        applyCallback.presenter.refreshView();
        // 发送用户信息事件
        EventBus.getDefault().post(new UserInfoEvent(user));
        applyCallback.presenter.postToView(view -> view.showTopicUser(user));
    }

}
