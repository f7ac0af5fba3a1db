/*
 * Request fields naming a target user, a relation type and extra text.
 */
package com.quatato.handbookImpl.mvp.model.entity.request;

import lombok.Data;

@Data
public class AddRelationParam {
    private String extra;
    private int toUserId;
    private int type;
}
