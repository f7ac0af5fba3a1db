/*
 * Carries a single medal id; Lombok @Data generates its accessors and equality.
 */
package com.quatato.handbookImpl.mvp.model.entity.request;

import lombok.Data;

@Data
public class MedalParam {

    /**
     * 勋章id
     */
    private long medalId;
}
