/*
 * Checks start-up. The FrameLayout gains the GL surface view and the text field, the half banner
 * holds an AdView, and the engine receives its paths. Once the surface exists, the engine also
 * gets its screen size and a first frame. A second test checks that the app flag stays false after
 * start.
 */
package com.dorvovio.taplittlehero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.dorvovio.taplittlehero.gptouchplus.GpTouchActivity;
import com.dorvovio.taplittlehero.gptouchplus.GpTouchGLSurfaceView;
import com.dorvovio.taplittlehero.gptouchplus.GpTouchRenderer;
import com.dorvovio.taplittlehero.spritetext.EchoEditText;
import com.google.android.gms.ads.AdView;

import org.junit.Test;

import standin.StubGL10;

public class StartTest extends AppTestBase {

	@Test
	public void startShowsTheGameAndRunsTheEngine() throws Exception {
		ViewGroup layout = natives.findViewById(R.id.FrameLayout);
		// Each child is tested against both types, so the order of views in the layout does not
		// matter.
		boolean glView = false, textField = false;
		for (int i = 0; i < layout.getChildCount(); i++) {
			glView |= layout.getChildAt(i) instanceof GpTouchGLSurfaceView;
			textField |= layout.getChildAt(i) instanceof EchoEditText;
		}
		assertTrue(glView);
		assertTrue(textField);
		ViewGroup halfBanner = natives.findViewById(R.id.adMobHalfView);
		assertTrue(halfBanner.getChildAt(0) instanceof AdView);
		expect("nativeSetPaths " + natives.getApplicationInfo().sourceDir);

		// Frames reach the engine only after createSurface. After onSurfaceChanged, nativeInit is
		// expected with GpTouchActivity's screenWidth and screenHeight.
		StubGL10 gl = createSurface();
		GpTouchRenderer.mRenderer.onSurfaceChanged(gl.gl, 320, 470);
		GpTouchRenderer.mRenderer.onDrawFrame(gl.gl);
		expect("nativeInit " + GpTouchActivity.screenWidth + " " + GpTouchActivity.screenHeight);
		expect("nativeRender");
	}

	@Test
	public void armLicenceCheckStaysInForce() throws Exception {
		// In the default setup, OnGetAppFlag is false and nativeSetAppInit is never given -1.
		assertFalse((Boolean) call("OnGetAppFlag"));
		assertEquals(0, count("nativeSetAppInit -1"));
	}
}
