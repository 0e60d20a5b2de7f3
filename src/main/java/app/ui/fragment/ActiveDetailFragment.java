/*
 * Shows one post's detail screen: author, rich text, images, time, and comment and like counts,
 * with a two-tab pager of comments and likes below. onCreate reads the ids from the arguments.
 * initViews then creates the presenter, the tab bindings and the activity-scoped CommentViewModel,
 * which passes the ids to the child tab fragments. ActivePresenter loads the post and reports back
 * through the ActiveView callbacks, which fill the views and often call reloadDetail again. The
 * comment panel and EventBus events keep the comment count in step with other screens.
 */
package app.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.userCenter.bean.ActiveBean;
import com.lorvovex.voicefun.userCenter.bean.ActiveUserBean;
import com.lorvovex.voicefun.userCenter.bean.CommentData;
import com.lorvovex.voicefun.userCenter.view.CommentPanelView;

import app.binding.ActiveDetailBinding;
import app.binding.TabActiveDetailBinding;
import app.config2.StaticResourceManager;
import app.contract2.ActiveContract;
import app.image.ImageLoader;
import app.presenter2.ActivePresenter;
import app.session2.UserSession;
import app.ui.BaseFragment;
import app.util2.RoomNavigator;
import app.util2.RoomTextHelper;
import app.util2.ScreenUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import event.AddCommentEvent;
import event.DeleteCountEvent;
import com.lorvovex.voicefun.event.ThumbsUpRefreshEvent;

import image.ImageUrlUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.fragment.app.FragmentPagerAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import viewmodel.CommentViewModel;

import io.reactivex.functions.Consumer;

import java.util.Locale;

