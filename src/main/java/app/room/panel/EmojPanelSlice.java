/*
 * Runs the room's emoji picker as a slide-up slice. A shared GifPanelView fills page 0 of a
 * ViewPager, and any face group pages follow it. Every page reports taps and results through
 * gifPanelCallback. A tap is checked against the messages-closed flag from the room presenter and
 * against the mic lock. It then raises a mask and asks the page's emoji presenter to send. The
 * result dismisses the slice, broadcasts DismissPanelEvent and EmojiResultEvent on EventBus, and
 * may clear the mask. ShowPanelEvent and HideMaskEvent from elsewhere open the slice and clear the
 * mask.
 */
package app.room.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.binding.SliceRoomEmojPanelBinding;
import app.lantaren.contract.EmojiContract;
import app.lantaren.contract.SeatContract;
import app.event.DismissPanelEvent;
import app.event.EmojiResultEvent;
import event.HideMaskEvent;
import event.ShowPanelEvent;
import app.manager.FaceManager;
import app.manager.LantaRenManager;
import app.lantaren.presenter.RoomMessageSwitchPresenter;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.ImageUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.bean.FacetemBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.lantaren.bean.EmojInfo;
import com.lorvovex.voicefun.lantaren.view.GifPanelView;

import fragment.BaseFragment;

import image.ImageUrlUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import emoji.panel.FaceGroupPanelView;

public class EmojPanelSlice extends BaseFragment<RoomActivity, SliceRoomEmojPanelBinding> implements SeatContract.View, Consumer<View> {

    private SeatContract.Listener presenter;
    private List<FacetemBean> faceList;
    private GifPanelView gifPanel;
    /**
     * All pages share this one callback, so the gif panel and any face group page follow the same
     * send, mask and dismiss flow.
     */
    private GifPanelView.GifPanelCallback gifPanelCallback = new GifPanelView.GifPanelCallback() {
        @Override
        public void onEmojUpdate(int emojId, int resultCode) {
            onDismiss();
            EventBus.getDefault().post(new DismissPanelEvent());
            EventBus.getDefault().post(new EmojiResultEvent(emojId, resultCode));
            // While the user is on mic, the mask stays up after a result and is cleared only by a
            // later HideMaskEvent.
            if (!LantaRenManager.getInstance().isOnMic()) {
                //لا يوجد عنصر ميكروفون، نخفي القناع
                viewHolder.vMask.setVisibility(View.GONE);
            }
        }

        @Override
        public void onEmojClick(EmojiContract.Listener presenter, EmojInfo item) {
            // This reads the outer SeatContract presenter, not the EmojiContract parameter of the
            // same name, so loadData must have assigned it before any tap arrives.
            if (EmojPanelSlice.this.presenter.isMessageClosed()) {
                ToastUtil.showShortRes(R.string.text_message_closed);
                return;
            }

            if (item.isSpecialForMic() && !LantaRenManager.getInstance().isOnMic()) {
                //لا يوجد عنصر ميكروفون، نمنع استخدام العنصر الخاص
                ToastUtil.showShortRes(R.string.text_emoj_lock_toast);
                return;
            }
            // The mask stays visible until onEmojUpdate (when off mic), onCodeResult or a
            // HideMaskEvent hides it.
            viewHolder.vMask.setVisibility(View.VISIBLE);
            presenter.sendEmoji(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2(), item.getEmojId());
        }

        @Override
        public void onCodeResult(int code) {
            //إخفاء القناع
            viewHolder.vMask.setVisibility(View.GONE);
            AppUtils.showRequestError(code);
        }
    };

    /**
     * This must run before the adapter is set, because instantiateItem adds this exact gifPanel
     * instance as page 0.
     */
    private void initGifPanel() {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        gifPanel = new GifPanelView(getActivity());
        gifPanel.setLayoutParams(layoutParams);
        gifPanel.setNeedSvga(true);
        gifPanel.setGifPanelCallback(gifPanelCallback);
        gifPanel.refreshEmoji();
    }

    /**
     * Tab 0 gets a fixed local icon and tab i+1 gets the icon of faceList[i]. This needs
     * setupWithViewPager to have created getCount() tabs first. With faceList null, only tab 0
     * exists and the whole strip is hidden.
     */
    private void initFaceTabs() {

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DensityUtils.dpToPx(32.0F), DensityUtils.dpToPx(32.0F));
        ImageView iv = new ImageView(getActivity());
        iv.setLayoutParams(layoutParams);
        iv.setImageResource(R.mipmap.ic_chat_face_select_un);
        viewHolder.llRoomFace.tabLayoutFace.getTabAt(0).setCustomView(iv);

