/*
 * Keeps the game's settings and the states of ads, sign-in, saving and loading in static fields
 * behind plain getters and setters. The activity, the ad callbacks, the network code and the
 * engine bridge therefore all read and write one copy. The values live as long as the process, not
 * the activity, so a restarted activity sees what the last one left.
 */
package com.dorvovio.taplittlehero.gptouchplus;

/**
 * The game's static state, set and read by the activity, the ads, the network and the engine calls.
 * The ARM licence check is in force: IsUseArm is true and nothing here passes it.
 */
public class GpTouchGameInit {

	/**
	 * The billing key that IapGoogle hands to IabHelper; it is null until Set_PublicKey runs.
	 */
	private static String mPublicKey = null;
	private static boolean mUseArm = true;
	private static boolean mArmPassed = false;
	private static boolean mUseAdMob = true;
	/**
	 * IsUseAdMob and IsFullNetwork have no setter, so they keep these values for the whole run.
	 */
	private static boolean mFullNetwork = false;
	private static boolean mShowAlert = false;

	/**
	 * The app id and the server address and port have getters only, so they keep these initial
	 * values.
	 */
	private static String mAppId = "";
	private static String mBpIp = "";
	private static int mBpPort = 0;

	/**
	 * Written from outside through SetNetworkState; the meaning of each number belongs to its
	 * callers.
	 */
	private static int mNetworkState = 0;
	private static int mPhoneModel = 0;
	private static int mCurNation = 0;
	private static int mPushItem = 0;
	private static String mPushItemCode = "";

	/**
	 * Two permission states, each set and read as a plain int with no check of its range.
	 */
	private static int mPermission1 = 0;
	private static int mPermission2 = 0;

	/**
	 * Whether the banner and the half-size ad are wanted; this is kept apart from their load
	 * states below.
	 */
	private static boolean mShowAdMob = false;
	private static boolean mShowAdMobHalf = false;
	/**
	 * Each kind of ad keeps a load state, and each video also keeps a close state; all are plain
	 * ints that start at 0.
	 */
	private static int mBannerAdState = 0;
	private static int mBannerAdState2 = 0;
	private static int mFullAdState = 0;
	private static int mFullAdState2 = 0;
	private static int mUnityAdState = 0;
	private static int mUnityAdCloseState = 0;
	/**
	 * The Vungle states have getters only, so they stay 0.
	 */
	private static int mVungleState = 0;
	private static int mVungleCloseState = 0;
	private static int mADMobRewardState = 0;
	private static int mADMobRewardCloseState = 0;
	private static boolean mADLoaded = false;

	private static boolean mWebview = false;
	private static boolean mGplusLogin = false;

	/**
	 * Starts as an empty array rather than null, so a read before any save gets zero bytes.
	 */
	private static byte[] mSaveData = new byte[0];
	private static int mClientPlaytime = 0;
	private static int mSaveDataState = 0;
	private static int mLoadDataState = 0;
	/**
	 * These start as empty strings, and their setters replace them whole.
	 */
	private static String mLoadData = "";
	private static String mSaveDate = "";
	private static String mSavePlayTime = "";

	/**
	 * The NAS point and state and the Tapjoy list flag start at 0 and false; only the Tapjoy flag
	 * has a setter.
	 */
	private static int mNASPoint = 0;
	private static boolean mNASState = false;
	private static boolean mTapjoyListView = false;

	/**
	 * The key is stored as given, and passing null clears it.
	 */
	public static void Set_PublicKey(String key) { mPublicKey = key; }
	public static String Get_PublicKey() { return mPublicKey; }

	public static boolean IsUseArm() { return mUseArm; }
	public static boolean IsArmPassed() { return mArmPassed; }
	public static void SetArmPassed(boolean b) { mArmPassed = b; }
	public static boolean IsUseAdMob() { return mUseAdMob; }
	public static boolean IsFullNetwork() { return mFullNetwork; }
	public static void SetShowAlert(boolean b) { mShowAlert = b; }

	public static String GetAppId() { return mAppId; }
	public static String GetBpIp() { return mBpIp; }
	public static int GetBpPort() { return mBpPort; }

