/*
 * Checks that Android input, lifecycle and GL events reach the native engine as the expected
 * calls. Each expected line names an engine call followed by its arguments. Touch and key events
 * go to the FrameLayout children found by child, and lifecycle steps come from the activity
 * controller. The remaining tests invoke bridge methods by name through call and read the effect
 * on StubGL10's call list, the sound players or the text field. Some behaviour happens only once
 * createSurface has run, as the back-key test shows.
 */
package com.dorvovio.taplittlehero;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.dorvovio.taplittlehero.gptouchplus.GpTouchGLSurfaceView;
import com.dorvovio.taplittlehero.gptouchplus.GpTouchSound;
import com.dorvovio.taplittlehero.spritetext.EchoEditText;

import org.junit.Test;

import standin.StubGL10;

public class EngineBridgeTest extends AppTestBase {

	/**
	 * Returns the first direct child of FrameLayout that is an instance of type, and fails the
	 * test with the type as its message when there is none.
	 */
	private View child(Class<?> type) {
		ViewGroup layout = natives.findViewById(R.id.FrameLayout);
		for (int i = 0; i < layout.getChildCount(); i++)
			if (type.isInstance(layout.getChildAt(i)))
				return layout.getChildAt(i);
		throw new AssertionError(type);
	}

	// pointers 0, 1, ... at the given x, y pairs
	private static MotionEvent touch(int action, float... xy) {
		// An odd trailing value is dropped by the integer halving. The event uses time 0, no meta
		// state and a precision of 1 on both axes, and the engine receives the coordinates
		// unchanged.
		int n = xy.length / 2;
		int[] ids = new int[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			ids[i] = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		return MotionEvent.obtain(0, 0, action, n, ids, coords, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void touchesReachTheEngine() throws Exception {
		View gl = child(GpTouchGLSurfaceView.class);
		// Pointer-down and pointer-up name their pointer by index, shifted into the action bits,
		// so OR-ing this value marks pointer 1. Only that pointer is reported as beginning or
		// ending, while a move reports every pointer at once as id, x and y arrays.
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		gl.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 20));
		gl.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | second, 10, 20, 30, 40));
		gl.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 11, 21, 31, 41));
		gl.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | second, 11, 21, 31, 41));
		gl.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 11, 21));
		expect("nativeTouchesBegin 0 10.0 20.0");
		expect("nativeTouchesBegin 1 30.0 40.0");
		expect("nativeTouchesMove [0,1] [11.0,31.0] [21.0,41.0]");
		expect("nativeTouchesEnd 1 31.0 41.0");
		expect("nativeTouchesEnd 0 11.0 21.0");
	}

	@Test
	public void backClearsOnlyWhileTheGameRunsAndVolumeKeysAdjustMusic() throws Exception {
		// Back is consumed in every state, but it forwards a touch clear with the fixed arguments
		// 0, -8.0 and 0.0 only between createSurface and pause. Before the surface exists and
		// after pausing, the count does not change.
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
		assertTrue(natives.onKeyUp(KeyEvent.KEYCODE_BACK, back));
		assertEquals(0, count("nativeTouchesClear 0 -8.0 0.0"));

		createSurface();
		natives.onKeyUp(KeyEvent.KEYCODE_BACK, back);
		assertEquals(1, count("nativeTouchesClear 0 -8.0 0.0"));
		controller.pause();
		natives.onKeyUp(KeyEvent.KEYCODE_BACK, back);
		assertEquals(1, count("nativeTouchesClear 0 -8.0 0.0"));

		// Each volume key is consumed and moves the music stream one step, from 5 down to 4 and
		// back to 5.
		AudioManager audio = (AudioManager) natives.getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		int volume = 5;
		assertTrue(natives.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
		assertEquals(volume - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(natives.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void lifecycleReachesTheEngine() throws Exception {
		// Music is started first so that pausing has a media player to release. Pause then clears
		// mMediaPlayer, and destroy clears the sound pool.
		call("OnSoundPlayBGMforPath", "/music.ogg", 10, true);
		controller.pause();
		expect("nativePause");
		assertNull(GpTouchSound.mMediaPlayer);
		controller.resume();
		expect("nativeResume");
		controller.destroy();
		expect("nativeDestroy");
		assertNull(GpTouchSound.mSoundPool);
	}

	@Test
	public void labelsAreDrawnWithGL() throws Exception {
		// Labels need the live surface from createSurface because creating them generates GL
		// textures. The multi-label takes nine strings, three of them filled, followed by the
		// count 3. Widths read with first argument 0, 1 and 2 follow the three strings' lengths: a
		// < abc < abcdef.
		StubGL10 gl = createSurface();
		call("initGLTextLabel", "Hero", 24, 255, 255, 255, 0);
		call("initGLTextMultiLabel", "a", "abc", "abcdef", "", "", "", "", "", "", 3, 24, 0, 0, 0, 1);
		assertTrue(gl.calls.contains("glGenTextures"));

		call("drawGLTextLabel", 10, 20, 2, 1);
		assertTrue(gl.calls.contains("glDrawArrays"));
		int a = (Integer) call("getGLTextLabelWidth", 0, 1);
		int abc = (Integer) call("getGLTextLabelWidth", 1, 1);
		int abcdef = (Integer) call("getGLTextLabelWidth", 2, 1);
		assertTrue(a > 0 && a < abc && abc < abcdef);

		call("deleteGLTextLabel", 1);
		assertTrue(gl.calls.contains("glDeleteTextures"));
	}

	@Test
	public void typedTextReachesTheEngine() throws Exception {
		// Enabling automata shows the EchoEditText and the soft keyboard, and disabling it hides
		// both.
		EchoEditText field = (EchoEditText) child(EchoEditText.class);
		InputMethodManager imm = (InputMethodManager) natives.getSystemService(Context.INPUT_METHOD_SERVICE);
		Natives.setAutomataEnable(true);
		assertEquals(View.VISIBLE, field.getVisibility());
		assertTrue(shadowOf(imm).isSoftInputVisible());

		// With a maximum of 4, the appended "s" is not kept, so the engine reads back only "hero"
		// as KSC5601 bytes. Text sent the other way is decoded from the same charset into the
		// field.
		Natives.setAutomataMaxTextSize(4);
		field.append("hero");
		field.append("s");
		assertArrayEquals("hero".getBytes("KSC5601"), (byte[]) call("getInputText"));

		Natives.setAutomataText("영웅".getBytes("KSC5601"));
		assertEquals("영웅", field.getText().toString());

		Natives.setAutomataEnable(false);
		assertEquals(View.GONE, field.getVisibility());
		assertFalse(shadowOf(imm).isSoftInputVisible());
	}
}
