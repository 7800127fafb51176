/*
 * A FrameLayout that lets touches pass through it. It never intercepts events headed for its
 * children and never consumes events that reach it, so a touch that no child handles goes back up
 * the view tree and can reach views beneath this layout.
 */
package com.lorleno.sports.qmty.ui.j.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PenetrateFrameLayout extends FrameLayout {

	private TouchEventListener touchEventListener = null;

	public PenetrateFrameLayout(@NonNull Context context) {
		super(context);
	}

	public PenetrateFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public PenetrateFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Returning false leaves every gesture flowing to the children.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}

	public void setTouchEventListener(TouchEventListener listener) {
		touchEventListener = listener;
	}

	public interface TouchEventListener {

	}

}
