/*
 * Handles the daily sign-in, make-up sign-in, cumulative reward claim and sign list load, each
 * through RepairSignRemoteSource. Every request has its own anonymous ApiObserver. On success it
 * forwards the loaded data to each attached view. On failure a private handleError first calls the
 * view's matching failure callback, then shows a toast chosen by showErrorToast from the error
 * code. Because handleError runs inside forEachView, the toast is shown once for each live view.
 */
package app.rank;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.main.bean.DailySignInfoBean;
import com.lorvovex.voicefun.main.bean.RepairSignInfoBean;

import presenter3.BasePresenter;

import java.util.List;

import api.impl.RepairSignRemoteSource;
import app.contract.SignContract;
import app.net.subscriber.ApiObserver;
import app.util2.ToastUtil;

public class RepairSignPresenter extends BasePresenter<SignContract.SignView> implements SignContract.SignPresenter {

    /**
     * Created once in the constructor and shared by all four requests.
     */
    private final RepairSignRemoteSource model;

    public RepairSignPresenter(SignContract.SignView view) {
        super(view);
        this.model = new RepairSignRemoteSource();
    }

    /**
     * 错误码
     */
    private void showErrorToast(int errorCode) {
        // Only the five listed codes produce a toast; any other code shows nothing, which leaves
        // the view's failure callback as the only signal.
        switch (errorCode) {
            // 180001-已签到
            case 180001:
                ToastUtil.showShort("已经签到");
                break;
            // 180010-时间不是今天
            case 180010:
                ToastUtil.showShort("时间不是今天");
                break;
            // 180020签到活动过期
            case 180020:
                ToastUtil.showShort("签到活动过期");
                break;
            // 180030累加天数不够
            case 180030:
                ToastUtil.showShort("累加天数不够");
                break;
            // 180040宝箱为空
            case 180040:
                ToastUtil.showShort("宝箱为空");
                break;
        }
    }


    @Override
    public void dailySign(int day) {
        model.dailySign(day, new ApiObserver<List<RepairSignInfoBean.SignGoodsInfoBean>>() {
            // The view's failure callback gets no code here; the code is used only to pick the
            // toast.
            private void handleError(ApiException e, SignContract.SignView view) {
                view.onSignFailed();
                showErrorToast(e.getCode());
            }

            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> handleError(e, view));
            }

            @Override
            public void onSuccess(List<RepairSignInfoBean.SignGoodsInfoBean> signGoodsInfoBeans) {
                forEachView(view -> view.showSignGoods(signGoodsInfoBeans));
            }
        });
    }

    @Override
    public void claimCumulativeReward(int day) {
        // Same shape as dailySign, but success goes to showCumulativeRewards and failure goes to
        // onCumulativeRewardFailed.
        model.claimCumulativeReward(day, new ApiObserver<List<RepairSignInfoBean.SignGoodsInfoBean>>() {
            private void handleError(ApiException e, SignContract.SignView view) {
                view.onCumulativeRewardFailed();
                showErrorToast(e.getCode());
            }

            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> handleError(e, view));
            }

            @Override
            public void onSuccess(List<RepairSignInfoBean.SignGoodsInfoBean> signGoodsInfoBeans) {
                forEachView(view -> view.showCumulativeRewards(signGoodsInfoBeans));
            }
        });
    }

    @Override
    public void repairSign(int days) {
        // Unlike the other requests, success yields a single RepairSignInfoBean rather than a list
        // of goods.
        model.repairSign(days, new ApiObserver<RepairSignInfoBean>() {
            private void handleError(ApiException e, SignContract.SignView view) {
                // The error code is passed to onRepairFailed, then the toast is shown.
                view.onRepairFailed(e.getCode());
                showErrorToast(e.getCode());
            }

            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> handleError(e, view));
            }

            @Override
            public void onSuccess(RepairSignInfoBean repairSignInfoBean) {
                forEachView(view -> view.showRepairInfo(repairSignInfoBean));
            }
        });
    }

    @Override
    public void requestDailySign() {
        // No argument is sent; the whole DailySignInfoBean goes to showDailySign, and on failure
        // getDailySignListFailed is called before the toast.
        model.loadDailySign(new ApiObserver<DailySignInfoBean>() {
            private void handleError(ApiException e, SignContract.SignView view) {
                view.getDailySignListFailed();
                showErrorToast(e.getCode());
            }

            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> handleError(e, view));
            }

            @Override
            public void onSuccess(DailySignInfoBean dailySignInfoBeanList) {
                forEachView(view -> view.showDailySign(dailySignInfoBeanList));
            }
        });
    }
}
