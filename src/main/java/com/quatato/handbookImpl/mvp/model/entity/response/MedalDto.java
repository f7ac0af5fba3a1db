/*
 * Serializable medal record with its name, image URL and unlock rule, shaped like the head frame
 * record.
 */
package com.quatato.handbookImpl.mvp.model.entity.response;

import java.io.Serializable;

import lombok.Data;

@Data
public class MedalDto implements Serializable {
    private String backup;
    private long id;
    private String medalName;
    private String medalUrl;
    private String unlockDesc;
    private int unlockType;
    private int unlockValue;
    /**
     * Lombok derives isUnlock() and setUnlock() for this is-prefixed boolean, not getIsUnlock().
     */
    private boolean isUnlock;
}
