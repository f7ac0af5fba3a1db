/*
 * Address payload without an id: address fields and a default-address flag.
 */
package com.quatato.handbookImpl.mvp.model.entity.response;

import com.quatato.handbookImpl.mvp.model.entity.request.AddressParam;

import lombok.Data;

@Data
public class AddressParamDto {

    // 地址详情
    private AddressParam addBo;
    // 是否默认地址
    private int isDefault;
}
