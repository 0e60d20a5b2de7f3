/*
 * Adapts an RxJava Observer to two callbacks. Each onNext goes to onSuccess, and onError goes to
 * onApiError, except that an ApiException with code 0 becomes onSuccess(null).
 */
package app.net.subscriber;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public abstract class ApiObserver<T> implements Observer<T> {

  @Override
  public void onSubscribe(Disposable d) {
  }

  @Override
  public void onNext(T data) {
    onSuccess(data);
  }

  public abstract void onSuccess(T t);

  public abstract void onApiError(ApiException e);

  @Override
  public void onError(Throwable e) {
    ApiException ex;
    if (e instanceof ApiException) {
      ex = (ApiException) e;
      // 错误码 0 按成功处理，回调空数据
      if (ex.getCode() == 0) {
        onSuccess(null);
        return;
      }
    } else {
      // Any other throwable is wrapped in an ApiException with code -9 and its localized message.
      ex = new ApiException(-9, e.getLocalizedMessage());
    }
    onApiError(ex);
  }


  @Override
  public void onComplete() {

  }
}
