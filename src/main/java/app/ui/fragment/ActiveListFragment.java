/*
 * Shows a paged feed of activity posts in a RecyclerView and passes user actions on them to an
 * ActivePresenter, which answers through the ActiveContract.ActiveView callbacks implemented here.
 * A UserViewModel shared with the host activity supplies the user id and page type. Its
 * refreshSignal, like an EventBus ActiveListRefreshEvent, triggers a full reload, while load-more
 * fetches the next page from the time cursor the adapter keeps. Like, unlike, comment and delete
 * results find the row with the matching vlog id, change its bean and notify the adapter with a
 * payload, so only the praise or comment views rebind. A CommentPanelView attached to the activity
 * collects comment text and hands it back here for publishing.
 */
package app.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import app.binding.ItemActiveLayoutBinding;
import app.binding.UserActiveBinding;
import app.contract2.ActiveContract;
import app.presenter2.ActivePresenter;
import app.ui.BaseFragment;
import app.util2.RoomTextHelper;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import com.lorvovex.voicefun.app.viewmodel.UserViewModel;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.common.views.FailedView;
import com.lorvovex.voicefun.event.ActiveListRefreshEvent;
import media.FailedStateAdapter;
import com.lorvovex.voicefun.userCenter.activity.ActiveDetailActivity;
import com.lorvovex.voicefun.userCenter.activity.PublishActiveActivity;
import com.lorvovex.voicefun.userCenter.bean.ActiveBean;
import com.lorvovex.voicefun.userCenter.bean.ActiveUserBean;
import com.lorvovex.voicefun.userCenter.bean.CommentData;
import com.lorvovex.voicefun.userCenter.view.CommentPanelView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * initViews must run before any presenter callback arrives, because every show method reads the
 * adapter field that initList assigns.
 */
public class ActiveListFragment extends BaseFragment<UserActiveBinding> implements ActiveContract.ActiveView {
    /**
     * Scoped to the host activity, so other fragments of that activity see the same refreshSignal,
     * user id and page type.
     */
    private UserViewModel viewModel;
    private ActivePresenter presenter;
    private ActiveAdapter adapter;
    private CommentPanelView commentPanel;
    /**
     * Set in onActivityResult and cleared by onRefreshSignal, so it swallows at most one refresh
     * signal; the signal after that reloads as usual.
     */
    private boolean ignoreRefresh;

    @Override
    public void initViews() {
        registerEventBus();
        // The view model comes first because refresh, loadMore and the page-type check in bind all
        // read from it.
        viewModel = new ViewModelProvider(requireActivity()).get(UserViewModel.class);
        // LiveData hands an active observer the latest value if one was already set, so a signal
        // emitted earlier can reload the list (or consume the ignore flag) as soon as this
        // fragment starts.
        viewModel.refreshSignal.observe(this, this::onRefreshSignal);
        presenter = new ActivePresenter(this);
        // Only load-more is wired; reloads come from the view model signal, the event or the hide,
        // pin and unhide callbacks.
        initRefresh();
        initList();
        // The comment panel is attached to the activity rather than this fragment's layout; its
        // callback forwards the five submitted fields unchanged to onCommentSubmit.
        commentPanel = new CommentPanelView(getContext());
        commentPanel.attachTo(getActivity());
        commentPanel.setAttachFragment(this);
        commentPanel.setCallback((receiverId, vlogId, commentId, replyId, content) -> onCommentSubmit(receiverId, vlogId, commentId, replyId, content));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the next refresh signal after this request is skipped
        if (requestCode == 4369) {
            ignoreRefresh = true;
        }
        // The panel receives every result so it can handle its own requests; the null check covers
        // results that arrive before initViews has run.
        if (commentPanel != null) {
            commentPanel.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe
    public void onEvent(ActiveListRefreshEvent event) {
        refresh();
    }

    @Override
    public UserActiveBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return UserActiveBinding.inflate(inflater, viewGroup, false);
    }

    /**
     * The arguments bundle is left empty and nothing here reads it.
     */
    public static ActiveListFragment newInstance() {
        Bundle args = new Bundle();
        ActiveListFragment fragment = new ActiveListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initRefresh() {
        binding.refreshLayout.setOnLoadMoreListener(this::onRefreshListener);
    }

    private void initList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter = new ActiveAdapter());
    }

