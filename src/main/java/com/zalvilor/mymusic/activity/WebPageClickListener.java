/*
 * Click listener that holds the About activity and calls its openWebPage with an empty argument on
 * each click.
 */
package com.zalvilor.mymusic.activity;

import android.view.View;

//网页点击事件
class WebPageClickListener implements View.OnClickListener
{
	final About about;
	WebPageClickListener(About about)
	{
		this.about = about;
	}
	@Override
	public void onClick(View p1)
	{
		about.openWebPage("");
	}
}
