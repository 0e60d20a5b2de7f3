/*
 * Shows a two-column grid of past friends (ExBean entries) under a full-width summary header, with
 * a presenter that loads, deletes and clears entries and sends reunion requests. initData wires up
 * the grid and asks the presenter for the list. The presenter answers through the ExBeanView
 * callbacks, and each callback dismisses the shared loading dialog. exList and the total, passive
 * and normal counts are shared state that the adapter and header holder read on every bind, so any
 * change to the list must update the counts and then call notifyDataSetChanged. Actions on one
 * entry start from an avatar tap, pass through OptionClickListener and its nested callbacks, and
 * end in a presenter call.
 */
package com.lorvovex.voicefun.friend.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityExListBinding;
import app.binding.ExListItemBinding;
import app.binding.ItemExListHeaderBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.bussinessModel.bean.ExBean;

import app.contract3.ExBeanContract;

import app.dialog3.ListDialog;
import app.dialog3.LoadingDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import recycler.BaseRecyclerAdapter.BaseViewHolder;

import image.ImageUrlUtils;

import app.manager.ApplyApi;

import ui.popup.SendTextPopup;

import app.presenter.FriendListPresenter;

import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.ImageUtils;
import app.util2.TimeUtils;
import app.util2.ViewClicks;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ExListActivity extends BaseActivity<ActivityExListBinding> implements ExBeanContract.ExBeanView {
    public ExAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;

    /**
     * Null until the first non-empty list arrives. Adapter position p shows exList.get(p - 1)
     * because position 0 is the header.
     */
    public List<ExBean> exList;
    public ExBeanContract.ExBeanListener presenter;
    /**
     * showExBeanList, removeEx and showExBeanEmpty keep totalCount equal to passiveCount plus
     * normalCount, and the header displays all three.
     */
    public int totalCount;
    public int passiveCount;
    public int normalCount;


    /**
     * Removes one entry without reloading. It drops the entry from exList, decrements the total
     * and whichever of the passive or normal counters matches the entry, then refreshes the whole
     * adapter so the header at position 0 rebinds with the new counts along with the grid.
     */
    private void removeEx(ExBean data) {
        exList.remove(data);
        totalCount--;
        if (data.isPassive()) {
            passiveCount--;
        } else {
            normalCount--;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);
        // Two spans per row. Because the header spans both, odd positions land in the left column
        // and even positions in the right, which ItemSpacingDecoration relies on.
        layoutManager = new GridLayoutManager(this, 2);
        // the summary header at position 0 spans both columns
        ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 2;
                }
                return 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new ExAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new ItemSpacingDecoration());
        presenter = new FriendListPresenter(this);
        // The loading dialog is shown before the request so that whichever callback answers it
        // dismisses it.
        LoadingDialog.getInstance(this).show();
        presenter.requestExList();

    }

    @Override
    public ActivityExListBinding createBinding() {
        return ActivityExListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initToolBar(BaseToolBar baseToolBar) {
        // The menu clears the whole list. It does nothing unless totalCount is above zero, and
        // only after the user confirms does it call clearExList and show the loading dialog.
        baseToolBar.setMenuTextAndShow(getString(R.string.text_ex_del), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                if (totalCount > 0) {
                    AppUtils.showConfirmDialog(ExListActivity.this, getString(R.string.text_ex_del_all_confirm), getString(R.string.text_ex_del_confirm_btn), new ListDialog.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(ListDialog.ListItem item, int position) {
                            presenter.clearExList();
                            LoadingDialog.getInstance(ExListActivity.this).show();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        });
        // Colors the menu from totalCount at setup time. SummaryViewHolder.bindData recolors it
        // each time the header is bound.
        if (totalCount == 0) {
            baseToolBar.setMenuEnableColor(R.color.c_80000000);
        } else {
            baseToolBar.setMenuEnableColor(R.color.c_000000);
        }
    }

    @Override
    public boolean isRoomFloatingEnabled() {
        return false;
    }


    /**
     * Both this and onExDeleted remove the given entry locally instead of reloading, so
     * the bean passed back must be the same instance (or equal to) the one held in exList.
     */
    @Override
    public void onReunionApplySent(ExBean bean) {
        LoadingDialog.getInstance(this).dismiss();
        removeEx(bean);
    }

    /**
     * Keeps only entries whose user id ApplyApi does not contain, replaces exList with that
     * filtered copy and recounts from scratch. For example, three kept entries with one passive
     * give total 3, passive 1, normal 2. A null or empty response only dismisses the loading
     * dialog and leaves the previous list and counts in place.
     */
    @Override
    public void showExBeanList(List<ExBean> data) {
        LoadingDialog.getInstance(this).dismiss();
        if (data != null && data.size() != 0) {
            List<ExBean> result = new ArrayList<>();
            for (ExBean r : data) {
                if (!ApplyApi.getInstance().contains(r.getUserInfo().getUserId())) {
                    result.add(r);
                }
            }
            exList = result;
            totalCount = result.size();
            normalCount = 0;
            passiveCount = 0;
            for (ExBean account : result) {
                if (account.isPassive()) {
                    passiveCount++;
                } else {
                    normalCount++;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showExBeanEmpty() {
        LoadingDialog.getInstance(this).dismiss();
        exList.clear();
        passiveCount = 0;
        normalCount = 0;
        totalCount = 0;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onExDeleted(ExBean obj) {
        LoadingDialog.getInstance(this).dismiss();
        removeEx(obj);
    }

    @Override
    public void onClearExListFailed(int errorNo) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(errorNo);
    }

    @Override
    public void onDeleteExFailed(int errorNo) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(errorNo);
    }

    @Override
    public void onReunionApplyFailed(int errorNo) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(errorNo);
    }

    @Override
    public void showExBeanError(int errorNo) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(errorNo);
    }

    /**
     * Handles the choice made in the option dialog for one entry. It holds the activity and the
     * chosen entry so the nested callbacks can reach the presenter. Item id 111 opens a
     * SendTextPopup anchored on the grid, and id 222 opens a confirmation dialog first. These ids
     * must match those assigned in showOptionDialog.
     */
    private static class OptionClickListener implements ListDialog.OnItemSelectedListener {
        private final ExListActivity listActivity;
        private final ExBean data;

        public OptionClickListener(ExListActivity listActivity, ExBean data) {
            this.listActivity = listActivity;
            this.data = data;
        }

        @Override
        public void onItemSelected(ListDialog.ListItem item, int position) {
            if (item.id == 111L) {
                SendTextPopup textInputPopup = new SendTextPopup(listActivity);
                textInputPopup.setCallback(new ComplexContentCallback(this));
                textInputPopup.showAt(listActivity.binding.recyclerView);
            } else if (item.id == 222L) {
                AppUtils.showConfirmDialog(listActivity, listActivity.getString(R.string.text_ex_del_confirm), listActivity.getString(R.string.text_ex_del_confirm_btn), new DeleteConfirmCallback(this));
            }
        }

        @Override
        public void onCancel() {

        }

        /**
         * Runs when the delete confirmation is accepted. It asks the presenter to delete the
         * stored entry and shows the loading dialog, which the presenter's later view callback
         * dismisses.
         */
        private static class DeleteConfirmCallback implements ListDialog.OnItemSelectedListener {
            private final OptionClickListener listener;

            public DeleteConfirmCallback(OptionClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onItemSelected(ListDialog.ListItem item, int position) {
                listener.listActivity.presenter.deleteEx(listener.data);
                LoadingDialog.getInstance(listener.listActivity).show();
            }

            @Override
            public void onCancel() {

            }
        }

        /**
         * Receives the text typed in the popup, shows the loading dialog, then sends a reunion
         * request for the stored entry with that text.
         */
        private static class ComplexContentCallback implements SendTextPopup.SendCallback {

            private final OptionClickListener listener;

            public ComplexContentCallback(OptionClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onSend(String content) {
                LoadingDialog.getInstance(listener.listActivity).show();
                listener.listActivity.presenter.sendReunionApply(listener.data, content);
            }
        }
    }

    /**
     * Static entry point used by the avatar click in ExViewHolder. It forwards to the private
     * showOptionDialog.
     */
    public static void showOptionDialogFor(ExListActivity exListActivity, ExBean data) {
        exListActivity.showOptionDialog(data);
    }

    /**
     * Builds a two-item list dialog with ids 111 and 222, the second tinted with c_e03520, plus a
     * cancel label. The selection goes to a new OptionClickListener bound to this entry.
     */
    private void showOptionDialog(ExBean data) {
        List<ListDialog.ListItem> items = new ArrayList<>();
        items.add(new ListDialog.ListItem("复合", 111L));
        items.add(new ListDialog.ListItem("抹除", 222L, R.color.c_e03520));
        ListDialog dialog = new ListDialog(this, AppUtils.getString3(R.string.cancel), items, new OptionClickListener(this, data));
        dialog.show();
    }


    /**
     * Spacing for the grid. The header gets zero offsets on top, left and right. Grid items get
     * 16dp below, 16dp on the outer edge and 8dp on the inner edge. For example, position 1 (left
     * column) gets left 16 and right 8, while position 2 (right column) gets left 8 and right 16,
     * so the gap between columns adds up to 16dp, matching the outer margins.
     */
    public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = DensityUtils.dpToPx(0f);
                outRect.left = DensityUtils.dpToPx(0f);
                outRect.right = DensityUtils.dpToPx(0f);
            } else {
                outRect.bottom = DensityUtils.dpToPx(16f);
                if (parent.getChildLayoutPosition(view) % 2 != 0) {
                    outRect.left = DensityUtils.dpToPx(16f);
                    outRect.right = DensityUtils.dpToPx(8f);
                } else {
                    outRect.left = DensityUtils.dpToPx(8f);
                    outRect.right = DensityUtils.dpToPx(16f);
                }
            }
        }
    }

    /**
     * Position 0 is always the summary header and items follow it. The item count is the list size
     * plus one, and it is 1 (header only) before any list has loaded.
     */
    public class ExAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        private final static int TYPE_SUMMARY = 101;
        private final static int TYPE_ITEM = 102;

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            if (holder instanceof ExViewHolder) {
                // Shifts by one to skip the header, so position 3 shows exList.get(2).
                holder.bindData(exList.get(position - 1), position);
            } else if (holder instanceof SummaryViewHolder) {
                // The header reads the activity's counters rather than the position passed here.
                holder.bindData(position, position);
            }
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_SUMMARY:
                    return new SummaryViewHolder(ItemExListHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case TYPE_ITEM:
                    return new ExViewHolder(ExListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
            return null;
        }

        @Override
        public int getItemCount() {
            return exList != null ? exList.size() + 1 : 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_SUMMARY;
            }
            return TYPE_ITEM;
        }
    }

    public class ExViewHolder extends BaseViewHolder<ExBean, ExListItemBinding> {
        public ExViewHolder(ExListItemBinding viewBinding) {
            super(viewBinding);
        }

        /**
         * Binds one past friend: the avatar URL built by ImageUrlUtils, the nickname, a ban icon
         * shown only when the user state equals 2, the friendship duration from friend time to
         * break time, and the break time itself.
         */
        @Override
        public void bindData(ExBean bean, int pos) {
            ImageUtils.displayObjectDefaultPic(viewBinding.idIvHead, ImageUrlUtils.getImageUrl(bean.getUserInfo().getHeadPic()));

            viewBinding.idTvName.setText(bean.getUserInfo().getNickName());

            if (bean.getUserInfo().getUserState() == 2) {
                viewBinding.ivUserBan.setVisibility(View.VISIBLE);
            } else {
                viewBinding.ivUserBan.setVisibility(View.GONE);
            }

            // The click consumer captures the bean from this bind, so a tap opens the option
            // dialog for the entry this holder was last bound to.
            ViewClicks.clicks(viewBinding.idIvHead, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    showOptionDialogFor(ExListActivity.this, bean);
                }
            });
            viewBinding.idTvDuration.setText(String.format(getResources().getString(R.string.text_duration), "" + TimeUtils.formatFriendDuration(bean.getFriendTime(), bean.getBreakTime())));
            viewBinding.idTvBreakTime.setText(String.format(getResources().getString(R.string.text_break_time), TimeUtils.formatBreakTime(bean.getBreakTime())));
        }
    }

    public class SummaryViewHolder extends BaseViewHolder<Integer, ItemExListHeaderBinding> {
        public SummaryViewHolder(ItemExListHeaderBinding viewBinding) {
            super(viewBinding);
        }

        /**
         * Both arguments are unused. The header shows the activity's counters and also recolors
         * the toolbar menu depending on whether totalCount is zero.
         */
        @Override
        public void bindData(Integer bean, int pos) {
            viewBinding.idTvExNum.setText(String.format(getResources().getString(R.string.text_ex_num), totalCount + ""));
            viewBinding.idTvBreakTimes.setText(normalCount + "");
            viewBinding.idTvBeBrokenTimes.setText(passiveCount + "");
            if (totalCount == 0) {
                ExListActivity.this.binding.toolbar.setMenuEnableColor(R.color.c_80000000);
            } else {
                ExListActivity.this.binding.toolbar.setMenuEnableColor(R.color.c_242323);
            }
        }
    }
}
