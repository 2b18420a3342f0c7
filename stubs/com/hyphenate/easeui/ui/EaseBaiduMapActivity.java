/*
 * Stand-in for the EaseUI kit's EaseBaiduMapActivity (location picker on a Baidu map). The map SDK
 * is not available, so it picks the device's last known location, if any, and returns it with
 * the extras latitude, longitude and address; without one it reports that and is cancelled.
 * Started with a place (the same extras, from a location message) it shows that place.
 */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.easeui.R;

import java.util.Locale;

public class EaseBaiduMapActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("latitude")) {
            TextView place = new TextView(this);
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            place.setPadding(padding, padding, padding, padding);
            place.setText(String.format(Locale.ROOT, "%s\n%.6f, %.6f", getIntent().getStringExtra("address"),
                    getIntent().getDoubleExtra("latitude", 0), getIntent().getDoubleExtra("longitude", 0)));
            setContentView(place);
            return;
        }
        Location location = lastKnownLocation();
        if (location == null) {
            Toast.makeText(this, R.string.ease_location_unavailable, Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra("latitude", location.getLatitude());
            data.putExtra("longitude", location.getLongitude());
            data.putExtra("address", location.getLatitude() + "," + location.getLongitude());
            setResult(RESULT_OK, data);
        }
        finish();
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return null;
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }
}
