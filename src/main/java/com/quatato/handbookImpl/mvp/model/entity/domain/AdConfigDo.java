/*
 * Lombok @Data holder for four ad fields, with generated getters, setters, equals, hashCode and
 * toString.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import lombok.Data;

@Data
public class AdConfigDo {
    private String adExtra;
    private String adId;
    private int adPos;
    private int adStatus;
}
