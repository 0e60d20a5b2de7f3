/*
 * Shows a first-recharge promotion picture for one task id and lets the user pick a pay type that
 * starts a payment through a RechargePresenter. prepareContent creates the presenter and chooses
 * the picture and the visibility of the go button from the UserSession record for taskId and the
 * activity entries from StaticResourceManager. The go button opens a pay-type list, and
 * startRecharge matches a recharge tier to the record by price. Closing can hand a snapshot of the
 * picture, with the close button's screen position, to a CloseCaptureListener. dismiss also
 * destroys the presenter, so a success callback that closes the dialog ends the presenter's life
 * as well.
 */
package dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.bean.ActivityItemBean;
import com.lorvovex.voicefun.common.bean.RechargeListItemBean;
import com.lorvovex.voicefun.main.bean.FirstRechargeStateBeanRecord;

import androidx.annotation.NonNull;

import app.binding.FirstRechargeDialogBinding;

import app.config2.StaticResourceManager;

import app.contract2.RechargeContract;

import app.dialog3.ListDialog;
import app.dialog3.LoadingDialog;
import app.dialog3.PreparedDialog;

import app.manager.EventTracker;

import app.presenter2.RechargePresenter;

import app.session2.UserSession;

import app.util2.AppUtils;
import app.util2.ImageUtils;
import app.util2.LogUtil;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import java.util.ArrayList;
import java.util.List;

import app.activity.ActivityStack;

import io.reactivex.functions.Consumer;

import image.ImageUrlUtils;

public class FirstRechargeDialog extends PreparedDialog<FirstRechargeDialogBinding> implements Consumer<View>, RechargeContract.RechargeView {

    private RechargeContract.RechargePresenter presenter;

    private CloseCaptureListener closeCaptureListener;

    /**
     * Key used to look up the first-recharge record, both when choosing the picture and when
     * paying; setTaskId must run before prepareContent to change the picture.
     */
    private String taskId = "recharge_3000";

    public FirstRechargeDialog(@NonNull Context context) {
        super(context);
    }

    public void setCloseCaptureListener(CloseCaptureListener closeCaptureListener) {
        this.closeCaptureListener = closeCaptureListener;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public void prepareContent() {
        this.setCanceledOnTouchOutside(false);
        // Bound to whichever activity is on top of the stack when the content is prepared, not to
        // this dialog's own context.
        presenter = new RechargePresenter(ActivityStack.getInstance().getTopActivity(), this);
        ViewClicks.clicks(binding.rechargeGoIcon, this);
        ViewClicks.clicks(binding.closeIcon, this);

        // 首充记录尚未加载
        if (UserSession.getInstance().firstRechargeRecords == null) return;
        binding.rechargeGoIcon.setImageResource(R.mipmap.ic_first_recharge_go);
        FirstRechargeStateBeanRecord firstRecharge = UserSession.getInstance().findFirstRechargeRecord(taskId);
        ActivityItemBean activityItem = StaticResourceManager.getInstance().getActivityItem();
        if (activityItem != null) {
            // With no record for taskId, every entry's picture is drawn in turn, so the last
            // entry's picture stays and the go icon is hidden. With a record, only the entry whose
            // taskId matches is drawn, and the go icon is hidden only when the record's state is
            // true. For example, entries A and B with a record for B whose state is false show B's
            // picture and keep the go icon visible.
            List<ActivityItemBean.ActivityEnterItem> enterItems = activityItem.query(ActivityItemBean.KEY_ROOMROOMWONDERFULACTIVITIES);
            if (enterItems != null && enterItems.size() > 0) {
                for (ActivityItemBean.ActivityEnterItem enterItem : enterItems) {
                    if (firstRecharge == null) {
                        ImageUtils.displayObjectDefaultPic(binding.descPic, ImageUrlUtils.getImageUrl(enterItem.pic));
                        binding.rechargeGoIcon.setVisibility(View.GONE);
                    } else {
                        if (enterItem.taskId.equals(firstRecharge.taskId)) {
                            if (firstRecharge.state) {
                                ImageUtils.displayObjectDefaultPic(binding.descPic, ImageUrlUtils.getImageUrl(enterItem.pic));
                                binding.rechargeGoIcon.setVisibility(View.GONE);
                            } else {
                                ImageUtils.displayObjectDefaultPic(binding.descPic, ImageUrlUtils.getImageUrl(enterItem.pic));
                            }
                        }
                    }
                }
            }
        }
    }


    @Override
    public void showRechargeSuccess() {
        // The loading dialog is a shared instance looked up by context; it is hidden first, then
        // this dialog's dismiss also tears down the presenter.
        LoadingDialog.getInstance(getContext()).dismiss();
        dismiss();
    }

    @Override
    public void onRechargeFailed(int code) {
        AppUtils.showRequestError(code);
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.iv_close:
                if (null != closeCaptureListener) {
                    // The drawing cache of the picture is what the listener gets; location
                    // receives the on-screen x and y of the clicked close icon.
                    View shareImageView = binding.descPic;
                    shareImageView.setDrawingCacheEnabled(true);
                    shareImageView.buildDrawingCache();
                    Bitmap bitmap = shareImageView.getDrawingCache();
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    closeCaptureListener.onCapture(location[0], location[1], bitmap);
                }
                // Runs whether or not a listener is set, after the capture callback has returned.
                dismiss();
                break;
            case R.id.iv_recharge_go:
                showPayTypeDialog();
                break;
        }
    }

