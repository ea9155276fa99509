/*
 * Drives the static Natives entry points that the engine uses for device services, then checks
 * through Robolectric shadows what reached Android. The areas covered are permission requests and
 * their states, a heart-recovery alarm and its notification, screen orientation, locale-based
 * nation codes, clock and memory readings, installed-package checks, the phone number and outgoing
 * links. Each static call acts on the natives activity from AppTestBase, so assertions read that
 * activity's shadow, package manager or system services right after the call. Tests that need a
 * permission grant it on the shadow application before the call that reads it.
 */
package com.dorvovio.taplittlehero;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.dorvovio.taplittlehero.gptouchplus.GpTouchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;
import java.util.Locale;

public class DeviceTest extends AppTestBase {

	/**
	 * Shorthands for the result codes passed to onRequestPermissionsResult below.
	 */
	private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
	private static final int DENIED = PackageManager.PERMISSION_DENIED;

	@Test
	public void permissionsAreAskedForAndAnswered() {
		// Permission 1 is READ_PHONE_STATE under request code 101. Its state reads 1 while the
		// request is pending, 2 once granted and 3 once denied, and a later denial overwrites an
		// earlier grant.
		Natives.onSetAppPermission1();
		assertEquals(1, Natives.getPermission1State());
		ShadowActivity.PermissionsRequest request = shadowOf(natives).getLastRequestedPermission();
		assertEquals(101, request.requestCode);
		assertArrayEquals(new String[] { Manifest.permission.READ_PHONE_STATE }, request.requestedPermissions);
		natives.onRequestPermissionsResult(101, request.requestedPermissions, new int[] { GRANTED });
		assertEquals(2, Natives.getPermission1State());
		natives.onRequestPermissionsResult(101, request.requestedPermissions, new int[] { DENIED });
		assertEquals(3, Natives.getPermission1State());

		// Permission 2 uses the same state numbers, with GET_ACCOUNTS and request code 102.
		Natives.onSetAppPermission2();
		request = shadowOf(natives).getLastRequestedPermission();
		assertEquals(102, request.requestCode);
		assertArrayEquals(new String[] { Manifest.permission.GET_ACCOUNTS }, request.requestedPermissions);
		natives.onRequestPermissionsResult(102, request.requestedPermissions, new int[] { DENIED });
		assertEquals(3, Natives.getPermission2State());

		// When the application already holds both permissions, each state becomes 2 as soon as the
		// call returns, with no result fed back.
		shadowOf(natives.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.GET_ACCOUNTS);
		Natives.onSetAppPermission1();
		assertEquals(2, Natives.getPermission1State());
		Natives.onSetAppPermission2();
		assertEquals(2, Natives.getPermission2State());
		assertTrue(Natives.onGetPermissionVersion());
	}

	@Test
	public void heartAlarmPostsTheNotice() throws Exception {
		// SetHeartRecoveryTime takes seconds, so 60 schedules an RTC alarm about 60000 ms after
		// now. The 5000 ms slack covers the time between reading the clock and scheduling.
		AlarmManager am = (AlarmManager) natives.getSystemService(Context.ALARM_SERVICE);
		long now = System.currentTimeMillis();
		Natives.SetHeartRecoveryTime(60);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC, alarm.getType());
		assertTrue(Math.abs(alarm.getTriggerAtMs() - now - 60000) < 5000);

		NotificationManager nm = (NotificationManager) natives.getSystemService(Context.NOTIFICATION_SERVICE);
		// Sending the alarm's PendingIntent runs what the alarm triggers. The notice is posted
		// asynchronously, hence the await, and it carries the app name, the heart_recovery text
		// and a content intent that opens Natives.
		alarm.operation.send();
		await(() -> shadowOf(nm).getAllNotifications().size() == 1);
		Notification notification = shadowOf(nm).getAllNotifications().get(0);
		assertEquals(natives.getString(R.string.app_name), shadowOf(notification).getContentTitle());
		assertEquals(natives.getString(R.string.heart_recovery), shadowOf(notification).getContentText());
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(Natives.class.getName(), open.getComponent().getClassName());

