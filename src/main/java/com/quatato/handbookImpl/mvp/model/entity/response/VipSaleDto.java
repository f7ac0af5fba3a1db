/*
 * Describes a VIP sale offer: the home-page float image, the popup background and the goods on
 * sale, shaped like the sample JSON; @Data generates the accessors.
 */
package com.quatato.handbookImpl.mvp.model.entity.response;

import com.quatato.handbookImpl.mvp.model.entity.domain.VipGoodsDo;

import lombok.Data;

// {"floatBg":"","goodsVo":{"gaveItemNum":0,"gaveItemVoList":[],"gaveTextNum":0,
// "gaveTextVoList":[],"goodsDetailBgimg":"","goodsDetailName":"","goodsDetailTitleimg":"","isPeriod":1,"price":12,
// "priceDesc":"首次","productName":"","savePercent":50,"validDay":30},"popupBg":""}
@Data

public class VipSaleDto {
    // 首页浮标
    String floatBg;
    // vip窗口bg
    String popupBg;
    VipGoodsDo goodsVo;
}
