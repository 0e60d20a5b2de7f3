/*
 * Shows a user profile page in one of two modes chosen by pageType: the signed-in user's own page
 * (11535) or another user's page (11536). initViews sets up the shared view model, the header
 * holder, the two-tab pager and the presenters, then calls loadUserData, which runs again on every
 * resume and pull-to-refresh. Presenter callbacks such as showUserDetail, showContracts,
 * showGiftWall and onLevelsLoaded save their results in fields and then ask
 * userDetailPresenter.showUserDetail to rebuild the item list from userDetail, giftWallMap,
 * contractList and the three filter codes. That list comes back through showDetailItems and is
 * published to the view model. EventBus handlers keep the own page in step with the session user,
 * and the other-user page adds gift sending, friend requests, blocking and moderation actions.
 */
package app.ui.fragment;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.binding.UserDetailBinding;
import app.binding.UserDetailLeftMenuBinding;
import app.binding.LayoutUserDetailRightMenuBinding;
import app.api2.RoomRequests;
import app.api2.UserApi;
import app.chat.handler.ChatHandlerHolder;
import app.chatmessage.FriendApplyMessage;
import app.chatmessage.HandleMessage;
import app.config2.GoodsManager;
import app.config2.StaticResourceManager;
import app.contract2.BagContract;
import app.contract2.FileContract;
import app.contract2.GiftWallContract;
import app.contract2.MsgContract;
import app.contract2.SearchContract;
import app.contract2.TagListContract;
import app.contract2.UserCenterContract;
import app.contract2.UserManager;
import app.contract3.RoomContract;
import app.dialog2.GiftWallDialog;
import app.dialog3.ConfirmDialog;
import app.dialog3.ListDialog;
import app.dialog3.LoadingDialog;
import app.im.RongManager;
import app.level.UserLevelUtils;
import app.login.SessionContracts;
import app.login.UserLevelContracts;
import app.manager.EventTracker;
import app.manager.CurrentFriendManager;
import app.manager.MyPackageManager;
import app.manager.UserContractManager;
import app.manager2.ManagerHolder;
import app.net.subscriber.ApiObserver;
import app.presenter.ApplyPresenter;
import app.presenter2.PathListPresenter;
import app.presenter2.ImageParsePresenter;
import app.presenter2.GiftWallPresenter;
import app.presenter2.IdInputPresenter;
import app.presenter2.MessagePresenter;
import app.presenter2.RoomAdminPresenter;
import app.presenter2.UserDetailPresenter;
import app.presenter3.AutoLoginPresenter;
import presenter3.BasePresenter;
import app.presenter3.UserLevelPresenter;
import app.session2.UserSession;
import app.ui.BaseFragment;
import app.vest.VestManager;
import app.util2.AppPrefs;
import app.util2.AppUtils;
import app.util2.CropRequest;
import app.util2.DensityUtils;
import app.util2.MatchManager;
import app.util2.RoomNavigator;
import app.util2.ScreenUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import image.ImageUrlUtils;
import chat.TargetIdHolder;
import event.ContractUpdateEvent;
import event.MsgRefreshEvent;
import event.PicUrlEvent;
import event.ResultEvent;
import event.UrlResultEvent;
import event.UserDataChangedEvent;
import event.UserDetailRefreshEvent;
import event.UserInfoRefreshEvent;
import state.RedPointEvent;
import state.ShowState;
import ui.popup.SendTextPopup;
import io.reactivex.functions.Consumer;
import com.lorvovex.voicefun.app.viewmodel.UserViewModel;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.google.android.material.appbar.AppBarLayout;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.api.bean.UserContractInfoBean;
import com.lorvovex.voicefun.chat.activity.ChatActivity;
import com.lorvovex.voicefun.chat.bean.CustomChatHistoryBean;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.common.bean.UpgradeInfoItem;
import com.lorvovex.voicefun.gift.bean.BaseGiftPanelBean;
import com.lorvovex.voicefun.gift.bean.PackageInfoBean;
import com.lorvovex.voicefun.gift.view.GiftPanelView;
import com.lorvovex.voicefun.login.bean.TokenBean;
import com.lorvovex.voicefun.login.bean.User;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.login.bean.UserLevelBean;
import com.lorvovex.voicefun.main.activity.BigImageActivity;
import com.lorvovex.voicefun.main.activity.HomeActivity;
import com.lorvovex.voicefun.main.activity.UserPicListPreviewActivity;
import com.lorvovex.voicefun.userCenter.activity.CommentAndThumbsUpMsgActivity;
import com.lorvovex.voicefun.userCenter.activity.ContractDetailActivity;
import com.lorvovex.voicefun.userCenter.activity.EditUserInfoActivity;
import com.lorvovex.voicefun.userCenter.activity.PublishActiveActivity;
import com.lorvovex.voicefun.userCenter.activity.ReportActivity;
import com.lorvovex.voicefun.userCenter.activity.UserPraiseListActivity;
import com.lorvovex.voicefun.userCenter.bean.GiftWallInfo;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;
import com.lorvovex.voicefun.userCenter.bean.MsgBean;
import com.lorvovex.voicefun.userCenter.bean.UserDetailBean;
import com.lorvovex.voicefun.userCenter.bean.UserDetailContractBean;
import com.lorvovex.voicefun.userCenter.bean.UserDetailItem;
import com.lorvovex.voicefun.userCenter.bean.UserDetailTitleBean;
import com.lorvovex.voicefun.userCenter.bean.resp.ContractPitBean;
import com.lorvovex.voicefun.userCenter.holder.UserDetailInfoHolder;
import com.lorvovex.voicefun.userCenter.view.UserPicView;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;
import io.rong.imlib.model.Message;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 个人中心
 */
