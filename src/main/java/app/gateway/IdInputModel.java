/*
 * Sends the user id to the block-list add endpoint, whose URL ImageUrlUtils resolves from the key.
 * The observer receives the untyped response.
 */
package app.gateway;

import app.api2.UserApi2;
import app.contract2.SearchContract;
import app.net.subscriber.ApiObserver;
import image.ImageUrlUtils;

/**
 * Model that adds the typed user id to the block list.
 */
public class IdInputModel implements SearchContract.SearchModel {
    @Override
    public void blockUser(String userId, ApiObserver observer) {
        UserApi2.postUserId(ImageUrlUtils.getUrl("user_black_add"), userId, observer);
    }
}
