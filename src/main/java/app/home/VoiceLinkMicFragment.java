/*
 * Shows one room-list page whose filter is set at creation. The list reloads on setup and on
 * onReload. It takes banner data and scroll-to-top requests from bus events, and it pauses the
 * banner while the fragment is paused.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorvovex.voicefun.common.bean.HomeBannerBean;
import com.umeng.analytics.MobclickAgent;

import app.binding.VoiceAmuseBinding;
import app.manager.EventTracker;
import app.ui.BaseFragment;
import app.util2.TopContentUtils;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * 语音房间列表界面
 */
public class VoiceLinkMicFragment extends BaseFragment<VoiceAmuseBinding> {

    public static final int TYPE_LINK_MIC = 0;
    public static final int TYPE_ROOM_LIST = 1;

    private int filterType;

    /**
     * Stores the filter on the instance, to be read later in initViews.
     */
    public static VoiceLinkMicFragment newInstance(int filterType) {
        VoiceLinkMicFragment fragment = new VoiceLinkMicFragment();
        fragment.filterType = filterType;
        return fragment;
    }

    @Override
    public VoiceAmuseBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return VoiceAmuseBinding.inflate(inflater, container, false);
    }

    @Override
    public void initViews() {
        // Registers for bus events before the first load, so banner and scroll events reach this
        // page.
        registerEventBus();
        binding.roomList.setFilterType(filterType);
        binding.roomList.reload();
        EventTracker.getInstance().trackUmengEvent("home_room_list");
    }

    @Override
    public void onReload() {
        // Does nothing until the views exist.
        if (binding == null) return;
        binding.roomList.reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeBannerBean homeBannerBean) {
        // Banner data arriving from a bus event is handed to the list on the main thread.
        binding.roomList.setBannerData(homeBannerBean.data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TopContentUtils.TopContentEvent topContentEvent) {
        binding.roomList.scrollToTop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the banner together with the analytics page-end call. onResume resumes both.
        binding.roomList.pauseBanner();
        MobclickAgent.onPageEnd("VoiceLinkMicFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.roomList.resumeBanner();
        MobclickAgent.onPageStart("VoiceLinkMicFragment");
    }

}
