/*
 * Shows a daily sign-in dialog that loads a sign list through a RepairSignPresenter and draws it
 * as a grid of day cells, three cumulative boxes and a four-step progress bar. prepareContent
 * starts the first load. showDailySign stores the result in signInfo and boxThresholds and then
 * calls bindBoxes, which drives updateProgress and tags each box view with its bean. Clicks on
 * cells, boxes, the close icon and the retry view lead to presenter calls, nested dialogs or a
 * reload. Every sign, repair and claim callback, success or failure, requests the list again and
 * dismisses the loading dialog, so the grid redraws after each action.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.FailedView;
import com.lorvovex.voicefun.main.bean.DailySignInfoBean;
import com.lorvovex.voicefun.main.bean.RepairSignInfoBean;
import com.lorvovex.voicefun.lantaren.view.DailySignatureReadView;

import app.rank.RepairSignPresenter;

import app.manager.DialogQueue;
import app.manager.MyPackageManager;

import app.contract.SignContract;

import app.binding.DailySignatureBinding;
import app.binding.DialogDailysignatureBinding;

import app.util2.AppUtils;
import app.util2.ImageUtils;
import app.util2.ShapeBuilder;
import app.util2.SpanUtils;
import app.util2.TimeUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import image.ImageUrlUtils;

import app.dialog3.ActionDialog;
import app.dialog3.LoadingDialog;
import app.dialog3.PreparedDialog;

import app.config2.GoodsManager;

import app.activity.ActivityStack;

import recycler.BaseRecyclerAdapter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click consumer for the close icon, the three boxes and the retry view. It is
 * also the SignView that the presenter reports back to.
 */
public class DailySignDialog extends PreparedDialog<DialogDailysignatureBinding> implements Consumer<View>, SignContract.SignView {
    /**
     * Day counts of the cumulative boxes, appended in list order by showDailySign; updateProgress
     * walks them in order and stops at the first one above the total.
     */
    public List<Integer> boxThresholds = new ArrayList();
    /**
     * Last loaded sign data, null until the first showDailySign; bindBoxes, onBoxClicked and both
     * success handlers read the sign total from it.
     */
    private DailySignInfoBean signInfo;
    /**
     * Built with this dialog as its view, so its results arrive through the SignView callbacks
     * below; presenterOf exposes it to the inner classes.
     */
    private final RepairSignPresenter presenter = new RepairSignPresenter(this);

    public DailySignDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Turns a sign total into a level: zero stays 0, otherwise the level is one more than the
     * number of thresholds reached. With thresholds 3, 5, 7, a total of 2 gives 1, 3 gives 2 (3 <
     * 3 fails, 3 < 5 holds), 6 gives 3, and 7 runs past the end with 3 and is then raised to 4.
     * With an empty list, any positive total gives 1.
     */
    private void updateProgress(int signDays) {
        boolean belowThreshold;
        int level = 0;
        if (signDays != 0) {
            int index = 0;
            while (true) {
                if (index >= this.boxThresholds.size()) {
                    belowThreshold = false;
                    break;
                }
                int nextIndex = index + 1;
                // A total equal to a threshold counts as reached, so the loop only stops at a
                // threshold strictly above it.
                if (signDays < this.boxThresholds.get(index).intValue()) {
                    level = nextIndex;
                    belowThreshold = true;
                    break;
                } else {
                    level = nextIndex;
                    index = nextIndex;
                }
            }
            // past every threshold: one level beyond the last box
            if (!belowThreshold) {
                level++;
            }
        }
        setStepsForLevel(level);
    }

