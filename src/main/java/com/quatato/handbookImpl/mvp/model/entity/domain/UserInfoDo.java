/*
 * Holds a user's basic profile, with field defaults describing an unknown visitor until real
 * values are set; Lombok @Data supplies the accessors.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import lombok.Data;

/**
 * 用户的基本信息
 */
@Data
public class UserInfoDo {
    private String avatar = "";
    private String bookPwd = "";
    private String city = "未知";
    private String clientInfo = "";
    private int gold = 0;
    /**
     * -999 is the default id, so an instance that was never filled in keeps it.
     */
    private int id = -999;
    private String nickId = "??????";
    private String nickName = "游客";
    private String phone = "";
    private int registerType = 0;
    private int status = 0;
    private String userSign = "";
    private String vipTime = "";
    private int vipType = 0;
    private int officialType = 0;
    private long headFrameId = 0;
    private long medalId = 0;

    /**
     * 是否是vip
     */
    public boolean isVip(){
        // Any vipType above zero counts as VIP; zero and negative values do not.
        return getVipType() > 0;
    }
}
