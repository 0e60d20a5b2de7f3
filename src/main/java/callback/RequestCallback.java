/*
 * Receives the outcome of one request: a typed result on success, or a RongIMClient error code.
 */
package callback;

import io.rong.imlib.RongIMClient;

public interface RequestCallback<T> {
   void onSuccess(T result);

   void onError(RongIMClient.ErrorCode errorCode);
}
