/*
 * Wraps the block list request in a lazily created singleton: fetchBlackList calls
 * UserApi2.getBlackList with the fixed arguments 0 and 1000 and passes the caller's observer only
 * the list inside the response.
 */
package app.manager;

import app.api2.UserApi2;
import app.net.subscriber.ApiObserver;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.userCenter.bean.BlackListBean;

import java.util.List;

public class BlackListManager {
    private static BlackListManager instance;

    public static BlackListManager getInstance() {
        if (instance == null) {
            instance = new BlackListManager();
        }
        return instance;
    }

    public void fetchBlackList(ApiObserver<List<BlackListBean.BlackItemBean>> callback) {
        // Errors reach the caller unchanged; on success only data.list is forwarded, so a response
        // whose list is null arrives as null.
        UserApi2.getBlackList(0, 1000, new ApiObserver<BlackListBean>() {
            @Override
            public void onSuccess(BlackListBean data) {
                callback.onSuccess(data.list);
            }

            @Override
            public void onApiError(ApiException e) {
                callback.onApiError(e);
            }
        });
    }
}
