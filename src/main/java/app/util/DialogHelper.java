/*
 * Shows a one-button message dialog over an Activity and can be called from any thread, because
 * all of its work is posted to the UI thread. It gets a Dialog from DialogBuilder, inflates
 * R.layout.dialog, shows the dialog only while the Activity is still alive, and then sets the
 * content view. Next it widens the window to the display width, fills in the texts and hides the
 * second button. The remaining button only dismisses the dialog.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import org.meoproj.musicdownloader.R;

public class DialogHelper {

    public DialogHelper() {
    }

    public static void showDialog(
            final Activity activity,
            final String message,
            final String title,
            final String buttonText,
            final boolean isCanceledOnTouchOutside) {
        // Dialogs and views must be created and changed on the UI thread, so a background caller's
        // request is queued there instead of running inline.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog dialog = new DialogBuilder().createDialog(activity);
                // When the flag is false, the back key cannot dismiss the dialog, so the button
                // becomes the only way to close it.
                dialog.setCancelable(isCanceledOnTouchOutside);

                LayoutInflater inflater = LayoutInflater.from(activity);
                View dialogView = inflater.inflate(R.layout.dialog, null);

                // Showing a dialog for a finishing or destroyed Activity is skipped, so the dialog
                // is then built but never appears.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    dialog.show();
                }

                dialog.setContentView(dialogView);

                Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                Window window = dialog.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                // Setting the width to the full display width makes the dialog span the screen
                // horizontally instead of wrapping its content.
                params.width = defaultDisplay.getWidth();
                dialog.getWindow().setAttributes(params);

                // 获取组件
                TextView messageView = (TextView) dialogView.findViewById(R.id.dialogTextView1);
                TextView titleView = (TextView) dialogView.findViewById(R.id.dialogTextView2);
                Button confirmButton = (Button) dialogView.findViewById(R.id.dialogButton1);
                Button hiddenButton = (Button) dialogView.findViewById(R.id.dialogButton2);

                titleView.setText(message);
                messageView.setText(title);
                // Hiding the second button with GONE also removes its space, which leaves a
                // single-button layout.
                hiddenButton.setVisibility(View.GONE);
                confirmButton.setText(buttonText);

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }
}
