/*
 * Chooses between free cropping and cropping to a named shape string.
 */
package com.quatato.handbookImpl.listener;

/**
 * 编辑底部导航 - 裁剪图片
 */
public interface EditMenuCutPictureListener {
    void onFreeCutClick();

    void onCutPictureClick(String shape);
}
