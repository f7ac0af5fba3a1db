package com.quatato.handbookImpl.mvp.model.entity.domain;

import lombok.Data;

@Data
public class ChatMessageDo {
    private String content;
    private String createTime;
    private String fromUserAvatar;
    private int fromUserId;
    private String fromUserNickName;
    /**
     * Held as a long, unlike the int user id.
     */
    private long headFrameId;
    private int status;
    private int vipType;
}
