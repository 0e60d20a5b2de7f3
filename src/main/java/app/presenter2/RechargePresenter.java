/*
 * Takes a recharge from order to credited coins: with the pay switch off it opens a web recharge
 * page, otherwise it creates a server order and hands it to the WeChat or Alipay client. Results
 * arrive either as an Alipay result message on the handler or as a PayStatusEvent, and both finish
 * the order on the server. A payment success only arms a timeout, and the coin dialog appears when
 * a RefreshEvent arrives. orderId, pendingRecharge and coinAmount describe the one recharge in
 * progress, and onDestroy must run to unregister from the event bus and cancel the timeout.
 */
package app.presenter2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.common.bean.RechargeListItemBean;
import com.lorvovex.voicefun.userCenter.bean.AliPayResult;
import com.lorvovex.voicefun.userCenter.bean.PayOrderBean;

import presenter3.BasePresenter;

import app.contract2.RechargeContract;

import event.PayStatusEvent;
import event.RefreshEvent;

import java.util.HashMap;
import java.util.Map;

import app.dialog3.LoadingDialog;
import app.dialog3.MessageDialog;

import gateway.RechargeModelImpl;

import app.net.subscriber.ApiObserver;

import org.greenrobot.eventbus.ThreadMode;

import app.util2.AppUtils;
import app.util2.EventBusHelper;
import app.util2.FuncSwitchUtil;
import app.util2.LogUtil;
import app.util2.RoomNavigator;
import app.util2.ToastUtil;

import app.vest.VestManager;

import org.greenrobot.eventbus.Subscribe;

import guard.ClickGuard;

import image.ImageUrlUtils;

public class RechargePresenter extends BasePresenter<RechargeContract.RechargeView> implements RechargeContract.RechargePresenter {

    /**
     * MSG_ALIPAY_RESULT carries the Alipay result map, while MSG_PAY_TIMEOUT is an empty delayed
     * message whose arrival means no credit was seen in time.
     */
    private static final int MSG_ALIPAY_RESULT = 1;
    private static final int MSG_PAY_TIMEOUT = 5*1024;
    private Activity activity;
    private RechargeContract.RechargeModel rechargeModel;
    /**
     * Empty or null means no order is waiting; onPayFailed and the RefreshEvent handler reset it
     * to an empty string.
     */
    private String orderId;
    /**
     * Set by the web path, which never gets an orderId, so the next RefreshEvent still shows the
     * success dialog.
     */
    private boolean pendingRecharge;
    /**
     * Coins named in the success dialog, fixed when the recharge starts.
     */
    private int coinAmount;

    public RechargePresenter(Activity activity, RechargeContract.RechargeView rechargeView) {
        super(rechargeView);
        rechargeModel = new RechargeModelImpl();
        this.activity = activity;
        ClickGuard.getInstance().init(activity);
        EventBusHelper.register(this);
    }

