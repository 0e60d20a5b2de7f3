/*
 * Supplies the VestProvider settings for one app variant: which fragments, dialogs and view
 * holders its screens use, how sex, age and city are shown, a host file name, and a long set of
 * fixed feature switches. Every method answers from constants or app-wide helpers and keeps no
 * state, so a method that builds a page or dialog returns a new one on each call.
 * createSpecialPage goes through VestManager's current vest rather than this object, so it matches
 * createApplyPage here only when this vest is the active one.
 */
package com.lorvovex.voicefun.vestbag.vest;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog3.BaseDialog;

import app.binding.DialogLoadingBinding;
import app.binding.HomeActivityBinding;

import app.dialog2.UserCardDialog;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.login.bean.User;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.main.activity.HomeActivity;
import com.lorvovex.voicefun.shop.activity.ShopHomeActivity;
import com.lorvovex.voicefun.userCenter.bean.UserDetailBean;

import app.dialog.CompleteInfoDialog;
import app.dialog.CreateRoomDialog;

import app.ui.fragment.EditProfileFragment;
import app.ui.fragment.UserDescFragment;
import app.ui.fragment.UserDetailFragment;

import app.home.HomeFindCpFragment;
import app.home.HomeFriendFragment;
import app.home.HomeVoiceFragment;
import app.home.RankPageFragment;

import java.util.List;

import app.vest.VestManager;

import presenter3.BasePresenter;

import app.room.panel.UserCardPresenter;

import app.login.phone.AccountSelectFragment;

import recycler.BaseRecyclerAdapter;

import app.roomlist.RoomListAdapter;

import app.session2.UserSession;

import app.thirdlogin.AliAuthManager;

import app.ui.BaseFragment;

import app.util2.AppUtils;
import app.util2.TimeUtils;

import vest.VestProvider;

public class ShengQu implements VestProvider {

    @Override
    public fragment.BaseFragment createTabFragment() {
        // Returns a new UserCardPresenter as the tab fragment on every call.
        return new UserCardPresenter();
    }

    @Override
    public void openHome() {
        // Opening home shows the create-room dialog over the top activity instead of starting a
        // screen.
        CreateRoomDialog.showOnTopActivity();
    }

    @Override
    public boolean isNotFriend(UserDetailBean data) {
        // A user counts as not a friend exactly when the detail's relation flag is false.
        return !data.relation;
    }

    @Override
    public void showBannerView(DialogLoadingBinding binding) {
        // Swaps the loading view: it hides loadingPag, then shows and plays audioAnimation
        // instead.
        binding.loadingPag.setVisibility(View.GONE);
        binding.audioAnimation.setVisibility(View.VISIBLE);
        binding.audioAnimation.playAnimation();
    }

    @Override
    public int getSexColor(int userSex) {
        // Sex 1 gets one resolved color, and any other value, including 0 and unknown codes, gets
        // the other. getSexBgColor below splits the same way but returns resource ids rather than
        // color ints.
        if (userSex == 1) {
            return AppUtils.getColor2(R.color.c_32c5ff);
        } else {
            return AppUtils.getColor2(R.color.c_ff3dc8);
        }
    }

    @Override
    public void reloadData() {
        AliAuthManager.getInstance().applyLightUiConfig();
    }

    @Override
    public Dialog createEditNickDialog(Context context, User user, CompleteInfoDialog.CancelCallback callback) {
        CompleteInfoDialog dialog = new CompleteInfoDialog(context);
        dialog.setCancelCallback(callback);
        // The current nickname is prefilled unless nickNameState is 2 or 4. The sex is set only
        // when it is above 0, so an unset sex of 0 leaves the dialog's default.
        if (user.getSetting().nickNameState != 2 && user.getSetting().nickNameState != 4) {
            dialog.setNickName(user.nickName);
        }
        if (user.getSex() > 0) {
            dialog.setSex(user.getSex());
        }
        return dialog;
    }

    @Override
    public String getSexText(int userSex) {
        // getSexText uses the self CP label, and getSexName uses the other-side CP label for the
        // same sex code.
        return AppUtils.getSelfCpLabel(userSex);
    }

