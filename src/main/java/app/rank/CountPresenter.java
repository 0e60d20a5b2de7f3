/*
 * Fetches a single integer counter and hands it to the attached views. requestCounter sends one
 * load through a CountRemoteSource that the presenter creates itself. The anonymous ApiObserver
 * then passes a successful count to showCounter, or the error code to onCounterFailed, through
 * forEachView.
 */
package app.rank;

import api.impl.CountRemoteSource;
import app.contract.CounterContract;
import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import presenter3.BasePresenter;

public class CountPresenter extends BasePresenter<CounterContract.CounterView> implements CounterContract.CounterPresenter {
    /**
     * The presenter creates one model instance and keeps it for as long as the presenter exists.
     */
    private final CountRemoteSource model = new CountRemoteSource();

    public CountPresenter(CounterContract.CounterView view) {
        super(view);
    }

    @Override
    public void requestCounter() {
        model.loadCounter(new ApiObserver<Integer>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(c -> c.onCounterFailed(e.getCode()));
            }

            @Override
            public void onSuccess(Integer count) {
                forEachView(c -> c.showCounter(count));
            }
        });
    }
}
