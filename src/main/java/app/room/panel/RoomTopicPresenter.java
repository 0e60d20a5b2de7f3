/*
 * Hosts the room's topic panel and connects it to a shared TopicPresenter fetched from the
 * application. User actions in the panel, such as selecting or closing topics and pull-to-refresh,
 * come in through the panel callback and become presenter calls. The presenter's results come back
 * through the TopicContract.View methods. Pull-to-refresh is batched into loading rounds: the
 * first refresh starts one loadTopics, and every layout that refreshes meanwhile is finished
 * together when the topic list arrives or loading fails. The presenter reaches this view only
 * between loadData and unregisterBus.
 */
package app.room.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.common.bean.TopicItemBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.lantaren.bean.resp.RoomSelectTopicBean;
import com.lorvovex.voicefun.lantaren.view.TopicPanelView;

import app.binding.SliceRoomTopicPanelBinding;
import app.dialog3.ConfirmDialog;
import app.event.DismissPanelEvent;
import app.event.RefreshEvent;
import app.manager.LantaRenManager;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import app.lantaren.contract.TopicContract;
import app.lantaren.presenter.TopicPresenter;

import fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

public class RoomTopicPresenter extends BaseFragment<RoomActivity, SliceRoomTopicPanelBinding> implements TopicContract.View, Consumer<View> {

    /**
     * Set on the first refresh after the panel is opened and cleared once loading finishes, so
     * loadTopics is called only once per loading round.
     */
    private boolean panelOpened;
    /**
     * Shared presenter from the application object, so it can outlive this fragment; it must be
     * detached in unregisterBus.
     */
    private TopicPresenter presenter;
    /**
     * Layouts whose refresh is in progress, waiting for the current loading round to finish.
     */
    private List<com.scwang.smart.refresh.layout.api.RefreshLayout> refreshLayouts = new ArrayList<>();

    private void removeRefreshLayout(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Called when a refresh layout is destroyed, so finishRefresh is not called on it at the
        // end of a later round.
        refreshLayouts.remove(refreshLayout);
    }

    /**
     * The first refresh of a round tells the presenter to load topics before this layout is
     * tracked; later refreshes in the same round only add their layout. A null layout still starts
     * the round but is never stored.
     */
    private void addRefreshLayout(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        if (!panelOpened) {
            presenter.loadTopics();
            panelOpened = true;
        }
        if (refreshLayout != null) {
            refreshLayouts.add(refreshLayout);
        }
    }

    /**
     * Calls finishRefresh() on every tracked layout and reopens the round. The list itself is kept, so layouts
     * stay until onRefreshDestroyed removes them.
     */
    private void clearRefreshLayouts() {
        for (com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout : refreshLayouts) {
            refreshLayout.finishRefresh();
        }
        panelOpened = false;
    }

