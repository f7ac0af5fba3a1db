// Stand-in for RxErrorHandler's ResponseErrorListener: the app's hook that turns request errors into messages.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/**
 * Registered through GlobalConfigModule.Builder#responseErrorListener; called with every error
 * handed to ErrorHandlerFactory#handleError.
 */
public interface ResponseErrorListener {

    void handleResponseError(Context context, Throwable t);
}
