// Stand-in for AMap search's BusRouteResult: bus routes are never searched here; the type only fills the listener's signature.
package com.amap.api.services.route;

public class BusRouteResult {
}
