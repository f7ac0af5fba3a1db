/*
 * Carries one long head frame id through Lombok-generated getters and setters.
 */
package com.quatato.handbookImpl.mvp.model.entity.request;

import lombok.Data;

@Data
public class HeadFrameParam {
    private long headFrameId;
}
