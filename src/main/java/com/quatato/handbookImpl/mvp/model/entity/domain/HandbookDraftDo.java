/*
 * Lombok @Data holder with the same fields as HandbookDo's first nine, but not Serializable.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import lombok.Data;

@Data
public class HandbookDraftDo {
  private String contentUrl;
  private String createTime;
  private int draft;
  private int folderId;
  private int id;
  private String publishTime;
  private int status;
  private String textCoverUrl;
  private String title;
}
