/*
 * Forwards game analytics to UMGameAgent: init registers the context, the lifecycle hooks report
 * resume and pause, and sign-in and game-start events are recorded. init must run before onStart,
 * because onStart sends its event with the stored context.
 */
package org.cocos2dx.lua;

import android.content.Context;

import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

public class StatManager {
	private static Context _cont;
	
	public static void init(Context cont)
	{
	     UMGameAgent.init(cont);
	     UMGameAgent.setDebugMode(false);
		 _cont = cont;
	}
	
	/**
	 * umeng统计
	 */
	public static void onResume(Context cont)
	{
		UMGameAgent.onResume(cont);
	}
	public static void onPause(Context cont)
	{
		UMGameAgent.onPause(cont);
	}
	
	public static void onLogin(String id)
	{
		UMGameAgent.onProfileSignIn(id);
	}
	
	public static void onStart(String roomId,String mode)
	{
		HashMap<String,String> params = new HashMap<String,String>();
		params.put("mode",mode);
		UMGameAgent.onEvent(_cont,"startGame",params);
	}
	
}
