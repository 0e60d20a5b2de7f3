/*
 * Shows a paged list of thumbs-up entries for the user id and active id held in an activity-scoped
 * CommentViewModel. initViews wires the presenter, view model, load-more footer and adapter, then
 * requests the first page of 20. Each load-more asks for 20 more, starting from the adapter's last
 * time value. First pages arrive in showThumbsUp and replace the list; later pages arrive in
 * showMoreThumbsUp and are appended. A ThumbsUpRefreshEvent, or a view-model data change while the
 * fragment is started, reloads the first page.
 */
package app.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import app.binding.FragmentActiveThumbsUpBinding;
import app.binding.ItemThumbsUpBinding;
import viewmodel.CommentViewModel;
import app.contract2.ThumbsUpContract;
import app.presenter2.ThumbsUpPresenter;
import app.ui.BaseFragment;
import app.util2.DensityUtils;
import app.util2.RoomNavigator;
import app.util2.RoomTextHelper;
import app.util2.ViewClicks;
import com.lorvovex.voicefun.common.views.FailedView;
import com.lorvovex.voicefun.event.ThumbsUpRefreshEvent;
import media.FailedStateAdapter;
import com.lorvovex.voicefun.userCenter.bean.ActiveUserBean;
import com.lorvovex.voicefun.userCenter.bean.ThumbsUpBeanWrap;

import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;

public class ThumbsUpFragment extends BaseFragment<FragmentActiveThumbsUpBinding> implements ThumbsUpContract.ThumbsUpView {

    private ThumbsUpPresenter presenter;
    private ThumbsUpAdapter adapter;

    /**
     * Scoped to the activity, so the ids come from whatever the activity's shared view model
     * holds.
     */
    private CommentViewModel viewModel;

    @Override
    public FragmentActiveThumbsUpBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentActiveThumbsUpBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void initViews() {
        registerEventBus();
        presenter = new ThumbsUpPresenter(this);
        // Must be set before requestFirstPage, which reads both ids from it.
        viewModel = new ViewModelProvider(requireActivity()).get(CommentViewModel.class);
        initRefresh();
        // The adapter must exist before any page arrives, since both show methods and requestMore
        // use it.
        initRecycler();
        requestFirstPage();
    }

    private void initRecycler() {
        binding.recyclerThumbsUp.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ThumbsUpAdapter();
        binding.recyclerThumbsUp.setAdapter(adapter);
    }

    private void initRefresh() {
        // Only load-more is wired, so paging is driven by pulling at the bottom.
        binding.refreshLayout.setOnLoadMoreListener(this::onRefresh);
    }

    private void onRefresh(RefreshLayout layout) {
        requestMore();
    }

    private void requestMore() {
        // The cursor is the time from the last received wrap, or 0 before any data; the page size
        // is 20.
        presenter.loadMoreThumbsUp(viewModel.getUserId(), viewModel.getActiveId(), adapter.getLastTime(), 20);
    }

    private void requestFirstPage() {
        presenter.loadThumbsUp(viewModel.getUserId(), viewModel.getActiveId(), 20);
    }

    @Override
    public void showThumbsUp(ThumbsUpBeanWrap obj) {
        boolean empty = obj.getList().isEmpty();
        // An empty first page disables further load-more; a non-empty one re-enables it.
        binding.refreshLayout.setNoMoreData(empty);
        adapter.setData(obj);
    }

    @Override
    public void showMoreThumbsUp(ThumbsUpBeanWrap obj) {
        // The next page arrives here and is appended, not replaced.
        boolean empty = obj.getList().isEmpty();
        binding.refreshLayout.setNoMoreData(empty);
        // Ends the footer's loading state, which the first-page path never starts.
        binding.refreshLayout.finishLoadMore();
        adapter.appendData(obj);
    }

