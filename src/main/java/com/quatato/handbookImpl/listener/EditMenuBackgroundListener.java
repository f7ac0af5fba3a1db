/*
 * Background menu callbacks for showing, menu clicks by position, custom or colour backgrounds, a
 * picked ItemInfoDo and store entry.
 */
package com.quatato.handbookImpl.listener;

import com.quatato.handbookImpl.mvp.model.entity.domain.ItemInfoDo;

/**
 * 编辑底部导航 - 更换背景
 */
public interface EditMenuBackgroundListener {
    void onShow();

    void onMenuClick(int position);

    void onCustomBgClick();

    void onColorBgClick();

    void onBackgroundClick(ItemInfoDo itemInfoDo);

    void onStoreClick();
}
