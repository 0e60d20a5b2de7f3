/*
 * Loads one page of a user's praise list through the model and passes the outcome to every
 * attached view: the page bean on success, or only the error code on failure.
 */
package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.userCenter.bean.resp.UserPraiseListBean;

import presenter3.BasePresenter;

import app.contract2.UserPraiseContract;

import gateway.UserPraiseModelImpl;

import app.net.subscriber.ApiObserver;

public class PraiseListPresenter extends BasePresenter<UserPraiseContract.UserPraiseView> implements UserPraiseContract.UserPraisePresenter {
    /**
     * Created with the presenter; each load gives it a new observer, so overlapping page requests
     * each report on their own.
     */
    private UserPraiseContract.UserPraiseModel praiseModel = new UserPraiseModelImpl();

    public PraiseListPresenter(UserPraiseContract.UserPraiseView view) {
        super(view);
    }

    @Override
    public void loadPraiseList(int userId, int index, int length) {
        // index and length select the page.
        praiseModel.loadPraiseList(userId, index, length, new ApiObserver<PageBean<UserPraiseListBean>>() {
            @Override
            public void onApiError(ApiException e) {
                // Only the numeric code of the ApiException reaches the view.
                forEachView(ui -> ui.onLoadPraiseListFailed(e.getCode()));
            }

            @Override
            public void onSuccess(PageBean<UserPraiseListBean> data) {
                forEachView(ui -> ui.showPraiseList(data));
            }
        });
    }
}
