/*
 * Splits real-name account signing into three roles. A view hears success or an error code, a
 * presenter takes the ten form values, and a model sends them and reports back through an
 * ApiObserver.
 */
package app.contract2;

import app.net.subscriber.ApiObserver;

import presenter3.BaseView;

/**
 * Contract for signing the withdrawal account with the holder's real name and identity card.
 */
public interface RealNameContract {
    interface View2 extends BaseView {
        void bindInfoSuccess();

        /**
         * Receives a numeric error code instead of a message, so the view chooses the text to
         * show.
         */
        void bindInfoFailed(int errCode);
    }

    interface Presenter {
        /**
         * The ten values go to the server in this order (see UserApi2.signWithdrawAccount).
         */
        void bindInfo(String name, String idNumber, String phone, String accountType, String account,
                      String signType, String infoPageUrl, String emblemPageUrl, String idCardStartTime,
                      String idCardEndTime);
    }

    interface Model {
        void signBankAccount(String name, String idNumber, String phone, String accountType, String account,
                             String signType, String infoPageUrl, String emblemPageUrl, String idCardStartTime,
                             String idCardEndTime, ApiObserver callback);
    }
}
