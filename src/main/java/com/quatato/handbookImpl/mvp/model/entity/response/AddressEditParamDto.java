/*
 * Address edit payload: new address fields plus the target address id and default flag.
 */
package com.quatato.handbookImpl.mvp.model.entity.response;

import com.quatato.handbookImpl.mvp.model.entity.request.AddressParam;

import lombok.Data;

@Data
public class AddressEditParamDto {

    // 地址详情
    private AddressParam addrVo;
    // 是否默认地址
    private int isDefault;
    // 地址标识
    private int id;
}
