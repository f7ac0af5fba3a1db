/*
 * Lombok @Data holder describing one channel: its version numbers, upgrade text and URL, disabled
 * module ids and a nested SysConfigDo.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import java.util.List;

import lombok.Data;

@Data
public class ChannelDo {
    private String channelDesc;
    private String channelName;
    private int channelPassMode;
    private String channelUpgradeUrl;
    private int channelVersionCode;
    private int channelVersionMin;
    private String channelVersionName;
    private List<Integer> disableModules;
    private int id;
    private int isForce;
    /**
     * Generated equals and hashCode delegate to this nested object's own equals and hashCode.
     */
    private SysConfigDo sysConfig;
    private String upgradeDesc;
}