    /**
     * Builds four step drawables, oval_6b9efd for the first level steps and oval_dbdbdb for the
     * rest, and moves the seek bar to match within the 1–4 range set in prepareContent. Level 0
     * shows four oval_dbdbdb steps but still sets progress 1, the minimum of that range.
     */
    private void setStepsForLevel(int level) {
        List<Integer> steps = new ArrayList<>();
        switch (level) {
            case 1:
                steps.add(R.drawable.oval_6b9efd);
                steps.add(R.drawable.oval_dbdbdb);
                steps.add(R.drawable.oval_dbdbdb);
                steps.add(R.drawable.oval_dbdbdb);
                this.binding.seekBar.setProgress(1f);
                break;
            case 2:
                steps.add(R.drawable.oval_6b9efd);
                steps.add(R.drawable.oval_6b9efd);
                steps.add(R.drawable.oval_dbdbdb);
                steps.add(R.drawable.oval_dbdbdb);
                this.binding.seekBar.setProgress(2f);
                break;
            case 3:
                steps.add(R.drawable.oval_6b9efd);
                steps.add(R.drawable.oval_6b9efd);
                steps.add(R.drawable.oval_6b9efd);
                steps.add(R.drawable.oval_dbdbdb);
                this.binding.seekBar.setProgress(3f);
                break;
            // Listed before case 0 but reached only for levels outside 0 to 3, so a level of 4 or
            // more, or a negative one, shows all four oval_6b9efd steps at progress 4.
            default:
                steps.add(R.drawable.oval_6b9efd);
                steps.add(R.drawable.oval_6b9efd);
                steps.add(R.drawable.oval_6b9efd);
                steps.add(R.drawable.oval_6b9efd);
                this.binding.seekBar.setProgress(4f);
                break;
            case 0:
                steps.add(R.drawable.oval_dbdbdb);
                steps.add(R.drawable.oval_dbdbdb);
                steps.add(R.drawable.oval_dbdbdb);
                steps.add(R.drawable.oval_dbdbdb);
                this.binding.seekBar.setProgress(1f);
                break;
        }
        this.binding.seekBar.setStepsDrawable(steps);
    }

    /**
     * Does nothing when ActivityStack reports no current activity; otherwise the activity serves
     * as the dialog's context.
     */
    public static void showOnCurrentActivity() {
        Activity currentActivity = ActivityStack.getInstance().getCurrentActivity();
        if (currentActivity != null) {
            new DailySignDialog(currentActivity).show();
        }
    }