	public static int GetNetworkState() { return mNetworkState; }
	public static void SetNetworkState(int state) { mNetworkState = state; }
	public static int GetPhoneModel() { return mPhoneModel; }
	public static void SetCurNation(int nation) { mCurNation = nation; }
	public static int GetPushItem() { return mPushItem; }
	public static void SetPushItem(int item) { mPushItem = item; }
	public static String GetPushItemCode() { return mPushItemCode; }

	public static int GetPermission1() { return mPermission1; }
	public static void SetPermission1(int state) { mPermission1 = state; }
	public static int GetPermission2() { return mPermission2; }
	public static void SetPermission2(int state) { mPermission2 = state; }

	public static boolean isShowAdMob() { return mShowAdMob; }
	public static void SetShowAdMob(boolean b) { mShowAdMob = b; }
	public static boolean isShowAdMobHalf() { return mShowAdMobHalf; }
	public static void SetShowAdMobHalf(boolean b) { mShowAdMobHalf = b; }
	public static int GetBannerAdState() { return mBannerAdState; }
	public static void SetBannerAdState(int state) { mBannerAdState = state; }
	public static int GetBannerAdState2() { return mBannerAdState2; }
	public static void SetBannerAdState2(int state) { mBannerAdState2 = state; }
	public static int GetFullAdState() { return mFullAdState; }
	public static void SetFullAdState(int state) { mFullAdState = state; }
	public static int GetFullAdState2() { return mFullAdState2; }
	public static void SetFullAdState2(int state) { mFullAdState2 = state; }
	public static int GetUnityAdState() { return mUnityAdState; }
	public static void SetUnityAdState(int state) { mUnityAdState = state; }
	public static int GetUnityAdCloseState() { return mUnityAdCloseState; }
	public static void SetUnityAdCloseState(int state) { mUnityAdCloseState = state; }
	public static int GetVungleState() { return mVungleState; }
	public static int GetVungleCloseState() { return mVungleCloseState; }
	public static int GetADMobRewardState() { return mADMobRewardState; }
	public static void SetADMobRewardState(int state) { mADMobRewardState = state; }
	public static int GetADMobRewardCloseState() { return mADMobRewardCloseState; }
	public static void SetADMobRewardCloseState(int state) { mADMobRewardCloseState = state; }
	public static boolean GetADLoaded() { return mADLoaded; }
	public static void SetADLoaded(boolean b) { mADLoaded = b; }

	public static boolean GetWebview() { return mWebview; }
	public static void SetWebview(boolean b) { mWebview = b; }
	public static boolean GetGplusLogin() { return mGplusLogin; }
	public static void SetGplusLogin(boolean b) { mGplusLogin = b; }

	/**
	 * Returns the stored array itself, and SetSaveData keeps the caller's array without copying
	 * it. A change made through either reference therefore shows in every later read.
	 */
	public static byte[] GetSaveData() { return mSaveData; }
	public static void SetSaveData(byte[] data) { mSaveData = data; }
	public static int GetClientPlaytime() { return mClientPlaytime; }
	public static void SetClientPlaytime(int playtime) { mClientPlaytime = playtime; }
	public static int GetSaveDataState() { return mSaveDataState; }
	public static void SetSaveDataState(int state) { mSaveDataState = state; }
	public static int GetLoadDataState() { return mLoadDataState; }
	public static void SetLoadDataState(int state) { mLoadDataState = state; }
	public static String GetLoadData() { return mLoadData; }
	public static void SetLoadData(String data) { mLoadData = data; }
	public static String GetSaveDate() { return mSaveDate; }
	public static void SetSaveDate(String date) { mSaveDate = date; }
	public static String GetSavePlayTime() { return mSavePlayTime; }
	public static void SetSavePlayTime(String playtime) { mSavePlayTime = playtime; }

	public static int GetNASPoint() { return mNASPoint; }
	public static boolean GetNASState() { return mNASState; }
	public static boolean GetTapjoyListView() { return mTapjoyListView; }
	public static void SetTapjoyListView(boolean b) { mTapjoyListView = b; }
}
