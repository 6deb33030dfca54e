/*
 * Pairs a status bar colour name with its packed ARGB int.
 */
package util;

import android.graphics.Color;

public enum StatusBarColor {
    BLACK(Color.BLACK);

    final int color;

    StatusBarColor(int color) {
        this.color = color;
    }
}
