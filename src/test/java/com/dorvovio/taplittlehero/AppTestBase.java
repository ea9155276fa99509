package com.dorvovio.taplittlehero;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorvovio.taplittlehero.gptouchplus.GpTouchRenderer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import standin.NoticeServer;
import standin.StubGL10;

/**
 * Starts Natives as the app does, its notice server pointed at the stand-in, and reads the lines the
 * engine stand-in prints.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	private static NoticeServer sNotice;

	private final ByteArrayOutputStream mOut = new ByteArrayOutputStream();
	private PrintStream mStdout;
	protected ActivityController<Natives> controller;
	protected Natives natives;

	@Before
	public void startApp() throws Exception {
		// System.out is replaced by a tee: each byte goes to mOut for engine() and also to the
		// real stdout.
		mStdout = System.out;
		final PrintStream stdout = mStdout;
		System.setOut(new PrintStream(new OutputStream() {
			public void write(int b) {
				synchronized (mOut) {
					mOut.write(b);
				}
				stdout.write(b);
			}
		}, true, "UTF-8"));
		// the device plays any media for a second
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// One notice server for the whole run; every start and restart points at it.
		if (sNotice == null)
			sNotice = new NoticeServer(1, "<p>notice</p>");
		natives = start(sNotice.address());
	}

	@After
	public void restoreStdout() {
		// Puts the real stdout back, so the tee doesn't outlive the test.
		System.setOut(mStdout);
	}

	/** Starts the game again, as a new process would, with the shared notice server. */
	protected Natives restart() {
		return natives = start(sNotice.address());
	}

	protected Natives start(String noticeAddress) {
		controller = Robolectric.buildActivity(Natives.class);
		// The address is set before setup() runs the activity's lifecycle.
		controller.get().addr = noticeAddress;
		return controller.setup().get();
	}

	/** Plays the GL thread's surface creation, which Robolectric lacks. */
	protected StubGL10 createSurface() {
		StubGL10 gl = new StubGL10();
		// The EGLConfig is passed as null.
		GpTouchRenderer.mRenderer.onSurfaceCreated(gl.gl, null);
		return gl;
	}

	/** What the engine stand-in printed so far. */
	protected String engine() {
		synchronized (mOut) {
			try {
				return mOut.toString("UTF-8");
			} catch (java.io.UnsupportedEncodingException e) {
				throw new AssertionError(e);
			}
		}
	}

	protected int count(String line) {
		// Counts printed lines. With limit -1, trailing empty parts are kept, so n matches give n
		// + 1 parts. Example: "a\nb\na\n" split on "a\n" gives "", "b\n", "" and a count of 2.
		return engine().split(java.util.regex.Pattern.quote(line + "\n"), -1).length - 1;
	}

	/** Waits for the engine stand-in to print the line, running the main looper meanwhile. */
	protected void expect(String line) throws Exception {
		assertTrue("engine got: " + line, waitFor(() -> engine().contains(line + "\n")));
	}

	/** Waits until the condition holds, running the main looper meanwhile. */
	protected void await(java.util.concurrent.Callable<Boolean> condition) throws Exception {
		assertTrue(waitFor(condition));
	}

	private static boolean waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
		boolean met = condition.call();
		// Up to 100 more tries 50 ms apart, about five seconds in all before giving up.
		for (int i = 0; i < 100 && !met; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
			met = condition.call();
		}
		return met;
	}

	/** Calls one of Natives' static methods as the engine does, private ones too. */
	protected static Object call(String name, Object... args) throws Exception {
		for (Method m : Natives.class.getDeclaredMethods()) {
			// Methods match by name and argument count only, and the first match is the one
			// called.
			if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
				m.setAccessible(true);
				try {
					return m.invoke(null, args);
				} catch (InvocationTargetException e) {
					// Unwraps the exception, so the test sees the one the method itself threw.
					throw (Exception) e.getCause();
				}
			}
		}
		throw new NoSuchMethodException(name);
	}
}
