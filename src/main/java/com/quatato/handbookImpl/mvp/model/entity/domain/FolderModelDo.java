/*
 * Describes one folder as plain fields, with Lombok-generated accessors.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import lombok.Data;

@Data
public class FolderModelDo {

    private String createTime;
    private String folderCoverUrl;
    private String folderName;
    private int id;
    private String localPath;

    public FolderModelDo() {}

    public FolderModelDo(int id) {
        this.id = id;
    }
}
