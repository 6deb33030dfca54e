/*
 * Click listener that holds the About activity and, on each click, calls its openTelegram with an
 * empty suffix.
 */
package com.zalvilor.mymusic.activity;

import android.view.View;

//Telegram点击事件
class TelegramClickListener implements View.OnClickListener
{
	final About about;
	TelegramClickListener(About about)
	{
		this.about = about;
	}
	@Override
	public void onClick(View p1)
	{
		about.openTelegram("");
	}
}
