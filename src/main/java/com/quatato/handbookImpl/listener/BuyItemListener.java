/*
 * Reports a clicked ItemInfoDo together with its list position.
 */
package com.quatato.handbookImpl.listener;

import com.quatato.handbookImpl.mvp.model.entity.domain.ItemInfoDo;

public interface BuyItemListener {
    void onItemClick(ItemInfoDo itemInfoDo, int position);
}
