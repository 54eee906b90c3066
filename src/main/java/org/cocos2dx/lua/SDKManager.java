/*
 * Bridges WeChat sign-in to Lua: login keeps and retains the Lua callback id and sends an auth
 * request, and onLogin later passes the returned code to that callback on the GL thread, then
 * releases it.
 */
package org.cocos2dx.lua;

import android.content.Context;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class SDKManager {
	private static final String appid = "YOUR_WECHAT_APP_ID";
	public static IWXAPI api;
	private static int callback = 0;
	private static Context _cont;

	public static void init(Context cont) {
		api = WXAPIFactory.createWXAPI(cont, appid);
		_cont = cont;
	}

	public static void login(int cb) {
		callback = cb;
		Cocos2dxLuaJavaBridge.retainLuaFunction(callback);
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		api.sendReq(req);
	}

	public static void onLogin(final String code) {
		// _cont must be the AppActivity given to init, and init must run before login or onLogin.
		AppActivity act = (AppActivity) _cont;
		act.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callback, code);
				Cocos2dxLuaJavaBridge.releaseLuaFunction(callback);
			}
		});
	}
}
