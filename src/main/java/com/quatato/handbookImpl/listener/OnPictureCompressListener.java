/*
 * Receives the PhotoBean list on success; no failure callback is declared.
 */
package com.quatato.handbookImpl.listener;

import com.quatato.picturelib.entity.PhotoBean;

import java.util.List;

public interface OnPictureCompressListener {
    void onSuccess(List<PhotoBean> list);
}
