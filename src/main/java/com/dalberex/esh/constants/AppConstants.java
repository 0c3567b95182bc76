/*
 * Holds app-wide values: the public Downloads folder, a default language code, and a helper that
 * gives resources in a chosen language without changing the app's own locale.
 */
package com.dalberex.esh.constants;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

public class AppConstants {
    /** The public Downloads folder, where invoices are saved. */
    public static final File DOWNLOAD_DIRECTORY =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    public static final String LANGUAGE = "en";

    /** The app's resources in the given language. */
    public static Resources getLocalizedResources(Context context, String language) {
        // Copies the current configuration so that setting the locale leaves the app's own
        // configuration unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        // Only the resources of the new context are kept.
        return context.createConfigurationContext(configuration).getResources();
    }
}
