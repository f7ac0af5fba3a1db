package com.quatato.picturelib.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.quatato.picturelib.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册读取: the device's pictures from the media store.
 */
public class MediaStoreHelper {

    private MediaStoreHelper() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * All pictures of the external media store, newest first, whose files exist. Gifs are left out
     * unless showGif. Reads the store on the calling thread; an empty list when it can't be read.
     */
    public static List<Photo> getPhotos(Context context, boolean showGif) {
        List<Photo> photos = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE};
        // The gif filter is a bound argument. Since SQL's NULL != 'image/gif' is not true, rows
        // without a MIME type are dropped as well.
        String selection = showGif ? null : MediaStore.Images.Media.MIME_TYPE + "!=?";
        String[] selectionArgs = showGif ? null : new String[]{"image/gif"};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    selection, selectionArgs, MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor == null) {
                return photos;
            }
            int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataIndex);
                // The store can list rows whose DATA is null or whose file has been deleted since;
                // both are skipped.
                if (path != null && new File(path).exists()) {
                    photos.add(new Photo(path));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return photos;
    }
}
