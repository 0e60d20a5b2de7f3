package app.gateway;

import app.api2.UserApi2;
import app.contract2.RealNameContract;
import app.net.subscriber.ApiObserver;

/**
 * Model for real-name signing; all ten strings are passed positionally, so their order must match
 * signWithdrawAccount.
 */
public class BankAccountSignGateway implements RealNameContract.Model {
    @Override
    public void signBankAccount(String name, String id_number, String phone
            , String account_type, String account, String sign_type
            , String info_page_url, String emblem_page_url, String idCardStartTime
            , String idCardEndTime, ApiObserver callback) {
        UserApi2.signWithdrawAccount(name, id_number, phone, account_type
                , account, sign_type, info_page_url, emblem_page_url, idCardStartTime
                , idCardEndTime, callback);
    }
}
