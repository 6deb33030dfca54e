/*
 * Drives the About screen through Robolectric: each test builds a fresh, fully set up activity,
 * clicks its rows and inspects the intents, toasts, dialogs and window that result. Started
 * activities are not launched; getNextStartedActivity returns the intent About sent, and that
 * intent can be handed to a real activity later. The tests also call About's openQqGroup,
 * openQqGroup2, cstUrl and messageHandler directly.
 */
package com.zalvilor.mymusic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.zalvilor.mymusic.tool.APPAplication;

import app.util.DialogHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.meoproj.musicdownloader.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    private Application application;
    private About about;

    @Before
    public void startApp() {
        application = RuntimeEnvironment.getApplication();
        about = Robolectric.buildActivity(About.class).setup().get();
    }

    @Test
    public void startShowsVersionOnBlackStatusBar() throws Exception {
        assertTrue(application instanceof APPAplication);
        String versionName = application.getPackageManager()
                .getPackageInfo(application.getPackageName(), 0).versionName;
        // The label is expected to be a fixed prefix followed by the versionName the package
        // manager reports.
        assertEquals("版本号:" + versionName,
                ((TextView) about.findViewById(R.id.aboutTextView1)).getText().toString());
        assertEquals(Color.BLACK, about.getWindow().getStatusBarColor());
    }

    @Test
    public void backRowFinishes() {
        about.findViewById(R.id.aboutRelativeLayout1).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void qqGroupRowsOpenTheirLinkOrToastWhenNoAppTakesIt() {
        // Both group rows are expected to behave the same, so one loop checks each.
        for (int row : new int[] {R.id.aboutRelativeLayout2, R.id.aboutRelativeLayout8}) {
            about.findViewById(row).performClick();
            Intent intent = shadowOf(about).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("mqqopensdkapi", intent.getData().getScheme());
        }

        // checkActivities(true) makes startActivity throw ActivityNotFoundException when no
        // activity matches, so this loop exercises the failure path, where the exception text is
        // expected in a toast.
        shadowOf(application).checkActivities(true);
        for (int row : new int[] {R.id.aboutRelativeLayout2, R.id.aboutRelativeLayout8}) {
            ShadowToast.reset();
            about.findViewById(row).performClick();
            assertTrue(ShadowToast.getTextOfLatestToast().contains("ActivityNotFoundException"));
        }
        // With an empty argument both open methods are expected to report failure by returning
        // false.
        assertFalse(about.openQqGroup(""));
        assertFalse(about.openQqGroup2(""));
    }

    @Test
    public void telegramRowOpensGroupLink() {
        about.findViewById(R.id.aboutRelativeLayout9).performClick();
        Intent intent = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://t.me/ExampleGroup", intent.getDataString());
    }

    @Test
    public void webRowShowsDevicePageInWebView() {
        // ANDROID_ID is set first and the Application's onCreate is run again so that
        // APPAplication.deviceId picks it up; the URL is then expected to end with it.
        Settings.Secure.putString(application.getContentResolver(), Settings.Secure.ANDROID_ID, "dev42");
        application.onCreate();

        about.findViewById(R.id.aboutRelativeLayout7).performClick();
        Intent intent = shadowOf(about).getNextStartedActivity();
        assertEquals(web.class.getName(), intent.getComponent().getClassName());
        assertTrue(about.cstUrl().endsWith("deviceid=dev42"));

        // The captured intent starts a real web activity, so the URL it loads can be compared with
        // cstUrl.
        web page = Robolectric.buildActivity(web.class, intent).setup().get();
        // The content frame wraps the view passed to setContentView, so its first child is the
        // WebView.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(about.cstUrl(), shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void messageWhatZeroShowsToast() {
        // A message with what 0 and a string object is expected to appear as a toast once the main
        // looper handles it.
        about.messageHandler.obtainMessage(0, "hello").sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void greetingRowShowsOneButtonDialog() throws InterruptedException {
        about.findViewById(R.id.aboutRelativeLayout4).performClick();
        // Idling the looper runs any posted work before the dialog is read.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.dialogTextView2)).getText().toString());
        assertEquals("你好喵🐱", ((TextView) dialog.findViewById(R.id.dialogTextView1)).getText().toString());
        // The second button is expected to be hidden, leaving a single confirm button that
        // dismisses the dialog.
        assertEquals(View.GONE, dialog.findViewById(R.id.dialogButton2).getVisibility());
        Button confirm = dialog.findViewById(R.id.dialogButton1);
        assertEquals("确定", confirm.getText().toString());
        confirm.performClick();
        assertFalse(dialog.isShowing());

        // Calling DialogHelper from a worker thread checks that the dialog still shows; after
        // join, idling the main looper runs whatever the call posted there.
        Thread worker = new Thread(() -> DialogHelper.showDialog(about, "标题", "正文", "好", true));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog fromWorker = ShadowDialog.getLatestDialog();
        assertTrue(fromWorker.isShowing());
        assertEquals("标题", ((TextView) fromWorker.findViewById(R.id.dialogTextView2)).getText().toString());
    }
}
