package com.quatato.handbookImpl.mvp.model.entity.response;

import com.quatato.handbookImpl.mvp.model.entity.domain.SaveRewardDo;

import java.util.List;

import lombok.Data;

/**
 * "canSignExtra": "",
 * "day": 1
 * "id": 1,
 * "isSigned": 1,
 * "itemVoList":[
 *
 * ],
 * "rewardGold": 100
 */
@Data
public class SignDto {

    // 是否可额外签到
    private int canSignExtra;
    // 第几天
    private int day;
    // id
    private int id;
    // 是否已签到
    private int isSigned;
    // 物品
    private List<SaveRewardDo> itemVoList;
    // 金币奖励
    private int rewardGold;

}
