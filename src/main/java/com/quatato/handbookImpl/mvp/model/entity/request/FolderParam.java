/*
 * Holds a folder's id, cover URL, name and type through Lombok accessors.
 */
package com.quatato.handbookImpl.mvp.model.entity.request;

import lombok.Data;

@Data
public class FolderParam {
    private int id;

    private String folderCoverUrl;

    private String folderName;

    private int folderType;
}
