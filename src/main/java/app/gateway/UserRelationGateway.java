package app.gateway;

import app.api2.UserApi2;
import app.contract2.SimpleCountContract;
import app.net.subscriber.ApiObserver;

/**
 * Submitting a count is done by the click-user request for userId.
 */
public class UserRelationGateway implements SimpleCountContract.SimpleCountModel {
    @Override
    public void submitCount(int userId, ApiObserver<Object> callback) {
        UserApi2.userClick(userId, callback);
    }
}
