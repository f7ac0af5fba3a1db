/*
 * Carries what a task's reward grants: gold, reward items, and a trial card id and count, keyed by
 * the task id.
 */
package com.quatato.handbookImpl.mvp.model.entity.response;

import com.quatato.handbookImpl.mvp.model.entity.domain.SaveRewardDo;

import java.util.List;

import lombok.Data;

@Data
public class TaskRewardDto {

    // 金币奖励
    private int gold;
    // 物品列表
    private List<SaveRewardDo> rewardItems;
    //  任务id
    private int taskId;
    // 试用卡id
    private int textId;
    // 试用卡数量
    private int textNum;

}
