/*
 * Frame layout that watches the touches passing through it and notifies a listener once per
 * gesture when the finger has moved far enough vertically; every event is still handed to the
 * normal dispatch.
 */
package com.lorleno.sports.qmty1.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScrollFramelayout extends FrameLayout {

	private ScrollListener scrollListener;

	/**
	 * Reset on each ACTION_DOWN so onScrollStart fires at most once per gesture.
	 */
	private boolean scrollStarted;

	/**
	 * Y of the touch-down point, not updated on move, so distance is measured from where the
	 * gesture started.
	 */
	float lastTouchY;

	public ScrollFramelayout(@NonNull Context context) {
		super(context);
	}

	public ScrollFramelayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollFramelayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()){
			case MotionEvent.ACTION_DOWN:
				scrollStarted=false;
				lastTouchY=ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				float goingX=ev.getX();
				float goingY=ev.getY();
				float dety=goingY-lastTouchY;
				// More than 10 px in either direction counts as a scroll: a touch down at y=100
				// fires on a move to 111 but not on a move to 105.
				if (Math.abs(dety)>10){
					if (scrollListener!=null && !scrollStarted){
						scrollStarted=true;
						scrollListener.onScrollStart();
					}
				}
				break;
		}

		return super.dispatchTouchEvent(ev);
	}

	public void setScollerListener(ScrollListener listener) {
		this.scrollListener=listener;
	}

	public interface ScrollListener {
		public void onScrollStart();
	}
}
