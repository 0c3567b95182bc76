/*
 * Registers itself on the activity as soon as it is built, and on the first completion broadcast
 * queries DownloadManager for that download's row, reads its status and local file URI, and
 * reports to the activity. The activity must implement InvoiceDownloadView, or the cast in
 * onReceive throws ClassCastException.
 */
package com.dalberex.esh.presenter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import com.dalberex.esh.view.InvoiceDownloadView;

/**
 * Waits for DownloadManager to finish the queued invoice and tells the screen, with the name the file
 * was saved under. It listens for one download only.
 */
public class InvoiceHelper extends BroadcastReceiver {
    private final Activity activity;

    /**
     * Building one starts listening; there is no separate register call.
     */
    public InvoiceHelper(Activity activity) {
        this.activity = activity;
        activity.registerReceiver(this, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                Context.RECEIVER_EXPORTED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Unregistering first makes this object handle one broadcast only; later completions are
        // not seen.
        activity.unregisterReceiver(this);
        // -1 when the extra is absent.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id));
        // With no matching row, such as a removed download, the view is told nothing.
        if (cursor.moveToFirst()) {
            boolean successful = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    == DownloadManager.STATUS_SUCCESSFUL;
            // For example a local URI ending in /Download/invoice.pdf gives invoice.pdf.
            String fileName = Uri.parse(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)))
                    .getLastPathSegment();
            ((InvoiceDownloadView) activity).onInvoiceDownloaded(successful, fileName,
                    successful ? "Invoice downloaded." : "Invoice download failed.");
        }
        // Closed whether or not a row was found.
        cursor.close();
    }
}
