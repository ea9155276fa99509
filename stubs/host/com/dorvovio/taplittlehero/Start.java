package com.dorvovio.taplittlehero;

import com.dorvovio.taplittlehero.gptouchplus.GpTouchActivity;
import com.dorvovio.taplittlehero.gptouchplus.GpTouchRenderer;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.NoticeServer;
import standin.StubGL10;

/**
 * The host's part of the start (Robolectric stands in for the device): launches the manifest's
 * launcher, Natives, then plays the GL thread's part once, which has no EGL here.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		NoticeServer notice = new NoticeServer(1, "<html><body>Notice</body></html>");
		ActivityController<Natives> controller = Robolectric.buildActivity(Natives.class);
		controller.get().addr = notice.address();
		Natives natives = controller.setup().get();
		ViewGroup layout = natives.findViewById(R.id.FrameLayout);
		System.out.println("Natives created, its content view holds:");
		for (int i = 0; i < layout.getChildCount(); i++)
			System.out.println("  " + layout.getChildAt(i));
		System.out.println("  half banner " + Natives.adviewHalf + ", banner " + Natives.adview);
		System.out.println("screen " + GpTouchActivity.screenWidth + "x" + GpTouchActivity.screenHeight);

		StubGL10 gl = new StubGL10();
		GpTouchRenderer.mRenderer.onSurfaceCreated(gl.gl, null);
		GpTouchRenderer.mRenderer.onSurfaceChanged(gl.gl, GpTouchActivity.screenWidth, GpTouchActivity.screenHeight);
		GpTouchRenderer.mRenderer.onDrawFrame(gl.gl);
		notice.stop();
	}
}
