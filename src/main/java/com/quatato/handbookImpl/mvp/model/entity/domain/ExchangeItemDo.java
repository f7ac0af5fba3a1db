/*
 * Describes one exchangeable goods item: cover, description, detail and banner images, stock, and
 * prices in gold and money, with a sale type.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ExchangeItemDo implements Serializable {

    /**
     * 封面
     */
    private String cover;

    /**
     * 描述
     */
    private String descr;

    /**
     * 详情图片列表
     */
    private List<String> detailImageList;

    /**
     * banner图片列表
     */
    private List<String> bannerList;

    /**
     * 折扣金额
     */
    private int discountMoney;

    /**
     * 规格
     */
    private String guige;

    /**
     * 商品id
     */
    private int id;

    /**
     * 标签
     */
    private String label;

    /**
     * 剩余数量
     */
    private int leftCnt;

    /**
     * 商品名称
     */
    private String name;

    /**
     * 销售金币
     */
    private int saleGold;

    /**
     * 销售金额
     */
    private int saleMoney;

    /**
     * 销售类型
     */
    private int saleType;
}