    /**
     * Receives the tag that bindBoxes set on a box view; it is null until a list has loaded, and
     * anything other than a SignUserCumulativeBean is ignored. Status 0 wires the confirm button
     * to a claim, status 1 keeps the default confirm text with no listener set here, and status 2
     * restyles the button and shows the days still needed.
     */
    private void onBoxClicked(Object data) {
        if (data == null) {
            return;
        }
        if (data instanceof DailySignInfoBean.SignUserCumulativeBean) {
            DailySignInfoBean.SignUserCumulativeBean bean = (DailySignInfoBean.SignUserCumulativeBean) data;
            SignRewardDialog dialog = new SignRewardDialog(getContext());
            dialog.setCumulativeBean(bean);
            dialog.setTitleText("累签奖励");
            dialog.setConfirmText("领取奖励");
            switch (bean.getTreasureBoxStatus()) {
                case 0:
                    dialog.setConfirmListener(new SignRewardDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Claims by the box's day count and shows the loading dialog, which
                            // showCumulativeRewards or onCumulativeRewardFailed dismisses.
                            presenterOf(DailySignDialog.this).claimCumulativeReward(bean.getSignDays());
                            LoadingDialog.showLoading(DailySignDialog.this.getContext());
                        }
                    });
                    break;
                case 1:
                    break;
                case 2:
                    dialog.setConfirmTextColor(R.color.c_242323);
                    TextView tv = dialog.getConfirmView();
                    ShapeBuilder.newBuilder().solidColor(R.color.c_ffffff).into(tv);
                    // signInfo is set whenever a box has a tag, because bindBoxes runs only after
                    // showDailySign stores it. For a 5-day box with a total of 3, remainingDays is
                    // 2.
                    int signTotal = signInfo.getSignTotal();
                    int remainingDays = bean.getSignDays() - signTotal;
                    dialog.setConfirmText(String.format("再签到%d天可以领取奖励", Integer.valueOf(remainingDays)));
                    break;
            }
            dialog.show();
        }
    }

    @Override
    public void prepareContent() {
        // The bar only displays progress; its 1–4 range matches the values setStepsForLevel
        // passes.
        this.binding.seekBar.setEnabled(false);
        this.binding.seekBar.setRange(1.0f, 4.0f);
        // Shows the level-0 state until the first list arrives, then starts that load.
        setStepsForLevel(0);
        requestDailySign();
        setCanceledOnTouchOutside(false);
        // All four views share accept, which tells them apart by view id.
        ViewClicks.clicks(this.binding.idIvClose, this);
        ViewClicks.clicks(this.binding.treasureboxThreeOpen, this);
        ViewClicks.clicks(this.binding.treasureboxFiveOpen, this);
        ViewClicks.clicks(this.binding.treasureboxSevenOpen, this);
        this.binding.failedView.setEmptyText("点击重新加载数据~");
        this.binding.failedView.setFailedCallback(new FailedView.FailedCallback() {
            @Override
            public void onRetry() {
                // Routes the retry through accept with the failed view, whose id takes the
                // failed_view branch: any open loading dialog is dismissed first, then a new
                // request starts and a fresh loading dialog opens.
                try {
                    LoadingDialog.dismissLoading(getContext());
                    DailySignDialog.this.accept(DailySignDialog.this.binding.failedView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.binding.easyrecyclerandholderview.setHolderFactory(new BaseRecyclerAdapter.ViewHolderFactory() {
            @Override
            public BaseRecyclerAdapter.BaseViewHolder createViewHolder(int viewType, ViewGroup parent) {
                // Every view type gets the same day cell; the adapter object only inflates the
                // holder.
                return new SignDayAdapter(parent).createHolder();
            }
        });
        this.binding.easyrecyclerandholderview.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanSize = 1;
                // The position just below getDateSize spans two grid columns; every other position
                // spans one.
                if (position == DailySignDialog.this.binding.easyrecyclerandholderview.getDateSize() - 1) {
                    spanSize = 2;
                }
                return spanSize;
            }
        });
    }

    @Override
    public void onRepairFailed(int status) {
        requestDailySign();
        LoadingDialog.dismissLoading(getContext());
        if (status == 60003) {
            ToastUtil.showShort(AppUtils.getString3(R.string.text_balance_insufficient));
        }
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.failed_view:
                requestDailySign();
                LoadingDialog.showLoading(getContext());
                break;
            case R.id.id_iv_close:
                dismiss();
                break;
            case R.id.treasurebox_five_open:
            case R.id.treasurebox_seven_open:
            case R.id.treasurebox_three_open:
                onBoxClicked(v.getTag());
                break;
        }
    }

    /**
     * Inner, not static, so its holders reach this dialog's presenter and context through
     * DailySignDialog.this.
     */
    public class SignDayAdapter extends BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder {
        public SignDayAdapter(ViewGroup viewGroup) {
            super(viewGroup);
        }

        @Override
        public BaseRecyclerAdapter.BaseViewHolder createHolder() {
            // Inflated without attaching to the parent, as RecyclerView item views must be.
            return new SignDayViewHolder(DailySignatureBinding.inflate(this.inflater, this.parent, false));
        }

        public class SignDayViewHolder extends BaseRecyclerAdapter.BaseViewHolder<DailySignInfoBean.DailySignAndUserInfoBean, DailySignatureBinding> {
            public SignDayViewHolder(DailySignatureBinding dailySignatureBinding) {
                super(dailySignatureBinding);
                // The cell background is a selector with radius 4: c_6b9efd when selected and
                // c_f5f6f7 otherwise, so bindData changes it only through setSelected.
                ShapeBuilder shapeBuilder = ShapeBuilder.newBuilder().radius(4.0f);
                shapeBuilder.solidColor(R.color.c_6b9efd).addSelectedState();
                shapeBuilder.solidColor(R.color.c_f5f6f7).addNormalState();
                shapeBuilder.intoSelector(getItemView());
                ShapeBuilder.newBuilder().bottomLeftRadius(4.0f).bottomRightRadius(4.0f).solidColor(R.color.c_6b9efd).into(this.viewBinding.tvSignMending);
            }

            @Override
            public void bindData(DailySignInfoBean.DailySignAndUserInfoBean dailySignAndUserInfoBean, int position) {

                ImageUtils.displayObjectSimple(this.viewBinding.ivGoodsPic, ImageUrlUtils.getFullUrl(dailySignAndUserInfoBean.getGoodsIoc()));
                switch (dailySignAndUserInfoBean.getIsSign()) {
                    // The default label comes first but matches only values other than 1 and 2,
                    // such as 0: no mask, the goods name and no tvSignMending label.
                    default:
                        this.viewBinding.rlIconMask.setVisibility(View.GONE);
                        this.viewBinding.tvGoodsPrescription.setTextColor(AppUtils.getColor2(R.color.c_242323));
                        this.viewBinding.ivGoodsName.setText(dailySignAndUserInfoBean.getGoodsName());
                        this.viewBinding.tvSignMending.setVisibility(View.GONE);
                        break;
                    // isSign 1 covers the icon with the mask, dims the expiry text and replaces
                    // the name with fixed text.
                    case 1:
                        this.viewBinding.rlIconMask.setVisibility(View.VISIBLE);
                        this.viewBinding.tvGoodsPrescription.setTextColor(AppUtils.getColor2(R.color.c_b3b3b3));
                        this.viewBinding.ivGoodsName.setText("已领取");
                        this.viewBinding.tvSignMending.setVisibility(View.GONE);

                        break;
                    // isSign 2 matches the default look plus the tvSignMending label; a click on
                    // this cell leads to repairSign.
                    case 2:
                        this.viewBinding.rlIconMask.setVisibility(View.GONE);
                        this.viewBinding.tvGoodsPrescription.setTextColor(AppUtils.getColor2(R.color.c_242323));
                        this.viewBinding.ivGoodsName.setText(dailySignAndUserInfoBean.getGoodsName());
                        this.viewBinding.tvSignMending.setVisibility(View.VISIBLE);

                        break;
                }
                // A highlighted cell is selected, and its glow and animation show only when isSign
                // is 0.
                if (dailySignAndUserInfoBean.getCheckHighlight() == 1) {
                    getItemView().setSelected(true);
                    if (dailySignAndUserInfoBean.getIsSign() == 0) {
                        this.viewBinding.ivLightEfficiency.setVisibility(View.VISIBLE);
                        this.viewBinding.sivAnimation.setVisibility(View.VISIBLE);
                    } else {
                        this.viewBinding.sivAnimation.setVisibility(View.GONE);
                        this.viewBinding.ivLightEfficiency.setVisibility(View.GONE);
                    }
                    // The day-7 cell reverses this. When it is highlighted with isSign 1 or 2, it
                    // is deselected and shows signatureBgDay7; otherwise it stays selected and
                    // hides it.
                    if (dailySignAndUserInfoBean.getGoodsDays() == 7) {
                        if (dailySignAndUserInfoBean.getIsSign() == 1 || dailySignAndUserInfoBean.getIsSign() == 2) {
                            getItemView().setSelected(false);
                            this.viewBinding.signatureBgDay7.setVisibility(View.VISIBLE);
                        } else {
                            getItemView().setSelected(true);
                            this.viewBinding.signatureBgDay7.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A cell that is not highlighted is deselected and shows no glow; day 7 also
                    // shows signatureBgDay7 here.
                    if (dailySignAndUserInfoBean.getGoodsDays() == 7) {
                        this.viewBinding.signatureBgDay7.setVisibility(View.VISIBLE);
                    }
                    getItemView().setSelected(false);
                    this.viewBinding.sivAnimation.setVisibility(View.GONE);
                    this.viewBinding.ivLightEfficiency.setVisibility(View.GONE);
                }
                // goodsDays 1 to 7 each pick a day badge; other values leave ivNoDay unchanged.
                switch (dailySignAndUserInfoBean.getGoodsDays()) {
                    case 1:
                        ImageUtils.displayObjectSimple(this.viewBinding.ivNoDay, R.mipmap.ic_signature_day1);
                        break;
                    case 2:
                        ImageUtils.displayObjectSimple(this.viewBinding.ivNoDay, R.mipmap.ic_signature_day2);
                        break;
                    case 3:
                        ImageUtils.displayObjectSimple(this.viewBinding.ivNoDay, R.mipmap.ic_signature_day3);
                        break;
                    case 4:
                        ImageUtils.displayObjectSimple(this.viewBinding.ivNoDay, R.mipmap.ic_signature_day4);
                        break;
                    case 5:
                        ImageUtils.displayObjectSimple(this.viewBinding.ivNoDay, R.mipmap.ic_signature_day5);
                        break;
                    case 6:
                        ImageUtils.displayObjectSimple(this.viewBinding.ivNoDay, R.mipmap.ic_signature_day6);
                        break;
                    case 7:
                        ImageUtils.displayObjectSimple(this.viewBinding.ivNoDay, R.mipmap.ic_signature_day7);
                        break;
                }

                // A listener is registered again each time the cell is bound, and it captures the
                // bean for this binding. For isSign 0 it calls dailySign. For isSign 2 it asks for
                // confirmation first and then calls repairSign.
                ViewClicks.clicks(getItemView(), new Consumer<View>() {
                    @Override
                    public void accept(View v) throws Exception {
                        switch (dailySignAndUserInfoBean.getIsSign()) {
                            case 0:
                                DailySignDialog.presenterOf(DailySignDialog.this).dailySign(dailySignAndUserInfoBean.getGoodsDays());
                                LoadingDialog.showLoading(DailySignDialog.this.getContext());
                                break;
                            case 1:
                                break;
                            case 2:
                                ActionDialog bang = new ActionDialog(getContext());
                                bang.setBackgroundColor(R.color.c_6b9efd);
                                bang.setTitleColor(R.color.c_ffffff);
                                bang.setConfirmColor(R.color.c_ffffff);
                                bang.setTitleText("确定补签");
                                // The message is filled with the repair price and the current gold
                                // count from GoodsManager.
                                bang.setMessageText(String.format(AppUtils.getString3(R.string.supply_signature_confirm), dailySignAndUserInfoBean.getGoldCoin(), GoodsManager.getInstance().getGoldNum()));
                                bang.showCancelButton();
                                bang.setConfirmListener(new ActionDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirm(ActionDialog dialog) {
                                        // Gold is checked again at confirm time. If the price is
                                        // above the current count, the balance-insufficient dialog
                                        // opens and no repair request is sent.
                                        if (GoodsManager.getInstance().getGoldNum() < dailySignAndUserInfoBean.getGoldCoin()) {
                                            AppUtils.showBalanceInsufficientDialog(DailySignDialog.this.getContext());
                                            return;
                                        }
                                        DailySignDialog.presenterOf(DailySignDialog.this).repairSign(dailySignAndUserInfoBean.getGoodsDays());
                                        LoadingDialog.dismissLoading(DailySignDialog.this.getContext());
                                    }
                                }).show();
                                break;
                        }
                    }
                });
                // Goods types 3, 4, 6 and 7 show an expiry line built from the expiration time;
                // other types hide it.
                if (dailySignAndUserInfoBean.getGoodsType() == 3 || dailySignAndUserInfoBean.getGoodsType() == 4 || dailySignAndUserInfoBean.getGoodsType() == 6 || dailySignAndUserInfoBean.getGoodsType() == 7) {
                    String formattedTime = TimeUtils.formatExpireTime(dailySignAndUserInfoBean.getGoodsExpirationTime());
                    int endIndex = SpanUtils.lastNonDigitIndex(formattedTime);
                    SpannableString charSequence = SpanUtils.sizeText(formattedTime, 0.9f, endIndex);
                    this.viewBinding.tvGoodsPrescription.setText("x" + charSequence);
                } else {
                    this.viewBinding.tvGoodsPrescription.setVisibility(View.GONE);
                }
                // The count is set on every bind with an x prefix, so a count of 2 reads x2.
                this.viewBinding.tvGoodsCount.setText("x" + dailySignAndUserInfoBean.getGoodsCount());
            }
        }
    }

    @Override
    public void showDailySign(DailySignInfoBean sign) {
        LoadingDialog.dismissLoading(getContext());
        this.binding.llTagContainer.setVisibility(View.VISIBLE);
        this.binding.failedView.hideExtras();
        this.binding.easyrecyclerandholderview.setNewDate(sign.getSign());
        signInfo = sign;
        // Appends each box's day count in list order to the list kept on this dialog.
        for (DailySignInfoBean.SignUserCumulativeBean signUserCumulativeBean : sign.getBox()) {
            boxThresholds.add(signUserCumulativeBean.getSignDays());
        }
        bindBoxes(sign.getBox());
    }

    @Override
    public void onCumulativeRewardFailed() {
        requestDailySign();
        LoadingDialog.dismissLoading(getContext());
    }

    @Override
    public void onSignFailed() {
        requestDailySign();
        LoadingDialog.dismissLoading(getContext());
    }

    @Override
    public void showCumulativeRewards(List<RepairSignInfoBean.SignGoodsInfoBean> list) {
        DailySignatureReadView.postRefresh();
        ToastUtil.showShort("领取成功");
        requestDailySign();
        LoadingDialog.dismissLoading(getContext());
        MyPackageManager.getInstance().loadPackages(false);
    }

    @Override
    public void getDailySignListFailed() {
        LoadingDialog.dismissLoading(getContext());
        this.binding.failedView.showEmptyView();
        this.binding.llTagContainer.setVisibility(View.GONE);
    }

    @Override
    public DialogDailysignatureBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return DialogDailysignatureBinding.inflate(inflater, viewGroup, false);
    }

    /**
     * Static access for the anonymous listeners, which reach the presenter through it.
     */
    public static RepairSignPresenter presenterOf(DailySignDialog dialog) {
        return dialog.presenter;
    }

    /**
     * Needs signInfo to be set. Each box with 3, 5 or 7 sign days stores its bean as the tag of
     * the matching open view, which onBoxClicked reads, and boxes with other day counts are
     * skipped. Status 1 shows the hide view instead of the open view, status 0 shows the
     * animation, and any other status hides the animation but keeps the open view.
     */
    public void bindBoxes(List<DailySignInfoBean.SignUserCumulativeBean> boxes) {
        updateProgress(signInfo.getSignTotal());
        // The label uses the same total as the progress bar.
        this.binding.tvIdCumulativeSign.setText("已累计签到" + signInfo.getSignTotal() + "天");
        for (DailySignInfoBean.SignUserCumulativeBean signUserCumulativeBean : boxes) {
            switch (signUserCumulativeBean.getSignDays()) {
                case 3:
                    this.binding.treasureboxThreeOpen.setTag(signUserCumulativeBean);
                    if (signUserCumulativeBean.getTreasureBoxStatus() == 1) {
                        this.binding.treasureboxThreeHide.setVisibility(View.VISIBLE);
                        this.binding.treasureboxThreeOpen.setVisibility(View.GONE);
                    } else {
                        this.binding.treasureboxThreeHide.setVisibility(View.GONE);
                        this.binding.treasureboxThreeOpen.setVisibility(View.VISIBLE);
                    }
                    if (signUserCumulativeBean.getTreasureBoxStatus() == 0) {
                        this.binding.sivAnimationThree.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        this.binding.sivAnimationThree.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 5:
                    this.binding.treasureboxFiveOpen.setTag(signUserCumulativeBean);
                    if (signUserCumulativeBean.getTreasureBoxStatus() == 1) {
                        this.binding.treasureboxFiveHide.setVisibility(View.VISIBLE);
                        this.binding.treasureboxFiveOpen.setVisibility(View.GONE);
                        this.binding.sivAnimationFive.setVisibility(View.INVISIBLE);
                    } else {
                        this.binding.treasureboxFiveHide.setVisibility(View.GONE);
                        this.binding.treasureboxFiveOpen.setVisibility(View.VISIBLE);
                    }
                    if (signUserCumulativeBean.getTreasureBoxStatus() == 0) {
                        this.binding.sivAnimationFive.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        this.binding.sivAnimationFive.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 7:
                    this.binding.treasureboxSevenOpen.setTag(signUserCumulativeBean);
                    if (signUserCumulativeBean.getTreasureBoxStatus() == 1) {
                        this.binding.treasureboxSevenHide.setVisibility(View.VISIBLE);
                        this.binding.treasureboxSevenOpen.setVisibility(View.GONE);
                    } else {
                        this.binding.treasureboxSevenHide.setVisibility(View.GONE);
                        this.binding.treasureboxSevenOpen.setVisibility(View.VISIBLE);
                    }
                    if (signUserCumulativeBean.getTreasureBoxStatus() == 0) {
                        this.binding.sivAnimationSeven.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        this.binding.sivAnimationSeven.setVisibility(View.INVISIBLE);
                    }
            }
        }
    }

    @Override
    public void showRepairInfo(RepairSignInfoBean goods) {
        DailySignatureReadView.postRefresh();
        AppUtils.applyGoodsBalances(goods.getBalance());
        RepairSignInfoBean.SignGoodsInfoBean signGoodsInfoBean = goods.getSignGoods().get(0);
        requestDailySign();
        GoodsRewardDialog goodsRewardDialog = new GoodsRewardDialog(getContext());
        goodsRewardDialog.getGoodsNameView().setText(signGoodsInfoBean.getGoodsName());
        ImageUtils.displayObjectSimple(goodsRewardDialog.getGoodsIconView(), ImageUrlUtils.getFullUrl(signGoodsInfoBean.getGoodsPic()));
        goodsRewardDialog.setTitle("补签成功");
        // Counts the repaired day on top of the stored total and measures the distance to the next
        // fixed milestone of 3, 5 or 7, not to boxThresholds. A stored total of 3 gives 4 signed
        // days and 1 remaining; 7 or more signed days give 0 and the shorter text.
        int signTotal = signInfo.getSignTotal();
        int signedDays = signTotal + 1;
        int remainingDays = 0;
        if (signedDays < 3) {
            remainingDays = 3 - signedDays;
        } else if (signedDays < 5) {
            remainingDays = 5 - signedDays;
        } else if (signedDays < 7) {
            remainingDays = 7 - signedDays;
        }
        if (remainingDays == 0) {
            goodsRewardDialog.getSignDaysView().setText("已累计签到" + signedDays + "天");
        } else {
            goodsRewardDialog.getSignDaysView().setText("已累计签到" + signedDays + "天，再签到" + remainingDays + "天有惊喜哦");
        }
        TextView goodsCountView = goodsRewardDialog.getGoodsCountView();
        TextView expireView = goodsRewardDialog.getExpireView();
        // Uses the same expiry rule as the day cells, but with the user's goods expiry.
        if (signGoodsInfoBean.getGoodsType() == 3 || signGoodsInfoBean.getGoodsType() == 4 || signGoodsInfoBean.getGoodsType() == 6 || signGoodsInfoBean.getGoodsType() == 7) {
            String formattedTime = TimeUtils.formatExpireTime(signGoodsInfoBean.getUserGoodsExpire());
            int endIndex = SpanUtils.lastNonDigitIndex(formattedTime);
            CharSequence charSequence = SpanUtils.sizeText(formattedTime, 0.9f, endIndex);
            expireView.setText("x" + charSequence);
        } else {
            expireView.setVisibility(View.GONE);
        }
        goodsCountView.setText("x" + signGoodsInfoBean.getUserGoodsNum());
        // Handed to DialogQueue instead of calling show here.
        DialogQueue.getInstance().enqueue(goodsRewardDialog);
        LoadingDialog.dismissLoading(getContext());
        MyPackageManager.getInstance().loadPackages(false);
    }

    /**
     * Single entry point for loading the list, used at start, on retry and after each sign, repair
     * or claim result.
     */
    public void requestDailySign() {
        this.presenter.requestDailySign();
    }

    @Override
    public void showSignGoods(List<RepairSignInfoBean.SignGoodsInfoBean> list) {
        RepairSignInfoBean.SignGoodsInfoBean signGoodsInfoBean = list.get(0);
        DailySignatureReadView.postRefresh();
        requestDailySign();
        GoodsRewardDialog goodsRewardDialog = new GoodsRewardDialog(getContext());
        goodsRewardDialog.getGoodsNameView().setText(signGoodsInfoBean.getGoodsName());
        ImageUtils.displayObjectSimple(goodsRewardDialog.getGoodsIconView(), ImageUrlUtils.getFullUrl(signGoodsInfoBean.getGoodsPic()));
        goodsRewardDialog.setTitle("签到成功");
        int remainingDays = 0;
        int signTotal = signInfo.getSignTotal();
        int signedDays = signTotal + 1;
        if (signedDays < 3) {
            remainingDays = 3 - signedDays;
        } else if (signedDays < 5) {
            remainingDays = 5 - signedDays;
        } else if (signedDays < 7) {
            remainingDays = 7 - signedDays;
        }
        if (remainingDays == 0) {
            goodsRewardDialog.getSignDaysView().setText("已累计签到" + signedDays + "天");
        } else {
            goodsRewardDialog.getSignDaysView().setText("已累计签到" + signedDays + "天，再签到" + remainingDays + "天有惊喜哦");
        }
        TextView goodsCountView = goodsRewardDialog.getGoodsCountView();
        TextView expireView = goodsRewardDialog.getExpireView();
        if (signGoodsInfoBean.getGoodsType() == 3 || signGoodsInfoBean.getGoodsType() == 4 || signGoodsInfoBean.getGoodsType() == 6 || signGoodsInfoBean.getGoodsType() == 7) {
            String formattedTime = TimeUtils.formatExpireTime(signGoodsInfoBean.getUserGoodsExpire());
            int endIndex = SpanUtils.lastNonDigitIndex(formattedTime);
            CharSequence charSequence = SpanUtils.sizeText(formattedTime, 0.9f, endIndex);
            expireView.setText("x" + charSequence);
        } else {
            expireView.setVisibility(View.GONE);
        }
        goodsCountView.setText("x" + signGoodsInfoBean.getUserGoodsNum());
        DialogQueue.getInstance().enqueue(goodsRewardDialog);
        LoadingDialog.dismissLoading(getContext());
        MyPackageManager.getInstance().loadPackages(false);
    }
}
