/*
 * Payment request naming the goods, pay type, order path and order channel.
 */
package com.quatato.handbookImpl.mvp.model.entity.request;

import lombok.Data;

@Data
public class VipPayParam {
   // 商品标识Id
   private long goodsId;
   // 支付类型
   private int payType;
   // 订单路径
   private String orderPath;
   // 订单渠道
   private String orderChannel;
}
