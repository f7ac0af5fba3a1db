/*
 * Holds a user's display details with a reason and unlock time; Lombok @Data generates accessors,
 * equals, hashCode and toString.
 */
package com.quatato.handbookImpl.mvp.model.entity.response;

import lombok.Data;

@Data
public class DarkRoomDto {
    private int id;
    private String nickName;
    private String reason;
    private String unlockTime;
    private String userAvatar;
    private int userId;
    private int vipType;
    private long headFrameId;
}
