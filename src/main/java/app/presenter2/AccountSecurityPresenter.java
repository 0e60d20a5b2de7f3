/*
 * Bridges share events to the security model: as a ShareContract.ShareCallback, this presenter
 * turns each share start or end into a SecurityApi request built from the Activity given to the
 * constructor. onShareStart fetches the share list and passes the result's string form to
 * showShareUrl, or closes the share dialog on an API error. onShareEnd fetches share info, and its
 * result only decides which view method runs, because the response body is not read.
 */
package app.presenter2;

import android.app.Activity;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import app.contract2.ShareContract;
import app.net.subscriber.ApiObserver;
import model.SecurityApi;
import presenter3.BasePresenter;

public class AccountSecurityPresenter extends BasePresenter<ShareContract.ShareView>
        implements ShareContract.ShareCallback {
    private final ShareContract.ShareModel securityApi;

    public AccountSecurityPresenter(ShareContract.ShareView view, Activity context) {
        super(view);
        securityApi = new SecurityApi(context);
    }

    @Override
    public void onShareStart() {
        securityApi.loadShareList(new ApiObserver() {

            @Override
            public void onSuccess(Object o) {
                // The success object is converted with toString, so the view receives whatever
                // string form the model's response type produces.
                forEachView(view -> view.showShareUrl(o.toString()));
            }

            @Override
            public void onApiError(ApiException e) {
                // A failed share-list request hides the dialog without telling the view why.
                forEachView(view -> view.hideShareDialog());
            }
        });
    }

    @Override
    public void onShareEnd() {
        securityApi.loadShareInfo(new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                // On this path an API error is reported through showShareError, while success
                // opens the share dialog.
                forEachView(view -> view.showShareError(e.toString()));
            }

            @Override
            public void onSuccess(Object o) {
                forEachView(view -> view.showShareDialog());
            }
        });
    }
}
