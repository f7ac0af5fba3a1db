package com.quatato.picturelib.entity;

/**
 * 图片条目: one entry of the photo strip (a local picture path) or of the crop list (a drawable id
 * of a shape or frame preview; 0 for the "original" entry). select marks the highlighted entry.
 */
public class PhotoBean {

    /**
     * 图片路径
     */
    private String path;
    /**
     * 是否选中
     */
    private boolean select;
    /**
     * 资源id, 0 when the entry has no drawable
     */
    private int rid;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getRid() {
        return rid;
    }

    /**
     * A rid of 0 marks the "original" entry, which works because Android never assigns 0 to a real
     * resource id.
     */
    public void setRid(int rid) {
        this.rid = rid;
    }
}