public class ActiveDetailFragment extends BaseFragment<ActiveDetailBinding>
		implements Consumer<View>, ActiveContract.ActiveView {

	/**
	 * Shared with the child tabs through the activity; it holds the user and post ids and whether
	 * commenting is enabled.
	 */
	private CommentViewModel viewModel;

	private ActivePresenter presenter;

	private CommentPanelView commentPanel;

	/**
	 * Last post delivered to showActive, and null until then; the menu and like handlers check for
	 * null before using it.
	 */
	private ActiveBean activeBean;

	/**
	 * Bindings of the two custom tab views, whose titles are rewritten whenever the comment or
	 * like count changes.
	 */
	private TabActiveDetailBinding commentTab, praiseTab;

	private String userId;

	private String activeId;

	/**
	 * An empty Bundle is set here so newInstance can putAll into it and showActive can clear its
	 * one-time expand flag.
	 */
	public ActiveDetailFragment() {
		setArguments(new Bundle());
	}

	private void collapseAppBar() {
		binding.appBarLayout.setExpanded(false, false);
	}

	/**
	 * Menu for an own post appears only once the post is loaded, while the report menu uses
	 * view-model ids that are known before any load.
	 */
	private void showMoreMenu(View view) throws Exception {
		if (isSelf()) {
			if (activeBean != null) {
				presenter.showActiveMenu(getContext(), activeBean);
			}
		} else {
			presenter.showReportMenu(getContext(), viewModel.getActiveId(), viewModel.getUserId());
		}
	}

	/**
	 * Expects the keys data_user_id and data_active_id, and may also carry data_expand_top.
	 */
	public static ActiveDetailFragment newInstance(Bundle args) {
		ActiveDetailFragment fragment = new ActiveDetailFragment();
		fragment.getArguments().putAll(args);
		return fragment;
	}

	/**
	 * Reloads the post through the presenter and the comment and like lists through the shared
	 * view model.
	 */
	private void refreshData() {
		reloadDetail();
		viewModel.refresh();
	}

	/**
	 * Every registered view sends its clicks to accept, which branches on the view id.
	 */
	private void bindClickListeners() {
		ViewClicks.clicks(binding.llComment, this);
		ViewClicks.clicks(binding.tvFollowOrChat, this);
		ViewClicks.clicks(binding.imageThumbsUp, this);
		ViewClicks.clicks(binding.viewUser, this);
	}

	private void initMenuButton() {
		binding.toolbar.setRightMenuIcon(R.mipmap.ic_active_detail_menu, view -> {
			showMoreMenu(view);
		});
	}

	private void reloadDetail() {
		presenter.loadActiveInfo(userId, activeId);
	}

	private void initRefresh() {
		binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
			onRefresh(refreshLayout);
		});
	}

	/**
	 * The local Tab variables shadow the binding fields, hence this.commentTab. Both listeners
	 * link TabLayout and ViewPager in both directions, so a tab tap changes the page and a swipe
	 * selects the tab.
	 */
	private void initTabs() {
		commentTab = TabActiveDetailBinding.inflate(getLayoutInflater(), binding.tabLayout, false);
		praiseTab = TabActiveDetailBinding.inflate(getLayoutInflater(), binding.tabLayout, false);
		TabLayout.Tab commentTab = binding.tabLayout.newTab().setCustomView(this.commentTab.getRoot());
		binding.tabLayout.addTab(commentTab);
		TabLayout.Tab praiseTab = binding.tabLayout.newTab().setCustomView(this.praiseTab.getRoot());
		binding.tabLayout.addTab(praiseTab);
		//绑定tab
		binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
		binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
	}

	private void initViewPager() {
		// Behavior 1 resumes only the page on screen. Position 0 is the comments page, matching
		// the first tab, and any other position is the likes page.
		binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), 1) {
			@Override
			@NonNull
			public Fragment getItem(int position) {
				if (position == 0) {
					return new ActiveCommentFragment();
				} else {
					return new ThumbsUpFragment();
				}
			}

			@Override
			public int getCount() {
				return 2;
			}
		});
	}

	@Override
	public ActiveDetailBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
		return ActiveDetailBinding.inflate(inflater, viewGroup, false);
	}

	/**
	 * Compares the logged-in user's int id, as text, with the argument id; a null argument id
	 * gives false.
	 */
	private boolean isSelf() {
		return TextUtils.equals(UserSession.getInstance().getUser().userId + "", this.userId);
	}

	private void submitComment(String vlogUserId, String vlogId, String connectUserId, String connectId, String text) {
		// On success the presenter calls showCommentPublished.
		presenter.publishComment(vlogUserId, vlogId, connectUserId, connectId, text);
	}

	private void onRefresh(RefreshLayout refreshLayout) {
		refreshData();
	}

	/**
	 * 基本信息
	 *
	 * @param activeBean 帖子详情信息
	 */
	@Override
	public void showActive(ActiveBean activeBean) {
		// Undoes what showError hid and stops the refresh spinner started by a pull or by
		// initViews.
		binding.llContent.setVisibility(View.VISIBLE);
		binding.toolbar.showMenu();
		binding.refreshLayout.finishRefresh();
		this.activeBean = activeBean;
		// An empty body or the literal text "[]" hides the content view.
		if (TextUtils.isEmpty(activeBean.getContent()) || TextUtils.equals(activeBean.getContent(), "[]")) {
			binding.tvContent.setVisibility(View.GONE);
			binding.tvContent.setText("");
		} else {
			binding.tvContent.setVisibility(View.VISIBLE);
			RoomTextHelper.bindRichText(
					requireActivity(),
					binding.tvContent,
					activeBean.getContent(),
					launcher,
					this.activeBean.getUserMap()
			);
		}
		/* 圈子图片 */
		binding.imageLayout.setAttachFragment(this);
		binding.imageLayout.setImages(activeBean.getPics());
		// 时间
		RoomTextHelper.showTime(
				binding.tvTime,
				activeBean.getCreateTime()
		);
		// When either state is 2, the bottom bar is hidden and the shared view model turns
		// commenting off for the child tab as well.
		if (activeBean.getShowState() == 2 || activeBean.getVerifyState() == 2) {
			binding.llBottom.setVisibility(View.GONE);
			viewModel.setCommentEnabled(false);
		} else {
			binding.llBottom.setVisibility(View.VISIBLE);
			viewModel.setCommentEnabled(true);
		}
		// 评论数
		commentTab.titleText.setText(String.format(Locale.getDefault(), "评论 %d", activeBean.getCommentNum()));
		// 点赞数
		praiseTab.titleText.setText(String.format(Locale.getDefault(), "赞 %d", activeBean.getPraiseNum()));
		// 是否点赞
		binding.imageThumbsUp.setSelected(activeBean.isPraise());
		ActiveUserBean info = activeBean.getInfo();
		// Without author info, a placeholder name and the default avatar are shown.
		if (info != null) {
			// 昵称
			String nickName = info.getNickName();
			binding.tvName.setText(TextUtils.isEmpty(nickName) ? "昵称未设置" : nickName);
			// 性别
			binding.imageSex.setSex(info.getSex());
			// 头像
			ImageLoader.loadWithDefault(getContext(), binding.ivPic,
					ImageUrlUtils.getUrl(info.getHeadPic()), R.mipmap.ic_pic_default_oval);
		} else {
			// 昵称
			binding.tvName.setText("昵称未设置");
			// 头像
			binding.ivPic.setImageResource(R.mipmap.ic_pic_default_oval);
		}
		// The flag is cleared first, so later reloads after a pin, like or refresh don't collapse
		// the bar again; the collapse runs 80 ms later.
		if (getArguments().getBoolean("data_expand_top")) {
			// 只处理一次
			getArguments().putBoolean("data_expand_top", false);
			binding.appBarLayout.postDelayed(this::collapseAppBar, 80);
		}
	}

	@Override
	public void showMoreActives(ActiveBean.ActiveBeanWrap wrap) {

	}

	@Override
	public void showActiveList(ActiveBean.ActiveBeanWrap wrap) {

	}

	/**
	 * @param e ApiException
	 */
	@Override
	public void showError(ApiException e) {
		// INVISIBLE keeps the layout's space while hiding the content. Codes 200008 and 200002
		// close the activity, and other errors leave the screen open for a pull to refresh.
		binding.llContent.setVisibility(View.INVISIBLE);
		binding.toolbar.hideMenu();
		binding.refreshLayout.finishRefresh();
		int code = e.getCode();
		if (
				code == 200008
						|| code == 200002
		) {
			requireActivity().finish();
		}
	}

	/**
	 * 评论输入框
	 */
	@Override
	public void showComment(String vlogUserId, String vlogId, CommentData commentData) {
		// The panel is null until initViews creates it.
		if (commentPanel != null) {
			commentPanel.showForComment(vlogUserId, vlogId, commentData);
		}
	}

	@Override
	public void showCommentPublished(String vlogUserId, String vlogId, String toUserId,
								   String commentId, String content, String resultCommentId) {
		ToastUtil.showShort("评论已提交审核，通过后展示给Ta");
		// 评论数
		int commentNum = activeBean.getCommentNum();
		activeBean.setCommentNum(++commentNum);
		commentTab.titleText.setText(String.format(Locale.getDefault(), "评论 %d", activeBean.getCommentNum()));
		EventBus.getDefault().post(new AddCommentEvent(vlogUserId, vlogId, toUserId, commentId, content, resultCommentId));
	}

	@Override
	public void showActiveUnpinned(String activeId) {
		reloadDetail();
	}

	@Override
	public void showActiveDeleted(String activeId) {
		// getActivity() is null once the fragment is detached, so finish is skipped then.
		if (getActivity() != null) {
			getActivity().finish();
		}
	}

	@Override
	public void showUnliked(String vlogId) {
		// The listener is added before the cancel animation starts. The static icon stays hidden
		// during playback and is restored, unselected, when it ends.
		binding.lottieAnim.addAnimatorListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				binding.imageThumbsUp.setSelected(false);
				binding.lottieAnim.setVisibility(View.GONE);
				binding.imageThumbsUp.setVisibility(View.VISIBLE);
			}
		});
		binding.imageThumbsUp.setVisibility(View.INVISIBLE);
		binding.lottieAnim.setVisibility(View.VISIBLE);
		binding.lottieAnim.setAnimation("anim_cancel_praise.json");
		binding.lottieAnim.playAnimation();
		// The event lets the likes list refresh, and reloadDetail brings in the updated like
		// count.
		EventBus.getDefault().post(new ThumbsUpRefreshEvent());
		reloadDetail();
	}

	@Override
	public void showActivePinned(String activeId) {
		reloadDetail();
	}

	@Override
	public void showLiked(String vlogId) {
		binding.lottieAnim.addAnimatorListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				binding.imageThumbsUp.setSelected(true);
				binding.lottieAnim.setVisibility(View.GONE);
				binding.imageThumbsUp.setVisibility(View.VISIBLE);
				binding.imageThumbsUp.setEnabled(true);
			}

			@Override
			public void onAnimationStart(Animator animation) {
				// Disabling the button while the animation plays stops a second tap from sending
				// another like request.
				binding.imageThumbsUp.setEnabled(false);
			}
		});
		binding.imageThumbsUp.setVisibility(View.INVISIBLE);
		binding.lottieAnim.setVisibility(View.VISIBLE);
		binding.lottieAnim.setAnimation("anim_add_praise.json");
		binding.lottieAnim.playAnimation();
		EventBus.getDefault().post(new ThumbsUpRefreshEvent());
		reloadDetail();
	}

	@Override
	public void showActiveUnhidden(String activeId) {
		reloadDetail();
	}

	@Override
	public void showActiveHidden(String activeId) {
		reloadDetail();
	}

	@Override
	public void initViews() {
		registerEventBus();
		// The presenter and view model must exist before the ids are stored and the tabs are
		// built, because the child fragments read the ids from the view model.
		presenter = new ActivePresenter(this);
		// The view model is scoped to the activity, so ActiveCommentFragment and ThumbsUpFragment share
		// it along with these ids.
		viewModel = new ViewModelProvider(requireActivity())
				.get(CommentViewModel.class);
		viewModel.setUserId(userId);
		viewModel.setActiveId(activeId);
		int statusHeight = ScreenUtils.getStatusBarHeight(getContext());
		// The status-bar spacer is resized only when a positive height is known.
		if (statusHeight > 0) {
			binding.viewTopStatusBar.getLayoutParams().height = statusHeight;
		}
		bindClickListeners();
		initMenuButton();
		initRefresh();
		initTabs();
		initViewPager();
		binding.hintComment.setText(StaticResourceManager.getInstance().getVlogComment());
		if (isSelf()) {
			binding.tvViewNum.setVisibility(View.GONE);
			binding.tvFollowOrChat.setVisibility(View.GONE);
		} else {
			binding.tvViewNum.setVisibility(View.GONE);
			binding.tvFollowOrChat.setVisibility(View.GONE);
		}
		commentPanel = new CommentPanelView(getContext());
		commentPanel.attachTo(getActivity());
		commentPanel.setAttachFragment(this);
		// Panel input goes to submitComment, which calls presenter.publishComment.
		commentPanel.setCallback((vlogUserId, vlogId, userId, commentId, text) -> {
			submitComment(vlogUserId, vlogId, userId, commentId, text);
		});
		// Shows the refresh animation without firing the refresh listener, so refreshData is
		// called once directly.
		binding.refreshLayout.autoRefreshAnimationOnly();
		refreshData();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes activity results on to the panel, which may have started the request.
		if (commentPanel != null) {
			commentPanel.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Never null, because the constructor sets a Bundle; initViews relies on the ids read
		// here.
		Bundle args = getArguments();
		/*用户ID*/
		userId = args.getString("data_user_id");
		/*动态ID*/
		activeId = args.getString("data_active_id");
	}

	@Subscribe
	public void onEvent(DeleteCountEvent event) {
		// 评论数
		int commentNum = activeBean.getCommentNum();
		// Removes the deleted count, floored at zero: 8 with 3 deleted gives 5, and 2 with 3
		// deleted gives 0.
		activeBean.setCommentNum(Math.max(0, commentNum - event.getDelCount()));
		commentTab.titleText.setText(String.format(Locale.getDefault(), "评论 %d", activeBean.getCommentNum()));
	}

	@Override
	public void accept(View view) {
		int id = view.getId();
		if (id == R.id.ll_comment) {
			// Empty CommentData with type 1 opens the panel for the post itself, with no reply
			// target.
			CommentData data = new CommentData(
					"",
					"",
					"",
					"",
					1,
					""
			);
			showComment(userId, activeId, data);
		} else if (id == R.id.tv_follow_or_chat) {
			// 关注或私聊按钮
		} else if (id == R.id.image_thumbs_up) {
			if (activeBean != null) {
				// Chooses like or unlike from the last loaded isPraise; the result comes back
				// through showLiked or showUnliked.
				if (activeBean.isPraise()) {
					// 以赞
					presenter.unlikeActive(userId, activeId);
				} else {
					// 点赞
					presenter.likeActive(userId, activeId);
				}
			}
		} else if (id == R.id.view_user) {
			// The view-model user id must be numeric text, or parseInt throws
			// NumberFormatException.
			RoomNavigator.openUserApplyPage(
					getActivity(),
					Integer.parseInt(viewModel.getUserId()),
					2);
		}
	}
}
