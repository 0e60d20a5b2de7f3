/*
 * Lets the user pick decomposable items, grouped by grade in a four-column grid, and submit them
 * for batch decomposition. open() filters the given packages, then either shows a prompt when
 * nothing qualifies or builds this dialog with the wrapped items. prepareContent sorts the items,
 * inserts a full-width header row before each grade and wires the clicks. Item taps and header
 * select-all taps both go through applySelection, which keeps each grade's chosen and selected
 * flags consistent and refreshes the running fragment total. Confirm passes through a
 * DecomposeDialog to the presenter, whose success or error callback closes the loading view.
 */
package app.decompose;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.gift.bean.PackageInfoBean;
import com.lorvovex.voicefun.shop.activity.RollMachineActivity;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import app.binding.BachDecompositionBinding;
import app.binding.BatchDecompositionDialogBinding;
import app.binding.BatchTabHeaderBinding;
import app.shop.contract.GoodsContract;
import app.dialog3.ActionDialog;
import app.dialog3.LoadingDialog;
import app.dialog3.PreparedDialog;
import app.eventbus.EventBusRegistrar;
import io.reactivex.functions.Consumer;
import app.ui.listener2.ViewListener;
import app.config2.GoodsManager;
import presenter.GoodsOperationPresenter;
import recycler.BaseRecyclerAdapter.BaseViewHolder;
import app.activity.ActivityStack;
import state.StateViewConfig;
import image.ImageUrlUtils;
import app.util2.AppUtils;
import app.util2.ImageUtils;
import app.util2.ShapeBuilder;
import app.util2.SpanUtils;
import app.util2.TimeUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

/**
 * Serves as the click Consumer for its own buttons and as the GoodsView that
 * GoodsOperationPresenter reports back to; only the decomposition callbacks do anything here.
 */
public class DecomposeListDialog extends PreparedDialog<BatchDecompositionDialogBinding> implements Consumer<View>, GoodsContract.GoodsView {
    public final static int SELECT_MODE_SINGLE = 1;
    public final static int SELECT_MODE_MULTI = 2;
    private static final int SPAN_COUNT = 4;
    /**
     * Display list: after refreshItems it holds grade header rows interleaved with real items, and
     * the adapter, click handlers and totals all index into it.
     */
    private List<DecomposeItem> items;
    private GoodsOperationPresenter presenter;
    private DecomposeAdapter adapter;
    /**
     * Fragment total of the last submitted batch, kept so the success callback can show it.
     */
    private int totalCount;

    public DecomposeListDialog(@NonNull Context context) {
        super(context);
    }


