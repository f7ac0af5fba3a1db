/*
 * Holds two popup settings; Lombok names the boolean getter isShowPopup.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import lombok.Data;

@Data
public class FreeVipTriggerDo {
    /**
     * 弹窗的样式类型
     */
    private int popupType;
    /**
     * 是否弹窗
     */
    private boolean showPopup;
}
