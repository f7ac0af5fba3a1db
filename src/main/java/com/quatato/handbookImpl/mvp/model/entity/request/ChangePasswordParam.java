/*
 * Pairs a password value with a verification code; instances come from the generated builder.
 */
package com.quatato.handbookImpl.mvp.model.entity.request;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class ChangePasswordParam {
    private String bookPwd;
    private String verifyCode;

}
