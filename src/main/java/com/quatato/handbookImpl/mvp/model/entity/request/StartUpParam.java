/*
 * Startup request payload of channel and device details; Lombok @Data supplies setters, with no
 * builder.
 */
package com.quatato.handbookImpl.mvp.model.entity.request;

import lombok.Data;

@Data
public class StartUpParam {
    private String channel;//渠道号
    private String uaId;//设备id
    private String uaModel;//手机型号
    private String uaVersion;//手机系统版本
}
