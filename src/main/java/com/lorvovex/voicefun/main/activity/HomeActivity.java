package com.lorvovex.voicefun.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentTransaction;

import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.login.bean.User;

import app.binding.HomeActivityBinding;
import app.event.HomeRefreshEvent;
import app.home.MineFragment;
import app.im.RongManager;
import app.session2.UserSession;
import app.ui.BaseFragment;
import app.ui.fragment.UserDetailFragment;
import app.util2.AppPrefs;
import app.util2.RoomNavigator;
import app.util2.ViewClicks;
import app.vest.VestManager;

import callback.RequestCallback;

import io.reactivex.functions.Consumer;
import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import state.EmptyStateN;

import vest.VestProvider;

/**
 * The home screen: a bottom bar of tabs whose pages the vest builds, a create-room button and the
 * unread message badge. Extras: TAB_POSITION (the tab to show; without it the home_pos stored at
 * login), DATA_ROOM_ID (a room to enter) and DATA_TARGET_URL (a link to open).
 */
public class HomeActivity extends BaseActivity<HomeActivityBinding> implements Consumer<View>, UserDetailFragment.BackListener {
    public static final int TAB_VOICE = 0;
    public static final int TAB_FIND_CP = 1;
    public static final int TAB_MESSAGE = 2;
    public static final int TAB_ME = 3;

    private final BaseFragment[] pages = new BaseFragment[4];
    private int currentTab = -1;

    @Override
    public HomeActivityBinding createBinding() {
        return HomeActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        VestProvider vest = VestManager.getInstance().getVest();
        vest.customizeHomeLayout(binding);
        vest.openPageFromHome(this);
        ViewClicks.clicks(binding.rlVoice, this);
        ViewClicks.clicks(binding.rlFindCp, this);
        ViewClicks.clicks(binding.rlMessage, this);
        ViewClicks.clicks(binding.rlMe, this);
        ViewClicks.clicks(binding.rlCreateRoom, this);
        showTab(getIntent().getIntExtra("TAB_POSITION", AppPrefs.getInstance().getInt(AppPrefs.HOME_POS_KEY)));
        handleExtras(getIntent());
        refreshUnreadCount();
        User user = UserSession.getInstance().getUser();
        if (savedInstanceState == null && user != null && user.newUser) {
            vest.createEditNickDialog(this, user, () -> user.newUser = false).show();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.hasExtra("TAB_POSITION")) {
            showTab(intent.getIntExtra("TAB_POSITION", TAB_VOICE));
        }
        handleExtras(intent);
    }

    private void handleExtras(Intent intent) {
        int roomId = intent.getIntExtra("DATA_ROOM_ID", 0);
        if (roomId > 0) {
            RoomNavigator.joinRoom(this, roomId, 0, "");
        }
        String targetUrl = intent.getStringExtra("DATA_TARGET_URL");
        if (!TextUtils.isEmpty(targetUrl)) {
            RoomNavigator.handleDeepLink(this, targetUrl);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    private BaseFragment createPage(int tab) {
        VestProvider vest = VestManager.getInstance().getVest();
        switch (tab) {
            case TAB_FIND_CP:
                return vest.createRankPage();
            case TAB_MESSAGE:
                return vest.createMessagePage();
            case TAB_ME:
                return vest.createSpecialPage();
            default:
                return vest.createFriendPage();
        }
    }

    private void showTab(int tab) {
        if (tab < TAB_VOICE || tab > TAB_ME) {
            tab = TAB_VOICE;
        }
        if (tab == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(pages[currentTab]);
        }
        if (pages[tab] == null) {
            pages[tab] = createPage(tab);
            transaction.add(binding.idFlContainer.getId(), pages[tab]);
        } else {
            transaction.show(pages[tab]);
        }
        transaction.commitAllowingStateLoss();
        currentTab = tab;

        binding.rlVoice.setSelected(tab == TAB_VOICE);
        binding.rlFindCp.setSelected(tab == TAB_FIND_CP);
        binding.rlMessage.setSelected(tab == TAB_MESSAGE);
        binding.rlMe.setSelected(tab == TAB_ME);
        // On the voice tab its icon turns into the refresh icon.
        VestProvider vest = VestManager.getInstance().getVest();
        if (tab == TAB_VOICE) {
            binding.ivVoiceDefault.setVisibility(View.GONE);
            vest.showRefreshIcon(binding.ivVoiceRefresh);
        } else {
            binding.ivVoiceRefresh.setVisibility(View.GONE);
            vest.showVoiceDefault(binding.ivVoiceDefault);
        }
    }

    /**
     * The own page's side-menu button opens the drawer with the Mine page (settings and the rest).
     * Mine is added hidden and then shown: it loads the user when it first becomes visible.
     */
    @Override
    public void onBack() {
        if (getSupportFragmentManager().findFragmentById(binding.drawerContainer.getId()) == null) {
            MineFragment mine = MineFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(binding.drawerContainer.getId(), mine).hide(mine).commitNowAllowingStateLoss();
            getSupportFragmentManager().beginTransaction().show(mine).commitAllowingStateLoss();
        }
        binding.drawerLayout.openDrawer(GravityCompat.END);
    }

    private void onTabClick(int tab) {
        if (tab == currentTab) {
            pages[tab].onReload();
        } else {
            showTab(tab);
        }
    }

    private void refreshUnreadCount() {
        RongManager.getInstance().getTotalUnreadCount(new RequestCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                if (count > 0) {
                    binding.tvUnReadMessageNum.setVisibility(View.VISIBLE);
                    binding.tvUnReadMessageNum.setText(count > 99 ? "99+" : String.valueOf(count));
                } else {
                    binding.tvUnReadMessageNum.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                binding.tvUnReadMessageNum.setVisibility(View.GONE);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyStateN event) {
        refreshUnreadCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent event) {
        for (BaseFragment page : pages) {
            if (page != null) {
                page.onReload();
            }
        }
        refreshUnreadCount();
    }

    @Override
    public void accept(View view) throws Exception {
        if (view == binding.rlVoice) {
            onTabClick(TAB_VOICE);
        } else if (view == binding.rlFindCp) {
            onTabClick(TAB_FIND_CP);
        } else if (view == binding.rlMessage) {
            onTabClick(TAB_MESSAGE);
        } else if (view == binding.rlMe) {
            onTabClick(TAB_ME);
        } else if (view == binding.rlCreateRoom) {
            VestManager.getInstance().getVest().openHome();
        }
    }
}
