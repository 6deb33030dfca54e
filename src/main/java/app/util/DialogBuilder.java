package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

public class DialogBuilder {

    /**
     * A dialog without the window's own title, since its layout carries a title view.
     */
    public Dialog createDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
}
