/*
 * Holds the path of an uploaded file, and nothing else.
 */
package cn.qualerel.app.api.entity;

/**
 * An uploaded file.
 */
public class UploadFilesDto {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
