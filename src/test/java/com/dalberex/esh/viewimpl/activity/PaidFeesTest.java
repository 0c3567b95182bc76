/*
 * Exercises the paid-fees screen against the local server: the list of paid items, the server's
 * refusal for an unknown student, and the invoice path that starts when an item is tapped. On that
 * path the server writes a PDF, the app queues its download, the completion broadcast brings up a
 * snackbar, and the snackbar's action opens a PDF viewer. open stores a session and branch 1563
 * before building the activity. loaded waits for the adapter and lays the list out so that rows
 * have view holders.
 */
package com.dalberex.esh.viewimpl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalberex.esh.AppTest;
import com.dalberex.esh.constants.AppConstants;
import com.dalberex.esh.utility.PrefsStore;
import com.dalberex.gospel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import schoolserver.SchoolServer;

public class PaidFeesTest extends AppTest {

    private PaidFeesActivity open(String studentId) {
        logIn(studentId);
        // Must be stored before the activity is built, because generateInvoice looks up the school
        // from the branch_id sent and answers 404 for an unknown one.
        PrefsStore.getInstance(RuntimeEnvironment.getApplication()).putString("branch_id", "1563");
        return Robolectric.buildActivity(PaidFeesActivity.class).setup().get();
    }

    private RecyclerView loaded(PaidFeesActivity activity) {
        RecyclerView list = activity.recyclerPaidFees;
        waitFor(() -> list.getAdapter() != null, 5000);
        // Until a measure and layout pass has run, RecyclerView binds no rows, so
        // findViewHolderForAdapterPosition would give null.
        list.measure(0, 0);
        // The height limits which rows are laid out; a row beyond it would have no view holder.
        list.layout(0, 0, 480, 800);
        return list;
    }

    private String row(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txt_fee_name))
                .getText().toString();
    }

    @Test
    public void listsEveryItemOfEveryGroupInOrder() {
        PaidFeesActivity activity = open("S501");
        RecyclerView list = loaded(activity);
        // Three rows show that the items of every fee group are flattened into one list, kept in
        // group order.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Tuition fee, term 1", row(list, 0));
        assertEquals("Tuition fee, term 2", row(list, 1));
        assertEquals("Bus fee", row(list, 2));
    }

    @Test
    public void serverRefusalShowsItsMessage() {
        open("S999");
        // paidFees refuses a student absent from the data with exactly this message, and the
        // screen shows it unchanged.
        assertEquals("No paid fees found for student S999.", alert());
    }

    @Test
    public void tappedItemIsGeneratedDownloadedAndViewed() throws Exception {
        // A device keeps one external storage for the app's life; Robolectric makes one a test.
        ShadowEnvironment.setExternalStorageDirectory(AppConstants.DOWNLOAD_DIRECTORY.getParentFile().toPath());
        PaidFeesActivity activity = open("S501");
        RecyclerView list = loaded(activity);
        // Row 2 is the bus fee, whose payment and invoice number lead the server to generate
        // invoice 1203.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();

        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowDownloads = shadowOf(downloads);
        // Exactly one queued request shows that the invoice was generated and its download
        // requested once.
        waitFor(() -> shadowDownloads.getRequestCount() == 1, 5000);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowDownloads.getRequest(0));
        // The download URL is inst_url plus the relative path that generateInvoice returns; the
        // server's default route serves that file from ROOT.
        assertEquals(activity.getString(R.string.inst_url) + "esh/reports/Finance/invoices/1203.pdf", request.getUri().toString());
        assertEquals("Invoice1203.pdf", request.getDestination().getLastPathSegment());
        // Reading the file under ROOT checks that the server really wrote a PDF carrying the
        // school name of branch 1563.
        String invoice = new String(Files.readAllBytes(new File(SchoolServer.ROOT, "esh/reports/Finance/invoices/1203.pdf").toPath()));
        assertTrue(invoice.startsWith("%PDF") && invoice.contains("SVEM SCH GUJ MED AND COMMERCE DIVISION"));

        // The host's part: DownloadManager saves the file and says it is complete.
        File saved = new File(AppConstants.DOWNLOAD_DIRECTORY, "Invoice1203.pdf");
        saved.getParentFile().mkdirs();
        Files.write(saved.toPath(), invoice.getBytes());
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The broadcast carries id 0, the download that getRequest(0) inspected above.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        waitFor(() -> activity.findViewById(android.support.design.R.id.snackbar_action) != null, 5000);

        activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The viewer receives a content URI under the app's provider authority rather than a file
        // path.
        assertEquals("content://butterknife.provider/downloads/Invoice1203.pdf", view.getData().toString());

        // Deleting the file before a second click checks that the screen looks for the file at
        // click time, not when the snackbar was shown.
        saved.delete();
        activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
        assertEquals("File does not exist! ", ShadowToast.getTextOfLatestToast());
    }
}
