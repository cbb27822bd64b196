// Stand-in for AMap maps: moves a marker of a map along a path (only its set-up is used).
package com.amap.api.maps.utils.overlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

public class MovingPointOverlay {
    private final AMap map;
    private final Marker marker;

    /**
     * Only keeps both in this stub, which has no methods to set a path or move the marker, unlike
     * AMap's class.
     */
    public MovingPointOverlay(AMap map, Marker marker) {
        this.map = map;
        this.marker = marker;
    }
}
