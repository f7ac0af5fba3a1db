/*
 * Brush toolbar callbacks; colour arrives as a String, size as a progress int, and alpha with a
 * fromUser flag.
 */
package com.quatato.handbookImpl.listener;

/**
 * 编辑顶部 - 画笔
 */
public interface EditTopBrushListener {
    void onSetColor(String color);

    void onShowColorPicker();

    void onSetPaintSize(int progress);

    void onSetAlpha(int alpha, boolean fromUser);

    void onClose();

    void onSetLine();

    void onSetWrite();

    void onkuangxuan();

    void onChoosePaint();
    void onBrush();
}
