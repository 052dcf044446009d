// Stand-in for the QQ open SDK (com.tencent.tauth): not served by Maven Central; only the members this app calls. QQ is never reachable.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);
    void onError(UiError e);
    void onCancel();
    void onWarning(int code);
}