    /**
     * The emitted value is not used; any emission counts as a reload request.
     */
    private void onRefreshSignal(Integer signal) {
        if (ignoreRefresh) {
            ignoreRefresh = false;
        } else {
            refresh();
        }
    }

    private void onRefreshListener(RefreshLayout layout) {
        loadMore();
    }

    private void onCommentSubmit(String receiverId, String vlogId, String commentId, String replyId, String content) {
        presenter.publishComment(receiverId, vlogId, commentId, replyId, content);
    }

    private void refresh() {
        // A reload starts from time 0 with a page of 10; its result reaches showActiveList, which
        // replaces the list and the user map entries.
        presenter.refreshActiveList(viewModel.getUserId(), 0L, 10);
    }

    private void loadMore() {
        // Paging continues from the time cursor the last response stored; the result reaches
        // showMoreActives, which appends and moves the cursor.
        presenter.loadMoreActives(viewModel.getUserId(), adapter.getLastTime(), 10);
    }

    @Override
    public void showActiveDeleted(String vlogId) {
        // Only the first row whose vlog id matches is removed, and the loop returns at once, so
        // the cached length never outlives the removal; with no match the list is left as it is.
        List<ActiveBean> activeList = adapter.getActiveList();
        int length = activeList.size();
        for (int i = 0; i < length; i++) {
            if (TextUtils.equals(vlogId, activeList.get(i).getVlogId())) {
                activeList.remove(i);
                adapter.notifyItemRemoved(i);
                return;
            }
        }
    }

    @Override
    public void showMoreActives(ActiveBean.ActiveBeanWrap activeWrap) {
        List<ActiveBean> activeList = activeWrap.getList();
        // An empty page marks that there is no more data, which stops further load-more;
        // finishLoadMore runs in both cases so the footer stops loading. The user map is not
        // merged here, unlike in showActiveList.
        boolean noMoreData = activeList.isEmpty();
        binding.refreshLayout.setNoMoreData(noMoreData);
        binding.refreshLayout.finishLoadMore();
        adapter.appendList(activeList);
        // The time from the response becomes the cursor for the next loadMore: a page answered
        // with time T makes the next request start from T.
        adapter.setLastTime(activeWrap.getTime());
    }

    @Override
    public void showCommentPublished(String receiverId, String vlogId, String commentId, String replyId, String content, String id) {
        ToastUtil.showShort("评论已提交审核，通过后展示给Ta");
        List<ActiveBean> activeList = adapter.getActiveList();
        int length = activeList.size();
        // The count is raised by one in place rather than by reloading; the "addComment" payload
        // is not "praise", so onBindViewHolder sends it to bindComment only.
        for (int i = 0; i < length; i++) {
            ActiveBean activeBean = activeList.get(i);
            if (TextUtils.equals(vlogId, activeBean.getVlogId())) {
                activeBean.setCommentNum(activeBean.getCommentNum() + 1);
                adapter.notifyItemChanged(i, "addComment");
                return;
            }
        }
    }

    @Override public void showUnliked(String vlogId) {
        List<ActiveBean> activeList = adapter.getActiveList();
        int length = activeList.size();
        // Mirrors showLiked: the flag is cleared and the count lowered, e.g. a praised post with 3
        // becomes unpraised with 2, and bindPraise then picks the cancel animation because it
        // reads isPraise after this change.
        for (int i = 0; i < length; i++) {
            ActiveBean activeBean = activeList.get(i);
            if (TextUtils.equals(vlogId, activeBean.getVlogId())) {
                activeBean.setPraise(false);
                activeBean.setPraiseNum(activeBean.getPraiseNum() - 1);
                adapter.notifyItemChanged(i, "praise");
                return;
            }
        }
    }

    @Override
    public void showLiked(String vlogId) {
        List<ActiveBean> activeList = adapter.getActiveList();
        int length = activeList.size();
        for (int i = 0; i < length; i++) {
            ActiveBean activeBean = activeList.get(i);
            if (TextUtils.equals(vlogId, activeBean.getVlogId())) {
                activeBean.setPraise(true);
                // E.g. 9 becomes 10; the label shows the new count only when the animation ends.
                activeBean.setPraiseNum(activeBean.getPraiseNum() + 1);
                adapter.notifyItemChanged(i, "praise");
                return;
            }
        }
    }

