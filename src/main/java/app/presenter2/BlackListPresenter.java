/*
 * Loads one page of the block list through BlackListModel and shows the BlackListBean or the error
 * code on the BlackListView. The presenter keeps no paging state; the caller supplies index and
 * length for each request.
 */
package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.userCenter.bean.BlackListBean;

import presenter3.BasePresenter;

import app.contract2.BlackListContract;

import app.gateway.BlackListModel;

import app.net.subscriber.ApiObserver;

public class BlackListPresenter extends BasePresenter<BlackListContract.BlackListView> implements BlackListContract.BlackListPresenter {
    private BlackListContract.BlackListModel model;

    public BlackListPresenter(BlackListContract.BlackListView view) {
        super(view);
        model = new BlackListModel();
    }

    @Override
    public void loadBlackList(int index, int length) {
        model.loadBlackList(index, length, new ApiObserver<BlackListBean>() {
            @Override
            public void onApiError(ApiException exception) {
                // Only the numeric error code reaches the view; the exception message is dropped.
                forEachView(c_ -> c_.showBlackListError(exception.getCode()));
            }

            @Override
            public void onSuccess(BlackListBean blackListBean) {
                forEachView(c_ -> c_.showBlackList(blackListBean));
            }
        });
    }

}
