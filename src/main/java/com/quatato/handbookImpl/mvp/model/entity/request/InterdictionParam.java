/*
 * Lombok @Data generates accessors, equals, hashCode and toString for these lock request fields.
 */
package com.quatato.handbookImpl.mvp.model.entity.request;

import lombok.Data;

@Data
public class InterdictionParam {
    private int lockType;
    private int userId;
    private int unlockLength;
    private int reasonTextId;
    private String reason;
}