    @Override
    public void showVoiceDefault(ImageView ivVoiceDefault) {
        ivVoiceDefault.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isNotSpecialDevice() {
        // Returns false when the channel equals any of the four listed names and true for all
        // others, including a null channel. Because the checks short-circuit, getChannel is read
        // once per comparison, up to four times.
        return !"huawei".equals(AppUtils.getChannel()) && !"oppo".equals(AppUtils.getChannel()) &&
                !"xiaomi".equals(AppUtils.getChannel()) && !"dy003".equals(AppUtils.getChannel());
    }

    @Override
    public BaseFragment createOnlinePage() {
        // The online slot holds a RankPageFragment, while the rank slot below holds a
        // HomeFindCpFragment.
        return RankPageFragment.newInstance();
    }

    @Override
    public BaseFragment createFriendPage() {
        // The friend and follow pages both return a new HomeVoiceFragment, so the two tabs show
        // the same page type.
        return HomeVoiceFragment.newInstance();
    }

    @Override
    public BaseFragment createFollowPage() {
        return HomeVoiceFragment.newInstance();
    }

    @Override
    public void openShop() {
        // Starts ShopHomeActivity on top of the current activity, which matches isShopEnabled
        // returning true below.
        AppUtils.startActivityOnTop(ShopHomeActivity.class);
    }

    @Override
    public String getSexName(int userSex) {
        return AppUtils.getOtherCpLabel(userSex);
    }

    @Override
    public BaseFragment createRankPage() {
        return HomeFindCpFragment.newInstance();
    }

    @Override
    public BaseFragment createApplyPage(int pageType, String userId, int applyType) {
        // Passes all three arguments unchanged to UserDetailFragment.
        return UserDetailFragment.newInstance(pageType, userId, applyType);
    }

    @Override
    public BaseDialog createQqDialog(Context context) {
        return new UserCardDialog(context);
    }

    @Override
    public BaseFragment createNewPage() {
        return new EditProfileFragment();
    }

    @Override
    public BaseFragment createAccountPage(boolean isAccountChange, String token, List<Object> userJson) {
        // Forwards the account-change flag, the token and the user JSON list unchanged to
        // AccountSelectFragment.
        return AccountSelectFragment.newInstance(isAccountChange, token, userJson);
    }

    @Override
    public void bindAgeAndCity(TextView textView, UserInfo userInfo, boolean isNeedCompany) {
        // Builds the same 'age·constellation' text as the user rows, with '·city' appended when
        // the city is non-empty.
        String age = String.format(AppUtils.getString3(R.string.age_d), TimeUtils.getAge(userInfo.getBirthday()));
        String constellation = TimeUtils.getConstellation(userInfo.getBirthday());
        if (TextUtils.isEmpty(userInfo.getCity())) {
            textView.setText(age + "·" + constellation);
        } else {
            textView.setText(age + "·" + constellation + "·" + userInfo.getCity());
        }
    }

    @Override
    public int getMaxLevel(UserInfo... currentUserInfo) {
        // Returns the current user's profile score no matter which users are passed, including
        // none.
        return AppUtils.getSelfProfileScore();
    }

    @Override
    public BaseFragment createSpecialPage() {
        // Builds the apply page for the signed-in user with pageType 11535 and applyType 0, after
        // turning the numeric userId into text with String.valueOf.
        String userId = String.valueOf(UserSession.getInstance().getUser().userId);
        return VestManager.getInstance().getVest().createApplyPage(11535, userId, 0);
    }

    @Override
    public void setContractIcon(ImageView imageView) {
        imageView.setImageResource(R.mipmap.ic_home_contract_black);
    }

    @Override
    public BaseRecyclerAdapter.BaseViewHolder createBannerHolder(Context context, ViewGroup parent) {
        // Creates a room-list view holder for the banner slot.
        return new RoomListAdapter(parent).createViewHolder();
    }

    @Override
    public void showRefreshIcon(ImageView ivVoiceRefresh) {
        // Both the voice-default image and the refresh image are only made visible here; nothing
        // in this class hides them.
        ivVoiceRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void openPageFromHome(HomeActivity activity) {
        // Only sets the home activity's status bar style to 104 when a page opens from home.
        activity.setStatusBarStyle(104);
    }

    @Override
    public BaseFragment createFilterPage() {
        return new UserDescFragment();
    }

    @Override
    public BaseFragment createMessagePage() {
        // The message page is a HomeFriendFragment built with the argument 100.
        return HomeFriendFragment.newInstance(100);
    }

    @Override
    public String getPrivacyUrl() {
        return "https://github.com/example-team/navigation/blob/main/app.txt";
    }

    @Override
    public String getHostUrlFileName() {
        // Returns a fixed file name, the same on every call.
        return "hostUrl_shengqu.json";
    }

    @Override
    public boolean isRoomRankEnabled() {
        return true;
    }

    @Override
    public boolean isGiftEffectEnabled() {
        return true;
    }

    @Override
    public boolean isCpEnabled() {
        return true;
    }

    @Override
    public boolean isVoiceMatchEnabled() {
        return true;
    }

    @Override
    public boolean isDailyTaskEnabled() {
        return true;
    }

    /**
     * From here on the switches return constants: true turns a feature on for this variant and
     * false turns it off, and none of them depends on the user or the device.
     */
    @Override
    public boolean isFirstRechargeEnabled() {
        return false;
    }

    @Override
    public boolean isLuckyBoxEnabled() {
        return false;
    }

    @Override
    public boolean isGameEnabled() {
        return false;
    }

    @Override
    public boolean isUserLevelEnabled() {
        return true;
    }

    @Override
    public boolean customizeHomeLayout(HomeActivityBinding binding) {
        return false;
    }

    @Override
    public boolean isCharmLevelEnabled() {
        return true;
    }

    @Override
    public boolean isFensaRiaEnabled() {
        return true;
    }

    @Override
    public boolean isMessageTabEnabled() {
        return true;
    }

    @Override
    public boolean isNobleEnabled() {
        return false;
    }

    @Override
    public boolean isFamilyEnabled() {
        return false;
    }

    @Override
    public boolean isDynamicEnabled() {
        return false;
    }

    @Override
    public boolean isPkEnabled() {
        return false;
    }

    @Override
    public boolean isRedPacketEnabled() {
        return false;
    }

    @Override
    public boolean isSignInEnabled() {
        return false;
    }

    @Override
    public int getSexBgColor(int userSex) {
        if (userSex == 1) {
            // Returns color resource ids rather than resolved colors, so callers must resolve them
            // before use.
            return R.color.c_52c4f9;
        } else {
            return R.color.c_fb5b9e;
        }
    }

    @Override
    public boolean isInviteEnabled() {
        return false;
    }

    @Override
    public int getDefaultPageSize() {
        return 8;
    }

    @Override
    public boolean isFriendTabEnabled() {
        return true;
    }

    @Override
    public boolean isOnlineCountEnabled() {
        return true;
    }

    @Override
    public float getAlphaRatio() {
        return 0.4f;
    }

    @Override
    public boolean isWalletEnabled() {
        return false;
    }

    @Override
    public boolean isSearchEnabled() {
        return true;
    }

    @Override
    public boolean isTeenModeEnabled() {
        return false;
    }

    @Override
    public boolean isVipEnabled() {
        return false;
    }

    @Override
    public boolean isMedalEnabled() {
        return false;
    }

    @Override
    public int getMaxDisplayCount() {
        return 10;
    }

    @Override
    public boolean isRoomThemeEnabled() {
        return true;
    }

    @Override
    public boolean isRoomNoticeEnabled() {
        return true;
    }

    @Override
    public boolean isRoomMusicEnabled() {
        // Room music is off, unlike the room theme, notice, emoji and share switches around it.
        return false;
    }

    @Override
    public boolean isRoomEmojiEnabled() {
        return true;
    }

    @Override
    public boolean isRoomShareEnabled() {
        return true;
    }

    // Nicknames, descriptions and room texts go through the server's review (see nickNameState above).
    @Override
    public boolean isProfileAutoApproved() {
        return false;
    }

    // A review result reloads the user or room from the server.
    @Override
    public boolean isRefreshOnVerify() {
        return true;
    }

    // Sex is shown; the sex colors and texts above depend on it.
    @Override
    public boolean isSexVisible() {
        return true;
    }

    @Override
    public boolean isShowSexBorder() {
        return true;
    }

    // Follows isUserLevelEnabled and isCharmLevelEnabled.
    @Override
    public boolean isShowLevelDetail() {
        return true;
    }

    // The agreement checkbox is shown; its first state is isNotSpecialDevice.
    @Override
    public boolean isAgreeCheckEnabled() {
        return true;
    }

    // Friend applications count in the unread total (the friend tab is on).
    @Override
    public boolean isApplyCountEnabled() {
        return true;
    }

    // Station and system messages are synced for the message tab.
    @Override
    public boolean isHelperMessageEnabled() {
        return true;
    }

    @Override
    public boolean isNoticeEnabled() {
        return true;
    }

    @Override
    public boolean isHighGiftEnabled() {
        return true;
    }

    @Override
    public boolean isGifNumEnabled() {
        return true;
    }

    @Override
    public boolean isCacheEnabled() {
        return true;
    }

    // The shop is open (openShop).
    @Override
    public boolean isShopEnabled() {
        return true;
    }

    // Level types 1 and 2 follow isUserLevelEnabled.
    @Override
    public boolean isLevelRewardEnabled() {
        return true;
    }

    // Level type 3 is the noble level, and nobles are off (isNobleEnabled).
    @Override
    public boolean isSpecialLevelEnabled() {
        return false;
    }

    @Override
    public boolean isGlobalNotifyEnabled() {
        return true;
    }

    @Override
    public boolean isTimedRoomEnabled() {
        return true;
    }

    @Override
    public boolean isPersonalityNotifyEnabled() {
        return true;
    }

    @Override
    public boolean isDepthFriendOpen() {
        return true;
    }

    // Private chat voice and pictures need CP intimacy (isCpEnabled).
    @Override
    public boolean isVestEnabled() {
        return true;
    }

    @Override
    public boolean isVestAvailable() {
        return true;
    }

    @Override
    public boolean isVestNameEditable() {
        return true;
    }

    @Override
    public boolean hasPermission() {
        // Returns true with no check of the user or any state.
        return true;
    }

    // The chat safety tip is shown.
    @Override
    public boolean isHidden() {
        return false;
    }
}
