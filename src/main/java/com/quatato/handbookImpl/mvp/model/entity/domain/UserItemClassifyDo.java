/*
 * Plain data holder for one item category, with Lombok @Data generating its accessors and equality
 * methods.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import lombok.Data;

@Data
public class UserItemClassifyDo {
    private String createTime;
    private String icon;
    private int id;
    private int itemType;
    private String name;
    private int orderIndex;
    private int status;
}
