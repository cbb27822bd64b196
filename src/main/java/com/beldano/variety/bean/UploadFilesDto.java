/*
 * Read-only answer of an upload: path names the file on the server, and url is where the file is
 * read from.
 */
package com.beldano.variety.bean;

/**
 * An uploaded file: its path on the server, and the address it is read from.
 */
public class UploadFilesDto {
    private String path;
    private String url;

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }
}
