package com.beldano.variety.bean;

/**
 * An uploaded file: its path on the server.
 */
public class UploadFilesDto {
    private String path;

    public String getPath() {
        return path;
    }
}
