/*
 * Wraps a reward list of RankItemDo entries; Lombok adds accessors for the package-private field.
 */
package com.quatato.handbookImpl.mvp.model.entity.response;

import com.quatato.handbookImpl.mvp.model.entity.domain.RankItemDo;

import java.util.List;

import lombok.Data;

@Data
public class RankRewardUsersDto {
    List<RankItemDo> rewardList;
}
