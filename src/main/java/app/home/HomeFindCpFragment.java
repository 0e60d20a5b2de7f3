/*
 * Shows up to six recommended users as cards that can be checked, and on the find-now button sends
 * friend applications for the checked users and then fetches a new batch. The fragment is the view
 * side of a UserMatchContract presenter, created as RecommendPresenter in initViews: loadRecommend
 * asks it for users, the apply count and the remaining match count, and the presenter answers
 * through showUserInfos, showUserDetails, showFriendApplyCount or the failure callbacks. userList
 * is the shared state: card slot i always shows userList entry i, and each UserInfo carries its
 * own check flag, so the card icons, the details dialog and the send step all read the same flags.
 * A filter panel switches the sex filter, and a change reloads the recommendations.
 */
package app.home;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.HomeFindDialog;
import app.dialog.PrivacyTipDialog;
import app.dialog.SexSelectDialog;
import app.dialog3.LoadingDialog;
import app.binding.HomeFindBinding;
import app.contract.UserMatchContract;
import image.ImageUrlUtils;
import app.manager.EventTracker;
import app.rank.RecommendPresenter;
import app.ui.BaseFragment;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.ImageUtils;
import app.util2.LogUtil;
import app.util2.MatchManager;
import app.util2.SoundPlayer;
import app.util2.TimeUtils;
import app.util2.ViewClicks;

import state.ToggleState;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.common.views.FailedView;
import com.lorvovex.voicefun.friend.activity.FriendApplyActivity;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.main.bean.UserApplyNumBean;
import com.lorvovex.voicefun.main.bean.UserMatchBean;
import com.lorvovex.voicefun.userCenter.bean.UserDetailBean;
import com.opensource.svgaplayer.SVGACallback;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.functions.Consumer;

/**
 * 首页找CP页面
 */
public class HomeFindCpFragment extends BaseFragment<HomeFindBinding> implements Consumer<View>, UserMatchContract.UserMatchView {
	/**
	 * Assigned in initViews; every view callback and click handler that uses it relies on
	 * initViews having run first.
	 */
	private        UserMatchContract.UserMatchPresenter presenter;
	private int     pageIndex;
	/**
	 * Holds at most six entries and is cleared and refilled by showUserInfos; the list index is
	 * the card position 0..5, which updateCheckIcon and the dialog callback use to find the user.
	 */
	private List<UserInfo> userList = new ArrayList<>(); // 卡片对应的用户数据

	private int  lastIndex   = -1;
	private List<UserInfo> cachedUsers;
	private boolean firstLoad2 = true;

	// 记录当前是否正在加载
	private boolean loading = false;

	// 记录启动时间
	private boolean logPending = true;
	/**
	 * Set in onHiddenChanged when App.timingEnabled is on; showUserInfos logs the elapsed time
	 * once and then clears logPending, so later loads log nothing until the next show sets it
	 * again.
	 */
	private long    startTime;

	public static HomeFindCpFragment newInstance() {
		return new HomeFindCpFragment();
	}

	/**
	 * 切换性别按钮的选中状态
	 */
	private void selectGender(boolean female) {
		// Both buttons are set on every call, so exactly one of the two ends up selected.
		if (female) {
			binding.femaleText.setSelected(true);
			binding.maleText.setSelected(false);
		} else {
			binding.femaleText.setSelected(false);
			binding.maleText.setSelected(true);
		}
	}

	@Override
	public HomeFindBinding createBinding(LayoutInflater inflater, ViewGroup container) {
		// attachToParent is false because the fragment's container adds the returned view itself.
		return HomeFindBinding.inflate(inflater, container, false);
	}

