/*
 * Robolectric tests that build the activity before each test and check three flows: analytics
 * session and sign-in records reaching shared preferences, a WeChat sign-in reply reaching the Lua
 * callback, and voice chat between the app's client and a second client. Lua calls are checked
 * through the bridge stub's log.
 */
package org.cocos2dx.lua;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.content.Intent;

import com.gotye.api.*;
import com.jalrinia.ndmj.wx.wxapi.WXEntryActivity;

import java.io.*;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.*;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

// Umeng keeps the first test's context: its test runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	/**
	 * The log is static and shared by every test, so start clears it after setup has run.
	 */
	private final List<String> lua = Cocos2dxLuaJavaBridge.calls;
	private ActivityController<AppActivity> app;

	@Before
	public void start() {
		// setup drives onCreate and onResume, so every manager is initialised before each test
		// body.
		app = Robolectric.buildActivity(AppActivity.class).setup();
		lua.clear();
	}

	// Umeng writes on its own threads.
	private boolean stored(String prefs, String value) throws Exception {
		// Polls up to 100 times, 50 ms apart, which is about five seconds, for the text in the
		// preferences map's string form.
		for (int i = 0; i < 100; i++) {
			if (app.get().getSharedPreferences(prefs, 0).getAll().toString().contains(value)) {
				return true;
			}
			Thread.sleep(50);
		}
		return false;
	}

	@Test
	public void analyticsRecordsSessionAndSignIn() throws Exception {
		app.pause();
		assertTrue(stored("umeng_general_config", "org.cocos2dx.lua.AppActivity"));
		StatManager.onLogin("u42");
		StatManager.onStart("r1", "m1");
		assertTrue(stored("mobclick_agent_user_com.jalrinia.ndmj.wx", "au_u=u42"));
	}

	@Test
	public void wechatLoginHandsCodeToLuaOnSuccess() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out));
		SDKManager.login(5);
		// A type 1 reply with errCode -2 is a failed sign-in: the entry activity finishes and no
		// Lua call is expected for it.
		Intent reply = new Intent().putExtra("type", 1).putExtra("errCode", -2);
		ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class, reply).create();
		assertTrue(entry.get().isFinishing());
		entry.newIntent(reply.putExtra("errCode", 0).putExtra("code", "c1"));
		// An intent with only a transaction extra is routed to onReq, whose printed line is
		// checked below.
		entry.newIntent(new Intent().putExtra("transaction", "t1"));
		System.setOut(stdout);
		assertTrue(out.toString().contains("onReq:t1"));
		assertEquals(asList("retain 5", "5 c1", "release 5"), lua);
	}

	@Test
	public void voiceGoesBetweenPlayersInARoom() {
		GotyeAPI other = new GotyeAPI();
		other.addListener(new GotyeDelegate() {
			public void onStopTalk(int code, GotyeMessage message, boolean isVoiceReal) {
				other.sendMessage(message);
			}

			public void onReceiveMessage(GotyeMessage message) {
				lua.add("heard");
			}
		});
		other.login("you", null);
		TalkManager.login("me");
		GotyeRoom room = new GotyeRoom(4);
		other.enterRoom(room);
		TalkManager.joinChannel(4, 8);
		TalkManager.joinChannel(4, 8);
		TalkManager.joinChannel(5, 9);
		TalkManager.startTalking(4);
		TalkManager.stopTalking();
		TalkManager.stopTalking();
		// The second client's onStopTalk sends its own clip, which the stub delivers to each other
		// client in room 4.
		other.startTalk(room, WhineMode.DEFAULT, false, 60000);
		other.stopTalk();
		TalkManager.exitChannel(4);
		TalkManager.exitChannel(4);
		assertEquals(asList("release 0", "retain 8", "release 8", "retain 9", "heard", "9 0|me", "9 1|0", "9 2|0", "9 2|0", "9 0|you", "9 1|0", "release 9"), lua);
	}
}
