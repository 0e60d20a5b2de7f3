/*
 * Shows one vlog's comments in a refreshable list, where each top-level comment row holds its
 * replies in a nested list. Requests go through CommentActionPresenter, which calls back into the
 * CommentView methods here. Those methods edit the CommentAdapter's CommentBeanWrap in place, and
 * the comment and reply holders read its list and user map by position. The owner's user id and
 * the active id come from an activity-scoped CommentViewModel, and comment or reply actions go to
 * an ActivePresenter built on the parent fragment. New comments arrive as AddCommentEvent,
 * deletions post a DeleteCountEvent, and initViews must run before any callback because it creates
 * the presenters, the view model and the adapter.
 */
package app.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.FailedView;
import com.lorvovex.voicefun.login.bean.User;
import com.lorvovex.voicefun.userCenter.bean.ActiveUserBean;
import com.lorvovex.voicefun.userCenter.bean.CommentBeanWrap;
import com.lorvovex.voicefun.userCenter.bean.CommentBeanWrap.CommentBean;
import com.lorvovex.voicefun.userCenter.bean.CommentData;

import androidx.annotation.NonNull;

import app.binding.ChildCommentBinding;
import app.binding.CommentLayoutItemBinding;
import app.binding.FragmentActiveCommentBinding;
import app.contract2.ActiveContract;
import app.contract2.CommentContract;
import app.presenter2.ActivePresenter;
import app.presenter2.CommentActionPresenter;
import app.session2.UserSession;
import app.ui.BaseFragment;
import app.util2.DensityUtils;
import app.util2.RoomNavigator;
import app.util2.RoomTextHelper;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import event.AddCommentEvent;
import event.DeleteCountEvent;

import media.FailedStateAdapter;

import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import viewmodel.CommentViewModel;

import io.reactivex.functions.Consumer;

import androidx.lifecycle.ViewModelProvider;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the view of CommentActionPresenter. ActivePresenter is built with the parent fragment
 * as its view instead.
 */
