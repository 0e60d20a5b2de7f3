/*
 * Adapts an RxJava Observer in the same way as ApiObserver and adds an onProgress hook that does
 * nothing unless overridden. onNext feeds onSuccess, and errors pass through handleError to
 * onApiError.
 */
package app.net.subscriber;

import android.text.TextUtils;

import com.lorvovex.voicefun.base.bean.BaseBean;
import com.lorvovex.voicefun.base.request.exception.ApiException;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import app.util2.TimeUtils;

public abstract class BaseApiObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    public abstract void onSuccess(T t);
    public void onProgress(int progress){
    }

    public abstract void onApiError(ApiException e);

    @Override
    public void onError(Throwable e) {
        handleError(e);
    }

    @Override
    public void onComplete() {
    }

    private void handleError(Throwable e) {
        ApiException ex;
        if (e instanceof ApiException) {
            ex = (ApiException) e;
            // 错误码 0 按成功处理，回调空数据
            if (ex.getCode() == 0) {
                onSuccess(null);
                return;
            }
        } else {
            BaseBean<String> dto = new BaseBean<>();
            dto.code = -9;
            if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                dto.dataInfo = e.getMessage();
            }
            // A throwable that is not an ApiException reaches onApiError with code -9 and the text
            // from TimeUtils.getErrorMessage(), not its own message.
            ex = new ApiException(-9, TimeUtils.getErrorMessage());
        }
        onApiError(ex);
    }
}
