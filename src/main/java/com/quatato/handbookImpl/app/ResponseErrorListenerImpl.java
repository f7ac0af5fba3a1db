/*
 * Turns any error from a network call into a short toast. The error is first logged under the
 * Catch-Error tag, then its type picks the message, and HTTP errors get a message chosen by status
 * code.
 */
package com.quatato.handbookImpl.app;

import android.content.Context;
import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.quatato.handbookImpl.utils.ToastUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * 处理全局Http请求异常
 */
public class ResponseErrorListenerImpl implements ResponseErrorListener {


    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.tag("Catch-Error").w(t);
        // 根据异常类型提示对应的错误信息
        String msg = "";

        // Checks run in order and the first matching type sets the message; any other throwable,
        // including other I/O errors, gets the unknown-error text.
        if (t instanceof UnknownHostException) {
            msg = "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            msg = "请求网络超时";
        } else if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            msg = convertStatusCode(httpException);
        } else if (t instanceof JsonParseException || t instanceof ParseException
                || t instanceof JSONException
                || t instanceof JsonIOException) {
            msg = "数据解析错误";
        }else{
            msg ="未知错误";
        }

        ToastUtils.showShort(msg);
    }

    /**
     * 错误码对比
     */
    private String convertStatusCode(HttpException httpException) {
        String msg;
        // Only 500, 404, 403 and 307 have fixed messages. Any other code shows the response's own
        // status message; for example, a 401 shows whatever reason phrase the server sent.
        if (httpException.code() == 500) {
            msg = "服务器发生错误";
        } else if (httpException.code() == 404) {
            msg = "请求地址不存在";
        } else if (httpException.code() == 403) {
            msg = "请求被服务器拒绝";
        } else if (httpException.code() == 307) {
            msg = "请求被重定向到其他页面";
        } else {
            msg = httpException.message();
        }
        return msg;
    }
}
