package com.galteno.imgcropping;

import android.view.MotionEvent;

/**
 * A touch event read through its pointers' coordinates. The single-pointer getters read pointer
 * index 0, as MotionEvent's do.
 */
public abstract class MotionEventBase {
	protected MotionEvent event;

	protected MotionEventBase(MotionEvent motionEvent) {
		event = motionEvent;
	}

	public static MotionEventBase wrap(MotionEvent motionEvent) {
		return new MotionEventWrapper(motionEvent);
	}

	public abstract float getX(int pointerIndex);

	public abstract float getY(int pointerIndex);

	public float getX() {
		return getX(0);
	}

	public float getY() {
		return getY(0);
	}

	public int getAction() {
		return event.getAction();
	}
}
