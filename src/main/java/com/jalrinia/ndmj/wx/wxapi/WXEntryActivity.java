/*
 * Receives callbacks from the messaging SDK: onCreate and onNewIntent hand the launching intent to
 * SDKManager.api.handleIntent, which calls back onReq or onResp on this activity. A successful
 * login response passes its authorization code to SDKManager.onLogin, and every response ends with
 * the activity closing itself.
 */
package com.jalrinia.ndmj.wx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import org.cocos2dx.lua.SDKManager;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("onCreate");
		// SDKManager.api must already exist when this activity starts, because it is read here
		// without a check.
		SDKManager.api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
		System.out.println("onReq:" + req.transaction);
	}

	@Override
	public void onResp(BaseResp resp) {
		System.out.println("onResp:" + resp.errCode + " " + resp.getType());
		switch (resp.getType()) {
		case 1: // send-auth (login) response
			// Any nonzero errCode skips SDKManager.onLogin and only closes the activity.
			if (resp.errCode==0) {
				SendAuth.Resp saResp = (SendAuth.Resp)resp;
				SDKManager.onLogin(saResp.code);
			}
			break;

		default:
			break;
		}
		this.finish();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		System.out.println("onNewIntent");
		SDKManager.api.handleIntent(intent, this);
	}
}
