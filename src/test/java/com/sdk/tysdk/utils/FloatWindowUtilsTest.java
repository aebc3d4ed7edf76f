/*
 * Tests the floating ball after login: taps, shakes, docking by drag, shake-to-restore and
 * teardown on logout or explicit close. Before each test the game is initialized, its shadow
 * SensorManager gets an accelerometer so a shake listener can register, and the player logs in.
 * ball is the FloatWindowView for that game, the instance the SDK shows.
 */
package com.sdk.tysdk.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;

import com.sdk.tysdk.ui.FloatWindowView;
import com.sdk.tysdk.ui.TYAppService;
import com.valtevik.sdk.STSSAggSdk;
import com.valtevik.sdk.SdkTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.List;

public class FloatWindowUtilsTest extends SdkTest {

	private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
	private SensorManager sensors;
	private Activity game;
	private FloatWindowView ball;
	private long time;

	@Before
	public void logIn() {
		game = initGame();
		sensors = game.getSystemService(SensorManager.class);
		shadowOf(sensors).addSensor(accelerometer);
		STSSAggSdk.getInstance().login();
		ball = FloatWindowView.getInstance(game);
	}

	private void shake() {
		// Each shake is one full interval after the last, so SensorManagerHelper never drops it as
		// too soon.
		time += SensorManagerHelper.SHAKE_INTERVAL_NANOS;
		// A reading of 25 on x alone is about 15.2 beyond gravity, above the threshold of 12.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setTimestamp(time).setValues(new float[] {25, 0, 0}).build());
	}

	private boolean inWindow() {
		// Runs pending main-looper work first so the check sees the latest window state.
		idle();
		return FloatWindowView.getInstance(game).isAttachedToWindow();
	}

	private void drag(float fromX, float toX) {
		// Both events are at y = 10, so the travel is just the distance from fromX to toX.
		ball.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 10, 0));
		ball.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 10, 0));
	}

	@Test
	public void clickOpensAndClosesTheLayout() {
		// Zero travel is within touch slop, so this is a click: it opens the layout dialog and
		// removes the red dot.
		drag(10, 10);
		assertTrue(ball.isShowLayout());
		assertNull(ball.getForeground());
		ball.performClick();
		assertFalse(ball.isShowLayout());
	}

	@Test
	public void shakeHidesThenShows() {
		shake();
		assertEquals(View.GONE, ball.getVisibility());
		shake();
		assertEquals(View.VISIBLE, ball.getVisibility());
	}

	@Test
	public void loginDocksTheBallLeftAndADragAtTheNearerEdge() {
		assertTrue(inWindow());
		assertTrue(FloatWindowUtils.isLeftDirection());
		int width = game.getResources().getDisplayMetrics().widthPixels;
		// Released 10 px from the right edge, past the middle, so the ball docks right.
		drag(10, width - 10);
		assertFalse(FloatWindowUtils.isLeftDirection());
		drag(width - 10, 10);
		assertTrue(FloatWindowUtils.isLeftDirection());
	}

	@Test
	public void templeShakeListBringsTheBallBackOnlyWithAToken() {
		// After templeShakeList the ball leaves the window; a shake brings it back only while
		// TYAppService.token is set.
		FloatWindowUtils.templeShakeList();
		assertFalse(inWindow());
		shake();
		assertTrue(inWindow());
		FloatWindowUtils.templeShakeList();
		TYAppService.token = null;
		shake();
		assertFalse(inWindow());
	}

	@Test
	public void logoutRemovesTheBallAndCloseAndStopLeaveNoWindowNorSensorListener() {
		STSSAggSdk.getInstance().logout();
		// Entries 0 to 3 are INIT, init, LOGIN and login from setup, so the logout pair sits at 4
		// and 5.
		assertEquals(List.of(LOGOUT, "logout"), got.subList(4, 6));
		assertFalse(inWindow());
		assertTrue(shadowOf(sensors).getListeners().isEmpty());
		STSSAggSdk.getInstance().login();
		FloatWindowUtils.closeFloatWindow();
		FloatWindowUtils.stop();
		assertFalse(inWindow());
		assertTrue(shadowOf(sensors).getListeners().isEmpty());
		STSSAggSdk.getInstance().logout();
		// Once logged out, opening the window does not bring the ball back.
		FloatWindowUtils.openFloatWindow(game);
		assertFalse(inWindow());
	}
}
