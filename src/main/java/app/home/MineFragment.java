/*
 * Builds the personal page of the home screen. It fills a header with name, levels, avatar, ID,
 * description and room name from the shared UserSession. It sends every menu row's clicks to one
 * handler that opens the matching screen, web page or room. It also keeps red dots on the shop,
 * followed-rooms, global-notice and setting rows. Dots start from AppPrefs in initViews, are
 * switched on by EventBus events, and are cleared and saved when their row is tapped; after most
 * changes a ShowState event reports whether any dot is still showing. initViews starts by calling
 * registerEventBus, and the onEvent subscribers, all on the main thread, write straight into the
 * binding.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.MeFragmentBinding;
import app.chatmessage.GiftNoticeMessage;
import app.chatmessage.HandleMessage;
import app.chat.handler.ChatHandlerHolder;
import app.chat.message.UserLevelRewardMessage;
import app.config2.StaticResourceManager;
import app.dialog3.LoadingDialog;
import app.event.HeadPicCheckEvent;
import event.ResultEvent;
import app.event.UserInfoUpdateEvent;
import app.gift.GiftStateEvent;
import app.level.UserLevelUtils;
import app.manager.EventTracker;
import app.manager.PartnerManager;
import app.api2.UserApi;
import guard.ClickGuard;
import app.net.subscriber.ApiObserver;
import app.session2.UserSession;
import app.ui.BaseFragment;
import image.ImageUrlUtils;
import app.util2.AppPrefs;
import app.util2.AppUtils;
import app.util2.FuncSwitchUtil;
import app.util2.RoomNavigator;
import app.util2.ScreenUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import app.vest.VestManager;
import app.state.FollowRoomTipEvent;
import state.RedPointState;
import state.ShopNewTipEvent;
import state.ShowState;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.api.bean.PartnerNewGiftStateBean;
import com.lorvovex.voicefun.common.bean.UpgradeInfoItem;
import com.lorvovex.voicefun.friend.activity.GlobalNotifyHomeActivity;
import com.lorvovex.voicefun.login.bean.User;
import com.lorvovex.voicefun.shop.activity.MyPackageActivity;
import com.lorvovex.voicefun.userCenter.activity.IdeaBackActivity;
import com.lorvovex.voicefun.userCenter.activity.MyWalletActivity;
import com.lorvovex.voicefun.userCenter.activity.RecentlyBrowseActivity;
import com.lorvovex.voicefun.userCenter.activity.SettingActivity;
import com.lorvovex.voicefun.userCenter.activity.UserDetailActivity;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;
import com.lorvovex.voicefun.lantaren.view.PersonalityReadView;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.functions.Consumer;

public class MineFragment extends BaseFragment<MeFragmentBinding> implements Consumer<View> {
    /**
     * Request code passed when opening UserDetailActivity; onActivityResult reloads the header
     * only when this code comes back with RESULT_OK.
     */
    private static final int REQUEST_USER_DETAIL = 1000;

    public static MineFragment newInstance() {
        return new MineFragment();
    }


    /**
     * Makes onHiddenChanged reload the header only the first time the page is un-hidden; after
     * that, updates come from events and the activity result.
     */
    private boolean firstShow = true;

    // Reports whether any red dot on this page is still showing
    private void refreshRedDots() {
        // A dot counts as showing only when VISIBLE; this page hides dots with INVISIBLE, and any
        // value other than VISIBLE counts as off.
        boolean show = binding.shopRedPoint.getVisibility() == View.VISIBLE || binding.myFollowRedPoint.getVisibility() == View.VISIBLE
                || binding.globalNotifyRedPoint.getVisibility() == View.VISIBLE || binding.settingRedPoint.getVisibility() == View.VISIBLE;
        // Posted for false as well as true, so listeners also hear when the last dot is cleared.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ShowState(show));
    }

    /**
     * The gift icon shows only when the session holds a gift state whose state field is 0 or 1; a
     * null state or any other value, such as 2, hides it.
     */
    private void refreshGiftEntry() {
        PartnerNewGiftStateBean state = UserSession.getInstance().getPartnerGiftState();
        if (state == null) {
            binding.partnerNewGiftIcon.setVisibility(View.GONE);
        } else if (state.state == 0 || state.state == 1) {
            binding.partnerNewGiftIcon.setVisibility(View.VISIBLE);
        } else {
            binding.partnerNewGiftIcon.setVisibility(View.GONE);
        }
    }

    /**
     * When the session user is null, the name, avatar, ID and description keep their earlier
     * values. The room name is only overwritten when room info is present.
     */
    private void refreshUserInfo() {
        User user = UserSession.getInstance().getUser();
        if (user != null) {
            // Level type 3 is given to setTextWithNobleLevel, and types 1 and 2 are given to
            // setLevels, all read from the same session level list.
            binding.nameView.setTextWithNobleLevel(user.nickName, UserLevelUtils.getLevelByType(UserSession.getInstance().getUserLevels(), (byte) 3));
            binding.nameView.setLevels(UserLevelUtils.getLevelByType(UserSession.getInstance().getUserLevels(), (byte) 1), UserLevelUtils.getLevelByType(UserSession.getInstance().getUserLevels(), (byte) 2));
            binding.nameView.setTextBold(true);
            binding.picView.setPicWithSex(user.getHeadPic(), user.userState, user.headgearId, user.getSex(), user.newUser);
            binding.idText.setText(String.format(AppUtils.getString3(R.string.id_d), user.surfing));
            // TextUtils.isEmpty treats null and "" alike, so a missing description hides the line
            // rather than showing a blank one.
            if (!TextUtils.isEmpty(user.userDesc)) {
                binding.descText.setVisibility(View.VISIBLE);
                binding.descText.setText(user.userDesc);
            } else {
                binding.descText.setVisibility(View.GONE);
            }
        }
        RoomInfo info = UserSession.getInstance().getRoomInfo();
        if (info != null) {
            binding.myRoomNameText.setText(info.getRoomName());
        }
    }


    @Override
    public void initViews() {
        // Registered first so the onEvent subscribers below can receive events while this fragment
        // is in use.
        registerEventBus();
        int statusHeight = ScreenUtils.getStatusBarHeight(getContext());
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.homeMeRoot.setPadding(0, statusHeight, 0, 0);
        AppUtils.setCopyableTextWithIcon(binding.idText, "ID号复制成功", false);

        // Every row uses this fragment as its click consumer; accept(View) tells the rows apart by
        // view id.
        ViewClicks.clicks(binding.myRoomLayout, this);
        ViewClicks.clicks(binding.myWalletLayout, this);
        ViewClicks.clicks(binding.shopLayout, this);
        ViewClicks.clicks(binding.myFollowRoomLayout, this);
        ViewClicks.clicks(binding.ideaBackLayout, this);
        ViewClicks.clicks(binding.userInfoLayout, this);
        ViewClicks.clicks(binding.partnerLayout, this);
        ViewClicks.clicks(binding.settingLayout, this);
        ViewClicks.clicks(binding.globalNotifyLayout, this);
        ViewClicks.clicks(binding.newUserLayout, this);
        ViewClicks.clicks(binding.recentlyViewLayout, this);
        // The noble row needs both the vest flag and the function switch; otherwise it is hidden
        // and gets no click listener.
        if (VestManager.getInstance().getVest().isNobleEnabled() && FuncSwitchUtil.isNobleEnabled()) {
            ViewClicks.clicks(binding.noblePowerLayout, this);
            binding.noblePowerLayout.setVisibility(View.VISIBLE);
        } else {
            binding.noblePowerLayout.setVisibility(View.GONE);
        }


        // Saved shop flag, false by default; it is cleared when the shop row is tapped.
        if (AppPrefs.getInstance().getBooleanOrDefault("SHOP_NEW_TIP", false)) {
            binding.shopRedPoint.setVisibility(View.VISIBLE);
            binding.shopTipText.setVisibility(View.VISIBLE);
        } else {
            binding.shopRedPoint.setVisibility(View.INVISIBLE);
            binding.shopTipText.setVisibility(View.INVISIBLE);
        }

        // The followed-rooms dot shows only for the value 1; tapping the row writes 2, so the
        // default 0 and 2 both leave it off.
        if (AppPrefs.getInstance().getIntOrDefault("FOLLOW_ROOM_GUIDE_TIP", 0) == 1) {
            binding.myFollowRedPoint.setVisibility(View.VISIBLE);
        } else {
            binding.myFollowRedPoint.setVisibility(View.INVISIBLE);
        }


        if (AppPrefs.getInstance().getBooleanOrDefault("IS_HAVE_GLOBAL_NOTIFY", false)) {
            binding.globalNotifyRedPoint.setVisibility(View.VISIBLE);
        } else {
            binding.globalNotifyRedPoint.setVisibility(View.INVISIBLE);
        }
        // The setting dot shows when an upgrade item exists and the saved version differs from its
        // versionCode: for example, saved 5 and item 6 shows the dot. With no item, the dot stays
        // off.
        UpgradeInfoItem item = StaticResourceManager.getInstance().getUpgradeInfoItem();
        if (item != null && AppPrefs.getInstance().readInt("APP_UPGRADE_SHOW_VERSION") != item.versionCode) {
            binding.settingRedPoint.setVisibility(View.VISIBLE);
        } else {
            binding.settingRedPoint.setVisibility(View.INVISIBLE);
        }
        // Runs after all four dots are set, so the ShowState it posts reflects the loaded state.
        refreshRedDots();
        refreshGiftEntry();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_USER_DETAIL) {
            refreshUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoUpdateEvent event) {
        refreshUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && firstShow) {
            firstShow = false;
            refreshUserInfo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same page name as onResume so that each start has a matching end.
        MobclickAgent.onPageEnd("HomeMeFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HomeMeFragment");
    }

    @Override
    public MeFragmentBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // False for attachToParent because the fragment machinery attaches the returned view
        // itself.
        return MeFragmentBinding.inflate(inflater, viewGroup, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserLevelRewardMessage event) {
        refreshUserInfo();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftStateEvent event) {
        refreshGiftEntry();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HandleMessage event) {
        // Only type 1 is handled, and it refreshes just the name text with the type-3 level; other
        // types are ignored.
        if (event.type == 1) {
            User user = UserSession.getInstance().getUser();
            if (user != null) {
                binding.nameView.setTextWithNobleLevel(user.nickName, UserLevelUtils.getLevelByType(UserSession.getInstance().getUserLevels(), (byte) 3));
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResultEvent event) {
        // Removes the pending-review tag and puts back the user's current head picture.
        binding.picView.hideCheckTag();
        User user = UserSession.getInstance().getUser();
        if (user != null) {
            binding.picView.setPicWithSex(user.getHeadPic(), user.userState, user.headgearId, user.getSex(), user.newUser);
        }
    }

    // Shows the head picture that is still waiting for review
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HeadPicCheckEvent event) {
        binding.picView.showCheckTag();
        User user = UserSession.getInstance().getUser();
        if (user != null) {
            // Shows the pending picture from getCheckPicUrl instead of the user's current head
            // picture.
            binding.picView.setPicWithSex(UserSession.getInstance().getCheckPicUrl(), user.userState, user.headgearId, user.getSex(), user.newUser);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RedPointState event) {
        if (event.showRedPoint) {
            // Posts true without recounting, because showing the setting dot means at least one
            // dot is visible.
            org.greenrobot.eventbus.EventBus.getDefault().post(new ShowState(true));
            binding.settingRedPoint.setVisibility(View.VISIBLE);
        } else {
            refreshRedDots();
            binding.settingRedPoint.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void accept(View view) throws Exception {
        // Dispatches on the id of the clicked row; ids with no case are ignored.
        switch (view.getId()) {
            case R.id.ll_my_room:
                // Without permission, only a toast is shown: no room lookup and no tracking event.
                if (!ChatHandlerHolder.getInstance().getHandler().hasPermission()) {
                    ToastUtil.showShort(AppUtils.getString3(R.string.permission_less));
                    return;
                }
                RoomInfo info = UserSession.getInstance().getRoomInfo();
                // Cached room info is used directly. Otherwise the room is fetched while a loading
                // dialog shows, and both callbacks dismiss it.
                if (info == null) {
                    LoadingDialog.getInstance(getContext()).show();
                    UserApi.getSelfRoom(new ApiObserver<RoomInfo>() {

                        @Override
                        public void onApiError(ApiException e) {
                            LoadingDialog.getInstance(getContext()).dismiss();
                            // Code 40004 shows the no-room tip; every other code goes to the
                            // generic request-error display.
                            if (e.getCode() != 40004) {
                                AppUtils.showRequestError(e.getCode());
                            } else {
                                ToastUtil.showShort(AppUtils.getString3(R.string.no_room_tip));
                            }
                        }

                        @Override
                        public void onSuccess(RoomInfo info) {
                            LoadingDialog.getInstance(getContext()).dismiss();
                            // A null result and a room id of 0 are both treated as having no room.
                            if (info != null && info.getRoomId() != 0) {
                                // Caches the room so the next tap skips the request.
                                UserSession.getInstance().setRoomInfo(info);
                                RoomNavigator.enterRoom(getContext(), info.getRoomId(), info.getRoomType(), "");
                            } else {
                                ToastUtil.showShort(AppUtils.getString3(R.string.no_room_tip));
                            }
                        }
                    });

                } else {
                    RoomNavigator.enterRoom(getContext(), info.getRoomId(), info.getRoomType(), "");
                }
                // Tracked as soon as the permission check passes, before the request finishes and
                // whatever its outcome.
                EventTracker.getInstance().trackUmengEvent("mine_room_click");
                break;
            case R.id.ll_my_wallet:
                launcher.open(MyWalletActivity.class);
                EventTracker.getInstance().trackUmengEvent("mine_wallet_click");
                break;
            case R.id.ll_shop:
                launcher.open(MyPackageActivity.class);
                EventTracker.getInstance().trackUmengEvent("mine_shop_enter");
                // Only a visible dot is cleared: the dot and tip are hidden, the flag is saved as
                // false, and ShowState is posted again.
                if (binding.shopRedPoint.getVisibility() == View.VISIBLE) {
                    binding.shopRedPoint.setVisibility(View.INVISIBLE);
                    binding.shopTipText.setVisibility(View.INVISIBLE);
                    AppPrefs.getInstance().putBoolean("SHOP_NEW_TIP", false);
                    refreshRedDots();
                }
                // Runs on every shop tap, whether or not a dot was showing.
                PersonalityReadView.markReadAndNotify();
                break;
            case R.id.ll_my_follow_room:
                if (binding.myFollowRedPoint.getVisibility() == View.VISIBLE) {
                    binding.myFollowRedPoint.setVisibility(View.INVISIBLE);
                    // Writes 2 rather than 0; initViews shows the dot only for 1, so the cleared
                    // state holds across restarts.
                    AppPrefs.getInstance().putInt("FOLLOW_ROOM_GUIDE_TIP", 2);
                    refreshRedDots();
                }
                Bundle bundle = new Bundle();
                // The followed-rooms row and the recent-view row open the same activity; only the
                // TYPE_KEY value differs.
                bundle.putInt(RecentlyBrowseActivity.TYPE_KEY, RecentlyBrowseActivity.TYPE_FOLLOW);
                launcher.openWithBundle(RecentlyBrowseActivity.class, bundle);
                EventTracker.getInstance().trackUmengEvent("mine_attention_room_click");
                break;
            case R.id.ll_recently_view:
                Bundle bundle2 = new Bundle();
                bundle2.putInt(RecentlyBrowseActivity.TYPE_KEY, RecentlyBrowseActivity.TYPE_HISTORY);
                launcher.openWithBundle(RecentlyBrowseActivity.class, bundle2);
                EventTracker.getInstance().trackUmengEvent("mine_browse_room_click");
                break;
            case R.id.ll_idea_back:
                // Only this row checks for fast repeat clicks, so a quick double tap opens the
                // feedback screen once.
                if (!ClickGuard.getInstance().isFastClick()) {
                    launcher.open(IdeaBackActivity.class);
                }
                break;
            case R.id.rl_user_info:
                // Opened for a result so that onActivityResult can reload the header after profile
                // edits.
                launcher.openForResult(this, UserDetailActivity.class, REQUEST_USER_DETAIL);
                break;
            case R.id.ll_partner:
                RoomNavigator.openWeb(getContext(), PartnerManager.getInstance().getInviteUrl(false));
                break;
            case R.id.ll_noble_power:
                RoomNavigator.openWeb(getContext(), ImageUrlUtils.getUrl("nobility"));
                break;
            case R.id.ll_setting:
                launcher.open(SettingActivity.class);
                break;
            case R.id.ll_global_notify:
                // Same clear-and-save pattern as the shop row, using the IS_HAVE_GLOBAL_NOTIFY
                // flag.
                if (binding.globalNotifyRedPoint.getVisibility() == View.VISIBLE) {
                    binding.globalNotifyRedPoint.setVisibility(View.INVISIBLE);
                    AppPrefs.getInstance().putBoolean("IS_HAVE_GLOBAL_NOTIFY", false);
                    refreshRedDots();
                }
                launcher.open(GlobalNotifyHomeActivity.class);
                EventTracker.getInstance().trackUmengEvent("mine_announcement_click");
                break;
            case R.id.ll_new_user:
                RoomNavigator.openWeb(getContext(), "https://h5.host.example/fuchi.html");
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftNoticeMessage giftNoticeMessage) {
        // Shows the dot without saving the flag or posting ShowState, unlike the shop and
        // followed-room events.
        binding.globalNotifyRedPoint.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopNewTipEvent event) {
        // Shows the shop dot and tip and posts true directly; the saved flag is not changed here.
        binding.shopRedPoint.setVisibility(View.VISIBLE);
        binding.shopTipText.setVisibility(View.VISIBLE);
        org.greenrobot.eventbus.EventBus.getDefault().post(new ShowState(true));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowRoomTipEvent event) {
        // Shows the followed-rooms dot and posts true; the saved tip value is left as it is.
        binding.myFollowRedPoint.setVisibility(View.VISIBLE);
        org.greenrobot.eventbus.EventBus.getDefault().post(new ShowState(true));
    }

}
