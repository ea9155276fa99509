/*
 * Turns the touches the view receives into calls on its GpTouchRenderer, run on the GL thread
 * through queueEvent. Pointer ids and coordinates are copied out on the UI thread first, because
 * the MotionEvent may be reused once onTouchEvent returns. Down and up pass the one pointer that
 * changed; move and cancel pass every pointer.
 */
package com.dorvovio.taplittlehero.gptouchplus;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

/**
 * The game's GL view (GL ES 1). Touches go to the renderer on the GL thread.
 */
public class GpTouchGLSurfaceView extends GLSurfaceView {

	private GpTouchRenderer mRenderer;

	public GpTouchGLSurfaceView(Context context) {
		super(context);
		// Has to come before setRenderer, which starts the GL thread.
		setEGLContextClientVersion(1);
		mRenderer = new GpTouchRenderer();
		setRenderer(mRenderer);
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		final int pointerNumber = event.getPointerCount();
		final int[] ids = new int[pointerNumber];
		final float[] xs = new float[pointerNumber];
		final float[] ys = new float[pointerNumber];

		for (int i = 0; i < pointerNumber; i++) {
			ids[i] = event.getPointerId(i);
			xs[i] = event.getX(i);
			ys[i] = event.getY(i);
		}

		// For a second finger going down, this picks that finger, not the first.
		final int index = event.getActionIndex();
		final int id = event.getPointerId(index);
		final float x = event.getX(index);
		final float y = event.getY(index);

		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			queueEvent(new Runnable() {
				public void run() {
					mRenderer.handleActionDown(id, x, y);
				}
			});
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			queueEvent(new Runnable() {
				public void run() {
					mRenderer.handleActionUp(id, x, y);
				}
			});
			break;

		case MotionEvent.ACTION_MOVE:
			queueEvent(new Runnable() {
				public void run() {
					mRenderer.handleActionMove(ids, xs, ys);
				}
			});
			break;

		case MotionEvent.ACTION_CANCEL:
			queueEvent(new Runnable() {
				public void run() {
					mRenderer.handleActionCancel(ids, xs, ys);
				}
			});
			break;
		}
		// Consuming every event, unhandled ones included, keeps the later moves and ups of a
		// gesture coming to this view.
		return true;
	}
}
