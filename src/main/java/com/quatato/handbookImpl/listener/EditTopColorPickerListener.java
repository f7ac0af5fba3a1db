package com.quatato.handbookImpl.listener;

/**
 * 编辑顶部 - 颜色选择器
 */
public interface EditTopColorPickerListener {
    /**
     * The viewId tells the implementer which view the chosen colour string targets.
     */
    void onClose();
    void onSetColor(String colorStr, int viewId);
}
