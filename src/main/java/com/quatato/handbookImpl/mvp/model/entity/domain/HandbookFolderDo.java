/*
 * Serializable folder data holder with Lombok @Data accessors and three constructors, all of which
 * leave unset fields at Java defaults.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class HandbookFolderDo implements Serializable {
  private String createTime;
  private String folderCoverUrl;
  private String folderName;
  private int folderType;
  private int id;
  private int num;
  private String updateTime;

  /**
   * Only id is set; the strings stay null and the other ints stay 0.
   */
  public HandbookFolderDo(int id) {
    this.id = id;
  }

  /**
   * The Integer arguments are unboxed into int fields, so passing null for any of them throws
   * NullPointerException.
   */
  public HandbookFolderDo(Integer id, Integer num, String createTime, String folderCoverUrl, String folderName,
      Integer folderType, String updateTime) {
    this.createTime = createTime;
    this.folderCoverUrl = folderCoverUrl;
    this.folderName = folderName;
    this.folderType = folderType;
    this.id = id;
    this.num = num;
    this.updateTime = updateTime;
  }
}
