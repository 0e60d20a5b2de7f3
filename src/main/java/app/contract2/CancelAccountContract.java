/*
 * The model's loadCancelCd delivers a CancelAccountCdBean to its observer, and the view shows that
 * bean or an int error code. The presenter exposes only onCancelConfirm, which takes no arguments.
 */
package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.userCenter.bean.CancelAccountCdBean;
import presenter3.BaseView;

public interface CancelAccountContract {
    interface CancelAccountView extends BaseView {
        void showCancelCd(CancelAccountCdBean bean);
        void showCancelCdError(int code);
    }
    interface CancelAccountPresenter {
        void onCancelConfirm();
    }
    interface CancelAccountModel {
        void loadCancelCd(ApiObserver<CancelAccountCdBean> observer);
    }
}
