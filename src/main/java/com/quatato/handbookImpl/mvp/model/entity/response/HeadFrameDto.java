/*
 * Serializable description of a head frame with its image URL and unlock rule, plus whether it is
 * unlocked.
 */
package com.quatato.handbookImpl.mvp.model.entity.response;

import java.io.Serializable;

import lombok.Data;

@Data
public class HeadFrameDto implements Serializable {
    private String backup;
    private String headFrameName;
    private String headFrameUrl;
    private long id;
    private String unlockDesc;
    private int unlockType;
    private int unlockValue;
    /**
     * Lombok names this boolean's accessors isUnlock() and setUnlock(), so the setter drops the is
     * prefix.
     */
    private boolean isUnlock;
}
