package app.contract3;

import com.lorvovex.voicefun.friend.bean.QueryResult;
import com.lorvovex.voicefun.login.bean.UserInfo;

import java.util.List;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for user search with plain and filtered variants.
 */
public interface UserSearchContract {

    interface UserSearchView extends BaseView {
        void showSearchLoading();
        void showSearchResult(List<UserInfo> page, boolean hasMore);
        void hideSearchLoading();
        /**
         * The first page goes to showSearchResult and later pages go to appendSearchResult, keyed
         * by pageNum.
         */
        void appendSearchResult(List<UserInfo> page, boolean hasMore);
    }

    interface UserSearchRequest {
        void searchUser(String q, int pageSize, int pageNum, ApiObserver<QueryResult<UserInfo>> observer);
        /**
         * Adds gender, status and freeze filters on top of the same paging arguments.
         */
        void searchUserAdvanced(String q, int pageSize, int pageNum, int gender, int status, int isFreeze, ApiObserver<QueryResult<UserInfo>> observer);
    }

    interface UserSearchListener {
        void onSearchFailed(String q, int pageSize, int pageNum, int roomType);
        void onSearchKeywordEmpty(String gender);
        void onSearchEmpty();
    }
}
