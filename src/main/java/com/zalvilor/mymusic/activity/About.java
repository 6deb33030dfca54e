/*
 * Shows the about screen: onCreate inflates the layout, stores the rows in fields, then setupViews
 * fills in the version label and attaches click handlers. Row clicks call the open methods, either
 * inline or through three small listener classes in this package that hold this activity. Those
 * methods start a QQ group link, an in-app web page built from the device id, or a Telegram link.
 * The QQ and Telegram openers catch launch failures, show the exception text in a long toast and
 * return false; a main-looper handler can also show toasts posted as message code 0.
 */
package com.zalvilor.mymusic.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvilor.mymusic.tool.APPAplication;

import org.meoproj.musicdownloader.R;

import app.util.DialogHelper;
import util.StatusBarColor;
import util.StatusBarHelper;
import util.ToastHelper;

public class About extends Activity {
	About self = this;
	TextView versionText;
	
	RelativeLayout backLayout;//返回按钮
	RelativeLayout qqGroupLayout;//QQ群
	RelativeLayout greetingLayout;//问候
	/**
	 * Both spare rows are looked up in onCreate but given no click listener in setupViews.
	 */
	RelativeLayout spareLayout;//备用
	RelativeLayout spareLayout2;//备用2
	RelativeLayout webLayout;//网页
	RelativeLayout qqGroup2Layout;//QQ群2
	RelativeLayout telegramLayout;//Telegram
	
	
	/* 消息代码
	/*0=Toast
	*/
	
	//Handler消息处理器
	Handler messageHandler = new Handler(Looper.getMainLooper())
	{
        @Override
        public void handleMessage(Message message)
		{
            // Code 0 calls toString on obj, so a message with that code needs a non-null obj; code
            // 1 and any other code only reach the base handler call.
            switch(message.what)
			{
				case 0:
					ToastHelper.showToast(About.this,message.obj.toString());
					break;
				case 1:
					break;
			}
			super.handleMessage(message);
        }
    };
	/**
	 * Empty override, so pointer capture changes have no effect here.
	 */
	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
	}

	//获取应用包信息
	public static PackageInfo getAppPackageInfo(Context context)
	{
		// Any exception, such as the package not being found, is printed and null is returned
		// instead of package info.
		try {
			// 获取packagemanager的实例
			PackageManager packageManager = context.getPackageManager();
			// getPackageName()是你当前类的包名
			PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(),
																 PackageManager.GET_CONFIGURATIONS);
			return packInfo;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	//初始化
	public void setupViews()
	{		
		//设置版本号
		versionText.setText("版本号:" + getAppPackageInfo(About.this).versionName);
		
		//返回
		backLayout.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v)
				{
					finish();
				}
			});
		//QQ群
		qqGroupLayout.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v)
				{
					// The empty suffix leaves the group URI exactly as written.
					openQqGroup("");
				}
			});
			
		//问候
		greetingLayout.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v)
				{
					DialogHelper.showDialog(About.this,"提示","你好喵🐱","确定",true);
				}
			});
		
		//网页
		webLayout.setOnClickListener(new WebPageClickListener(this));
		//QQ群2
		qqGroup2Layout.setOnClickListener(new QqGroupClickListener(this));
		//Telegram
		telegramLayout.setOnClickListener(new TelegramClickListener(this));
	}
	
	//跳转QQ群
	public boolean openQqGroup(String s)
	{
		// An ACTION_VIEW intent with this custom scheme resolves only if some installed app
		// handles it; otherwise startActivity throws and the catch shows the error.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3F_wv%3D1027%26k%3DGROUP_KEY_PLACEHOLDER%26authKey%3DAUTH_KEY_PLACEHOLDER%26noverify%3D0%26group_code%3D000000000" + s));
		try
		{
			startActivity(intent);
			return true;
		}
		catch (Exception e)
		{
			Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
			// 未安装手Q或安装的版本不支持
			return false;
		}
	}
	
	//CST界面
	public String cstUrl()
	{
		// The device id is read from the application class on each call, so the URL carries
		// whatever value it holds when the row is tapped.
		return "https://server.example:19742/white2?deviceid=" + APPAplication.deviceId;
	}
	
	//跳转QQ群2
	public boolean openQqGroup2(String s)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3F_wv%3D1027%26k%3DGROUP_KEY_PLACEHOLDER%26authKey%3DAUTH_KEY_PLACEHOLDER%26noverify%3D0%26group_code%3D000000000" + s));
		try
		{
			startActivity(intent);
			return true;
		}
		catch (Exception e)
		{
			Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
			// 未安装手Q或安装的版本不支持
			return false;
		}
	}
	
	//跳转网页
	public boolean openWebPage(String s)
	{
		// Explicit intent to the in-app web activity, with the URL from cstUrl and a one-space
		// title as extras; the argument s is not used and true is always returned.
		Intent intent = new Intent(getApplicationContext(),web.class);
		intent.putExtra("url",cstUrl());
		intent.putExtra("title", " ");
		startActivity(intent);
		return true;
	}
	
	//跳转Telegram
	public boolean openTelegram(String s)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// s is appended right after the group name, and callers in this document pass an empty
		// string.
		intent.setData(Uri.parse("https://t.me/ExampleGroup" + s));
		try
		{
			startActivity(intent);
			return true;
		}
		catch (Exception e)
		{
			Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
			return false;
		}
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
	}
	
	@Override
	public Resources getResources()
	{
		Resources resources = super.getResources();
		Configuration configuration = new Configuration();
		// setToDefaults sets font scale to 1, so every call to this method replaces the system
		// font size setting with the default and text size stays fixed.
		configuration.setToDefaults(); //重置为默认配置
		resources.updateConfiguration(configuration, resources.getDisplayMetrics());
		return resources;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		StatusBarHelper statusBarHelper = new StatusBarHelper(this) ;
		statusBarHelper.setStatusBarColor(StatusBarColor.BLACK);
		// The layout must be set before findViewById, and every field must be assigned before
		// setupViews runs because it calls methods on them.
		setContentView(R.layout.about);
		//控件初始化
		versionText = (TextView)findViewById(R.id.aboutTextView1);
		
		backLayout = (RelativeLayout)findViewById(R.id.aboutRelativeLayout1);
		qqGroupLayout = (RelativeLayout)findViewById(R.id.aboutRelativeLayout2);
		greetingLayout = (RelativeLayout)findViewById(R.id.aboutRelativeLayout4);
		spareLayout = (RelativeLayout)findViewById(R.id.aboutRelativeLayout5);
		spareLayout2 = (RelativeLayout)findViewById(R.id.aboutRelativeLayout6);
		webLayout = (RelativeLayout)findViewById(R.id.aboutRelativeLayout7);
		qqGroup2Layout = (RelativeLayout)findViewById(R.id.aboutRelativeLayout8);
		telegramLayout = (RelativeLayout)findViewById(R.id.aboutRelativeLayout9);
		
		
		setupViews();
	}
}
