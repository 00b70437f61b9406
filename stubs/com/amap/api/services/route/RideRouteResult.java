// Stand-in for AMap search's RideRouteResult: ride routes are never searched here; the type only fills the listener's signature.
package com.amap.api.services.route;

public class RideRouteResult {
}
