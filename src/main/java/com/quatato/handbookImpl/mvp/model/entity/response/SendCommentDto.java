/*
 * Pairs an integer id with a nested TaskRewardDto reward.
 */
package com.quatato.handbookImpl.mvp.model.entity.response;

import lombok.Data;

@Data
public class SendCommentDto {
    private int id;
    private TaskRewardDto reward;
}
