package com.quatato.handbookImpl.mvp.model.entity.request;

import lombok.Builder;
import lombok.Data;

/**
 * An unset registerType is 0; String fields left off the builder stay null.
 */
@Data
@Builder
public class ThirdLoginParam {
    private String appVersionCode;//apk版本号
    private String appVersionName;//apk版本名
    private String channel;//渠道号
    private int registerType;//注册方式
    private String avatar;//头像地址
    /**
     * Lombok derives getNick_name/setNick_name from this underscore name, unlike the camelCase
     * fields around it.
     */
    private String nick_name;//昵称
    private String thirdOpenId;//第三方openId
    private String uaVersion;//手机系统版本
    private String uaModel;//手机型号
    private String uaId;//设备id
}
