/*
 * Lombok @Data holder for one chat entry, carrying sender and receiver ids, sender profile fields,
 * text content and several integer flags.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import lombok.Data;

@Data
public class ChatItemDo {
    private String content;
    /**
     * Kept as raw text; nothing here parses or validates the time format.
     */
    private String createTime;
    private String extra;
    private String fromUserAvatar;
    private int fromUserId;
    private String fromUserNickName;
    private int id;
    private int isWatch;
    private int status;
    private String textCoverUrl;
    private String title;
    private int toUserId;
    private int type;
    private int vipType;
}
