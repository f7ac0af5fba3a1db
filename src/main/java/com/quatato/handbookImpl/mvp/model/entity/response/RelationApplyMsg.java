/*
 * Identifies a message by id together with its relation type and apply status codes.
 */
package com.quatato.handbookImpl.mvp.model.entity.response;

import lombok.Data;

@Data
public class RelationApplyMsg {
    private long msgId;
    private int relationType;
    private int applyStatus;

}
