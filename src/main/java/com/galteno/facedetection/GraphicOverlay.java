/*
 * Draws every Graphic in a shared set on top of a camera preview, and on each draw recomputes the
 * ratio of canvas size to preview size so graphics can scale preview coordinates; one lock guards
 * the sizes, scales and set.
 */
package com.galteno.facedetection;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class GraphicOverlay extends View {
    private final Object lock = new Object();
    private int previewWidth;
    private float widthScale = 1.0f;
    private int previewHeight;
    private float heightScale = 1.0f;
    private int zoomLevel = 1;
    private Set<Graphic> graphics = new HashSet<>();

    public GraphicOverlay (Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static abstract class Graphic {
        public abstract void draw(Canvas canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            // A zero preview size keeps the last scale instead of dividing by zero; e.g. a
            // 1080-wide canvas over a 540-wide preview gives widthScale 2.0.
            if ((previewWidth != 0) && (previewHeight != 0)) {
                widthScale = (float) canvas.getWidth() / (float) previewWidth;
                heightScale = (float) canvas.getHeight() / (float) previewHeight;
            }
            for (Graphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
