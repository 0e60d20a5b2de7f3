/*
 * Shows received thumbs-up messages in a single list built from two data sets: unread "latest"
 * messages on top and older history below, split by one load-history row. On first resume the
 * presenter loads the unread set into showThumbsUnread. Tapping the load-history row requests
 * history relative to the latest time. The refresh layout's load-more then pages further back from
 * the stored history time. History results either replace the stored history (showThumbsSummary)
 * or are merged into it (showThumbsUpMsgs). Load-more stays disabled until a history result
 * arrives. Each row is bound against the user map of the wrapper it came from.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.userCenter.activity.ActiveDetailActivity;
import com.lorvovex.voicefun.userCenter.bean.ActiveUserBean;
import com.lorvovex.voicefun.userCenter.bean.ThumbsUpMsgBeanWrap;

import app.binding.PlaceHistoryItemBinding;
import app.binding.ThumbsUpMsgBinding;
import app.binding.ThumbsUpMsgLayoutBinding;
import app.contract2.ThumbsUpMsgContract;
import app.presenter2.ThumbsUpMsgPresenter;
import app.ui.BaseFragment;
import image.ImageUrlUtils;
import app.util2.RoomNavigator;
import app.util2.RoomTextHelper;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;

public class ThumbsUpMsgFragment extends BaseFragment<ThumbsUpMsgBinding> implements ThumbsUpMsgContract.ThumbsUpMsgView {
    private ThumbsUpMsgPresenter presenter;
    /**
     * Starts true on every new instance of the fragment and is cleared before the first unread
     * request is sent.
     */
    private boolean firstLoad3 = true;
    private ThumbsUpAdapter adapter;

    public static ThumbsUpMsgFragment newInstance() {

        // The arguments bundle is empty, and nothing in this class reads it.
        Bundle args = new Bundle();

        ThumbsUpMsgFragment fragment = new ThumbsUpMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showThumbsUpMsgs(ThumbsUpMsgBeanWrap thumbsUpMsgBeanWrap) {
        // Any page result enables load-more. An empty list switches it to no-more-data, and
        // finishLoadMore stops the spinner from the pull that requested this page.
        binding.refreshLayout.setEnableLoadMore(true);
        boolean noMoreData = thumbsUpMsgBeanWrap.getList().isEmpty();
        binding.refreshLayout.setNoMoreData(noMoreData);
        binding.refreshLayout.finishLoadMore();
        adapter.appendHistory(thumbsUpMsgBeanWrap);
    }

    @Override
    public void showThumbsUnread(ThumbsUpMsgBeanWrap thumbsUpMsgBeanWrap) {
        adapter.setLatest(thumbsUpMsgBeanWrap);
    }

    /**
     * The summary replaces the history, while showThumbsUpMsgs adds pages onto it.
     */
    @Override
    public void showThumbsSummary(ThumbsUpMsgBeanWrap thumbsUpMsgBeanWrap) {
        // This path does not call finishLoadMore. An empty summary leaves load-more enabled but in
        // the no-more-data state.
        binding.refreshLayout.setEnableLoadMore(true);
        boolean noMoreData = thumbsUpMsgBeanWrap.getList().isEmpty();
        binding.refreshLayout.setNoMoreData(noMoreData);
        adapter.setHistory(thumbsUpMsgBeanWrap);
    }

    @Override
    public void initViews() {
        presenter = new ThumbsUpMsgPresenter(this);
        // initRefresh runs before initAdapter. The load-more listener reads adapter only when it
        // fires, and it cannot fire while load-more is still disabled.
        initRefresh();
        initAdapter();
    }

    private void initAdapter() {
        adapter = new ThumbsUpAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    private void initRefresh() {
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
        // Load-more starts off, so history paging cannot begin before any history exists. The
        // result callbacks switch it on.
        binding.refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Unread messages load only on the first resume of this fragment instance. Returning to it
     * later does not reload them.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (firstLoad3) {
            firstLoad3 = false;
            presenter.loadUnread();
        }
    }

    /**
     * Paging continues from the time of the stored history, 10 items per request.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        presenter.loadMoreHistory(adapter.getHistoryTime(), 10);
    }

    @Override
    public ThumbsUpMsgBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ThumbsUpMsgBinding.inflate(inflater, container, false);
    }

    /**
     * Keeps two wrappers, each with its own list, user map and time. Row positions are recomputed
     * from both lists on every call rather than cached.
     */
    public class ThumbsUpAdapter extends RecyclerView.Adapter {
        private ThumbsUpMsgBeanWrap latest;
        private ThumbsUpMsgBeanWrap history;

        private ThumbsUpAdapter() {}

        /**
         * Replacing the unread set shifts the load-history row and every history row down by the
         * new latest count.
         */
        public void setLatest(ThumbsUpMsgBeanWrap latest) {
            this.latest = latest;
            this.notifyDataSetChanged();
        }

        /**
         * The incoming page becomes the stored history, with the older rows placed in front of its
         * own. Its time is the one getHistoryTime reports afterwards. The incoming list and map
         * are modified in place.
         */
        public void appendHistory(ThumbsUpMsgBeanWrap thumbsUpMsgBeanWrap) {
            // With no stored history, the first page is kept as it arrives, without merging.
            if (history == null) {
                this.history = thumbsUpMsgBeanWrap;
            } else {
                // 合并已有的历史数据
                thumbsUpMsgBeanWrap.getList().addAll(0, history.getList());
                // For a user id present in both maps, the older entry overwrites the newer one.
                thumbsUpMsgBeanWrap.getUserMap().putAll(history.getUserMap());
                this.history = thumbsUpMsgBeanWrap;
            }
            notifyDataSetChanged();
        }

        /**
         * Replaces the history outright and drops previously appended pages. getHistoryTime then
         * reports the new wrapper's time.
         */
        public void setHistory(ThumbsUpMsgBeanWrap history) {
            this.history = history;
            notifyDataSetChanged();
        }

        /**
         * Rows run in three bands: every "latest" item, then exactly one load-history row, then
         * every history item. With 3 latest and 5 history that gives 9 rows, and the extra row is
         * always counted, even when both lists are null.
         */
        @Override
        public int getItemCount() {
            int itemCount = 0;
            if (latest == null) {
                itemCount += 0;
            } else {
                // A non-null wrapper is expected to carry a non-null list, because its size is
                // read without a check.
                itemCount += latest.getList().size();
            }
            itemCount += 1;
            if (history != null) {
                itemCount += history.getList().size();
            }
            return itemCount;
        }

        /**
         * The load-history row sits at the index equal to the latest count. With 3 latest items it
         * is position 3, and with no latest data it is position 0. Every other position uses the
         * message layout.
         */
        @Override
        public int getItemViewType(int position) {
            int latestSize = latest == null ? 0 : latest.getList().size();
            if (position == latestSize) {
                return 1;
            } else {
                return 0;
            }
        }

        /**
         * The load-history row is wired when it is created, so only message holders need binding
         * per position.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ThumbsUpViewHolder) {
                ((ThumbsUpViewHolder) holder).bind(position);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View type 1 comes from getItemViewType for the load-history row. Every other type
            // inflates a message row.
            if (viewType == 1) {
                PlaceHistoryItemBinding itemBinding = PlaceHistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new LoadMoreViewHolder(itemBinding);
            }
            ThumbsUpMsgLayoutBinding itemBinding = ThumbsUpMsgLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ThumbsUpViewHolder(itemBinding);
        }

        /**
         * 0 is returned while no history has been loaded.
         */
        public long getHistoryTime() {
            if (history != null) {
                return history.getTime();
            } else {
                return 0;
            }
        }

        /**
         * The wrapper's own time is used when positive. Otherwise the create time of the last
         * latest item is used, and 0 is returned when there is no latest data or the list is
         * empty.
         */
        public long getLatestTime() {
            if (latest == null) {
                return 0;
            }
            if (latest.getTime() > 0) {
                return latest.getTime();
            } else {
                List<ThumbsUpMsgBeanWrap.ThumbsUpMsgBean> list = latest.getList();
                if (!list.isEmpty()) {
                    return list.get(list.size() - 1).getCreateTime();
                }
                return 0;
            }
        }


        /**
         * As an inner class of the adapter, it reads latest, history and getItemCount of the
         * adapter that created it.
         */
        public class ThumbsUpViewHolder extends RecyclerView.ViewHolder {
            public ThumbsUpMsgLayoutBinding binding;

            public ThumbsUpViewHolder(ThumbsUpMsgLayoutBinding itemBinding) {
                super(itemBinding.getRoot());
                this.binding = itemBinding;
            }

            /**
             * History rows start one past the load-history row, so their index is position -
             * latestSize - 1. With 3 latest items, position 4 maps to history item 0. The
             * separator position matches neither branch and binds nothing.
             */
            public void bind(int position) {
                int latestSize = latest == null ? 0 : latest.getList().size();
                if (position >= 0 && position < latestSize) {
                    bindItem(latest.getList().get(position), latest.getUserMap());
                } else if (position > latestSize && position < getItemCount()) {
                    bindItem(history.getList().get(position - latestSize - 1), history.getUserMap());
                }
            }

            /**
             * Both branches set the visibility of every view they touch, because recycled holders
             * keep the state of the row they showed before.
             */
            private void bindItem(final ThumbsUpMsgBeanWrap.ThumbsUpMsgBean thumbsUpMsgBean, HashMap<String, ActiveUserBean> userMap) {
                // 设置时间
                long msgTime = thumbsUpMsgBean.getCreateTime();
                RoomTextHelper.setRelativeTime(binding.tvTime, msgTime);
                // 设置中间部分
                if (thumbsUpMsgBean.isParentRemove()) { // 评论/回复已删除 文字
                    // A removed parent shows fixed text and ignores pic and comment entirely.
                    binding.textView.setVisibility(View.VISIBLE);
                    binding.imageView.setVisibility(View.GONE);
                    binding.textView.setText("已删除");
                } else {
                    String pic = thumbsUpMsgBean.getPic();
                    String comment = thumbsUpMsgBean.getComment();
                    // An empty pic means text content, which has its reply prefix stripped before
                    // rich-text binding.
                    if (TextUtils.isEmpty(pic)) { // 评论/回复文字内容
                        binding.textView.setVisibility(View.VISIBLE);
                        binding.imageView.setVisibility(View.GONE);
                        String content = RoomTextHelper.stripReplyPrefix(comment, userMap);
                        RoomTextHelper.bindRichText(requireActivity(), binding.textView, content, null, userMap);
                    } else { // 评论/回复图片内容
                        binding.textView.setVisibility(View.GONE);
                        binding.imageView.setVisibility(View.VISIBLE);
                        app.image.ImageLoader.loadPlain(binding.getRoot().getContext(), binding.imageView,ImageUrlUtils.getFullUrl(pic));
                    }
                }
                // 设置删除状态
                if (thumbsUpMsgBean.isRemove()) { // 内容已删除
                    // INVISIBLE, unlike GONE, keeps the hidden view's space in the layout. The
                    // thumbs-up icon and tvContent swap visibility between removed and live
                    // content.
                    binding.imageThumbsUp.setVisibility(View.INVISIBLE);
                    binding.tvContent.setVisibility(View.VISIBLE);
                } else {
                    binding.imageThumbsUp.setVisibility(View.VISIBLE);
                    binding.tvContent.setVisibility(View.INVISIBLE);
                }
                // 设置用户信息
                String userId = thumbsUpMsgBean.getUserId();
                // Avatar, nickname and sex icon are looked up in the wrapper's user map by the
                // message's user id, not read from the message itself.
                RoomTextHelper.bindUserHeadAndNick(binding.ivPic, binding.tvName, binding.imageSex, userMap, userId);
                // 设置点击事件
                ViewClicks.clicks(binding.getRoot(), v -> openDetail(thumbsUpMsgBean, v));
                // The avatar and the name both open the liker's profile page with the argument 2.
                // Only the root opens the post detail.
                ViewClicks.clicks(binding.ivPic, v -> openUserProfile(thumbsUpMsgBean, v));
                ViewClicks.clicks(binding.tvName, v -> openAvatarProfile(thumbsUpMsgBean, v));
            }


            /**
             * Opening the detail needs both the author id and the post id; a removed item shows a
             * toast instead and starts nothing.
             */
            private void openDetail(ThumbsUpMsgBeanWrap.ThumbsUpMsgBean thumbsUpMsgBean, View v) throws Exception {
                if (thumbsUpMsgBean.isRemove()) {
                    ToastUtil.showShort("内容已删除");
                } else {
                    Bundle bundle = new Bundle();
                    // Uses the post owner's id from getVlogUserId, not the liker's user id that
                    // the profile clicks use.
                    bundle.putString("data_user_id", thumbsUpMsgBean.getVlogUserId());
                    bundle.putString("data_active_id", thumbsUpMsgBean.getVlogId());
                    launcher.startActivity(ActiveDetailActivity.class, bundle);
                }
            }

            private void openUserProfile(ThumbsUpMsgBeanWrap.ThumbsUpMsgBean thumbsUpMsgBean, View v) throws Exception {
                // Integer.valueOf throws NumberFormatException when the user id is not a plain
                // decimal integer, and throws on null.
                RoomNavigator.openUserApplyPage(getActivity(), Integer.valueOf(thumbsUpMsgBean.getUserId()), 2);
            }

            /**
             * Performs the same action as openUserProfile, bound to the nickname instead of the
             * avatar.
             */
            private void openAvatarProfile(ThumbsUpMsgBeanWrap.ThumbsUpMsgBean thumbsUpMsgBean, View v) throws Exception {
                RoomNavigator.openUserApplyPage(getActivity(), Integer.valueOf(thumbsUpMsgBean.getUserId()), 2);
            }
        }

        /**
         * The fixed row between latest and history. Its listener is attached once at creation
         * because the row has no per-position data.
         */
        public class LoadMoreViewHolder extends RecyclerView.ViewHolder {
            public LoadMoreViewHolder(PlaceHistoryItemBinding itemBinding) {
                super(itemBinding.getRoot());
                itemBinding.tvHistory.setOnClickListener(v -> onLoadMoreClick(itemBinding, v));
            }

            /**
             * The button is disabled right after the request, so repeated taps cannot send
             * duplicate loads.
             */
            private void onLoadMoreClick(PlaceHistoryItemBinding itemBinding, View v) {
                // Asks for 10 history items relative to getLatestTime, so history continues from
                // where the unread set ends.
                presenter.loadHistory(getLatestTime(), 10);
                itemBinding.tvHistory.setEnabled(false);
            }
        }
    }
}
