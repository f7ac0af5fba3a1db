// Stand-in for MVPArms' GlobalHttpHandler: hooks run by the shared OkHttp client around every request.
package com.jess.arms.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Registered through GlobalConfigModule.Builder#globalHttpHandler and applied as an interceptor of
 * the client behind IRepositoryManager's Retrofit.
 */
public interface GlobalHttpHandler {

    /**
     * Called with each response before Retrofit sees it.
     *
     * @param httpResult the body as text when it is JSON or text, otherwise null; reading it does
     *                   not consume the body
     * @return the response to hand on
     */
    @NonNull
    Response onHttpResultResponse(@Nullable String httpResult, @NonNull Interceptor.Chain chain, @NonNull Response response);

    /**
     * Called before each request is sent.
     *
     * @return the request to send instead
     */
    @NonNull
    Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request);
}
