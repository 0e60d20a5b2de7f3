/*
 * Red-packet model that passes the packet id to RoomRequests.openRed, with the Integer outcome
 * arriving through the callback.
 */
package api.bridge;

import app.api2.RoomRequests;
import app.net.subscriber.ApiObserver;
import app.lantaren.contract.PasswordContract;

public class RedPacketApi implements PasswordContract.Model {
    @Override
    public void openRedPacket(String redId, ApiObserver<Integer> callback) {
        RoomRequests.openRed(redId, callback);
    }
}
