/*
 * An ImageView for the floating ball, kept as one instance per Context, with a small red oval
 * (newMsgTip) drawn as its foreground. Asking with a different Context builds a new view, so the
 * old one's dot state does not carry over.
 */
package com.sdk.tysdk.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;

import com.sdk.tysdk.utils.Dialogs;
import com.valtevik.sdk.R;

public class FloatWindowView extends ImageView {

	private static FloatWindowView instance;

	private FloatWindowView(Context context) {
		super(context);
		GradientDrawable newMsgTip = new GradientDrawable();
		newMsgTip.setShape(GradientDrawable.OVAL);
		newMsgTip.setColor(Color.RED);
		// setSize takes pixels, so the dot is 12 by 12 px whatever the density.
		newMsgTip.setSize(12, 12);
		setForeground(newMsgTip);
	}

	public static FloatWindowView getInstance(Context context) {
		if (instance == null || instance.getContext() != context) {
			instance = new FloatWindowView(context);
		}
		return instance;
	}

	public void setImageResource() {
		setImageResource(R.drawable.ty_float_ball);
	}

	public void showLeftStyle() {
		setForegroundGravity(Gravity.TOP | Gravity.RIGHT);
	}

	public boolean isShowLayout() {
		// Reflects the Dialogs state, not anything on this view.
		return Dialogs.isShowing();
	}

	public void hideNewMsgTip() {
		setForeground(null);
	}
}
