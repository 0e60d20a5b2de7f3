/*
 * Loads a sky-luck list for a red packet id through a SkyLuckApi and hands either the list or the
 * error code to the view, through static helpers that only pass the action to the inherited
 * forEachView.
 */
package app.lantaren.presenter;

import api.bridge.SkyLuckApi;
import app.net.subscriber.ApiObserver;
import app.lantaren.contract.SkyLuckContract;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.lantaren.bean.resp.RoomSkyLuckBean;
import presenter3.BasePresenter;

import java.util.List;

public class RoomSkyLuckPresenter extends BasePresenter<SkyLuckContract.View2> implements SkyLuckContract.Listener {
    /**
     * The model is created with the presenter, so every load goes through this one SkyLuckApi.
     */
    private SkyLuckContract.Model model = new SkyLuckApi();

    public RoomSkyLuckPresenter(SkyLuckContract.View2 view) {
        super(view);
    }

    @Override
    public void loadSkyLuck(String redId) {
        // The same redId used for opening the red packet is sent to load the sky-luck list.
        model.loadSkyLuck(redId, new ApiObserver<List<RoomSkyLuckBean>>() {
            @Override
            public void onSuccess(List<RoomSkyLuckBean> data) {
                // The list reaches the view as received, with no check for empty or null.
                dispatchSkyLuck(RoomSkyLuckPresenter.this, v -> v.showSkyLuck(data));
            }

            @Override
            public void onApiError(ApiException e) {
                // Failures go to showSkyLuckError with the error code.
                dispatchSkyLuckError(RoomSkyLuckPresenter.this, v -> v.showSkyLuckError(e.getCode()));
            }
        });
    }

    public static void dispatchSkyLuck(RoomSkyLuckPresenter presenter, ViewAction<SkyLuckContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }

    public static void dispatchSkyLuckError(RoomSkyLuckPresenter presenter, ViewAction<SkyLuckContract.View2> viewAction) {
        presenter.forEachView(viewAction);
    }
}
