/*
 * Implements the account model by passing the skipUserAttr request straight to UserApi.
 */
package login.repository;

import app.net.subscriber.ApiObserver;

import app.api2.UserApi;
import app.login.AccountContracts;

public class LoginConfigRepositoryImpl implements AccountContracts.AccountModel {

    @Override
    public void skipUserAttr(ApiObserver<Object> response) {
        UserApi.skipUserAttr(response);
    }
}