	@Override
	public void initViews() {
		// Registration lets onEvent below receive SexChangedEvent posts on the main thread.
		registerEventBus();

		// A retry runs the full load again, including the loading dialog and the surplus refresh.
		binding.failedView.setFailedCallback(new FailedView.FailedCallback() {
			@Override
			public void onRetry() {
				loadRecommend();
			}
		});

		// Each of these views sends its clicks to accept(View) on this fragment, which picks the
		// action by view id.
		ViewClicks.clicks(binding.filterImage, this);
		ViewClicks.clicks(binding.filterLayout, this);
		ViewClicks.clicks(binding.femaleText, this);
		ViewClicks.clicks(binding.maleText, this);
		ViewClicks.clicks(binding.homeFindNowLayout, this);
		ViewClicks.clicks(binding.likeLayout, this);

		// 初始化 Presenter（使用 RecommendPresenter）
		presenter = new RecommendPresenter(this);

		// 根据当前筛选模式更新性别按钮
		int mode = presenter.getCurrentMode();
		// Mode 2 selects the female button and any other mode selects male, matching the
		// setSexFilter(2) and setSexFilter(1) calls in accept.
		if (mode == 2) {
			selectGender(true);
		} else {
			selectGender(false);
		}

		EventTracker.getInstance().trackUmengEvent("home_cp");

		// 绑定剩余匹配次数 View 到 MatchManager
		MatchManager.getInstance().bindSurplusView(binding.homeFindNumberText);

		// 调用接口获取6个用户
		loadRecommend();

		SVGACallback b1 = new SVGACallback() {
			@Override
			public void onFinished() {
				// When the matching animation finishes, the matching layer is hidden and
				// the find-now pulse restarts, because the click handler cleared it.
				if (binding.findNowSvga != null) {
					binding.findNowSvga.stopAnimation(false);
					binding.findNowSvga.setVisibility(View.INVISIBLE);
				}
				if (binding.homeFindNowTwoLayout != null) {
					binding.homeFindNowTwoLayout.setVisibility(View.GONE);
					binding.homeFindNowTwoLayout.clearAnimation();
					startPulseAnimation();
				}
			}

			@Override
			public void onStep(int i, double v) {
			}

			@Override
			public void onPause() {
			}

			@Override
			public void onRepeat() {
			}
		};
		// findNowSvga is started by the find-now branch of accept; this callback undoes that state
		// when the animation ends.
		binding.findNowSvga.setCallback(b1);
		// The background animation gets a fixed size of 423.75 by 917.56 dp, converted to pixels,
		// which replaces whatever size the layout gave it.
		ViewGroup.LayoutParams layoutParams = binding.findBgSvga.getLayoutParams();
		layoutParams.width = DensityUtils.dp2px(423.75f);
		layoutParams.height = DensityUtils.dp2px(917.56f);
		binding.findBgSvga.setLayoutParams(layoutParams);
	}

	// ------------------------------------------------------------------------
	//  UserMatchView 接口实现
	// ------------------------------------------------------------------------

	/**
	 * 展示好友申请数量
	 */
	@Override
	public void showFriendApplyCount(int count) {
		// Prefixing with an empty string turns the int into text, so the CharSequence overload of
		// setText is used rather than setText(int), which would read the count as a resource id.
		binding.numberText.setText("" + count);
	}

	/**
	 * 加载推荐（显示用户信息）
	 */
	public void loadRecommend() {
		// Clears the failed view left by an earlier attempt before the new request goes out.
		binding.failedView.hideEmptyView();
		// loading is set here and in the find-now handler, and onUserDetailsFailed clears it.
		loading = true;
		presenter.requestRecommendUsers(true);
		presenter.requestFriendApplyCount();
		MatchManager.getInstance().refreshSurplus(false, false);
		// The dialog is dismissed again by showUserInfos, onRecommendUsersFailed or
		// onUserDetailsFailed.
		LoadingDialog.getInstance(getContext()).show();   // 加载圆圈
	}

	/**
	 * 重新加载推荐列表（不显示加载框）
	 */
	public void reloadCards() {
		// Same requests as loadRecommend, but without the loading dialog and without refreshing
		// the remaining match count.
		binding.failedView.hideEmptyView();
		loading = true;
		presenter.requestRecommendUsers(true);
		presenter.requestFriendApplyCount();
	}

	@Override
	public void onFriendAppliesSent() {
		// After applications are sent, both the apply count and the remaining match count are
		// fetched again.
		presenter.requestFriendApplyCount();
		MatchManager.getInstance().refreshSurplus(false, false);
	}

	@Override
	public void onApplyLimitReached() {
		presenter.requestFriendApplyCount();
		// Differs from onFriendAppliesSent only in passing true as the first refreshSurplus flag.
		MatchManager.getInstance().refreshSurplus(true, false);
	}

