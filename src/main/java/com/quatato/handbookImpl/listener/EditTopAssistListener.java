/*
 * Triggers for the baseline and rotate actions, neither taking arguments.
 */
package com.quatato.handbookImpl.listener;

/**
 * 文字编辑顶部 - 辅助线操作
 */
public interface EditTopAssistListener {
    void onBaseLine();

    void onRotate();
}
