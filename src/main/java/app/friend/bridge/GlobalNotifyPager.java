/*
 * Loads one page of global notifications through FriendApi.getGoodsWall and repackages the
 * PageBean reply as a QueryResult. The result holds the requested page, the page size, a derived
 * page count and the returned list. Errors go straight to the caller's observer.
 */
package app.friend.bridge;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.api.bean.GlobalNotifyBean;
import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.friend.bean.QueryResult;

import app.api2.FriendApi;
import app.contract3.NotifyContract;
import app.net.subscriber.ApiObserver;

public class GlobalNotifyPager implements NotifyContract.NotifyRequest {

    @Override
    public void loadNotifications(int globalType, int page, int pageSize, ApiObserver<QueryResult<GlobalNotifyBean>> callback) {
        // Offset is page * pageSize; the page count is rounded up.
        FriendApi.getGoodsWall(globalType, page * pageSize, pageSize, new ApiObserver<PageBean<GlobalNotifyBean>>() {

            @Override
            public void onSuccess(PageBean<GlobalNotifyBean> pageBean) {
                QueryResult<GlobalNotifyBean> result = new QueryResult<>();
                result.setPage(page);
                result.setPageSize(pageSize);
                // With total 25 and pageSize 10, 25 % 10 = 5, so the count is 2 + 1 = 3 pages;
                // with total 20 it is exactly 2. A pageSize of 0 would divide by zero.
                result.setPageCount(pageBean.getTotal() % pageSize == 0 ? pageBean.getTotal() / pageSize : ((pageBean.getTotal() / pageSize) + 1));
                // The list is passed on as returned, even if null.
                result.setList(pageBean.getList());
                callback.onSuccess(result);
            }

            @Override
            public void onApiError(ApiException e) {
                callback.onApiError(e);
            }
        });
    }
}
