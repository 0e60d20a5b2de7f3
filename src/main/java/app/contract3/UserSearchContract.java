/*
 * Declares user search, either by keyword or by city, sex and age range, with paging. The listener
 * starts a search or asks for the next page. The request runs it with page and pageSize and
 * answers with a QueryResult. The view shows the first page, appends later ones and is told
 * isLastPage.
 */
package app.contract3;

import com.lorvovex.voicefun.friend.bean.QueryResult;
import com.lorvovex.voicefun.login.bean.UserInfo;

import java.util.List;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

public interface UserSearchContract {

    interface UserSearchView extends BaseView {
        void showNextPageError();
        void showSearchResult(List<UserInfo> page, boolean isLastPage);
        void showSearchError();
        void appendSearchResult(List<UserInfo> page, boolean isLastPage);
    }

    interface UserSearchRequest {
        void searchUser(String keyword, int page, int pageSize, ApiObserver<QueryResult<UserInfo>> observer);
        /**
         * Filters by city, sex and age range instead of a keyword, with the same paging arguments.
         */
        void searchUserAdvanced(String city, int sex, int minAge, int maxAge, int page, int pageSize, ApiObserver<QueryResult<UserInfo>> observer);
    }

    /**
     * loadNextPage takes no arguments, so an implementation has to keep the last search criteria
     * and page number itself.
     */
    interface UserSearchListener {
        void searchByFilters(String city, int sex, int minAge, int maxAge);
        void searchByKeyword(String keyword);
        void loadNextPage();
    }
}
