/*
 * Plain data holder for an int id, a name, and start and end indices, with Lombok accessors.
 */
package com.quatato.handbookImpl.mvp.model.entity;

import lombok.Data;

@Data
public class AtPerson {
    private int id;
    private String name;
    private int startIndex;
    private int endIndex;
}
