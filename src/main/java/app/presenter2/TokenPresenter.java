package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import presenter3.BasePresenter;

import app.contract2.TextContract;

import app.gateway.TokenModel;

import app.net.subscriber.ApiObserver;

/**
 * Presenter that clears the cache through TokenModel.
 */
public class TokenPresenter extends BasePresenter<TextContract.TextView2> implements TextContract.TextPresenter {
    private TextContract.TextModel model;

    public TokenPresenter(TextContract.TextView2 view) {
        super(view);
        model = new TokenModel();
    }

    @Override
    public void clearCache() {
        model.clearCache(new ApiObserver<String>() {
            @Override
            public void onApiError(ApiException exception) {
                // On error the view gets both the code and the message.
                forEachView(c_ -> c_.onClearCacheFailed(exception.getCode(), exception.getMessage()));
            }

            @Override
            public void onSuccess(String s) {
                // The size text is not passed on; the view is only told that clearing ended.
                forEachView(c_ -> c_.onCacheCleared());
            }
        });
    }

}
