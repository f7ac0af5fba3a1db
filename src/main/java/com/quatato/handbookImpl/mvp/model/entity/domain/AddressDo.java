/*
 * Lombok @Data holder for one address record, marked Serializable so instances can pass through
 * Java serialization.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import java.io.Serializable;

import lombok.Data;

@Data
public class AddressDo implements Serializable {
    private String addr;
    private String backup;
    private String detailAddr;
    private int id;
    private String name;
    private String phone;
}
