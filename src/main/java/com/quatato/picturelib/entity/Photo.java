package com.quatato.picturelib.entity;

/**
 * 相册图片: one picture of the device's media store, known by its file path.
 */
public class Photo {

    private String path;

    /**
     * The path is stored as given; MediaStoreHelper passes only non-null paths whose files existed
     * when the store was read.
     */
    public Photo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
