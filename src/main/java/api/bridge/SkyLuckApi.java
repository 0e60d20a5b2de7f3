/*
 * Passes a red packet id to RoomRequests.getRedUserList and delivers the resulting RoomSkyLuckBean
 * list to the callback.
 */
package api.bridge;

import app.api2.RoomRequests;
import app.net.subscriber.ApiObserver;
import app.lantaren.contract.SkyLuckContract;

import com.lorvovex.voicefun.lantaren.bean.resp.RoomSkyLuckBean;

import java.util.List;

public class SkyLuckApi implements SkyLuckContract.Model {
    @Override
    public void loadSkyLuck(String redId, ApiObserver<List<RoomSkyLuckBean>> callback) {
        RoomRequests.getRedUserList(redId, callback);
    }
}
