package com.quatato.handbookImpl.listener;

/**
 * 编辑顶部 - 颜色选择器
 */
public interface EditTopColorPickerListener {
    /**
     * The optType (an EditTopColorPickerView.OPT_TYPE_* value) tells the implementer what the chosen colour string targets.
     */
    void onClose();
    void onSetColor(String colorStr, int optType);
}