        if (faceList != null) {
            for (int i = 0; i < faceList.size(); i++) {
                FacetemBean facetemBean = faceList.get(i);
            }
            for (int i = 0; i < faceList.size(); i++) {
                FacetemBean facetemBean = faceList.get(i);
                iv = new ImageView(getActivity());
                iv.setLayoutParams(layoutParams);
                ImageUtils.displayObjectDefault(iv, ImageUrlUtils.buildIconUrl(facetemBean.getIcon()), R.mipmap.ic_chat_face_gif);

                viewHolder.llRoomFace.tabLayoutFace.getTabAt(i + 1).setCustomView(iv);
            }
        } else {
            viewHolder.llRoomFace.tabLayoutFace.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData() {
        registerBus();
        initGifPanel();
        faceList = FaceManager.getInstance().getFaceList();
        //不显示表情包分组
        faceList = null;
        viewHolder.llRoomFace.faceViewPager.setAdapter(new FacePagerAdapter());
        // setupWithViewPager builds the tabs from the adapter, so initFaceTabs has to come after
        // it.
        viewHolder.llRoomFace.tabLayoutFace.setupWithViewPager(viewHolder.llRoomFace.faceViewPager);
        initFaceTabs();

        // Up to 100 pages on each side of the current one stay attached, so swiping does not
        // rebuild the pages.
        viewHolder.llRoomFace.faceViewPager.setOffscreenPageLimit(100);
        // The presenter is fetched from the hosting RoomActivity with this slice as its view. Both
        // gifPanelCallback.onEmojClick and the messages-closed check depend on it.
        presenter = getActivity().getPresenter(RoomMessageSwitchPresenter.class, this);
        ViewClicks.clicks(viewHolder.sliceRoomEmojPanel, this);
        ViewClicks.clicks(viewHolder.vMask, this);
    }

    @Override
    public Animation getShowAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getHideAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_bottom);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowPanelEvent event) {
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HideMaskEvent event) {
        viewHolder.vMask.setVisibility(View.GONE);
    }

    @Override
    public void accept(View view) throws Exception {
        // Only a click on the root view dismisses the slice; a click on vMask matches no id here
        // and does nothing.
        if (view.getId() == R.id.slice_room_emoj_panel) {
            onDismiss();
        }
    }

    @Override
    public SliceRoomEmojPanelBinding createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomEmojPanelBinding.inflate(inflater, container, false);
    }

    public class FacePagerAdapter extends PagerAdapter {

        private FacePagerAdapter() {
        }

        /**
         * Position 0 returns the shared gifPanel. Position p > 0 converts the resource list of
         * faceList[p - 1] into EmojInfo items for a new FaceGroupPanelView. The returned object is
         * container.getChildAt(position), which relies on pages being added in position order.
         */
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            if (position != 0) {
                FaceGroupPanelView emojiPanelView = new FaceGroupPanelView(container.getContext());
                List<EmojInfo> list = new ArrayList<>();
                for (FacetemBean.FaceResourceInfo faceResourceInfo : faceList.get(position - 1).getFaceResourceInfoList()) {
                    list.add(faceResourceInfo.toEmojInfo());
                }
                emojiPanelView.setNewDate(list);
                emojiPanelView.setGifPanelCallback(gifPanelCallback);
                container.addView(emojiPanelView);
            } else {
                container.addView(gifPanel);
            }

            return container.getChildAt(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            // The count is the number of face groups plus one for the gif page: a null list gives
            // 1, and three groups give 4.
            int size = 0;
            if (faceList != null) {
                size = faceList.size();
            }
            size += 1;
            return size;
        }
    }


    /**
     * These SeatContract callbacks are left empty; the slice only uses the presenter to read
     * isMessageClosed.
     */
    @Override
    public void showRoomTypeChanged(int roomId, int roomType) {

    }

    @Override
    public void onCloseMessagesFailed() {

    }

    @Override
    public void onMessagesClosed() {

    }

    @Override
    public void showSeatUser(UserInfo userInfo, boolean isClose) {

    }

    @Override
    public void onOpenMessagesFailed() {

    }

    @Override
    public void onMessagesOpened() {

    }
}
