/*
 * Handles recommended users through UserRemoteSource and hands every result to the view: it pages
 * users by the sex and roleId filters kept here, loads match data and user details, sends match
 * requests and friend applies, and reports apply counts. A loading flag stops page loads from
 * overlapping. The ids stored by setCheckedUserIds are the ones sendFriendApplies later sends.
 */
package app.rank;

import app.contract.UserMatchContract;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.main.bean.UserApplyNumBean;
import com.lorvovex.voicefun.main.bean.UserMatchBean;
import com.lorvovex.voicefun.userCenter.bean.UserDetailBean;

import presenter3.BasePresenter;

import app.net.subscriber.ApiObserver;

import api.impl.UserRemoteSource;

import app.chat.handler.ChatHandlerHolder;

import app.session2.UserSession;

import app.util2.AppUtils;
import app.util2.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RecommendPresenter extends BasePresenter<UserMatchContract.UserMatchView> implements UserMatchContract.UserMatchPresenter {
    /**
     * True while a page load from requestRecommendUsers is in flight. Each of its three completion
     * paths resets it, and while it stays true further page requests do nothing.
     */
    private boolean loading;
    private UserMatchContract.UserMatchModel model = new UserRemoteSource();
    /**
     * Cached recommendations. mergeRecommendList folds fresh results into it, and setSexFilter,
     * setRoleFilter and clearRecommendList empty it.
     */
    private List<UserInfo> recommendList = new ArrayList();
    /**
     * Set to the current time in milliseconds after each filtered page is delivered to the view.
     */
    private long lastUpdateTime = 0;
    private List<String> userIdList = new ArrayList();
    /**
     * Sex sent with page requests and returned by getCurrentMode. It is chosen in the constructor
     * and changed only by setSexFilter.
     */
    private int sex;
    /**
     * Role sent with page requests. It starts at 0 until setRoleFilter changes it.
     */
    private int roleId;

    public RecommendPresenter(UserMatchContract.UserMatchView originalView) {
        super(originalView);
        // Recommend the opposite sex of the current user, defaulting to 2 when nobody is logged in
        if (UserSession.getInstance().getUser() == null) {
            this.sex = 2;
        } else if (UserSession.getInstance().getUser().getSex() == 2) {
            this.sex = 1;
        } else {
            this.sex = 2;
        }
    }

    /**
     * Updates cached entries from the fresh list through mergeUserInfo, then appends what is left
     * in userInfoList to the cache. The caller's list is changed in place.
     */
    private void mergeRecommendList(List<UserInfo> userInfoList) {
        for (UserInfo userInfo : this.recommendList) {
            mergeUserInfo(userInfoList, userInfo);
        }
        this.recommendList.addAll(userInfoList);
    }

    private void mergeUserInfo(List<UserInfo> userInfoList, UserInfo userInfo) {
        // Matches on getUserId with == and copies the fresh entry's data into the cached one with
        // update. It returns right after calling remove, so the loop never continues over the list
        // it has just modified.
        for (UserInfo old : userInfoList) {
            if (old.getUserId() == userInfo.getUserId()) {
                userInfo.update(old);
                userInfoList.remove(userInfo);
                return;
            }
        }
    }

    @Override
    public void requestUserMatch(final int userId) {
        // userId is echoed to both callbacks so the view can tell which user a reply belongs to.
        this.model.loadUserMatch(userId, new ApiObserver<UserMatchBean>() {
            @Override
            public void onSuccess(UserMatchBean userMatchBean) {
                RecommendPresenter.this.forEachView(view -> view.showMatch(userId, userMatchBean));
            }

            @Override
            public void onApiError(ApiException exception) {
                RecommendPresenter.this.forEachView(view -> view.onUserMatchFailed(userId, exception.getCode()));
            }
        });
    }

    @Override
    public void setSexFilter(int sex) {
        // Clears the cache only when the value changes: switching from 2 to 1 empties
        // recommendList, while setting 2 again keeps it. The next requestRecommendUsers call uses
        // the new sex.
        if (this.sex != sex) {
            this.sex = sex;
            this.recommendList.clear();
        }
    }

    @Override
    public void setRoleFilter(int roleId) {
        // As with setSexFilter, repeating the current roleId leaves the cache untouched.
        if (this.roleId != roleId) {
            this.roleId = roleId;
            this.recommendList.clear();
        }
    }

    @Override
    public void setCheckedUserIds(List<String> userIdList) {
        // Stores the caller's list reference without copying it. sendFriendApplies later reads it as
        // the list of ids.
        this.userIdList = userIdList;
    }

    @Override
    public void sendMatchRequest(final int userId) {
        // Without the chat handler's permission, a toast is shown and no request is sent.
        if (!ChatHandlerHolder.getInstance().getHandler().hasPermission()) {
            ToastUtil.showShort(AppUtils.getString3(R.string.permission_less));
        } else {
            this.model.sendMatchRequest(userId, new ApiObserver() {
                @Override
                public void onSuccess(Object data) {
                    RecommendPresenter.this.forEachView(view -> view.onMatchRequestSent());
                }

                @Override
                public void onApiError(ApiException exception) {
                    // Only error code 30012 reaches the view, as onApplyLimitReached; every other
                    // error ends without a view callback.
                    if (exception.getCode() == 30012) {
                        RecommendPresenter.this.forEachView(view -> view.onApplyLimitReached());
                    }
                }
            });
        }
    }

    @Override
    public void requestUserDetails(final int userId, List<String> userIdList) {
        // Only userIdList is sent to the model; userId is just passed back to showUserDetails.
        this.model.loadUserDetails(userIdList, new ApiObserver<List<UserDetailBean>>() {
            @Override
            public void onSuccess(List<UserDetailBean> userDetailList) {
                RecommendPresenter.this.forEachView(view -> view.showUserDetails(userId, userDetailList));
                // Clears the same loading flag that requestRecommendUsers uses. A details request
                // finishing here can therefore unblock a page load that is still running.
                RecommendPresenter.this.loading = false;
            }

            @Override
            public void onApiError(ApiException exception) {
                RecommendPresenter.this.forEachView(view -> view.onUserDetailsFailed());
                RecommendPresenter.this.loading = false;
            }
        });
    }

    @Override
    public int getCurrentMode() {
        return this.sex;
    }

    @Override
    public boolean isApplied(int userId) {
        return this.model.isApplied(userId);
    }

    @Override
    public void requestApplyNum(final boolean matchEnable, final boolean matchRemovable) {
        this.model.loadApplyNum(new ApiObserver<UserApplyNumBean>() {
            @Override
            public void onSuccess(UserApplyNumBean bean) {
                // The view gets the remaining count totalNum - applyNum, so 10 and 3 give 7. Both
                // flags are echoed back unchanged.
                RecommendPresenter.this.forEachView(view -> view.showApplyNum(bean, bean.totalNum - bean.applyNum, matchEnable, matchRemovable));
            }

            @Override
            public void onApiError(ApiException exception) {
                RecommendPresenter.this.forEachView(view -> view.onApplyNumFailed(matchEnable, matchRemovable));
            }
        });
    }

    @Override
    public int getRoleFilter() {
        return this.roleId;
    }

    @Override
    public void requestRecommendUsers(boolean isForce) {
        if (!this.loading) {
            this.loading = true;
            // Runs in two stages: the raw page from loadUserPage is passed to filterUserInfos, and
            // only the filtered list reaches showUserInfos. That list is not added to
            // recommendList.
            this.model.loadUserPage(this.sex, this.roleId, new ApiObserver<List<UserInfo>>() {
                @Override
                public void onSuccess(List<UserInfo> data) {
                    RecommendPresenter.this.model.filterUserInfos(data, new ApiObserver<List<UserInfo>>() {
                        @Override
                        public void onSuccess(List<UserInfo> userInfos) {
                            RecommendPresenter.this.lastUpdateTime = System.currentTimeMillis();
                            RecommendPresenter.this.forEachView(view -> view.showUserInfos(userInfos));
                            RecommendPresenter.this.loading = false;
                        }

                        @Override
                        public void onApiError(ApiException exception) {
                            RecommendPresenter.this.forEachView(view -> view.onRecommendUsersFailed());
                            RecommendPresenter.this.loading = false;
                        }
                    });
                }

                @Override
                public void onApiError(ApiException exception) {
                    // A failure at either stage reports onRecommendUsersFailed and clears loading,
                    // so a later call can retry.
                    RecommendPresenter.this.forEachView(view -> view.onRecommendUsersFailed());
                    RecommendPresenter.this.loading = false;
                }
            });
        }
    }

    @Override
    public void clearRecommendList() {
        this.recommendList.clear();
    }

    @Override
    public void sendFriendApplies() {
        // Sends whatever list setCheckedUserIds last stored, or the initial empty list if it was
        // never called.
        this.model.sendFriendApplies(this.userIdList, new ApiObserver<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                RecommendPresenter.this.forEachView(view -> view.onFriendAppliesSent());
            }

            @Override
            public void onApiError(ApiException exception) {
                RecommendPresenter.this.forEachView(view -> view.onFriendAppliesFailed());
            }
        });
    }

    @Override
    public void requestFriendApplyCount() {
        this.model.loadFriendApplyCount(new ApiObserver<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                RecommendPresenter.this.forEachView(view -> view.showFriendApplyCount(result));
            }

            @Override
            public void onApiError(ApiException exception) {
                RecommendPresenter.this.forEachView(view -> view.onFriendApplyCountFailed());
            }
        });
    }
}
