/*
 * Holds the name, avatar and id of a source user, with Lombok accessors.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import lombok.Data;

@Data
public class FromUserDo {

    private String fromUserName;//来源用户昵称
    private String fromUserHead;//来源用户头像
    private int fromUserId;//来源用户id

}
