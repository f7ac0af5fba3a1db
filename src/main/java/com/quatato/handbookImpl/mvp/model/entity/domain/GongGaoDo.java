/*
 * Data holder whose accessors, equals, hashCode and toString come from Lombok's @Data; times stay
 * unparsed strings, counts plain ints.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import lombok.Data;

@Data
public class GongGaoDo {
  private String backup;
  private String imageUrl;
  private String content;
  private String createTime;
  private String descr;
  private String endTime;
  private int everydayCnt;
  private int id;
  private int intervalTime;
  private String jumpUrl;
  private String startTime;
  private int status;
  private int type;

}
