// Stand-in for the WeChat SDK: requests reach nobody; replies and requests come as intent extras.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public class IWXAPI {
	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		int type = intent.getIntExtra("type", 0);
		if (type != 0) {
			SendAuth.Resp auth = new SendAuth.Resp();
			auth.code = intent.getStringExtra("code");
			BaseResp resp = type == 1 ? auth : new BaseResp(type);
			resp.errCode = intent.getIntExtra("errCode", 0);
			handler.onResp(resp);
			return true;
		}
		if (intent.hasExtra("transaction")) {
			BaseReq req = new BaseReq();
			req.transaction = intent.getStringExtra("transaction");
			handler.onReq(req);
			return true;
		}
		return false;
	}

	public boolean sendReq(BaseReq req) {
		// Sends nothing and returns false; the real SDK opens WeChat with the request.
		return false;
	}
}
