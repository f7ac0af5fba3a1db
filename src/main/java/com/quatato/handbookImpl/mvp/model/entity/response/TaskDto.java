/*
 * Holds one task as sent back in a response: its name, text, icon, type, progress counts, gold and
 * item rewards, and the action or link used when it is tapped.
 */
package com.quatato.handbookImpl.mvp.model.entity.response;

import com.quatato.handbookImpl.mvp.model.entity.domain.SaveRewardDo;

import java.util.List;

import lombok.Data;

@Data
public class TaskDto {

    // 点击任务后的跳转动作
    private int action;
    // 是否可领取
    private int canAccepted;
    // 任务描述
    private String content;
    // 领取金币
    private int gold;
    // 任务图标
    private String icon;
    // 任务id
    private int id;
    // 领取物品
    private List<SaveRewardDo> itemRewards;
    // 任务名称
    private String name;
    // 任务类型
    private int type;
    // 当前任务量
    private int curTaskCnt;
    // 总任务量
    private int totalTaskCnt;
    // 跳转链接
    private String deeplink;
}
