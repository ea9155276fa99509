/*
 * Hosts the game's single Android activity and connects the native engine, reached through Natives
 * and GpTouchGameInit, to Google Play Games, Unity Ads, AdMob rewarded video and Google Analytics.
 * The Google Play Games side covers sign-in, leaderboards, achievements, quests, events and saved
 * games. onCreate stores the activity in the static myActivity, builds the Google Play helper and
 * the quest and event callbacks, and starts analytics and Unity Ads, so the static helpers that
 * use myActivity depend on onCreate having run. Calls from the game start SDK work, and results
 * come back asynchronously through SDK callbacks that either call Natives methods or set numeric
 * state codes in GpTouchGameInit. Cloud saving runs on an AsyncTask with blocking waits, while
 * loading uses a result callback.
 */
package com.dorvovio.taplittlehero.gptouchplus;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.android.billing.bill.IabHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.event.EventBuffer;
import com.google.android.gms.games.event.Events;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.quest.Quest;
import com.google.android.gms.games.quest.QuestBuffer;
import com.google.android.gms.games.quest.QuestUpdateListener;
import com.google.android.gms.games.quest.Quests;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.games.snapshot.Snapshots;
import com.dorvovio.taplittlehero.Natives;
import com.dorvovio.taplittlehero.R;
import com.dorvovio.taplittlehero.googleplay.BaseGameUtils;
import com.dorvovio.taplittlehero.googleplay.GameHelper;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Single activity acting as listener for the Google Play helper, quest updates, API client
 * connection events, Unity Ads and AdMob rewarded video; its callbacks mostly turn SDK events into
 * Natives calls or GpTouchGameInit state codes.
 */
