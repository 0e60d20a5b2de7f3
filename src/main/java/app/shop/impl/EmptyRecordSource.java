/*
 * Supplies no data and makes no request. Every load, refresh or load-more call succeeds at once on
 * the calling thread.
 */
package app.shop.impl;

import app.net.subscriber.ApiObserver;
import app.shop.contract.ListContract;

import java.util.ArrayList;
import java.util.List;

public class EmptyRecordSource implements ListContract.ListPresenter {
    @Override
    public void loadList(ApiObserver<List<Object>> requestCallback) {
        requestCallback.onSuccess(new ArrayList<>());
    }

    @Override
    public void refreshList(ApiObserver<List<Object>> requestCallback) {
        requestCallback.onSuccess(new ArrayList<>());
    }

    @Override
    public void loadMore(ApiObserver requestCallback) {
        // Unlike the two list methods, this one passes an empty String to the raw observer instead
        // of a list.
        requestCallback.onSuccess("");
    }
}
