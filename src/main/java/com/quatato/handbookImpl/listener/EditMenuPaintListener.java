/*
 * Paint menu callbacks for showing, menu clicks by position, a chosen paint ItemInfoDo and store
 * entry.
 */
package com.quatato.handbookImpl.listener;

import com.quatato.handbookImpl.mvp.model.entity.domain.ItemInfoDo;

/**
 * 编辑底部导航 - 更换画笔
 */
public interface EditMenuPaintListener {
    void onShow();

    void onMenuClick(int position);

    void onPaintClick(ItemInfoDo itemInfoDo);

    void onStoreClick();
}
