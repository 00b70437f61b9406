/*
 * One-shot location lookup. location() runs locate() on an RxJava io thread and hands the result
 * to the listener on the main thread, and any exception from locate() goes to onLocationFailure
 * instead. locate() does not request a new fix. It takes the newest last-known fix among enabled
 * providers and reverse-geocodes it into a MapModel with string coordinates and address parts.
 */
package com.oblania.ordergoods.utils;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.oblania.ordergoods.bean.MapModel;

import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

/**
 * 单次定位：取设备最近一次位置并反查地址，结果在主线程回调
 */
public class LocationManager {

    /**
     * The activity is referenced until a running background lookup finishes.
     */
    private final Activity activity;

    public LocationManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call starts an independent lookup. The returned Disposable is discarded, so the
     * listener is called whenever that lookup ends.
     */
    public void location(final MyLocationListener listener) {
        Observable.fromCallable(new Callable<MapModel>() {
            @Override
            public MapModel call() throws Exception {
                return locate();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MapModel>() {
                    @Override
                    public void accept(MapModel zone) throws Exception {
                        listener.onLocation(zone);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onLocationFailure();
                    }
                });
    }

    private MapModel locate() throws Exception {
        android.location.LocationManager manager = (android.location.LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        // Only enabled providers are read. Among their fixes, the newest wins: a fix with time 100
        // replaces one with time 90.
        for (String provider : manager.getProviders(true)) {
            Location l = manager.getLastKnownLocation(provider);
            if (l != null && (location == null || l.getTime() > location.getTime())) {
                location = l;
            }
        }
        if (location == null) {
            // The Observable routes this exception to onLocationFailure. A SecurityException from
            // getLastKnownLocation without location permission goes the same way.
            throw new IllegalStateException("no location");
        }
        MapModel zone = new MapModel();
        zone.setLongitude(String.valueOf(location.getLongitude()));
        zone.setLatitude(String.valueOf(location.getLatitude()));
        // The Geocoder can throw IOException when its service is unreachable, and that also ends
        // in onLocationFailure.
        List<Address> addresses = new Geocoder(activity, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        // parts the geocoder does not know are empty, so callers that join them show nothing for them
        Address address = addresses != null && !addresses.isEmpty() ? addresses.get(0) : new Address(Locale.CHINA);
        zone.setProvince(text(address.getAdminArea()));
        zone.setCity(text(address.getLocality()));
        zone.setArea(text(address.getSubLocality()));
        zone.setStreet(text(address.getThoroughfare()));
        zone.setAddressDetails(text(address.getAddressLine(0)));
        return zone;
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    public interface MyLocationListener {
        void onLocationFailure();

        void onLocation(MapModel zone);
    }
}
