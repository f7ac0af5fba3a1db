/*
 * Login result holding the session token, its expiry time as text, and the user.
 */
package com.quatato.handbookImpl.mvp.model.entity.response;

import com.quatato.handbookImpl.mvp.model.entity.domain.UserInfoDo;

import lombok.Data;

@Data
public class AppUserLoginDto {

    private String token;
    // token过期时间
    private String expires_time;
    private UserInfoDo user;
}
