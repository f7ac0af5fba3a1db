/*
 * Wraps a single end-time string, kept unparsed, with Lombok-generated accessors.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import lombok.Data;

@Data
public class FreeVipReceiveDo {
    /**
     * 过期时间字符串
     */
    private String freeVipEndTime;
}
