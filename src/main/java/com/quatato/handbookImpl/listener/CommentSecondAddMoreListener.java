/*
 * Hands over a list of CommentSecondDo results together with an isShow flag.
 */
package com.quatato.handbookImpl.listener;

import com.quatato.handbookImpl.mvp.model.entity.domain.CommentSecondDo;

import java.util.List;

public interface CommentSecondAddMoreListener {
    void onAddMore(boolean isShow, List<CommentSecondDo> results);
}
