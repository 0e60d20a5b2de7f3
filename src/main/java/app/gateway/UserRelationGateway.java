package app.gateway;

import app.api2.UserApi2;
import app.contract2.SimpleCountContract;
import app.net.subscriber.ApiObserver;

/**
 * Praising is done by the click-user request for userId.
 */
public class UserRelationGateway implements SimpleCountContract.SimpleCountModel {
    @Override
    public void praiseUser(int userId, ApiObserver<Object> callback) {
        UserApi2.userClick(userId, callback);
    }
}
