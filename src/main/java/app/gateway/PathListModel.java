/*
 * Posts the whole list of user ids to the block-list remove endpoint that ImageUrlUtils resolves.
 * One call covers all of them, and one observer sees the result.
 */
package app.gateway;

import java.util.List;

import app.api2.UserApi2;
import app.contract2.TagListContract;
import app.net.subscriber.ApiObserver;
import image.ImageUrlUtils;

/**
 * Model that removes the given user ids from the block list in one request.
 */
public class PathListModel implements TagListContract.TagListModel {
    @Override
    public void unblockUsers(List<String> userIds, ApiObserver observer) {
        UserApi2.postUserIds(ImageUrlUtils.getUrl("user_black_remove"), userIds, observer);
    }
}
