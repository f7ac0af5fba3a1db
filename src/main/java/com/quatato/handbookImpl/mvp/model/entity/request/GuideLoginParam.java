/*
 * Holds the app version code and name, channel and device id, with Lombok accessors and a builder.
 */
package com.quatato.handbookImpl.mvp.model.entity.request;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * Outside this package, instances come only from the builder.
 */
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Data
@Builder
public class GuideLoginParam {
    /**
     * 版本号
     */
    private String appVersionCode;

    /**
     * 版本名
     */
    private String appVersionName;

    /**
     * 渠道
     */
    private String channel;

    /**
     * 设备唯一编号
     */
    private String deviceId;
}
