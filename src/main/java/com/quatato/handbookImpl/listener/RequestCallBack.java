/*
 * Signals a request's success or failure, without any result data.
 */
package com.quatato.handbookImpl.listener;

public interface RequestCallBack {
    void onSuccess();
    void onFail();
}
