/*
 * Mutable data holder with fourteen fields. The class-level Lombok annotations generate a setter
 * for every field, plus toString, equals and hashCode built from all fields, and each field
 * carries its own getter.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Equality covers every field, so two instances with the same id but a different status compare
 * unequal.
 */
@ToString()
@EqualsAndHashCode
@Setter
public class StickerClassifyDo
{
    @Getter
    private String authorAvatar;
    @Getter
    private String authorName;
    @Getter
    private int authType;
    @Getter
    private String coverUrl;
    /**
     * Kept as a plain String with no parsing or format check.
     */
    @Getter
    private String createTime;
    @Getter
    private String descript;
    @Getter
    private int id;
    @Getter
    private String name;
    @Getter
    private int num;
    @Getter
    private int saleType;
    @Getter
    private int saleGold;
    @Getter
    private int status;
    @Getter
    private String icon;
    @Getter
    private String label;
}
