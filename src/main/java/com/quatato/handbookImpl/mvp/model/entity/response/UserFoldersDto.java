/*
 * Wraps a list of handbook folders; @Data generates public accessors for the package-private
 * field.
 */
package com.quatato.handbookImpl.mvp.model.entity.response;

import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookFolderDo;

import java.util.List;

import lombok.Data;

@Data

public class UserFoldersDto {
   List<HandbookFolderDo> folders;
}
