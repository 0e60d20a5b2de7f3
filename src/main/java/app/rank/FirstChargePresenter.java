/*
 * Loads the first-charge task list for a given id and passes it, or the ApiException, to every
 * attached view.
 */
package app.rank;

import app.contract.FirstChargeContract;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.main.bean.FirstChargeTask;

import presenter3.BasePresenter;

import java.util.List;

import api.impl.FirstChargeRemoteSource;
import app.net.subscriber.ApiObserver;

public class FirstChargePresenter extends BasePresenter<FirstChargeContract.FirstChargeView> implements FirstChargeContract.FirstChargePresenter {
    private final FirstChargeRemoteSource model;

    public FirstChargePresenter(FirstChargeContract.FirstChargeView view) {
        super(view);
        this.model = new FirstChargeRemoteSource();
    }

    @Override
    public void requestFirstChargeTasks(String id) {
        // The id goes to the remote source unchanged, and the list is forwarded as received, with
        // no filtering here.
        model.loadFirstChargeTasks(id, new ApiObserver<List<FirstChargeTask>>() {
            @Override
            public void onApiError(ApiException e) {
                // forEachView skips views that have been collected; an exception in one view is
                // logged and the rest still run.
                forEachView(view -> view.onFirstChargeError(e));
            }

            @Override
            public void onSuccess(List<FirstChargeTask> firstChargeTasks) {
                forEachView(view -> view.showFirstChargeTasks(firstChargeTasks));
            }
        });
    }
}
