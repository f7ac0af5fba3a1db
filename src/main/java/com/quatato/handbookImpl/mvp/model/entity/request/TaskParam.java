/*
 * Request payload pairing a taskId with a watchAd value, built through Lombok's builder.
 */
package com.quatato.handbookImpl.mvp.model.entity.request;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class TaskParam {
    private int taskId;
    private int watchAd;
}
