/*
 * Category with an icon, a name and a numeric type identifier, plus its list of subcategory
 * records.
 */
package com.quatato.handbookImpl.mvp.model.entity.response;

import com.quatato.handbookImpl.mvp.model.entity.domain.ItemClassifyDo;

import java.util.List;

import lombok.Data;

@Data
public class ClassInfosDto {
    // 分类图标
    private String icon;
    // 分类名称
    private String name;
    // 分类标识
    private int type;
    // 子分类列表
    private List<ItemClassifyDo> subTypes;
}
