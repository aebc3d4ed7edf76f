/*
 * Places one view in an application-level window anchored at the top-left corner, tracks whether
 * it is attached, and turns raw touches on it into clicks or edge choices. addWindowView must run
 * before setOnClickListener and notifyFloat, because both use the view it stores. The touch
 * listener only records which edge is nearer and calls the given NotifyFloatListener. The window
 * moves only when notifyFloat runs, which rewrites params.x and updates the layout.
 */
package com.sdk.tysdk.ui;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.sdk.tysdk.interfaces.NotifyFloatListener;

/** A tap on the ball is a click; a drag docks it at the edge nearer to where it is let go. */
public class FloatWindowManager {

	private final Activity activity;
	private final WindowManager windowManager;
	private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
	private View view;
	private boolean added;
	/**
	 * Starts true, so before any drag notifyFloat docks the view at the left edge, x = 0.
	 */
	private boolean left = true;
	private float downX, downY;

	public FloatWindowManager(Activity activity, WindowManager windowManager) {
		this.activity = activity;
		this.windowManager = windowManager;
		params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
		// Not focusable: key input and focus stay with the Activity under the ball.
		params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		params.format = PixelFormat.TRANSLUCENT;
		// With LEFT|TOP gravity, params.x and params.y are offsets from the screen's left and top
		// edges.
		params.gravity = Gravity.LEFT | Gravity.TOP;
		params.width = params.height = WindowManager.LayoutParams.WRAP_CONTENT;
	}

	public void addWindowView(View view) {
		this.view = view;
		windowManager.addView(view, params);
		added = true;
	}

	public void removeWindowView(View view) {
		windowManager.removeView(view);
		added = false;
	}

	public boolean isAddedWindow() {
		return added;
	}

	public void setOnClickListener(View.OnClickListener clickListener, NotifyFloatListener notifyListener) {
		view.setOnClickListener(clickListener);
		int touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
		view.setOnTouchListener((v, event) -> {
			if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
				downX = event.getRawX();
				downY = event.getRawY();
			} else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
				// Travel within the system touch slop counts as a tap: with a slop of 8 px, moving
				// 3 px right and 4 px down is 5 px, so it clicks.
				if (Math.hypot(event.getRawX() - downX, event.getRawY() - downY) <= touchSlop) {
					v.performClick();
				} else {
					// The release point picks the edge: on a 1080 px wide screen, letting go at x
					// = 600 sets left to false.
					left = event.getRawX() < screenWidth() / 2f;
					notifyListener.notifyFloat();
				}
			}
			// Consuming every event keeps the view's own click handling from running, so clicks
			// arrive only through performClick above.
			return true;
		});
	}

	public void notifyFloat() {
		// Right docking keeps the whole view on screen: a 1080 px screen minus a 120 px wide view
		// gives x = 960.
		params.x = left ? 0 : screenWidth() - view.getWidth();
		windowManager.updateViewLayout(view, params);
	}

	public boolean isLeftOrRight() {
		return left;
	}

	private int screenWidth() {
		return activity.getResources().getDisplayMetrics().widthPixels;
	}
}