    @Override
    public void showActiveUnhidden(String vlogId) {
        ToastUtil.showShort("该条动态所有人可见");
        // Hide, unhide, pin and unpin all reload the whole list, so the show state and top flag
        // that pick the time-text icon come back from the new response.
        refresh();
    }

    @Override
    public void showError(ApiException e) {
        // Stops the load-more footer so it doesn't stay busy after a failed page; a toast is shown
        // only for a non-null exception with a non-empty message.
        binding.refreshLayout.finishLoadMore();
        if (e != null && !TextUtils.isEmpty(e.getMessage())) {
            ToastUtil.showShort(e.getMessage());
        }
    }

    @Override
    public void showActivePinned(String vlogId) {
        refresh();
        ToastUtil.showShort("已将该条动态置顶");
    }

    @Override
    public void showActive(ActiveBean activeBean) {

    }

    @Override
    public void showActiveList(ActiveBean.ActiveBeanWrap activeWrap) {
        List<ActiveBean> activeList = activeWrap.getList();
        boolean noMoreData = activeList.isEmpty();
        binding.refreshLayout.setNoMoreData(noMoreData);
        binding.refreshLayout.finishLoadMore();
        // User entries are merged into the existing map, so users from earlier pages stay
        // resolvable; the list itself is replaced, and an empty page turns on the empty state.
        adapter.putUserMap(activeWrap.getUserMap());
        adapter.replaceList(activeList);
        adapter.setLastTime(activeWrap.getTime());
    }

    @Override
    public void showComment(String receiverId, String vlogId, CommentData commentData) {
        // Reached from onCommentClick for a post with no comments yet, so the panel opens in place
        // instead of the detail screen.
        if (commentPanel != null) {
            commentPanel.showForComment(receiverId, vlogId, commentData);
        }
    }

    @Override
    public void showActiveHidden(String vlogId) {
        ToastUtil.showShort("该条动态仅你自己可见");
        refresh();
    }

    @Override
    public void showActiveUnpinned(String vlogId) {
        refresh();
        ToastUtil.showShort("已将该条动态取消置顶");
    }

    /**
     * Rows come through the content hooks below, while replaceList toggles the empty state with
     * setEmpty, whose icon setupFailedView sets.
     */
    public class ActiveAdapter extends FailedStateAdapter {
        /**
         * Returned by reference from getActiveList, so the fragment's callbacks change it directly
         * and then notify.
         */
        private List<ActiveBean> activeList = new ArrayList<>();
        private HashMap<String, ActiveUserBean> userMap = new HashMap<>();
        /**
         * Zero until the first response sets it from the returned time.
         */
        private long lastTime;

        @Override
        public void setupFailedView(FailedView failedView) {
            failedView.setEmptyIcon(R.mipmap.ic_active_empty);
        }

        @Override
        public int getContentViewType(int position) {
            // Every content row uses the same view type.
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder createContentHolder(@NonNull ViewGroup parent, int viewType) {
            return new ActiveViewHolder(ItemActiveLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public List<ActiveBean> getActiveList() {
            return activeList;
        }

        public HashMap<String, ActiveUserBean> getUserMap() {
            return userMap;
        }

        @Override
        public int getContentCount() {
            return activeList.size();
        }

        @Override
        public void bindContent(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ActiveViewHolder) {
                ActiveViewHolder activeViewHolder = (ActiveViewHolder) holder;
                activeViewHolder.bind(position);
            }
        }

        /**
         * Null or empty pages are ignored; otherwise the insert starts at the old size, e.g. 10
         * rows plus a page of 10 gives notifyItemRangeInserted(10, 10).
         */
        public void appendList(List<ActiveBean> activeWrap) {
            if (activeWrap != null && !activeWrap.isEmpty()) {
                int startIndex = activeList.size();
                activeList.addAll(activeWrap);
                notifyItemRangeInserted(startIndex, activeWrap.size());
            }
        }

        public long getLastTime() {
            return lastTime;
        }

        public void putUserMap(HashMap<String, ActiveUserBean> userMap) {
            // Entries with a key that is already present are replaced by the newer ones.
            this.userMap.putAll(userMap);
        }

        public void replaceList(List<ActiveBean> activeList) {
            // Clearing first means a null list leaves the adapter empty, and the empty state is
            // set to match.
            this.activeList.clear();
            if (activeList != null) {
                this.activeList.addAll(activeList);
            }
            setEmpty(this.activeList.isEmpty());
            notifyDataSetChanged();
        }

        public void setLastTime(long lastTime) {
            this.lastTime = lastTime;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
            // With no payload the full two-argument bind runs; otherwise only the first payload is
            // read: "praise" animates the praise views, and any other value rebinds the comment
            // count.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                if (holder instanceof ActiveViewHolder) {
                    ActiveViewHolder activeViewHolder = (ActiveViewHolder) holder;
                    String state = payloads.get(0).toString();
                    if (TextUtils.equals(state, "praise")) {
                        activeViewHolder.bindPraise(position, true);
                    } else {
                        activeViewHolder.bindComment(position);
                    }
                }
            }
        }

