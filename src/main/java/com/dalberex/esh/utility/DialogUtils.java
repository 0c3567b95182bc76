/*
 * Shows a message dialog with one button; a null listener means the button only closes it.
 */
package com.dalberex.esh.utility;

import android.app.AlertDialog;
import android.content.Context;

public class DialogUtils {

    public static void showAlert(Context context, String message, String button) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(button, null).show();
    }
}
