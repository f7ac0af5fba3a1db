/*
 * Defines the seven lifecycle events an ad listener must handle.
 */
package com.quatato.gmorelib;

public interface GMAdCallback {
    void onStart();
    void onShow();
    void onError();
    void onComplete();
    void onCloseView();
    void onLoadSuccess();
    void onSkip();
}
