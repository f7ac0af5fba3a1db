/*
 * Describes an item category as a tree node.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import java.util.List;

import lombok.Data;

@Data
public class ItemClassifyDo {
    private String icon;
    private String name;
    private int type;
    /**
     * Child categories use the same type, so nesting can go any depth; Lombok leaves this null
     * until set.
     */
    private List<ItemClassifyDo> subTypes;
}
