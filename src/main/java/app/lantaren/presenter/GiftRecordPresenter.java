/*
 * Clears and loads a room's gift records through the model and forwards each outcome to every
 * attached view. Both calls take the room id and room type. Results reach the views only through
 * the ApiObserver callbacks, so neither method returns data to its caller.
 */
package app.lantaren.presenter;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.lantaren.bean.resp.GiftRecordRespBean;

import api.bridge.GiftRecordApi;

import app.net.subscriber.ApiObserver;
import app.lantaren.contract.GiftRecordContract;

import presenter3.BasePresenter;

import java.util.List;

public class GiftRecordPresenter extends BasePresenter<GiftRecordContract.View> implements GiftRecordContract.Listener {

    /**
     * Public and non-final, so another Model can be put in place before calls are made.
     */
    public GiftRecordContract.Model model = new GiftRecordApi();


    public GiftRecordPresenter(GiftRecordContract.View view) {
        super(view);
    }


    @Override
    public void clearGiftRecords(int roomId, int roomType) {
        // On success the views are told the record list is now empty; on failure they get the
        // clear error.
        model.clearGiftRecords(roomId, roomType, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.showClearRecordsError());
            }

            @Override
            public void onSuccess(Object data) {
                // The response body is ignored; success alone is taken to mean the list is now
                // empty.
                forEachView(view -> view.showRecordEmpty());

            }
        });
    }


    @Override
    public void loadGiftRecords(int roomId, int roomType) {
        model.loadGiftRecords(roomId, roomType, new ApiObserver<List<GiftRecordRespBean>>() {
            @Override
            public void onApiError(ApiException e) {
                // A load error reaches the views with no records.
                forEachView(view -> view.showLoadRecordsError());
            }

            @Override
            public void onSuccess(List<GiftRecordRespBean> giftRecordRespBeans) {
                // The list goes to the views unchanged, with no sorting or filtering; an empty
                // list is passed through as it is.
                forEachView(view -> view.showGiftRecords(giftRecordRespBeans));

            }
        });
    }


}
