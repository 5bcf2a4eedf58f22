/*
 * Wraps a MotionEvent and answers per-pointer coordinate queries by passing the pointer index
 * straight to the wrapped event's getX and getY.
 */
package com.galteno.imgcropping;

import android.view.MotionEvent;

public class MotionEventWrapper extends MotionEventBase {
	protected MotionEventWrapper(MotionEvent motionEvent) {
		super(motionEvent);
	}

	@Override
	public float getX(int pointerIndex) {
        return event.getX(pointerIndex);
    }

    @Override
    public float getY(int pointerIndex) {
        return event.getY(pointerIndex);
    }
}
