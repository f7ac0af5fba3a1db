/*
 * Serializable data holder with Lombok-generated accessors, carrying the same fields as
 * HandbookDraftDo plus three more.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import java.io.Serializable;

import lombok.Data;

@Data
public class HandbookDo implements Serializable {
  private String contentUrl;
  private String createTime;
  private int draft;
  private int folderId;
  private int id;
  private String publishTime;
  private int status;
  private String textCoverUrl;
  private String title;
  private int original;
  /**
   * For a primitive boolean named with an "is" prefix, Lombok generates isSelect() and
   * setSelect(), not getIsSelect().
   */
  private boolean isSelect;
  private String fromUser;
}
