package com.quatato.picturelib.event;

import com.quatato.picturelib.entity.Photo;

/**
 * 图片选中监听: asked before a grid photo is checked or unchecked.
 */
public interface OnPicCheckListener {

    /**
     * @param position          adapter position of the tapped photo
     * @param photo             the tapped photo
     * @param selectedItemCount how many photos would be selected after the change
     * @return true to let the change happen, false to refuse it
     */
    boolean onItemCheck(int position, Photo photo, int selectedItemCount);
}