        public class ActiveViewHolder extends RecyclerView.ViewHolder {
            public ItemActiveLayoutBinding binding;

            public ActiveViewHolder(@NonNull ItemActiveLayoutBinding itemView) {
                super(itemView.getRoot());
                this.binding = itemView;
            }


            /**
             * Listeners are set again on every bind because a recycled holder shows a different
             * post each time.
             */
            public void bind(int position) {
                List<ActiveBean> activeList = getActiveList();
                ActiveBean activeBean = activeList.get(position);
                binding.activeImageLayout.setAttachFragment(ActiveListFragment.this);
                binding.activeImageLayout.setImages(activeBean.getPics());
                // The menu icon is shown only on the own profile page (page type 11535).
                boolean isMine = viewModel.getPageType() == 11535;
                binding.operationMenuIcon.setVisibility(isMine ? View.VISIBLE : View.GONE);
                bindText(activeBean);
                RoomTextHelper.setRelativeTime(binding.timeText, activeBean.getCreateTime());
                // Show state 2 takes precedence over the top flag; when neither applies the
                // drawable is cleared, so a recycled row keeps no stale icon.
                if (activeBean.getShowState() == 2) {
                    binding.timeText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_active_visible_self, 0, 0, 0);
                } else {
                    if (activeBean.isTop()) {
                        binding.timeText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_active_top, 0, 0, 0);
                    } else {
                        binding.timeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                }

                // Verify state 4 shows the view count and hides the status badge; state 3 and
                // every other value hide the count and show the badge with one of two texts and
                // backgrounds.
                int verifyState = activeBean.getVerifyState();
                if (verifyState == 4) {
                    binding.viewNumText.setVisibility(View.VISIBLE);
                    binding.verifyStateText.setVisibility(View.GONE);
                } else {
                    if (verifyState == 3) {
                        binding.verifyStateText.setText("未通过");
                        binding.verifyStateText.setBackgroundResource(R.drawable.ic_active_state_bg_unapproved);
                    } else {
                        binding.verifyStateText.setText("审核中");
                        binding.verifyStateText.setBackgroundResource(R.drawable.ic_active_state_bg_verifying);
                    }
                    binding.viewNumText.setVisibility(View.GONE);
                    binding.verifyStateText.setVisibility(View.VISIBLE);
                }
                bindComment(position);
                bindPraise(position, false);
                // For state 3 the comment, content and praise views are disabled and not
                // clickable, and a tap on the row opens the editor instead of the detail screen.
                if (verifyState == 3) {
                    binding.commentText.setEnabled(false);
                    binding.contentText.setEnabled(false);
                    binding.praiseLayout.setEnabled(false);

                    binding.commentText.setClickable(false);
                    binding.contentText.setClickable(false);
                    binding.praiseLayout.setClickable(false);
                    ViewClicks.clicks(binding.getRoot(), clickTag -> openEditor(activeBean, clickTag));
                } else {
                    binding.commentText.setEnabled(true);
                    binding.contentText.setEnabled(true);
                    binding.praiseLayout.setEnabled(true);

                    binding.commentText.setClickable(true);
                    binding.contentText.setClickable(true);
                    binding.praiseLayout.setClickable(true);
                    // The row and the content text both open the same detail screen for the post.
                    ViewClicks.clicks(binding.getRoot(), clickTag -> openDetail(activeBean, clickTag));
                    ViewClicks.clicks(binding.contentText, clickTag -> openDetailForContent(activeBean, clickTag));
                }
            }

