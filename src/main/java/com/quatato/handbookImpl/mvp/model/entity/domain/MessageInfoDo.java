/*
 * Carries one message record with sender details, receiver id, text, timing and integer status and
 * type codes, exposed through Lombok-generated accessors.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class MessageInfoDo {
    private String content;
    private String createTime;
    private String extra;
    private String fromUserAvatar;
    private int fromUserId;
    private String fromUserNickName;
    private int id;
    private int status;
    private String title;
    private int toUserId;
    private int type;
    private int isWatch;
    private String textCoverUrl;
    /**
     * Kept as a long, unlike the int ids above.
     */
    private long headFrameId;
}
