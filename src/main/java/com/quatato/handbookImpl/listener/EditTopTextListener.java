/*
 * Text toolbar callbacks for colour, alpha, letter and row spacing, font size and type, alignment,
 * bold, shadow, adding text and closing.
 */
package com.quatato.handbookImpl.listener;

import com.quatato.handbookImpl.mvp.model.entity.domain.ItemInfoDo;

/**
 * 编辑顶部 - 文字操作
 */
public interface EditTopTextListener {
    void onSetColor(String color);

    void onShowColorPicker();

    void onSetAlpha(int alpha, boolean fromUser);

    void onSetFontSpace(float space);

    void onSetRowSpace(float space);

    void onClose();

    void onAddText();

    void onAddFontType();

    /**
     * The chosen font arrives as an ItemInfoDo along with its list position.
     */
    void onSetFontType(ItemInfoDo itemInfoDo, int position);

    void onSetFontSize(int size);

    void onAlignLeft();

    void onCenter();

    void onAlignRight();

    void onBold();

    void onShadow();
}
