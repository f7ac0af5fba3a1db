package com.quatato.umenglib.listener;

/**
 * 推送自定义行为监听: called when the user opens a push whose action is custom; the push data is
 * then in UmengInitalUtils.pushData.
 */
public interface UmengPushListener {
    /**
     * No arguments are passed; the push has to be read from UmengInitalUtils.pushData when this
     * runs.
     */
    void dealWithCustomActionListener();
}
