/*
 * Lombok data holder pairing a reward id with its name and preview image.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import lombok.Data;

@Data
public class SaveRewardDo {
    private int id;
    // 奖励物品名称
    private String itemName;
    // 奖励预览图
    private String itemPreview;
}
