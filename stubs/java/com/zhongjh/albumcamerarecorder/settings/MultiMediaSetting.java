// Stand-in for AlbumCameraRecorder (com.zhongjh.albumcamerarecorder.settings.MultiMediaSetting): starts a pick
// request from an activity, and reads the picked files out of the result.
package com.zhongjh.albumcamerarecorder.settings;

import android.app.Activity;
import android.content.Intent;

import com.zhongjh.common.entity.LocalFile;
import com.zhongjh.common.enums.MimeType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class MultiMediaSetting {
    static final String EXTRA_RESULT_LOCAL_FILES = "extra_result_selection_local_file";

    private final Activity activity;

    private MultiMediaSetting(Activity activity) {
        this.activity = activity;
    }

    public static MultiMediaSetting from(Activity activity) {
        return new MultiMediaSetting(activity);
    }

    /** The media types that may be picked at all. */
    public GlobalSetting choose(Set<MimeType> mimeTypes) {
        return new GlobalSetting(activity, mimeTypes);
    }

    public static List<LocalFile> obtainLocalFileResult(Intent data) {
        ArrayList<LocalFile> files = data.getParcelableArrayListExtra(EXTRA_RESULT_LOCAL_FILES);
        return files != null ? files : new ArrayList<>();
    }
}
