// Stand-in for AlbumCameraRecorder (com.zhongjh.common.entity.SaveStrategy): where picked and shot files are kept:
// a folder `directory` under the app's external files (isPublic) or its private files; authority names the
// app's FileProvider.
package com.zhongjh.common.entity;

public class SaveStrategy {
    private final boolean isPublic;
    private final String authority;
    private final String directory;

    public SaveStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public String getAuthority() {
        return authority;
    }

    public String getDirectory() {
        return directory;
    }
}
