// Stand-in for AlbumCameraRecorder (com.zhongjh.albumcamerarecorder.settings.CameraSetting): the camera is offered,
// for the given media types.
package com.zhongjh.albumcamerarecorder.settings;

import com.zhongjh.common.enums.MimeType;

import java.util.EnumSet;
import java.util.Set;

public class CameraSetting {
    Set<MimeType> mimeTypes = EnumSet.allOf(MimeType.class);

    public CameraSetting mimeTypeSet(Set<MimeType> mimeTypes) {
        this.mimeTypes = EnumSet.copyOf(mimeTypes);
        return this;
    }
}