    /**
     * Records the order id first so that later results, the timeout and finishOrder can refer to
     * it. payType 2 goes to ClickGuard's WeChat payment and 3 to Alipay; any other value launches
     * nothing.
     */
    private void startPay(PayOrderBean bean, int payType) {
        orderId = bean.getOut_trade_no();
        LogUtil.info("Recharge", "创建订单成功，订单ID：" + orderId);
        LogUtil.info("Recharge", "开始唤起第三方支付,支付方式：" + payType);
        if (payType == 2) {
            ClickGuard.getInstance().payByWechat(bean);
        } else if (payType == 3) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // activity is nulled in onDestroy, so a thread that starts after that creates
                    // no PayTask.
                    if (activity == null) return;
                    PayTask alipay = new PayTask(activity);
                    // payV2 blocks until the Alipay client returns, hence the separate thread; the
                    // result map is posted to the handler and handled on the handler's looper.
                    Map<String, String> result = alipay.payV2(bean.getBody(), true);
                    Message msg = new Message();
                    msg.what = MSG_ALIPAY_RESULT;
                    msg.obj = result;
                    if (handler != null) {
                        handler.sendMessage(msg);
                    }
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * platform_type is 13 for payType 3, 14 for 2 and 0 otherwise. With a tier item, coins are
     * balance plus rewardBalance and recharge_no is its id; without one, money 650 and a display
     * count of 10 give (650 / 100) * 10 = 60 coins, the remainder lost to integer division.
     */
    private void startWebRecharge(Context activity, RechargeListItemBean rechargeNo, int payType, int money) {
        pendingRecharge = true;
        HashMap<String, String> params = new HashMap<>();
        int platformType = 0;
        if (payType == 3) {
            platformType = 13;
        } else if (payType == 2) {
            platformType = 14;
        }
        params.put("platform_type", String.valueOf(platformType));
        if (rechargeNo != null) {
            coinAmount = rechargeNo.balance + rechargeNo.rewardBalance;
            params.put("recharge_no", String.valueOf(rechargeNo.id));
        } else {
            coinAmount = (money / 100) * VestManager.getInstance().getVest().getMaxDisplayCount();
        }
        params.put("money", String.valueOf(money));
        RoomNavigator.openWebUrlWithParams(activity,
                ImageUrlUtils.getUrlByKey("recharge_mobile"), params);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String resultStatus;
            switch (msg.what) {
                case MSG_ALIPAY_RESULT:
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    // 获取AliPayResult中resultStatus状态码
                    resultStatus = payResult.getResultStatus();
                    // The server order is finished whatever the outcome, before branching on the
                    // status.
                    if (!TextUtils.isEmpty(orderId)) {
                        finishOrder(orderId);
                    }
                    // 判断resultStatus是否为"9000"则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        onPaySuccess();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 6001 becomes status 2, shown as the cancel toast; 5000 becomes 4 and any
                        // other code 3, which onPayFailed shows as the generic failure toast.
                        onPayFailed(2);
                    } else if (TextUtils.equals(resultStatus, "5000")) {
                        onPayFailed(4);
                    } else {
                        onPayFailed(3);
                    }
                    break;
                case MSG_PAY_TIMEOUT:
                    if (TextUtils.isEmpty(orderId)) return;
                    LogUtil.info("Recharge", "等待第三方支付结果超时，订单ID：" + orderId);
                    finishOrder(orderId);
                    if (activity != null) {
                        LoadingDialog.getInstance(activity).dismiss();
                    }
                    // -10 is passed to the view as the timeout code, next to the server error
                    // codes that onRechargeFailed also receives.
                    forEachView(chatRoom -> chatRoom.onRechargeFailed(-10));
                    break;
            }
        }

