package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import presenter3.BasePresenter;

import app.contract2.TextContract;

import app.gateway.TokenModel;

import app.net.subscriber.ApiObserver;

/**
 * Presenter that loads a text value from TokenModel.
 */
public class TokenPresenter extends BasePresenter<TextContract.TextView2> implements TextContract.TextPresenter {
    private TextContract.TextModel model;

    public TokenPresenter(TextContract.TextView2 view) {
        super(view);
        model = new TokenModel();
    }

    @Override
    public void onTextRefresh() {
        model.loadText(new ApiObserver<String>() {
            @Override
            public void onApiError(ApiException exception) {
                // On error the view gets both the code and the message.
                forEachView(c_ -> c_.showTextItem(exception.getCode(), exception.getMessage()));
            }

            @Override
            public void onSuccess(String s) {
                // The loaded string is not passed on; the view is only told that loading ended.
                forEachView(c_ -> c_.showText());
            }
        });
    }

}
