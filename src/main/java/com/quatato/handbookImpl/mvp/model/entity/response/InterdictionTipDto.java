/*
 * Carries a reason with creation and unlock times, all kept as strings.
 */
package com.quatato.handbookImpl.mvp.model.entity.response;

import lombok.Data;

@Data
public class InterdictionTipDto {
    private String reason;
    private String createTime;
    private String unlockTime;
}