    /**
     * Sums goods count times fragments per good, e.g. 2×10 plus 1×5 gives 25, and sets its own
     * message and confirm label, unlike showHighGradeDialog.
     */
    private void showConfirmDialog(final List<PackageInfoBean> beanList) {
        int totalCount = 0;
        for (PackageInfoBean info : beanList) {
            totalCount += info.getGoodsNum() * info.getFragmentsNum();
        }
        DecomposeDialog dialog = new DecomposeDialog(getContext());
        dialog.setMessage("你确定要进行批量分解吗？");
        dialog.setConfirmText("分解");
        dialog.setCountText(totalCount + "");
        dialog.setListener(new DecomposeDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                submitDecompose(beanList);
            }
        });
        dialog.show();
    }

    /**
     * Leaves the message unset, so DecomposeDialog falls back to its default highlighted warning;
     * the count is computed as in showConfirmDialog.
     */
    private void showHighGradeDialog(final List<PackageInfoBean> beanList) {
        int totalCount = 0;
        for (PackageInfoBean info : beanList) {
            totalCount += info.getGoodsNum() * info.getFragmentsNum();
        }
        DecomposeDialog dialog = new DecomposeDialog(getContext());
        dialog.setCountText(totalCount + "");
        dialog.setListener(new DecomposeDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                submitDecompose(beanList);
            }
        });
        dialog.show();
    }

    /**
     * An empty selection only shows a toast; otherwise a single grade-4 item is enough to send the
     * whole batch to the warning dialog, and the loop stops at the first one found.
     */
    private void confirmDecompose(List<PackageInfoBean> beanList) {
        if (beanList.size() == 0) {
            ToastUtil.showShort("请选择要分解的物品");
            return;
        }
        for (PackageInfoBean bean : beanList) {
            if (bean.getGoodsGrade() == 4) {
                showHighGradeDialog(beanList);
                return;
            }
        }
        showConfirmDialog(beanList);
    }

    /**
     * Joins the user goods ids with commas in list order, e.g. ids 7 and 9 become "7,9", and
     * records the fragment total for showGoodsDecomposed.
     */
    private void submitDecompose(List<PackageInfoBean> beanList) {
        StringBuffer buffer = new StringBuffer();
        int size = 0;
        for (PackageInfoBean bean : beanList) {
            int num = bean.getGoodsNum() * bean.getFragmentsNum();
            size += num;
            // The first id goes in bare and later ones with a leading comma, so the string has no
            // leading or trailing separator.
            if (TextUtils.isEmpty(buffer.toString())) {
                buffer.append(bean.getUserGoodsId());
            } else {
                buffer.append("," + bean.getUserGoodsId());
            }
        }
        totalCount = size;
        // A loading dialog stays up until showGoodsDecomposed or showDecomposeError dismisses it.
        presenter.decomposeGoodsBatch(buffer.toString());
        LoadingDialog.showLoading(getContext());
    }

    /**
     * Must be called before the dialog is shown, since prepareContent and the adapter read items.
     */
    private void setItems(List<DecomposeItem> datas) {
        this.items = datas;
    }

    /**
     * Keeps only packages whose decomposed flag is 1; e.g. three packages of which one qualifies
     * give a one-item dialog.
     */
    public static void open(List<PackageInfoBean> dataList) {
        final List<DecomposeItem> items = new ArrayList<>();

        for (PackageInfoBean item : dataList) {
            if (item.getDecomposed() == 1) {//可分解
                items.add(DecomposeItem.wrap(item));
            }
        }
        // The dialogs attach to the activity at the top of the stack; with no such activity
        // nothing is shown.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            // Nothing to decompose: show a prompt whose confirm button closes it and starts
            // RollMachineActivity.
            if (items.size() <= 0) {
                ActionDialog actionDialog = new ActionDialog(activity);
                actionDialog.setTitleText("批量分解");
                actionDialog.setConfirmText("您还没有分解头像挂件呢~");
                actionDialog.setMessageText("去获取");
                actionDialog.setConfirmListener(new ActionDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ActionDialog dialog) {
                        dialog.dismiss();
                        RollMachineActivity.start();
                    }
                }).show();
            } else {
                DecomposeListDialog dialog = new DecomposeListDialog(activity);
                dialog.setItems(items);
                dialog.show();
            }
        }
    }

    /**
     * Rebuilds the display list and refreshes the adapter, so adapter must already exist when this
     * runs.
     */
    private void refreshItems() {
        // Sorts by ascending grade: compare returns -1 when o2's grade is higher, which puts o1
        // first. Collections.sort is stable, so equal grades keep their input order.
        Collections.sort(items, new Comparator<DecomposeItem>() {
            @Override
            public int compare(DecomposeItem o1, DecomposeItem o2) {
                int a = o2.item.getGoodsGrade();
                int b = o1.item.getGoodsGrade();
                return a > b ? -1 : a == b ? 0 : 1;
            }
        });
        //如果已经存在标题 则移除重新添加
        Iterator<DecomposeItem> it = items.iterator();
        while (it.hasNext()) {
            DecomposeItem item = it.next();
            if (item.item.isHeaderTitle()) {
                it.remove();
            }
        }
        // Headers are inserted into a copy while items is scanned, so offset counts how many
        // headers already sit before position i in the copy.
        List<DecomposeItem> tempData = new ArrayList<>(items);
        int offset = 0;//偏移量
        for (int i = 0; i < items.size(); i++) {
            int level = items.get(i).item.getGoodsGrade();
            // The first real item always gets a header of its own grade at index 0.
            if (i == 0) {
                if (items.get(i).item.isHeaderTitle()) {
                    continue;
                }
                // New header wrappers start with selected and chosen false, so any earlier
                // select-all state is lost on a rebuild.
                PackageInfoBean info = new PackageInfoBean();
                info.setGoodsGrade(level);
                info.setHeaderTitle(true);
                tempData.add(0, DecomposeItem.wrap(info));
                ++offset;
            }

            // At each grade change, a header for the next grade goes just before the next item.
            // For grades 1,1,3: header(1) goes in at 0 with offset 1; at i=1 the grade changes, so
            // header(3) goes in at 1+1+1=3, giving H1,a,b,H3,c.
            if (i != items.size() - 1 &&
                    level != items.get(i + 1).item.getGoodsGrade()) {
                PackageInfoBean info = new PackageInfoBean();
                int tempLevel = items.get(i + 1).item.getGoodsGrade();
                info.setGoodsGrade(tempLevel);
                info.setHeaderTitle(true);
                tempData.add(i + 1 + offset, DecomposeItem.wrap(info));
                ++offset;
            }
        }
        // From here on items is the new list; the list given to setItems was sorted in place but
        // does not receive the headers.
        items = tempData;
        adapter.notifyDataSetChanged();
    }


    @Override
    public void prepareContent() {
        setCanceledOnTouchOutside(false);
        ViewClicks.clicks(binding.tvCancel, this);
        ViewClicks.clicks(binding.tvConfirm, this);
        // The presenter reports back through the GoodsView methods below.
        presenter = new GoodsOperationPresenter(this);
        adapter = new DecomposeAdapter();
        // Header decoration keyed on TYPE_HEADER with click id tv_all_selected; for that id, its
        // onViewHidden callback toggles the selected flag of the row at the given position and
        // applies it, as GradeViewHolder's own click listener does.
        binding.recyclerView.addItemDecoration(new StateViewConfig.Builder(DecomposeAdapter.TYPE_HEADER)
                .setClickId(R.id.tv_all_selected)
                .setListener(new ViewListener() {
                    @Override
                    public void onViewShown(View view, int id, final int position) {

                    }

                    @Override
                    public void onViewHidden(View view, int id, int position) {
                        if (R.id.tv_all_selected == id) {
                            final DecomposeItem datum = items.get(position);
                            if (datum == null) return;
                            if (DecomposeItem.isSelected(datum)) {
                                DecomposeItem.setSelected(datum, false);
                            } else {
                                DecomposeItem.setSelected(datum, true);
                            }

                            applySelection(datum);
                        }
                    }
                })
                .build());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        // Header rows span all four columns, so each grade starts on a new row; item rows take one
        // column.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) == DecomposeAdapter.TYPE_HEADER ? SPAN_COUNT : 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // Runs after setAdapter because refreshItems calls notifyDataSetChanged on the adapter.
        refreshItems();
    }

    /**
     * Header rows use selected, which drives the select-all/cancel label, and item rows use
     * chosen, which drives the check mark; this keeps the two in step within one grade, then
     * redraws the rows and the total.
     */
    private void applySelection(DecomposeItem datum) {
        final int type = datum.item.getGoodsGrade();
        // A header tap sets chosen on every row of its grade, the header included, to the header's
        // new selected state.
        if (datum.item.isHeaderTitle()) {
            if (DecomposeItem.isSelected(datum)) {
                for (DecomposeItem item : items) {
                    if (type == item.item.getGoodsGrade()) {
                        DecomposeItem.setChosen(item, true);
                    }
                }
            } else {
                for (DecomposeItem item : items) {
                    if (type == item.item.getGoodsGrade()) {
                        DecomposeItem.setChosen(item, false);
                    }
                }
            }
        } else {
            if (datum.isPicked()) {
                // An item tap that chooses checks whether every non-header item of its grade is
                // now chosen; e.g. with items a and b, choosing only a leaves selected false, and
                // choosing b too sets selected true on the whole grade.
                boolean allPicked = true;
                for (DecomposeItem item : items) {
                    if (type == item.item.getGoodsGrade() && !item.item.isHeaderTitle()) {
                        if (!item.isPicked()) {
                            allPicked = false;
                            break;
                        }
                    }
                }
                for (DecomposeItem item : items) {
                    if (type == item.item.getGoodsGrade()) {
                        DecomposeItem.setSelected(item, allPicked);
                    }
                }
            } else {
                // Unchoosing any item clears selected on its whole grade, so the header label goes
                // back to select all.
                for (DecomposeItem item : items) {
                    if (type == item.item.getGoodsGrade()) {
                        DecomposeItem.setSelected(item, false);
                    }
                }
            }
        }
        // Redraws the whole list because a single tap can change every row of a grade.
        adapter.notifyDataSetChanged();
        updateTotal();

    }

    /**
     * Sums goodsNum × fragmentsNum over chosen non-header rows; e.g. picks of 3×10 and 1×5 show
     * "x35", and no picks show "x0".
     */
    private void updateTotal() {
        List<PackageInfoBean> beanList = new ArrayList<>();
        for (DecomposeItem item : items) {
            if (!item.item.isHeaderTitle() && item.isPicked()) {
                beanList.add(item.item);
            }
        }
        int size = 0;
        for (PackageInfoBean bean : beanList) {
            int num = bean.getGoodsNum() * bean.getFragmentsNum();
            size += num;
        }
        binding.tvIdCount.setText("x" + size);
    }

    /**
     * These GoodsView callbacks are left without any reaction in this dialog.
     */
    @Override
    public void showPackages(List<PackageInfoBean> resultList) {

    }

    @Override
    public void showSetGoodsStateError(int code) {

    }

    @Override
    public void showPackagesError(int code) {

    }

    @Override
    public void showGoodsStateSet(int goodsType, int goods_state) {

    }

    /**
     * Refreshes the goods list and shows the fragment total saved by submitDecompose in a result
     * dialog, then closes this dialog and the loading view.
     */
    @Override
    public void showGoodsDecomposed(List<GoodsNumInfoBean> goodsNumInfoBeans, int goodsType, int goods_exchange_num) {
        GoodsManager.getInstance().requestGoodsList();
        TextConfirmDialog dialog = new TextConfirmDialog(getContext());
        dialog.setTitle("恭喜您获得");
        dialog.setContent(totalCount + "");
        dialog.show();
        EventBusRegistrar.register();
        dismiss();
        LoadingDialog.dismissLoading(getContext());
    }

    @Override
    public void accept(View v) throws Exception {
        int id = v.getId();
        if (id == R.id.id_tv_cancel) {
            dismiss();
        } else if (id == R.id.id_tv_confirm) {

            // Collects the chosen real items in display order, which groups them by ascending
            // grade.
            List<PackageInfoBean> list = new ArrayList<>();
            for (DecomposeItem item : items) {
                if (!item.item.isHeaderTitle() && item.isPicked()) {
                    list.add(item.item);
                }
            }
            confirmDecompose(list);
        }
    }

    @Override
    public void showDecomposeError(int code) {
        // Only the loading view closes; this dialog and its selection stay open.
        ToastUtil.showShortRes(R.string.text_room_op_error);
        LoadingDialog.dismissLoading(getContext());
    }

    @Override
    public BatchDecompositionDialogBinding createBinding(LayoutInflater inflater, ViewGroup root) {
        // Same rounded frame as DecomposeDialog: 1-unit stroke, solid fill, 16-unit radius.
        BatchDecompositionDialogBinding binding = BatchDecompositionDialogBinding.inflate(inflater, root, false);
        ShapeBuilder builder = ShapeBuilder.create();
        builder.setStroke(1.0F, R.color.c_333f5c);
        builder.setSolidColor(R.color.c_010827).setRadius(16.0F).into(binding.getRoot());
        return binding;
    }

    /**
     * Wraps a package bean with two UI flags; a header row is a bean with only its grade and
     * headerTitle set here.
     */
    public static class DecomposeItem {
        public PackageInfoBean item;
        private boolean selected;
        private boolean chosen;

        private DecomposeItem(PackageInfoBean goods) {
            item = goods;
        }

        public static boolean isSelected(DecomposeItem item) {
            return item.selected;
        }

        /**
         * Setters return the value just stored; the callers here ignore it.
         */
        public static boolean setSelected(DecomposeItem item, boolean selected) {
            item.selected = selected;
            return selected;
        }

        public static boolean isChosen(DecomposeItem item) {
            return item.chosen;
        }

        public static boolean setChosen(DecomposeItem item, boolean selected) {
            item.chosen = selected;
            return selected;
        }

        public static DecomposeItem wrap(PackageInfoBean goods) {
            return new DecomposeItem(goods);
        }


        /**
         * Same value as isChosen as an instance method; updateTotal and accept use it to pick
         * rows.
         */
        public boolean isPicked() {
            return chosen;
        }
    }

    /**
     * Inner class, so it always reads the dialog's current items list, which refreshItems
     * replaces.
     */
    public class DecomposeAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        public final static int TYPE_HEADER = 101;
        private final static int TYPE_ITEM = 102;


        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            // Both branches make the same call; each holder class supplies its own bindItem.
            if (holder instanceof GradeViewHolder) {
                holder.bindItem(items.get(position), position);
            } else {
                holder.bindItem(items.get(position), position);
            }
        }


        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {

                case TYPE_HEADER:
                    return new GradeViewHolder(BatchTabHeaderBinding
                            .inflate(LayoutInflater.from(parent.getContext()), parent, false));

                case TYPE_ITEM:
                    return new ItemViewHolder(BachDecompositionBinding
                            .inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
            return null;
        }


        @Override
        public int getItemCount() {
            // Returns 0 before setItems has supplied a list.
            return items == null ? 0 : items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // TYPE_HEADER is also the key for the header decoration and the span lookup, so all
            // three depend on the headerTitle flag.
            return items.get(position).item.isHeaderTitle() ? TYPE_HEADER : TYPE_ITEM;
        }
    }

    /**
     * Header row: its label reads cancel while the grade is fully selected and select all
     * otherwise.
     */
    public class GradeViewHolder extends BaseViewHolder<DecomposeItem, BatchTabHeaderBinding> {
        public GradeViewHolder(BatchTabHeaderBinding itemView) {
            super(itemView);
        }

        @Override
        public void bindItem(DecomposeItem decomposeItem, int position) {
            if (DecomposeItem.isSelected(decomposeItem)) {
                binding.allSelectedText.setText("取消");
            } else {
                binding.allSelectedText.setText("全选");
            }
            int type = decomposeItem.item.getGoodsGrade();
            // Grades 5 and 4 both show five stars, 3 shows four, 2 three and 1 two; any other
            // grade leaves the text and stars from the row this holder last showed.
            switch (type) {
                case 5:
                    binding.levelDesc.setText(R.string.shop_level_5);
                    binding.headStars.setStarCount(5);
                    break;
                case 4:
                    binding.levelDesc.setText(R.string.shop_level_4);
                    binding.headStars.setStarCount(5);
                    break;
                case 3:
                    binding.levelDesc.setText(R.string.shop_level_3);
                    binding.headStars.setStarCount(4);
                    break;
                case 2:
                    binding.levelDesc.setText(R.string.shop_level_2);
                    binding.headStars.setStarCount(3);
                    break;
                case 1:
                    binding.levelDesc.setText(R.string.shop_level_1);
                    binding.headStars.setStarCount(2);
                    break;
            }
            // The listener is replaced on each bind, so it always acts on the item now shown.
            binding.allSelectedText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DecomposeItem.isSelected(decomposeItem)) {
                        DecomposeItem.setSelected(decomposeItem, false);
                    } else {
                        DecomposeItem.setSelected(decomposeItem, true);
                    }
                    applySelection(decomposeItem);
                }
            });
        }
    }

    public class ItemViewHolder extends BaseViewHolder<DecomposeItem, BachDecompositionBinding> {
        public ItemViewHolder(BachDecompositionBinding itemView) {
            super(itemView);
        }

        @Override
        public void bindItem(DecomposeItem decomposeItem, int position) {
            ImageUtils.displayObjectDefaultPic(binding.ivHeadgearIcon, ImageUrlUtils.buildImageUrl(decomposeItem.item.getGoodsIoc()));
            //显示选中图标
            if (DecomposeItem.isChosen(decomposeItem)) {
                binding.idRlSelected.setVisibility(View.VISIBLE);
            } else {
                binding.idRlSelected.setVisibility(View.GONE);
            }
            // The handler flips chosen and passes the row to applySelection, which also updates
            // the grade header and the total.
            ViewClicks.clicks(binding.llContainer, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (DecomposeItem.isChosen(decomposeItem)) {
                        DecomposeItem.setChosen(decomposeItem, false);
                    } else {
                        DecomposeItem.setChosen(decomposeItem, true);
                    }
                    applySelection(decomposeItem);
                }
            });
            // State 2 reads expireTime, where 0 shows the forever label; other states show
            // goodsExpireTime instead.
            if (decomposeItem.item.getGoodsState() == 2) {
                if (decomposeItem.item.getExpireTime() == 0) {
                    binding.tvGoodDay.setBackgroundResource(R.drawable.bg_ffc6f847_tlr3_trr0_blr0_brr3);
                    binding.tvGoodDay.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                    binding.tvGoodDay.setText(AppUtils.getString3(R.string.forever));
                } else {
                    binding.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                    binding.tvGoodDay.setTextColor(AppUtils.getColor2(R.color.c_242323));
                    String time = TimeUtils.formatExpireTime(decomposeItem.item.getExpireTime());
                    // The formatted time is passed to sizeText with factor 0.9 and the index
                    // returned by lastNonDigitIndex.
                    SpannableString spannableString = SpanUtils.sizeText(time, 0.9f, SpanUtils.lastNonDigitIndex(time));
                    binding.tvGoodDay.setText(spannableString);
                }

            } else {
                binding.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                binding.tvGoodDay.setTextColor(AppUtils.getColor2(R.color.c_242323));
                String time = TimeUtils.formatExpireTime(decomposeItem.item.getGoodsExpireTime());
                SpannableString spannableString = SpanUtils.sizeText(time, 0.9f, SpanUtils.lastNonDigitIndex(time));
                binding.tvGoodDay.setText(spannableString);
            }
            // The count is the row's goodsNum as plain text; the total shown at the bottom
            // multiplies it by fragmentsNum.
            binding.tvHeadgearCount.setText(decomposeItem.item.getGoodsNum() + "");
            binding.tvIconName.setText(decomposeItem.item.getGoodsName());
        }
    }
}
