// Stand-in for the QQ open SDK's com.tencent.tauth.IUiListener (not served): the result of a QQ
// login, share or request.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
