/*
 * Loads one page of winning history through a WinningHistoryGateway. The views receive the
 * resulting PageBean through showWinningHistory, or the error code through showLoadFailed. The
 * caller controls paging with index and length, which go to the gateway unchanged along with
 * luck_type. The presenter keeps no page state between calls.
 */
package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.lantaren.bean.WinningHistoryBean;

import presenter3.BasePresenter;

import app.contract2.WinningHistoryContract;
import app.gateway.WinningHistoryGateway;
import app.net.subscriber.ApiObserver;

/**
 * 中奖记录
 */
public class WinningHistoryPresenter extends BasePresenter<WinningHistoryContract.WinningHistoryView>
        implements WinningHistoryContract.WinningHistoryPresenter {
    /**
     * Final and typed as the concrete gateway, unlike the interface-typed model fields of the
     * sibling presenters.
     */
    private final WinningHistoryGateway model;

    public WinningHistoryPresenter(WinningHistoryContract.WinningHistoryView view) {
        super(view);
        model = new WinningHistoryGateway();
    }

    @Override
    public void loadWinningHistory(String luck_type, int index, int length) {
        // Nothing here tracks requests in flight, so each of several overlapping calls notifies
        // the views when its own reply arrives.
        model.loadWinningHistory(luck_type, index, length, new ApiObserver<PageBean<WinningHistoryBean>>() {
            @Override
            public void onApiError(ApiException e) {
                onHistoryFailed(WinningHistoryPresenter.this, v -> v.showLoadFailed(e.getCode()));
            }

            @Override
            public void onSuccess(final PageBean<WinningHistoryBean> winningHistoryBeanPageBean) {
                onHistoryLoaded(WinningHistoryPresenter.this, v -> {
                    v.showWinningHistory(winningHistoryBeanPageBean);
                });
            }
        });
    }

    public static void onHistoryLoaded(WinningHistoryPresenter winningHistoryPresenter, ViewAction<WinningHistoryContract.WinningHistoryView> viewViewAction) {
        winningHistoryPresenter.forEachView(viewViewAction);
    }

    public static void onHistoryFailed(WinningHistoryPresenter winningHistoryPresenter, ViewAction<WinningHistoryContract.WinningHistoryView> viewViewAction) {
        winningHistoryPresenter.forEachView(viewViewAction);
    }

}
