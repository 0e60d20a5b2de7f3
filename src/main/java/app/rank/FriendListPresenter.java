/*
 * Loads the friend list through FriendRemoteSource and hands it to the view. A null or empty reply
 * is shown as null, entries whose getUser() is null are dropped, and any API error goes to
 * onFriendsFailed.
 */
package app.rank;

import app.contract.FriendContract;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.friend.bean.resp.FriendInfoBean;

import presenter3.BasePresenter;

import app.net.subscriber.ApiObserver;

import api.impl.FriendRemoteSource;

import java.util.ArrayList;
import java.util.List;

public class FriendListPresenter extends BasePresenter<FriendContract.FriendView> implements FriendContract.FriendPresenter {
    private FriendContract.FriendModel model = new FriendRemoteSource();

    public FriendListPresenter(FriendContract.FriendView originalView) {
        super(originalView);
    }

    @Override
    public void requestFriends() {
        this.model.loadFriends(new ApiObserver<List<FriendInfoBean>>() {
            @Override
            public void onSuccess(List<FriendInfoBean> friendInfoBeans) {
                // Both a null list and an empty one reach the view as null, so this branch never
                // passes an empty list.
                if (friendInfoBeans == null || friendInfoBeans.size() <= 0) {
                    FriendListPresenter.this.forEachView(view -> view.showFriends(null));
                    return;
                }
                // Skip entries without user data
                List<FriendInfoBean> data = new ArrayList<>(friendInfoBeans);
                // The loop walks the original list and removes from the copy, which avoids a
                // ConcurrentModificationException. For example, three entries with one null user
                // leave two for the view, and if every user is null the view gets an empty list
                // rather than null.
                for (FriendInfoBean beanInfo : friendInfoBeans) {
                    if (beanInfo.getUser() == null) {
                        data.remove(beanInfo);
                    }
                }
                FriendListPresenter.this.forEachView(view -> view.showFriends(data));
            }

            @Override
            public void onApiError(ApiException exception) {
                FriendListPresenter.this.forEachView(view -> view.onFriendsFailed());
            }
        });
    }
}
