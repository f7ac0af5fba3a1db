/*
 * Reports whether saving succeeded, along with the resulting file path.
 */
package com.quatato.handbookImpl.listener;

public interface OnSavePictureListener {
    void onSaveFile(boolean success, String path);
}
