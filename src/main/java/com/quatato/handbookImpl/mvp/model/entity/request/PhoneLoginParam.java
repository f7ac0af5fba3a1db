/*
 * Phone login request holding the phone number, verification code, and device and app version
 * details; it is built through Lombok @Builder, which leaves it without a public no-arg
 * constructor.
 */
package com.quatato.handbookImpl.mvp.model.entity.request;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class PhoneLoginParam {
    private String phone;
    private String verifyCode;
    private String channel;
    private String deviceId;
    private String appVersionCode;
    private String appVersionName;
    private String uaVersion;
    private String uaModel;
    private String uaId;
}
