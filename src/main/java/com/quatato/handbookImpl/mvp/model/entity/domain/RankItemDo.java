/*
 * Carries one ranking entry, pairing user profile fields with rank position, value and category
 * through Lombok-generated accessors.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class RankItemDo {
    private String avatar;
    private int id;
    private String nickName;
    private int rankIndex;
    private int rankNum;
    private int rankType;
    private int userId;
    private String nickId;
    private String city;
    private int isWatch;
    private int vipType;
    private long headFrameId;
}
