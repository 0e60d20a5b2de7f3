package app.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.userCenter.activity.ActiveDetailActivity;
import com.lorvovex.voicefun.userCenter.bean.ActiveUserBean;
import com.lorvovex.voicefun.userCenter.bean.CommentMsgBeanWrap;

import androidx.annotation.NonNull;

import image.ImageUrlUtils;
import app.ui.BaseFragment;
import app.binding.CommentAndAtMsgItemBinding;
import app.binding.FragmentCommentAndAtMsgBinding;
import app.binding.PlaceHistoryItemBinding;
import app.contract2.CommentMsgContract;
import io.reactivex.functions.Consumer;
import app.image.ImageLoader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import presenter.CommentPresenter;
import app.util2.RoomNavigator;
import app.util2.RoomTextHelper;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import java.util.HashMap;
import java.util.List;

/**
 * Message list fragment with two sections: unread comments (top) and history (bottom), separated
 * by one load-more row.
 */
public class CommentFragment extends BaseFragment<FragmentCommentAndAtMsgBinding> implements CommentMsgContract.CommentMsgView {

    private CommentPresenter presenter;
    private CommentAdapter adapter;

    public static CommentFragment newInstance() {
        Bundle args = new Bundle();
        CommentFragment fragment = new CommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLatest(CommentMsgBeanWrap bean) {
        // Load-more stays off until the first history page arrives. An empty page marks the end of
        // the list.
        binding.refreshLayout.setEnableLoadMore(true);
        boolean noMoreData = bean.getList().isEmpty();
        binding.refreshLayout.setNoMoreData(noMoreData);
        adapter.setBottomWrap(bean);
    }

    @Override
    public void showUnread(CommentMsgBeanWrap wrap) {
        adapter.setTopWrap(wrap);
    }

    @Override
    public void initViews() {
        presenter = new CommentPresenter(this);
        initRefresh();
        initAdapter();
        presenter.loadFirstPage();
    }

    private void initAdapter() {
        adapter = new CommentAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    private void initRefresh() {
        binding.refreshLayout.setOnLoadMoreListener(this::loadMore);
        binding.refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Requests the history page older than the current bottom cursor, 10 items at a time.
     */
    private void loadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadHistory(adapter.getBottomTime(), 10);
    }

    @Override
    public void showHistory(CommentMsgBeanWrap bean) {
        // finishLoadMore ends the footer spinner. The first-page path does not call it.
        binding.refreshLayout.setEnableLoadMore(true);
        boolean noMoreData = bean.getList().isEmpty();
        binding.refreshLayout.setNoMoreData(noMoreData);
        binding.refreshLayout.finishLoadMore();
        adapter.prependComments(bean);
    }

    @Override
    public FragmentCommentAndAtMsgBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentCommentAndAtMsgBinding.inflate(inflater, parent, false);
    }

    /**
     * Adapter layout: positions 0..topCount-1 are unread items, position topCount is the load-more
     * row, and after it come the history items. With 3 unread and 5 history rows there are 9 rows,
     * and history item 0 sits at position 4.
     */
    public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private CommentMsgBeanWrap topWrap;
        private CommentMsgBeanWrap bottomWrap;

        private CommentAdapter() {
        }

        /**
         * Appends an older history page after the current history rows. The new list is rebuilt as
         * old items followed by the new ones, and the user maps are merged. The insert range
         * starts at the old total row count, so it assumes history is the last section.
         */
        public void prependComments(CommentMsgBeanWrap wrap) {
            int oldCount = getItemCount();
            int newCount = wrap.getList().size();
            if (bottomWrap == null) {
                bottomWrap = wrap;
            } else {
                // The old items go in at index 0 so that the incoming page ends up after them. The
                // incoming wrap becomes bottomWrap, which makes its time the next paging cursor.
                wrap.getList().addAll(0, bottomWrap.getList());
                wrap.getUserMap().putAll(bottomWrap.getUserMap());
                bottomWrap = wrap;
            }
            // The range uses only the size of the incoming page, captured before the merge. Read
            // after the merge, the size would include the old items too.
            notifyItemRangeInserted(oldCount, newCount);
        }

        /**
         * Paging cursor for history. 0 means no history has been loaded yet.
         */
        public long getBottomTime() {
            if (bottomWrap != null) {
                return bottomWrap.getTime();
            }
            return 0;
        }

        /**
         * Cursor for fetching newer comments. It prefers the unread wrap's own time, falls back to
         * the create time of its last item, and returns 0 when there is nothing to use.
         */
        public long getLastCommentTime() {
            if (topWrap != null) {
                long time = topWrap.getTime();
                if (time > 0) {
                    return time;
                }
                List<CommentMsgBeanWrap.CommentMsgBean> topList = topWrap.getList();
                if (topList.isEmpty()) {
                    return 0;
                }
                return topList.get(topList.size() - 1).getCreateTime();
            }
            return 0;
        }

        public void setBottomWrap(CommentMsgBeanWrap bottomWrap) {
            this.bottomWrap = bottomWrap;
            notifyDataSetChanged();
        }

        public void setTopWrap(CommentMsgBeanWrap topWrap) {
            this.topWrap = topWrap;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // The one extra row is the load-more divider. It is always present, even when both
            // sections are empty.
            int paddingItemCount = 1;
            int topCount = topWrap == null ? 0 : topWrap.getList().size();
            int bottomCount = bottomWrap == null ? 0 : bottomWrap.getList().size();
            return topCount + bottomCount + paddingItemCount;
        }

        @Override
        public int getItemViewType(int position) {
            //未读列表之后的一条为加载更多条目
            int topCount = topWrap == null ? 0 : topWrap.getList().size();
            // View type 1 is the load-more row. View type 0 is a comment row.
            return position == topCount ? 1 : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The load-more row needs no per-position binding, so only comment holders are bound.
            if (holder instanceof CommentViewHolder) {
                CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
                commentViewHolder.bind(position);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 0) {
                CommentAndAtMsgItemBinding binding = CommentAndAtMsgItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new CommentViewHolder(binding);
            }
            PlaceHistoryItemBinding binding = PlaceHistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new LoadMoreHolder(binding);
        }

        public class CommentViewHolder extends RecyclerView.ViewHolder {

            public CommentAndAtMsgItemBinding binding;

            public CommentViewHolder(CommentAndAtMsgItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            /**
             * Type 2 rows take their text from getComment and link nothing. Other rows use
             * getUserComment and pass the host activity to the rich-text binding.
             */
            private void bindComment(CommentMsgBeanWrap.CommentMsgBean commentMsgBean, HashMap<String, ActiveUserBean> userMap) {
                if (commentMsgBean.isRemove()) {
                    binding.tvContent.setText("已删除");
                } else if (commentMsgBean.getType() == 2) {
                    String richText = RoomTextHelper.stripReplyPrefix(commentMsgBean.getComment(), userMap);
                    RoomTextHelper.bindRichText(requireActivity(), binding.tvContent, richText, null, userMap);
                } else {
                    String richText = RoomTextHelper.stripReplyPrefix(commentMsgBean.getUserComment(), userMap);
                    RoomTextHelper.bindRichText(requireActivity(), binding.tvContent, richText, launcher, userMap);
                }
                //原帖隐藏显示
                if (commentMsgBean.isParentRemove()) {
                    binding.textView.setText("已删除");
                    binding.textView.setVisibility(View.VISIBLE);
                    binding.imageView.setVisibility(View.GONE);
                } else {
                    // The quoted original shows either its picture or its text. An empty picture
                    // URL selects the text form.
                    String picUrl = commentMsgBean.getPic();
                    String comment = commentMsgBean.getComment();
                    if (TextUtils.isEmpty(picUrl)) {
                        binding.textView.setVisibility(View.VISIBLE);
                        binding.imageView.setVisibility(View.GONE);
                        String richText = RoomTextHelper.stripReplyPrefix(comment, userMap);
                        RoomTextHelper.bindRichText(requireActivity(), binding.textView, richText, null, userMap);
                    } else {
                        binding.textView.setVisibility(View.GONE);
                        binding.imageView.setVisibility(View.VISIBLE);
                        ImageLoader.loadPlain(binding.getRoot().getContext(), binding.imageView, ImageUrlUtils.buildUrl(picUrl));
                    }
                }
                long time = commentMsgBean.getCreateTime();
                RoomTextHelper.setRelativeTime(binding.tvTime, time);

                //类型为2时头像取vlogUserId
                String commentUserId = commentMsgBean.getUserId();
                // For type 2 rows the avatar and name come from vlogUserId. For other types they
                // come from the commenter.
                String replyUserId = commentMsgBean.getType() == 2
                        ? commentMsgBean.getVlogUserId() : commentUserId;
                RoomTextHelper.bindUserHeadAndNick(
                        binding.ivPic,
                        binding.tvName,
                        binding.imageSex,
                        userMap,
                        replyUserId
                );

                Consumer<View> openPost = v -> openPost(commentMsgBean, v);
                ViewClicks.clicks(binding.getRoot(), openPost);
                ViewClicks.clicks(binding.tvContent, openPost);
                ViewClicks.clicks(binding.ivPic, v -> openUserProfile(commentMsgBean, v));
                ViewClicks.clicks(binding.tvName, v -> openAvatarProfile(commentMsgBean, v));
            }

            /**
             * Deletion of the parent post is checked first, so when both the post and the comment
             * are gone, the post message is the one shown.
             */
            private void openPost(CommentMsgBeanWrap.CommentMsgBean commentMsgBean, View view) throws Exception {
                if (commentMsgBean.isParentRemove()) {
                    ToastUtil.showShort("帖子已删除");
                    return;
                }
                if (commentMsgBean.isRemove()) {
                    ToastUtil.showShort("内容已删除");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("data_user_id", commentMsgBean.getVlogUserId());
                bundle.putString("data_active_id", commentMsgBean.getVlogId());
                launcher.startActivity(ActiveDetailActivity.class, bundle);
            }

            private void openUserProfile(CommentMsgBeanWrap.CommentMsgBean commentMsgBean, View view) throws Exception {
                // Integer.valueOf throws when the user id is null or not numeric.
                RoomNavigator.openUserApplyPage(getActivity(), Integer.valueOf(commentMsgBean.getUserId()), 2);
            }

            private void openAvatarProfile(CommentMsgBeanWrap.CommentMsgBean commentMsgBean, View view) throws Exception {
                RoomNavigator.openUserApplyPage(getActivity(), Integer.valueOf(commentMsgBean.getUserId()), 2);
            }

            /**
             * History index = position - topCount - 1, which skips the load-more row. Positions
             * outside both sections bind nothing.
             */
            public void bind(int position) {
                int topCount = topWrap == null ? 0 : topWrap.getList().size();
                if (position >= 0 && position < topCount) {
                    bindComment(topWrap.getList().get(position), topWrap.getUserMap());
                } else if (position > topCount && position < getItemCount()) {
                    bindComment(bottomWrap.getList().get(position - topCount - 1), bottomWrap.getUserMap());
                }
            }
        }

        public class LoadMoreHolder extends RecyclerView.ViewHolder {

            public LoadMoreHolder(PlaceHistoryItemBinding binding) {
                super(binding.getRoot());
                // The click handler captures this holder's binding so that the same button can be
                // disabled once it has been tapped.
                binding.tvHistory.setOnClickListener(v -> onReplyClick(binding, v));
            }

            private void onReplyClick(PlaceHistoryItemBinding binding, View v) {
                // The button is never re-enabled here. Newer comments can be requested only once
                // per holder instance.
                presenter.loadLatest(getLastCommentTime(), 10);
                binding.tvHistory.setEnabled(false);
            }
        }
    }

}
