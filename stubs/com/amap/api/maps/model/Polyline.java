// Stand-in for AMap's Polyline: a line kept on the map until removed.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Polyline {

    private final AMap map;
    private final PolylineOptions options;

    public Polyline(AMap map, PolylineOptions options) {
        this.map = map;
        this.options = options;
    }

    public void remove() {
        map.remove(this);
    }
}
