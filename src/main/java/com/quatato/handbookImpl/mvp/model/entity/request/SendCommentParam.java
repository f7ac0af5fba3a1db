/*
 * Comment request built through the Lombok builder, holding a text id, content, reply target and
 * parent comment id.
 */
package com.quatato.handbookImpl.mvp.model.entity.request;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class SendCommentParam {
    private int textId;
    /**
     * Held as a String, unlike the int user ids beside it.
     */
    private String atUserId;
    private int replayToUserId;
    private String content;
    private int parentCommentId;
}