    @Override
    public SliceRoomTopicPanelBinding createView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup container) {
        return SliceRoomTopicPanelBinding.inflate(inflater, container, false);
    }

    @Override
    public void showSelectTopicError(int topicId) {
        // Undoes the selection that onTopicSelected added to the panel before the request, so the
        // panel matches what the server accepted.
        viewHolder.viewTopicPanel.removeSelectedTopic(topicId);
    }

    @Override
    public void showTopicsClosed() {
        this.viewHolder.viewTopicPanel.clearSelectedTopics();
    }

    @Override
    public void loadData() {
        // unregisterBus later detaches the presenter again, so the presenter only reaches this
        // view between these two calls.
        registerBus();
        presenter = (TopicPresenter) ((App) getActivity().getApplication()).getPresenterWithView(TopicPresenter.class, this);
        // Sets the panel's view type to 101 before the callback is attached.
        viewHolder.viewTopicPanel.setViewTypeRoom(101);
        viewHolder.viewTopicPanel.setTopicPanelCallback(new TopicPanelView.TopicPanelCallback() {
            @Override
            public void onClose() {
                // The confirm dialog is only shown here. The panel is dismissed and
                // DismissPanelEvent is posted right away, without waiting for the user's choice.
                // Topics are closed only if the user confirms.
                new ConfirmDialog(getActivity())
                        .setMessageResId(R.string.text_topic_close)
                        .setConfirmListener(dialog -> onCloseConfirmed(dialog))
                        .show();
                EventBus.getDefault().post(new DismissPanelEvent());
                onDismiss();
            }

            private void onCloseConfirmed(ConfirmDialog dialog) {
                // The list is hidden as soon as the close is requested. If the close fails,
                // showCloseTopicsError shows the list again.
                presenter.closeTopics();
                viewHolder.viewTopicPanel.hideTopicList();
            }

            @Override
            public void onPanelClick() {
                onDismiss();
            }

            @Override
            public void onTopicSelected(TopicItemBean.TopicBean topic, boolean isSelect) {
                // An already-selected topic only produces a toast and sends no request.
                if (isSelect) {
                    ToastUtil.showShortRes(R.string.text_topic_be_selected);
                } else {
                    // Without room info the choice is dropped silently.
                    if (LantaRenManager.getInstance().getRoomInfo() == null) {
                        return;
                    }
                    // Non-owners cannot pick a topic while talk is switched off for the room; the
                    // owner can. The topic is added to the panel before the request is sent, and
                    // showSelectTopicError takes it back out if the request fails.
                    if (!LantaRenManager.getInstance().getRoomInfo().isShowTalk() && !LantaRenManager.getInstance().isRoomOwner()) {
                        ToastUtil.showShortRes(R.string.text_topic_be_closed);
                    } else {
                        viewHolder.viewTopicPanel.addSelectedTopic(topic.talkId);
                        presenter.onTopicSelected(topic.talkId);
                    }
                }
            }

            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                addRefreshLayout(refreshLayout);
            }

            @Override
            public void onRefreshDestroyed(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                removeRefreshLayout(refreshLayout);
            }
        });
        ViewClicks.clicks(viewHolder.sliceRoomTopicPanel, this);
    }

    @Override
    public Animation getHideAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public void showTopicList(List<RoomSelectTopicBean> addedTopicList) {
        // The incoming list is not used here; its only role is to end the refresh round, so the
        // next pull starts a new load.
        clearRefreshLayouts();
    }

    @Override
    public Animation getShowAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public void unregisterBus() {
        // The bus is unregistered first, then the view is detached from the shared presenter, so
        // callbacks stop after this.
        super.unregisterBus();
        presenter.detachView(this);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // A RefreshEvent brings the panel into view; it does not reload topics by itself.
        show();
    }

    @Override
    public void showTopics(List<RoomSelectTopicBean> addedTopicList) {
        viewHolder.viewTopicPanel.setSelectedTopics(addedTopicList);
        // Only the room owner gets the list opened automatically, and only if it is not already
        // open and the list is not empty. For example, an owner receiving two topics with the list
        // closed sees it open; with zero topics it stays closed.
        if (LantaRenManager.getInstance().isRoomOwner() && !viewHolder.viewTopicPanel.isTopicListShowing() && addedTopicList.size() > 0) {
            viewHolder.viewTopicPanel.showTopicList();
        }
    }

    @Override
    public void showTopicSelected(int topicId) {
        ToastUtil.showShortRes(R.string.text_topic_select);
    }

    @Override
    public void showTopicUser(UserInfo hostInfo) {

    }

    @Override
    public void showLoadTopicsError() {
        // A failed load also ends the round, so the spinners stop and the next pull can try
        // loading again.
        clearRefreshLayouts();
    }

    @Override
    public void showCloseTopicsError() {
        // Brings back the list that onCloseConfirmed hid, since the topics were not closed.
        viewHolder.viewTopicPanel.showTopicList();
    }

    @Override
    public void showNextTopicSelected() {

    }

    @Override
    public void showSelectNextTopicError() {

    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
        }
    }
}
