package app.presenter;

import app.contract3.UserSearchContract;
import app.friend.bridge.UserSearcher;
import app.net.subscriber.ApiObserver;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.friend.bean.QueryResult;
import com.lorvovex.voicefun.login.bean.UserInfo;

import presenter3.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class UserSearchPresenter extends BasePresenter<UserSearchContract.UserSearchView> implements UserSearchContract.UserSearchListener {
    private static final int SEARCH_MODE_KEYWORD = 1;
    private static final int SEARCH_MODE_ADVANCED = 2;
    public String keyword;
    public String city;
    public int sex;
    public int minAge;
    public int maxAge;
    public int pageIndex;
    public int pageSize;
    public int searchMode;
    public List<UserInfo> userList;
    public UserSearchContract.UserSearchRequest searchModel;

    public UserSearchPresenter(UserSearchContract.UserSearchView userSearchView) {
        super(userSearchView);
        this.pageIndex = 0;
        this.pageSize = 10;
        this.searchMode = SEARCH_MODE_KEYWORD;
        this.userList = new ArrayList();
        this.searchModel = new UserSearcher();
    }

    public void setPageSize(int i) {
        this.pageSize = i;
    }

    @Override
    public void searchByKeyword(String str) {
        this.userList.clear();
        this.searchMode = SEARCH_MODE_KEYWORD;
        this.pageIndex = 0;
        this.keyword = str;
        requestSearch(new ApiObserver<QueryResult<UserInfo>>() {
            @Override
            public void onSuccess(final QueryResult queryResult) {
                UserSearchPresenter.this.userList.addAll(queryResult.getList());
                if (UserSearchPresenter.this.userList.size() < 10 && queryResult.getPageCount() - 1 > UserSearchPresenter.this.pageIndex) {
                    UserSearchPresenter.this.pageIndex++;
                    UserSearchPresenter.this.requestSearch(this);
                } else {
                    UserSearchPresenter.this.forEachView(new ViewAction<UserSearchContract.UserSearchView>() {

                        @Override
                        public void apply(UserSearchContract.UserSearchView userSearchView) {
                            renderResult(queryResult, userSearchView);
                            
                        }

                        private void renderResult(QueryResult result, UserSearchContract.UserSearchView userSearchView) {
                            userSearchView.showSearchResult(UserSearchPresenter.this.userList, result.getPageCount() - 1 <= UserSearchPresenter.this.pageIndex);
                        }
                    });
                }
            }

            @Override
            public void onApiError(ApiException apiException) {
                UserSearchPresenter.this.forEachView(new ViewAction<UserSearchContract.UserSearchView>() {
                    @Override
                    public void apply(UserSearchContract.UserSearchView userSearchView) {
                        userSearchView.showSearchError();
                    }
                });
            }
        });
    }

        @Override
        public void loadNextPage() {
            this.pageIndex++;
            requestSearch(new ApiObserver<QueryResult<UserInfo>>() {
                @Override
                public void onSuccess(final QueryResult queryResult) {
                    UserSearchPresenter.this.forEachView(new ViewAction<UserSearchContract.UserSearchView>() {

                        @Override
                        public void apply(UserSearchContract.UserSearchView userSearchView) {
                            renderResult(queryResult, userSearchView);
                            
                        }

                        private void renderResult(QueryResult result, UserSearchContract.UserSearchView userSearchView) {
                            userSearchView.appendSearchResult(result.getList(), result.getPageCount() - 1 <= UserSearchPresenter.this.pageIndex);
                        }
                    });
                }

                @Override
                public void onApiError(ApiException apiException) {
                    UserSearchPresenter.this.forEachView(new ViewAction<UserSearchContract.UserSearchView>() {
                        @Override
                        public void apply(UserSearchContract.UserSearchView userSearchView) {
                            userSearchView.showNextPageError();
                        }
                    });
                }
            });
        }

        @Override
        public void searchByFilters(String city, int sex, int minAge, int maxAge) {
            this.userList.clear();
            this.pageIndex = 0;
            this.searchMode = SEARCH_MODE_ADVANCED;
            this.city = city;
            this.sex = sex;
            this.minAge = minAge;
            this.maxAge = maxAge;
            requestSearch(new ApiObserver<QueryResult<UserInfo>>() {
                @Override
                public void onSuccess(final QueryResult queryResult) {
                    UserSearchPresenter.this.userList.addAll(queryResult.getList());
                    if (UserSearchPresenter.this.userList.size() < 10 && queryResult.getPageCount() - 1 > UserSearchPresenter.this.pageIndex) {
                        UserSearchPresenter.this.pageIndex++;
                        UserSearchPresenter.this.requestSearch(this);
                    } else {
                        UserSearchPresenter.this.forEachView(new ViewAction<UserSearchContract.UserSearchView>() {

                            @Override
                            public void apply(UserSearchContract.UserSearchView userSearchView) {
                                renderResult(queryResult, userSearchView);
                                
                            }

                            private void renderResult(QueryResult result, UserSearchContract.UserSearchView userSearchView) {
                                userSearchView.showSearchResult(UserSearchPresenter.this.userList, result.getPageCount() - 1 <= UserSearchPresenter.this.pageIndex);
                            }
                        });
                    }
                }

                @Override
                public void onApiError(ApiException apiException) {
                    UserSearchPresenter.this.forEachView(new ViewAction<UserSearchContract.UserSearchView>() {
                        @Override
                        public void apply(UserSearchContract.UserSearchView userSearchView) {
                            userSearchView.showSearchError();
                        }
                    });
                }
            });
        }

        private void requestSearch(ApiObserver<QueryResult<UserInfo>> apiObserver) {
            if (this.searchMode == SEARCH_MODE_ADVANCED) {
                this.searchModel.searchUserAdvanced(this.city, this.sex, this.minAge, this.maxAge, this.pageIndex, this.pageSize, apiObserver);
            } else {
                this.searchModel.searchUser(this.keyword, this.pageIndex, this.pageSize, apiObserver);
            }
        }
}