    private void showPayTypeDialog() {
        List<ListDialog.ListItem> list = new ArrayList<>();
        // The ids 3 and 2 travel as the pay type: choosing the first entry passes 3 to
        // startRecharge through the cast in onItemSelected.
        list.add(new ListDialog.ListItem(AppUtils.getString3(R.string.alipay_pay), 3L));
        list.add(new ListDialog.ListItem(AppUtils.getString3(R.string.text_wechat_pay), 2L));
        ListDialog dialog = new ListDialog(getContext(), AppUtils.getString3(R.string.cancel), list, new ListDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem content, int position) {
                startRecharge((int) content.id);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    private void startRecharge(int payType) {
        LogUtil.logWithTag("Recharge", "--------------------------------");
        LogUtil.logWithTag("Recharge", "房间首充弹窗-充值");
        EventTracker.getInstance().trackUmengEvent("first_recharge_go_recharge");
        List<RechargeListItemBean> listItemList = StaticResourceManager.getInstance().getRechargeListItems();
        // Without recharge tiers or first-recharge records no payment is attempted; the user gets
        // the data-error toast and the same text is logged.
        if (listItemList == null || listItemList.size() == 0 || UserSession.getInstance().firstRechargeRecords == null) {
            ToastUtil.showShort(AppUtils.getString3(R.string.recharge_data_error));
            LogUtil.logWithTag("Recharge", AppUtils.getString3(R.string.recharge_data_error));
            return;
        }
        boolean matched = false;
        // 通过原价匹配首充档位
        for (RechargeListItemBean item : listItemList) {
            FirstRechargeStateBeanRecord stateBeanRecord = UserSession.getInstance().findFirstRechargeRecord(taskId);
            if (stateBeanRecord != null && item.originalPrice == stateBeanRecord.money) {
                matched = true;
                presenter.payRecharge(getContext(), item, payType, item.currentPrice);
                break;
            }
        }
        if (!matched) {
            LogUtil.logWithTag("Recharge", "匹配首充档位失败，没有匹配到对应的首充档位");
            ToastUtil.showShort("首充数据已发生变化，请重启App");
        }

    }

    @Override
    public void dismiss() {
        // presenter is only set once prepareContent has run, hence the null check before
        // onDestroy.
        super.dismiss();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public FirstRechargeDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FirstRechargeDialogBinding.inflate(inflater, parent, false);
    }

    public interface CloseCaptureListener {
        void onCapture(int x, int y, Bitmap bitmap);
    }
}
