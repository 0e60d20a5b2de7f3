/*
 * Lets the user pick up to twelve personality labels from two pages of candidates, reorder the
 * picks by long-press drag, and return them as a comma-joined id string. initData loads the two
 * parent labels, rebuilds the starting selection from the "ids" extra, then builds the chip list
 * of picks and one page view per parent. selectedLabels is the single list shared by the chip
 * adapter, both page views and the drag callback, so every change goes through it and is followed
 * by an adapter refresh. Saving from the toolbar writes the ids back as the activity result and
 * closes.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.common.bean.PersonalLabelItemBean;
import com.lorvovex.voicefun.userCenter.view.RecyclerLableSelectView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.PersonalityCharacteristicsBinding;
import app.binding.UserLabelClearBinding;
import app.listener.ActionCallback;
import app.listener.PersonalLabelListener;
import app.manager.PersonalLabelManager;
import app.util2.DensityUtils;
import app.util2.ShapeBuilder;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import pager.EasyPagerAdapter;
import recycler.BaseRecyclerAdapter;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;

public class PersonalityCharacteristicsActivity extends
        BaseActivity<PersonalityCharacteristicsBinding>
        implements PersonalLabelListener {
    /**
     * Bundle key read in initData to choose which tab is shown first.
     */
    public static String positionExtra = "POSITION";
    /**
     * Upper bound checked in labelChose before an add. Removals are always allowed, so the list
     * never grows past this through that path.
     */
    private static int maxSelectCount = 12; //最多只能选择的标签个数
    /**
     * Page views added in initPages; each is told to perform after a change made through
     * labelChose.
     */
    private List<ActionCallback> labelSelectViews = new ArrayList<>();
    /**
     * Current picks in display order; this order is also the order of the ids in the result.
     */
    private List<PersonalLabelItemBean> selectedLabels = new ArrayList<>();
    private PersonalLabelItemBean firstLabel;
    private PersonalLabelItemBean secondLabel;
    // 长按拖拽调整已选标签顺序
    public ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView,
                     RecyclerView.ViewHolder viewHolder) {
            // 15 combines all four ItemTouchHelper direction flags (up, down, left, right) and 3
            // is only up and down, for linear lists; the swipe flags are 0.
            int flag;
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                flag = 15;
            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                flag = 3;
            } else {
                flag = 15;
            }
            return ItemTouchHelper.Callback.makeMovementFlags(flag, 0);
        }

        @Override
        public void clearView(RecyclerView recyclerView,
                      RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // A full rebind after the drop lets each holder receive its new position, since onMove
            // only reported the move.
            selectedAdapter.notifyDataSetChanged();
        }


        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder
                srcHolder, RecyclerView.ViewHolder targetHolder) {
            final int fromPos = srcHolder.getAdapterPosition();
            int toPos = targetHolder.getAdapterPosition();
            // 移动
            if (fromPos < toPos) {
                for (int i = fromPos; i < toPos; i++) {
                    Collections.swap(selectedLabels, i, i + 1);
                }
            } else {
                for (int i = fromPos; i > toPos; i--) {
                    Collections.swap(selectedLabels, i, i - 1);
                }
            }
            // 交换
            selectedAdapter.notifyItemMoved(fromPos, toPos);
            return true;// 返回true表示处理了拖动事件
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder,
                      int i) {

        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Any non-idle state, here the start of a drag, gives the held chip a one-second scale
            // pulse and a 70 ms vibration; the idle state reached at the drop skips the effect.
            if (actionState != 0) {
                View itemView = viewHolder.itemView;
                AnimatorSet animSet = new AnimatorSet();

                ObjectAnimator scaleX = ObjectAnimator.ofFloat
                        (itemView, "scaleX", 1f, 1.3f, 1f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat
                        (itemView, "scaleY", 1f, 1.4f, 1f);

                animSet.setDuration(1000);
                animSet.setInterpolator(new DecelerateInterpolator());
                animSet.play(scaleX).with(scaleY);

                // 拖动时的动画
                animSet.start();

                // 添加震动
                Vibrator vibrator =
                        (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(70);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }
    });
    /**
     * Comma-joined ids as received in the "ids" extra; refreshMenuEnable compares against this
     * string to decide whether the selection changed.
     */
    private String initialIds;
    private SelectedLabelAdapter selectedAdapter;

    /**
     * These static accessors return the live fields themselves, so edits made through them change
     * the activity's selection.
     */
    public static PersonalityCharacteristicsActivity.SelectedLabelAdapter getSelectedAdapter(PersonalityCharacteristicsActivity personalityCharacteristicsActivity) {
        return personalityCharacteristicsActivity.selectedAdapter;
    }

    public static List getSelectedLabels(PersonalityCharacteristicsActivity personalityCharacteristicsActivity) {
        return personalityCharacteristicsActivity.selectedLabels;
    }

    public static void doSubmit(PersonalityCharacteristicsActivity personalityCharacteristicsActivity) {
        personalityCharacteristicsActivity.submitResult();
    }

    public static List getLabelSelectViews(PersonalityCharacteristicsActivity personalityCharacteristicsActivity) {
        return personalityCharacteristicsActivity.labelSelectViews;
    }

    /**
     * Must run before any drag, since the touch callback uses selectedAdapter; the adapter wraps
     * selectedLabels itself, so it shows list changes once notified.
     */
    private RecyclerView.Adapter<?> createAdapter() {
        selectedAdapter =
                new SelectedLabelAdapter(selectedLabels);
        return selectedAdapter;
    }

    /**
     * Builds one page per parent label, firstLabel first and secondLabel second, each titled by
     * its labelName. Each page gets that parent's children, the shared selectedLabels list, and
     * this activity as its PersonalLabelListener.
     */
    private void initPages(EasyPagerAdapter viewPagerAdapter) {
        List<PersonalLabelItemBean> labels = new ArrayList<>();
        labels.add(firstLabel);
        labels.add(secondLabel);

        for (PersonalLabelItemBean commonLabelBean : labels) {
            RecyclerLableSelectView labelsView =
                    RecyclerLableSelectView.create(this);
            labelsView.setOnClickItemDate(this);
            labelsView.setData(commonLabelBean.childrenList,
                    selectedLabels);
            labelSelectViews.add(labelsView);
            viewPagerAdapter.addPage(labelsView,
                    commonLabelBean.labelName);
        }
    }

    private void initRecycler() {
        ChipsLayoutManager chipsLayoutManager =
                ChipsLayoutManager.newBuilder(this)
                        .build();

        binding.recyclerView.setLayoutManager(chipsLayoutManager);
        binding.recyclerView.setAdapter(createAdapter());

        // Both spacing values are 10 dp converted to pixels.
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dp2px(10.0F), DensityUtils.dp2px(10.0F)));
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
    }

    /**
     * Toggles a label: a selected one is removed, an unselected one is appended unless twelve are
     * already picked, in which case a toast shows the limit and nothing is refreshed. Membership
     * relies on the bean's equals. After a change the chip list, count text and save button are
     * refreshed, then every page view performs its callback. Example: with 12 picks, tapping a new
     * label only toasts, while tapping one of the 12 drops the count to 11.
     */
    @Override
    public void labelChose(PersonalLabelItemBean label) {
        if (selectedLabels.contains(label)) {
            selectedLabels.remove(label);
        } else {
            if (selectedLabels.size() >= maxSelectCount) {

                ToastUtil.showShort(String.format("标签最多只能选择%d个", maxSelectCount));
                return;
            }
            selectedLabels.add(label);
        }
        selectedAdapter.notifyDataSetChanged();
        refreshCountText();

        for (ActionCallback perform : labelSelectViews) {
            perform.perform();
        }
    }

    /**
     * Joins the selected ids as "id," per label, so ids 3 and 7 give "3,7," and no picks give an
     * empty string; save is enabled only when that string differs from initialIds.
     */
    private void refreshMenuEnable() {
        StringBuffer stringBuffer = new StringBuffer();
        for (PersonalLabelItemBean ui : selectedLabels) {
            stringBuffer.append(ui.dataId + ",");
        }
        if (!stringBuffer.toString().equals(initialIds)) {
            binding.toolbar.setMenuEnable(true);
        } else {
            binding.toolbar.setMenuEnable(false);
        }
    }

    /**
     * Also refreshes the save button, so callers need only this one call after changing
     * selectedLabels. The text shows picks out of the limit, e.g. "3/12".
     */
    private void refreshCountText() {
        refreshMenuEnable();
        binding.numberText.setText(String.format(
                "已选标签  %d/%d (用于名片展示，长按拖动变换位置)  ",
                selectedLabels.size(), maxSelectCount));
    }

    /**
     * Returns the ids in the current display order, each followed by a comma (e.g. "3,7,"), under
     * the "ids" extra with RESULT_OK; no picks give an empty string.
     */
    private void submitResult() {
        StringBuffer stringBuffer = new StringBuffer();
        for (PersonalLabelItemBean ui : selectedLabels) {
            stringBuffer.append(ui.dataId + ",");
        }
        Intent intent = new Intent();
        intent.putExtra("ids", stringBuffer.toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.setMenuTextAndShow(getString(R.string.save), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                doSubmit(PersonalityCharacteristicsActivity.this);
            }
        });
    }

    @Override
    public PersonalityCharacteristicsBinding createBinding() {
        return PersonalityCharacteristicsBinding.inflate(getLayoutInflater());
    }

    /**
     * Both parent labels must be present because initPages reads their childrenList; if either is
     * missing the screen toasts and closes before any view is built.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        secondLabel = PersonalLabelManager.getInstance().getTypeNineLabel();
        firstLabel = PersonalLabelManager.getInstance().getTypeTenLabel();
        if (secondLabel == null || firstLabel == null) {
            ToastUtil.showShort("资源加载出错，可退出重进");
            finish();
            return;
        }
        initialIds = pageHelper.getBundle().getString("ids", "");
        // Only ids whose label exists and has type 9 or 10 are kept, in the order they appear in
        // the string; empty pieces such as the one between ",," are skipped.
        final int[] labelTypeOrder = {9, 10};

        List<PersonalLabelItemBean> userLabelItemBeans = new ArrayList<>();
        String[] splitStrings = (initialIds + ",").split(",");
        for (String labelId : splitStrings) {
            if (!TextUtils.isEmpty(labelId)) {
                PersonalLabelItemBean label = PersonalLabelManager.getInstance().getLabelByStringId(labelId);
                if (label != null) {
                    for (int i = 0; i < labelTypeOrder.length; i++) {
                        int type = labelTypeOrder[i];
                        if (label.labelType == type) {
                            userLabelItemBeans.add(label);
                            break;
                        }
                    }
                }
            }
        }

        // The initial picks go in before the recycler and pages are built, so both show them from
        // the start.
        selectedLabels.addAll(userLabelItemBeans);
        initRecycler();

        EasyPagerAdapter viewPagerAdapter = new EasyPagerAdapter(this);
        initPages(viewPagerAdapter);
        viewPagerAdapter.attachTo(binding.viewPager);

        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(pageHelper.getBundle().getInt(positionExtra));

        // Runs last so the count text is set, and the save button starts disabled only when the
        // rebuilt selection joins to the same string as initialIds.
        refreshCountText();
    }

    /**
     * Chip list adapter that keeps the same list reference it was given, here selectedLabels.
     */
    public class SelectedLabelAdapter extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseViewHolder> {

        private List<PersonalLabelItemBean> items;

        public SelectedLabelAdapter(List<PersonalLabelItemBean>
                                            chipsEntities) {
            this.items = chipsEntities;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseRecyclerAdapter.BaseViewHolder holder,
                      int position) {
            holder.bind(items.get(position), position);
        }

        @NonNull
        @Override
        public BaseRecyclerAdapter.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LabelHolderFactory(parent).createHolder();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public class LabelHolderFactory extends
            BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder {

        public LabelHolderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseRecyclerAdapter.BaseViewHolder createHolder() {
            return new LabelViewHolder(UserLabelClearBinding.inflate(inflater, parent, false));
        }

        public class LabelViewHolder extends
                BaseRecyclerAdapter.BaseViewHolder<PersonalLabelItemBean,
                        UserLabelClearBinding> {

            public LabelViewHolder(UserLabelClearBinding viewBinding) {
                super(viewBinding);
                // Every chip gets a rounded background of radius 17 with the solid colour
                // c_0091ff.
                ShapeBuilder.create().radius(17.0F).solidColor(R.color.c_0091ff).into(getItemView());
            }

            @Override
            public void bindItem(PersonalLabelItemBean item, int position) {
                binding.label.setText(item.labelName);

                // Tapping the clear icon toggles this chip's label through labelChose, which
                // removes it because it is selected, and then asks each page view to perform.
                ViewClicks.clicks(binding.clearIcon,
                        new Consumer<View>() {
                            @Override
                            public void accept(View view) throws Exception {
                                labelChose(item);
                                for (ActionCallback perform :
                                        labelSelectViews) {
                                    perform.perform();
                                }
                            }
                        });
            }
        }
    }
}
