/*
 * Private chat message request holding sender and recipient user ids, a title, content and a type;
 * @Data supplies its accessors.
 */
package com.quatato.handbookImpl.mvp.model.entity.request;

import lombok.Data;

@Data
public class PrivateChatMessageParam {
    private String content;
    private int fromUserId;
    private String title;
    private int toUserId;
    private int type;
}
