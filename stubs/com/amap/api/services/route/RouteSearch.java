// Stand-in for AMap's route search: works a driving route out locally (straight legs through the given points, time at a fixed speed) and answers on the main thread.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {

    /** Result code of a search that found its route. */
    public static final int CODE_SUCCESS = 1000;
    /** Assumed driving speed: 36 km/h. */
    private static final float SPEED_METRES_PER_SECOND = 10f;
    private static final double EARTH_RADIUS_METRES = 6371000d;

    private OnRouteSearchListener listener;

    /**
     * The context is ignored here, and no online service is contacted.
     */
    public RouteSearch(Context context) {
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int code);

        void onDriveRouteSearched(DriveRouteResult result, int code);

        void onWalkRouteSearched(WalkRouteResult result, int code);

        void onRideRouteSearched(RideRouteResult result, int code);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final List<LatLonPoint> passedByPoints;

        /** mode, avoidPolygons and avoidRoad do not change a straight-leg route. */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.passedByPoints = passedByPoints;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /** Start, passed-by points in order, end: one straight leg between each two. */
    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        List<LatLonPoint> points = new ArrayList<>();
        points.add(query.getFromAndTo().getFrom());
        if (query.getPassedByPoints() != null) points.addAll(query.getPassedByPoints());
        points.add(query.getFromAndTo().getTo());
        List<DriveStep> steps = new ArrayList<>();
        float distance = 0;
        for (int i = 1; i < points.size(); i++) {
            float leg = (float) distance(points.get(i - 1), points.get(i));
            steps.add(new DriveStep(points.get(i - 1), points.get(i)));
            distance += leg;
        }
        final DriveRouteResult result = new DriveRouteResult(query, Collections.singletonList(
                new DrivePath(steps, distance, Math.round(distance / SPEED_METRES_PER_SECOND))));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // This stub always reports CODE_SUCCESS with exactly one path. The real search can
                // report other result codes when it fails, so a failure branch in a listener is
                // never reached here.
                if (listener != null) listener.onDriveRouteSearched(result, CODE_SUCCESS);
            }
        });
    }

    /** Great-circle distance in metres. */
    private static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(h));
    }
}
