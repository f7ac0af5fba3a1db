/*
 * Describes a VIP goods offer and derives display values from it: getUnitStr builds a price-unit
 * suffix from timeType and length, and getBuyTipsText picks a string resource id from the discount
 * type held in the last four digits of id.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.R;

import lombok.Data;

/**
 * 商品信息
 */
@Data
public class VipGoodsDo {
    private long id;
    private int discountPrice;
    private int discountType;
    private long goodsLeftTime;
    private String label;
    private int length;
    private String name;
    private String activityDesc;
    private int orderIndex;
    private int orignPrice;
    private int timeType;
    private int reducePrice;
    public String getUnitStr(){
        String unit;
        switch (timeType){
            case 1:unit = "天";break;
            case 2:unit = "周";break;
            case 3:unit = "月";break;
            case 4:unit = "季";break;
            case 5:unit = "年";break;
            case 6:unit = "永久";break;
            // An unknown timeType leaves unit empty, so the result is just "/" or "/" followed by
            // the length.
            default:unit = "";break;
        }
        // A count is shown only when length is above one and timeType is not 6, e.g. timeType 3
        // with length 3 gives "/3月" while length 1 gives "/月".
        if(ObjectUtil.isNotNull(length) && length > 1 && timeType != 6){
            return "/" + length + unit;
        }
        return "/" + unit;
    }

    // 根据vip商品id获取 vip折扣类型
    public static Long getDiscountType(Long complexGoodsId) {
        // The remainder by 10000 keeps the last four digits, e.g. id 30002 gives 2; a null
        // argument fails on unboxing.
        return complexGoodsId % 10000;
    }

    public int getBuyTipsText() {
        // This value stays as the fallback when the discount type matches no case.
        int buyTipsText = R.string.buy_tips_first_24h;
        // The long id is boxed to Long for the static helper, then narrowed to int for the switch.
        switch ((int)getDiscountType(getId()).longValue()) {
            case 2:
                buyTipsText = R.string.buy_tips_first_24h;
                break;
            case 3:
                buyTipsText = R.string.buy_tips_first_out_24h;
                break;
            case 10:
            case 11:
                buyTipsText = R.string.buy_tips_activity;
                break;
            case 4:
                buyTipsText = R.string.buy_tips_renew_24h;
                break;
            case 5:
                buyTipsText = R.string.buy_tips_renew_out_24h;
                break;
            case 6:
                buyTipsText = R.string.buy_tips_quit_renew_24h;
                break;
            case 8:
                buyTipsText = R.string.buy_tips_quit_first_24h;
                break;
            default:
                break;
        }
        return buyTipsText;
    }
}