public class UserDetailFragment extends BaseFragment<UserDetailBinding>
        implements UserCenterContract.UserCenterView, SearchContract.SearchView2, TagListContract.TagListView,
                   Consumer<View>, RoomContract.RoomView, SessionContracts.SessionView,
                   GiftWallContract.GiftWallView, BagContract.BagView, FileContract.FileView,
                   UserLevelContracts.UserLevelView, UserDetailInfoHolder.UserDetailListener,
                   UserAboutFragment.UserDetailCallback, UserManager.UserInfoCallback, MsgContract.MsgView {

    /**
     * Request code used when EditUserInfoActivity is launched from the edit menu. onActivityResult
     * handles only this code, and only when the result is RESULT_OK.
     */
    private static final int EDIT_PROFILE_REQUEST = 1234;

    /**
     * Collapse distance in pixels, measured after the first 50 px of app bar scroll, over which
     * the toolbar fades from transparent to opaque. onAppBarOffsetChanged divides by it.
     */
    private static final float TITLE_FADE_DISTANCE = DensityUtils.dpToPx(90.0f);

    // 11535: own profile page, 11536: another user's profile page
    private int pageType = 11535;

    /**
     * Main presenter for both modes. It loads the other user's detail and contracts, sends gifts
     * and packages, unlocks contract slots, filters gift lists and builds the item list in
     * showUserDetail. It is created in initViews before the first loadUserData call.
     */
    private UserCenterContract.UserCenterPresenter userDetailPresenter;

    /**
     * Exists only on the own page and is recreated on each own-page loadUserData. Its results
     * arrive in onSelfUserLoaded or onSelfUserFailed.
     */
    private SessionContracts.SessionPresenter selfUserPresenter;

    /**
     * Created once in initViews. On the own page it loads the gift wall. On another user's page it
     * groups the goods list from the fetched detail. Both paths end in showGiftWall.
     */
    private GiftWallContract.GiftWallPresenter giftWallPresenter;

    /**
     * Own page only. Its loadOwnLevels call reports back through onLevelsLoaded or onLevelFailure.
     */
    private UserLevelContracts.UserLevelPresenter levelPresenter;

    /**
     * Numeric user id kept as a string, because Integer.parseInt is applied to it in several
     * places. newInstance sets it, but on the own page loadUserData replaces it with the session
     * user's id.
     */
    private String targetUserId;

    /**
     * Stays null until bindUserInfo (own page) or showUserDetail (other page) sets it.
     * showMoreMenuDialog and onAvatarClick check for null. Most other handlers read it directly.
     */
    private UserDetailBean userDetail;

    /**
     * Holds the last item list delivered to showDetailItems.
     */
    private List<UserDetailItem> detailItems;

    /**
     * Null until showContracts first runs. Every item-list rebuild passes the current value to the
     * presenter.
     */
    private List<UserDetailContractBean> contractList;

    /**
     * Gift wall entries grouped by goodsNoticeType, which onGiftClicked uses as the key. It starts
     * empty, so a rebuild that runs before showGiftWall sees no groups. showGiftWall replaces the
     * whole map.
     */
    private SparseArray<List<GiftWallInfo>> giftWallMap = new SparseArray<>();

    /**
     * Last toolbar alpha, always between 0 and 1. updateStatusBarStyle reads it, and
     * onAppBarOffsetChanged uses it to skip repeated updates once the toolbar is fully opaque.
     */
    private float titleAlpha;

    /**
     * Settings icon layout inflated into the toolbar only on the own page when the host is
     * HomeActivity. In every other case it stays null, which is why the tint and red-dot code
     * checks it first.
     */
    private LayoutUserDetailRightMenuBinding settingsBinding;

    /**
     * Message badge layout inflated under the same condition as settingsBinding. Its badge view
     * carries the raw comment and praise counts as tags for openCommentMsgCenter.
     */
    private UserDetailLeftMenuBinding msgBinding;

    /**
     * Other page only. It sends friend applications, with results in onApplySent or onApplyFailed.
     * onDestroy casts it to BasePresenter to detach it.
     */
    private RoomContract.RoomListener friendApplyPresenter;

    /**
     * Own page only. It receives the cropped background file, and the upload result arrives in
     * showImageUrl or showUploadFailed.
     */
    private ImageParsePresenter uploadPresenter;

    /**
     * Other page only. Its unblockUsers call reports through onUsersUnblocked or
     * onUnblockUsersFailed.
     */
    private TagListContract.TagListPresenter blackListPresenter;

    /**
     * Other page only. Its blockUser call reports through onUserBlocked or onBlockUserFailed.
     */
    private SearchContract.SearchPresenter blockPresenter;

    /**
     * Own page only. loadMessages returns the comment and praise counts through showMessageCount.
     * On another user's page it stays null, so MsgRefreshEvent does nothing there.
     */
    private MessagePresenter refreshPresenter;

    /**
     * Created only on the other-user page as a RoomAdminPresenter. It runs the ban and the resets
     * of avatar, background, nickname and wall picture. Every outcome comes back through
     * showPatrolSuccess or showPatrolError.
     */
    private BagContract.BagPresenter moderationPresenter;

    // 刷新用户资料
    private void bindUserInfo() {
        // Without a session user there is nothing to show, so the host activity is finished and
        // the view is not touched.
        User user = UserSession.getInstance().getUser();
        if (user == null) {
            ToastUtil.showShortRes(R.string.data_error);
            getActivity().finish();
            return;
        }
        // Rebuilds userDetail from the session user on every call. Any local change made to the
        // previous object, such as an added charm score, is replaced. The new item list arrives
        // later in showDetailItems.
        userDetail = UserDetailBean.build(user);
        binding.toolbar.setTitle(userDetail.nickName);
        userDetailPresenter.showUserDetail(userDetail, giftWallMap, contractList, alreadyStarFilter, canStarFilter,
                nowHaveFilter);
    }

    /**
     * A titleAlpha of 0.5 or less selects style 105, and anything higher selects 104. For example,
     * 0.5 gives 105 and 0.51 gives 104. The cast requires the host to be a BaseActivity.
     */
    private void updateStatusBarStyle() {
        if (titleAlpha <= 0.5) {
            ((BaseActivity) getActivity()).setStatusBarStyle(105);
        } else {
            ((BaseActivity) getActivity()).setStatusBarStyle(104);
        }
    }

    @Override
    public void onPicLongPress(View v, String imageUrl) {
        // A long press only opens a confirmation. The picture URL reaches resetUserPic only after
        // the user confirms.
        ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.setMessageText(AppUtils.getString3(R.string.reset_pic_confirm));
        dialog.setConfirmListener(d -> resetUserPic(imageUrl, d));
        dialog.show();
    }

    // 重置用户照片
    private void resetUserPic(String picUrl, ConfirmDialog dialog) {
        // The loading dialog stays open until showPatrolSuccess or showPatrolError dismisses it.
        LoadingDialog.getInstance(getActivity()).show();
        moderationPresenter.resetWallPicture(userDetail.userId, picUrl);
    }

    @Override
    public void onPicClick(View picView, String uri) {
        // Builds the preview list from the same picture list the page shows and finds the start
        // index by URL. For list [a, b, c] and uri b, position becomes 1. If nothing matches,
        // position stays 0. If a URL repeats, the last match wins.
        ArrayList<UserPicListPreviewActivity.PicItem> picItems = new ArrayList<>();
        int position = 0;
        // The boolean is true only on the own page and is passed the same way to the preview
        // activity below.
        List<User.PicListData> picList = userDetail.getPicList(pageType == 11535);
        for (int i = 0; i < picList.size(); i++) {
            UserPicListPreviewActivity.PicItem picItem = new UserPicListPreviewActivity.PicItem();
            picItem.url = picList.get(i).picUrl;
            picItem.picId = picList.get(i).index;
            picItems.add(picItem);
            if (picList.get(i).picUrl.equals(uri)) {
                position = i;
            }
        }
        UserPicListPreviewActivity.launch(getActivity(), picItems, position, pageType == 11535);
    }

    /**
     * Set only by newInstance and passed unchanged to every sendApply call.
     */
    private int applyType;

    @Override
    public void showDetailItems(List<UserDetailItem> itemList) {
        // Ends both the pull-to-refresh and the loading dialog, because any load path that
        // rebuilds items finishes here.
        binding.refreshLayout.finishRefresh();
        LoadingDialog.getInstance(getContext()).dismiss();
        detailItems = itemList;
        // The view model is scoped to the activity, so the pager's child fragments can observe
        // this list.
        viewModel.userDetailList.setValue(itemList);
        // infoHolder is created in initViews, so it is null only if a rebuild finishes before
        // initViews reaches that line.
        if (infoHolder != null) {
            infoHolder.bindData(userDetail, 0);
        }
    }

    @Override
    public void onEditClick() {
        showBackgroundMenu();
    }

    private void showBackgroundMenu() {
        List<ListDialog.ListItem> items = new ArrayList<>();
        // The ids 111 and 222 only tag the two entries. The listener casts item.id to int to
        // switch on them.
        items.add(new ListDialog.ListItem("编辑个人资料", 111L));
        items.add(new ListDialog.ListItem("更改背景", 222L));
        new ListDialog(getContext(), AppUtils.getString3(R.string.cancel), items, new ListDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem item, int position) {
                int selectedType = (int) item.id;
                switch (selectedType) {
                    case 111:
                        // Started for result so that a RESULT_OK return can rebuild the page from
                        // the session in onActivityResult.
                        launcher.startActivityForResult(UserDetailFragment.this, EditUserInfoActivity.class, EDIT_PROFILE_REQUEST);
                        return;
                    case 222:
                        // Asks for camera and storage permissions and crops at a 6:5
                        // width-to-height ratio (aspectRatioX 6, aspectRatioY 5).
                        CropRequest.CropRequestBuilder builder = CropRequest.CropRequestBuilder.newBuilder((BaseActivity) getActivity());
                        builder.setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE);
                        builder.aspectRatioY = 5;
                        builder.aspectRatioX = 6;
                        builder.build().startCrop(new CropRequest.CropCallback() {
                            @Override
                            public void onError(Throwable throwable) {
                                ToastUtil.showShort("更改背景失败");
                            }

                            @Override
                            public void onSuccess(File file) {
                                // The loading dialog shown here is closed by showImageUrl or
                                // showUploadFailed once the upload finishes.
                                LoadingDialog.getInstance(getActivity()).show();
                                uploadPresenter.onImageChosen(file);
                            }
                        });
                        break;
                }
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    // 用户资料
    private void loadUserData() {
        // This runs from initViews, from every onResume and from pull-to-refresh. Each run
        // recreates the mode's presenters and registers the click handlers again.
        switch (pageType) {
            case 11535:
                // Same guard as bindUserInfo, but it also asks the session to refresh the self
                // user before finishing the host.
                if (UserSession.getInstance().getUser() == null) {
                    ToastUtil.showShortRes(R.string.data_error);
                    UserSession.getInstance().refreshSelfUserInfo(false);
                    getActivity().finish();
                    return;
                }
                // The own page always shows the session user, whatever id newInstance received.
                targetUserId = String.valueOf(UserSession.getInstance().getUser().userId);
                selfUserPresenter = new AutoLoginPresenter(this);
                levelPresenter = new UserLevelPresenter(this);

                uploadPresenter = new ImageParsePresenter(this);
                refreshPresenter = new MessagePresenter(this);
                // Message counts are fetched on every own-page load, and the answer lands in
                // showMessageCount.
                refreshPresenter.loadMessages();

                // Every filter panel view routes its clicks to accept(View), which switches on the
                // view id.
                ViewClicks.clicks(binding.llFilterContainer, this);
                ViewClicks.clicks(binding.tvFilterAlreadyStar, this);
                ViewClicks.clicks(binding.tvFilterCanStar, this);
                ViewClicks.clicks(binding.tvFilterNowGift, this);
                ViewClicks.clicks(binding.tvFilterOutOfPrint, this);
                ViewClicks.clicks(binding.btnPublish, this);

                // The gift wall, levels and contracts are fetched only while the activity-scoped
                // view model does not yet report them as loaded. Contracts also require
                // isCpEnabled to return true.
                if (!viewModel.isLoaded()) {
                    giftWallPresenter.loadGiftWall();
                    levelPresenter.loadOwnLevels();
                    if (VestManager.getInstance().getVest().isCpEnabled()) {
                        userDetailPresenter.loadContracts(targetUserId,
                                UserContractManager.getInstance().getContractList());
                    }
                }
                viewModel.setLoading(false);
                break;
            case 11536:
                // Four presenters exist only on this page. Their callbacks all arrive on this
                // fragment through the view interfaces it implements.
                moderationPresenter = new RoomAdminPresenter(this);
                blackListPresenter = new PathListPresenter(this);
                blockPresenter = new IdInputPresenter(this);
                friendApplyPresenter = new ApplyPresenter(this);
                binding.flGiftPanel.setGiftPanelCallback(new GiftPanelView.GiftPanelCallback() {
                    @Override
                    public void onGiftSend(BaseGiftPanelBean gift, int number, boolean isPackage, boolean isBatch,
                                       int goodsSendId, int isNeedGlobalNotice, UserInfo user) {
                        // Routing: a batch package send goes to sendGift with send type 2 and the
                        // chosen number. Goods type 112, whether package or not, goes to
                        // sendGiftOrConfirm with a count of 1. Any other package goes to
                        // sendPackage, and any other gift goes to sendGift with send type 1.
                        if (isPackage) {
                            if (isBatch) {
                                userDetailPresenter.sendGift(targetUserId, gift, number, isNeedGlobalNotice, 2,
                                        goodsSendId,
                                        RoomRequests.userToJsonString(UserInfo.buildSelf()));
                            } else {
                                if (gift.getGoodsType() == 112) {
                                    // 座驾类型
                                    sendGiftOrConfirm(targetUserId, gift, true, goodsSendId, isNeedGlobalNotice);
                                } else {
                                    userDetailPresenter.sendPackage(targetUserId, (PackageInfoBean) gift, number,
                                            isNeedGlobalNotice, RoomRequests.userToJsonString(UserInfo.buildSelf()));
                                }
                            }
                        } else {
                            if (gift.getGoodsType() == 112) {
                                sendGiftOrConfirm(targetUserId, gift, false, goodsSendId, isNeedGlobalNotice);
                            } else {
                                userDetailPresenter.sendGift(targetUserId, gift, number, isNeedGlobalNotice, 1, goodsSendId,
                                        RoomRequests.userToJsonString(UserInfo.buildSelf()));
                            }
                        }
                    }
                });

                // The detail is fetched again on every call. It arrives in showUserDetail, or in
                // onLoadUserDetailFailed on error.
                userDetailPresenter.loadUserDetail(targetUserId);
                break;
            default:
                break;
        }
        // Runs after either branch, and also for an unknown pageType, where nothing else happens.
        viewModel.notifyRefresh();
    }

    /**
     * Stores the mode, the target id and the apply type directly in the new instance's fields.
     * Every later method reads them from there.
     */
    public static UserDetailFragment newInstance(int pageType, String targetUserId, int applyType) {
        UserDetailFragment fragment = new UserDetailFragment();
        fragment.pageType = pageType;
        fragment.targetUserId = targetUserId;
        fragment.applyType = applyType;
        return fragment;
    }

    /**
     * Wired to the settings icon in setupToolbar. It does something only when the host implements
     * BackListener.
     */
    private void onBackButtonClicked(View view) {
        if (getActivity() instanceof BackListener) {
            ((BackListener) getActivity()).onBack();
        }
    }

    // 打开评论和点赞消息页
    private void openCommentMsgCenter(View v) throws Exception {
        Bundle bundle = new Bundle();
        // The counts come from tags that showMessageCount set. Before any count has loaded, the
        // tags are null and the extras are left out.
        Object commentMsgNum = msgBinding.tvMsgNum.getTag(R.id.comment_msg_num);
        if (commentMsgNum != null) {
            bundle.putInt("extra_comment_msg_num", (int) commentMsgNum);
        }
        Object praiseMsgNum = msgBinding.tvMsgNum.getTag(R.id.praise_msg_num);
        if (praiseMsgNum != null) {
            bundle.putInt("extra_praise_msg_num", (int) praiseMsgNum);
        }
        launcher.startActivityWithBundle(CommentAndThumbsUpMsgActivity.class, bundle);
    }

    // 等级栏位
    @Override
    public void onRankClick() {
        HashMap<String, String> params = new HashMap<>();
        // Each rank flag is sent inverted: "0" when the boolean is true and "1" when it is false.
        // For example, relation true gives rank1 "0".
        params.put("rank1", userDetail.relation ? "0" : "1");
        params.put("rank2", userDetail.milepostState ? "0" : "1");
        params.put("is_self", pageType == 11535 ? "1" : "0");
        params.put("to_user_id", targetUserId);
        RoomNavigator.openWebUrlWithParams(getActivity(), ImageUrlUtils.getH5Url("level"), params);
    }

    @Override
    public void accept(View view)
            throws Exception {
        // One click handler serves every view registered with ViewClicks.clicks(view, this) in
        // loadUserData, initViews and showUserDetail.
        switch (view.getId()) {
            case R.id.tv_send_gift:
                // Opens the gift panel and records the analytics event for gifting from a profile.
                binding.flGiftPanel.show();
                EventTracker.getInstance().trackUmengEvent("user_detail_gift");
                break;
            case R.id.btn_publish:
                launcher.startActivity(PublishActiveActivity.class);
                break;
            case R.id.iv_ban_back:
                // The back arrow on the ban overlay uses the same logic as the system back key, so
                // an open gift panel closes first.
                handleBackPressed();
                break;
            case R.id.ll_filter_container:
                // Tapping the panel container closes it without changing any filter.
                hideFilterPanel();
                break;
            case R.id.tv_filter_already_star:
                // Filter codes are 1 for now-have, 2 for already-star, 3 for can-star and 4 for
                // out-of-print. These match the giftFilterType values that onDetailClick turns
                // back into a selected button.
                applyGiftFilter((short) 2);
                break;
            case R.id.tv_filter_can_star:
                // Can-star filter. See the filter codes listed above.
                applyGiftFilter((short) 3);
                break;
            case R.id.tv_filter_now_gift:
                applyGiftFilter((short) 1);
                break;
            case R.id.tv_filter_out_of_print:
                applyGiftFilter((short) 4);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCharmClick() {
        // Same page parameters as onRankClick but without the rank flags. It opens the
        // level_type_2 page, and onWealthClick opens level_type_1.
        HashMap<String, String> params = new HashMap<>();
        params.put("is_self", pageType == 11535 ? "1" : "0");
        params.put("to_user_id", targetUserId);
        RoomNavigator.openWebUrlWithParams(getActivity(), ImageUrlUtils.getH5Url("level_type_2"), params);
    }

    @Override
    public void onWealthClick() {
        HashMap<String, String> params = new HashMap<>();
        params.put("is_self", pageType == 11535 ? "1" : "0");
        params.put("to_user_id", targetUserId);
        RoomNavigator.openWebUrlWithParams(getActivity(), ImageUrlUtils.getH5Url("level_type_1"), params);
    }

    @Override
    public void onUserClicked(int userId) {
        // Opens the apply page for the tapped user with the value 11, then finishes this host
        // activity.
        RoomNavigator.openUserApplyPage(getActivity(), userId, 11);
        getActivity().finish();
    }

    // 更新好友状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendApplyMessage event) {
        // Friend status is shown only for another user, so the own page ignores these messages.
        if (pageType == 11535) {
            return;
        }
        // Messages about any other user are dropped. Only the target's state is copied in before
        // the button is redrawn.
        if (event.toUserId != userDetail.userId) {
            return;
        }
        userDetail.friendState = event.friendState;
        refreshFriendButton();
    }

    //刷新好友按钮状态
    private void refreshFriendButton() {
        // The check on deleteUserId comes before the friendState switch. For example, deleteUserId
        // 7 with friendState 0 shows the rejoin button, deleteUserId 7 with state 1 shows pending,
        // and deleteUserId 0 with state 3 shows chat. Any state outside 0 to 5 keeps the previous
        // look, but the view is still made visible.
        binding.tvFriendState.setVisibility(View.VISIBLE);
        if (userDetail.deleteUserId > 0) {
            if (userDetail.friendState != 1) {
                // 复合
                binding.tvFriendState.setBackgroundResource(R.drawable.bg_user_card_complex);
                binding.tvFriendState.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                binding.tvFriendState.setText(AppUtils.getString3(R.string.complex));
                binding.tvFriendState.setEnabled(true);
                ViewClicks.clicks(binding.tvFriendState, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // When checkBeforeMatch returns false, no popup opens and no request is
                        // sent.
                        if (!MatchManager.getInstance()
                                .checkBeforeMatch(UserDetailFragment.this.getActivity(), false)) {
                            return;
                        }
                        // The text typed into the popup becomes the application message.
                        // targetUserId is parsed to an int for the request.
                        SendTextPopup popup = new SendTextPopup(getActivity());
                        popup.setCallback(new SendTextPopup.SendCallback() {
                            @Override
                            public void onSend(String content) {
                                LoadingDialog.getInstance(getActivity()).show();
                                friendApplyPresenter.sendApply(Integer.parseInt(targetUserId), applyType, content);
                            }
                        });
                        popup.showAt(binding.tvFriendState);
                    }
                });
            } else {
                // 申请中
                binding.tvFriendState.setBackgroundResource(R.drawable.bg_afbecf_r24);
                binding.tvFriendState.setText(R.string.already_apply);
                binding.tvFriendState.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                // A pending application disables the button. The rejoin branch above and the
                // later cases 0, 5 and 2 to 4 enable it again, because the same view is reused
                // between states.
                binding.tvFriendState.setEnabled(false);
            }
            return;
        }

        switch (userDetail.friendState) {
            case 0:
            case 5:
                // States 0 and 5 label the button with the vest's name for the target's sex.
                // Tapping it sends an application with an empty message and records an analytics
                // event.
                binding.tvFriendState.setBackgroundResource(R.drawable.r100_green_00b51c);
                binding.tvFriendState.setText(VestManager.getInstance().getVest().getSexName(userDetail.getSex()));
                binding.tvFriendState.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                binding.tvFriendState.setEnabled(true);
                ViewClicks.clicks(binding.tvFriendState, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        if (!MatchManager.getInstance()
                                .checkBeforeMatch(UserDetailFragment.this.getActivity(), false)) {
                            return;
                        }
                        LoadingDialog.getInstance(getActivity()).show();
                        friendApplyPresenter.sendApply(Integer.parseInt(targetUserId), applyType, "");
                        EventTracker.getInstance().trackUmengEvent("user_detail_cp");
                    }
                });
                break;
            case 1:
                // State 1 is a pending application, so the button is shown but disabled.
                binding.tvFriendState.setBackgroundResource(R.drawable.bg_user_card_chu_cp_un_enable);
                binding.tvFriendState.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                binding.tvFriendState.setText(R.string.already_apply);
                binding.tvFriendState.setEnabled(false);
                break;
            case 2:
            case 3:
            case 4:
                binding.tvFriendState.setBackgroundResource(R.drawable.bg_32c5ff_r24);
                binding.tvFriendState.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                binding.tvFriendState.setText(R.string.chat);
                binding.tvFriendState.setEnabled(true);
                ViewClicks.clicks(binding.tvFriendState, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // The chat opens with userDetail.userId as read at tap time, not as
                        // captured when the listener was set.
                        ChatActivity
                                .start(getActivity(), String.valueOf(userDetail.userId));
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void showImageUrl(String imageUrl) {
        // Ends the background upload started in showBackgroundMenu. userDetail.background is not
        // changed here.
        ToastUtil.showShort("自定义背景已经上传，审核通过后生效");
        LoadingDialog.getInstance(getActivity()).dismiss();
    }

    /**
     * A failed contract load leaves contractList at its previous value, with no message.
     */
    @Override
    public void onLoadContractsFailed(int errorCode) {
    }

    /**
     * A failed grouping leaves giftWallMap at its previous value, with no message.
     */
    @Override
    public void onGroupGiftWallFailed(int code) {
    }

    @Override
    public void onRemoveContractFailed(int e) {
        // Shows the generic request error for the code.
        AppUtils.showRequestError(e);
    }

    private int pendingFlag;

    private void hideFilterPanel() {
        // The panel slides up and only becomes GONE when the animation ends, so it stays visible
        // for the 200 ms slide.
        Animation hideAnimation = createHideAnimation();
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.viewFilterContainer.setVisibility(View.GONE);
                binding.llFilterContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.llFilterContainer.startAnimation(hideAnimation);
    }

    private Animation createHideAnimation() {
        // Moves from 0 to -153 dp on the Y axis, the reverse of createShowAnimation. A
        // TranslateAnimation without fill-after snaps back when it ends, but that is never seen
        // because onAnimationEnd hides the view.
        int height = DensityUtils.dpToPx(-153.0f);
        TranslateAnimation animation = new TranslateAnimation(
                0, 0,
                0, height);
        animation.setDuration(200); // 动画持续时间，单位毫秒
        return animation;
    }

    private void handleGiftSent(GoodsItemBean goodsInfo, int giftNum) {
        // The panel closes first. Then goods type 2 plays the full gift show toward this single
        // receiver, type 112 queues a single item, and any other type plays nothing.
        binding.flGiftPanel.hidePanel();
        if (goodsInfo != null) {
            if (goodsInfo.getGoodsType() == 2) {
                // 展示礼物
                binding.gifShowView.showGifts(UserInfo.buildSelf(), new UserInfo[]{UserInfo.buildUserDetail(userDetail)}, goodsInfo,
                        giftNum, 0L, false);
            } else if (goodsInfo.getGoodsType() == 112) {
                // 展示座驾类型
                binding.gifShowView.queueSingleGift(UserInfo.buildSelf(), UserInfo.buildUserDetail(userDetail),
                        goodsInfo);
            }
            // The charm added is worth times count. For example, worth 10 sent 3 times adds 30.
            int charm = goodsInfo.getGoodsWorth() * giftNum;
            if (userDetail != null) {
                // Only friend states 2 and 4 get a chat record. It is inserted locally with status
                // SENT, a TargetIdHolder event names the conversation, and friend intimacy grows
                // by the same charm amount.
                if (userDetail.friendState == 2 ||
                        userDetail.friendState == 4) {
                    CustomChatHistoryBean bean =
                            CustomChatHistoryBean.createSelfGiftMessage(goodsInfo.getGoodsId(), giftNum,
                                    Message.SentStatus.SENT);
                    RongManager.getInstance().insertOutgoingMessage2(targetUserId, Message.SentStatus.SENT,
                            bean.toGiftMessage(), null);
                    EventBus.getDefault().post(new TargetIdHolder(targetUserId));
                    // 增加好友亲密度
                    CurrentFriendManager.getInstance().addFriendIntegral(Integer.parseInt(targetUserId), charm);
                }
                // 记录魅力值
                int preCharm = UserLevelUtils.getCharmScore(userDetail.levelList);
                // Type 2 is the entry that getCharmScore reads. A score of 120 plus 30 becomes
                // 150. This changes only the local copy before the header is redrawn.
                UserLevelUtils.setScoreByType(userDetail.levelList, 2, preCharm + charm);
                if (infoHolder != null) {
                    infoHolder.bindData(userDetail, 0);
                }
            }
        }
    }

    @Override
    public void onApplyFailed(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // Code 30012 gets the reach-limit toast. Every other code shows the generic request error.
        if (code == 30012) {
            ToastUtil.showShortRes(R.string.text_apply_reach_limit);
        } else {
            AppUtils.showRequestError(code);
        }
    }

    @Override
    public void onApplySent() {
        LoadingDialog.getInstance(getContext()).dismiss();
        // Clearing deleteUserId makes refreshFriendButton skip the rejoin branch and land on state
        // 1, the disabled pending button.
        userDetail.friendState = 1;
        userDetail.deleteUserId = 0;
        refreshFriendButton();
    }

    @Override
    public boolean shouldShowEditEntry() {
        // The header holder asks this to decide whether to show its edit entry. It is true only on
        // the own page.
        return pageType == 11535;
    }

    /**
     * The gift wall section whose detail button opened the filter panel. onDetailClick sets it and
     * applyGiftFilter reads it.
     */
    private UserDetailTitleBean titleBean;

    @Override
    public void showPatrolSuccess() {
        // One success handler for every moderation action. The locally shown userDetail is left
        // unchanged.
        LoadingDialog.getInstance(getContext()).dismiss();
        ToastUtil.showShortRes(R.string.text_room_op_success);
    }

    @Override
    public void onLevelFailure(int code) {
        // The page still renders when levels fail to load. The item list is rebuilt from whatever
        // data is already held.
        userDetailPresenter.showUserDetail(
                userDetail, giftWallMap, contractList,
                alreadyStarFilter, canStarFilter, nowHaveFilter);
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the bar is fully expanded and goes negative as it collapses.
        // The tab background appears only when the bar is fully collapsed, that is, when the
        // offset equals the total scroll range.
        int offset = Math.abs(verticalOffset);
        boolean toolbarIsShow = (offset == binding.appBarLayout.getTotalScrollRange());
        if (toolbarIsShow) {
            binding.tabLayout.setBackgroundResource(R.drawable.ic_user_detail_tab_bg);
        } else {
            binding.tabLayout.setBackgroundColor(0);
        }
        // 重新计算透明度，titleAlpha的范围为0~1
        offset -= 50;
        // Example where 90 dp is 270 px: an offset of 200 becomes 150, giving 150 / 270 ≈ 0.56. An
        // offset of 30 becomes -20, which is clamped to 0. An offset of 400 gives about 1.3, which
        // is clamped to 1.
        float alpha = offset / TITLE_FADE_DISTANCE;
        if (alpha < 0) {
            alpha = 0;
        }
        if (alpha > 1) {
            alpha = 1;
        }
        if (alpha >= 1 && titleAlpha >= 1) {
            // 避免重复设置
            return;
        }
        // The status bar spacer, the toolbar background and the title all share the same alpha, so
        // they fade together.
        binding.viewTopStatusBar.setAlpha(alpha);
        binding.toolbar.setToolBarAlpha(alpha);
        binding.toolbar.setTitleAlpha(alpha);

        titleAlpha = alpha;

        updateStatusBarStyle();

        // Icon tint moves from white at alpha 0, over the header image, to black at alpha 1, over
        // the opaque white toolbar set in setupToolbar. Values in between give greys.
        int color = (int) new ArgbEvaluator().evaluate(alpha, Color.WHITE, Color.BLACK);
        if (settingsBinding != null) {
            settingsBinding.imageSideslip.setImageTintList(ColorStateList.valueOf(color));
        }
        if (msgBinding != null) {
            msgBinding.imageView.setImageTintList(ColorStateList.valueOf(color));
        }
        binding.toolbar.setLeftBackTint(color);
        binding.toolbar.setRightMenuIconTint(color);
    }

    @Override
    public void onUsersUnblocked(List<String> list) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // Only the local flag changes, so the next more menu offers add-to-blacklist again.
        userDetail.black = false;
        ToastUtil.showShortRes(R.string.remove_black_success);
    }

    @Override
    public void onUserBlocked(String userId) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // Only the local flag changes, so the next more menu offers remove-from-blacklist.
        userDetail.black = true;
        ToastUtil.showShortRes(R.string.add_black_success_tip);
    }

    /**
     * All three section filters start at code 1. Within this fragment instance they survive
     * rebuilds and reloads, because only applyGiftFilter changes them.
     */
    private short alreadyStarFilter = 1;

    private short canStarFilter = 1;

    private short nowHaveFilter = 1;

    /**
     * Item type 1004 stores the choice in alreadyStarFilter, 1005 in canStarFilter and 1006 in
     * nowHaveFilter. For example, choosing out-of-print in section 1005 sets canStarFilter to 4.
     * Any other type changes nothing, but the panel still closes and the list is rebuilt.
     */
    private void applyGiftFilter(short gitFilterType) {
        // titleBean is set by onDetailClick. The filter buttons can only be pressed after that has
        // opened the panel.
        switch (titleBean.getItemType()) {
            case 1004: {
                alreadyStarFilter = gitFilterType;
            }
            break;
            case 1005: {
                canStarFilter = gitFilterType;
            }
            break;
            case 1006: {
                nowHaveFilter = gitFilterType;
            }
            break;
            default:
                break;
        }
        hideFilterPanel();
        userDetailPresenter.showUserDetail(userDetail, giftWallMap, contractList, alreadyStarFilter, canStarFilter,
                nowHaveFilter);
    }

    private Animation createShowAnimation() {
        // Slides in from -153 dp to 0, the same distance createHideAnimation slides out.
        int height = DensityUtils.dpToPx(-153.0f);
        TranslateAnimation animation = new TranslateAnimation(
                0, 0,
                height, 0);
        animation.setDuration(200); // 动画持续时间，单位毫秒
        return animation;
    }

    @Override
    public void onDetailClick(UserDetailTitleBean data) {
        titleBean = data;
        // The title is the section name followed by two spaces and stars over total, for example
        // "Name  3/10".
        binding.tvFilterTitle.setText(data.titleContent + "  " + data.starNum + "/" + data.totalNum);
        // All four buttons are cleared before one is selected, because the panel is reused between
        // sections.
        binding.tvFilterAlreadyStar.setSelected(false);
        binding.tvFilterCanStar.setSelected(false);
        binding.tvFilterNowGift.setSelected(false);
        binding.tvFilterOutOfPrint.setSelected(false);
        // Codes 2, 3 and 4 select their own button. Every other value, including 1, selects
        // now-have.
        switch (data.giftFilterType) {
            case 2:
                binding.tvFilterAlreadyStar.setSelected(true);
                binding.tvFilterText.setText(AppUtils.getString3(R.string.already_star));
                break;
            case 3:
                binding.tvFilterCanStar.setSelected(true);
                binding.tvFilterText.setText(AppUtils.getString3(R.string.can_star));
                break;
            case 4:
                binding.tvFilterOutOfPrint.setSelected(true);
                binding.tvFilterText.setText(AppUtils.getString3(R.string.out_of_print));
                break;
            default:
                binding.tvFilterNowGift.setSelected(true);
                binding.tvFilterText.setText(AppUtils.getString3(R.string.now_have_gift));
                break;
        }
        binding.viewFilterContainer.setVisibility(View.VISIBLE);
        binding.llFilterContainer.setVisibility(View.VISIBLE);
        binding.llFilterContainer.startAnimation(createShowAnimation());
    }

    @Override
    public void onTitleClick(UserDetailTitleBean data) {
        // Only item type 1002 reacts. It opens contract details for the session user on the own
        // page, or for the parsed target id otherwise.
        if (data.getItemType().shortValue() == 1002) {
            Bundle bundle = new Bundle();
            bundle.putInt("user_id", pageType == 11535 ? UserSession.getInstance().getUser().userId
                    : Integer.parseInt(targetUserId));
            launcher.startActivityWithBundle(ContractDetailActivity.class, bundle);
        }
    }

    @Override
    public void showUploadFailed() {
        // Only closes the loading dialog that the crop callback opened.
        LoadingDialog.getInstance(getActivity()).dismiss();
    }

    @Override
    public UserDetailBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates without attaching, so the container adds the view itself.
        return UserDetailBinding.inflate(inflater, container, false);
    }

    /**
     * Implemented by a host that wants the settings icon click on the own page.
     */
    public interface BackListener {
        void onBack();
    }

    @Override
    public void showMessageCount(MsgBean msgCount) {
        // msgBinding exists only on the own page in HomeActivity, so counts that arrive elsewhere
        // are dropped.
        if (msgBinding == null) {
            return;
        }
        if (msgCount == null) {
            return;
        }
        int commentMsgNum = msgCount.getCommentNum();
        int praiseMsgNum = msgCount.getPraiseNum();
        // The badge shows the sum capped at 99. For example, 80 comments and 30 praises show 99.
        // The uncapped counts are still stored as tags.
        int allMsgNum = Math.min(commentMsgNum + praiseMsgNum, 99);
        msgBinding.tvMsgNum.setVisibility(allMsgNum > 0 ? View.VISIBLE : View.GONE);
        msgBinding.tvMsgNum.setText(String.valueOf(allMsgNum));
        msgBinding.tvMsgNum.setTag(R.id.comment_msg_num, commentMsgNum);
        msgBinding.tvMsgNum.setTag(R.id.praise_msg_num, praiseMsgNum);

        // 保存到配置
        AppPrefs.getInstance().putBoolean("key_vlog_msg", allMsgNum > 0);
        EventBus.getDefault().post(new RedPointEvent());
    }

    // 点赞列表
    @Override
    public void onPraiseClick() {
        // Opens the praise list of the signed-in user. No user id is passed.
        launcher.startActivity(UserPraiseListActivity.class);
    }

    @Override
    public void onLoadFailed(int i) {
        // Stops the refresh indicator and the loading dialog without showing a message.
        binding.refreshLayout.finishRefresh();
        LoadingDialog.getInstance(getContext()).dismiss();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-applies the status bar style derived from titleAlpha each time the fragment becomes
        // visible again.
        if (!hidden) {
            updateStatusBarStyle();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the page's data on every resume, using loadUserData.
        loadUserData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the edit screen acts. The page is rebuilt from the session,
        // and the host's own result is set to RESULT_OK too.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 编辑返回
                case EDIT_PROFILE_REQUEST:
                    bindUserInfo();
                    getActivity().setResult(Activity.RESULT_OK);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // friendApplyPresenter is set only on the other-user page, hence the null check before
        // detaching it.
        if (friendApplyPresenter != null) {
            ((BasePresenter) friendApplyPresenter).detachView(this);
        }
        // Clears any gift animations still in gifShowView.
        if (binding != null && binding.gifShowView != null) {
            binding.gifShowView.clearAll();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoRefreshEvent markerEvent) {
        // My own profile is rebuilt from the session; another user's page keeps that user's data.
        if (pageType == 11535) {
            // Same own-page rebuild used by UrlResultEvent and UserDataChangedEvent below.
            bindUserInfo();
        }
    }

    // 刷新契约
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractUpdateEvent markerEvent) {
        // Own page only. Contracts are reloaded from the manager's current list, and the result
        // arrives in showContracts.
        if (pageType == 11535) {
            userDetailPresenter.loadContracts(targetUserId, UserContractManager.getInstance().getContractList());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UrlResultEvent markerEvent) {
        // Own page only. Triggers a full rebuild from the session user.
        if (pageType == 11535) {
            bindUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserDetailRefreshEvent markerEvent) {
        // Redraws only the header from the current userDetail, without rebuilding the item list.
        // It does nothing before userDetail exists.
        if (pageType == 11535) {
            if (userDetail != null && infoHolder != null) {
                infoHolder.bindData(userDetail, 0);
            }
        }
    }

    // 更新头像
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResultEvent markerEvent) {
        // Own page only. Copies just the avatar from the session user and redraws the header.
        // Every other field is left alone.
        if (pageType == 11535) {
            if (userDetail != null) {
                userDetail.headPic = UserSession.getInstance().getUser().headPic;
                if (infoHolder != null) {
                    infoHolder.bindData(userDetail, 0);
                }
            }
        }
    }

    // 更新背景
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PicUrlEvent markerEvent) {
        // Reads the background URL carried by the event.
        String picUrl = markerEvent.picUrl;
        // An empty URL is ignored. A non-empty one is written to the session user and, on the own
        // page once loaded, to the local detail so they stay in step.
        if (!TextUtils.isEmpty(picUrl)) {
            UserSession.getInstance().getUser().background = picUrl;
            if (pageType == 11535 && userDetail != null) {
                userDetail.background = picUrl;
                if (infoHolder != null) {
                    infoHolder.bindData(userDetail, 0);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserDataChangedEvent markerEvent) {
        // Own page only. Rebuilds the whole page from the session user.
        if (pageType == 11535) {
            bindUserInfo();
        }
    }

    // 更新昵称和签名
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HandleMessage msgEvent) {
        // Own page only. Copies the nickname and description from the session user into userDetail
        // and redraws the header.
        if (pageType == 11535) {
            User user = UserSession.getInstance().getUser();
            userDetail.nickName = user.nickName;
            userDetail.userDesc = user.userDesc;
            if (infoHolder != null) {
                infoHolder.bindData(userDetail, 0);
            }
        }
    }

    // 显示小红点
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowState event) {
        // 同步到配置
        AppPrefs.getInstance().putBoolean("key_setting_msg", event.show);

        // The flag is overwritten on every event, so ShowState(false) clears both the saved flag
        // and the dot.
        EventBus.getDefault().post(new RedPointEvent());
        if (settingsBinding != null) {
            settingsBinding.tvRedPoint.setVisibility(event.show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shared with the pager's child fragments through the activity scope. It carries the page
     * type, the user id, the loaded state and the item list.
     */
    private UserViewModel viewModel;

    /**
     * Binds userDetail into the header view. Nearly every path that changes userDetail calls its
     * bindData.
     */
    private UserDetailInfoHolder infoHolder;

    @Override
    public void initViews() {
        // Registration comes first, so events posted during setup, such as ShowState in
        // setupToolbar, can reach this fragment.
        registerEventBus();
        // The view model must exist before loadUserData runs at the end of this method, because
        // loadUserData reads and updates it.
        viewModel = new ViewModelProvider(requireActivity()).get(UserViewModel.class);
        viewModel.setPageType(pageType);
        viewModel.setUserId(targetUserId);

        if (pageType == 11536) {
            // The send-gift button is shown and wired only on another user's page.
            binding.tvSendGift.setVisibility(View.VISIBLE);
            ViewClicks.clicks(binding.tvSendGift, this);
        }
        infoHolder = new UserDetailInfoHolder(binding.userDetailHeader, pageType, this);
        String[] titles = new String[]{"动态", "关于我"};
        // The page has two tabs, posts first and about second. Their titles come from the titles
        // array by position.
        binding.viewPager.setAdapter(new androidx.fragment.app.FragmentPagerAdapter(getChildFragmentManager(), 0) {

            @Override
            @NonNull
            public Fragment getItem(int position) {
                if (position == 0) {
                    return ActiveListFragment.newInstance();
                } else {
                    return UserAboutFragment.newInstance();
                }
            }

            @Override
            @Nullable
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // Opens on the second tab, the about page.
        binding.viewPager.setCurrentItem(1);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // 初始化透明状态栏
        int statusBarHeight = ScreenUtils.getStatusBarHeight(getContext());
        // Resizes the spacer only when a status bar height was found.
        if (statusBarHeight > 0) {
            binding.viewTopStatusBar.getLayoutParams().height = statusBarHeight;
        }

        // 设置标题栏最小高度为状态栏+ActionBar高度
        int minHeight = DensityUtils.dpToPx(44.0f) + statusBarHeight;
        binding.collapsingToolbarLayout.setMinimumHeight(minHeight);

        binding.appBarLayout.addOnOffsetChangedListener((appBarLayout, i) -> {
            onAppBarOffsetChanged(appBarLayout, i);
        });

        // Both presenters must exist before loadUserData at the end of this method, since both
        // branches use them.
        userDetailPresenter = new UserDetailPresenter(this);
        giftWallPresenter = new GiftWallPresenter(this);

        EventTracker.getInstance().trackUmengEvent("user_detail");

        // Pull-to-refresh reruns the same load. The indicator is stopped by showDetailItems or by
        // one of the failure callbacks.
        binding.refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                loadUserData();
            }
        });
        // Shown before the first load. It is dismissed by whichever success or failure callback
        // arrives first.
        LoadingDialog.getInstance(getContext()).show();
        loadUserData();
        setupToolbar();
    }

    @Override
    public void scrollToTop() {
        binding.appBarLayout.setExpanded(true, true);
    }

    private void setupToolbar() {
        // The toolbar starts fully transparent, and onAppBarOffsetChanged fades it in as the bar
        // collapses.
        binding.toolbar.setBackgroundToolbar(R.color.c_ffffff);
        binding.toolbar.setToolBarAlpha(0.0f);
        binding.toolbar.setTitleAlpha(0.0f);
        binding.toolbar.hideMenu();
        // The menu appears only on the own page hosted by HomeActivity. An own page in any other
        // host gets no menu.
        if (pageType == 11535 && getActivity() != null &&
                getActivity() instanceof HomeActivity) {
            binding.toolbar.showMenu();
            settingsBinding = LayoutUserDetailRightMenuBinding.inflate(getLayoutInflater(), binding.toolbar, true);
            settingsBinding.imageSideslip.setOnClickListener(v -> onBackButtonClicked(v));
            // 初始化消息布局
            msgBinding = UserDetailLeftMenuBinding.inflate(getLayoutInflater(), binding.toolbar, true);
            ViewClicks.clicks(msgBinding.getRoot(), this::openCommentMsgCenter);

            binding.btnPublish.setVisibility(View.VISIBLE);
            // Four signals can light the settings dot: the shop tip, the guide tip stored as 1,
            // the global notice, and an upgrade whose versionCode differs from the stored shown
            // version. If none is set, nothing is posted and the dot keeps its previous state.
            boolean showShopTip = AppPrefs.getInstance().getBooleanOrDefault("SHOP_NEW_TIP", false);
            boolean showGuideTip = AppPrefs.getInstance().getIntOrDefault("FOLLOW_ROOM_GUIDE_TIP", 0) ==
                    1;
            boolean showSettingTip =
                    AppPrefs.getInstance().getBooleanOrDefault("IS_HAVE_GLOBAL_NOTIFY", false);
            UpgradeInfoItem upgradeInfoItem = StaticResourceManager.getInstance().getUpgradeInfoItem();
            boolean showUpgradeTip = upgradeInfoItem != null &&
                    AppPrefs.getInstance().getInt("APP_UPGRADE_SHOW_VERSION") !=
                            upgradeInfoItem.versionCode;
            if (showShopTip || showGuideTip || showSettingTip || showUpgradeTip) {
                EventBus.getDefault().post(new ShowState(true));
            }
        } else if (pageType != 11535) {
            // Another user's page gets only the more icon, which opens the action menu.
            binding.toolbar.setRightMenuIcon(R.mipmap.ic_user_detail_more, new Consumer<View>() {
                @Override
                public void accept(View view)
                        throws Exception {
                    showMoreMenuDialog();
                }
            });
        }

    }

    private void showMoreMenuDialog() {
        // Nothing opens before the detail has loaded.
        if (userDetail == null) {
            return;
        }
        List<ListDialog.ListItem> items = new ArrayList<>();
        // Entries depend on the chat handler's permissions. Each entry gets an id, but a selection
        // is matched by its title string.
        if (ChatHandlerHolder.getInstance().getHandler().isRoomAdmin() &&
                VestManager.getInstance().getVest().hasPermission()) {
            items.add(new ListDialog.ListItem(AppUtils.getString3(R.string.reset_user_nikename), 555L));
        }
        items.add(new ListDialog.ListItem(AppUtils.getString3(R.string.text_report), 111L));
        if (ChatHandlerHolder.getInstance().getHandler().canBanUser()) {
            items.add(new ListDialog.ListItem(AppUtils.getString3(R.string.ban), 11L, R.color.c_e03520));
        }
        if (ChatHandlerHolder.getInstance().getHandler().canResetAvatar()) {
            items.add(new ListDialog.ListItem(AppUtils.getString3(R.string.reset_user_head), 333L, R.color.c_e03520));
            items.add(new ListDialog.ListItem(AppUtils.getString3(R.string.reset_user_custom_bg), 444L, R.color.c_e03520));
        }
        // Both blacklist entries use id 222. The label follows userDetail.black, which the block
        // and unblock callbacks update.
        if (userDetail.black) {
            items.add(new ListDialog.ListItem(getString(R.string.remove_black), 222L));
        } else {
            items.add(new ListDialog.ListItem(getString(R.string.add_black), 222L, R.color.c_e03520));
        }
        new ListDialog(getActivity(), AppUtils.getString3(R.string.cancel), items, new ListDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem item, int position) {
                // Titles are compared with the same string resources that built the entries, so
                // the order of entries does not matter.
                if (AppUtils.getString3(R.string.ban).equals(item.title)) {
                    // The chooser returns an id that is passed with the user id to the ban
                    // request.
                    AppUtils.showResourceChooser(getActivity(), new AppUtils.IdCallback() {
                        @Override
                        public void onSelected(long id) {
                            // 用户处罚
                            LoadingDialog.getInstance(getActivity()).show();
                            moderationPresenter.banUser(userDetail.userId, id);
                        }
                    });
                } else if (AppUtils.getString3(R.string.text_report).equals(item.title)) {
                    // 举报
                    Bundle bundle = new Bundle();
                    // The report screen receives the user id as a string and 1 as DATA_TYPE.
                    bundle.putString("DATA_ID", String.valueOf(userDetail.userId));
                    bundle.putInt("DATA_TYPE", 1);
                    launcher.startActivityWithBundle(ReportActivity.class, bundle);
                } else if (AppUtils.getString3(R.string.reset_user_head).equals(item.title)) {
                    LoadingDialog.getInstance(getActivity()).show();
                    moderationPresenter.resetUserAvatar(userDetail.userId, userDetail.headPic);
                } else if (AppUtils.getString3(R.string.reset_user_custom_bg).equals(item.title)) {
                    LoadingDialog.getInstance(getActivity()).show();
                    moderationPresenter.resetUserBackground(userDetail.userId, userDetail.background, "");
                } else if (AppUtils.getString3(R.string.reset_user_nikename).equals(item.title)) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
                    confirmDialog.setMessageText(AppUtils.getString3(R.string.reset_user_nnike_confirm));
                    confirmDialog.setConfirmListener(d -> resetNickname(d));
                    confirmDialog.show();
                } else if (AppUtils.getString3(R.string.add_black).equals(item.title)) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
                    confirmDialog.setMessageText(getString(R.string.add_black_confirm));
                    confirmDialog.setConfirmListener(d -> addBlacklist(d));
                    confirmDialog.show();
                } else if (AppUtils.getString3(R.string.remove_black).equals(item.title)) {
                    // 移除黑名单
                    LoadingDialog.getInstance(getActivity()).show();
                    // unblockUsers takes a list, so the single target id is wrapped in one.
                    List<String> userIdSet = new ArrayList<>();
                    userIdSet.add(targetUserId);
                    blackListPresenter.unblockUsers(userIdSet);
                }
            }

            private void addBlacklist(ConfirmDialog d) {
                // Runs only after the confirmation dialog. The result arrives in onUserBlocked or
                // onBlockUserFailed.
                LoadingDialog.getInstance(getActivity()).show();
                // 加入黑名单
                blockPresenter.blockUser(targetUserId);
            }

            private void resetNickname(ConfirmDialog dialog) {
                // Sends the current nickname along with the user id. The result arrives in
                // showPatrolSuccess or showPatrolError.
                LoadingDialog.getInstance(getActivity()).show();
                moderationPresenter.resetNickName(userDetail.userId, userDetail.nickName);
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    @Override
    public void onUnblockUsersFailed(int code) {
        // Closes the loading dialog and shows the generic error. userDetail.black stays unchanged.
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestError(code);
    }

    @Override
    public void onPitClicked(ContractPitBean a) {
        // The confirmation text includes the slot's positionWorth. The own page sends 0 as the
        // user id, and any other page sends the parsed target id.
        AppUtils.showConfirmDialog(getActivity(),
                String.format(AppUtils.getString3(R.string.unlock_contract_pit_confirm), a.positionWorth),
                AppUtils.getString3(R.string.text_confirm), new ListDialog.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(ListDialog.ListItem item, int position) {
                        LoadingDialog.getInstance(getActivity()).show();
                        if (pageType == 11535) {
                            userDetailPresenter.unlockPit(a.positionId, 0);
                        } else {
                            userDetailPresenter.unlockPit(a.positionId, Integer.parseInt(targetUserId));
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void showPatrolError(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // Codes 160002 and 160003 get their own toasts. Any other code shows the generic request
        // error.
        switch (code) {
            case 160002:
                ToastUtil.showShort(AppUtils.getString3(R.string.please_check_your_permissions));
                break;
            case 160003:
                ToastUtil.showShort(AppUtils.getString3(R.string.can_not_reset_super_tube_or_patrol_tube_user));
                break;
            default:
                AppUtils.showRequestError(code);
                break;
        }
    }

    @Override
    public void onPackageSent(GoodsItemBean gift, int count, boolean isFree, GoodsNumInfoBean balance) {
        // The package count is taken from the returned balance before the panel redraws and the
        // local gift display runs.
        MyPackageManager.getInstance().updatePackageNum(balance.getGoodsId(), balance.getGoodsNum());
        binding.flGiftPanel.refreshPackages();
        handleGiftSent(gift, count);
    }

    @Override
    public void onContractRemoved(UserDetailContractBean contractInfoBean) {
        // Reloads contracts from the manager's list whatever the page type. The list returns
        // through showContracts.
        userDetailPresenter.loadContracts(targetUserId, UserContractManager.getInstance().getContractList());
    }

    // 删除契约
    @Override
    public void onContractLongClicked(UserDetailContractBean a) {
        AppUtils.showConfirmDialog(getActivity(), getString(R.string.text_contract_delete),
                getString(R.string.delete), new ListDialog.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(ListDialog.ListItem item, int position) {
                        // Runs only after the delete confirmation. Success comes back in
                        // onContractRemoved.
                        userDetailPresenter.removeContract(a);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void showUserDetail(UserDetailBean userDetail) {
        // Other-page path. Storing the detail before the next two calls matters, because each of
        // their results rebuilds the item list from this.userDetail.
        this.userDetail = userDetail;
        userDetailPresenter.loadContracts(targetUserId, userDetail.contractInfoBeans);
        giftWallPresenter.groupGiftWall(userDetail.userRevenueGoodsList);
        // userState 2 shows the ban overlay, and its views route clicks to accept. Any other state
        // hides it.
        if (userDetail.userState == 2) {
            binding.flUserBanDesc.flUserBanDesc.setVisibility(View.VISIBLE);
            ViewClicks.clicks(binding.flUserBanDesc.ivBanBack, this);
            ViewClicks.clicks(binding.flUserBanDesc.ivBanRight, this);
        } else {
            binding.flUserBanDesc.flUserBanDesc.setVisibility(View.GONE);
        }
        binding.toolbar.setTitle(userDetail.nickName);
        // The friend button is drawn from the freshly loaded friendState and deleteUserId.
        refreshFriendButton();
    }

    @Override
    public void onLoadUserDetailFailed(int code) {
        // Stops both loading indicators and shows the generic error for the code.
        binding.refreshLayout.finishRefresh();
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestError(code);
    }

    // 礼物面板打开时先关闭面板，否则返回
    public void handleBackPressed() {
        // An open gift panel takes the back press first. Only a closed panel lets the activity go
        // back.
        if (binding.flGiftPanel.getVisibility() == View.VISIBLE) {
            binding.flGiftPanel.hidePanel();
        } else {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onAvatarClick(UserPicView userPicView) {
        // The own page reads the avatar from the session user, and the other page from userDetail.
        // An empty URL shows the default oval image.
        if (pageType == 11535) {
            String headPic = UserSession.getInstance().getUser().headPic;
            if (TextUtils.isEmpty(headPic)) {
                BigImageActivity.launchWithResource(getActivity(), userPicView, R.mipmap.ic_pic_default_oval);
            } else {
                BigImageActivity.launchWithUrl(getActivity(), userPicView, headPic);
            }
        } else if (pageType == 11536) {
            if (userDetail == null) {
                return;
            }
            String headPic = userDetail.headPic;
            if (TextUtils.isEmpty(headPic)) {
                BigImageActivity.launchWithResource(getActivity(), userPicView, R.mipmap.ic_pic_default_oval);
            } else {
                BigImageActivity.launchWithUrl(getActivity(), userPicView, headPic);
            }
        }
    }

    // type=类型 1=礼物、2=背包道具
    @Override
    public void showGiftSent(BaseGiftPanelBean gift, int giftNum, boolean isHalf, GoodsNumInfoBean balance,
                             int type) {
        // Type 1 stores the returned gold balance, and type 2 stores the package count. Any other
        // type skips the balance update but still runs the local display.
        switch (type) {
            case 1:
                GoodsManager.getInstance().setGoldNum(balance.getGoodsNum());
                binding.flGiftPanel.refreshBalance();
                break;
            case 2:
                MyPackageManager.getInstance().updatePackageNum(balance.getGoodsId(), balance.getGoodsNum());
                binding.flGiftPanel.refreshPackages();
                break;
        }
        // 处理送礼事件（本地展示）
        handleGiftSent(gift.getGoodsInfo(), giftNum);
    }

    @Override
    public void showSendGiftError(int code, int sendType) {
        // Code 60003 depends on the send type: type 1 refreshes goods and offers the balance
        // dialog, and other types show the package-limit toast. For example, 60003 with send type
        // 2 shows that toast.
        if (code != 60003) {
            AppUtils.showRequestError(code);
        } else if (sendType == 1) {
            GoodsManager.getInstance().requestGoodsList();
            AppUtils.showBalanceInsufficientDialog(getContext());
        } else {
            ToastUtil.showShortRes(R.string.text_package_limit);
        }
    }

    @Override
    public void onRequestFailed(int errorCode) {
        // Only the loading dialog closes, with no message.
        LoadingDialog.getInstance(getContext()).dismiss();
    }

    private void sendGiftOrConfirm(String targetUserId, BaseGiftPanelBean gift, boolean isPackage, int goodsSendId,
                                   int isNeedGlobalNotice) {
        // Goods type 112 is always sent as a count of 1. Without a contract, or with one whose
        // goodsId matches this gift, it is sent at once. A different goods id asks for
        // confirmation first.
        UserContractInfoBean contract = UserContractManager.getInstance().getContract(Integer.parseInt(targetUserId));
        if (contract == null) {
            if (isPackage) {
                // The sends use the targetUserId field, and the lookup above uses the parameter.
                // Both call sites pass the field, so they hold the same value.
                userDetailPresenter.sendPackage(this.targetUserId, (PackageInfoBean) gift, 1, isNeedGlobalNotice,
                        RoomRequests.userToJsonString(UserInfo.buildSelf()));
            } else {
                userDetailPresenter.sendGift(this.targetUserId, gift, 1, isNeedGlobalNotice, 1, goodsSendId,
                        RoomRequests.userToJsonString(UserInfo.buildSelf()));
            }
        } else {
            if (contract.getContractInfo().getGoodsId() == gift.getGoodsId()) {
                if (isPackage) {
                    userDetailPresenter.sendPackage(this.targetUserId, (PackageInfoBean) gift, 1, isNeedGlobalNotice,
                            RoomRequests.userToJsonString(UserInfo.buildSelf()));
                } else {
                    userDetailPresenter.sendGift(this.targetUserId, gift, 1, isNeedGlobalNotice, 1, goodsSendId,
                            RoomRequests.userToJsonString(UserInfo.buildSelf()));
                }
            } else {
                ConfirmDialog confirmDialog =
                        new ConfirmDialog(getActivity()).setMessageResId(R.string.text_change_contract_confirm);
                confirmDialog.setConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog confirmDialog) {
                        if (isPackage) {
                            userDetailPresenter.sendPackage(UserDetailFragment.this.targetUserId, (PackageInfoBean) gift, 1,
                                    isNeedGlobalNotice, RoomRequests.userToJsonString(UserInfo.buildSelf()));
                        } else {
                            userDetailPresenter.sendGift(UserDetailFragment.this.targetUserId, gift, 1, isNeedGlobalNotice,
                                    1, goodsSendId, RoomRequests.userToJsonString(UserInfo.buildSelf()));
                        }
                    }
                });
                confirmDialog.show();
            }
        }
    }

    @Override
    public void showContracts(List<UserDetailContractBean> contractInfoBeanList) {
        // Stores the contracts and rebuilds the item list with them.
        contractList = contractInfoBeanList;
        userDetailPresenter.showUserDetail(userDetail, giftWallMap, contractInfoBeanList, alreadyStarFilter, canStarFilter,
                nowHaveFilter);
    }

    @Override
    public void showGiftWall(SparseArray<List<GiftWallInfo>> groupMap) {
        // Replaces the whole map and rebuilds the item list with it.
        giftWallMap = groupMap;
        userDetailPresenter.showUserDetail(userDetail, groupMap, contractList, alreadyStarFilter, canStarFilter,
                nowHaveFilter);
    }

    @Override
    public void onLevelsLoaded(List<UserLevelBean> data) {
        // Levels go into the session first, so that bindUserInfo rebuilds from a session user that
        // has them.
        UserSession.getInstance().setUserLevels(data);
        bindUserInfo();
    }

    @Override
    public void onGiftClicked(GiftWallInfo giftInfo) {
        GiftWallDialog giftDialog = ManagerHolder.getInstance().getHelper(getContext());
        List<GiftWallInfo> dataList = null;
        // goodsNoticeType 0 uses the now-have filter, 1 uses can-star and 2 uses already-star. Any
        // other type leaves dataList null before it is passed to the dialog.
        switch (giftInfo.goodsNoticeType) {
            case 0:
                dataList = userDetailPresenter.filterGifts(giftWallMap.get(giftInfo.goodsNoticeType), nowHaveFilter);
                break;
            case 1:
                dataList = userDetailPresenter.filterGifts(giftWallMap.get(giftInfo.goodsNoticeType), canStarFilter);
                break;
            case 2:
                dataList = userDetailPresenter.filterGifts(giftWallMap.get(giftInfo.goodsNoticeType), alreadyStarFilter);
                break;
        }
        giftDialog.setData(dataList, giftInfo, pageType == 11535);
        giftDialog.show();
    }

    @Override
    public void onBlockUserFailed(int code) {
        // Closes the loading dialog and shows the generic error. userDetail.black stays unchanged.
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestError(code);
    }

    @Override
    public void onSelfUserLoaded(User user) {
        // The view may already be gone when this result arrives, so nothing is touched then.
        if (binding == null) {
            return;
        }
        LoadingDialog.getInstance(getContext()).dismiss();
        binding.refreshLayout.finishRefresh();
        // The user is saved first, because bindUserInfo rebuilds from the session. The own room is
        // then fetched and stored, followed by a second rebuild, and a room error leaves the first
        // rebuild in place.
        UserSession.getInstance().saveUser(user);
        bindUserInfo();
        UserApi.getSelfRoom(new ApiObserver<RoomInfo>() {
            @Override
            public void onSuccess(RoomInfo info) {
                UserSession.getInstance().setRoomInfo(info);
                bindUserInfo();
            }

            @Override
            public void onApiError(ApiException e) {
            }
        });
        // Asks the session presenter to request the self user.
        selfUserPresenter.requestSelfUser();
    }

    @Override
    public void onSelfUserFailed(int code, Object dataInfo, TokenBean tokenBean, int loginType) {
        if (binding == null) {
            return;
        }
        LoadingDialog.getInstance(getContext()).dismiss();
        binding.refreshLayout.finishRefresh();
        // On failure the page is still drawn from whatever user the session already holds.
        bindUserInfo();
    }

    @Override
    public void onUnlockPitFailed(int i) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // 130008 means the slot is already unlocked. 130012 refreshes goods and offers the balance
        // dialog, as an insufficient-balance gift send does. Any other code shows the generic
        // error.
        switch (i) {
            case 130008:
                ToastUtil.showShort("该契约位已解锁");
                break;
            case 130012:
                GoodsManager.getInstance().requestGoodsList();
                AppUtils.showBalanceInsufficientDialog(getContext());
                break;
            default:
                AppUtils.showRequestError(i);
                break;
        }
    }

    // 解锁契约位之后刷新
    @Override
    public void onPitUnlocked(int positionId) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // The own page reloads from the manager's list, and another user's page from the contracts
        // in the fetched detail.
        if (pageType == 11535) {
            userDetailPresenter.loadContracts(targetUserId, UserContractManager.getInstance().getContractList());
        } else if (pageType == 11536) {
            userDetailPresenter.loadContracts(targetUserId, userDetail.contractInfoBeans);
        }
    }

    // 刷新消息数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgRefreshEvent markerEvent) {
        // refreshPresenter is created only on the own page, so this event is ignored elsewhere.
        if (refreshPresenter != null) {
            refreshPresenter.loadMessages();
        }
    }

}
