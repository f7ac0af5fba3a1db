/*
 * Request payload naming a task and whether an ad was watched.
 */
package com.quatato.handbookImpl.mvp.model.entity.request;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class UserTaskParam {
    // 任务标识
    private int taskId;
    // 是否为观看广告
    private int watchAd;
}
