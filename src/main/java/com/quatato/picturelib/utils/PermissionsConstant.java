package com.quatato.picturelib.utils;

import android.Manifest;

/**
 * 权限组
 */
public class PermissionsConstant {

    /**
     * 存储权限: reading and writing pictures and downloads
     */
    public static final String[] PERMISSIONS_EXTERNAL = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
