/*
 * Draws one driving path on an AMap and can take it off again. The constructor only stores the
 * map, path and points. setNodeIconVisibility and setIsColorfulline must be called before
 * addToMap, because addToMap reads both flags while it builds the line and the markers. Every
 * marker and polyline that addToMap creates is kept in a list, so removeFromMap can remove all of
 * them. zoomToSpan fits the camera to the same path.
 */
package com.oblania.ordergoods.szx.module.me.order.view;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route on the map: the line along its steps, markers at the start, the end and
 * the passed-by points, and optionally a marker at each step.
 */
public class DrivingRouteOverlay {
    private final AMap aMap;
    private final DrivePath drivePath;
    private final LatLonPoint start, end;
    private final List<LatLonPoint> passedBy;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    /**
     * Defaults to true, so each step gets a node marker unless this is turned off first.
     */
    private boolean nodeIconVisible = true;
    private boolean colorfulLine;

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> passedBy) {
        this.aMap = aMap;
        this.drivePath = drivePath;
        this.start = start;
        this.end = end;
        this.passedBy = passedBy;
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    /**
     * The route carries no traffic figures here, so a colourful line is drawn in the colour of a
     * clear road.
     */
    public void setIsColorfulline(boolean colorful) {
        colorfulLine = colorful;
    }

    public void addToMap() {
        // A single polyline of width 12 joins the points of all steps in their given order. A
        // colourful line is green, otherwise blue.
        PolylineOptions line = new PolylineOptions().width(12).color(colorfulLine ? Color.GREEN : Color.BLUE);
        for (DriveStep step : drivePath.getSteps()) {
            if (nodeIconVisible) {
                // The node marker sits on the first point of the step and has no title. While node
                // icons are on, every step therefore needs at least one point.
                addMarker(step.getPolyline().get(0), null);
            }
            for (LatLonPoint point : step.getPolyline()) {
                line.add(toLatLng(point));
            }
        }
        // The polyline and the markers are recorded. Calling addToMap twice draws a second set,
        // and removeFromMap clears both sets.
        polylines.add(aMap.addPolyline(line));
        addMarker(start, "起点");
        addMarker(end, "终点");
        // A null passedBy list simply adds no passed-by markers.
        if (passedBy != null) {
            for (LatLonPoint point : passedBy) {
                addMarker(point, "途经点");
            }
        }
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        // Emptying the lists after removal lets a later addToMap start from a clean record.
        markers.clear();
        polylines.clear();
    }

    /**
     * Moves the camera so the whole route is in view.
     */
    public void zoomToSpan() {
        // The bounds cover start, end and every step point. Passed-by points are not added, so one
        // lying off the path can fall outside the view. The 50 in moveCamera is the padding kept
        // around these bounds.
        LatLngBounds.Builder builder = LatLngBounds.builder().include(toLatLng(start)).include(toLatLng(end));
        for (DriveStep step : drivePath.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                builder.include(toLatLng(point));
            }
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }

    private void addMarker(LatLonPoint point, String title) {
        markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(point)).title(title)));
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
