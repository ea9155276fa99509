/*
 * Android activity that hosts a native game library and acts as its Java bridge. The static block
 * loads the library, and onCreate builds the GL surface, the text-input view, the banner and
 * interstitial ads, the sound and network objects, and then posts a message that downloads the
 * notice page. Native code calls the static methods here, which reach the running activity through
 * myActivity and shared static fields. Many features work as polled handshakes: a call starts work
 * on the UI thread or a background thread, GpTouchGameInit stores a state code, and native code
 * later reads that code back through a getter. Network replies land in receiveData and
 * receiveLength, which each request thread overwrites when it finishes.
 */
package com.dorvovio.taplittlehero;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dorvovio.taplittlehero.gptouchplus.GpTouchActivity;
import com.dorvovio.taplittlehero.gptouchplus.GpTouchGLSurfaceView;
import com.dorvovio.taplittlehero.gptouchplus.GpTouchGameInit;
import com.dorvovio.taplittlehero.gptouchplus.GpTouchRenderer;
import com.dorvovio.taplittlehero.gptouchplus.GpTouchSound;
import com.dorvovio.taplittlehero.network.GpTouchNetwork;
import com.dorvovio.taplittlehero.spritetext.EchoEditText;
import com.unity3d.ads.android.UnityAds;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

/**
 * Almost every member is static, so native code can call in without holding an instance; bridge
 * calls act on whichever activity myActivity refers to at the time.
 */
public class Natives  extends GpTouchActivity {
	/**
	 * Codes accepted by setOrientation; any other value gets the same sensor-driven rotation as
	 * ORIENTATION_ROTATE.
	 */
	public static final int ORIENTATION_ROTATE = 0;
	public static final int ORIENTATION_PORTRAIT = 1;
	public static final int ORIENTATION_LANDSCAPE = 2;	


	/**
	 * Arguments of the last callSendWebPacket call. Request threads read these fields when they
	 * run, not when they are started, to build their query strings.
	 */
	public static int gdata1=0, gdata2=0, gdata3=0, gdata4=0;
	public static String gdata = null;
	/**
	 * Set to a fixed value by callSendWebPacket and sent as the tt parameter of the gift requests.
	 */
	public static String gstelecom = "";
	/**
	 * Transformed phone number sent as the nn parameter. It stays null until callSendWebPacket
	 * finds a non-empty number, and it keeps its previous value when a later lookup returns
	 * nothing.
	 */
	public static String phonenumber = null;

	/**
	 * Base that each ranking, gift, gacha, winner and daily request has its page name appended to.
	 * The page name is concatenated directly, so a value passed to webServerInfo needs a trailing
	 * slash.
	 */
	protected static String webServer = "http://203.0.113.10:5509/";

	public static void webServerInfo(String sAddress) {
		webServer = sAddress;
	}
	
	/**
	 * Set by onPause so that onResume calls nativeResume only after a real pause, not on the first
	 * resume after creation.
	 */
	public static boolean bPaused = false;
	
	public static GpTouchNetwork network = null;

	/**
	 * Frame interval in nanoseconds, derived by setAnimationInterval from a frames-per-second
	 * value.
	 */
	public static long mAnimationInterval = 0L;
	
	/**
	 * Filled by readTextFile with one entry per line of the asset; totalLineCnt is the number of
	 * entries, and both are reset at the start of each read.
	 */
	public static String[] getString = null;
	public static int totalLineCnt = 0;
	
	private static int mWidth = 0;
	private static int mHeight = 0;
	
	public static String s_NickName = ""; //입력한 닉네임 받아오기 위한 변수
	public static String s_Email = ""; //입력한 이메일 받아오기 위한 변수
	
	public static EditText etext_Nickname; //닉네임 입력창 객체
	public static EditText etext_Email; //이메일 입력창 객체
	public static EditText etext_test; //test입력창 객체
	
	/**
	 * Body of the most recent successful HTTP reply as bytes, with its length. Native code fetches
	 * them through GpTouchReceiveData and GpTouchReceiveLength after the network state reads 1.
	 */
	private static byte[] receiveData = null;
	private static int receiveLength = 0;

	/**
	 * Set at the end of view setup in onCreate.
	 */
	private static Natives mInstance = null; //자신
	private static FrameLayout mVideoLayout = null;
	private static EchoEditText mInputText = null;
	 
	/**
	 * When true, OnGetUnityAdState reports 0 whatever state GpTouchGameInit holds.
	 */
	public static boolean mUnityadNone = false;
	
	public static LinearLayout adLayout;
	
	public static LinearLayout adLayoutHalf;
	
	public static AdView adviewHalf;
	public static AdView adview;

	public static AdRequest adRequest1;
	public static AdRequest adRequest2;
	
	/**
	 * Pixel sizes of the banner and medium-rectangle ads for the current screen density, filled by
	 * getAdSize and handed to native code for layout.
	 */
	public static int mAdWidth = 0;
	public static int mAdHeight = 0;
	
	public static int mAdHalfWidth = 0;
	public static int mAdHalfHeight = 0;
	
	public static Bundle mSaveInstanceState = null;
	
	/**
	 * Two independent interstitials. Each reports its state to GpTouchGameInit: 0 loading, 1
	 * loaded, 2 failed, 3 closed.
	 */
	private static InterstitialAd interstitialAd;
	
	private static InterstitialAd interstitialAd2;
	
	static {
        // Runs once when the class initialises. A load failure is only printed, so the first
        // native call afterwards fails with UnsatisfiedLinkError instead.
        try {
            System.loadLibrary("taplittleheroGame");
        } catch (UnsatisfiedLinkError e) {
        	System.err.println("Native code library failed to load.\n" + e);
        }
    }
	
    static long kill_count = 0;
    static long play_time = 0;
    static long total_score = 0;
    static long cur_stage = 0;
    static long player_level = 0;
    
	// EXTERN. TASK FUNCTION 
	public static native void nativeSetPaths(String defaultPath);
	public static native void nativeInit(int width, int height);
	public static native void nativeReInit(int width, int height);
	public static native void nativeResize(int width, int height);
	public static native void nativeRender();
	public static native void nativeTouchesBegin(int id, float x, float y);
	public static native void nativeTouchesCancel(float x, float y);
	public static native void nativeTouchesEnd(int id, float x, float y);
	public static native void nativePause();
	public static native void nativeResume();
	public static native void nativeDestroy();

	public static native void nativeTextEnter(int text,int check);

	/**
	 * Multi-touch moves are passed as parallel arrays, with index i of ids, xs and ys describing
	 * one pointer.
	 */
	public static native void nativeTouchesMove(int ids[], float xs[], float ys[]);
	public static native void nativeTouchesClear(int id, float x, float y);

	public static native void nativeSetString(byte[] string);
	public static native void setTextureEx(byte[] textureData, int len, int imageWidth, int imageHeight);
	public static native void nativeSetTexture(byte[] textureData);
	public static native void nativeSetDataForSize(byte[] textureData);
	public static native void nativeReloadTexture();
	
	public static native void nativeSetGplusLoginSuccess();
	public static native void nativeSetGplusLogOutSuccess();
	
	public static native void nativeGetSaveGameDatePlayTime(byte[] date, int date_len, byte[] playtime, int playtime_len, byte[] dateplaytime, int dateplaytime_len);
	public static native void nativeGetSaveSucceDate(byte[] succDate, int len);
	
	public static native void nativePurchaseState(int buyStepNum, int result);
	public static native void nativePlusTapjoyReward(int point);
	public static native int nativeGetPushMode();
	public static native int nativeCheckGameState();
	public static native void nativeSetAppInit(int value);
	
	
    public static native void nativeADMovRewardCanShow();
	/**
	 * Returns the key string that onCreate hands to GpTouchGameInit before any other setup.
	 */
	public static native String setPublicKey();
 
    public static native void initializeJNIGlobalRef();
    public static native void nativeSendTotalRanking(byte[] name, int event, int rank);
    public static native void nativeSendTotalRankingWeekly(byte[] name, int event, int rank);
    public static native void nativeSendMyRanking(int event, long score);
    public static native void nativeSendMyRankingWeekly(int event, long score);
    public static native void nativeGetOrientation(int orientation);
	
	
	private GLSurfaceView mGLView;
	
	private FrameLayout mLayout;
	
	ProgressBar pBar; // 로딩 프로세스바..
	public static WebView webview; // 공지 표시용
	String NoticeHtml = "";
	
	static ConnectivityManager connectivityManager;
	
	private AdView mAdView;


	float m_nRealScrWidth;
	float m_nRealScrHeight;

	float m_scaleDX;
	float m_scaleDY;
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Setup order matters: the layout must be inflated before findViewById, the GL view is
		// added before the overlays that sit above it, and the notice download starts only after
		// all views exist.
		super.onCreate(savedInstanceState);

		// The key comes from the native library, so this line throws if the static loader failed.
		GpTouchGameInit.Set_PublicKey(setPublicKey());
		
		mSaveInstanceState = savedInstanceState;
		
		String packageName = getApplication().getPackageName();
		super.setPackgeName(packageName);
		
		
		 setContentView(R.layout.main);
		 // On this model, Unity ad polling is forced to report 0, so native code never sees that
		 // ad as available.
		 if(Build.MODEL.equals("Nexus 9"))
			 mUnityadNone = true;
	
		 
		// Permits every thread-policy action, so StrictMode does not reject disk or network access
		// made on the main thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build(); 
		StrictMode.setThreadPolicy(policy); 
		

		
	
