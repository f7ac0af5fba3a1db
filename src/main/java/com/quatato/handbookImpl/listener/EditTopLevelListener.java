/*
 * Four layer-order moves (top, up, down and bottom), none taking arguments.
 */
package com.quatato.handbookImpl.listener;

/**
 * 编辑顶部 - 图层操作
 */
public interface EditTopLevelListener {
    void onLevelTop();

    void onLevelUp();

    void onLevelDown();

    void onLevelBottom();
}
