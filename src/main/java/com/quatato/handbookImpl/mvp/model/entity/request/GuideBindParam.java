/*
 * Carries the register type, phone, verify code, third-party id, avatar and nick_name, with Lombok
 * accessors and a builder.
 */
package com.quatato.handbookImpl.mvp.model.entity.request;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * The package-private constructor leaves the builder as the way to create instances from other
 * packages.
 */
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Data
@Builder
public class GuideBindParam {

    /**
     * 注册类型
     */
    private int registerType;

    /**
     * 手机号
     */
    private String phone;

    /**
     * 验证码
     */
    private String verifyCode;

    /**
     * 微信或支付宝Id
     */
    private String thirdOpenId;

    /**
     * 头像
     */
    private String avatar;

    /**
     * 昵称
     */
    private String nick_name;
}
