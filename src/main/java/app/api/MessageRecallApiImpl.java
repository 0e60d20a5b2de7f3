/*
 * Recalls a sent message by passing its id, the user id and the callback to
 * MessageApi.rollbackMessage.
 */
package app.api;

import app.api2.MessageApi;
import ui.contract.RelationContract;
import app.net.subscriber.ApiObserver;

public class MessageRecallApiImpl implements RelationContract.RelationLoader {
    @Override
    public void recallMessage(String messageId, String userId, ApiObserver callback) {
        MessageApi.rollbackMessage(messageId, userId, callback);
    }
}
