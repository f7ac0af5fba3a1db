/*
 * Holds one visit record with the visitor's profile fields; Lombok @Data generates its accessors,
 * equals, hashCode and toString.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import lombok.Data;

@Data
public class VisitorDo {
    private int  id;
    private String visitTime;
    private int  visitorId;

    private String  vistorAvatar;
    private String vistorNickName;
    private int  vistorVipType;
    private String city;
    private int officialType;

}
