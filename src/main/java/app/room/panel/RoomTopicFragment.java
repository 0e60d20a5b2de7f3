package app.room.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import app.binding.SliceRoomTopicCardBinding;
import app.config2.StaticResourceManager;
import app.dialog3.ConfirmDialog;
import app.manager.LantaRenManager;
import app.util2.ImageUtils;
import app.util2.ViewClicks;
import app.lantaren.contract.TopicContract;
import app.lantaren.presenter.TopicPresenter;
import fragment.BaseFragment;
import io.reactivex.functions.Consumer;
import image.ImageUrlUtils;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.common.bean.TopicItemBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;
import com.lorvovex.voicefun.lantaren.bean.resp.RoomSelectTopicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间-话题
 */
public class RoomTopicFragment extends BaseFragment<RoomActivity, SliceRoomTopicCardBinding> implements Consumer<View>, TopicContract.View {

    public TopicPresenter topicPresenter;
    private List<RoomSelectTopicBean> topicList = new ArrayList<>();

    @Override
    public SliceRoomTopicCardBinding createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomTopicCardBinding.inflate(inflater, container, false);
    }

    @Override
    public void loadData() {
        ViewClicks.clicks(viewHolder.topicNextLayout, this);
        // The presenter is fetched from the application with this fragment as its view, and the
        // list is cleared before any topics arrive.
        topicPresenter = ((App) getActivity().getApplication()).getPresenterWithView(TopicPresenter.class, this);
        // Only the room owner sees the next-topic control.
        if (getActivity().isCurrentUserOwner()) {
            viewHolder.topicNextLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.topicNextLayout.setVisibility(View.GONE);
        }
        topicPresenter.loadTopics();
    }

    @Override
    public void showTopicList(List<RoomSelectTopicBean> beans) {

    }

    @Override
    public void showSelectTopicError(int topicId) {

    }

    @Override
    public void showTopicsClosed() {
        onDismiss();
    }

    @Override
    public void showSelectNextTopicError() {

    }

    @Override
    public void showTopicUser(UserInfo userInfo) {
        refreshTopic();
    }

    @Override
    public void showTopicSelected(int topicId) {

    }

    @Override
    public void showLoadTopicsError() {

    }

    @Override
    public void showCloseTopicsError() {

    }

    @Override
    public void showNextTopicSelected() {
        // Drops the current head topic; this throws if the list is already empty.
        topicList.remove(0);
        refreshTopic();
    }

    @Override
    public Animation getShowAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_left);
    }

    @Override
    public Animation getHideAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_left);
    }

    @Override
    public void showTopics(List<RoomSelectTopicBean> beans) {
        topicList.clear();
        topicList.addAll(beans);
        refreshTopic();
    }

    @Override
    public void unregisterBus() {
        super.unregisterBus();
        // The presenter is detached from this view each time the fragment registers on the bus.
        topicPresenter.detachView(this);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.ll_topic_next: //切换下一个话题
                // With more than one topic the owner advances; with one or none, confirming closes
                // the topic feature instead.
                if (topicList.size() > 1) {
                    topicPresenter.selectNextTopic();
                } else {
                    new ConfirmDialog(getActivity())
                            .setMessageResId(R.string.text_topic_close)
                            .setConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm(ConfirmDialog confirmDialog) {
                                    topicPresenter.closeTopics();
                                }
                            }).show();
                }
                break;
            default:
                break;
        }
    }

    private void refreshTopic() {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            onDismiss();
            return;
        }
        // The card is shown only when the room allows topics and the list has at least one entry;
        // topicList.get(0) below relies on that.
        if (!roomInfo.isShowTalk() || topicList.size() <= 0) {
            onDismiss();
        } else {
            show();
            UserInfo userInfo = topicList.get(0).parseUserExtern();
            if (userInfo != null) {
                ImageUtils.displayUrlWithDef(viewHolder.headImage, ImageUrlUtils.getFullUrl(userInfo.getHeadPic()), R.mipmap.ic_pic_default_oval);
            }

            TopicItemBean.TopicBean topicBean = StaticResourceManager.getInstance().getTopicTalk(topicList.get(0).getTalkId());
            if (topicBean != null) {
                viewHolder.topicText.setText(topicBean.talk);
            }
            // The title shows the remaining topic count, e.g. 3 topics gives "3" in the format
            // string.
            viewHolder.titleText.setText(String.format(getActivity().getResources().getString(R.string.text_topic_title), topicList.size() + ""));
        }
    }

}
