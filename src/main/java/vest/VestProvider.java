/*
 * An interface only. Each flavor supplies page and dialog factories, home actions, view styling,
 * lookups keyed by user sex, numeric settings and a long list of no-argument boolean feature
 * switches. createTabFragment returns the fragment package's BaseFragment, while the other page
 * factories return app.ui.BaseFragment, so the two kinds are not interchangeable. Every method is
 * abstract, so an implementation must answer all of them, the switches included.
 */
package vest;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.DialogLoadingBinding;
import app.binding.HomeActivityBinding;
import app.dialog.CompleteInfoDialog;
import app.dialog3.BaseDialog;
import app.ui.BaseFragment;

import com.lorvovex.voicefun.login.bean.User;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.main.activity.HomeActivity;
import com.lorvovex.voicefun.userCenter.bean.UserDetailBean;

import java.util.List;

import recycler.BaseRecyclerAdapter;

/**
 * What one build flavor (a "vest") decides: the pages and dialogs it builds, its colors and
 * texts, and its feature switches. VestManager loads the implementation by class name.
 */
public interface VestProvider {

    // Pages and dialogs

    fragment.BaseFragment createTabFragment();

    /**
     * The page factories from here to createFilterPage take no arguments, so the interface gives
     * them nothing to configure the page with.
     */
    BaseFragment createOnlinePage();

    BaseFragment createFriendPage();

    BaseFragment createFollowPage();

    BaseFragment createRankPage();

    BaseFragment createMessagePage();

    BaseFragment createSpecialPage();

    BaseFragment createNewPage();

    BaseFragment createFilterPage();

    BaseFragment createApplyPage(int pageType, String userId, int applyType);

    /**
     * userJson is a List<Object>, so an implementation receives its elements untyped and must cast
     * them itself; isAccountChange and token come straight from the caller.
     */
    BaseFragment createAccountPage(boolean isAccountChange, String token, List<Object> userJson);

    BaseDialog createQqDialog(Context context);

    /**
     * Unlike the other dialog factory, this returns a platform Dialog rather than a BaseDialog,
     * and it reports cancellation through CompleteInfoDialog's callback type.
     */
    Dialog createEditNickDialog(Context context, User user, CompleteInfoDialog.CancelCallback callback);

    BaseRecyclerAdapter.BaseViewHolder createBannerHolder(Context context, ViewGroup parent);

    // Actions

    void openHome();

    void openShop();

    void reloadData();

    /**
     * The only action that is handed the HomeActivity itself; openHome, openShop and reloadData
     * get no context.
     */
    void openPageFromHome(HomeActivity activity);

    boolean customizeHomeLayout(HomeActivityBinding binding);

    // Views, texts and colors

    void showBannerView(DialogLoadingBinding binding);

    void showVoiceDefault(ImageView ivVoiceDefault);

    void showRefreshIcon(ImageView ivVoiceRefresh);

    void setContractIcon(ImageView imageView);

    /**
     * Writes into the given TextView rather than returning text. isNeedCompany is passed through
     * for the implementation to use.
     */
    void bindAgeAndCity(TextView textView, UserInfo userInfo, boolean isNeedCompany);

    int getSexColor(int userSex);

    int getSexBgColor(int userSex);

    String getSexText(int userSex);

    String getSexName(int userSex);

    /**
     * A varargs parameter: callers may pass no UserInfo at all, so an implementation can receive
     * an empty array and must not assume element 0 exists.
     */
    int getMaxLevel(UserInfo... currentUserInfo);

    boolean isNotFriend(UserDetailBean data);

    String getPrivacyUrl();

    String getHostUrlFileName();

    int getDefaultPageSize();

    int getMaxDisplayCount();

    float getAlphaRatio();

    // Feature switches

    boolean isNotSpecialDevice();

    /**
     * From here on, each switch is a no-argument boolean, so a flavor decides it without any user,
     * room or device being passed in.
     */
    boolean isRoomRankEnabled();

    boolean isGiftEffectEnabled();

    boolean isCpEnabled();

    boolean isVoiceMatchEnabled();

    boolean isDailyTaskEnabled();

    boolean isFirstRechargeEnabled();

    boolean isLuckyBoxEnabled();

    boolean isGameEnabled();

    boolean isUserLevelEnabled();

    boolean isCharmLevelEnabled();

    boolean isFensaRiaEnabled();

    boolean isMessageTabEnabled();

    boolean isNobleEnabled();

    boolean isFamilyEnabled();

    boolean isDynamicEnabled();

    boolean isPkEnabled();

    boolean isRedPacketEnabled();

    boolean isSignInEnabled();

    boolean isInviteEnabled();

    boolean isFriendTabEnabled();

    boolean isOnlineCountEnabled();

    boolean isWalletEnabled();

    boolean isSearchEnabled();

    boolean isTeenModeEnabled();

    boolean isVipEnabled();

    boolean isMedalEnabled();

    boolean isRoomThemeEnabled();

    boolean isRoomNoticeEnabled();

    boolean isRoomMusicEnabled();

    boolean isRoomEmojiEnabled();

    boolean isRoomShareEnabled();

    boolean isProfileAutoApproved();

    boolean isRefreshOnVerify();

    boolean isSexVisible();

    boolean isShowSexBorder();

    boolean isShowLevelDetail();

    boolean isAgreeCheckEnabled();

    boolean isApplyCountEnabled();

    boolean isHelperMessageEnabled();

    boolean isNoticeEnabled();

    boolean isHighGiftEnabled();

    boolean isGifNumEnabled();

    boolean isCacheEnabled();

    boolean isShopEnabled();

    boolean isLevelRewardEnabled();

    boolean isSpecialLevelEnabled();

    boolean isGlobalNotifyEnabled();

    boolean isTimedRoomEnabled();

    boolean isPersonalityNotifyEnabled();

    boolean isDepthFriendOpen();

    boolean isVestEnabled();

    boolean isVestAvailable();

    boolean isVestNameEditable();

    boolean hasPermission();

    boolean isHidden();
}
