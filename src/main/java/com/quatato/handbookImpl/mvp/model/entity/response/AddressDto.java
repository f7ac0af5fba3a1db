/*
 * Serializable address entry bundling the address details with its id and a default-address flag.
 */
package com.quatato.handbookImpl.mvp.model.entity.response;

import com.quatato.handbookImpl.mvp.model.entity.domain.AddressDo;

import java.io.Serializable;

import lombok.Data;

@Data
public class AddressDto implements Serializable {
    // 地址信息
    private AddressDo addrVo;
    // 地址标识
    private int id;
    // 是否默认
    private int isDefault;
}