            private void openEditor(ActiveBean activeBean, View clickTag) throws Exception {
                Bundle bundle = new Bundle();
                // The user map is attached before the bean is serialized into the bundle, so the
                // editor receives it with the post.
                activeBean.setUserMap(getUserMap());
                bundle.putSerializable("key_active_bean", activeBean);
                launcher.startActivity(PublishActiveActivity.class, bundle);
            }

            private void openDetail(ActiveBean activeBean, View clickTag) throws Exception {
                ActiveDetailActivity.start(launcher, activeBean.getUserId(), activeBean.getVlogId());
            }

            private void openDetailForContent(ActiveBean activeBean, View clickTag) throws Exception {
                ActiveDetailActivity.start(launcher, activeBean.getUserId(), activeBean.getVlogId());
            }

            private void bindText(ActiveBean activeBean) {
                // One OnPreDrawListener per view is cached in a tag, so a later remove gets the
                // same instance that was added; a fresh method reference on each bind would be a
                // new object and could not be removed.
                ViewTreeObserver.OnPreDrawListener onPreDrawListener = (ViewTreeObserver.OnPreDrawListener) binding.contentText.getTag(R.id.tag_active_predraw_listener);
                if (onPreDrawListener == null) {
                    onPreDrawListener = this::updateTextLayout;
                    binding.contentText.setTag(R.id.tag_active_predraw_listener, onPreDrawListener);
                }

                // Content counts as empty when it is empty or exactly "[]"; the listener is then
                // removed so a hidden view stops driving the view-all button.
                if (TextUtils.isEmpty(activeBean.getContent()) || TextUtils.equals(activeBean.getContent(), "[]")) {
                    binding.contentText.setText("");
                    binding.contentText.setVisibility(View.GONE);
                    binding.contentText.getViewTreeObserver().removeOnPreDrawListener(onPreDrawListener);
                } else {
                    binding.contentText.setVisibility(View.VISIBLE);
                    RoomTextHelper.bindRichText(requireActivity(), binding.contentText, activeBean.getContent(), getFragment().launcher, getUserMap());
                    binding.contentText.getViewTreeObserver().addOnPreDrawListener(onPreDrawListener);
                }
            }

            /**
             * Runs before each draw of the content text; with no layout yet the count is 0. Five
             * or more lines show the view-all button, e.g. 4 lines hide it and 5 show it.
             * Returning true lets the draw go ahead.
             */
            private boolean updateTextLayout() {
                Layout layout = binding.contentText.getLayout();
                int lineCount = layout == null ? 0 : layout.getLineCount();
                binding.viewTotalButton.setVisibility(lineCount < 5 ? View.GONE : View.VISIBLE);
                return true;
            }

            private void showMenu(ActiveBean activeBean, View clickTag) throws Exception {
                // The bean gets the current user map before the presenter builds the menu for it.
                activeBean.setUserMap(getUserMap());
                presenter.showActiveMenu(clickTag.getContext(), activeBean);
            }

            /**
             * Show state 2 or verify state 2 opens the detail screen; otherwise a post with
             * comments opens the detail screen via startWithTop with true, and a post without
             * comments opens the comment panel with a blank CommentData.
             */
            private void onCommentClick(ActiveBean activeBean, View clickTag) throws Exception {
                int showState = activeBean.getShowState();
                int verifyState = activeBean.getVerifyState();
                if (showState == 2 || verifyState == 2) {
                    ActiveDetailActivity.start(launcher, activeBean.getUserId(), activeBean.getVlogId());
                } else {
                    int commentNum = activeBean.getCommentNum();
                    if (commentNum > 0) {
                        ActiveDetailActivity.startWithTop(launcher, activeBean.getUserId(), activeBean.getVlogId(), true);
                    } else {
                        CommentData commentData = new CommentData("", "", "", "", 1, "");
                        showComment(activeBean.getUserId(), activeBean.getVlogId(), commentData);
                    }
                }
            }