	/**
	 * 展示用户信息列表（最多6个用户）
	 */
	@Override
	public void showUserInfos(List<UserInfo> users) {
		// Logs only once per timed load, since logPending is cleared right here.
		if (App.timingEnabled && logPending) {
			logPending = false;
			long time = System.currentTimeMillis() - startTime;
			Log.i("TestinExternalLog", "TestinLog-Event>>>> ID Times, Key FindCpInit, Value " + time);
		}

		// Only the filtered list is used from here on, so the six cards come from it and not from
		// the raw response.
		List<UserInfo> filteredUsers = app.util2.AppUtils.filterVisibleUsers(users);

		LoadingDialog.getInstance(getContext()).dismiss();
		// Clearing drops the old UserInfo objects and their check flags, so each new batch starts
		// with whatever flags the new objects carry.
		userList.clear();
		// 确保只保存6个用户
		if (filteredUsers.size() > 6) {
			userList.addAll(filteredUsers.subList(0, 6));
		} else {
			userList.addAll(filteredUsers);
		}

		// 初始化6个卡片状态
		bindCards();
	}

	@Override
	public void onFriendApplyCountFailed() {

	}

	/**
	 * 绑定卡片UI
	 */
	private void bindCards() {
		// Slot i is bound to a user when the list has more than i entries and reset otherwise;
		// with 3 users, slots 0 to 2 show users and slots 3 to 5 are emptied.
		if (userList.size() > 0) {
			bindCard(0, binding.oneUserLayout, binding.oneUserImage, binding.oneUserNameText, binding.oneUserCheckedImage, binding.oneUserTimeText, binding.oneUserLocationText);
		} else {
			bindEmptyCard(0, binding.oneUserLayout, binding.oneUserImage, binding.oneUserNameText, binding.oneUserCheckedImage, binding.oneUserTimeText, binding.oneUserLocationText);
		}

		if (userList.size() > 1) {
			bindCard(1, binding.twoUserLayout, binding.twoUserImage, binding.twoUserNameText, binding.twoUserCheckedImage, binding.twoUserTimeText,binding.twoUserLocationText);
		} else {
			bindEmptyCard(1, binding.twoUserLayout, binding.twoUserImage, binding.twoUserNameText, binding.twoUserCheckedImage, binding.twoUserTimeText, binding.twoUserLocationText);
		}

		if (userList.size() > 2) {
			bindCard(2, binding.threeUserLayout, binding.threeUserImage, binding.threeUserNameText, binding.threeUserCheckedImage, binding.threeUserTimeText, binding.threeUserLocationText);
		} else {
			bindEmptyCard(2, binding.threeUserLayout, binding.threeUserImage, binding.threeUserNameText, binding.threeUserCheckedImage, binding.threeUserTimeText, binding.threeUserLocationText);
		}

		if (userList.size() > 3) {
			bindCard(3, binding.fourUserLayout, binding.fourUserImage, binding.fourUserNameText, binding.fourUserCheckedImage, binding.fourUserTimeText, binding.fourUserLocationText);
		} else {
			bindEmptyCard(3, binding.fourUserLayout, binding.fourUserImage, binding.fourUserNameText, binding.fourUserCheckedImage, binding.fourUserTimeText, binding.fourUserLocationText);
		}

		if (userList.size() > 4) {
			bindCard(4, binding.fiveUserLayout, binding.fiveUserImage, binding.fiveUserNameText, binding.fiveUserCheckedImage, binding.fiveUserTimeText, binding.fiveUserLocationText);
		} else {
			bindEmptyCard(4, binding.fiveUserLayout, binding.fiveUserImage, binding.fiveUserNameText, binding.fiveUserCheckedImage, binding.fiveUserTimeText, binding.fiveUserLocationText);
		}


		if (userList.size() > 5) {
			bindCard(5, binding.sixUserLayout, binding.sixUserImage, binding.sixUserNameText, binding.sixUserCheckedImage, binding.sixUserTimeText, binding.sixUserLocationText);
		} else {
			bindEmptyCard(5, binding.sixUserLayout, binding.sixUserImage, binding.sixUserNameText, binding.sixUserCheckedImage, binding.sixUserTimeText, binding.sixUserLocationText);
		}
	}

