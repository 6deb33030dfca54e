/*
 * Paints the status bar of the activity it was built with in a chosen colour.
 */
package util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarHelper {

    private final Activity activity;

    public StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarColor(StatusBarColor statusBarColor) {
        Window window = activity.getWindow();
        // Translucent status is cleared and system bar backgrounds are turned on, because the
        // window ignores the colour set below otherwise.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor.color);
    }
}
