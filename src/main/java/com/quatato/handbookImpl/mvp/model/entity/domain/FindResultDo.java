package com.quatato.handbookImpl.mvp.model.entity.domain;

import java.io.Serializable;

import lombok.Data;

/**
 * Serializable lets instances travel in Intent extras or Bundles; adding non-serializable fields
 * breaks that.
 */
@Data
public class FindResultDo implements Serializable {

    private String avatar;   //用户头像地址
    private String city;    //城市
    private int gold;    //用户的贝壳数
    private int id;   //用户id
    /**
     * Stored as int, not boolean, so callers compare against numeric values.
     */
    private int isWatch; //是否是关注状态
    private String nickName;  //用户的昵称
    private String nickId;  //用户号
    private int status;   //用户的状态
    private String userSign;  //用户的个性签名

    private int vipType;  //是否为vip

    private int officialType;   //官方标识类型
    private long headFrameId;  //头像框id
    private long medalId;  //奖牌id
}
