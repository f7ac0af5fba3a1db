/*
 * Hooks into the global HTTP pipeline: results pass through unchanged, and the RequestHandler
 * singleton rebuilds each outgoing request from the interceptor chain.
 */
package com.quatato.handbookImpl.app;

import android.content.Context;

import com.jess.arms.http.GlobalHttpHandler;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 处理全局Http请求和结果
 */
public class GlobalHttpHandlerImpl implements GlobalHttpHandler {

    private Context context;

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }

    /**
     * 这里可以先客户端一步拿到每一次Http请求的结果,可以先解析成Json,再做一些操作
     */
    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {

        return response;
    }

    /**
     * 在请求服务器之前由RequestHandler根据chain重新构建request
     */
    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        // The passed-in request is ignored; whatever RequestHandler builds from the chain is what
        // gets sent.
        return RequestHandler.getInstance().request(chain);
    }
}
