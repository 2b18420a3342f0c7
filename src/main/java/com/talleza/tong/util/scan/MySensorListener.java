/*
 * Switches the scanner flashlight from sensor readings: a first value above 10.0 turns it off, and
 * any lower or equal value turns it on. Runtime errors from the switch are printed and ignored.
 */
package com.talleza.tong.util.scan;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.xuexiang.xqrcode.XQRCode;

public class MySensorListener implements SensorEventListener {

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Float.compare ranks NaN above every number, so a NaN reading turns the light off.
        if (Float.compare(event.values[0], 10.0f) > 0) {
            try {
                XQRCode.switchFlashLight(false);
            }catch (RuntimeException e){
                e.printStackTrace();
            }

        } else {
            try {
                XQRCode.switchFlashLight(true);
            }catch (RuntimeException e){
                e.printStackTrace();
            }

        }

    }
}
