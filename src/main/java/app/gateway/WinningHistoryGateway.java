/*
 * Loads one page of winning history for a luck type through RoomRequests rather than UserApi2.
 * Paging is set by index and length, and the callback receives the PageBean.
 */
package app.gateway;

import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.lantaren.bean.WinningHistoryBean;

import app.api2.RoomRequests;
import app.contract2.WinningHistoryContract;
import app.net.subscriber.ApiObserver;

public class WinningHistoryGateway implements WinningHistoryContract.WinningHistoryModel {
    @Override
    public void loadWinningHistory(String luck_type, int index, int length, ApiObserver<PageBean<WinningHistoryBean>> callback) {
        RoomRequests.getWinningHistoryGroup(luck_type, index, length, callback);
    }
}
