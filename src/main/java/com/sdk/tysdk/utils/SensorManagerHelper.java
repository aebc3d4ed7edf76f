/*
 * Listens to the accelerometer from start until stop and calls the one OnShakeListener on each
 * shake. Each reading becomes a force, the length of the acceleration vector minus standard
 * gravity, which must pass the threshold and interval the class comment names.
 */
package com.sdk.tysdk.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** A shake: more than SHAKE_FORCE beyond gravity, at least SHAKE_INTERVAL_NANOS after the last. */
public class SensorManagerHelper implements SensorEventListener {

	public static final float SHAKE_FORCE = 12f;
	public static final long SHAKE_INTERVAL_NANOS = 1_000_000_000L;
	private final SensorManager sensorManager;
	private OnShakeListener onShakeListener;
	/**
	 * Starting one interval below zero lets the first shake pass even with a timestamp of 0.
	 */
	private long lastShake = -SHAKE_INTERVAL_NANOS;

	public SensorManagerHelper(Context context) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	public void start() {
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
	}

	public void stop() {
		sensorManager.unregisterListener(this);
	}

	public void setOnShakeListener(OnShakeListener listener) {
		onShakeListener = listener;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		// Example: values (25, 0, 0) give 25 − 9.81 ≈ 15.2, above 12, so the reading counts.
		double force = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
		if (force > SHAKE_FORCE && event.timestamp - lastShake >= SHAKE_INTERVAL_NANOS && onShakeListener != null) {
			// Updated only when a shake fires, so weaker readings never push the next allowed time
			// back.
			lastShake = event.timestamp;
			onShakeListener.onShake();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public interface OnShakeListener {
		void onShake();
	}
}
