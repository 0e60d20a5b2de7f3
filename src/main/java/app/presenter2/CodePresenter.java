/*
 * Drives a two-step code flow: sendCode asks the model to send a code, and submitCode passes a
 * code the user entered to the model for checking. Each request's ApiObserver reports back through
 * one of four static helpers, and each helper hands a view action to the inherited forEachView.
 * The CodeModel instance comes from ModelPresenter's reflective constructor, since this class
 * declares no constructor of its own. On any API error, AppUtils.showRequestError runs before the
 * views are notified.
 */
package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import presenter3.BasePresenter;

import app.contract2.MessageContract;
import app.gateway.CodeModel;
import app.net.subscriber.ApiObserver;
import app.util2.AppUtils;

public class CodePresenter extends ModelPresenter<CodeModel, MessageContract.MessageView>
        implements MessageContract.MessagePresenter {
    /**
     * All four helpers have the same body; the name only marks which callback path called it.
     */
    public static void onRequestDone(CodePresenter codePresenter, BasePresenter.ViewAction<MessageContract.MessageView> messageViewViewAction) {
        codePresenter.forEachView(messageViewViewAction);
    }

    public static void onRequestFailed(CodePresenter codePresenter, BasePresenter.ViewAction<MessageContract.MessageView> messageViewViewAction) {
        codePresenter.forEachView(messageViewViewAction);
    }

    public static void onCodeDone(CodePresenter codePresenter, BasePresenter.ViewAction<MessageContract.MessageView> messageViewViewAction) {
        codePresenter.forEachView(messageViewViewAction);
    }

    public static void onCodeFailed(CodePresenter codePresenter, BasePresenter.ViewAction<MessageContract.MessageView> messageViewViewAction) {
        codePresenter.forEachView(messageViewViewAction);
    }

    @Override
    public void sendCode() {
        // The observer is raw-typed, so the success payload arrives as Object and is ignored.
        model.sendCode(new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                AppUtils.showRequestError(e.getCode());
                // The view gets only the numeric code taken from the ApiException, not the
                // exception itself.
                onRequestFailed(CodePresenter.this, v -> {
                    v.onRequestFailed(e.getCode());
                });
            }

            @Override
            public void onSuccess(Object object) {
                onRequestDone(CodePresenter.this, v -> {
                    // Success carries no data, so the view only learns that the send request
                    // completed.
                    v.onCodeSent();
                });
            }
        });
    }

    @Override
    public void submitCode(String code) {
        model.submitCode(code, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                // As with sending the code, the error is shown globally first and then the views
                // are notified.
                AppUtils.showRequestError(e.getCode());
                // Failures here go to onCodeError, while sendCode failures go to onRequestFailed,
                // so a view can tell which step failed.
                onCodeFailed(CodePresenter.this, v -> {
                    v.onCodeError(e.getCode());
                });
            }

            @Override
            public void onSuccess(Object object) {
                onCodeDone(CodePresenter.this, v -> {
                    // An accepted code reaches the views as onHealthyModelClosed, with no payload.
                    v.onHealthyModelClosed();
                });
            }
        });
    }
}
