/*
 * Pairs a phone number with a verification code; instances come from the Lombok-generated builder.
 */
package com.quatato.handbookImpl.mvp.model.entity.request;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class BindPhoneParam {
    private String phone;
    private String verifyCode;
}
