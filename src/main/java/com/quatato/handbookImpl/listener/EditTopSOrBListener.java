/*
 * Colour, alpha, close and delete callbacks; alpha changes carry progress plus a fromUser flag.
 */
package com.quatato.handbookImpl.listener;

/**
 * 编辑顶部 - 颜色选择+不透明度+删除
 */
public interface EditTopSOrBListener {
    void onSetColor(String color);

    void onShowColorPicker();

    void onAlphaChange(int progress, boolean fromUser);

    void onClose();

    void onDelete();
}
