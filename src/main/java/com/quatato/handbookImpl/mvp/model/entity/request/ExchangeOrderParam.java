/*
 * Order request that points to an address id and a shop id, with a quantity and a remark.
 */
package com.quatato.handbookImpl.mvp.model.entity.request;

import lombok.Data;

@Data
public class ExchangeOrderParam {
    private int addrId;
    private int num;
    private int shopId;
    private String userRemark;
}
