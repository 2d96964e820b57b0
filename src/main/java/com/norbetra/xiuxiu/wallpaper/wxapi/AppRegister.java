/*
 * Registers the app ID from WxAppConfig with WeChat whenever a broadcast arrives.
 */
package com.norbetra.xiuxiu.wallpaper.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import config.WxAppConfig;

public class AppRegister extends BroadcastReceiver {
	
	/**
	 * Each broadcast builds a fresh API object without an app ID, so the ID is supplied only
	 * through registerApp.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {

		// 将该app注册到微信
		WXAPIFactory.createWXAPI(context, null, false).registerApp(WxAppConfig.APP_ID);

	}
}
