package com.tortelin.bodong.ui.boss;

/**
 * The reply of uinfo/upload_img: path is the server's path of the stored picture, the value a later
 * form submits; url is the full address to show it.
 */
public class UploadImageInfo {

    private String path;
    private String url;

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }
}
