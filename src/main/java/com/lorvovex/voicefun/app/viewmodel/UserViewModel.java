/*
 * Holds state that the page and its fragments read from one shared ViewModel instance. Two
 * LiveData streams are observed, and three plain fields are set by callers. The plain fields are
 * not observable, so they must be set before a fragment reads them.
 */
package com.lorvovex.voicefun.app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lorvovex.voicefun.userCenter.bean.UserDetailItem;

import java.util.List;

/**
 * Shared by the user detail page and its tab fragments (scoped to the activity): the page type
 * and user id the page was opened with, the rows of the detail list, and a refresh signal.
 */
public class UserViewModel extends ViewModel {

    /**
     * Each value asks the tab fragments to reload; the value itself means nothing.
     */
    public final MutableLiveData<Integer> refreshSignal = new MutableLiveData<>();

    /**
     * Observers of the detail list get the latest list on subscribing, and again on each new
     * value.
     */
    public final MutableLiveData<List<UserDetailItem>> userDetailList = new MutableLiveData<>();

    // 11535: own profile page, 11536: another user's profile page
    private int pageType;

    private String userId;

    /**
     * True until the one-time requests of the page (gift wall, levels, contracts) have been made.
     */
    private boolean loading = true;

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The inverse of the loading flag: false on a fresh instance until setLoading(false) is
     * called.
     */
    public boolean isLoaded() {
        return !loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void notifyRefresh() {
        // setValue must run on the main thread. The constant 1 still reaches observers every time,
        // because LiveData dispatches each set even when the value is equal to the last one.
        refreshSignal.setValue(1);
    }
}
