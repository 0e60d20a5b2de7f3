/*
 * Carries diamond withdrawal requests to UserApi2. It fetches the withdrawal options, the
 * available signing records, submits a cash withdrawal and revokes one by its extract number. Only
 * the list load reshapes its result, while the other calls pass the caller's callback straight
 * through.
 */
package app.gateway;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.userCenter.bean.DiamondWithdrawListBean;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;
import com.lorvovex.voicefun.userCenter.bean.resp.WithdrawSignBean;

import java.util.List;

import app.api2.UserApi2;
import app.contract2.DiamondWithdrawContract;
import app.net.subscriber.ApiObserver;

public class DiamondWithdrawGateway implements DiamondWithdrawContract.DiamondWithdrawModel {
    @Override
    public void loadDiamondWithdrawList(int type, ApiObserver<List<DiamondWithdrawListBean>> callback) {
        // The request returns a paged wrapper, so an adapter observer sits between it and the
        // caller's callback.
        UserApi2.getWithdrawList(type, new ApiObserver<PageBean<DiamondWithdrawListBean>>() {
            @Override
            public void onApiError(ApiException e) {
                // Errors are forwarded unchanged.
                callback.onApiError(e);
            }

            @Override
            public void onSuccess(PageBean<DiamondWithdrawListBean> diamondWithdrawListBeanPageBean) {
                // Only the page's list reaches the caller, and the rest of the PageBean is
                // dropped.
                callback.onSuccess(diamondWithdrawListBeanPageBean.getList());
            }
        });
    }

    @Override
    public void loadWithdrawSign(ApiObserver<List<WithdrawSignBean>> callback) {
        UserApi2.getWithdrawSigns(callback);
    }

    @Override
    public void submitWithdraw(String sign_id, int balance, int goods_type
            , String verifyCode, int smsType, ApiObserver<List<GoodsNumInfoBean>> callback) {
        // The verification code and SMS type go along with the request, and the callback receives
        // the updated goods balances.
        UserApi2.changeCash(sign_id, balance, goods_type, verifyCode, smsType, callback);
    }

    @Override
    public void revokeExtract(String extract_no, ApiObserver<Object> callback) {
        UserApi2.revokeWithdraw(extract_no, callback);

    }
}
