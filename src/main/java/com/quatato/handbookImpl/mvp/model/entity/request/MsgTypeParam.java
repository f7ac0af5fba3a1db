/*
 * Carries one message type and is created through the Lombok builder.
 */
package com.quatato.handbookImpl.mvp.model.entity.request;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class MsgTypeParam {
    private int msgType;
}
