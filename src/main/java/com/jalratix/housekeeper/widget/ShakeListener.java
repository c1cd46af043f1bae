package com.jalratix.housekeeper.widget;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Detects shaking through the accelerometer and reports it to an {@link OnShakeListener}.
 * Listening runs between start() and stop().
 */
public class ShakeListener implements SensorEventListener {

    public interface OnShakeListener {
        void onShake();
    }

    /**
     * Speed of change in acceleration, in (m/s^2) per 10 s, from which a movement counts as a
     * shake.
     */
    private static final int SPEED_THRESHOLD = 3000;
    /**
     * Readings closer together than this (ms) are skipped.
     */
    private static final int UPDATE_INTERVAL_TIME = 70;

    private final SensorManager sensorManager;
    private OnShakeListener onShakeListener;
    private float lastX;
    private float lastY;
    private float lastZ;
    private long lastUpdateTime;

    public ShakeListener(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnShakeListener(OnShakeListener onShakeListener) {
        this.onShakeListener = onShakeListener;
    }

    public void start() {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            // Reset so the first reading after start() counts as first. Otherwise deltas would be
            // taken against readings from before stop().
            lastUpdateTime = 0;
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop() {
        // Unregisters this listener from every sensor it was registered for.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentUpdateTime = System.currentTimeMillis();
        long timeInterval = currentUpdateTime - lastUpdateTime;
        // Also skips readings with a negative interval, which happens if the wall clock was set
        // back.
        if (timeInterval < UPDATE_INTERVAL_TIME) {
            return;
        }
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // The first reading after start() only sets the reference values.
        boolean firstReading = lastUpdateTime == 0;
        lastUpdateTime = currentUpdateTime;
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;
        lastX = x;
        lastY = y;
        lastZ = z;
        if (firstReading) {
            return;
        }
        // A change of 30 m/s^2 within 100 ms gives 30 / 100 * 10000 = 3000, just a shake. A change
        // of 3 m/s^2 within the same time gives only 300.
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / timeInterval * 10000;
        if (speed >= SPEED_THRESHOLD && onShakeListener != null) {
            // Fires for every qualifying reading, so one long shake can report several times, at
            // least 70 ms apart.
            onShakeListener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
