/*
 * Loads the revenue worth ranking for the given user id, which the callback receives as a list.
 */
package app.gateway;

import com.lorvovex.voicefun.userCenter.bean.UserWorthTopInfoBean;

import java.util.List;

import app.api2.UserApi2;
import app.contract2.WorthTopContract;
import app.net.subscriber.ApiObserver;

public class UserWorthTopGateway implements WorthTopContract.WorthTopModel {
    @Override
    public void loadWorthTop(String user_id, ApiObserver<List<UserWorthTopInfoBean>> callback) {
        UserApi2.getRevenueWorthTop(user_id, callback);
    }
}
