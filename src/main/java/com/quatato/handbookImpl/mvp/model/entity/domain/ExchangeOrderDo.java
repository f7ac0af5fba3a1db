/*
 * Holds one exchange order as flat fields with no logic of its own; Lombok's @Data generates the
 * getters, setters, equals, hashCode and toString.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import lombok.Data;

@Data
public class ExchangeOrderDo {

    private int addrId;
    private String cover;          //封面
    private int currentMoney;
    private String expressInfo;    //快递信息
    private int expressMoney;      //快递费
    private int id;
    private String name;
    private int num;               //数量
    private int payType;
    private int saleGold;
    private int saleMoney;
    private int saleType;
    private int shopId;
    /**
     * Raw int code; nothing here limits which values are allowed.
     */
    private int status;             //交易状态
    private String sysRemark;       //处理状况
    private int totalMoney;
    private int userId;
    private String userRemark;      //用户留言
}
