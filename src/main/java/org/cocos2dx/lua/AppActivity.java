/*
 * Game activity that starts the analytics, voice-chat and WeChat managers at creation and reports
 * each resume and pause to analytics.
 */
package org.cocos2dx.lua;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatManager.init(this);
		TalkManager.init(this);
		SDKManager.init(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatManager.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatManager.onPause(this);
	}
}
