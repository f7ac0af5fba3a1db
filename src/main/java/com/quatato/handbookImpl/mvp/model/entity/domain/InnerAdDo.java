/*
 * Holds the fields of one inner ad record; Lombok's @Data generates its accessors, equals,
 * hashCode and toString.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import lombok.Data;

@Data
public class InnerAdDo {
    private String backup;
    private String descr;
    private int id;
    private String innerAdCover;
    private int innerAdPos;
    private String innerAdUrl;
    private int status;
}
