/*
 * Sticker menu callbacks for showing, menu clicks, load-more and store entry, plus a sticker pick
 * that carries its StickerClassifyDo alongside the item.
 */
package com.quatato.handbookImpl.listener;

import com.quatato.handbookImpl.mvp.model.entity.domain.ItemInfoDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.StickerClassifyDo;

/**
 * 编辑底部导航 - 更换贴纸
 */
public interface EditMenuStickerListener {
    void onShow();

    void onMenuClick(int position);

    void onStickerLoadMore();

    void onStickerClick(StickerClassifyDo stickerClassify, ItemInfoDo itemInfoDo);

    void onStoreClick();
}
