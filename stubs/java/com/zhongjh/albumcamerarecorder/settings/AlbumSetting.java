// Stand-in for AlbumCameraRecorder (com.zhongjh.albumcamerarecorder.settings.AlbumSetting): the album (the device
// gallery here) is offered, for the given media types. mediaTypeExclusive: images and videos can't be mixed.
package com.zhongjh.albumcamerarecorder.settings;

import com.zhongjh.common.enums.MimeType;

import java.util.EnumSet;
import java.util.Set;

public class AlbumSetting {
    final boolean mediaTypeExclusive;
    Set<MimeType> mimeTypes = EnumSet.allOf(MimeType.class);
    boolean countable;
    boolean originalEnable;
    int maxOriginalSize = Integer.MAX_VALUE;

    public AlbumSetting(boolean mediaTypeExclusive) {
        this.mediaTypeExclusive = mediaTypeExclusive;
    }

    public AlbumSetting mimeTypeSet(Set<MimeType> mimeTypes) {
        this.mimeTypes = EnumSet.copyOf(mimeTypes);
        return this;
    }

    /** Whether the album numbers the picks (the device gallery shows its own). */
    public AlbumSetting countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    /** Whether an original-size option is shown (the device gallery shows its own). */
    public AlbumSetting originalEnable(boolean originalEnable) {
        this.originalEnable = originalEnable;
        return this;
    }

    /** The largest original offered, in MB (the device gallery has no original option). */
    public AlbumSetting maxOriginalSize(int maxOriginalSize) {
        this.maxOriginalSize = maxOriginalSize;
        return this;
    }
}
