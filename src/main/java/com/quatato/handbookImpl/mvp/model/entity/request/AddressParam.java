/*
 * Request fields for an address entry with contact name, phone and timestamps kept as strings;
 * Lombok @Data supplies the accessors.
 */
package com.quatato.handbookImpl.mvp.model.entity.request;

import lombok.Data;

@Data
public class AddressParam {
    private String addr;
    private String backup;
    private String createTime;
    private String detailAddr;
    private String name;
    private String phone;
    private String updateTime;

}