		// Cancelling right after a fresh schedule leaves no alarm pending, so the cancel removes
		// the one just set.
		Natives.SetHeartRecoveryTime(60);
		Natives.CancelHeartRecoveryTime();
		assertNull(shadowOf(am).getNextScheduledAlarm());
	}

	@Test
	public void orientation() {
		// Orientation code 1 maps to portrait, 2 to landscape and 0 to sensor-driven rotation.
		Natives.setOrientation(1);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, natives.getRequestedOrientation());
		Natives.setOrientation(2);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, natives.getRequestedOrientation());
		Natives.setOrientation(0);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, natives.getRequestedOrientation());
	}

	@Test
	public void nationAndCountryFollowTheLocale() {
		// The language is fixed at "xx", so only the country changes. Nation codes run 0 to 7 in
		// array order from KR to FR, and JP gives 1, the same as US. OnGetCountry gives 1 for KR
		// and 2 for each other country listed.
		String[] countries = { "KR", "US", "CN", "RU", "TW", "DE", "PT", "FR", "JP" };
		int[] nations = { 0, 1, 2, 3, 4, 5, 6, 7, 1 };
		for (int i = 0; i < countries.length; i++) {
			natives.getResources().getConfiguration().locale = new Locale("xx", countries[i]);
			assertEquals(countries[i], nations[i], Natives.OnGetNation());
			assertEquals(countries[i], i == 0 ? 1 : 2, Natives.OnGetCountry());
		}
	}

	@Test
	public void clockAndMemory() {
		// Month is compared with Calendar.MONTH plus one because Calendar counts months from 0.
		// Day of week keeps Calendar's numbering, where Sunday is 1.
		Calendar now = Calendar.getInstance();
		assertEquals(now.get(Calendar.YEAR), Natives.OnGetSystemYear());
		assertEquals(now.get(Calendar.MONTH) + 1, Natives.OnGetSystemMonth());
		assertEquals(now.get(Calendar.DAY_OF_MONTH), Natives.OnGetSystemDay());
		assertEquals(now.get(Calendar.DAY_OF_WEEK), Natives.OnGetSystemDayofWeek());
		// Time of day is compared as seconds since midnight with a 5-second tolerance, so a second
		// ticking over between the two reads does not fail the test.
		int seconds = Natives.OnGetSystemHour() * 3600 + Natives.OnGetSystemMinute() * 60 + Natives.OnGetSystemSecond();
		assertTrue(Math.abs(seconds - (now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND))) < 5);
		// Memory figures are checked only for sign: allocated must be positive, and total and free
		// must not be negative.
		assertTrue(Natives.AppAllocMemory() > 0 && Natives.AppTotalMemory() >= 0 && Natives.AppFreeMemory() >= 0);
	}

	/**
	 * Registers a package with the shadow package manager so the app's package queries see it as
	 * installed; only the package name is filled in.
	 */
	private void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		shadowOf(natives.getPackageManager()).installPackage(info);
	}

	@Test
	public void installedAppsAreFound() {
		// "mathcube" is found because it appears inside the installed package name, while
		// "monkeykick" is not. With only that package installed, getInstallApp(0) is true and
		// getInstallApp(1) is false.
		install("com.livezen.mathcube.google.free");
		assertTrue(Natives.checkInstallPackage("mathcube"));
		assertFalse(Natives.checkInstallPackage("monkeykick"));
		assertTrue(Natives.getInstallApp(0));
		assertFalse(Natives.getInstallApp(1));

		// cheatAppDetect shows no dialog until the second package is installed, and after that it
		// shows one.
		natives.cheatAppDetect();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		install("org.sbtools.gamehack");
		natives.cheatAppDetect();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void phoneNumberFallsBackToTheDeviceId() {
		// getSendPhoneNumber turns the +82 line number into the local form with a leading 0, so
		// +821012345678 becomes 01012345678. With no line number it returns the device id, the
		// same value getDeviceId gives.
		shadowOf(natives.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TelephonyManager tm = (TelephonyManager) natives.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId("356938035643809");
		shadowOf(tm).setLine1Number("+821012345678");
		assertEquals("01012345678", GpTouchActivity.getSendPhoneNumber(natives));
		shadowOf(tm).setLine1Number(null);
		assertEquals("356938035643809", GpTouchActivity.getSendPhoneNumber(natives));
		assertEquals("356938035643809", Natives.getDeviceId(natives));
	}

	@Test
	public void linksOpen() {
		// jumpToURL starts an ACTION_VIEW intent for the given address, while jumpToOzstoreUpdate
		// starts one with its own custom action string; both carry the address as the intent data.
		Natives.jumpToURL("http://example.com/hero");
		Intent view = shadowOf(natives).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("http://example.com/hero"), view.getData());
		Natives.jumpToOzstoreUpdate("ozstore://update");
		Intent update = shadowOf(natives).getNextStartedActivity();
		assertEquals("ozstore.external.linked", update.getAction());
		assertEquals(Uri.parse("ozstore://update"), update.getData());
	}
}
