/*
 * Single-field textId payload, filled through Lombok @Data setters because no builder exists.
 */
package com.quatato.handbookImpl.mvp.model.entity.request;

import lombok.Data;

@Data
public class TextIdParam {
    private int textId;
}
