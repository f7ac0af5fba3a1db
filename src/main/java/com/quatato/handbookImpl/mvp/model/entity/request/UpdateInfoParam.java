/*
 * Profile-update payload built through Lombok's builder; headFrameId and medalId default to 0 when
 * not set.
 */
package com.quatato.handbookImpl.mvp.model.entity.request;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class UpdateInfoParam {
    private String avatar;//用户头像
    private String bookPwd;
    private String clientInfo;//设备号
    private String nickName;//用户昵称
    private String userSign;//个性签名
    private long headFrameId;//头像框id
    private long medalId;//勋章id
}
