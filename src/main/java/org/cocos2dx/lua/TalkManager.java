/*
 * Runs room voice chat through the GotyeAPI singleton and reports playback to a Lua callback. init
 * registers the shared delegate and must be given the AppActivity, because the delegate's
 * notifying handlers cast the stored context to post work on the GL thread. joinChannel enters a
 * room and retains the Lua function. Incoming audio is downloaded and then played, and recorded
 * talk is sent to the room and also played locally. Lua receives "0|sender" at play start, "1|0"
 * at play stop and "2|0" when recording ends.
 */
package org.cocos2dx.lua;

import android.content.Context;

import com.gotye.api.GotyeAPI;
import com.gotye.api.GotyeDelegate;
import com.gotye.api.GotyeMessage;
import com.gotye.api.GotyeRoom;
import com.gotye.api.GotyeUser;
import com.gotye.api.WhineMode;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class TalkManager {
	private static final String appkey = "YOUR_GOTYE_APP_KEY";
	private static GotyeAPI apiist = GotyeAPI.getInstance();
	/**
	 * Lua function handle retained through the bridge; 0 means that none is held.
	 */
	private static int callback = 0;
	private static Context _cont;

	private static GotyeDelegate delegate = new GotyeDelegate() {
		@Override
		public void onLogin(int code, GotyeUser user) {
			System.out.println("onLogin " + code + " "+ user.getName());
		}

		@Override
		public void onSendMessage(int code, GotyeMessage message) {
			System.out.println("onSendMessage " + code);
		}

		@Override
		public void onStopTalk(int code, GotyeMessage message,
				boolean isVoiceReal) {
			System.out.println("onStopTalk " + code);
			if (code == 0) {
				// On success the recorded message is stamped with the logged-in user's id, sent to
				// the room, and replayed on this device.
				message.setId(apiist.getLoginUser().getId());
				apiist.sendMessage(message);
				playMedia(message);
			}
		
			//通知lua停止
			AppActivity act = (AppActivity) _cont;
			// Lua is invoked only through runOnGLThread, whatever thread delivered this callback.
			act.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callback, "2|0");
				}
			});
		}

		@Override
		public void onReceiveMessage(GotyeMessage message) {
			System.out.println("onReceiveMessage");
			switch (message.getType()) {
			case GotyeMessageTypeAudio:
				// Audio is not played on arrival; it plays once onDownloadMediaInMessage reports
				// code 0.
				apiist.downloadMediaInMessage(message);
				break;
			default:
				break;
			}
		}

		@Override
		public void onDownloadMediaInMessage(int code, GotyeMessage message) {
			System.out.println("onDownloadMediaInMessage " + code);
			if (code == 0) {
				playMedia(message);
			}
		}

		@Override
		public void onEnterRoom(int code, GotyeRoom room) {
			System.out.println("onEnterRoom " + code);
		}

		@Override
		public void onLeaveRoom(int code, GotyeRoom room) {
			System.out.println("onLeaveRoom " + code );
		}

		@Override
		public void onPlayStart(int code, final GotyeMessage message) {
			System.out.println("onPlayStart " + code + " "+message.getSender().getName());
			//通知lua开始
			AppActivity act = (AppActivity) _cont;
			act.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callback, "0|"+message.getSender().getName());
				}
			});
		}

		@Override
		public void onPlayStop(int code) {
			System.out.println("onPlayStop " + code);
			//通知lua停止
			AppActivity act = (AppActivity) _cont;
			act.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callback, "1|0");
				}
			});
		}
	};

	public static void init(Context cont) {
		apiist.init(cont, appkey);
		apiist.addListener(delegate);
		_cont = cont;
	}

	public static void login(String id) {
		apiist.login(id, null);
	}

	public static void joinChannel(int roomId,int cb) {
		System.out.println("joinChannel " + roomId + " " + cb);
		GotyeRoom room = new GotyeRoom(roomId);
		// A repeated join of a room already entered keeps the current callback. Entering a room
		// releases the previous handle (0 on the first join) before retaining cb.
		if (apiist.isInRoom(room) == false) {
			apiist.enterRoom(room);
			Cocos2dxLuaJavaBridge.releaseLuaFunction(callback);
			callback = cb;
			Cocos2dxLuaJavaBridge.retainLuaFunction(callback);
		}
	}

	public static void exitChannel(int roomId) {
		GotyeRoom room = new GotyeRoom(roomId);
		// Leaving resets the callback to 0, so later delegate notifications pass handle 0 to the
		// bridge.
		if (apiist.isInRoom(room) == true) {
			apiist.leaveRoom(room);
			Cocos2dxLuaJavaBridge.releaseLuaFunction(callback);
			callback = 0;
		}
	}

	public static void startTalking(int roomId) {
		GotyeRoom receiver = new GotyeRoom(roomId);
		apiist.startTalk(receiver, WhineMode.DEFAULT, false, 60000); // WhineMode是音频处理的方法，使用默认即可
	}

	public static void stopTalking() {
		apiist.stopTalk();
	}

	public static void playMedia(GotyeMessage message) {
		apiist.playMessage(message);
	}

}
