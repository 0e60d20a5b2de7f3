/*
 * Loads the user's follow list through FollowApi for a given time value and hands the response
 * bean to showFollows. On any API error the view is sent to its empty state, and the error itself
 * is never passed on.
 */
package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.userCenter.bean.resp.MyFollowRespBean;

import app.contract2.MyFollowContract;
import app.net.subscriber.ApiObserver;
import model.FollowApi;
import presenter3.BasePresenter;

public class MyFollowPresenter extends BasePresenter<MyFollowContract.MyFollowView> implements MyFollowContract.MyFollowPresenter {
    private MyFollowContract.MyFollowModel followApi = new FollowApi();

    public MyFollowPresenter(MyFollowContract.MyFollowView view) {
        super(view);
    }

    @Override
    public void loadFollows(long time) {
        followApi.loadFollows(time, new ApiObserver<MyFollowRespBean>() {
            @Override
            public void onApiError(ApiException e) {
                // Failure is shown the same way as a list with no follows, so the view cannot tell
                // the two apart.
                forEachView(view -> view.showEmpty());
            }

            @Override
            public void onSuccess(MyFollowRespBean myFollowRespBean) {
                forEachView(view -> view.showFollows(myFollowRespBean));
            }
        });
    }
}
