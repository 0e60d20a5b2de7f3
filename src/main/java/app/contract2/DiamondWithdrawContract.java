/*
 * Withdrawal contract: the view, presenter and model split up loading withdraw records and sign
 * info, submitting a withdrawal and revoking one. Model methods take the presenter's arguments
 * plus an ApiObserver whose type argument matches the success callback the view declares. Each
 * failure reaches the view only as an int code.
 */
package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.userCenter.bean.DiamondWithdrawListBean;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;
import com.lorvovex.voicefun.userCenter.bean.resp.WithdrawSignBean;
import presenter3.BaseView;

import java.util.List;

public interface DiamondWithdrawContract {

    interface DiamondWithdrawView extends BaseView {
        void onWithdrawListLoaded(List<DiamondWithdrawListBean> beans);

        void onWithdrawListError(int code);

        void onSignInfoLoaded(List<WithdrawSignBean> signBean);

        void onSignInfoError(int code);

        void onWithdrawSucceeded(List<GoodsNumInfoBean> goodsNum);

        void onWithdrawFailed(int code);

        /**
         * orderId identifies the withdrawal order that was revoked.
         */
        void onOrderDeleted(int orderId);

        void onRevokeExtractError(int code);
    }

    interface DiamondWithdrawPresenter {
        void loadWithdrawSigns();

        void loadDiamondWithdrawList(int type);

        /**
         * orderId is not a parameter of the model's revokeExtract, which takes only extractNo; it
         * has the same int type that onOrderDeleted receives.
         */
        void revokeExtract(int orderId, String extractNo);

        /**
         * signId is the withdraw account; balance, goodsType, verifyCode and smsType go with it.
         */
        void submitWithdraw(String signId, int balance, int goodsType, String verifyCode, int smsType);

    }

    interface DiamondWithdrawModel {
        void loadDiamondWithdrawList(int type, ApiObserver<List<DiamondWithdrawListBean>> observer);

        void loadWithdrawSign(ApiObserver<List<WithdrawSignBean>> observer);

        void submitWithdraw(String signId, int balance, int goodsType, String verifyCode, int smsType, ApiObserver<List<GoodsNumInfoBean>> observer);

        /**
         * The observer is typed Object, so a revoke yields no typed result.
         */
        void revokeExtract(String extractNo, ApiObserver<Object> observer);
    }
}
