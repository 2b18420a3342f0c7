/*
 * Finds the best recent device location from the platform LocationManager. It returns the most
 * accurate last-known fix. When none exists it starts network updates and sends each new fix to
 * WebExpandHelper instead. The listener is kept in a static field, so only the latest registration
 * stays active.
 */
package com.talleza.tong.util.webexpand;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.widget.Toast;

import com.talleza.tong.TongApp;

import java.util.List;

public class MyLocationUtil {
    public static String provider;
    /**
     * Holds the one registered listener, so a later call can unregister it before adding another.
     */
    private static LocationListener locationListener;

    public static Location getMyLocation() {
        // Returns null only when both fine and coarse location are denied; either one is enough to
        // continue.
        if (ActivityCompat.checkSelfPermission(TongApp.getAppContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(TongApp.getAppContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager locationManager = (LocationManager) TongApp.getAppContext().getSystemService(Context.LOCATION_SERVICE);
        // Prefers enabled providers and falls back to all providers when that list is null.
        List<String> providers = locationManager.getProviders(true);
        if (providers == null) {
            providers = locationManager.getAllProviders();
        }
        if (providers == null) {
            Toast.makeText(TongApp.getAppContext(), "请检查网络或GPS是否打开", Toast.LENGTH_LONG).show();
            return null;
        }
        Location loc = null;
        for (String p : providers) {
            //获取最新的坐标
            Location lastLoc = locationManager.getLastKnownLocation(p);

            if (lastLoc == null)
                continue;

            if (loc == null) {
                loc = lastLoc;
                continue;
            }

            // Accuracy is a radius in metres, so lower wins. For example, a GPS fix at 8 m
            // replaces a network fix at 40 m.
            if (lastLoc.getAccuracy() < loc.getAccuracy()) {
                //精度越小 ， 坐标越准
                loc = lastLoc;
            }

        }
        // With no cached fix the method still returns null. The caller gets a location later
        // through WebExpandHelper.locationUpdate.
        if (loc == null) {
            if (locationListener != null) {
                locationManager.removeUpdates(locationListener);
            }
            // Asks for updates at least 2000 ms and 1 m apart. This call without a Looper argument
            // uses the calling thread's Looper, so it must run on a thread that has one.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2000, 1, locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {

                    WebExpandHelper.getInstance().locationUpdate(location);
                    Log.d("local", "onLocationChanged: " + location.getLongitude() + location.getLatitude());

                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                    Log.d("local", "onStatusChanged: " + provider + " able:" + status);
                }

                @Override
                public void onProviderEnabled(String provider) {
                    Log.d("local", "onProviderEnabled: " + provider);

                }

                @Override
                public void onProviderDisabled(String provider) {
                    Log.d("local", "onProviderDisabled: " + provider);

                }
            });
        }
        return loc;
    }
}