    @Subscribe
    public void onEvent(ThumbsUpRefreshEvent event) {
        // Reloads from the start; the result replaces the whole list through showThumbsUp.
        requestFirstPage();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is active only between onStart and onStop.
        viewModel.addDataChangeListener(dataListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        viewModel.removeDataChangeListener(dataListener);
    }

    /**
     * Held in a field so that the same instance is removed as was added.
     */
    private CommentViewModel.DataChangeListener dataListener = this::onDataChanged;

    private void onDataChanged() {
        requestFirstPage();
    }

    public class ThumbsUpAdapter extends FailedStateAdapter {
        private ThumbsUpBeanWrap data;

        private ThumbsUpAdapter() {
        }

        public void setData(ThumbsUpBeanWrap wrap) {
            this.data = wrap;
            // The empty flag lets FailedStateAdapter show the failed view that setupFailedView
            // configures.
            setEmpty(wrap.getList().isEmpty());
            notifyDataSetChanged();
        }

        public void appendData(ThumbsUpBeanWrap wrap) {
            // If no first page has arrived yet, the page is treated like setData.
            if (this.data == null) {
                this.data = wrap;
                setEmpty(wrap.getList().isEmpty());
                notifyDataSetChanged();
            } else {
                int oldSize = this.data.getList().size();
                int newSize = wrap.getList().size();
                // Old items are put in front of the new page. For example, 20 old and 15 new items
                // give 35, and positions 20 to 34 are reported as inserted. The merged wrap keeps
                // the new page's time as the next cursor.
                wrap.getList().addAll(0, this.data.getList());
                // Old user entries are written last, so they overwrite any new entries with the
                // same key.
                wrap.getUserMap().putAll(this.data.getUserMap());
                this.data = wrap;
                setEmpty(wrap.getList().isEmpty());
                notifyItemRangeInserted(oldSize, newSize);
            }
        }

        public long getLastTime() {
            if (this.data != null) return this.data.getTime();
            return 0;
        }

        @Override
        public void setupFailedView(FailedView failedView) {
            failedView.setEmptyIcon(R.mipmap.ic_active_no_comment);
            failedView.setEmptyText("点个赞，开启一段美好的缘分");
            failedView.setTextColor("#A4A6CC");
            ViewGroup.LayoutParams layoutParams = failedView.getLayoutParams();
            // The 80dp top margin is applied only when the params support margins; the params are
            // set back either way.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = DensityUtils.dp2px(80);
            }
            failedView.setLayoutParams(layoutParams);

        }

        @Override
        public int getContentCount() {
            if (this.data != null) {
                return this.data.getList().size();
            }
            return 0;
        }

        @Override
        public int getContentViewType(int position) {
            // There is only one content view type, so every row uses ThumbsUpViewHolder.
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder createContentHolder(@NonNull ViewGroup parent, int viewType) {
            return new ThumbsUpViewHolder(ItemThumbsUpBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void bindContent(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ThumbsUpViewHolder) {
                ThumbsUpViewHolder viewHolder = ((ThumbsUpViewHolder) holder);
                viewHolder.bind(position);
            }
        }

        public class ThumbsUpViewHolder extends RecyclerView.ViewHolder {
            public ItemThumbsUpBinding binding;

            public ThumbsUpViewHolder(ItemThumbsUpBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public void bind(int position) {
                // Reads from the adapter's current data, so rows show the merged list after an
                // append.
                ThumbsUpBeanWrap.ThumbsUpBean bean = data.getList().get(position);
                RoomTextHelper.setRelativeTime(binding.tvTime, bean.getCreateTime());
                HashMap<String, ActiveUserBean> userMap = data.getUserMap();
                String userId = bean.getUserId();
                // The avatar, nickname and sex icon are looked up in the user map by the row's
                // user id.
                RoomTextHelper.bindUserHeadAndNick(binding.ivPic, binding.tvName, binding.imageSex, userMap, userId);
                ViewClicks.clicks(binding.ivPic, view -> onAvatarClick(bean, view));
                ViewClicks.clicks(binding.tvName, view -> onNameClick(bean, view));
            }

            private void onNameClick(ThumbsUpBeanWrap.ThumbsUpBean bean, View view) throws Exception {
                // Name and avatar clicks do the same thing: they open the user page with the
                // parsed numeric id and the fixed argument 2.
                RoomNavigator.openUserApplyPage(getActivity(), Integer.valueOf(bean.getUserId()), 2);
            }

            private void onAvatarClick(ThumbsUpBeanWrap.ThumbsUpBean bean, View view) throws Exception {
                RoomNavigator.openUserApplyPage(getActivity(), Integer.valueOf(bean.getUserId()), 2);
            }
        }
    }
}