            private void onPraiseClick(ActiveBean activeBean, View clickTag) throws Exception {
                int showState = activeBean.getShowState();
                int verifyState = activeBean.getVerifyState();
                if (showState == 2 || verifyState == 2) {
                    ActiveDetailActivity.start(launcher, activeBean.getUserId(), activeBean.getVlogId());
                } else {
                    // A praised row calls unlikeActive and an unpraised one calls likeActive; the
                    // list is updated only when showLiked or showUnliked comes back.
                    if (activeBean.isPraise()) {
                        // The numeric user id is turned into a String by concatenation with an
                        // empty string.
                        presenter.unlikeActive(activeBean.getUserId() + "", activeBean.getVlogId());
                    } else {
                        presenter.likeActive(activeBean.getUserId() + "", activeBean.getVlogId());
                    }
                }
            }

            public void bindComment(int position) {
                List<ActiveBean> activeList = getActiveList();
                ActiveBean activeBean = activeList.get(position);
                int commentNum = activeBean.getCommentNum();
                // Zero or less gives an empty label, 100000 or more gives a fixed capped label,
                // and anything else the plain number, e.g. 42 shows "42".
                String commentText = commentNum > 0 ? (commentNum >= 100000 ? "10万+" : String.valueOf(commentNum)) : "";
                binding.commentText.setText(commentText);

                // Binding the menu and comment clicks here means a comment-payload rebind also
                // refreshes the bean these handlers capture.
                ViewClicks.clicks(binding.operationMenuIcon, clickTag -> showMenu(activeBean, clickTag));
                ViewClicks.clicks(binding.commentText, clickTag -> onCommentClick(activeBean, clickTag));
            }

            public void bindPraise(int position, boolean showAnim) {
                List<ActiveBean> activeList = getActiveList();
                final ActiveBean activeBean = activeList.get(position);
                // Without animation the count, spacer and selected state are set at once; the
                // spacer is hidden whenever the count is not positive.
                if (!showAnim) {
                    int praiseNum = activeBean.getPraiseNum();
                    String praiseText = praiseNum > 0 ? (praiseNum >= 100000 ? "10万+" : String.valueOf(praiseNum)) : "";
                    binding.thumbsUpText.setText(praiseText);
                    binding.spaceView.setVisibility(praiseNum <= 0 ? View.GONE : View.VISIBLE);
                    binding.praiseImage.setSelected(activeBean.isPraise());
                } else {
                    // With animation the count and selected state wait for onAnimationEnd, and
                    // praiseLayout stays disabled while it plays so a second tap can't send
                    // another request mid-animation.
                    binding.lottieAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            int praiseNum = activeBean.getPraiseNum();
                            String praiseText = praiseNum > 0 ? (praiseNum >= 100000 ? "10万+" : String.valueOf(praiseNum)) : "";
                            binding.thumbsUpText.setText(praiseText);
                            binding.spaceView.setVisibility(praiseNum <= 0 ? View.GONE : View.VISIBLE);
                            binding.praiseImage.setSelected(activeBean.isPraise());

                            binding.lottieAnimation.setVisibility(View.GONE);
                            binding.praiseImage.setVisibility(View.VISIBLE);
                            binding.praiseLayout.setEnabled(true);
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            binding.praiseLayout.setEnabled(false);
                        }
                    });
                    // INVISIBLE keeps the image's space while the animation plays over it; the two
                    // views swap back when the animation ends.
                    binding.praiseImage.setVisibility(View.INVISIBLE);
                    binding.lottieAnimation.setVisibility(View.VISIBLE);
                    // isPraise already holds the new state, since showLiked and showUnliked update
                    // the bean before notifying, so a new like plays the add animation.
                    if (activeBean.isPraise()) {
                        binding.lottieAnimation.setAnimation("anim_add_praise.json");
                        binding.lottieAnimation.playAnimation();
                    } else {
                        binding.lottieAnimation.setAnimation("anim_cancel_praise.json");
                        binding.lottieAnimation.playAnimation();
                    }
                }

                // The praise click is set again on every bind, so it acts on the bean now shown in
                // this holder.
                ViewClicks.clicks(binding.praiseLayout, clickTag -> onPraiseClick(activeBean, clickTag));
            }
        }

        /**
         * Gives the holder's bindText access to the fragment's launcher for rich-text links.
         */
        final ActiveListFragment getFragment() {
            return ActiveListFragment.this;
        }
    }
}
