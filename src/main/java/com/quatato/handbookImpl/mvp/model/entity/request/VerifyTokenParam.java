/*
 * Request payload pairing a token with the app's version code and name.
 */
package com.quatato.handbookImpl.mvp.model.entity.request;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class VerifyTokenParam {
    private String token;
    private String appVersionCode;
    private String appVersionName;
}