		FrameLayout layout = (FrameLayout) findViewById(R.id.FrameLayout);
		
		// A FrameLayout draws its children in the order they were added, so the GL surface sits
		// beneath the input view, the ad layouts and the notice view.
		mGLView = new GpTouchGLSurfaceView(this);
		layout.addView(mGLView);

		// 키입력을 위한 EditText
		mInputText = new EchoEditText(this);
		// Hidden-style input view that the setAutomata* bridge methods configure for in-game text
		// entry.
		layout.addView(mInputText, new FrameLayout.LayoutParams(
							 FrameLayout.LayoutParams.WRAP_CONTENT,
							 FrameLayout.LayoutParams.WRAP_CONTENT));
		mInstance = this;
		
		

		// Sizes are computed before the ad views exist, so native code can query them even when
		// ads are turned off.
		getAdSize();

		if(GpTouchGameInit.IsUseAdMob())
		{
			adLayoutHalf = (LinearLayout) findViewById(R.id.adMobHalfView);
			adviewHalf = new AdView(this);
			// Medium-rectangle ad placed in the adMobHalfView container; OnSetAbMobHalf later
			// makes it visible.
			adviewHalf.setAdSize(AdSize.MEDIUM_RECTANGLE);
			adviewHalf.setAdUnitId("YOUR_HALF_BANNER_AD_UNIT_ID");
			AdRequest adRequest = new AdRequest.Builder().build();
			adviewHalf.loadAd(adRequest);
			adLayoutHalf.addView(adviewHalf);
			// Both ad containers start disabled and gone; only the OnSetAbMob* calls from native
			// code reveal them.
			adLayoutHalf.setEnabled(false);
			adLayoutHalf.setVisibility(LinearLayout.GONE);
			adviewHalf.setAdListener(new AdListener() {
				
				@Override
				public void onAdOpened() {
				}
				@Override
				public void onAdLoaded() {
					//광고 로딩 성공시에만 배너를 표시함.
					GpTouchGameInit.SetBannerAdState2(1);
					Log.d("LOG_OK", "onAdLoaded");
				}
					
				@Override
				public void onAdLeftApplication() {
				}
				
				@Override
				public void onAdFailedToLoad(int errorCode) {
					Log.d("LOG_OK", "error");
				}
				
				@Override
				public void onAdClosed() {
				}
			});

			adLayout = (LinearLayout) findViewById(R.id.adMobView);
			adview = new AdView(this);
			adview.setAdSize(AdSize.BANNER);
			adview.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
			adview.loadAd(new AdRequest.Builder().build());
			adLayout.addView(adview);
			adLayout.setEnabled(false);
			adLayout.setVisibility(LinearLayout.GONE);
			adview.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					// The small banner only reports success; its failures change no state.
					GpTouchGameInit.SetBannerAdState(1);
				}
			});
		}
		
		interstitialAd = new InterstitialAd(myActivity);
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		
		// State 0 is set before loadAd, so a poll made before the callback arrives reads 0 and not
		// a stale value.
		GpTouchGameInit.SetFullAdState(0);
		adRequest1 = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest1);
		// The listener is attached after loadAd is called. Callbacks arrive later on the main
		// thread, so the states below still get recorded.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdOpened() {
			}
			

			@Override
			public void onAdLoaded() {
				Log.d("Interstitial", "onReceivedAdFullad Open.");
				//광고 로딩 성공시에만 배너를 표시함.
				GpTouchGameInit.SetFullAdState(1);
			}
				
			@Override
			public void onAdLeftApplication() {
			}
			
			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.d("Interstitial", "onReceivedAdFullad fail.");
				GpTouchGameInit.SetFullAdState(2);
			}
			
			@Override
			public void onAdClosed() {
				Log.d("Interstitial", "onReceivedAdFullad close.");
				GpTouchGameInit.SetFullAdState(3);
				
			}
		});
		
		
		interstitialAd2 = new InterstitialAd(myActivity);
		interstitialAd2.setAdUnitId("YOUR_INTERSTITIAL2_AD_UNIT_ID");
		GpTouchGameInit.SetFullAdState2(0);
		adRequest2 = new AdRequest.Builder().build();
		interstitialAd2.loadAd(adRequest2);
		interstitialAd2.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				GpTouchGameInit.SetFullAdState2(1);
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				GpTouchGameInit.SetFullAdState2(2);
			}

			@Override
			public void onAdClosed() {
				GpTouchGameInit.SetFullAdState2(3);
			}
		});

		// Prepares the sound-effect pool with 15 as its argument before any bridge sound call can
		// run.
		GpTouchSound.initSFXSounds(15);
		GpTouchGameInit.SetShowAlert(false);
		// When the check flag is off, the app is marked as passed at once and native code is told
		// through nativeSetAppInit(-1). When it is on, nothing happens here and the pass flag
		// stays as GpTouchGameInit left it.
		if(GpTouchGameInit.IsUseArm())
		{
			if(GpTouchGameInit.IsArmPassed() == false )
			{
			}			
		}else
		{
			GpTouchGameInit.SetArmPassed(true);
			nativeSetAppInit(-1);		
		}

		network = new GpTouchNetwork(GpTouchGameInit.IsFullNetwork());

		// Keeps the display on while this activity's window is visible.
		super.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		
		InitADMob();
		// The reward-ad states start at 4 and 0, the same values SetADMobRewardView resets them to
		// before each show.
		GpTouchGameInit.SetADMobRewardState(4);
		GpTouchGameInit.SetADMobRewardCloseState(0);
		loadRewardVidowAd();
		
		SetNotice(layout);
		// Message 0 is handled by the handler field after onCreate returns, and it starts
		// DownNotice.
		handler.sendEmptyMessage(0);
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions,int[] grantResults) 
	{
		// The permission state codes are shared with the onSetAppPermission methods: 1 requested,
		// 2 granted, 3 denied.
		if(requestCode == REQUEST_PHONE_STATE)
		{
		     // Counts as granted only when exactly one result comes back and it is a grant; an
		     // empty result array, as on an interrupted request, records 3.
		     if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
		     {
			     GpTouchGameInit.SetPermission1(2);
		     }else
		     {
		    	 GpTouchGameInit.SetPermission1(3);
		     }

		}else if(requestCode == REQUEST_GET_ACCOUNTS)
		{
		     if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) 
		     {
				 GpTouchGameInit.SetPermission2(2);
		     }else
		     {
		    	 GpTouchGameInit.SetPermission2(3);
		     }
		}
		
	}
	
	static final int REQUEST_PHONE_STATE = 101;
	static final int REQUEST_GET_ACCOUNTS = 102;
	/**
	 * Marks the request as pending (1) before asking. If the permission is already held, it
	 * records 2 at once and no dialog or callback follows.
	 */
	public static void onSetAppPermission1()
	{
		GpTouchGameInit.SetPermission1(1);
		if (ActivityCompat.checkSelfPermission(myActivity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) 
		{
		    // Both branches issue the same request, so the rationale check does not change the
		    // flow; onRequestPermissionsResult receives the answer under REQUEST_PHONE_STATE.
		    if (ActivityCompat.shouldShowRequestPermissionRationale(myActivity, Manifest.permission.READ_PHONE_STATE) ) 
		    {
				ActivityCompat.requestPermissions(myActivity, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PHONE_STATE);	
		    }
		    else 
		    {
				ActivityCompat.requestPermissions(myActivity, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PHONE_STATE);		        
		    }			
		}else
		{
			GpTouchGameInit.SetPermission1(2);
		}
	}
	public static int getPermission1State()
	{
		return GpTouchGameInit.GetPermission1();
	}
	/**
	 * Same flow as onSetAppPermission1 for the accounts permission, reported under
	 * REQUEST_GET_ACCOUNTS and stored through SetPermission2.
	 */
	public static void onSetAppPermission2()
	{
		GpTouchGameInit.SetPermission2(1);
		if (ActivityCompat.checkSelfPermission(myActivity, Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) 
		{
		    if (ActivityCompat.shouldShowRequestPermissionRationale(myActivity, Manifest.permission.GET_ACCOUNTS) ) 
		    {
				ActivityCompat.requestPermissions(myActivity, new String[]{Manifest.permission.GET_ACCOUNTS}, REQUEST_GET_ACCOUNTS);
		    }
		    else 
		    {
				ActivityCompat.requestPermissions(myActivity, new String[]{Manifest.permission.GET_ACCOUNTS}, REQUEST_GET_ACCOUNTS);
		    }			
		}else
		{
			GpTouchGameInit.SetPermission2(2);
		}

	}
	public static int getPermission2State()
	{
		return GpTouchGameInit.GetPermission2();
	}
	/**
	 * Runtime permission requests exist from API 23 on; below that level this returns false and
	 * the permissions are granted at install time.
	 */
	public static boolean onGetPermissionVersion()
	{
		boolean bVersion = false;
	    //마쉬멜로 버전 판단(api 23)
	    if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) 
	    {
	    	bVersion = true;
	    }
		return bVersion;
	}
	
	@Override
    protected void onPause() {
    	super.onPause();
    	System.out.println("<<//////// onPause ////////>>");
    	// The native side is paused before sound stops and before bPaused is set, so a resume only
    	// runs after a completed pause.
    	nativePause();
    	GpTouchSound.stopAllSound();	// 사운드 정지
    	
    	bPaused = true;
    }

	@Override
    protected void onResume() {
    	super.onResume();
    	System.out.println("<<//////// onResume ////////>>");
    	// The Unity ad SDK is pointed at the current activity on each resume, before native code
    	// is resumed.
    	UnityAds.changeActivity(myActivity);
    	UnityAds.setListener(myActivity);

    	if(bPaused) {
	    	bPaused = false;
	    	nativeResume();
    	}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
    	System.out.println("<<//////// onDestroy ////////>>");
    	
    // Sound is released and the native side destroyed before the references are dropped; the
    // process is then killed, so no later lifecycle callback runs.
    GpTouchSound.stopAllSound();	// 사운드 정지
    GpTouchSound.releaseAll();		// 사운드 데이터 Release
	nativeDestroy();
	
		if (myActivity.mHelper != null) 
		{
			myActivity.mHelper.dispose();
			myActivity.mHelper = null;
		}
		myActivity = null;
		
		// Clearing the renderer reference means the label bridge methods would hit a null renderer
		// if called after this point.
		GpTouchRenderer.mRenderer = null;
		if(network != null)
			network = null;

		android.os.Process.killProcess(android.os.Process.myPid());
	}
	

	public static int OnGetFullAdState()
	{
		return GpTouchGameInit.GetFullAdState();
	}
	
	public static int OnGetFullAdState2()
	{
		return GpTouchGameInit.GetFullAdState2();
	}
	
	/**
	 * Unity ad state, masked to 0 when mUnityadNone was set in onCreate.
	 */
	public static int OnGetUnityAdState()
	{
		if(mUnityadNone)
			return 0;
		return GpTouchGameInit.GetUnityAdState();
	}

	
	public static int OnGetUnityAdCloseState()
	{
		return GpTouchGameInit.GetUnityAdCloseState();
	}
	
	public static void OnSetUnityAdView(boolean show)
	{
		myActivity.SetUnityAdView(show);
	}

	public static boolean onGetUnityCanShow()
	{
		return myActivity.getUnityCanShow();
	}
	
	/**
	 * Always reports that this ad cannot show; OnSetVungleAdView does nothing.
	 */
	public static boolean onGetVungleCanShow()
	{
		return false;
	}
	
	public static void OnSetVungleAdView(boolean show)
	{
	}
	
	//동영상광고 
	public static int OnGetVungleState()
	{
		return GpTouchGameInit.GetVungleState();
	}
	
	public static int OnGetVungleCloseState()
	{
		return GpTouchGameInit.GetVungleCloseState();
	}
	
	/**
	 * Maps the device locale's country to a language index: KR 0, CN 2, RU 3, TW 4, DE 5, PT 6, FR
	 * 7, anything else 1. Only KR and the fallback also store a current nation (0 and 1); the
	 * other countries leave it unchanged.
	 */
	public static int OnGetNation()
	{
		int i = 0;
		Locale loc =  myActivity.getResources().getConfiguration().locale;
		// The result of this call is discarded; each branch below calls getCountry again.
		loc.getCountry();
		if(loc.getCountry().compareTo("KR")==0) {    	
			i = 0;
			GpTouchGameInit.SetCurNation(0);
	    }else if (loc.getCountry().compareTo("CN")==0){
	    	i = 2; 
	    }else if (loc.getCountry().compareTo("RU")==0){
	    	i = 3;		    		
	    }else if (loc.getCountry().compareTo("TW")==0){
	    	i = 4;		    		
	    }else if (loc.getCountry().compareTo("DE")==0){
	    	i = 5;
	    } else if (loc.getCountry().compareTo("PT")==0){
	    	i = 6;
	    } else if (loc.getCountry().compareTo("FR")==0){
	    	i = 7;
	    }else{
	    	i = 1;
			GpTouchGameInit.SetCurNation(1);
	    }
		return i;
	}

	/**
	 * Two-way split of the locale: KR gives 1 and every other country gives 2, for example US
	 * gives 2.
	 */
	public static int OnGetCountry()
	{
		Locale loc =  myActivity.getResources().getConfiguration().locale;
		
		return loc.getCountry().compareTo("KR")==0 ? 1 : 2;
	}
	/**
	 * Scans every installed package for any of the 23 listed names as a substring, so
	 * "com.cih.gamecih2" also matches the shorter entry "com.cih.gamecih". On any hit it shows an
	 * exit dialog once.
	 */
	public void cheatAppDetect()
	{
		PackageManager pm = getPackageManager();  
		List<ApplicationInfo> list = pm.getInstalledApplications(0);  
		int nSize = list.size();	//list.size() 전체 app 갯수 		
		int i,j;
		// Must equal the length of sCheatList; a larger value would index past the array.
		int nMaxCheatList = 23;
		int nNoti = 0;
		String [] sCheatList = new String[]{"com.cih.gamecih", "com.cih.gamecih2", "com.cih.game_cih","cn.luomao.gamekiller",
											"cn.maocai.gameki11er","com.google.android.xyz","com.google.android.kkk", "com.android.xxx", 
											"org.aqua.gg", "cn.mc.sq", "cc.cz.madkite.freedom", "rmeodu.skdml.djflsdo", "idv.aqua.bulldog", "com.android.ggjb", 
											"appzzang.andl.ver5", "OvenBreak2.angbery.gamga", "jervr6y.guar.dian", "com.android.suzy", 
											"kakao.cafe.coffee", "com.android.appzzang", "vulssazo.aqua.gg", "org.sbtools.gamehack", 
											"cn.mc1.sq"};
		
		for(i = 0; i < nSize; i++) 
		{
			for(j=0;j<nMaxCheatList;j++)
			{
				// The break leaves only the inner loop, so scanning continues through the
				// remaining packages even after a match.
				if(list.get(i).packageName.indexOf(sCheatList[j]) != -1)
				{
					nNoti = 1;
					break;	
				}

			}
		}
		if(nNoti == 1)
		{
									
			myActivity.showDialogExitForUPlus("Notice", "");
			
		}
		
	}

	/**
	 * Type 0 sets sensor mode in the first if, then fails both later tests and sets sensor mode
	 * again in the else. Types 1 and 2 pick portrait and landscape, and any other value also falls
	 * to sensor.
	 */
	public static void setOrientation(int type)
	{
		if(type==ORIENTATION_ROTATE){
			myActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		}
		if (type == ORIENTATION_LANDSCAPE) {
			myActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		else if(type==ORIENTATION_PORTRAIT){
			myActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}else{
			myActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		}
		
	}
	
	/**
	 * Reads a whole asset into memory and hands the bytes to native code as texture data. It
	 * returns 1 on success and 0 if the asset cannot be opened or read.
	 */
	private static int loadTextureFromImage(String _name)
	{
		InputStream is = null;
		ByteArrayOutputStream bo = null;
		try
    	{
    		is = myActivity.getAssets().open(_name);
    		// The buffer is sized to the stream's available() estimate; each read appends up to
    		// that many bytes to bo until the stream ends.
    		byte[] buffer = new byte[is.available()];    		
    		bo = new ByteArrayOutputStream();

    		int readLen = 0;
    		while((readLen = is.read(buffer))!=-1)
    	        bo.write(buffer,0,readLen);
    		is.close();
    		
    		byte[] rtnBytes = bo.toByteArray();
    		bo.close();

    		nativeSetTexture(rtnBytes);
    		
    		return 1;
    	}
		catch(IOException e)
    	{
    		if(is!=null) try { is.close(); } catch(IOException e1) {}
    		if(bo!=null) try { bo.close(); } catch(IOException e1) {}
    	}
		
		return 0;
	}
	
	/**
	 * Same read as loadTextureFromImage, but the bytes go to nativeSetDataForSize, so native code
	 * can measure them.
	 */
	private static int getResFileSize(String _name)
	{
		InputStream is = null;
		ByteArrayOutputStream bo = null;
		try
    	{
    		is = myActivity.getAssets().open(_name);
    		byte[] buffer = new byte[is.available()];    		
    		bo = new ByteArrayOutputStream();

    		int readLen = 0;
    		while((readLen = is.read(buffer))!=-1)
    	        bo.write(buffer,0,readLen);
    		is.close();
    		
    		byte[] rtnBytes = bo.toByteArray();
    		bo.close();

    		nativeSetDataForSize(rtnBytes);
    		
    		return 1;
    	}
		catch(IOException e)
    	{
    		if(is!=null) try { is.close(); } catch(IOException e1) {}
    		if(bo!=null) try { bo.close(); } catch(IOException e1) {}
    	}
		
		return 0;
	}

	/**
	 * The label helpers forward straight to the renderer and need GpTouchRenderer.mRenderer to be
	 * set; type selects which set of labels the call applies to.
	 */
	private static void initGLTextLabel(String text, int size, int r, int g, int b, int type)
	{
		GpTouchRenderer.mRenderer.initLabelText(text, size, r, g, b, type);
	}
	
	private static void initGLTextMultiLabel(String text1, String text2, String text3, String text4, String text5, String text6, String text7, String text8, String text9, int textCnt, int size, int r, int g, int b, int type)
	{
		GpTouchRenderer.mRenderer.initLabelMultiText(text1, text2, text3, text4, text5, text6, text7, text8, text9, textCnt, size, r, g, b, type);
	}
	
	private static void drawGLTextLabel(int x, int y, int arrayIndex, int type)
	{
		GpTouchRenderer.mRenderer.drawLabelText(x, y, arrayIndex, type);
	}
	
	private static void deleteGLTextLabel(int type)
	{
		GpTouchRenderer.mRenderer.deleteLabelText(type);
	}

	private static int getGLTextLabelWidth(int id, int type)
	{
		return GpTouchRenderer.mRenderer.getLabelTextWidth(id, type);
	}

/////////////////////////////////////////////////////////////////////////////////////////////////////////////////	
	private static int isAssetExist(String _fileName)
	{
		// Returns the asset's available() size as an existence test. A missing asset and a
		// zero-length asset both give 0.
		InputStream is = null;
		try
    	{
    		is = myActivity.getAssets().open(_fileName);
    		
    		int size = is.available();
    		is.close();
    		return size;
    	}
		catch(IOException e)
    	{
    		if(is!=null) try { is.close(); } catch(IOException e1) {}
    	}
		return 0;
	}
	
	/**
	 * Returns the asset's bytes, or null if it cannot be opened or read; callers must check for
	 * null.
	 */
	private static byte[] readAssete(String _fileName)
	{
		InputStream is = null;
	    ByteArrayOutputStream bo = null;
		try
	    {
	    	is = myActivity.getAssets().open(_fileName);
	    	// A minimum of one byte keeps the loop moving: a zero-length buffer makes read return
	    	// 0 rather than -1, and the loop would never end.
	    	byte[] buffer = new byte[Math.max(is.available(), 1)];    		
	    	bo = new ByteArrayOutputStream();
	   
	    	int readLen = 0;
	    	while((readLen = is.read(buffer))!=-1) {
	    	     bo.write(buffer,0,readLen);
	    	}
	    	is.close();
	    	
	    	byte[] rtnBytes = bo.toByteArray();
	    	bo.close();
	    	    	
	    	return rtnBytes;
	    }
		catch(IOException e)
	    {
	    	if(is!=null) try { is.close(); } catch(IOException e1) {}
	    	if(bo!=null) try { bo.close(); } catch(IOException e1) {}
	    }
		return null;
	}
	
	/**
	 * Same size-as-existence test as isAssetExist, but for the app's private files; a missing file
	 * gives 0.
	 */
	private static int isFileExist(String _name)
	{
		try
    	{
			InputStream f = myActivity.openFileInput(_name);
	    	int size = f.available();
	    	f.close();
	    	return size;
    	}
    	catch (FileNotFoundException e) 
    	{
    		return 0;
    	} 
    	catch (IOException e) 
    	{
    		return 0;
    	}
	}
	
	/**
	 * Reads an EUC-KR text asset line by line into getString and returns the line count. An empty
	 * asset or a read error leaves the count at 0 and getString null.
	 */
	private static int readTextFile(String _fileName)
	{
		// Cleared first, so a failed read never leaves the previous file's lines in place.
		getString = null;
		totalLineCnt = 0;
		try {
			InputStream instream = myActivity.getAssets().open(_fileName);
			
			Vector<String> vec = new Vector<String>();
			 
			if (instream.available() > 0) {
				// Decoding uses EUC-KR, so the asset must be stored in that encoding; other bytes
				// decode to replacement characters.
				InputStreamReader inputreader = new InputStreamReader(instream,"euc-kr");			
				BufferedReader buffreader = new BufferedReader(inputreader);
				String s;
				
				while (true) {
					s = buffreader.readLine();
					System.out.println("==== readTextFile: " + s+ "  ====");
					if (s == null)
					{
						break;
					}else
					{
						vec.addElement(s);
					}
				}

				inputreader.close();
				buffreader.close();

				totalLineCnt = vec.size();
				getString = new String[totalLineCnt];

				for (int i = 0; i < totalLineCnt; i++) {
					getString[i] = vec.elementAt(i);
				}
				vec.removeAllElements();
			
			}
			instream.close();


		} catch (java.io.IOException e) 
		{
			System.out.println("==== readTextFile: " + _fileName+ " read error ====");
		}
		return totalLineCnt;
	}

	/**
	 * Encodes the text as KSC5601 bytes for native code. Any encoding error is swallowed, and then
	 * nothing is sent.
	 */
	private static void getJavaString(String srcString)
	{
		try
	    {
	    	nativeSetString(srcString.getBytes("KSC5601"));
	    }
	    catch(Exception e)
	    {}
	}

	/**
	 * Writes the bytes to a file in the app's private files directory, replacing any earlier
	 * content. Errors are silently ignored.
	 */
	private static void saveFile(String _name,byte[] pData)
	{
		String filePath = myActivity.getFilesDir().getAbsolutePath();
		File dir = new File(filePath+"/" +_name);
    	
    	FileOutputStream bos = null;
    	try
    	{
	    	bos = new FileOutputStream(dir);
	    	
	    	bos.write(pData);
	    	bos.close();	    	
    	}
	    catch(Exception e)
	    {
	    	if(bos!=null) try { bos.close(); } catch(IOException e1) {}
	    }
	}
	
	/**
	 * Reads a private file back as bytes, the counterpart of saveFile. It returns null when the
	 * file is missing or a read fails.
	 */
	private static byte[] loadFile(String _name)
	{
		String filePath = myActivity.getFilesDir().getAbsolutePath();
		File dir = new File(filePath +"/" +_name);
		
		try 
        {
           FileInputStream fis = new FileInputStream(dir);

           ByteArrayOutputStream bo = new ByteArrayOutputStream();
           // The one-byte minimum keeps the read loop from stalling on an empty file, as in
           // readAssete.
           byte[] data = new byte[Math.max(fis.available(), 1)];
           int readLen = 0;
           while((readLen = fis.read(data))!=-1)
               bo.write(data,0,readLen);

           fis.close();
           
           byte[] rtnBytes = bo.toByteArray();
           bo.close();

           return rtnBytes;
        }
		catch (FileNotFoundException e)
        {
                  System.out.println("FileNotFoundException");
        } 
        catch (Exception e) {}

		return null;
	}
	
	private static String getAbsolueFilePath()
	{
		return myActivity.getFilesDir().getAbsolutePath();
	}
	
	/**
	 * Builds a path under external storage and creates the directory if needed. When storage is
	 * not mounted it returns the four-character string "null", not a null reference.
	 */
	private static String getAbsoluteFilePathForSDCard(String withDirPath)
	{
		String mSdPath;
		String isSDPresent = android.os.Environment.MEDIA_MOUNTED;
		
		if (Environment.getExternalStorageState().equals(isSDPresent))
		{
			mSdPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+withDirPath;
			System.out.println("getAbsoluteFilePathForSDCard : "+mSdPath);
			File path = new File(mSdPath);
			
			if(!path.isDirectory())path.mkdirs();

		}else
			mSdPath = "null";
	
		return mSdPath;
	}

	private static void setAnimationInterval(int interval)
	{
		final long NANOSECONDSPERSECOND = 1000000000L;
		// Frame rate is capped at 60: 30 gives 1/30 s = 33,333,333 ns, and 120 is clamped to 60,
		// giving 16,666,666 ns. An interval of 0 makes 1.0/0 infinite, which the cast turns into
		// Long.MAX_VALUE.
		mAnimationInterval = (long)(1.0 / (interval>60?60:interval) * NANOSECONDSPERSECOND);
	}
	
	public static void OnSoundMakeList(String[] sndList,int nMax)
	{
		Log.d("MY_LOG","OnSoundMakeList@#@#@#@#@#@#@");
		GpTouchSound.makeSoundList(sndList,nMax);
	}
	private static void OnSoundLoad(int sndID,boolean isLoop)
	{
		System.out.println("===== OnSoundLoad(0) sndID:" + sndID + ",isLoop:" + isLoop);
		GpTouchSound.loadSoundEx(sndID, isLoop);
	}
	
	private static void OnSoundRelease()
	{
		GpTouchSound.stopAllSound();	// 사운드 정지
		GpTouchSound.releaseSFXSound();		
	}
	
	/**
	 * At volume 0 a looping request stops the background music instead of starting it; a
	 * non-looping request plays whatever the volume.
	 */
	private static void OnSoundPlay(int sndID,boolean isLoop)
	{
		if(GpTouchSound.getVolume()==0.0f && isLoop)
		{
			GpTouchSound.stopBGMSound();
		}else
		{
			GpTouchSound.playIdxSound(sndID,isLoop);		
		}
	}
	
	/**
	 * Skipped entirely at volume 0, unlike OnSoundPlay's non-looping case.
	 */
	private static void OnSoundPlayNoLoop(int sndID)
	{
		if(GpTouchSound.getVolume()!=0.0f)
			GpTouchSound.playIdxSoundNoLoop(sndID);		
	}
	
	private static void OnSoundPlaySfx(int sndID)
	{
		if(GpTouchSound.getVolume()!=0.0f)
			GpTouchSound.playIdxSoundSfx(sndID);		
	}
	
	/**
	 * Plays unless the request is a silent loop, so a vol of 0 still plays a one-shot sound.
	 */
	private static void OnSoundPlayBGMforPath(String path,int vol,boolean isLoop)
	{
		if(vol!=0 || !isLoop)
		{
			// Integer division by 10: vol 7 becomes 0, vol 10 becomes 1, vol 25 becomes 2, so
			// values under 10 set the volume to 0.
			GpTouchSound.setVolume(vol/10);
			GpTouchSound.playPathSound(path,isLoop);		
		}
	}
	
	private static void OnStopSound()
	{
		GpTouchSound.stopAllSound();
	}
	private static void OnVibrate(int time)
	{
		System.out.println("===== OnVibrate() time:" + time);
		GpTouchSound.Vibrator(time);
	}

	private static void OnSetBGMVolume(int vol)
	{
	}
	
	private void OnMoviePlay(String _path)
	{
		
	}
		
	/**
	 * AdSize converts its density-independent size into pixels for this activity's screen, so the
	 * values differ by device.
	 */
	public static void getAdSize()
	{
		mAdWidth = AdSize.BANNER.getWidthInPixels(myActivity);
		mAdHeight = AdSize.BANNER.getHeightInPixels(myActivity);
		
		mAdHalfWidth = AdSize.MEDIUM_RECTANGLE.getWidthInPixels(myActivity);
		mAdHalfHeight = AdSize.MEDIUM_RECTANGLE.getHeightInPixels(myActivity);

	}
	
	public static int OnADWidth()
	{
		return mAdWidth;
	}
	
	public static int OnADHeight()
	{
		return mAdHeight;
	}
	public static int OnADHalfWidth()
	{
		return mAdHalfWidth;
	}
	
	public static int OnADHalfHeight()
	{
		return mAdHalfHeight;
	}
	/**
	 * Stores the wish first and then applies it on the UI thread, since views may only be changed
	 * there; the runnable reads the stored flag, so the latest stored value wins. It does nothing
	 * when ads are disabled.
	 */
	public static void OnSetAbMob(boolean show)
	{
		if(GpTouchGameInit.IsUseAdMob())
		{
			GpTouchGameInit.SetShowAdMob(show);
			myActivity.runOnUiThread(new Runnable(){

				@Override
				public void run() {
					if(GpTouchGameInit.isShowAdMob())
					{
						adLayout.setEnabled(true);
						adLayout.setVisibility(LinearLayout.VISIBLE);
					}else
					{
						adLayout.setEnabled(false);
						adLayout.setVisibility(LinearLayout.GONE);
					}
				}
			
			});
			
		}
	}
	public static void OnSetAbMobHalf(boolean show)
	{
		if(GpTouchGameInit.IsUseAdMob())
		{
			GpTouchGameInit.SetShowAdMobHalf(show);
			myActivity.runOnUiThread(new Runnable(){

				@Override
				public void run() {
					if(GpTouchGameInit.isShowAdMobHalf())
					{
						adLayoutHalf.setEnabled(true);
						adLayoutHalf.setVisibility(LinearLayout.VISIBLE);
					}else
					{
						adLayoutHalf.setEnabled(false);
						adLayoutHalf.setVisibility(LinearLayout.GONE);
					}
				}
			
			});
			
		}
	}
	/**
	 * Resets the state to 0 and reloads the first interstitial with the same request object, so
	 * native code polls again for 1 or 2.
	 */
	static public void OnSetFullAdMob()
	{
		myActivity.runOnUiThread(new Runnable() {
			public void run() {
				GpTouchGameInit.SetFullAdState(0);
				interstitialAd.loadAd(adRequest1);
				
			}
		});
	}
	
	/**
	 * Calls show whether or not loading finished; native code is expected to check
	 * OnGetFullAdState for 1 first.
	 */
	static public void OnSetFullAdView(boolean show)
	{
		myActivity.runOnUiThread(new Runnable() {
			public void run() {
				interstitialAd.show();
					// Sets the slide animation used for the transition.
					myActivity.overridePendingTransition(com.dorvovio.taplittlehero.R.anim.slide_in_right, 
							com.dorvovio.taplittlehero.R.anim.slide_out_left);
				
			}
		});
	}
	/**
	 * The show argument is ignored; this always reloads the second interstitial and resets its
	 * state to 0.
	 */
	static public void OnSetFullAdMob2(boolean show)
	{
		myActivity.runOnUiThread(new Runnable() {
			public void run() {
				GpTouchGameInit.SetFullAdState2(0);
				interstitialAd2.loadAd(adRequest2);
				
			}
		});
	}
	
	static public void OnSetFullAdView2(boolean show)
	{
		myActivity.runOnUiThread(new Runnable() {
			public void run() {
				interstitialAd2.show();
				
			}
		});
	}
	
	public static void getADMobRewardLoading()
	{
		myActivity.loadRewardVidowAd();
	}
	
	public static boolean getADMobRewardCanShow() {
		return GpTouchGameInit.GetADLoaded();
	}
	
	/**
	 * Resets the reward states to 4 and 0 before trying to show. If no reward ad is loaded nothing
	 * is shown, and the states stay at their reset values.
	 */
	public static void SetADMobRewardView(boolean show)
	{
		myActivity.runOnUiThread(new Runnable(){

			@Override
			public void run() 
			{
				GpTouchGameInit.SetADMobRewardState(4);
				GpTouchGameInit.SetADMobRewardCloseState(0);
				if (myActivity.mRewardAD.isLoaded()) 
				{
			        myActivity.mRewardAD.show();
			    }  
			}
		});
	}
	
	public static int OnGetADMobRewardState()
	{
		return GpTouchGameInit.GetADMobRewardState();
	}
	
	public static int OnGetADMobRewardCloseState()
	{
		return GpTouchGameInit.GetADMobRewardCloseState();
	}
	
	public static void OnSetADMobRewardView(boolean show)
	{
		SetADMobRewardView(show);
	}

	public static boolean onGetADMobRewardCanShow()
	{
		return getADMobRewardCanShow();
	}
	
	
	
	
	public static void OnSetNickname(boolean show)
	{
	}
	
	/**
	 * Opens the URL with whatever app handles the view action; startActivity throws if none is
	 * installed.
	 */
	public static void jumpToURL(String url)
	{
		System.out.println("===== jumpToURL() ");
		Uri u = Uri.parse(url);
		Intent it = new Intent(Intent.ACTION_VIEW,u);
		myActivity.startActivity(it);
	}

	/**
	 * Sends the URL with a custom action string, which only an app that registers that action can
	 * receive.
	 */
	public static void jumpToOzstoreUpdate(String url)
	{
		System.out.println("===== jumpToOzstoreUpdate() ");
		Uri u = Uri.parse(url);
		Intent it = new Intent("ozstore.external.linked");
		it.setData(u);
		myActivity.startActivity(it);
	}	
	
	public static int GetPhoneModel()
	{
		return GpTouchGameInit.GetPhoneModel();
	}
		
	private static void GpTouchRequestPurchase(int itemBuySeq, String itemPaycode, byte[] itemName)
	{
		GpTouchNetwork.GpTouchRequestPurchase(itemBuySeq, itemPaycode, itemName);
	}
	
	/**
	 * Returns the stored nickname as KSC5601 bytes, or null if encoding fails.
	 */
	private static byte[] getInputText()
	{
		byte[] stringByte = null;
		try
	    {	    	
	    	stringByte = s_NickName.getBytes("KSC5601"); 	
	    }
	    catch(Exception e)
	    {}
		return stringByte;
	}
	
	public static void getTextEdit(String text)
	{		
		s_NickName = text;
	}
	
	/**
	 * Uses the platform default charset, unlike the KSC5601 conversions elsewhere in this class.
	 */
	private static byte[] getPushItem() 
	{
		return GpTouchGameInit.GetPushItemCode().getBytes();
	}

	/**
	 * Each setAutomata* call is a no-op until onCreate has created the input view.
	 */
	public static void setAutomataEnable(boolean enable)
	{
		if(mInputText != null)
			mInputText.setEnable(enable);
	}
	
	public static void setAutomataChangable(boolean change)
	{
		if(mInputText != null)
			mInputText.setChangable(change);
	}
	
	public static void setAutomataMode(int mode)
	{
		if(mInputText != null)
		{
			mInputText.setMode(mode);
		}
	}
	
	public static void setAutomataText(byte[] text)
	{
		if(mInputText != null)
			mInputText.setText(text);
	}
	
	public static void setAutomataMaxTextSize(int size)
	{
		if(mInputText != null)
			mInputText.setMaxTextSize(size);
	}
	

    /**
     * Native heap figures from android.os.Debug, in bytes: total heap size, free bytes and
     * allocated bytes.
     */
    public static long AppTotalMemory() {

        return Debug.getNativeHeapSize();
    }
    
    public static long AppFreeMemory() {

        return Debug.getNativeHeapFreeSize();
    }
    
    public static long AppAllocMemory() {

        return Debug.getNativeHeapAllocatedSize();
    }
    
    
    public static void OnDestroyApp()
    {
    	myActivity.destroyApp();    	
    }
    
    
    public static boolean OnGetAppFlag()
    {
    	return GpTouchGameInit.IsArmPassed();   
    }
    
    /**
     * Each time getter builds a new calendar in the default time zone, so separate calls can
     * straddle a second or day boundary.
     */
    public static int OnGetSystemYear()
    {
    	Calendar calendar = new GregorianCalendar();
    	
    	return calendar.get(Calendar.YEAR);
    }
    
    public static int OnGetSystemMonth()
    {
    	Calendar calendar = new GregorianCalendar();
    	
    	// Calendar months count from 0, so 1 is added: January returns 1.
    	return calendar.get(Calendar.MONTH)+1;
    }
    
    
    public static int OnGetSystemDay()
    {
    	Calendar calendar = new GregorianCalendar();
    	
    	return calendar.get(Calendar.DAY_OF_MONTH);
    }
    
    
    public static int OnGetSystemHour()
    {
    	Calendar calendar = new GregorianCalendar();
    	
    	return calendar.get(Calendar.HOUR_OF_DAY);
    }
    
    public static int OnGetSystemMinute()
    {
    	Calendar calendar = new GregorianCalendar();
    	
    	return calendar.get(Calendar.MINUTE);
    }
    public static int OnGetSystemSecond()
    {
    	Calendar calendar = new GregorianCalendar();
    	
    	return calendar.get(Calendar.SECOND);
    }
    

    public static int OnGetSystemDayofWeek()
    {
    	Calendar calendar = new GregorianCalendar();
    	
    	// Calendar's numbering applies: 1 is Sunday and 7 is Saturday.
    	return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static int OnGetPushItemState()
    {
		return GpTouchGameInit.GetPushItem();
    }

	public static int OnGetBannerAdState() {
		return GpTouchGameInit.GetBannerAdState();
	}
	
	public static int OnGetBannerAdState2() {
		return GpTouchGameInit.GetBannerAdState2();
	}
     
     
 
    public static boolean checkInstallPackage(String packageName) 
    {     
    	return myActivity.checkInstallApp(packageName);    	
    }

    public static boolean getInstallApp(int type)
    {      	
       	return myActivity.AppInstallCheck(type);    	
    }
    public static boolean getGplusLoginState()
    {   	
    	return GpTouchGameInit.GetGplusLogin();
    }

    
    //공지 웹뷰 생성 및 위치 조절
    public void SetNotice(FrameLayout layout)
	{
		// Padding is designed for a 480x800 reference screen and scaled to the real one. On
		// 1080x1920, paddingx is 1080*12/480 = 27 and paddingy is 1920*66/800 = 158.
		int baseWidth = 480;
		int baseHeight = 800;
		int paddingx = 12;
		int paddingy = 66;

		FrameLayout.LayoutParams FRAMELAYOUT_FILL = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		WindowManager mWMgr = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
			
		m_nRealScrWidth = mWMgr.getDefaultDisplay().getWidth();
		m_nRealScrHeight = mWMgr.getDefaultDisplay().getHeight();

		// The scale factors are stored in fields; for 1080x1920 they are 2.25 and 2.4.
		m_scaleDX = m_nRealScrWidth / baseWidth;
		m_scaleDY = m_nRealScrHeight / baseHeight; 

		// The width is cast to int before the multiply, so the arithmetic is integer and
		// truncates; 1080*12/480 gives exactly 27.
		paddingx = (int)m_nRealScrWidth*paddingx / baseWidth;
		paddingy = (int)m_nRealScrHeight *paddingy / baseHeight;

		webview = new WebView(this);
		
		WebSettings set = webview.getSettings();
		// The notice page may run JavaScript.
		set.setJavaScriptEnabled(true);
		set.setBuiltInZoomControls(false);			
		
		LinearLayout noticeLayout = new LinearLayout(myActivity.getBaseContext()); 
			
		webview.setVerticalScrollBarEnabled(true);
		webview.setHorizontalScrollBarEnabled(true);
		webview.setLayoutParams(FRAMELAYOUT_FILL);

		// Moves the notice up by 55 reference pixels: 132 on a 1920-high screen, making the top
		// padding 158-132 = 26.
		int movey = (int)(55*m_nRealScrHeight)/baseHeight;
		noticeLayout.setPadding(paddingx, paddingy-movey, paddingx, paddingy);
			
		noticeLayout.addView(webview);
		layout.addView(noticeLayout);
		
		// The notice starts hidden; SetWebView shows and hides it later through ShowNotice and
		// HideNotice.
		webview.setVisibility(WebView.GONE);
		
	}
/******************************************************************************
함수명 : DownNotice()
기  능 : 공지 html 을 다운 받아 마지막 버전인지 확인
*******************************************************************************/
    
    String addr = "http://notice.example/banner.php?";
    /**
     * Shared buffer for the notice download; each line is appended with a newline before the whole
     * text is parsed.
     */
    StringBuilder html = new StringBuilder();
    int noticeVer = 0;
    int maxVer = 0;

    /**
     * Runs on the main thread, where it is created. Message 0, posted at the end of onCreate,
     * starts the notice download.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 0:
                DownNotice();
                break;
            }
        }
    }; 
    
	/**
	 * Adds the game, platform and area parameters to addr, then fetches the page on a new thread,
	 * so no network call blocks the main thread.
	 */
	private void DownNotice() {
		
		addr += "gamecode=" + 3;
		addr += "&os=" + "aos"; //운영체제별 
		addr += "&area=" +"KR"; 
		new Thread(new Runnable() {
			public void run() {
				try {
					URL url = new URL(addr);

					HttpURLConnection conn = (HttpURLConnection) url.openConnection();

					if (conn != null) {
						conn.setConnectTimeout(10000);
						conn.setUseCaches(false);

						// Only an HTTP 200 reply is read; any other status, and any exception,
						// including a parse error in CheckNoticeVersion, ends the thread silently.
						if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
							BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

							while (true) {
								String line = br.readLine();

								if (line == null)
									break;

								html.append(line + "\n");
							}

							// The notice body also becomes receiveData, so a later network poll
							// can read it as the most recent reply.
							receiveData = html.toString().getBytes();
							receiveLength = receiveData.length;
							
							br.close();
							
							CheckNoticeVersion(html.toString());
							
						}

						conn.disconnect();
					}
				} catch (Exception ex) {
				}
			}
		}).start();
	}
		
	/**
	 * Reads the stored notice version. A missing or empty file yields 0, because the exception
	 * path leaves tmp at "0"; the parse runs outside the try, so non-numeric content throws to the
	 * caller.
	 */
	private int getNoticeVersion() {
		int Ver = 0;
		
		String tmp = "0";
		try {
		    FileInputStream fis = openFileInput("noticever");
		    byte[] data = new byte[fis.available()];
		    if(fis.available()==0){
	    		fis.close();
	    		return 0;
		    }
		    while (fis.read(data) != -1);
		    fis.close();
		    tmp = new String(data);

		}
		catch (Exception ex) {
		}
        Ver = Integer.parseInt(tmp);
		return Ver;
	}
	
	/**
	 * The reply starts with one digit giving the width of the version number, then the version,
	 * then the HTML. For "212<p>" the width is 2, maxVer is 12 and the body is "<p>".
	 */
	private void CheckNoticeVersion(String html)
	{
		int htmllen = html.length();
		int Verlen = Integer.parseInt(html.substring(0, 1));
		
		maxVer = Integer.parseInt(html.substring(1, Verlen+1));
		
		String sHtml = html.substring(Verlen+1,htmllen);
		noticeVer = getNoticeVersion();
		
		// notice.html is rewritten only when the server version is newer than the stored one; with
		// stored 12 and server 12, the old file stays.
		if(noticeVer < maxVer)
		{
			try {
				FileOutputStream fos = openFileOutput("notice.html", Context.MODE_PRIVATE);
				fos.write(sHtml.getBytes());
			    fos.close();
			}
			catch(Exception ex) {
			}
		}
		// The version file is rewritten on every successful parse, even when the notice itself was
		// not replaced.
		try {
			FileOutputStream fos = openFileOutput("noticever", Context.MODE_PRIVATE);
			fos.write(Integer.toString(maxVer).getBytes());
		    fos.close();
		}
		catch(Exception ex) {
		}	
	
	}

	/**
	 * Stores the flag and then shows or hides the notice on the UI thread, using the stored value
	 * when the runnable runs.
	 */
	public static void SetWebView(boolean show)
	{
		GpTouchGameInit.SetWebview(show);
		myActivity.runOnUiThread(new Runnable(){

			@Override
			public void run() 
			{
				if(GpTouchGameInit.GetWebview())
					myActivity.ShowNotice();
				else
					myActivity.HideNotice();
			}
			
			
		});
	}
	/**
	 * Needs the phone-state permission that onSetAppPermission1 requests; it returns the ID the
	 * telephony service reports.
	 */
	public static String getDeviceId(Context context) {

        TelephonyManager tMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
      String deviceId = tMgr.getDeviceId();
      Log.d("getDeviceId " , deviceId);
      return deviceId;
    }
	public static void OnsetPushItemState()
	{
		GpTouchGameInit.SetPushItem(0);
	}
    
	
	private static byte[] GpTouchReceiveData() 
	{
		return receiveData;
	}

	private static int GpTouchReceiveLength() 
	{
		return receiveLength;
	}

	/**
	 * Native code polls this network state: -1 request running, 1 reply ready in receiveData, 3
	 * failed.
	 */
	private static int GpTouchResponseHandler(){ 
		return GpTouchGameInit.GetNetworkState(); 
	}

	/**
	 * Entry point for server requests: it stores the arguments in the gdata fields and then picks
	 * a request by type, 0 send ranking, 1 get ranking, 2 gift list, 3 receive gift, 4 daily, 5
	 * gacha, 6 winner. Any other type leaves the state at -1 and starts nothing.
	 */
	public static void callSendWebPacket(int type, int data1, int data2, int data3, int data4, String data)
	{
		gstelecom = "GMT";
		
		// If the connection check fails, the state becomes 3 at once and no thread starts.
		boolean res = GpTouchNetwork.GpTouchNetConnect();
		

		gdata1 = data1;
		gdata2 = data2;
		gdata3 = data3;
		gdata4 = data4;
		gdata = data;

		if(res == false)
		{
			GpTouchGameInit.SetNetworkState(3);
		}else
		{
			// Set to -1 before the thread starts, so a poll made before the reply arrives cannot
			// read a stale 1.
			GpTouchGameInit.SetNetworkState(-1);
			
			String sphonenumber = GpTouchActivity.getSendPhoneNumber(myActivity);
			
			// A fresh number replaces phonenumber; otherwise the previous value, possibly null, is
			// sent.
			if(sphonenumber != null && sphonenumber.length() != 0)
			{
				 byte[] bKTPhone = sphonenumber.getBytes();
				 // Each of the first ten bytes gets a fixed offset added before the bytes are
				 // turned back into a string.
				 bKTPhone[0] += 33;
				 bKTPhone[1] += 47;
				 bKTPhone[2] += 15;
				 bKTPhone[3] += 17;
				 bKTPhone[4] += 19;
				 bKTPhone[5] += 21;
				 bKTPhone[6] += 23;
				 bKTPhone[7] += 25;
				 bKTPhone[8] += 27;
				 bKTPhone[9] += 29;
				 
				 phonenumber = new String(bKTPhone);
			}		
			
			if(type==0)
				setNetworkSendRanking();
			else if(type==1)
				getNetworkReceiveRanking();
			else if(type==2)
				getNetworkGiftList();
			else if(type==3)
				getNetworkGiftReceive();
			else if(type==4)
				getNetworkDaily();
			else if(type==5)
				getNetworkGacha();
			else if(type==6)
				getNetworkWinner();
		}
	}

	/**
	 * Sends a score: gdata1 0 to 3 selects ranking kind "100" to "103" (any other value sends it
	 * empty), gdata3 is the score and gdata is the f value.
	 */
	public static void setNetworkSendRanking()
	{
		new Thread(new Runnable(){

			@Override
			public void run() 
			{
				String rankurl = webServer + "setRanks.asp?";
				String rankingkind = "";
				rankurl += "nn="+phonenumber;
				rankurl += "&code=1";
				if(gdata1==0)
					rankingkind = "100";
				else if(gdata1==1)
					rankingkind = "101";
				else if(gdata1==2)
					rankingkind = "102";
				else if(gdata1==3)
					rankingkind = "103";
					
				rankurl += "&mini=" + rankingkind;
				
				rankurl += "&s=" + gdata3;
				rankurl += "&f=" + gdata;
				
				StringBuilder html = new StringBuilder();

				try 
				{
					URL url = new URL(rankurl);
					 
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
	
					 if (conn != null) {
						conn.setConnectTimeout(10000);
						conn.setUseCaches(false);
	
						// The reply lines are joined without separators, unlike the notice
						// download, before they become receiveData.
						if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) 
						{
							BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
	
								while (true) 
								{
									String line = br.readLine();
									if (line == null)
										break;
									html.append(line);
								}	
									
								br.close();
								
								// receiveData is written before the state becomes 1, so a poller
								// that sees 1 also finds the new bytes.
								receiveData = html.toString().getBytes();
								receiveLength = receiveData.length;
								
								GpTouchGameInit.SetNetworkState(1);
						}
						else
							GpTouchGameInit.SetNetworkState(3);
	
						conn.disconnect();
					 }
				} 
				catch (Exception ex) 
				{
					Log.d("err ", ex.toString());
					GpTouchGameInit.SetNetworkState(3);
				}
			}
		}).start();
	}
	/**
	 * Fetches a ranking list: gdata1 0 asks for "all", and 1 to 4 map to "100" to "103".
	 */
	public static void getNetworkReceiveRanking()
	{
		new Thread(new Runnable(){
			
			@Override
			public void run() 
			{
				String rankurl = webServer + "getRanks.asp?";
				String rankingkind = "";
				rankurl += "nn="+phonenumber;
				rankurl += "&code=1";
				if(gdata1==0)
					rankingkind = "all";
				else if(gdata1==1)
					rankingkind = "100";
				else if(gdata1==2)
					rankingkind = "101";
				else if(gdata1==3)
					rankingkind = "102";
				else if(gdata1==4)
					rankingkind = "103";
				rankurl += "&idx=" + rankingkind;
				
				StringBuilder html = new StringBuilder();

				try 
				{
					URL url = new URL(rankurl);
					 
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();

					 if (conn != null) {
						conn.setConnectTimeout(10000);
						conn.setUseCaches(false);
	
						if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) 
						{
							BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
	
							while (true) 
							{
								String line = br.readLine();
								if (line == null)
									break;
									html.append(line);
							}	
									
							br.close();
							
							receiveData = html.toString().getBytes();
							receiveLength = receiveData.length;
							
							GpTouchGameInit.SetNetworkState(1);
						}
						else
							GpTouchGameInit.SetNetworkState(3);
	
						conn.disconnect();
					 }
				} 
				catch (Exception ex) 
				{
					Log.d("err ", ex.toString());
					GpTouchGameInit.SetNetworkState(3);
				}
			}
		}).start();
	}

	/**
	 * Fetches the gift list for this number, tagged with gstelecom.
	 */
	public static void getNetworkGiftList()
	{
		new Thread(new Runnable(){

			@Override
			public void run() 
			{
				String rankurl = webServer + "gift2.asp?";
				
				rankurl += "code=1&nn=" + phonenumber + "&tt=" + gstelecom;
					
				StringBuilder html = new StringBuilder();
				try 
				{
					URL url = new URL(rankurl);
					 
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
	
					 if (conn != null) {
						conn.setConnectTimeout(10000);
						conn.setUseCaches(false);
	
						if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) 
						{
							BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
	
							while (true) 
							{
								String line = br.readLine();
								if (line == null)
									break;
								html.append(line);
							}
							br.close();
								
							receiveData = html.toString().getBytes();
							receiveLength = receiveData.length;
						
							GpTouchGameInit.SetNetworkState(1);
						}
						else
							GpTouchGameInit.SetNetworkState(3);
				
						conn.disconnect();
					 }
					 
				} 
				catch (Exception ex) 
				{
					Log.d("err ", ex.toString());
					GpTouchGameInit.SetNetworkState(3);
				}

			}}).start();

	}

	/**
	 * Claims a gift. The four gdata ints are joined with colons: 5, 0, 12, 1 is sent as
	 * gg=5:0:12:1.
	 */
	public static void getNetworkGiftReceive()
	{
		new Thread(new Runnable(){

			@Override
			public void run() 
			{
				String rankurl = webServer + "insertgift.asp?";
				String retGameCode = "";
				retGameCode += gdata1 + ":";
				retGameCode += gdata2 + ":";
				retGameCode += gdata3 + ":";
				retGameCode += gdata4;
				
				rankurl += "code=1&nn=" + phonenumber + "&tt=" + gstelecom + "&gg=" + retGameCode;
				
				StringBuilder html = new StringBuilder();

				try 
				{
					URL url = new URL(rankurl);
					         
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
	
					 if (conn != null) 
					 {
						conn.setConnectTimeout(10000);
						conn.setUseCaches(false);
		
						if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) 
						{
							BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
		
							while (true) 
							{
								String line = br.readLine();
								if (line == null)
									break;
								html.append(line);
							}		
							br.close();
								
							receiveData = html.toString().getBytes();
							receiveLength = receiveData.length;
							
							GpTouchGameInit.SetNetworkState(1);
						}
						else
							GpTouchGameInit.SetNetworkState(3);
		
						conn.disconnect();
					 }
				} 
				catch (Exception ex) 
				{
					Log.d("err ", ex.toString());
					GpTouchGameInit.SetNetworkState(3);
				}
			}}).start();

	}
	
    
	/**
	 * gdata1 0 to 2 selects one of three gacha pages; gdata1 and gdata2 are also sent as type and
	 * b.
	 */
	public static void getNetworkGacha(){

		new Thread(new Runnable(){

			@Override
			public void run() 
			{
				String rankurl = "";
				String mResult = "";
				
				// With gdata1 outside 0 to 2 the URL has no base, so new URL throws and the catch
				// sets the state to 3.
				if(gdata1 == 0)									
					rankurl = webServer + "getGaCha0.asp?";
				else if(gdata1 == 1)									
					rankurl = webServer + "getGaCha1.asp?";
				else if(gdata1 == 2)									
					rankurl = webServer + "getGaCha2.asp?";
					
					rankurl += "nn="+phonenumber;
					rankurl += "&code=1";
					rankurl += "&type="+gdata1;
					rankurl += "&b="+gdata2;

				StringBuilder html = new StringBuilder();

				try 
				{
					URL url = new URL(rankurl);
				 
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();

					if (conn != null) {
						conn.setConnectTimeout(10000);
						conn.setUseCaches(false);
	
						if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) 
						{
							BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
	
								while (true) 
								{
									String line = br.readLine();
									if (line == null)
										break;
									html.append(line);
								}		
										
								br.close();									
								// mResult is never filled, so this logs an empty string.
								Log.d("mResult ", mResult);
								
								receiveData = html.toString().getBytes();
								receiveLength = receiveData.length;						
								
								GpTouchGameInit.SetNetworkState(1);		
						}	
						else
							GpTouchGameInit.SetNetworkState(3);
					    conn.disconnect();
					 }
				} 
				catch (Exception ex) 
				{
					Log.d("err ", ex.toString());
					GpTouchGameInit.SetNetworkState(3);
				}

			}}).start();	
		
	}
	
	/**
	 * Fetches the winner list for this number; the reply handling is the same as the other
	 * requests.
	 */
	public static void getNetworkWinner()
	{
		new Thread(new Runnable(){

			@Override
			public void run() 
			{
				String rankurl = webServer + "getwin.asp?";
				
				rankurl += "nn="+phonenumber;
				rankurl += "&code=1";
				
				StringBuilder html = new StringBuilder();

				try 
				{
					URL url = new URL(rankurl);
					 
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();

					 if (conn != null) {
						conn.setConnectTimeout(10000);
						conn.setUseCaches(false);
	
						if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) 
						{
							BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
	
							while (true) 
							{
								String line = br.readLine();
								if (line == null)
									break;

								html.append(line);
							}	
									
							br.close();
							
							receiveData = html.toString().getBytes();
							receiveLength = receiveData.length;
							
							
							GpTouchGameInit.SetNetworkState(1);
						}
						else
							GpTouchGameInit.SetNetworkState(3);
	
						conn.disconnect();
					 }
				} 
				catch (Exception ex) 
				{
					Log.d("err ", ex.toString());
					GpTouchGameInit.SetNetworkState(3);
				}
			}
		}).start();
	}
	
	/**
	 * Fetches the daily data for this number, with the same success and failure states as the
	 * other requests.
	 */
	public static void getNetworkDaily()
	{
		new Thread(new Runnable(){

			@Override
			public void run() 
			{
				String rankurl = webServer + "getDaily.asp?";
				String mResult = "";
				
				rankurl += "nn="+phonenumber;
				rankurl += "&code=1";

				StringBuilder html = new StringBuilder();
 
				try 
				{
					URL url = new URL(rankurl);
					 
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();

					 if (conn != null) {
						conn.setConnectTimeout(10000);
						conn.setUseCaches(false);
		
						if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) 
						{
							BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
		
								while (true) 
								{
									String line = br.readLine();
									if (line == null)
										break;
									html.append(line);
								}		
										
								br.close();									
								Log.d("mResult ", mResult);
								
								receiveData = html.toString().getBytes();
								receiveLength = receiveData.length;						
								
								GpTouchGameInit.SetNetworkState(1);		
						}	
						else
							GpTouchGameInit.SetNetworkState(3);
					    conn.disconnect();
					 }
				} 	
				catch (Exception ex) 
				{
					Log.d("err ", ex.toString());
					GpTouchGameInit.SetNetworkState(3);
				}
			}
		}).start();
	}

	
	///////////////
	// Gcm call
	///////////////
	static public void set_RunGCM( boolean run ) {

		// true re-registers for push messages and false unregisters, both through the inherited
		// GCM helpers.
		if(run) {
			
			//구글푸시 풀기
			GCM_reRegister();
			
		}
		else {

			//구글푸시 막기
			GCM_unRegister();
		}
	}

	/**
	 * Forwards an event number to the activity's analytics helper.
	 */
	public static void SendGoogleAnalyticsEvent(int eventnumber)
	{
		myActivity.SendEventGoogleAnalytics(eventnumber);		
	}	
	
	//////////////////////////
	// 구글 Google_Plus_Score, Google_Plus_Achievement
	/////////////////////////	
	public static void OnCallGPlusApi() 
	{
		myActivity.callGPlusApi();
	}

	public static boolean getGooglePlusLoginState()
    {   
		return myActivity.isSignedIn();
    }

	public static void setGooglePlusLogin()
    {   
		myActivity.beginUserInitiatedSignIn();
    }
	
	public static void setGooglePlusLogout()
    {   
		myActivity.googleSignOut();
    }
	
	public static void callLeadBoard()
	{
		myActivity.getLeadBoard();
	}
	
	public static void callTotalRanking()
	{
		myActivity.getTotalRanking();
	}
	
	public static void callMyRanking()
	{
		myActivity.getMyRanking();
	}
	
	public static void callTotalRankingWeekly()
	{
		myActivity.getTotalRankingWeekly();
	}
	
	public static void callMyRankingWeekly()
	{
		myActivity.getMyRankingWeekly();
	}
	
	public static void callAchievement()
	{		
		myActivity.getAchievement();
	}

	public static boolean getClientConnectState()
    {   
		return myActivity.isClientConnected();
    }

	/**
	 * The leaderboard type and score go to the activity's game-services helper; the activity
	 * methods around this one are plain forwards.
	 */
	public static void callSendScore(int type, double score)
	{
		myActivity.setGameScore(type, score);
	}
    
	public static void callUnlockSchievement(int num)
	{
		myActivity.setUnlockAchievement(num);
	}

	public static void callShowQuests()
	{
		
		myActivity.showQuests();
	}

	public static void callQuestIncrement()
	{
		myActivity.QuestIncrement();
	}
	
	public static void CallSavedGamesSelect()
	{
		myActivity.savedGamesSelect();
	}

	public static void CallCloudSaveMigrate()
	{
		myActivity.cloudSaveMigrate();
	}
	public static void CallSavedGamesLoad()
	{
		myActivity.savedGamesLoad();
	}
	 /**
	  * The save date and play time are converted with the platform default charset.
	  */
	 public static byte[] CallSaveDate()
	 {
  
	   return GpTouchGameInit.GetSaveDate().getBytes();
	 }
	 public static byte[] CallSavePlayTime()
	 {
	   return GpTouchGameInit.GetSavePlayTime().getBytes();
	 }
	 /**
	  * Stores the save bytes and play time in GpTouchGameInit; native code then polls
	  * CallSaveDataState for the result.
	  */
	 public static void CallSendSaveData(byte[] savedata, int playtime)
	 {
		 Log.d("Cloud save", "CallSendSaveData_CallSendSaveData_CallSendSaveData = " + playtime);
		 
	   GpTouchGameInit.SetSaveData(savedata);	   
	   GpTouchGameInit.SetClientPlaytime(playtime);
	 }
	 
	 public static byte[] CallLoadSaveData()
	 {
	   return GpTouchGameInit.GetLoadData().getBytes();
	 }
	
	 public static int CallSaveDataState()
	 {
		 return GpTouchGameInit.GetSaveDataState();  
	 }
	
	 public static int CallLoadDataState()
	 {
		 return GpTouchGameInit.GetLoadDataState();  
	 }
	
	 /**
	  * Schedules a one-shot broadcast to HeartRecovery the given number of seconds from now.
	  */
	 public static void SetHeartRecoveryTime(int time)
	 {
		 System.out.println("SetHeartRecoveryTime");
		 System.out.println(time);
	     Intent intent = new Intent(myActivity, HeartRecovery.class);
	     // Request code 0 with the same intent gives a matching PendingIntent each time, so a new
	     // alarm replaces the pending one and CancelHeartRecoveryTime can find it.
	     PendingIntent	 sender = PendingIntent.getBroadcast(myActivity, 0, intent, 0);
	     Calendar calendar = Calendar.getInstance();
	     calendar.setTimeInMillis(System.currentTimeMillis());
	     calendar.add(Calendar.SECOND, time);
	     AlarmManager am = (AlarmManager)myActivity.getSystemService(ALARM_SERVICE);
	     // RTC does not wake a sleeping device; the broadcast is delivered when the device next
	     // wakes.
	     am.set(AlarmManager.RTC,calendar.getTimeInMillis(), sender);
	 }
	
	 /**
	  * Builds the same PendingIntent as SetHeartRecoveryTime so that cancel matches it and removes
	  * the scheduled recovery alarm.
	  */
	 public static void CancelHeartRecoveryTime()
	 {
	     Intent intent = new Intent(myActivity, HeartRecovery.class);
	     PendingIntent	 sender = PendingIntent.getBroadcast(myActivity, 0, intent, 0);
		 AlarmManager am = (AlarmManager)myActivity.getSystemService(ALARM_SERVICE);
		 am.cancel(sender);
	 }
	
	 
	 
	 public static void CallgetUnityADVisit()
	 {
		 myActivity.getUnityADVisit();
	 }
	 public static void callInitNAS()
	 {
	 }
	 
	 public static void callNASOffWall()
	 {
	 }
	 
	 public static void callGetNASCurPoint()
	 {
	 }
	 
	 /**
	  * The NAS and Tapjoy start and wall calls are empty, so these getters return whatever
	  * GpTouchGameInit already holds.
	  */
	 public static int callGetComsumePoint()
	 {
		 return GpTouchGameInit.GetNASPoint();
	 }
	 
	 public static boolean callComsumeState()
	 {
		 return GpTouchGameInit.GetNASState();
	 }
	 
	 public static void callInitTapjoy()
	 {
	 }
	 
	 public static void callTapjoyOffWall()
	 {
	 }
	 
	 /**
	  * Only stores the flag; getTapjoyListViewState reads it back for native code.
	  */
	 public static void setTapjoyListViewState(boolean state)
	 {
		 GpTouchGameInit.SetTapjoyListView(state);
	 }
	 
	 public static boolean getTapjoyListViewState()
	 {
		return GpTouchGameInit.GetTapjoyListView();
	 }
	
}
