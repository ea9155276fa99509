/*
 * Plays the game's sounds through static state. makeSoundList names the asset for each sound
 * index. loadSoundEx either loads that asset into the SoundPool or marks the index as music.
 * playIdxSound then plays it from the pool or, for music, on a new MediaPlayer that replaces the
 * one before. initSFXSounds has to run before any load or play, and assets are read through
 * GpTouchActivity.mContext. One volume, set by setVolume, is used for both.
 */
package com.dorvovio.taplittlehero.gptouchplus;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Vibrator;
import android.util.Log;

import java.io.IOException;
import java.util.Arrays;

/**
 * The game's sounds on the app's context: effects from the assets in a SoundPool, looping assets and
 * sound files as music on a MediaPlayer.
 */
public class GpTouchSound {

	private static final String TAG = "GpTouchSound";

	public static SoundPool mSoundPool = null;
	public static MediaPlayer mMediaPlayer = null;

	private static int mMaxStreams = 0;
	private static String[] mSoundList = null;
	/**
	 * Pool sample ids by sound index; 0 means not loaded, and releaseSFXSound puts every entry
	 * back to 0.
	 */
	private static int[] mSoundIds = null;
	/**
	 * True for the indexes that play as music rather than from the pool.
	 */
	private static boolean[] mIsMusic = null;
	private static float mVolume = 1.0f;

	public static void initSFXSounds(int maxStreams) {
		mMaxStreams = maxStreams;
		mSoundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);
	}

	/**
	 * Indexes run from 0 to nMax - 1, and sndList must hold an asset path for each of them.
	 */
	public static void makeSoundList(String[] sndList, int nMax) {
		mSoundList = sndList;
		mSoundIds = new int[nMax];
		mIsMusic = new boolean[nMax];
	}

	public static void loadSoundEx(int sndID, boolean isLoop) {
		// Music is not loaded ahead of time; its asset is opened again on each play.
		mIsMusic[sndID] = isLoop;
		if (isLoop)
			return;
		try {
			AssetFileDescriptor afd = GpTouchActivity.mContext.getAssets().openFd(mSoundList[sndID]);
			mSoundIds[sndID] = mSoundPool.load(afd, 1);
		} catch (IOException e) {
			Log.w(TAG, "no sound " + mSoundList[sndID]);
		}
	}

	public static void playIdxSound(int sndID, boolean isLoop) {
		if (mIsMusic[sndID]) {
			try {
				AssetFileDescriptor afd = GpTouchActivity.mContext.getAssets().openFd(mSoundList[sndID]);
				playMusic(afd, null, isLoop);
			} catch (IOException e) {
				Log.w(TAG, "no music " + mSoundList[sndID]);
			}
		} else {
			// A loop count of -1 makes the pool repeat the sound until it is stopped; 0 plays it
			// once.
			mSoundPool.play(mSoundIds[sndID], mVolume, mVolume, 1, isLoop ? -1 : 0, 1.0f);
		}
	}

	public static void playIdxSoundNoLoop(int sndID) {
		playIdxSound(sndID, false);
	}

	public static void playIdxSoundSfx(int sndID) {
		mSoundPool.play(mSoundIds[sndID], mVolume, mVolume, 1, 0, 1.0f);
	}

	public static void playPathSound(String path, boolean isLoop) {
		try {
			playMusic(null, path, isLoop);
		} catch (IOException e) {
			Log.w(TAG, "no music " + path);
		}
	}

	// plays an asset, or else a file path, as the one music
	private static void playMusic(AssetFileDescriptor afd, String path, boolean isLoop) throws IOException {
		// Only one music plays at a time, so the old player is stopped and released first.
		stopBGMSound();
		mMediaPlayer = new MediaPlayer();
		if (afd != null)
			mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
		else
			mMediaPlayer.setDataSource(path);
		mMediaPlayer.setLooping(isLoop);
		mMediaPlayer.setVolume(mVolume, mVolume);
		mMediaPlayer.prepare();
		mMediaPlayer.start();
	}

	public static void stopBGMSound() {
		if (mMediaPlayer != null) {
			mMediaPlayer.stop();
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
	}

	public static void stopAllSound() {
		stopBGMSound();
		if (mSoundPool != null)
			mSoundPool.autoPause();
	}

	public static void releaseSFXSound() {
		mSoundPool.release();
		// A new pool with the same stream count replaces the old one, so every effect has to be
		// loaded again with loadSoundEx.
		initSFXSounds(mMaxStreams);
		if (mSoundIds != null)
			Arrays.fill(mSoundIds, 0);
	}

	public static void releaseAll() {
		stopBGMSound();
		mSoundPool.release();
		// After this, initSFXSounds must run again before any effect can play.
		mSoundPool = null;
	}

	public static void setVolume(float volume) {
		// A playing music takes the new volume at once. Pool streams already playing keep their
		// volume; the next play uses the new one.
		mVolume = volume;
		if (mMediaPlayer != null)
			mMediaPlayer.setVolume(volume, volume);
	}

	public static float getVolume() {
		return mVolume;
	}

	public static void Vibrator(int time) {
		Vibrator vibrator = (Vibrator) GpTouchActivity.mContext.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(time);
	}
}
