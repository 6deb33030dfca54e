package com.zalvilor.mymusic.tool;

import android.app.Application;
import android.provider.Settings;
import android.webkit.WebSettings;

import app.util.ImageLoaderHelper;

/**
 * The app's Application: keeps the values that the screens and HTTP helpers read, and sets up the
 * image loader.
 */
public class APPAplication extends Application {
	public static String userAgent;
	public static String deviceId;

	@Override
	public void onCreate()
	{
		super.onCreate();
		userAgent = WebSettings.getDefaultUserAgent(this);
		deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		ImageLoaderHelper.initImageLoader(this);
	}
}
