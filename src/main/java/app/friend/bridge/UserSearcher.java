/*
 * Runs paged user searches through FriendApi.searchUsers, turns each returned UserSimpleInfoBean
 * into a UserInfo, filters that list through this instance's UserSearchApi, then gives the caller
 * a QueryResult. The two public entry points differ only in which filters they fill. The plain
 * search sets only the text, and the advanced search sets city, sex and age range with empty text.
 * Failures from either the search step or the filter step reach the caller's onApiError.
 */
package app.friend.bridge;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.bussinessModel.api.bean.UserSimpleInfoBean;
import com.lorvovex.voicefun.friend.bean.QueryResult;
import com.lorvovex.voicefun.login.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

import app.api2.FriendApi;
import app.contract3.UserSearchContract;
import app.net.subscriber.ApiObserver;
import friend2.UserSearchApi;

public class UserSearcher implements UserSearchContract.UserSearchRequest {

    /**
     * Public field shared by every search on this instance; each converted result list passes
     * through its removeBlockedUsers.
     */
    public UserSearchApi searcher = new UserSearchApi();

    private void searchUsers(String content, int sex, String city, int minAge, int maxAge, int page, int pageSize, ApiObserver<QueryResult<UserInfo>> callback) {
        // Offset is page * pageSize; the page count is rounded up.
        FriendApi.searchUsers(content, sex, city, minAge, maxAge, page * pageSize, pageSize, new ApiObserver<PageBean<UserSimpleInfoBean>>() {

            @Override
            public void onSuccess(PageBean<UserSimpleInfoBean> pageBean) {
                QueryResult<UserInfo> queryResult = new QueryResult<>();
                queryResult.setPage(page);
                queryResult.setPageSize(pageSize);
                // With total 41 and pageSize 20, the count is 2 + 1 = 3 pages, and pageSize must
                // be nonzero. The count comes from the server total before filtering.
                queryResult.setPageCount(pageBean.getTotal() % pageSize == 0 ? pageBean.getTotal() / pageSize : pageBean.getTotal() / pageSize + 1);
                List<UserInfo> userInfoList = new ArrayList<>();
                // A null server list becomes an empty list before filtering.
                if (pageBean.getList() != null) {
                    for (UserSimpleInfoBean userSimpleInfoBean : pageBean.getList()) {
                        userInfoList.add(userSimpleInfoBean.toUserInfo());
                    }
                }
                // The caller's onSuccess fires only after this filter step, so the stored list can
                // be shorter than pageSize.
                searcher.removeBlockedUsers(userInfoList, new ApiObserver<List<UserInfo>>() {

                    @Override
                    public void onApiError(ApiException e) {
                        callback.onApiError(e);
                    }

                    @Override
                    public void onSuccess(List<UserInfo> userInfoList) {
                        queryResult.setList(userInfoList);
                        callback.onSuccess(queryResult);
                    }
                });
            }

            @Override
            public void onApiError(ApiException e) {
                callback.onApiError(e);
            }
        });
    }

    @Override
    public void searchUser(String content, int page, int pageSize, ApiObserver<QueryResult<UserInfo>> callback) {
        searchUsers(content, 0, "", 0, 100, page, pageSize, callback);
    }

    @Override
    public void searchUserAdvanced(String city, int sex, int minAge, int maxAge, int page, int pageSize, ApiObserver<QueryResult<UserInfo>> callback) {
        searchUsers("", sex, city, minAge, maxAge, page, pageSize, callback);
    }
}