	/**
	 * 绑定单个卡片
	 */
	private void bindCard(final int position, LinearLayout ll, final ImageView ivUser, TextView tv1, final ImageView iv1, TextView tvTime, TextView tvCity) {
		// position must be below userList.size(); bindCards guarantees this by checking the size
		// first.
		UserInfo user = userList.get(position);

		// 更新勾选图标（选中/未选中）
		updateCheckIcon(iv1, position, user.isChecked());

		// 点击卡片切换勾选
		ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag is read at click time, and updateCheckIcon writes the new value back to
				// the same object, so repeated taps alternate between checked and unchecked.
				updateCheckIcon(iv1, position, !user.isChecked());
			}
		});

		// 点击头像请求用户详情
		ViewClicks.clicks(ivUser, new io.reactivex.functions.Consumer<View>() {
			@Override
			public void accept(View view) throws Exception {
				// The ids of all cards are sent together with the tapped position, so
				// showUserDetails can build the whole dialog and open it at that card.
				List<String> list = new ArrayList<>();
				for (UserInfo info : userList) {
					list.add(info.getUserId() + "");
				}
				presenter.requestUserDetails(position, list);
				// Dismissed by showUserDetails or onUserDetailsFailed.
				LoadingDialog.getInstance(getContext()).show();   // 加载圆圈
			}
		});

		// 展示头像
		ImageUtils.displayImageWithDefault(ivUser, ImageUrlUtils.getFullUrl(user.getHeadPic()), R.mipmap.ic_pic_default_oval);
		// 展示昵称
		tv1.setText(user.getNickName());

		// A user marked online and a user whose formatted active time is the "just now" label both
		// get the same online label.
		if (user.isOnline()) {
			tvTime.setText("在线");
		} else {
			String time = TimeUtils.formatActiveTime(user.getLastActiveTime());
			if (TextUtils.equals("刚刚", time)) {
				tvTime.setText("在线");
			} else {
				tvTime.setText(time);
			}
		}

		// TextUtils.isEmpty also treats null as empty, so a missing city hides the view.
		if (!TextUtils.isEmpty(user.getCity())) {
			tvCity.setVisibility(View.VISIBLE);
			tvCity.setText(user.getCity());
		} else {
			tvCity.setVisibility(View.GONE);
		}
	}


	/**
	 * 翻转卡片效果（正面 -> 背面）
	 */
	private void flipCard(final View cardView) {
		// The first half turns the view from 0 to 90 degrees in 400 ms; when it ends the second
		// half turns it from -90 to 0 in another 400 ms, so one flip takes 800 ms and the jump
		// from 90 to -90 happens while the view is edge-on.
		ObjectAnimator vertical = ObjectAnimator.ofFloat(cardView, "rotationY", 0f, 90f);
		final ObjectAnimator horizontal = ObjectAnimator.ofFloat(cardView, "rotationY", -90f, 0f);
		vertical.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				horizontal.setDuration(400).start();
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}
		});
		vertical.setDuration(400).start();
	}

	/**
	 * 根据勾选状态更新勾选图标，并记录勾选状态
	 */
	private void updateCheckIcon(ImageView imageView, int position, boolean checked) {
		// Besides the icon, the flag is written into userList, which is where the send step and
		// the details dialog read it from.
		if (checked) {
			imageView.setImageResource(R.mipmap.ic_home_find_checked);
		} else {
			imageView.setImageResource(R.mipmap.ic_home_find_checked_un);
		}
		userList.get(position).setChecked(checked);
	}

	/**
	 * Both listeners are replaced with no-ops, so a slot that showed a user in an earlier batch
	 * neither toggles nor opens details after the list shrinks.
	 */
	private void bindEmptyCard(final int position, LinearLayout ll, final ImageView ivUser, TextView tv1, final ImageView iv1, TextView tvTime, TextView tvCity) {
		iv1.setImageResource(R.mipmap.ic_home_find_checked_un);
		ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		// 空卡片点击头像无操作
		ViewClicks.clicks(ivUser, new io.reactivex.functions.Consumer<View>() {
			@Override
			public void accept(View view) throws Exception {
			}
		});

		// 展示默认头像
		ivUser.setImageResource(R.mipmap.ic_pic_default_oval);
		// 清空昵称
		tv1.setText("");

		tvTime.setText("");
		tvCity.setVisibility(View.GONE);
	}

	/**
	 * 展示用户详情弹窗
	 */
	@Override
	public void showUserDetails(int position, List<UserDetailBean> userDetails) {
		// Closes the dialog opened by the avatar click before the details dialog appears.
		LoadingDialog.getInstance(getContext()).dismiss();

		// 合并userDetails和userList的选中状态
		List<UserDetailBean> filteredList = new ArrayList<>();
		// The outer loop runs over userList, so filteredList follows card order, details with no
		// matching card are dropped, and each kept detail gets the card's current check flag so
		// the dialog opens showing the same selection.
		for (UserInfo userInfo : userList) {
			for (UserDetailBean detailBean : userDetails) {
				// 根据 用户id 匹配
				if (userInfo.getUserId() == detailBean.userId) {
					detailBean.setChecked(userInfo.isChecked());
					filteredList.add(detailBean);
				}
			}
		}
		// position is the tapped card index; it matches the same entry in filteredList only when
		// every card user has a detail.
		HomeFindDialog homeFindDialog = HomeFindDialog.newInstance(position, filteredList);
		homeFindDialog.setPresenter(new HomeFindDialog.DialogPresenter() {
			@Override
			public void onCheckClick(int position) {
				// 弹窗中切换勾选后，同步切换对应卡片的勾选状态
				if (position == 0) {
					updateCheckIcon(binding.oneUserCheckedImage, position, !userList.get(position).isChecked());
				} else if (position == 1) {
					updateCheckIcon(binding.twoUserCheckedImage, position, !userList.get(position).isChecked());
				} else if (position == 2) {
					updateCheckIcon(binding.threeUserCheckedImage, position, !userList.get(position).isChecked());
				} else if (position == 3) {
					updateCheckIcon(binding.fourUserCheckedImage, position, !userList.get(position).isChecked());
				} else if (position == 4) {
					updateCheckIcon(binding.fiveUserCheckedImage, position, !userList.get(position).isChecked());
				} else if (position == 5) {
					updateCheckIcon(binding.sixUserCheckedImage, position, !userList.get(position).isChecked());
				}
			}
		});
		homeFindDialog.showDialog(getChildFragmentManager(), "HomeFindDialog");
	}

	@Override
	public void onUserDetailsFailed() {
		LoadingDialog.getInstance(getContext()).dismiss();
		loading = false;
		// The empty view appears only after the presenter reports the details failed and the list
		// is still empty; loadRecommend hides it first on each load.
		if (userList == null || userList.size() == 0) {
			// showNoNetView is only reached when no cards are held, so a failure while cards are
			// visible leaves them on screen.
			binding.failedView.showNoNetView();
		}
	}

	@Override
	public void onMatchRequestSent() {
	}

	@Override
	public void onFriendAppliesFailed() {
	}

	@Override
	public void onRecommendUsersFailed() {
		// Only the dialog is closed; userList, the cards and the loading flag stay as they were.
		LoadingDialog.getInstance(getContext()).dismiss();
	}

	@Override
	public void onReload() {
		presenter.requestFriendApplyCount();
	}

	@Override
	public void showApplyNum(UserApplyNumBean bean, int surplus, boolean matchEnable, boolean matchRemovable) {
	}

	@Override
	public void onUserMatchFailed(int userId, int code) {
	}

	@Override
	public void onApplyNumFailed(boolean matchEnable, boolean matchRemovable) {

	}

	@org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(SexSelectDialog.SexChangedEvent event) {
		// sex 1 is routed to the female button and any other value to the male button, reusing
		// accept so the filter change, the reload and the panel hide run exactly as for a tap; an
		// exception from accept is printed and not passed on.
		try {
			if (event.sex == 1) {
				accept(binding.femaleText);
			} else {
				accept(binding.maleText);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void showMatch(int userId, UserMatchBean matchBean) {
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (hidden) {
			LogUtil.log("HomeFindCpFragment:隐藏");
		} else {
			// 展示
			PrivacyTipDialog.showOnce(this);

			// The full load with a loading dialog runs only when no users are held;
			// requestFriendApplyCount below runs on every show, so an empty list triggers two
			// refreshes.
			if (userList == null || userList.size() == 0) {
				// The dialog is shown here and again inside loadRecommend; the same instance is
				// used both times.
				LoadingDialog.getInstance(getContext()).show();

				// App.timingEnabled 启动时间
				if (App.timingEnabled) {
					logPending = true;
					startTime = System.currentTimeMillis();
				}
				//调用接口获取6个用户
				loadRecommend();
			}
			LogUtil.log("HomeFindCpFragment:展示");
			presenter.requestFriendApplyCount();
			// The remaining-count view is bound again on every show, the same binding initViews
			// made.
			MatchManager.getInstance().bindSurplusView(binding.homeFindNumberText);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops the find-now pulse while the page is paused; onResume starts it again.
		MobclickAgent.onPageEnd("HomeFindCpFragment");
		clearFlipAnimation();
	}


	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("HomeFindCpFragment");

		startPulseAnimation();
	}

	/**
	 * 停止查找按钮的呼吸动画
	 */
	public void clearFlipAnimation() {
		// Clears the view animation on the find-now layout, which is the pulse from
		// startPulseAnimation; the card flips are ObjectAnimators on the avatars and are not
		// affected.
		if (binding.homeFindNowLayout != null) {
			binding.homeFindNowLayout.clearAnimation();
		}
	}

	/**
	 * 启动查找按钮的呼吸动画：轻微缩放，往复循环
	 */
	public void startPulseAnimation() {
		if (binding.homeFindNowLayout != null) {
			// Scales from 1.0 to 1.1 about the view's center for 600 ms, and with REVERSE and
			// INFINITE each grow-and-shrink cycle takes 1200 ms until cleared.
			android.view.animation.ScaleAnimation scaleAnimation = new android.view.animation.ScaleAnimation(
					1.0f, 1.1f, 1.0f, 1.1f,
					android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f,
					android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
			scaleAnimation.setDuration(600);
			scaleAnimation.setRepeatMode(android.view.animation.Animation.REVERSE);
			scaleAnimation.setRepeatCount(android.view.animation.Animation.INFINITE);
			binding.homeFindNowLayout.startAnimation(scaleAnimation);
		}
	}

	@Override
	public void accept(View view) throws Exception {
		switch (view.getId()) {
			case R.id.id_iv_filter: {
				// The panel open posts ToggleState(true, true) and hideFilterPanel posts
				// ToggleState(false, true), so each open is paired with a close post.
				org.greenrobot.eventbus.EventBus.getDefault().post(new ToggleState(true, true));
				// 显示遮罩和筛选面板
				binding.filterView.setVisibility(View.VISIBLE);
				// 遮罩渐显动画
				ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(binding.filterView, "alpha", 0f, 1f);
				alphaAnim.setDuration(200);
				alphaAnim.start();
				// 筛选面板从下方滑入动画
				binding.filterLayout.setVisibility(View.VISIBLE);
				Animation slideUp = createSlideUpAnim();
				binding.filterLayout.startAnimation(slideUp);
				EventTracker.getInstance().trackUmengEvent("home_cp_filter");
				break;
			}
			case R.id.id_ll_Filter: {
				hideFilterPanel();
				break;
			}
			case R.id.id_tv_male: {
				// The button is selected even when the mode is unchanged, but a reload happens
				// only when the mode differs; with mode already 1 the panel just closes.
				selectGender(false);
				int mode = presenter.getCurrentMode();
				if (mode != 1) {
					presenter.setSexFilter(1);
					reloadAfterGenderChange();
				}
				hideFilterPanel();
				break;
			}
			case R.id.id_tv_female: {
				selectGender(true);
				int mode = presenter.getCurrentMode();
				if (mode != 2) {
					presenter.setSexFilter(2);
					reloadAfterGenderChange();
				}
				hideFilterPanel();
				break;
			}
			case R.id.ll_like: {
				launcher.startPage(FriendApplyActivity.class);
				EventTracker.getInstance().trackUmengEvent("home_friend_apply");
				break;
			}
			case R.id.rl_home_find_now: {
				// With no cards held, the tap only requests a new batch and skips the animation,
				// the applications and the count.
				binding.failedView.hideEmptyView();
				if (userList == null || userList.size() == 0) {
					presenter.requestRecommendUsers(true);
					return;
				}

				// 检查 MatchManager 是否在开启中
				if (MatchManager.getInstance().checkMatchingFull()) {
					return;
				}

				loading = true;
				binding.findNowSvga.startAnimation();
				binding.findNowSvga.setVisibility(View.VISIBLE);
				binding.homeFindNowTwoLayout.setVisibility(View.VISIBLE);
				// The remaining count is copied to the overlay text, and consumeSurplus below then
				// updates that copy.
				binding.homeFindNumberTwoText.setText(binding.homeFindNumberText.getText().toString());
				clearFlipAnimation();
				SoundPlayer.getInstance().play(SoundPlayer.findNowSoundId);
				// 依次翻转6张卡片的头像
				flipCard(binding.oneUserImage);
				flipCard(binding.twoUserImage);
				flipCard(binding.threeUserImage);
				flipCard(binding.fourUserImage);
				flipCard(binding.fiveUserImage);
				flipCard(binding.sixUserImage);

				// 收集勾选的用户id
				List<String> checkedUserIds = new ArrayList<>();
				// Flags are collected from the current cards before any showUserInfos call
				// replaces userList, so the selections made on these cards are the ones sent.
				for (UserInfo info : userList) {
					// 筛选出勾选的所有用户id
					if (info.isChecked()) {
						checkedUserIds.add(info.getUserId() + "");
					}
				}

				// The ids are stored first because sendFriendApplies takes no argument and sends
				// whatever was set here.
				presenter.setCheckedUserIds(checkedUserIds);
				presenter.sendFriendApplies();
				// The amount consumed equals the number of checked users, for example 3 checked
				// cards consume 3; with none checked the send still runs and 0 is consumed.
				MatchManager.getInstance().consumeSurplus(binding.homeFindNumberTwoText, checkedUserIds.size());
				presenter.requestRecommendUsers(true);
				break;
			}
		}
	}

	/**
	 * Both views are set to GONE only in onAnimationEnd, so the fade and the slide play fully;
	 * hiding them at once would cut the animations off.
	 */
	private void hideFilterPanel() {
		org.greenrobot.eventbus.EventBus.getDefault().post(new ToggleState(false, true));
		// 遮罩渐隐动画
		AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
		fadeOut.setDuration(200);
		fadeOut.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				binding.filterView.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
		binding.filterView.startAnimation(fadeOut);
		// 筛选面板向下滑出动画
		Animation slideDown = createSlideDownAnim();
		slideDown.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				binding.filterLayout.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
		binding.filterLayout.startAnimation(slideDown);
	}

	/**
	 * 创建从下方滑入的动画
	 */
	private Animation createSlideUpAnim() {
		// Starts the panel 200 dp (converted to pixels, as ABSOLUTE expects) below its place and
		// moves it up to rest in 200 ms; on a density of 3 that is 600 px.
		int panelHeight = DensityUtils.dp2px(200f);
		TranslateAnimation anim = new TranslateAnimation(
				Animation.ABSOLUTE, 0f,
				Animation.ABSOLUTE, 0f,
				Animation.ABSOLUTE, panelHeight,
				Animation.ABSOLUTE, 0f
		);
		anim.setDuration(200);
		return anim;
	}

	/**
	 * 创建向下滑出的动画
	 */
	private Animation createSlideDownAnim() {
		// The reverse of createSlideUpAnim: from rest down by the same 200 dp in 200 ms.
		int panelHeight = DensityUtils.dp2px(200f);
		TranslateAnimation anim = new TranslateAnimation(
				Animation.ABSOLUTE, 0f,
				Animation.ABSOLUTE, 0f,
				Animation.ABSOLUTE, 0f,
				Animation.ABSOLUTE, panelHeight
		);
		anim.setDuration(200);
		return anim;
	}

	/**
	 * 性别切换后重新加载推荐数据
	 */
	public void reloadAfterGenderChange() {
		// Runs the full load with the loading dialog, so the new batch replaces userList and
		// earlier check flags are lost.
		loadRecommend();
	}
}
