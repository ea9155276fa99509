/*
 * Exercises the sound, vibration, asset and file methods that the engine invokes by name through
 * call. Results are read from GpTouchSound's static mSoundPool and mMediaPlayer, the vibrator
 * shadow, the app's files directory and the expected engine lines. Sound effects go through the
 * SoundPool, while background music uses a single MediaPlayer that is replaced or released as
 * calls arrive, so the order of calls in each test matters.
 */
package com.dorvovio.taplittlehero;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Vibrator;

import com.dorvovio.taplittlehero.gptouchplus.GpTouchSound;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public class SoundFilesTest extends AppTestBase {

	/**
	 * Reads the shadow SoundPool's private playedSounds list by reflection, because that list is
	 * where each play is recorded.
	 */
	private static List<ShadowSoundPool.Playback> played() {
		return ReflectionHelpers.getField(shadowOf(GpTouchSound.mSoundPool), "playedSounds");
	}

	@Test
	public void soundEffectsPlayFromTheSoundPool() throws Exception {
		// Entry 0 of the list is loaded as an effect, and OnSoundPlaySfx and OnSoundPlayNoLoop
		// each add one playback, the second with loop 0. After music is set from a path with 0 and
		// false, a further effect adds nothing, so the count stays at 2.
		call("OnSoundMakeList", new String[] { "sound/tap.ogg", "sound/bgm.ogg" }, 2);
		call("OnSoundLoad", 0, false);
		call("OnSoundPlaySfx", 0);
		call("OnSoundPlayNoLoop", 0);
		assertEquals(2, played().size());
		assertEquals(0, played().get(1).loop);

		call("OnSoundPlayBGMforPath", "/bgm.ogg", 0, false);
		call("OnSoundPlaySfx", 0);
		assertEquals(2, played().size());
	}

	@Test
	public void musicLoopsUntilStoppedOrSilenced() throws Exception {
		// Music from a path with 10 and true starts a looping MediaPlayer. Loading list entry 1 as
		// music and playing it ends that first player and starts a new looping one.
		call("OnSoundPlayBGMforPath", "/sdcard/bgm.ogg", 10, true);
		ShadowMediaPlayer music = shadowOf(GpTouchSound.mMediaPlayer);
		assertEquals(ShadowMediaPlayer.State.STARTED, music.getState());
		assertTrue(GpTouchSound.mMediaPlayer.isLooping());

		call("OnSoundMakeList", new String[] { "sound/tap.ogg", "sound/bgm.ogg" }, 2);
		call("OnSoundLoad", 1, true);
		call("OnSoundPlay", 1, true);
		assertTrue(GpTouchSound.mMediaPlayer.isLooping());
		assertEquals(ShadowMediaPlayer.State.END, music.getState());

		// After the path call with 0 and false, playing entry 1 leaves no media player at all.
		// OnStopSound also clears the player, and OnSoundRelease puts a new instance in place of
		// the old sound pool.
		call("OnSoundPlayBGMforPath", "/sdcard/bgm.ogg", 0, false);
		call("OnSoundPlay", 1, true);
		assertNull(GpTouchSound.mMediaPlayer);

		call("OnSoundPlayBGMforPath", "/sdcard/bgm.ogg", 10, true);
		call("OnStopSound");
		assertNull(GpTouchSound.mMediaPlayer);
		Object pool = GpTouchSound.mSoundPool;
		call("OnSoundRelease");
		assertNotSame(pool, GpTouchSound.mSoundPool);
	}

	@Test
	public void vibrates() throws Exception {
		// OnVibrate passes its argument on as milliseconds, 200 here.
		call("OnVibrate", 200);
		Vibrator vibrator = (Vibrator) natives.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(200, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void assetsReachTheEngine() throws Exception {
		// The hero.txt asset has three lines: the call returns the count, stores it in
		// totalLineCnt and puts the lines in Natives.getString. The 74-byte hero.png reaches the
		// engine by size through nativeSetTexture and nativeSetDataForSize, while those calls
		// return 1. isAssetExist and readAssete return the size and the bytes.
		assertEquals(3, call("readTextFile", "text/hero.txt"));
		assertEquals(3, Natives.totalLineCnt);
		assertArrayEquals(new String[] { "영웅", "용사의 검", "Hero" }, Natives.getString);

		assertEquals(1, call("loadTextureFromImage", "image/hero.png"));
		expect("nativeSetTexture 74");
		assertEquals(1, call("getResFileSize", "image/hero.png"));
		expect("nativeSetDataForSize 74");
		assertEquals(74, call("isAssetExist", "image/hero.png"));
		assertEquals(74, ((byte[]) call("readAssete", "image/hero.png")).length);
	}

	@Test
	public void missingAssetsAnswerNothing() throws Exception {
		// A missing asset gives 0 from each counting call and null for the line array and the byte
		// read, rather than an exception.
		assertEquals(0, call("readTextFile", "text/none.txt"));
		assertNull(Natives.getString);
		assertEquals(0, call("loadTextureFromImage", "none.png"));
		assertEquals(0, call("getResFileSize", "none.png"));
		assertEquals(0, call("isAssetExist", "none.png"));
		assertNull(call("readAssete", "none.png"));
	}

	@Test
	public void filesRoundTrip() throws Exception {
		byte[] data = { 1, 2, 3, 4, 5 };
		// Before saving, loadFile returns null and isFileExist returns 0; afterwards isFileExist
		// gives the saved length, 5.
		assertNull(call("loadFile", "save.dat"));
		assertEquals(0, call("isFileExist", "save.dat"));
		call("saveFile", "save.dat", data);
		assertArrayEquals(data, (byte[]) call("loadFile", "save.dat"));
		assertEquals(5, call("isFileExist", "save.dat"));
		// The zero-length load runs on a daemon thread with a 5-second limit, so a load that
		// blocked would fail the test instead of hanging it.
		call("saveFile", "save.dat", new byte[0]);
		FutureTask<Object> load = new FutureTask<Object>(() -> call("loadFile", "save.dat"));
		Thread loader = new Thread(load);
		loader.setDaemon(true);
		loader.start();
		assertEquals(0, ((byte[]) load.get(5, TimeUnit.SECONDS)).length);
		assertEquals(natives.getFilesDir().getAbsolutePath(), call("getAbsolueFilePath"));

		// With external storage mounted, the SD-card path ends in the given folder name and the
		// folder exists afterwards. With storage removed, the method returns the text "null", not
		// a null reference.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		String sdPath = (String) call("getAbsoluteFilePathForSDCard", "hero");
		assertTrue(sdPath.endsWith("/hero") && new File(sdPath).isDirectory());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		assertEquals("null", call("getAbsoluteFilePathForSDCard", "hero"));

		// The engine gets the KSC5601 bytes with their length first, 4 for the two syllables. The
		// expected line rebuilds them with the platform charset.
		byte[] name = "영웅".getBytes("KSC5601");
		call("getJavaString", "영웅");
		expect("nativeSetString 4:" + new String(name));
	}
}
