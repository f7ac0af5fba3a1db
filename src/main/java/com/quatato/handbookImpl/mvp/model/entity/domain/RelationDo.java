/*
 * Holds one relation record toward another user, with day, level, type and value counters plus
 * that user's id, avatar, nickname and VIP type; Lombok generates all accessors.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class RelationDo implements Serializable {
    private String backup;
    private int id;
    private int relationDay;
    private int relationLevel;
    private int relationType;
    private int relationValue;
    private String toUserAvatar;
    private int toUserId;
    private String toUserNickName;
    private int toUserVipType;

    // 下一等级 + 升级所需要的值
    private int nextLevelValue;

    // 每个等级对应的值
    private List<Integer> levels;
}
