/* Stand-in for PictureSelector 2.5 (not served): one picture or video, by path. */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;
    private long duration;
    private int chooseModel;
    private String mimeType;

    public LocalMedia(String path, long duration, int chooseModel, String mimeType) {
        this.path = path;
        this.duration = duration;
        this.chooseModel = chooseModel;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }
}