        ;
    };

    /**
     * Hides the loading dialog, cancels any pending timeout and clears orderId, so a later
     * RefreshEvent no longer counts this order as open.
     */
    private void onPayFailed(int status) {
        if (activity != null) {
            LoadingDialog.getInstance(activity).dismiss();
        }
        if (handler != null) {
            handler.removeMessages(MSG_PAY_TIMEOUT);
        }
        LogUtil.info("Recharge", "第三方支付失败，订单ID：" + orderId + "---失败原因：" + status);
        orderId = "";
        coinAmount = 0;
        switch (status) {
            case 2:
                ToastUtil.showShortRes(R.string.text_recharge_cancel);
                break;
            case 4:
                ToastUtil.showShortRes(R.string.recharge_work_quick_desc);
                break;
            default:
                ToastUtil.showShortRes(R.string.text_recharge_failed);
                break;
        }
    }

    /**
     * Client success is not yet the credit: it arms a 30-second timeout, removing any earlier one
     * first, and only a RefreshEvent cancels it.
     */
    private void onPaySuccess() {
        LogUtil.info("Recharge", "第三方支付成功，订单ID：" + orderId);

        handler.removeMessages(MSG_PAY_TIMEOUT);
        handler.sendEmptyMessageDelayed(MSG_PAY_TIMEOUT, 1000*30);
    }

    /**
     * A missing WeChat app for payType 2 or Alipay app for 3 shows a toast and stops before any
     * dialog or order; other types pass.
     */
    private boolean checkPayAvailable(int payType) {
        if (payType == 2 && !ClickGuard.getInstance().getWxApi().isWXAppInstalled()) {
            ToastUtil.showShort(AppUtils.getString3(R.string.please_install_weChat));
            return false;
        }
        if (payType == 3 && !AppUtils.isAlipayInstalled(App.appContext)) {
            ToastUtil.showShort(AppUtils.getString3(R.string.please_install_alipay));
            return false;
        }
        return true;
    }

    @Override
    public void payAmount(int mode, int money) {
        if (!checkPayAvailable(mode)) {
            return;
        }
        // The dialog stays up until a failure, the timeout or a RefreshEvent dismisses it.
        LoadingDialog.getInstance(activity).show();
        coinAmount = (money / 100) * VestManager.getInstance().getVest().getMaxDisplayCount();
        LogUtil.info("Recharge", "创建订单，自定义金币数：" + coinAmount + "---支付方式：" + mode);
        rechargeModel.createCustomOrder(mode, 1, money, new ApiObserver<PayOrderBean>() {
            @Override
            public void onApiError(ApiException e) {
                if (activity != null) {
                    LoadingDialog.getInstance(activity).dismiss();
                }
                forEachView(ui -> ui.onRechargeFailed(e.getCode()));
            }

            @Override
            public void onSuccess(PayOrderBean bean) {
                startPay(bean, mode);
            }
        });
    }

    /**
     * Both replies are only logged, so a failed call leaves the payment flow unchanged.
     */
    @Override
    public void finishOrder(String orderNo) {
        LogUtil.info("Recharge", "通知服务端订单结束，订单ID：" + orderId);
        rechargeModel.finishOrder(orderNo, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                LogUtil.info("Recharge", "通知服务端订单结束，请求失败：" + e.getCode());
            }

            @Override
            public void onSuccess(Object o) {
                LogUtil.info("Recharge", "通知服务端订单结束，请求成功");
            }
        });
    }

    /**
     * With the switch on, a null item means a custom amount through payAmount, otherwise the
     * item's tier through payItem.
     */
    @Override
    public void payRecharge(Context activity, RechargeListItemBean rechargeNo, int payType, int money) {
        if (FuncSwitchUtil.isPaySwitchEnabled()) {
            if (rechargeNo == null) {
                payAmount(payType, money);
            } else {
                payItem(rechargeNo, payType);
            }
        } else {
            startWebRecharge(activity, rechargeNo, payType, money);
        }
    }

    @Override
    public void onStart() {
        // While an order is open, each start restarts the wait with a shorter 15-second timeout.
        if (!TextUtils.isEmpty(orderId)) {
            handler.removeMessages(MSG_PAY_TIMEOUT);
            handler.sendEmptyMessageDelayed(MSG_PAY_TIMEOUT, 1000*15);
        }
    }

    /**
     * Coins are the tier's balance plus rewardBalance, e.g. 100 + 20 = 120; the order is created
     * by tier id rather than amount.
     */
    @Override
    public void payItem(RechargeListItemBean rechargeListItemBean, int payment) {
        if (!checkPayAvailable(payment)) {
            return;
        }
        LoadingDialog.getInstance(activity).show();

        coinAmount = rechargeListItemBean.balance + rechargeListItemBean.rewardBalance;
        LogUtil.info("Recharge", "创建订单，档位ID:" + rechargeListItemBean.id + "---支付方式：" + payment);
        rechargeModel.createOrder(payment, 1, rechargeListItemBean.id, new ApiObserver<PayOrderBean>() {
            @Override
            public void onApiError(ApiException e) {
                LogUtil.info("Recharge", "创建订单失败，code：" + e.getCode());
                if (activity != null) {
                    LoadingDialog.getInstance(activity).dismiss();
                }
                forEachView(ui -> ui.onRechargeFailed(e.getCode()));
            }

            @Override
            public void onSuccess(PayOrderBean bean) {
                startPay(bean, payment);
            }
        });
    }

    /**
     * The nulled activity makes the Alipay thread and the dismiss calls skip their work
     * afterwards.
     */
    @Override
    public void onDestroy() {
        ClickGuard.getInstance().release();
        EventBusHelper.unregister(this);
        if (handler != null) {
            handler.removeMessages(MSG_PAY_TIMEOUT);
        }
        activity = null;
    }

    /**
     * Delivered on the main thread. payStatus 1 counts as success; any other value goes to
     * onPayFailed unchanged, so 2 and 4 get their own toasts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayStatusEvent event) {
        if (!TextUtils.isEmpty(orderId)) {
            finishOrder(orderId);
        }

        if (event.payStatus == 1) {
            onPaySuccess();
        } else {
            onPayFailed(event.payStatus);
        }
    }

    /**
     * The dialog appears only while a recharge is open, but every event cancels the timeout,
     * clears the order and tells the view of success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        if (activity != null) {
            LoadingDialog.getInstance(activity).dismiss();
        }
        if (pendingRecharge || !TextUtils.isEmpty(orderId)) {
            pendingRecharge = false;
            LogUtil.info("Recharge", "充值到账，订单ID：" + orderId + "---金币数量：" + coinAmount);
            MessageDialog dialog = new MessageDialog(activity);
            dialog.setTitleText(String.format(AppUtils.getString3(R.string.recharge_success_tip), coinAmount));
            dialog.show();
        }
        if (handler != null) {
            handler.removeMessages(MSG_PAY_TIMEOUT);
        }
        orderId = "";
        forEachView(uiInterface -> uiInterface.showRechargeSuccess());
    }

}
