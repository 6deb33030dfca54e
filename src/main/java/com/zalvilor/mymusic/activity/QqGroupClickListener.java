/*
 * Click listener that holds the About activity and calls its openQqGroup2 with an empty suffix on
 * each click.
 */
package com.zalvilor.mymusic.activity;

import android.view.View;

//QQ群2点击事件
class QqGroupClickListener implements View.OnClickListener
{
	final About about;
	QqGroupClickListener(About about) {
		this.about = about;
	}
	@Override
	public void onClick(View p1)
	{
		about.openQqGroup2("");
	}
}
