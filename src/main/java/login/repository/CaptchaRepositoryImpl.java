/*
 * Implements the session model by asking UserApi for the current user's own profile and passing
 * the result to the observer.
 */
package login.repository;

import app.net.subscriber.ApiObserver;

import app.api2.UserApi;
import app.login.SessionContracts;

public class CaptchaRepositoryImpl implements SessionContracts.SessionModel {
    @Override
    public void requestSelfUser(ApiObserver<Object> response) {
        UserApi.getSelfUser(response);
    }
}