public class ActiveCommentFragment extends BaseFragment<FragmentActiveCommentBinding>
        implements CommentContract.CommentView {
    /**
     * Created in setupRecycler. It holds the loaded CommentBeanWrap, which every data callback
     * below edits in place before notifying.
     */
    private CommentAdapter commentAdapter;
    /**
     * Receives comment and reply actions started from taps on other users' rows.
     */
    private ActivePresenter activePresenter;
    /**
     * Loads pages, likes and unlikes comments, and shows the long-press menu. Its results come
     * back through the CommentView methods of this fragment.
     */
    private CommentActionPresenter commentActionPresenter;
    /**
     * Set in initViews. It supplies the owner's user id, the active id and the isActionAllowed
     * check for every request and tap.
     */
    private CommentViewModel commentViewModel;

    /**
     * The listener is kept in a field so that onStop removes the same instance that onStart added.
     * Any change in the view model reloads the first page.
     */
    private CommentViewModel.DataChangeListener dataChangeListener = new CommentViewModel.DataChangeListener() {
        @Override
        public void onChange() {
            onRetry();
        }
    };

    /**
     * 加载更多评论
     */
    private void loadMoreComments() {
        // Uses the adapter's page time as the cursor, so each call asks for the 10 comments after
        // the last loaded page. The result arrives in showMoreComments.
        commentActionPresenter.loadCommentsPage(commentViewModel.getUserId(),
                commentViewModel.getActiveId(), commentAdapter.getLastTime(), 10);
    }


    /**
     * 重新加载评论
     */
    private void loadLatestComments() {
        // Asks for the first 10 comments without a cursor. The result arrives in showComments,
        // which replaces all the adapter's data.
        commentActionPresenter.reloadComments(commentViewModel.getUserId(),
                commentViewModel.getActiveId(), 10);
    }

    //    -----------------------------------------数据回调------------------------------------------

    @Override
    public void showCommentRemoved(String id) {
        // Counts how many comments leave with this deletion: the removed comment plus, for a
        // top-level one, all its replies. For example, a top-level comment with 3 replies posts a
        // count of 4.
        int num = 0;
        // Before any page has arrived the adapter has no data, so nothing is removed here, but the
        // count is still raised to 1 and posted below.
        if (null != commentAdapter.getData()) {
            // This is the adapter's own list, so removing from it changes what the rows bind to.
            List<CommentBean> beans = commentAdapter.getData().getList();
            int count = beans.size();
            // The count is taken before removal, but every branch that removes an element breaks
            // out at once, so the loop never reads past the shortened list.
            outer:
            for (int i = 0; i < count; i++) {
                CommentBean bean = beans.get(i);
                if (TextUtils.equals(bean.getId(), id)) {
                    // The list shrinks before notifyItemRemoved, so getContentCount already
                    // matches the new size when the list reacts.
                    beans.remove(i);
                    commentAdapter.notifyItemRemoved(i);
                    List<CommentBean> commentBeans = bean.getCommentInfoList();
                    num += commentBeans.size();
                    break;
                } else {
                    // When the id is not a top-level comment, it may belong to one of this
                    // comment's replies.
                    List<CommentBean> commentBeans = bean.getCommentInfoList();
                    int childCount = commentBeans.size();
                    for (int k = 0; k < childCount; k++) {
                        CommentBean childBean = commentBeans.get(k);
                        if (TextUtils.equals(childBean.getId(), id)) {
                            // A reply lives inside its parent's row, so the parent row is
                            // refreshed rather than removed, and only the single deleted reply is
                            // counted.
                            commentBeans.remove(k);
                            commentAdapter.notifyItemChanged(i);
                            break outer;
                        }
                    }
                }
            }
        }
        // 被删除的评论本身计一条
        num++;
        // Subscribers receive the total number of comments that left. For example, deleting a
        // single reply posts 1.
        org.greenrobot.eventbus.EventBus.getDefault().post(new DeleteCountEvent(num));
        // Once the last top-level comment is gone, the first page is reloaded so the empty state
        // or newer comments appear.
        if (commentAdapter.getContentCount() == 0)
            loadLatestComments();
    }

    @Override
    public void showCommentRemoveFailed(String id) {
        // The list is left untouched; only a toast is shown.
        ToastUtil.showShort("删除评论失败！");
    }

    @Override
    public void showMoreComments(CommentBeanWrap empty) {
        // The parameter named empty holds the fetched page, not a flag; an empty list switches the
        // refresh layout to its empty state.
        boolean isEmpty = empty.getList().isEmpty();
        // showComments sets this flag again, so a non-empty first page re-enables loading more
        // after an empty page stopped it.
        binding.refreshLayout.setNoMoreData(isEmpty);
        // Ends the footer loading state that the load-more listener started.
        binding.refreshLayout.finishLoadMore();
        // Pages from load-more are appended after what is already shown, not substituted for it.
        commentAdapter.appendComments(empty);
    }

    @Override
    public void showComments(CommentBeanWrap empty) {
        // An empty first page sets no-more-data here and shows the empty view through setComments.
        boolean isEmpty = empty.getList().isEmpty();
        binding.refreshLayout.setNoMoreData(isEmpty);
        // Ends the header state whether the load came from a pull or from initViews.
        binding.refreshLayout.finishRefresh();
        // The server's page replaces the adapter's data entirely, and the load-more cursor then
        // comes from this page.
        commentAdapter.setComments(empty);
    }

    @Override
    public void showCommentLiked(String count) {
        // This callback and showCommentUnliked both pass a comment id to updatePraise; true adds a
        // like and false removes one.
        updatePraise(count, true);
    }

    @Override
    public void showCommentsLoadFailed() {
    }

    @Override
    public void showCommentUnliked(String id) {
        updatePraise(id, false);
    }

    /**
     * 更新评论的点赞状态和点赞数
     *
     * @param id   评论唯一识别码
     * @param show 是否增加点赞数，还是减少
     */
    private void updatePraise(String id, boolean show) {

        // Only top-level comments are searched, so a like change on a reply updates no row.
        if (null != commentAdapter.getData()) {
            List<CommentBean> beans = commentAdapter.getData().getList();
            int count = beans.size();
            for (int i = 0; i < count; i++) {
                CommentBean bean = beans.get(i);
                if (TextUtils.equals(bean.getId(), id)) {
                    // The flag and the count change together, so the count moves by exactly one.
                    // For example, 5 becomes 6 on a like and 4 on an unlike.
                    bean.setPraise(show);
                    bean.setPraiseNum(bean.getPraiseNum() + (show ? 1 : -1));
                    // The "praise" payload lets the adapter replay only the like animation instead
                    // of rebinding the whole row.
                    commentAdapter.notifyItemChanged(i, "praise");
                    return;
                }
            }
        }
    }
    //    -------------------------------------------初始化----------------------------------------------

    @Override
    public void initViews() {
        // onEvent below is an EventBus subscriber, so it gets AddCommentEvent posts only once the
        // fragment is registered.
        registerEventBus();
        // The parent fragment must implement ActiveContract.View or this cast throws.
        activePresenter = new ActivePresenter((ActiveContract.ActiveView) getParentFragment());
        // Comment pages, likes and deletions report back to this fragment through this presenter.
        commentActionPresenter = new CommentActionPresenter(this);
        // The view model is scoped to the activity, so it shares vlog ids and change listeners
        // with the other fragments of that activity.
        commentViewModel = new ViewModelProvider(requireActivity()).get(CommentViewModel.class);
        setupRefresh();
        setupRecycler();
        // Runs after setupRecycler because the comment callbacks use commentAdapter.
        loadLatestComments();
    }

    //    -----------------------------------EventBus------------------------------------------------

    @Subscribe
    public void onEvent(AddCommentEvent event) {
        String vlogId = event.getVlogId();
        //noinspection unused
        String vlogUserId = event.getVlogUserId();
        String commentId = event.getCommentId();
        //noinspection unused
        String commentUserId = event.getToUserId();
        String result = event.getResultCommentId();
        String input = event.getContent();
        // The new comment is built locally from the event so that it shows at once. Its id is the
        // event's result comment id.
        CommentBean bean = new CommentBean();
        bean.setComment(input);
        // The creation time is taken from the device clock, so the row shows the comment as just
        // posted.
        bean.setCreateTime(System.currentTimeMillis());
        bean.setId(result);
        bean.setVlogId(vlogId);
        User user = UserSession.getInstance().getUser();
        // User ids are kept as strings in beans and in the user map. The numeric id is therefore
        // turned into text by concatenation, the same string form that the click handlers compare.
        bean.setUserId("" + user.userId);
        ActiveUserBean userBean = new ActiveUserBean();
        userBean.setUserId("" + user.userId);
        userBean.setHeadPic(user.headPic);
        userBean.setSex(user.getSex());
        userBean.setNickName(user.nickName);
        String userId = "" + user.userId;
        CommentBeanWrap wrap = new CommentBeanWrap();
        // The author is added to the user map so the name and avatar can be resolved when the row
        // binds.
        wrap.getUserMap().put(userId, userBean);
        wrap.getList().add(bean);
        // commentId, the id of the comment being replied to, decides inside addComment whether the
        // bean becomes a top-level row or a reply.
        commentAdapter.addComment(wrap, commentId);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is only registered between onStart and onStop, so data changes while the
        // fragment is stopped trigger no reload.
        commentViewModel.addDataChangeListener(dataChangeListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        commentViewModel.removeDataChangeListener(dataChangeListener);
    }

    //    -----------------------------------------绑定--------------------------------------------

    @Override
    public FragmentActiveCommentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // The root is not attached here because the fragment framework adds the returned view to
        // the container itself.
        return FragmentActiveCommentBinding.inflate(inflater, container, false);
    }

    public static ActiveCommentFragment newInstance() {
        ActiveCommentFragment fragment = new ActiveCommentFragment();
        // An empty bundle is set because the comments to show are chosen through the shared view
        // model, not through arguments.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    //    ---------------------------------------刷新和重试-----------------------------------------------

    private void setupRefresh() {
        // Pulling down reloads page one, and pulling up fetches the next page by time.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreComments());
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the latest comments from the top.
        loadLatestComments();
    }

    private void onRetry() {
        // Called by dataChangeListener. It reloads the first page instead of patching individual
        // rows.
        loadLatestComments();
    }

    //    -------------------------------------------设置--------------------------------------------

    private void setupRecycler() {
        // The adapter must exist before loadLatestComments, because every result callback reads
        // commentAdapter.
        binding.recyclerComment.setLayoutManager(new LinearLayoutManager(getContext()));
        commentAdapter = new CommentAdapter();
        binding.recyclerComment.setAdapter(commentAdapter);
    }

//    ------------------------------------回复的适配器---------------------------------------------------

    public class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.ReplyViewHolder> {

        /**
         * Set in setData from the parent row's user map, and used to resolve the names of reply
         * authors.
         */
        private HashMap<String, ActiveUserBean> userMap;
        /**
         * Holds the parent comment's reply list, which the parent holder sorts by time before
         * passing it here.
         */
        private List<CommentBeanWrap.CommentBean> data;

        private ReplyAdapter() {
        }

        @Override
        public void onBindViewHolder(@NonNull ReplyViewHolder holder, int position) {
            holder.bind(position);
        }

        @Override
        @NonNull
        public ReplyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ReplyViewHolder(ChildCommentBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false));
        }

        /**
         * Rebinds every reply, because the sort in the parent bind may have reordered the list.
         */
        public void setData(HashMap<String, ActiveUserBean> userMap, List<CommentBeanWrap.CommentBean> data) {
            this.userMap = userMap;
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Reports 0 until setData has run.
            return data == null ? 0 : data.size();
        }

        public class ReplyViewHolder extends RecyclerView.ViewHolder {
            public ChildCommentBinding binding;

            public ReplyViewHolder(ChildCommentBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            /**
             * Passes 3 as the action type together with the reply's own id, where a tap on a
             * top-level comment passes 2.
             */
            private void onReplyClick(CommentBeanWrap.CommentBean bean, View view) throws Exception {
                User user = UserSession.getInstance().getUser();
                if (user == null) {
                    ToastUtil.showShort("数据错误");
                    return;
                }
                // Tapping your own reply opens the same menu as a long press instead of replying
                // to yourself.
                if (TextUtils.equals("" + user.userId, bean.getUserId())) {
                    binding.getRoot().performLongClick();
                } else {
                    // Replies to others are gated by isActionAllowed. A tap on one's own reply
                    // skips this check because it only opens the menu.
                    if (!commentViewModel.isActionAllowed()) {
                        ToastUtil.showShort("当前状态不能进行此操作");
                        return;
                    }
                    // A name missing from the map is replaced by a fixed placeholder nickname
                    // before it is sent.
                    String nickName = getNickName(bean.getUserId(), userMap);
                    CommentData commentData = new CommentData("" + user.userId, user.nickName,
                            bean.getUserId(),
                            TextUtils.isEmpty(nickName) ? "昵称未设置" : nickName,
                            3, bean.getId());
                    activePresenter.sendCommentAction(commentViewModel.getUserId(),
                            commentViewModel.getActiveId(), commentData);
                }
            }

            private boolean onReplyLongClick(CommentBeanWrap.CommentBean bean, View view) {
                String selfId = "" + UserSession.getInstance().getUser().userId;
                final boolean isOW = TextUtils.equals(commentViewModel.getUserId(), selfId);
                final boolean canReport = TextUtils.equals(bean.getUserId(), selfId);
                // can is true for the vlog owner or the comment author; canReport is true only for
                // the author.
                boolean can = isOW || canReport;
                // The reply's own vlog id and id are passed, so the menu acts on this reply and
                // not on its parent.
                commentActionPresenter.showCommentMenu(getContext(), commentViewModel.getUserId(),
                        bean.getVlogId(), bean.getId(), bean.getUserId(), bean.getComment(), can, canReport);
                // Returning true consumes the long press, so no click follows it.
                return true;
            }

            public void bind(int position) {
                // The listeners capture this bean, so each rebind replaces them with listeners for
                // the row's current reply.
                CommentBeanWrap.CommentBean bean = data.get(position);
                Consumer<View> consumer = view -> onReplyClick(bean, view);
                ViewClicks.clicks(binding.getRoot(), consumer);
                // Replies resolve mentions and names through the user map of the parent page.
                RoomTextHelper.bindRichText(requireActivity(), binding.childCommentText, bean.getComment(),
                        launcher, userMap);
                View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return onReplyLongClick(bean, v);
                    }
                };
                binding.getRoot().setOnLongClickListener(longClickListener);
                // Long press is also set on the text view so it fires even where the text consumes
                // the touch.
                binding.childCommentText.setLongClickable(true);
                binding.childCommentText.setOnLongClickListener(longClickListener);
            }
        }
    }

    //    ------------------------------------评论的适配器---------------------------------------------------
    public class CommentAdapter extends FailedStateAdapter {

        private CommentBeanWrap data;

        private CommentAdapter() {
        }

        @Override
        public void setupFailedView(FailedView failedView) {
            // Styles the empty view that the base adapter shows when setEmpty(true) was called.
            failedView.setEmptyIcon(R.mipmap.ic_active_no_comment);
            failedView.setEmptyText("沙发已准备，快来唠嗑");
            failedView.setTextColor("#A4A6CC");
            ViewGroup.LayoutParams params = failedView.getLayoutParams();
            // The 80dp top margin, converted to pixels, is applied only when the layout params
            // carry margins. Other params are set back unchanged.
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).topMargin = DensityUtils.dipToPx(80.0F);
            }
            failedView.setLayoutParams(params);
        }

        @Override
        public int getContentViewType(int position) {
            // All content rows share one type, so createContentHolder always builds a
            // CommentViewHolder.
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder createContentHolder(@NonNull ViewGroup parent, int viewType) {
            return new CommentViewHolder(CommentLayoutItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false));
        }

        @Override
        public int getContentCount() {
            // Counts top-level comments only, since replies live inside their rows.
            // showCommentRemoved reloads the first page when this count reaches 0.
            return data == null ? 0 : data.getList().size();
        }

        @Override
        public void bindContent(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Holders of any other type are left unbound here.
            if (holder instanceof CommentViewHolder) {
                ((CommentViewHolder) holder).bind(position);
            }
        }

        /**
         * 追加评论
         *
         * @param comments 评论包装实体类
         */
        public void appendComments(CommentBeanWrap comments) {
            if (data == null) {
                data = comments;
                // The first page goes through a full refresh because the empty view may be swapped
                // for content.
                this.setEmpty(data.getList().isEmpty());
                notifyDataSetChanged();
            } else {
                int oldCount = data.getList().size();
                int newCount = comments.getList().size();
                // The new page is put after the existing items and adopted as data, so the page
                // time used by getLastTime comes from the newest page. For example, 10 shown plus
                // 10 new gives 20 items, and rows 10 to 19 are reported as inserted.
                comments.getList().addAll(0, data.getList());
                // The existing user map entries are copied over the new page's entries, so names
                // already shown take precedence.
                comments.getUserMap().putAll(data.getUserMap());
                data = comments;
                this.setEmpty(data.getList().isEmpty());
                notifyItemRangeInserted(oldCount, newCount);
            }
        }

        /**
         * 设置数据
         *
         * @param comments 评论包装实体类
         */
        public void setComments(CommentBeanWrap comments) {
            // Earlier pages are discarded, so the next load-more cursor comes from this page's
            // time.
            data = comments;
            this.setEmpty(data.getList().isEmpty());
            notifyDataSetChanged();
        }

        public CommentBeanWrap getData() {
            // Returns the live wrap, which the fragment's callbacks edit in place and then notify.
            return data;
        }

        //        -------------------------------------------------功能性方法-------------------------------------
        public long getLastTime() {
            // A time of 0 is sent when nothing has loaded yet.
            return data == null ? 0 : data.getTime();
        }

        /**
         * 在评论的最前面添加一条评论，或添加一条回复
         *
         * @param wrap     评论实体类
         * @param isFollow 被回复的评论id，如果不是空，说明是添加一条回复
         */
        public void addComment(CommentBeanWrap wrap, String isFollow) {
            // Only the first bean is used; onEvent always builds a wrap that holds exactly one
            // bean.
            CommentBeanWrap.CommentBean bean = wrap.getList().get(0);
            // When no page has loaded yet, an empty wrap is started to hold the new comment.
            if (data == null) {
                data = new CommentBeanWrap();
            }
            // The author's entry is merged even when no loaded comment matches the reply target.
            data.getUserMap().putAll(wrap.getUserMap());
            if (!TextUtils.isEmpty(isFollow)) {
                // When no loaded comment or reply has that id, the list and the rows stay as they
                // were.
                int count = data.getList().size();
                outer:
                for (int i = 0; i < count; i++) {
                    CommentBeanWrap.CommentBean b = data.getList().get(i);
                    if (TextUtils.equals(b.getId(), isFollow)) {
                        // A reply to a top-level comment goes first in its list, while a reply to
                        // a reply is appended; bind then sorts both by time anyway.
                        b.getCommentInfoList().add(0, bean);
                        notifyItemChanged(i);
                        break;
                    } else {
                        List<CommentBeanWrap.CommentBean> beans = b.getCommentInfoList();
                        int size = beans.size();
                        for (int k = 0; k < size; k++) {
                            CommentBeanWrap.CommentBean bean1 = beans.get(k);
                            if (TextUtils.equals(bean1.getId(), isFollow)) {
                                beans.add(bean);
                                // The change is reported on top-level row i, which rebinds it and
                                // sorts its reply list again.
                                notifyItemChanged(i);
                                break outer;
                            }
                        }
                    }
                }
            } else {
                // A new top-level comment goes to position 0, above the older ones.
                data.getList().add(0, bean);
                // After the insert the list is never empty, so this always clears the empty state.
                this.setEmpty(data.getList().isEmpty());
                // Going from empty to one item swaps out the empty view, so a full refresh is
                // needed instead of a single insert.
                if (data.getList().size() <= 1) {
                    notifyDataSetChanged();
                } else {
                    notifyItemInserted(0);
                }
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position,
                                     @NonNull List<Object> payloads) {
            // Without payloads the row gets a full bind through the two-argument onBindViewHolder.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                // Only the first payload is checked; any other payload leaves the row unchanged.
                if (holder instanceof CommentViewHolder && "praise".equals(payloads.get(0))) {
                    CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
                    // Passing true plays the like animation and updates the count when the
                    // animation ends.
                    commentViewHolder.updatePraiseState(position, true);
                }
            }
        }

        public class CommentViewHolder extends RecyclerView.ViewHolder {
            public CommentLayoutItemBinding binding;

            public CommentViewHolder(CommentLayoutItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public void bind(int position) {
                // Binding reads data by position, so the list and the adapter notifications must
                // stay in step.
                CommentBeanWrap.CommentBean bean = data.getList().get(position);
                // The row and the text share one handler, so a tap on either one acts the same.
                Consumer<View> consumer = view -> onCommentClick(bean, view);
                ViewClicks.clicks(binding.getRoot(), consumer);
                ViewClicks.clicks(binding.tvCommentContent, consumer);
                RoomTextHelper.bindRichText(requireActivity(), binding.tvCommentContent, bean.getComment(),
                        launcher, data.getUserMap());
                RoomTextHelper.setRelativeTime(binding.tvTime, bean.getCreateTime());
                // A full bind sets the like icon and the count without animation, since the bind
                // is not itself a like change.
                updatePraiseState(position, false);
                String userId = bean.getUserId();
                // The same map resolves the names of the comment's author and of its replies'
                // authors.
                HashMap<String, ActiveUserBean> userMaps = data.getUserMap();
                RoomTextHelper.bindUserHeadAndNick(binding.ivPic, binding.tvName, binding.imageSex,
                        userMaps, userId);
                // The reply adapter is created once per recycled holder and reused for later rows.
                ReplyAdapter replyAdapter = (ReplyAdapter) binding.recyclerChildComment.getAdapter();
                if (null == replyAdapter) {
                    replyAdapter = new ReplyAdapter();
                    // The layout manager is set only together with the first adapter, because both
                    // stay with the holder's child list.
                    binding.recyclerChildComment.setLayoutManager(new LinearLayoutManager(getContext()));
                    binding.recyclerChildComment.setAdapter(replyAdapter);
                }
                List<CommentBean> beans = bean.getCommentInfoList();
                if (beans == null || beans.isEmpty()) {
                    // A row without replies hides the child list and does not call setData.
                    binding.recyclerChildComment.setVisibility(View.GONE);
                } else {
                    // 此处采用排序方式来显示对评论的回复，按照回复的时间从小到大排列显示
                    binding.recyclerChildComment.setVisibility(View.VISIBLE);
                    // Sorts the shared reply list in place, which also reorders the model; replies
                    // with equal times keep their order because the sort is stable.
                    Collections.sort(beans, new Comparator<CommentBean>() {
                        @Override
                        public int compare(CommentBean o1, CommentBean o2) {
                            // The long times are compared directly and the result is -1, 1 or 0,
                            // with no subtraction that could overflow an int. For example, 1000
                            // against 2000 gives -1.
                            if (o1.getCreateTime() < o2.getCreateTime())
                                return -1;
                            else if (o1.getCreateTime() > o2.getCreateTime())
                                return 1;
                            else
                                return 0;
                        }
                    });
                    // Called after the sort, so the reply adapter shows the replies oldest first.
                    replyAdapter.setData(userMaps, beans);
                }
                // The avatar and the name both open the same user page, passing 2, by way of the
                // author's numeric id.
                ViewClicks.clicks(binding.ivPic, view -> onAvatarClick(bean, view));
                ViewClicks.clicks(binding.tvName, view -> onNameClick(bean, view));
                View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return onCommentLongClick(bean, v);
                    }
                };
                binding.getRoot().setOnLongClickListener(longClickListener);
                // Long press on the text opens the same menu as long press on the row.
                binding.tvCommentContent.setLongClickable(true);
                binding.tvCommentContent.setOnLongClickListener(longClickListener);
            }

            private void onAvatarClick(CommentBeanWrap.CommentBean bean, View view) throws Exception {
                // Integer.valueOf throws on a user id that is not a number.
                RoomNavigator.openUserApplyPage(getActivity(), Integer.valueOf(bean.getUserId()), 2);
            }

            private void onNameClick(CommentBeanWrap.CommentBean bean, View view) throws Exception {
                // Opens the same page as onAvatarClick and parses the user id the same way.
                RoomNavigator.openUserApplyPage(getActivity(), Integer.valueOf(bean.getUserId()), 2);
            }

            private boolean onCommentLongClick(CommentBeanWrap.CommentBean bean, View view) {
                String selfId = "" + UserSession.getInstance().getUser().userId;
                final boolean isOW = TextUtils.equals(commentViewModel.getUserId(), selfId);
                final boolean canReport = TextUtils.equals(bean.getUserId(), selfId);
                // The menu flags are worked out as in onReplyLongClick, here for a top-level
                // comment.
                boolean can = isOW || canReport;
                commentActionPresenter.showCommentMenu(getContext(), commentViewModel.getUserId(),
                        bean.getVlogId(), bean.getId(), bean.getUserId(), bean.getComment(), can, canReport);
                return true;
            }

            private void onCommentClick(CommentBeanWrap.CommentBean bean, View view) throws Exception {
                User user = UserSession.getInstance().getUser();
                if (user == null) {
                    ToastUtil.showShort("数据错误");
                    return;
                }
                if (TextUtils.equals("" + user.userId, bean.getUserId())) {
                    binding.getRoot().performLongClick();
                } else {
                    if (!commentViewModel.isActionAllowed()) {
                        ToastUtil.showShort("当前状态不能进行此操作");
                        return;
                    }
                    // The local variable named data hides the adapter's field, so the user map is
                    // reached through CommentAdapter.this.data.
                    CommentData data = new CommentData("" + user.userId, user.nickName,
                            bean.getUserId(),
                            TextUtils.isEmpty(getNickName(bean.getUserId(),
                                    CommentAdapter.this.data.getUserMap())) ? "昵称未设置" : getNickName(bean.getUserId(),
                                    CommentAdapter.this.data.getUserMap()),
                            2, bean.getId());
                    // Sent with the owner's user id and the active id from the view model,
                    // together with the CommentData built above.
                    activePresenter.sendCommentAction(commentViewModel.getUserId(),
                            commentViewModel.getActiveId(), data);
                }
            }

            private void onPraiseClick(CommentBeanWrap.CommentBean bean, View view) throws Exception {
                // This check runs before the self-like check, so a blocked state shows its toast
                // even on one's own comment.
                if (!commentViewModel.isActionAllowed()) {
                    ToastUtil.showShort("当前状态不能进行此操作");
                    return;
                }
                User user = UserSession.getInstance().getUser();
                // A missing user does not stop the like request here, unlike the two click
                // handlers.
                if (user != null && TextUtils.equals("" + user.userId, bean.getUserId())) {
                    ToastUtil.showShort("不能给自己评论点赞");
                    return;
                }
                // A liked comment goes to unlikeComment and an unliked one to likeComment; the
                // counts change only when the result comes back through updatePraise.
                if (bean.isPraise()) {
                    commentActionPresenter.unlikeComment(commentViewModel.getUserId(),
                            commentViewModel.getActiveId(), bean.getId());
                } else {
                    commentActionPresenter.likeComment(commentViewModel.getUserId(),
                            commentViewModel.getActiveId(), bean.getId());
                }

            }

            public void updatePraiseState(int position, boolean anim) {
                // Called by bind with anim false and by the praise payload with anim true. It
                // reads the bean at the row's current position.
                CommentBeanWrap.CommentBean bean = data.getList().get(position);
                if (!anim) {
                    binding.imagePraise.setSelected(bean.isPraise());
                    int num = bean.getPraiseNum();
                    // For example, 0 shows nothing, 523 shows 523, and 100000 or more shows 10万+.
                    binding.tvThumbsUp.setText(num > 0 ? (num >= 100000 ? "10万+" : String.valueOf(num)) : "");
                    // The space view is shown only when a count is shown.
                    binding.space.setVisibility(num <= 0 ? View.GONE : View.VISIBLE);
                } else {
                    // A new listener is added on every animated update and none are removed, so
                    // earlier listeners also fire on each end.
                    binding.lottieAnim.addAnimatorListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            // The like button stays disabled while the animation plays, so taps
                            // cannot stack.
                            binding.clPraise.setEnabled(false);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            int num = bean.getPraiseNum();
                            binding.tvThumbsUp.setText(num > 0 ? (num >= 100000 ? "10万+" : String.valueOf(num)) : "");
                            binding.space.setVisibility(num <= 0 ? View.GONE : View.VISIBLE);
                            binding.imagePraise.setSelected(bean.isPraise());
                            binding.lottieAnim.setVisibility(View.GONE);
                            binding.imagePraise.setVisibility(View.VISIBLE);
                            binding.clPraise.setEnabled(true);
                        }

                    });
                    // INVISIBLE keeps the icon's space, so the animation plays in its place
                    // without shifting the layout.
                    binding.imagePraise.setVisibility(View.INVISIBLE);
                    binding.lottieAnim.setVisibility(View.VISIBLE);
                    // The new like state chooses the animation: the add animation after a like,
                    // the cancel animation after an unlike.
                    if (bean.isPraise()) {
                        binding.lottieAnim.setAnimation("anim_add_praise.json");
                        binding.lottieAnim.playAnimation();
                    } else {
                        binding.lottieAnim.setAnimation("anim_cancel_praise.json");
                        binding.lottieAnim.playAnimation();
                    }
                }
                // The click handler is bound again on every update so it captures the bean now at
                // this position.
                Consumer<View> consumer = view -> onPraiseClick(bean, view);
                ViewClicks.clicks(binding.clPraise, consumer);
            }
        }
    }

    /**
     * Returns an empty string for a null map or an unknown user, and the callers replace that with
     * a placeholder nickname.
     */
    private String getNickName(String userId, HashMap<String, ActiveUserBean> maps) {
        if (null == maps) {
            return "";
        }
        ActiveUserBean bean = maps.get(userId);
        return bean != null ? bean.getNickName() : "";
    }
}
