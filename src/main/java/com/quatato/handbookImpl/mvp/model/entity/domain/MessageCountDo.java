/*
 * Holds eight unread counters by category, each zero after the no-argument constructor until set
 * through the Lombok-generated setters.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class MessageCountDo {
    private int unreadCommentCount;
    private int unreadFavCount;
    private int unreadFollowCount;
    private int unreadLikeCount;
    private int unreadMsgCount;
    private int unreadSysMsgCount;
    private int unreadChatMsgCount;
    private int unreadRelationMsgCount;
}
