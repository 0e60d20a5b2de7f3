/*
 * Serves the diamond-withdrawal view with four independent requests to a DiamondWithdrawGateway:
 * submitting a withdrawal, loading the withdrawal list, revoking an extraction, and loading the
 * withdrawal sign list. Each request has its own pair of static helpers, one for each outcome, and
 * every helper only forwards its view action to forEachView. Successful loads pass the gateway's
 * lists to the view as received, while revokeExtract reports the money amount given by the caller.
 * No state is kept between requests, so they can be issued in any order.
 */
package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.userCenter.bean.DiamondWithdrawListBean;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;
import com.lorvovex.voicefun.userCenter.bean.resp.WithdrawSignBean;

import presenter3.BasePresenter;

import app.contract2.DiamondWithdrawContract;
import app.gateway.DiamondWithdrawGateway;
import app.net.subscriber.ApiObserver;

import java.util.List;

/**
 * 提现
 */
public class WithdrawPresenter extends BasePresenter<DiamondWithdrawContract.DiamondWithdrawView> implements DiamondWithdrawContract.DiamondWithdrawPresenter {
    /**
     * Set once in the constructor and shared by all four requests.
     */
    private DiamondWithdrawContract.DiamondWithdrawModel model;

    public WithdrawPresenter(DiamondWithdrawContract.DiamondWithdrawView diamondWithdrawView) {
        super(diamondWithdrawView);
        model = new DiamondWithdrawGateway();
    }

    @Override
    public void submitWithdraw(String sign_id, final int balance, int goods_type, String verifyCode, int smsType) {
        // sign_id, balance, goods_type, verifyCode and smsType are only forwarded to the model.
        // The success payload is the gateway's list of GoodsNumInfoBean, which goes to
        // onWithdrawSucceeded unchanged.
        model.submitWithdraw(sign_id, balance, goods_type, verifyCode, smsType, new ApiObserver<List<GoodsNumInfoBean>>() {
            @Override
            public void onApiError(ApiException e) {
                onWithdrawFailed(WithdrawPresenter.this, v -> v.onWithdrawFailed(e.getCode()));
            }

            @Override
            public void onSuccess(final List<GoodsNumInfoBean> balanceBean) {
                onWithdrawSucceeded(WithdrawPresenter.this, v -> v.onWithdrawSucceeded(balanceBean));
            }
        });
    }

    /**
     * Helper pair for the submit request; like every pair in this class, the two helpers differ
     * only in name.
     */
    public static void onWithdrawSucceeded(WithdrawPresenter withdrawPresenter, ViewAction<DiamondWithdrawContract.DiamondWithdrawView> diamondWithdrawViewViewAction) {
        withdrawPresenter.forEachView(diamondWithdrawViewViewAction);
    }

    public static void onWithdrawFailed(WithdrawPresenter withdrawPresenter, ViewAction<DiamondWithdrawContract.DiamondWithdrawView> diamondWithdrawViewViewAction) {
        withdrawPresenter.forEachView(diamondWithdrawViewViewAction);
    }

    @Override
    public void loadDiamondWithdrawList(int type) {
        // type goes to the gateway unchanged, and the returned list reaches onWithdrawListLoaded
        // without any filtering.
        model.loadDiamondWithdrawList(type, new ApiObserver<List<DiamondWithdrawListBean>>() {
            @Override
            public void onApiError(ApiException e) {
                onDiamondListFailed(WithdrawPresenter.this, v -> {
                    v.onWithdrawListError(e.getCode());
                });
            }

            @Override
            public void onSuccess(final List<DiamondWithdrawListBean> diamondWithdrawListBeans) {
                onDiamondListLoaded(WithdrawPresenter.this, v -> v.onWithdrawListLoaded(diamondWithdrawListBeans));
            }
        });
    }

    public static void onDiamondListLoaded(WithdrawPresenter withdrawPresenter, ViewAction<DiamondWithdrawContract.DiamondWithdrawView> diamondWithdrawViewViewAction) {
        withdrawPresenter.forEachView(diamondWithdrawViewViewAction);
    }

    public static void onDiamondListFailed(WithdrawPresenter withdrawPresenter, ViewAction<DiamondWithdrawContract.DiamondWithdrawView> diamondWithdrawViewViewAction) {
        withdrawPresenter.forEachView(diamondWithdrawViewViewAction);
    }

    @Override
    public void revokeExtract(final int money, String extract_no) {
        // Only extract_no is sent to the model; money is captured and handed to onOrderDeleted on
        // success. For example, revokeExtract(100, no) ends in onOrderDeleted(100).
        model.revokeExtract(extract_no, new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object object) {
                onExtractSucceeded(WithdrawPresenter.this, v -> {
                    v.onOrderDeleted(money);
                });
            }

            @Override
            public void onApiError(ApiException e) {
                onExtractFailed(WithdrawPresenter.this, v -> {
                    v.onRevokeExtractError(e.getCode());
                });
            }
        });
    }

    public static void onExtractSucceeded(WithdrawPresenter withdrawPresenter, ViewAction<DiamondWithdrawContract.DiamondWithdrawView> diamondWithdrawViewViewAction) {
        withdrawPresenter.forEachView(diamondWithdrawViewViewAction);
    }

    public static void onExtractFailed(WithdrawPresenter withdrawPresenter, ViewAction<DiamondWithdrawContract.DiamondWithdrawView> diamondWithdrawViewViewAction) {
        withdrawPresenter.forEachView(diamondWithdrawViewViewAction);
    }

    @Override
    public void loadWithdrawSigns() {
        // Takes no arguments; either the sign list or the error code goes to the view as it is
        // received.
        model.loadWithdrawSign(new ApiObserver<List<WithdrawSignBean>>() {
            @Override
            public void onApiError(ApiException e) {
                onSignListFailed(WithdrawPresenter.this, v -> v.onSignInfoError(e.getCode()));
            }

            @Override
            public void onSuccess(final List<WithdrawSignBean> withdrawSignBeans) {
                onSignListLoaded(WithdrawPresenter.this, v -> v.onSignInfoLoaded(withdrawSignBeans));
            }
        });
    }

    public static void onSignListLoaded(WithdrawPresenter withdrawPresenter, ViewAction<DiamondWithdrawContract.DiamondWithdrawView> diamondWithdrawViewViewAction) {
        withdrawPresenter.forEachView(diamondWithdrawViewViewAction);
    }

    public static void onSignListFailed(WithdrawPresenter withdrawPresenter, ViewAction<DiamondWithdrawContract.DiamondWithdrawView> diamondWithdrawViewViewAction) {
        withdrawPresenter.forEachView(diamondWithdrawViewViewAction);
    }
}