@SuppressWarnings("unused")
public class GpTouchActivity extends Activity implements
		GameHelper.GameHelperListener, QuestUpdateListener,
		GoogleApiClient.OnConnectionFailedListener,
		GoogleApiClient.ConnectionCallbacks, IUnityAdsListener, RewardedVideoAdListener
{
	/**
	 * Set in onCreate before InitGPlus runs; static methods such as InitGPlus, callGPlusApi,
	 * initGoogleAnalytics and the AdMob pause, resume and destroy helpers go through it, so
	 * calling them before onCreate reaches a null reference.
	 */
	public static GpTouchActivity myActivity;

	/**
	 * Created by InitGPlus; onStop, onActivityResult and all sign-in, leaderboard, achievement,
	 * quest and snapshot calls use it, so none of them work until onCreate has run.
	 */
	protected static GameHelper mGmsHelper;

	public static int screenWidth, screenHeight;

	/**
	 * Bit flags for the clients to request; CLIENT_ALL is 1 | 2 | 4 = 7. Only mRequestedClients,
	 * which holds games alone, is passed to GameHelper in InitGPlus.
	 */
	public final static int CLIENT_GAMES = 1;
	public final static int CLIENT_PLUS = 2;
	public final static int CLIENT_APPSTATE = 4;
	public final static int CLIENT_ALL = 7;
	public static int mRequestedClients = CLIENT_GAMES;

	public static String s_name = "";
	public String deviceId;
	public static String mPakageName = null;
	public static String mVersionName = null;

	public static Context mContext = null;
	private static final String TAG = "TAPJOY";

	/**
	 * Request code for the sign-in resolution started in onConnectionFailed; onActivityResult
	 * reconnects the client when it comes back with RESULT_OK.
	 */
	private static final int RC_SIGN_IN = 9001;

	/**
	 * The only save slot used: makeSnapshotName turns 0 into "Snapshot-0", the name both
	 * cloudSaveMigrate and savedGamesLoad open, so save and load always meet in the same snapshot.
	 */
	private static final int APP_STATE_KEY = 0;

	public static Bundle mSaveInstanceState;

	private static final int RC_SELECT_SNAPSHOT = 9002;
	private static final String TAG_SAVE = "Cloud Save";

	public GoogleAnalytics mGaInstance;
	public static Tracker mGaTracker;

	/**
	 * Flags for onConnectionFailed: the auto-start flag lets the first failure start a resolution,
	 * and the resolving flag stops a second resolution from starting while one is under way.
	 */
	private boolean mResolvingConnectionFailure = false;
	private boolean mSignInClicked = false;
	private boolean mAutoStartSignInFlow = true;

	/**
	 * Double-press exit state for backKeyPressed: the flag marks that a first press happened and
	 * mCurTime holds its time in milliseconds.
	 */
	private boolean mIsBackKeyPressed = false;
	private long mCurTime = 0;

	public boolean bBuyItem = false;

	private static QuestCallback qc; // callback handler instance for quest List
	private static EventCallback ec;
	private ResultCallback<Quests.ClaimMilestoneResult> mClaimMilestoneResultCallback;

	private boolean earnedCurrency = false;

	/**
	 * Bound to the thread that constructs the activity; message 1, sent 2000 ms after a first back
	 * press, clears the flag so the next press counts as a new first press.
	 */
	private Handler mTimerHandler = new Handler() {
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 1:// 타이머
				mIsBackKeyPressed = false;
				break;
			}
		}
	};

	public IabHelper mHelper;

	/**
	 * Static so the static pause, resume and destroy helpers can reach it; it stays null until
	 * InitADMob runs, so those helpers and loadRewardVidowAd need that call first.
	 */
	public static RewardedVideoAd mRewardAD;

	/** Called when the activity is first created. */
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mSaveInstanceState = savedInstanceState;

		// Screen size is read in pixels from the default display and kept in statics for other
		// classes to use.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		// myActivity must be set before InitGPlus below, which builds the helper from it.
		myActivity = this;
		mContext = this.getApplicationContext();

		// The tracker reports a "Game Start" screen view once per creation; setLocalDispatchPeriod
		// makes hits wait up to 1800 seconds before they are dispatched.
		mGaInstance = GoogleAnalytics.getInstance(this);
		mGaTracker = mGaInstance.newTracker("YOUR_GA_TRACKING_ID");
		GoogleAnalytics.getInstance(this).setLocalDispatchPeriod(1800);
		mGaTracker.setScreenName("Game Start");
		mGaTracker.send(new HitBuilders.AppViewBuilder().build());

		InitGPlus();

		// Quest and event result handlers are built once here and reused by loadAndListQuests and
		// loadAndPrintEvents; the milestone callback sends claim results from onQuestCompleted on
		// to onMilestoneClaimed.
		qc = new QuestCallback(this);
		ec = new EventCallback(this);
		mClaimMilestoneResultCallback = new ResultCallback<Quests.ClaimMilestoneResult>() {
			public void onResult(Quests.ClaimMilestoneResult result) {
				onMilestoneClaimed(result);
			}
		};

		// Unity Ads results come back through this activity's onFetchCompleted, onFetchFailed,
		// onShow, onHide and video callbacks.
		UnityAds.init(this, "YOUR_UNITY_GAME_ID", this);

		UnityAds.setListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();

		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		// The helper is stopped here but not started in onStart; the connection is begun by
		// callGPlusApi or beginUserInitiatedSignIn.
		super.onStop();
		mGmsHelper.onStop();

		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// Request code 1000 belongs to the leaderboard and achievement screens opened by
		// getLeadBoard and getAchievement. With result code 10001 from them, native code is told
		// of a sign-out and the client disconnects; every other result goes to the helper. The
		// checks below run afterwards in both cases.
		if (requestCode == 1000 && resultCode == 10001) {
			Natives.nativeSetGplusLogOutSuccess();
			mGmsHelper.getApiClient().disconnect();
		} else {
			mGmsHelper.onActivityResult(requestCode, resultCode, intent);

		}

		// Return from the resolution started in onConnectionFailed: RESULT_OK reconnects the
		// client, and any other result shows the sign-in error dialog.
		if (requestCode == RC_SIGN_IN) {
			Log.d(TAG, "onActivityResult: RC_SIGN_IN, resultCode = "
					+ resultCode);

			if (resultCode == RESULT_OK) {
				Log.d(TAG, "onActivityResult: RC_SIGN_IN (OK)");

				getGamesClient().connect();

			} else {
				Log.d(TAG, "onActivityResult: RC_SIGN_IN (Error)");
				BaseGameUtils.showActivityResultError(this, requestCode,
						resultCode, R.string.signin_other_error);

			}
		} else if (requestCode == RC_SELECT_SNAPSHOT) {
			Log.d(TAG,
					"onActivityResult: RC_SELECT_SNAPSHOT, resultCode = "
							+ resultCode);

			// Snapshots picked in savedGamesSelect arrive here; a cancel, or a bundle without
			// snapshot metadata, only logs a warning.
			if (resultCode == Activity.RESULT_OK) {
				if (intent != null) {
					Bundle extras = intent.getExtras();
					SnapshotMetadata metadata = Games.Snapshots
							.getSnapshotFromBundle(extras);
					if (metadata == null) {
						Log.w(TAG_SAVE, "Failed to select from Saved Games.");
					} else {
						metadata.getUniqueName();
					}
				}
			} else {
				Log.w(TAG_SAVE, "No Saved Game selected.");
			}
		}

	}

	@Override
	public void onSignInFailed() {
		// Mirrors the failed sign-in into GpTouchGameInit and tells native code, so the Java and
		// native sides hold the same login state.
		Log.d("onSignInSucceeded",
				"*******************************onSignInFailed*******************************");
		GpTouchGameInit.SetGplusLogin(false);
		Natives.nativeSetGplusLogOutSuccess();
	}

	@Override
	public void onSignInSucceeded() {
		Log.d("onSignInSucceeded",
				"*******************************onSignInSucceeded*******************************");
		// Counterpart of onSignInFailed: the login flag is set to true before the native success
		// call.
		GpTouchGameInit.SetGplusLogin(true);
		Natives.nativeSetGplusLoginSuccess();
	}

	@Override
	public void onHide() {
		// Unity ad state codes set in this file: 1 fetched, 2 fetch failed or show refused, 3 ad
		// hidden, 4 show requested by SetUnityAdView.
		GpTouchGameInit.SetUnityAdState(3);

	}

	@Override
	public void onShow() {
	}

	@Override
	public void onVideoStarted() {
		// 비디오 재생이 시작될 때 호출된다.
		GpTouchGameInit.SetUnityAdCloseState(5);
	}

	@Override
	public void onVideoCompleted(String rewardItemKey, boolean skipped) {
		// 비디오 재생이 완료될 때 호출되고 보상아이템키와 스킵여부가 파라메터로 넘어온다.

		if (skipped) {
			// Do not reward the user for skipping the ad.
			Log.d("UnityAD skipped", "Video was skipped!");
			GpTouchGameInit.SetUnityAdCloseState(2);
		}

		else {
			GpTouchGameInit.SetUnityAdCloseState(1);

		}

	}

	@Override
	public void onFetchCompleted() {
		// Ad 패치가 완료되었을 때 호출된다.
		Log.d("UnityAD FetchCompleted",
				"UnityAdsTestStartActivity->onFetchCompleted()");
		GpTouchGameInit.SetUnityAdState(1);
	}

	@Override
	public void onFetchFailed() {
		Log.d("UnityAD onFetchFailed",
				"UnityAdsTestStartActivity->onFetchFailed()");
		GpTouchGameInit.SetUnityAdState(2);
	}

	public void SetUnityAdView(boolean b) {
		Log.d("UnityAD SetUnityAdView",
				"UnityAdsTestStartActivity->SetUnityAdView()");
		// Both Unity states are reset before showing, so a completion code left from an earlier
		// video is not read as this one's.
		GpTouchGameInit.SetUnityAdState(4);
		GpTouchGameInit.SetUnityAdCloseState(0);

		// UnityAds.show runs on the UI thread with a fixed option map: no offer screen, no opening
		// animation, sound on and device orientation for the video. A false return means nothing
		// was shown and is reported as state 2, the same code as a failed fetch.
		myActivity.runOnUiThread(new Runnable() {
			public void run() {

				Map<String, Object> options = new HashMap<String, Object>();
				options.put("noOfferScreen",
						true);
				options.put("openAnimated",
						false);
				options.put("sid", "YOUR_UNITY_GAME_ID");
				options.put("muteVideoSounds",
						false);
				options.put(
						"useDeviceOrientationForVideo",
						true);

				boolean ret = UnityAds.show(options);

				if (!ret) {
					GpTouchGameInit.SetUnityAdState(2);
				}

			}
		});

	}

	/**
	 * True only when both SDK checks pass; if either one is false the result is false.
	 */
	public boolean getUnityCanShow() {
		boolean bRet = false;
		if (UnityAds.canShow() && UnityAds.canShowAds()) {
			bRet = true;
		}
		return bRet;
	}

	/**
	 * Creates the shared rewarded-ad instance and registers this activity as its listener, so it
	 * must run before loadRewardVidowAd and the static pause, resume and destroy helpers.
	 */
	public void InitADMob() {
		MobileAds.initialize(GpTouchActivity.this,
				"YOUR_ADMOB_APP_ID");

		mRewardAD = MobileAds.getRewardedVideoAdInstance(this);
		mRewardAD.setRewardedVideoAdListener(this);
	}

	public void loadRewardVidowAd() {
		// Runs on the UI thread. With no ad ready it starts a load and reports not loaded, and the
		// later loaded or failed callback updates the flag. With an ad ready it only reports
		// loaded, so repeated calls do not start a new load.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {

				if (!mRewardAD.isLoaded()) {
					mRewardAD
							.loadAd("YOUR_ADMOB_AD_UNIT_ID",
									new AdRequest.Builder().build());
					
					GpTouchGameInit.SetADLoaded(false);
				}
				else{
					GpTouchGameInit.SetADLoaded(true);
				}

				
			}

		});
	}

	@Override
	public void onRewarded(RewardItem reward) {
		// AdMob codes: reward state 1 loaded, 2 failed to load, 3 closed; reward close state 1
		// once the reward is granted. Closing, leaving the app or a failed load clears the loaded
		// flag, so the next loadRewardVidowAd starts a new load.
		GpTouchGameInit.SetADMobRewardCloseState(1);

	}

	@Override
	public void onRewardedVideoAdLeftApplication() {
		GpTouchGameInit.SetADLoaded(false);

	}

	@Override
	public void onRewardedVideoAdClosed() {
		GpTouchGameInit.SetADMobRewardState(3);
		GpTouchGameInit.SetADLoaded(false);
		
	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {
		GpTouchGameInit.SetADMobRewardState(2);

		GpTouchGameInit.SetADLoaded(false);

	}

	@Override
	public void onRewardedVideoAdLoaded() {
		GpTouchGameInit.SetADMobRewardState(1);
		GpTouchGameInit.SetADLoaded(true);
		// Only a successful load tells native code that a reward video can be shown.
		Natives.nativeADMovRewardCanShow();

	}

	@Override
	public void onRewardedVideoAdOpened() {

	}

	@Override
	public void onRewardedVideoStarted() {

	}

	/**
	 * Static lifecycle helpers for the shared rewarded ad; each needs InitADMob to have run and
	 * passes myActivity as the context.
	 */
	public static void onPauseADMobReward() {
		mRewardAD.pause(myActivity);
	}

	public static void onResumeADMobReward() {
		mRewardAD.resume(myActivity);
	}

	public static void onDestoryADMobReward() {
		mRewardAD.destroy(myActivity);
	}

	/**
	 * Builds the Google Play helper for the requested clients with debug logging off, then
	 * registers this activity for connection and failure callbacks on the helper's API client;
	 * onConnected and onConnectionFailed below receive them. onCreate calls it after myActivity is
	 * set.
	 */
	public static void InitGPlus() {
		mGmsHelper = new GameHelper(myActivity, mRequestedClients);

		mGmsHelper.enableDebugLog(false);
		mGmsHelper.setup(myActivity);
		mGmsHelper.getApiClient().registerConnectionCallbacks(myActivity);
		mGmsHelper.getApiClient().registerConnectionFailedListener(myActivity);
	}

	public static void GCM_reRegister() {

	}

	public static void GCM_unRegister() {

	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// For back the super call is skipped and true is returned, so Activity's default back
		// handling on key up does not run; when the native state check returns 1 the renderer gets
		// a clear action with fixed arguments instead.
		boolean bRet = true;

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			int ret = Natives.nativeCheckGameState();
			if (ret == 1) {
				GpTouchRenderer.mRenderer.handleActionClear(0, -8.0f, 0.0f);
			}

			break;

		default:
			bRet = (super.onKeyUp(keyCode, event));
			break;
		}
		return bRet;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean bRet = true;

		// Volume keys change the music stream and show the system volume bar, returning true;
		// every other key goes to the default handler.
		AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE,
					AudioManager.FLAG_SHOW_UI);
			break;

		case KeyEvent.KEYCODE_VOLUME_DOWN:
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER,
					AudioManager.FLAG_SHOW_UI);
			break;

		default:
			bRet = (super.onKeyDown(keyCode, event));
			break;
		}
		return bRet;

	}

	/**
	 * The first press records the time and starts the 2000 ms reset timer; a second press within
	 * 2000 ms finishes the activity. Example: first press at 5000 ms, second at 6500 ms, and 6500
	 * <= 7000, so finish runs; once the timer has cleared the flag, a press starts over.
	 */
	private void backKeyPressed() {

		if (!mIsBackKeyPressed)
		{
			mIsBackKeyPressed = true; // BackKey 누름 초기화
			mCurTime = Calendar.getInstance().getTimeInMillis(); // 현재 시간 기록

			backKeyStartTimer();
		} else {
			// 2초 안에 BackKey 입력이 있었을 경우
			if (Calendar.getInstance().getTimeInMillis() <= (mCurTime + 2000))
			{
				finish();
			}
		}
	}

	private void backKeyStartTimer() {
		mTimerHandler.sendEmptyMessageDelayed(1, 2000);
	}

	private void showExitDialog()
	{
		// Yes calls destroyApp, which finishes the activity; No just returns and the dialog
		// closes.
		Dialog dialog = new AlertDialog.Builder(this).setTitle("Notice")
				.setMessage("Do you want quit?")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						myActivity.destroyApp();

					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						return;
					}
				}).create();

		dialog.show();
	}

	private void showDialog(String title, String msg) {
		Dialog dialog = new AlertDialog.Builder(this).setTitle(title)
				.setMessage(msg)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).create();

		dialog.show();
	}

	public void showDialogExitForUPlus(String title, String message) {
		// Not cancelable, so back or a touch outside cannot dismiss it; OK is the only way out,
		// and it finishes the activity.
		Dialog dialog = new AlertDialog.Builder(this).setTitle(title)
				.setMessage(message).setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				}).create();

		dialog.show();
	}

	public void destroyApp() {
		finish();
	}

	public static void initGoogleAnalytics() {
		try {
			// The tracker is created only while it is still null, so this can run before every
			// send; any exception during creation is caught and dropped.
			if (mGaTracker == null) {
				mGaTracker = GoogleAnalytics.getInstance(myActivity).newTracker(
						"YOUR_GA_TRACKING_ID");
				GoogleAnalytics.getInstance(myActivity).setLocalDispatchPeriod(
						1800);

			}

		} catch (Exception e) {

		}

	}

	public static void SendEventGoogleAnalytics(int eventnumber) {

		// The two tables hold 26 entries each and line up by index, so eventnumber must be 0 to 25
		// or the lookup throws. Example: 9 gives category "DAY" and action "100 day"; 20 gives
		// "동영상광고" and "동영상Gem".
		String[] iCategoryId = { 
				
				"과금",
				"과금",
				"과금",
				"과금",
				"과금",
				
				"과금",
				"과금",
				"과금",
				"과금",

				"DAY",
				"DAY",
				"DAY",
				"DAY",
				"DAY",
				
				"DAY",
				"DAY",
				"DAY",
				"DAY",
				"DAY",

				"동영상광고",

				"동영상광고",
				
				"영웅오픈",
			
				"영웅오픈",
				
				"영웅오픈",

				"영웅오픈",
				
				"영웅오픈",

		};

		String[] iActionId = { 
				
				"Gem 240", 
				"Gem 650", 
				"Gem 2100",
				"Gem 7500",
				"보스패키지",
				
				"데일리 아이템",
				"랜덤박스평생",
				"오토탭평생",
				"룰렛",

				"100 day", 
				"200 day", 
				"300 day",
				"400 day",
				"500 day",
				
				"600 day",
				"700 day",
				"800 day",
				"900 day",
				"1000 day",
				
				"동영상Gold",
				"동영상Gem",

				"영웅1번",
				"영웅2번",
				"영웅3번",
				"영웅4번",
				"영웅5번",

		};

		// Makes sure mGaTracker exists when a static caller gets here before any tracker was made.
		initGoogleAnalytics();
		mGaTracker.send(new HitBuilders.EventBuilder()
				.setCategory(iCategoryId[eventnumber])
				.setAction(iActionId[eventnumber]).build());

	}

	protected void setPackgeName(String packageName) {
		// Stores the package name and version name, then passes the installed APK path to native
		// code. A package that cannot be found ends in a RuntimeException, so nativeSetPaths is
		// only reached with a resolved path.
		PackageManager packMgmr = this.getApplication().getPackageManager();

		mPakageName = packageName;

		ApplicationInfo appInfo = null;
		try {
			appInfo = packMgmr.getApplicationInfo(mPakageName, 0);
			PackageInfo packageInfo = packMgmr
					.getPackageInfo(mPakageName, 0);
			mVersionName = packageInfo.versionName;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			throw new RuntimeException("Unable to locate assets, aborting...");
		}

		String apkFilePath = appInfo.sourceDir;

		Log.w("apk path", apkFilePath);

		Natives.nativeSetPaths(apkFilePath);

	}

	public boolean AppInstallCheck(int type) {

		final PackageManager pm = getPackageManager();
		// get a list of installed apps.
		List<ApplicationInfo> packages = pm.getInstalledApplications(0);

		int nSize = packages.size();

		boolean bCheck = false;

		// type picks one of the two package names, so only 0 or 1 are valid; a match is any
		// installed package whose name contains that text, not just one with an equal name.
		String[] strCheatList = {

				"com.livezen.mathcube.google.free",
				"com.livezen.monkeykick.google.free" };

		for (int i = 0; i < nSize; i++) {
			if (packages.get(i).packageName.indexOf(strCheatList[type]) != -1) {

				bCheck = true;
				break;

			}
		}

		return bCheck;
	}

	/**
	 * Returns the line number cut to its last 10 characters with a leading 0, so a 13-character
	 * number becomes 11 characters. An empty number is replaced by the device id before cutting. A
	 * null number leaves the string empty, substring then gets a negative start and throws; that
	 * case, or any value under 10 characters, goes to the catch, which returns the uncut device
	 * id.
	 */
	public static String getSendPhoneNumber(Context context) {
		TelephonyManager tMgr = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String PhoneNum = "";

		try {
			if (tMgr.getLine1Number() != null) {
				PhoneNum = tMgr.getLine1Number();
				if (PhoneNum.length() <= 0) {
					PhoneNum = getDeviceId(context);
				}
			}

			PhoneNum = PhoneNum.substring(PhoneNum.length() - 10,
					PhoneNum.length());
			PhoneNum = "0" + PhoneNum;
		} catch (Exception e) {
			PhoneNum = getDeviceId(context); // 번호를 받을 수 없다면 디바이스 아이디를 사용
		}

		Log.d("Phone Number ", PhoneNum);

		return PhoneNum;
	}

	public static String getDeviceId(Context context) {
		TelephonyManager tMgr = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Returns whatever TelephonyManager reports as the device id, with no fallback of its own.
		return tMgr.getDeviceId();
	}

	public void HideNotice() {
		// Both methods work on the static web view held by Natives; ShowNotice loads notice.html
		// from the app's private files directory as a file URL and then makes the view visible.
		Natives.webview.setVisibility(View.GONE);
	}

	public void ShowNotice() {
		Natives.webview.loadUrl("file://" + getFileStreamPath("notice.html"));
		Natives.webview.setVisibility(View.VISIBLE);
	}

	public boolean checkInstallApp(String pckName) {

		final PackageManager pm = getPackageManager();
		// get a list of installed apps.
		List<ApplicationInfo> packages = pm.getInstalledApplications(0);

		int nSize = packages.size();

		boolean bCheck = false;

		// Substring match like AppInstallCheck: "com.example" also matches an installed
		// "com.example.game".
		for (int i = 0; i < nSize; i++) {
			if (packages.get(i).packageName.indexOf(pckName) != -1) {

				bCheck = true;
				break;

			}
		}

		return bCheck;
	}

	public void getUnityADVisit() {

	}

	///////////// 구글 플러스 구간///////////////////
	public static void callGPlusApi() {

		// Starts the helper's connection with myActivity; the activity's own onStart does not call
		// the helper, so this is one of the ways a connection begins.
		mGmsHelper.onStart(myActivity);

		Log.d("callGPlusApi",
				"*******************************callGPlusApi*******************************");
	}

	public GoogleApiClient getGamesClient() {
		return mGmsHelper.getApiClient();
	}

	
	///구글로그인 상태값 체크
	public boolean isSignedIn() 
	{
		return mGmsHelper.isSignedIn();
	}

	public void beginUserInitiatedSignIn() 
	{
		

		// If the client is already connected, or the helper is not set to connect on start, the
		// helper's user-initiated sign-in is started; otherwise the helper's onStart runs instead.
		if (getGamesClient().isConnected() || !mGmsHelper.mConnectOnStart) 
		{
			mGmsHelper.beginUserInitiatedSignIn();
		} 
		else 
		{
			mGmsHelper.onStart(this);
		}
	}

	// Sign-out from google
	public void googleSignOut() 
	{
		
		
		mGmsHelper.signOut();
	}

	// Show Leaderboards
	public void getLeadBoard() 
	{
		

		// Opens the system screen listing all leaderboards with request code 1000, the code
		// onActivityResult checks for the sign-out result.
		startActivityForResult(
				Games.Leaderboards.getAllLeaderboardsIntent(mGmsHelper
						.getApiClient()), 1000);
	}

	public void getTotalRanking() {

		// Loads the top 10 all-time public scores. On STATUS_OK they go to native code as one
		// string of name:score/ pairs plus the entry count; other statuses send nothing. Example:
		// entries P1 with 500 and P2 with 300 give "P1:500/P2:300/" and count 2. The string is
		// encoded with the platform default charset, and the score buffer is closed after sending.
		PendingResult<Leaderboards.LoadScoresResult> mResult = Games.Leaderboards
				.loadTopScores(
						mGmsHelper.getApiClient(),
						"YOUR_LEADERBOARD_ID",
						LeaderboardVariant.TIME_SPAN_ALL_TIME,
						LeaderboardVariant.COLLECTION_PUBLIC, 10);

		ResultCallback<Leaderboards.LoadScoresResult> mResultCallback = new ResultCallback<Leaderboards.LoadScoresResult>() {

			@Override
			public void onResult(Leaderboards.LoadScoresResult result) {

				if (result.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK) {

					String senddata = "";

					LeaderboardScoreBuffer scores = result.getScores();
					int size = scores.getCount();
					SparseArray<Bundle> lscores = new SparseArray<Bundle>();

					for (int i = 0; i < size; i++) {
						LeaderboardScore l = scores.get(i);

						Bundle map = new Bundle();
						map.putString("rank", l.getDisplayRank());
						map.putString("formatScore", l.getDisplayScore());
						map.putString("name", l.getScoreHolderDisplayName());
						senddata += l.getScoreHolderDisplayName() + ":";
						map.putLong("score", l.getRawScore());
						senddata += l.getRawScore() + "/";
						map.putString("playerId", l.getScoreHolder()
								.getPlayerId());

						map.putInt("timestamp",
								(int) (l.getTimestampMillis() / 1000));

						lscores.put(i, map);
					}

					Natives.nativeSendTotalRanking(senddata.getBytes(), 0, size);

					scores.close();

				}
			}
		};

		mResult.setResultCallback(mResultCallback);

	}

	public void getMyRanking() {
		// Loads the signed-in player's all-time public score; the rank is cast to int, and a
		// missing score is sent as rank 0 and score 0, so native code gets a value whenever the
		// status is OK.
		PendingResult<Leaderboards.LoadPlayerScoreResult> mResult = Games.Leaderboards
				.loadCurrentPlayerLeaderboardScore(
						mGmsHelper.getApiClient(),
						"YOUR_LEADERBOARD_ID",
						LeaderboardVariant.TIME_SPAN_ALL_TIME,
						LeaderboardVariant.COLLECTION_PUBLIC);

		ResultCallback<Leaderboards.LoadPlayerScoreResult> mResultCallback = new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {

			@Override
			public void onResult(Leaderboards.LoadPlayerScoreResult result) {
				if (result.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK) {
					LeaderboardScore score = result.getScore();

					if (score != null) {
						Natives.nativeSendMyRanking((int) score.getRank(),
								score.getRawScore());

					} else {
						Natives.nativeSendMyRanking(0, 0);

					}

				}
			}
		};
		mResult.setResultCallback(mResultCallback);
	}

	// 주간 랭킹 표시
	public void getTotalRankingWeekly() {
		// Same steps as getTotalRanking, but for the weekly time span and the weekly native call.
		PendingResult<Leaderboards.LoadScoresResult> mResult = Games.Leaderboards
				.loadTopScores(
						mGmsHelper.getApiClient(),
						"YOUR_LEADERBOARD_ID",
						LeaderboardVariant.TIME_SPAN_WEEKLY,
						LeaderboardVariant.COLLECTION_PUBLIC, 10);

		ResultCallback<Leaderboards.LoadScoresResult> mResultCallback = new ResultCallback<Leaderboards.LoadScoresResult>() {

			@Override
			public void onResult(Leaderboards.LoadScoresResult result) {

				if (result.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK) {

					String senddata = "";

					LeaderboardScoreBuffer scores = result.getScores();
					int size = scores.getCount();
					SparseArray<Bundle> lscores = new SparseArray<Bundle>();

					for (int i = 0; i < size; i++) {
						LeaderboardScore l = scores.get(i);

						Bundle map = new Bundle();
						map.putString("rank", l.getDisplayRank());
						map.putString("formatScore", l.getDisplayScore());
						map.putString("name", l.getScoreHolderDisplayName());
						senddata += l.getScoreHolderDisplayName() + ":";
						map.putLong("score", l.getRawScore());
						senddata += l.getRawScore() + "/";
						map.putString("playerId", l.getScoreHolder()
								.getPlayerId());

						map.putInt("timestamp",
								(int) (l.getTimestampMillis() / 1000));

						lscores.put(i, map);
					}

					Natives.nativeSendTotalRankingWeekly(senddata.getBytes(), 0,
							size);

					scores.close();

				}
			}
		};
		mResult.setResultCallback(mResultCallback);
	}

	public void getMyRankingWeekly() {
		// Weekly counterpart of getMyRanking; it also sends 0, 0 when the player has no weekly
		// score.
		PendingResult<Leaderboards.LoadPlayerScoreResult> mResult = Games.Leaderboards
				.loadCurrentPlayerLeaderboardScore(
						mGmsHelper.getApiClient(),
						"YOUR_LEADERBOARD_ID",
						LeaderboardVariant.TIME_SPAN_WEEKLY,
						LeaderboardVariant.COLLECTION_PUBLIC);

		ResultCallback<Leaderboards.LoadPlayerScoreResult> mResultCallback = new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {

			@Override
			public void onResult(Leaderboards.LoadPlayerScoreResult result) {
				if (result.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK) {
					LeaderboardScore score = result.getScore();

					if (score != null) {
						Natives.nativeSendMyRankingWeekly((int) score.getRank(),
								score.getRawScore());

					} else {
						Natives.nativeSendMyRankingWeekly(0, 0);

					}

				}
			}
		};
		mResult.setResultCallback(mResultCallback);
	}

	// Show Achievements
	public void getAchievement() 
	{
		
		// Uses request code 1000 like getLeadBoard, so a sign-out on this screen is handled the
		// same way in onActivityResult.
		startActivityForResult(
				Games.Achievements.getAchievementsIntent(mGmsHelper
						.getApiClient()), 1000);

		
	}

	public boolean isClientConnected() {
		return getGamesClient().isConnected();
	}

	// Submit score to the leaderboard
	public void setGameScore(int type, double score) 
	{
		
		
		// Every score goes to the board named by normal_score; the double is truncated toward
		// zero, so 1234.9 is sent as 1234.
		long sendscore = (long) score;
		Games.Leaderboards.submitScore(mGmsHelper.getApiClient(),
				getString(R.string.normal_score), sendscore);

		
	}

	public void setUnlockAchievement(int num) 
	{
		
		String str = "";
		// num 0 to 13 maps onto achievement_1 through achievement_14; for example 4 unlocks
		// achievement_5 through the helper's client.
		if (num == 0) {
			str = getString(R.string.achievement_1);
		} else if (num == 1) {
			str = getString(R.string.achievement_2);
		} else if (num == 2) {
			str = getString(R.string.achievement_3);
		} else if (num == 3) {
			str = getString(R.string.achievement_4);
		} else if (num == 4) {
			str = getString(R.string.achievement_5);
		} else if (num == 5) {
			str = getString(R.string.achievement_6);
		} else if (num == 6) {
			str = getString(R.string.achievement_7);
		} else if (num == 7) {
			str = getString(R.string.achievement_8);
		} else if (num == 8) {
			str = getString(R.string.achievement_9);
		} else if (num == 9) {
			str = getString(R.string.achievement_10);
		} else if (num == 10) {
			str = getString(R.string.achievement_11);
		} else if (num == 11) {
			str = getString(R.string.achievement_12);
		} else if (num == 12) {
			str = getString(R.string.achievement_13);
		} else if (num == 13) {
			str = getString(R.string.achievement_14);
		}
		Games.Achievements.unlock(mGmsHelper.getApiClient(), str);
	}

	public void showQuests() {

		int[] questConditions = { Quests.SELECT_OPEN,
				Quests.SELECT_COMPLETED_UNCLAIMED, Quests.SELECT_ACCEPTED };

		Intent questIntent = Games.Quests.getQuestsIntent(getGamesClient(),
				Quests.SELECT_ALL_QUESTS);


		// Opens the quest screen for all quests with request code 0; onActivityResult passes that
		// result to the helper and takes no other action on it.
		startActivityForResult(questIntent, 0);
	}

	// Shows the result of a milestone claim to the user
	public void onMilestoneClaimed(Quests.ClaimMilestoneResult result) {
		try {
			if (result.getStatus().isSuccess()) {
				// The milestone's reward data is decoded as UTF-8 text for the toast; a failed
				// claim shows an error toast instead.
				String completionRewardString = new String(result.getQuest()
						.getCurrentMilestone().getCompletionRewardData(),
						"UTF-8");
				Toast.makeText(
						this,
						"Congratulations, you got a " + completionRewardString,
						Toast.LENGTH_LONG).show();
			} else {
				Log.e(TAG, "Reward was not claimed due to error.");
				Toast.makeText(this, "Reward was not claimed due to error.",
						Toast.LENGTH_LONG).show();
			}
		} catch (UnsupportedEncodingException uee) {
			uee.printStackTrace();
		}
	}

	@Override
	public void onQuestCompleted(Quest quest) {
		// Show the completion and claim the current milestone.
		String msg = "You successfully completed quest " + quest.getName();
		Log.i(TAG, msg);
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();

		Games.Quests
				.claim(getGamesClient(), quest.getQuestId(),
						quest.getCurrentMilestone().getMilestoneId())
				.setResultCallback(mClaimMilestoneResultCallback);
	}

	@Override
	public void onConnected(Bundle bundle) {
		Log.d(TAG, "onConnected(): connected to Google APIs");

		// Registering here, on each connection, is what lets onQuestCompleted be called.
		Games.Quests.registerQuestUpdateListener(getGamesClient(), this);

	}

	@Override
	public void onConnectionSuspended(int cause) {
		Log.d(TAG, "onConnectionSuspended(): attempting to reconnect");
		// A suspended connection is reconnected at once, with no retry limit.
		getGamesClient().connect();
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		// Only the first automatic failure, or one after a sign-in click, starts a resolution, and
		// failures that arrive during a resolution are ignored. If resolveConnectionFailure
		// returns false the resolving flag is cleared so a later failure can try again; otherwise
		// the outcome comes back to onActivityResult under RC_SIGN_IN.
		Log.d(TAG, "onConnectionFailed(): attempting to resolve");
		if (mResolvingConnectionFailure) {
			Log.d(TAG, "onConnectionFailed(): already resolving, ignoring");

		}

		else if (mSignInClicked || mAutoStartSignInFlow) {
			mAutoStartSignInFlow = false;
			mSignInClicked = false;
			mResolvingConnectionFailure = true;

			if (!BaseGameUtils.resolveConnectionFailure(this,
					getGamesClient(), connectionResult, RC_SIGN_IN,
					getString(R.string.signin_other_error))) {
				mResolvingConnectionFailure = false;

			}

		}
	}

	public void loadAndPrintEvents() {

		// Loads events with a forced reload and lists them through the shared EventCallback built
		// in onCreate.
		PendingResult<Events.LoadEventsResult> pr = Games.Events.load(
				getGamesClient(), true);
		pr.setResultCallback(ec);
	}

	public void loadAndListQuests() {
		// Filter condition to show only quests with the three below states.
		int[] questConditions = { Quests.SELECT_OPEN,
				Quests.SELECT_COMPLETED_UNCLAIMED, Quests.SELECT_ACCEPTED };
		// Sorted so quests ending soonest come first, with a forced reload; results go to the
		// shared QuestCallback.
		PendingResult<Quests.LoadQuestsResult> pr = Games.Quests.load(
				getGamesClient(), questConditions, Quests.SORT_ORDER_ENDING_SOON_FIRST, true);
		pr.setResultCallback(qc);
	}

	/**
	 * Raw ResultCallback, so the result is cast to LoadQuestsResult and must only come from
	 * Quests.load. It joins every quest's name and id into one toast and closes the buffer before
	 * showing it.
	 */
	class QuestCallback implements ResultCallback {
		GpTouchActivity m_parent;

		public QuestCallback(GpTouchActivity main) {
			m_parent = main;
		}

		public void onResult(Result result) {
			Quests.LoadQuestsResult r = (Quests.LoadQuestsResult) result;
			QuestBuffer qb = r.getQuests();
			String message = "Current quest details: \n";
			Log.i(TAG, "Number of quests: " + qb.getCount());

			for (int i = 0; i < qb.getCount(); i++) {
				message = message + "Quest: " + qb.get(i).getName() + " id: "
						+ qb.get(i).getQuestId();

			}
			qb.close();
			Toast.makeText(m_parent, message, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Same pattern for Events.load: one line per event with name, id and current value, and the
	 * buffer closed before the toast.
	 */
	class EventCallback implements ResultCallback {
		GpTouchActivity m_parent;

		public EventCallback(GpTouchActivity main) {
			m_parent = main;
		}

		public void onResult(Result result) {
			Events.LoadEventsResult r = (Events.LoadEventsResult) result;
			EventBuffer eb = r.getEvents();
			String message = "Current stats: \n";

			Log.i(TAG, "number of events: " + eb.getCount());
			for (int i = 0; i < eb.getCount(); i++) {
				message = message + "event: " + eb.get(i).getName() + " "
						+ eb.get(i).getEventId() + " " + eb.get(i).getValue()
						+ "\n";

			}
			eb.close();
			Toast.makeText(m_parent, message, Toast.LENGTH_LONG).show();
		}
	}

	public void runMakeSimpleDialog() {
		Dialog dialog = BaseGameUtils.makeSimpleDialog(this, "test111", "test222");

		dialog.show();
	}

	public void QuestIncrement() 
	{
		
		// Adds 1 to the event named by Quest_1 only while connected; the dialog is posted to the
		// main looper in either case, so it shows on the main thread after the current message.
		if (getGamesClient().isConnected()) 
		{
			Games.Events.increment(getGamesClient(),
					getString(R.string.Quest_1), 1);
		}

		Handler mHandler = new Handler(Looper.getMainLooper());
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() 
			{
				
				runMakeSimpleDialog();
				

			}

		}, 0);

		
	}

	public void cloudSaveMigrate() 
	{
		

		// Writes the save blob from GpTouchGameInit into the single snapshot slot. Save state is 0
		// at the start, 2 after any open or commit failure, and 1 in onPostExecute on success,
		// which also passes the description text to native code.
		final String snapshotName = makeSnapshotName(APP_STATE_KEY);
		// The description is built from native date parts as day/month/year hour:minute:second,
		// and savedGamesLoad later hands it back as the save date.
		final String description = "Cloud save"
				+ " - "
				+ Natives.OnGetSystemDay()
				+ "/"
				+ Natives.OnGetSystemMonth()
				+ "/"
				+ Natives.OnGetSystemYear()
				+ " "
				+ Natives.OnGetSystemHour()
				+ ":"
				+ Natives.OnGetSystemMinute()
				+ ":"
				+ Natives.OnGetSystemSecond();
		// Playtime is multiplied by 1000 to get milliseconds, so it is treated as seconds: 3600
		// becomes 3600000.
		final long playedTimeMillis = GpTouchGameInit.GetClientPlaytime() * 1000;

		// Decoded on the calling thread before the task starts, so the background work only reads
		// values that are already made.
		final Bitmap coverImage = BitmapFactory.decodeResource(getResources(),
				R.drawable.cloud);

		

		GpTouchGameInit.SetSaveDataState(0);

		// await blocks, so both snapshot calls run in doInBackground off the main thread; its
		// Boolean picks the success or failure branch in onPostExecute, which runs on the main
		// thread.
		AsyncTask<Void, Void, Boolean> migrateTask = new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected void onPreExecute() 
			{
			}



			@Override
			protected Boolean doInBackground(Void... params) {
				Boolean retval = true;

				// Opened with create set to true, so a missing slot is made instead of being
				// treated as a failure.
				Snapshots.OpenSnapshotResult result = Games.Snapshots.open(
						getGamesClient(), snapshotName, true).await();
				if (!result.getStatus().isSuccess()) {
					Log.w(TAG_SAVE, "Could not open Snapshot for migration.");
					GpTouchGameInit.SetSaveDataState(2);
					retval = false;

				} else {

					// The save blob is read from GpTouchGameInit four times (here, in the three
					// log lines, and for writing); only the array fetched into data is written to
					// the snapshot, so any change to the data between calls is not saved.
					String temp = new String(GpTouchGameInit.GetSaveData());

					byte[] data = GpTouchGameInit.GetSaveData();

					Log.d(TAG_SAVE, "Loading Saved Game_migration_data_"
							+ GpTouchGameInit.GetSaveData());
					Log.d(TAG_SAVE, "Loading Saved Game_migration_data_"
							+ GpTouchGameInit.GetSaveData().length);
					Log.d(TAG_SAVE, "Loading Saved Game_migration_data_" + temp);

					Snapshot snapshot = result.getSnapshot();
					snapshot.getSnapshotContents().writeBytes(data);

					// The metadata starts from the snapshot's current values and replaces cover
					// image, description and played time; commitAndClose then writes contents and
					// metadata together.
					SnapshotMetadataChange metadataChange = new SnapshotMetadataChange.Builder()
							.fromMetadata(snapshot.getMetadata())
							.setCoverImage(coverImage)
							.setDescription(description)
							.setPlayedTimeMillis(playedTimeMillis).build();

					Snapshots.CommitSnapshotResult commitSnapshotResult = Games.Snapshots
							.commitAndClose(getGamesClient(), snapshot,
									metadataChange).await();
					if (!commitSnapshotResult.getStatus().isSuccess()) {
						Log.w(TAG_SAVE, "Failed to commit Snapshot.");
						GpTouchGameInit.SetSaveDataState(2);
						retval = false;
					}

				}

				return retval;
			}

			@Override
			protected void onPostExecute(Boolean result) 
			{
				

				if (result) {
					GpTouchGameInit.SetSaveDataState(1);
					byte[] temp = description.getBytes();
					Natives.nativeGetSaveSucceDate(temp, temp.length);
					Log.w(TAG_SAVE, "onPostExecute_Migrate_success");
				} else {
					GpTouchGameInit.SetSaveDataState(2);
					Log.w(TAG_SAVE, "onPostExecute_Migrate_fail");
				}

				
			}

		};
		migrateTask.execute();

	}

	public void savedGamesLoad() 
	{
		
		// Opens the same slot without creating it, so a player with no save gets the failure
		// branch and load state 2.
		PendingResult<Snapshots.OpenSnapshotResult> pendingResult = Games.Snapshots.open(
                getGamesClient(), makeSnapshotName(APP_STATE_KEY), false);


        

        Log.w(TAG_SAVE, "Loading Saved Game");

        GpTouchGameInit.SetLoadDataState(0);

        ResultCallback<Snapshots.OpenSnapshotResult> callback =
                new ResultCallback<Snapshots.OpenSnapshotResult>() {
        			@Override
        			public void onResult(Snapshots.OpenSnapshotResult openSnapshotResult) {
        				

        				// Load state codes: 0 while opening, 1 after data has gone to native code,
        				// 2 when the open or the read failed.
        				if (openSnapshotResult.getStatus().isSuccess()) {
                            Log.w(TAG_SAVE, "Loading Saved Game_success");
                            byte[] data = new byte[0];
                            try {
                                data = openSnapshotResult.getSnapshot().getSnapshotContents().readFully();
                            } catch (IOException e) {
                                Log.w(TAG_SAVE, "Loading Saved Game_IOException" + e.getMessage());
                                GpTouchGameInit.SetLoadDataState(2);
                                return;
                            }

                            //  byte[] to String
                           String temp = new String(data);
                            
                            // The description written by cloudSaveMigrate and the played time are
                            // turned into strings and passed with the raw data to native code,
                            // then stored in GpTouchGameInit as the save date and playtime.
                            String date = String.valueOf(openSnapshotResult.getSnapshot().getMetadata().getDescription());
                            String playtime = String.valueOf(openSnapshotResult.getSnapshot().getMetadata().getPlayedTime());
                            Natives.nativeGetSaveGameDatePlayTime(data, data.length, date.getBytes(), date.length(), playtime.getBytes(), playtime.length());
                            GpTouchGameInit.SetLoadData(temp);
                            GpTouchGameInit.SetSaveDate(date);
                            GpTouchGameInit.SetSavePlayTime(playtime);
                            
                            Log.d(TAG_SAVE, "Loading Saved Game_data" + temp);
                            Log.d(TAG_SAVE, "Loading Saved Game_data" + String.valueOf(openSnapshotResult.getSnapshot().getMetadata().getLastModifiedTimestamp()));
                            Log.d(TAG_SAVE, "Loading Saved Game_data" + openSnapshotResult.getSnapshot().getMetadata().getDescription());
                            Log.d(TAG_SAVE, "Loading Saved Game_data" + String.valueOf(openSnapshotResult.getSnapshot().getMetadata().getPlayedTime()));
                           

                           GpTouchGameInit.SetLoadDataState(1);

                        }else {
                            Log.w(TAG_SAVE, "Loading Saved Game_Failure");
                            GpTouchGameInit.SetLoadDataState(2);
                        }

        				
        			}

        			
				};
        pendingResult.setResultCallback(callback);

	}

	private String makeSnapshotName(int appStateKey) {
		return "Snapshot-" + String.valueOf(appStateKey);
	}

	public void savedGamesSelect() 
	{
		
		// Opens the saved-games picker with no add button and deletion allowed; the choice returns
		// to onActivityResult under RC_SELECT_SNAPSHOT.
		Intent intent =
                Games.Snapshots.getSelectSnapshotIntent(getGamesClient(), "Saved Games", false, true, -1);
        startActivityForResult(intent, RC_SELECT_SNAPSHOT);
	}

	
}
