/*
 * Keeps the room's topic queue in a local list whose first entry is the topic on show and whose
 * later entries wait their turn, and keeps the talk fields of LantaRenManager's room info in step
 * with it. Local actions call the RoomTopicApi model and change the list only on success; EventBus
 * messages from other users apply the same kind of changes on the main thread. Every change ends
 * with refreshView, which pushes the list to every view. ApplyTopicCallback and SelfTopicCallback
 * use the package-level helpers and topicModel to finish the owner's selection.
 */
package app.lantaren.presenter;

import androidx.annotation.NonNull;

import api.bridge.RoomTopicApi;

import app.net.subscriber.ApiObserver;
import app.im.message.AttributeMessage;
import app.im.message.TalkInfoMessage;
import app.im.message.TalkNameMessage;
import app.manager.LantaRenManager;
import app.session2.UserSession;
import app.util2.EventBusHelper;
import app.lantaren.contract.TopicContract;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.bean.resp.RoomSelectTopicBean;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import presenter3.BasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TopicPresenter extends BasePresenter<TopicContract.View2>
        implements TopicContract.Listener {

    /**
     * Public so the owner's callback chain can issue selectTopic with the same model.
     */
    public TopicContract.Model topicModel = new RoomTopicApi();
    /**
     * 数据层，负责管理本地数据
     */
    private List<RoomSelectTopicBean> topics = new ArrayList<>();

    public TopicPresenter() {
        // Registration here is what lets the onEvent methods below receive room messages.
        EventBusHelper.register(this);
    }

    @Override
    public void onTopicSelected(int topicId) {
        final int roomId = LantaRenManager.getInstance().getRoomId();
        final int roomType = LantaRenManager.getInstance().getRoomType2();
        // When the room already shows a topic, the selection goes straight to applyTopic;
        // otherwise the topic must first be enabled, and only the owner may do that.
        if (LantaRenManager.getInstance().getRoomInfo().isShowTalk()) {
            // On success the topic is appended to the queue with the current user as selector,
            // unless its id is already queued.
            topicModel.applyTopic(roomId, roomType, topicId, new ApiObserver() {
                @Override
                public void onApiError(ApiException e) {
                    forEachView(view -> view.showSelectTopicError(topicId));
                }

                @Override
                public void onSuccess(Object o) {
                    RoomSelectTopicBean data = createTopicBean(topicId, System.currentTimeMillis(),
                            toUserJson(UserInfo.buildSelf()));
                    addTopicIfAbsent(data);
                    forEachView(view -> view.showTopicSelected(topicId));
                    // 刷新列表
                    refreshView();
                }
            });
        } else {
            if (LantaRenManager.getInstance().isRoomOwner()) {
                // The chain continues in ApplyTopicCallback, which selects the topic once enabling
                // succeeds.
                topicModel.setTopicEnabled(roomId, roomType, true,
                        new ApplyTopicCallback(this, roomId, roomType, topicId));
            } else {
                // Non-owners cannot enable topics, so they only get the select error for this id.
                forEachView(e -> e.showSelectTopicError(topicId));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AttributeMessage roomAttrMessage) {
        if (roomAttrMessage.attributes.containsKey("62")) {
            //只有别人发的才显示
            if (roomAttrMessage.userInfo.getUserId() != UserSession.getInstance().getUser().userId) {
                // Boolean.parseBoolean gives true only for "true" in any case, so any other value
                // turns the topic display off.
                LantaRenManager.getInstance().getRoomInfo().setShowTalk(Boolean.parseBoolean(roomAttrMessage.attributes.get("62")));
                if (!LantaRenManager.getInstance().getRoomInfo().isShowTalk()) {
                    LantaRenManager.getInstance().getRoomInfo().setTalkId(0);
                    LantaRenManager.getInstance().getRoomInfo().setTalkName("");
                    LantaRenManager.getInstance().getRoomInfo().setTalkExtern("");
                    // 清空选标
                    topics.clear();
                    refreshView();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TalkInfoMessage applyMessage) {
        // Another user's application is queued with the current time unless its id is already
        // present.
        if (applyMessage.userInfo.getUserId() != UserSession.getInstance().getUser().userId) {
            addTopicIfAbsent(createTopicBean(applyMessage.id, System.currentTimeMillis(), toUserJson(applyMessage.userInfo)));
            refreshView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TalkNameMessage selectMessage) {
        if (selectMessage.userInfo.getUserId() == UserSession.getInstance().getUser().userId) {
            return;
        }
        // With a non-empty queue the head is dropped and the entry matching the new id, if any, is
        // swapped to the front; e.g. [5, 8, 9] with id 9 becomes [9, 8]. With no match the former
        // second entry becomes the head.
        if (topics.size() != 0) {
            topics.remove(0);
            for (int i = 0; i < topics.size(); i++) {
                if (topics.get(i).getTalkId() == selectMessage.id) {
                    Collections.swap(topics, 0, i);
                    break;
                }
            }
        } else {
            // An empty queue gets the new topic as its only entry, and the views are shown who
            // selected it.
            addTopicIfAbsent(createTopicBean(selectMessage.id, System.currentTimeMillis(), toUserJson(selectMessage.userInfo)));
            forEachView(v -> {
                v.showTopicUser(selectMessage.userInfo);
            });
        }
        // The room info takes the id, name and selector from the message in both branches.
        LantaRenManager.getInstance().getRoomInfo().setTalkId(selectMessage.id);
        LantaRenManager.getInstance().getRoomInfo().setTalkName(selectMessage.talkName);
        LantaRenManager.getInstance().getRoomInfo().setTalkExtern(toUserJson(selectMessage.userInfo));
        refreshView();
    }

    @Override
    public void selectNextTopic() {
        // Needs a second entry to move to; with one or none, nothing is sent.
        if (topics.size() <= 1) {
            return;
        }
        final int roomId = LantaRenManager.getInstance().getRoomId();
        final int roomType = LantaRenManager.getInstance().getRoomType2();
        final int topicId = topics.get(1).getTalkId();
        topicModel.selectTopic(roomId, roomType, topicId, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.showSelectNextTopicError());
            }

            @Override
            public void onSuccess(Object o) {
                // Dropping the head makes the selected entry the new head; the dropped bean's
                // selector and time are cleared.
                RoomSelectTopicBean remove = topics.remove(0);
                remove.setTalkExtern(null);
                remove.setSelectTime(0L);
                forEachView(view -> view.showNextTopicSelected());
                // 刷新列表
                refreshView();
            }
        });
    }

    @Override
    public void closeTopics() {
        final int roomId = LantaRenManager.getInstance().getRoomId();
        final int roomType = LantaRenManager.getInstance().getRoomType2();
        topicModel.setTopicEnabled(roomId, roomType, false, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.showCloseTopicsError());
            }

            @Override
            public void onSuccess(Object o) {
                // Closing turns off the room's display flag and empties the queue, but leaves talk
                // id, name and selector in the room info.
                LantaRenManager.getInstance().getRoomInfo().setShowTalk(false);
                topics.clear();
                forEachView(view -> view.showTopicsClosed());
                // 刷新
                refreshView();
            }
        });
    }

    @Override
    public void loadTopics() {
        final int roomId = LantaRenManager.getInstance().getRoomId();
        final int roomType = LantaRenManager.getInstance().getRoomType2();
        topicModel.loadTopics(roomId, roomType, new ApiObserver<List<RoomSelectTopicBean>>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.showLoadTopicsError());
            }

            @Override
            public void onSuccess(List<RoomSelectTopicBean> list) {
                // The server list replaces the local queue, with duplicate ids kept only at their
                // first position.
                clearTopics();
                for (RoomSelectTopicBean bean : list) {
                    addTopicIfAbsent(bean);
                }
                // 当前房间正在展示的topic放在首位
                if (LantaRenManager.getInstance().getRoomInfo() != null && LantaRenManager.getInstance().getRoomInfo().isShowTalk()) {
                    int talkId = LantaRenManager.getInstance().getRoomInfo().getTalkId();
                    // The shown topic is put first only with a positive id; it is inserted
                    // directly at index 0 rather than through addTopicIfAbsent, carrying the
                    // room's selector JSON but no select time.
                    if (talkId > 0) {
                        RoomSelectTopicBean b = new RoomSelectTopicBean();
                        b.setTalkId(talkId);
                        b.setTalkExtern(LantaRenManager.getInstance().getRoomInfo().getTalkExtern());
                        topics.add(0, b);
                    }
                }
                // 通知List更新
                forEachView(view -> pushTopicList(view));
                // 刷新TopicView
                refreshView();
            }

            // The views get the full list through showTopicList here and again through showTopics
            // in refreshView.
            private void pushTopicList(TopicContract.View2 e) {
                e.showTopicList(topics);
            }
        });
    }

    /**
     * 添加一个Topic，已有相同talkId时不重复添加
     *
     * @param singleBean
     */
    void addTopicIfAbsent(RoomSelectTopicBean singleBean) {
        // On an empty list the bean is added here and then found by the loop, so it is not added
        // twice.
        if (topics.size() == 0) {
            topics.add(singleBean);
        }
        for (RoomSelectTopicBean topicBean : topics) {
            if (topicBean.getTalkId() == singleBean.getTalkId()) {
                return;
            }
        }
        topics.add(singleBean);
    }

    private void clearTopics() {
        topics.clear();
    }

    RoomSelectTopicBean createTopicBean(int topicId, long currTime, String json) {
        RoomSelectTopicBean topicBean = new RoomSelectTopicBean();
        topicBean.setTalkId(topicId);
        topicBean.setSelectTime(currTime);
        topicBean.setTalkExtern(json);
        return topicBean;
    }

    /***
     * 通知View的Topic列表更新
     */
    private void pushTopicsToView(TopicContract.View2 view) {
        view.showTopics(topics);
    }

    /**
     * 刷新View的Topic列表
     */
    void refreshView() {
        forEachView(view -> pushTopicsToView(view));
    }

    /**
     * 供回调类向View分发
     */
    void postToView(BasePresenter.ViewAction<TopicContract.View2> action) {
        forEachView(action);
    }

    /**
     * Serializes the user's id, surfing, nickname, head picture, birthday, sex and intro into a
     * JSON string; a JSONException is printed and the fields put so far are still returned.
     */
    String toUserJson(@NonNull UserInfo user) {
        JSONObject topicItemJson = new JSONObject();
        try {
            topicItemJson.put("userId", user.getUserId());
            topicItemJson.put("surfing", user.getSurfing());
            topicItemJson.put("nickName", user.getNickName());
            topicItemJson.put("headPic", user.getHeadPic());
            topicItemJson.put("birthday", user.getBirthday());
            topicItemJson.put("sex", user.getSex());
            topicItemJson.put("intro", user.getIntro());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return topicItemJson.toString();
    }
}
