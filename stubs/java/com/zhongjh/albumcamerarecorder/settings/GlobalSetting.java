// Stand-in for AlbumCameraRecorder (com.zhongjh.albumcamerarecorder.settings.GlobalSetting): the settings of one
// pick request; forResult starts MultiMediaActivity, whose result MultiMediaSetting.obtainLocalFileResult reads.
package com.zhongjh.albumcamerarecorder.settings;

import android.app.Activity;
import android.content.Intent;

import com.zhongjh.albumcamerarecorder.MultiMediaActivity;
import com.zhongjh.common.engine.ImageEngine;
import com.zhongjh.common.entity.SaveStrategy;
import com.zhongjh.common.enums.MimeType;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Set;

public class GlobalSetting {
    private final Activity activity;
    private final Set<MimeType> mimeTypes;
    private CameraSetting cameraSetting;
    private AlbumSetting albumSetting;
    private SaveStrategy saveStrategy;
    private ImageEngine imageEngine;
    private int maxSelectable = Integer.MAX_VALUE;
    private int maxImage = 9, maxVideo = 1, maxAudio = 1;

    GlobalSetting(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        this.mimeTypes = EnumSet.copyOf(mimeTypes);
    }

    public GlobalSetting cameraSetting(CameraSetting cameraSetting) {
        this.cameraSetting = cameraSetting;
        return this;
    }

    public GlobalSetting albumSetting(AlbumSetting albumSetting) {
        this.albumSetting = albumSetting;
        return this;
    }

    public GlobalSetting allStrategy(SaveStrategy saveStrategy) {
        this.saveStrategy = saveStrategy;
        return this;
    }

    /** Loads images in the picker's own screens; the device gallery shows its own. */
    public GlobalSetting imageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    /**
     * Limits of one pick: in all (null: no limit beyond the per-type ones), and per type, less the files of
     * each type the caller already holds.
     */
    public GlobalSetting maxSelectablePerMediaType(Integer maxSelectable, int maxImageSelectable, int maxVideoSelectable,
                                                   int maxAudioSelectable, int alreadyImageCount, int alreadyVideoCount,
                                                   int alreadyAudioCount) {
        this.maxSelectable = maxSelectable != null ? maxSelectable : Integer.MAX_VALUE;
        maxImage = Math.max(0, maxImageSelectable - alreadyImageCount);
        maxVideo = Math.max(0, maxVideoSelectable - alreadyVideoCount);
        maxAudio = Math.max(0, maxAudioSelectable - alreadyAudioCount);
        return this;
    }

    public void forResult(int requestCode) {
        ArrayList<String> types = new ArrayList<>();
        boolean camera = false;
        for (MimeType type : mimeTypes) {
            boolean inAlbum = albumSetting == null || albumSetting.mimeTypes.contains(type);
            boolean inCamera = cameraSetting != null && cameraSetting.mimeTypes.contains(type);
            if (inAlbum || inCamera) types.add(type.getMimeTypeName());
            camera |= inCamera;
        }
        Intent intent = new Intent(activity, MultiMediaActivity.class)
                .putStringArrayListExtra(MultiMediaActivity.EXTRA_MIME_TYPES, types)
                .putExtra(MultiMediaActivity.EXTRA_CAMERA, camera)
                .putExtra(MultiMediaActivity.EXTRA_EXCLUSIVE, albumSetting != null && albumSetting.mediaTypeExclusive)
                .putExtra(MultiMediaActivity.EXTRA_MAX, new int[]{maxSelectable, maxImage, maxVideo, maxAudio});
        if (saveStrategy != null) {
            intent.putExtra(MultiMediaActivity.EXTRA_PUBLIC, saveStrategy.isPublic())
                    .putExtra(MultiMediaActivity.EXTRA_DIRECTORY, saveStrategy.getDirectory());
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
