/*
 * Lists the fees the logged-in user has already paid and lets each one be fetched as an invoice
 * PDF. onCreate reads URLs and tags from resources and the branch id saved at login, then
 * loadPaidFees asks PaidFeesRequest, which reports back through the PaidFeesView callbacks. Loaded
 * groups are flattened into one list for the adapter. Tapping an invoice asks the institute server
 * to generate it, then hands the PDF URL to the system DownloadManager. onInvoiceDownloaded shows
 * a snackbar whose View action opens a file from AppConstants.DOWNLOAD_DIRECTORY through a
 * FileProvider.
 */
package com.dalberex.esh.viewimpl.activity;

import okhttp3.ResponseBody;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberex.esh.constants.AppConstants;
import com.dalberex.esh.model.fees.PaidFeeGroup;
import com.dalberex.esh.model.fees.PaidFeeItem;
import com.dalberex.esh.model.fees.PaidFeesResponse;
import com.dalberex.esh.presenter.InvoiceHelper;
import com.dalberex.esh.presenter.PaidFeesRequest;
import com.dalberex.esh.view.InvoiceDownloadView;
import com.dalberex.esh.view.PaidFeesView;
import com.dalberex.esh.serviceimpl.ApiClient;
import com.dalberex.esh.serviceimpl.ApiService;
import com.dalberex.esh.utility.DialogUtils;
import com.dalberex.esh.utility.PrefsStore;
import com.dalberex.esh.utility.UserSession;
import com.dalberex.esh.viewimpl.fragment.ProgressDialogFragment;
import com.dalberex.gospel.R;
import com.dalberex.viewimpl.adapter.PaidFeesAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PaidFeesActivity extends AppCompatActivity implements PaidFeesView, InvoiceDownloadView, PaidFeesAdapter.OnInvoiceClickListener {

    @BindView(R.id.rlv_paid_fees) RecyclerView recyclerPaidFees;
    @BindView(R.id.paidFeesLayout) RelativeLayout paidFeesLayout;
    private ProgressDialogFragment progressDialog;
    String paidFeesTag, databaseName, institutionUrl, baseUrl, paidInvoicesUrl, branchId;
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paid_fees);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.tv_paid_fees);
        prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        Resources resources = getResources();
        databaseName = String.format(resources.getString(R.string.db_name));
        institutionUrl = String.format(resources.getString(R.string.inst_url));
        paidFeesTag = String.format(resources.getString(R.string.tag_paid));
        baseUrl = String.format(resources.getString(R.string.base_urll));
        // Reads back the branch id that the login screen stored under the same "branch_id" key,
        // and sends it with each invoice request.
        branchId = PrefsStore.getInstance(this).getString("branch_id");
        paidInvoicesUrl = String.format(resources.getString(R.string.tag_paid_invoices_url));

        ButterKnife.bind(this);
        progressDialog = new ProgressDialogFragment();
        // setupToolbar runs after the load starts and replaces the title set above with the
        // localized one.
        loadPaidFees();

        setupToolbar();
    }

    private void requestInvoice(final PaidFeeItem item){
        // Each branch of the callback below decides whether to dismiss this dialog.
        progressDialog.show(getFragmentManager(), "Generating...");
        ApiService apiService = ApiClient.getInstituteClient(institutionUrl, getApplicationContext()).create(ApiService.class);
        Call<ResponseBody> call = apiService.generateInvoice(item.getPaymentId(), item.getInvoiceNumber(), branchId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The download is queued only when a body came back and the HTTP status is
                // successful. A missing body gives a toast instead.
                if (response.body() != null) {
                    if (response.isSuccessful()) {
                        downloadInvoice(item);
                        progressDialog.dismiss();
                    }
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(PaidFeesActivity.this, "Unable to generate invoice.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(PaidFeesActivity.this, "Unable to generate invoice due to server error.",
                        Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    private void downloadInvoice(PaidFeeItem item) {
        new InvoiceHelper(this);
        Resources resources = getResources();
        // The URL is built by plain concatenation, so inst_url must end with a slash. For example,
        // invoice number 42 gives inst_url + "esh/reports/Finance/invoices/42.pdf".
        String enqueueUrl = resources.getString(R.string.inst_url) + "esh/reports/Finance/invoices/" + item.getInvoiceNumber() + ".pdf";
        enqueueDownload(enqueueUrl);
    }

    /**
     * Looks up the type from the URL's extension, so "pdf" gives "application/pdf", and returns
     * null when the extension is unknown. It also dismisses the progress dialog as a side effect.
     */
    private String getMimeType(String url) {
        String type = null;
        try {
            String extension = MimeTypeMap.getFileExtensionFromUrl(url);
            if (extension != null) {
                progressDialog.dismiss();
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                type = mime.getMimeTypeFromExtension(extension);
            }
        } catch (Exception e) {
            progressDialog.dismiss();
            e.printStackTrace();
        }
        return type;

    }

    private void setupToolbar() {
        // Uses resources for the language in AppConstants.LANGUAGE, so the title follows that
        // setting rather than the device locale.
        Resources resources = AppConstants.getLocalizedResources(this, AppConstants.LANGUAGE);
        getSupportActionBar().setTitle(resources.getString(R.string.paid_fees));
    }

    private void loadPaidFees() {
        UserSession session = new UserSession(this);
        PaidFeesRequest request = new PaidFeesRequest(this);
        request.fetchPaidFees(paidFeesTag, session.getUser().getUsername(), session.getUser().getUserType(),
                session.getUser().getUserId(), databaseName, institutionUrl, session.getUser().getStudentId(), baseUrl);
    }

    @Override
    public void onInvoiceClick(PaidFeeItem item) {
        requestInvoice(item);
    }

    @Override
    public void onPaidFeesLoaded(PaidFeesResponse response) {
        // Each PaidFeeGroup is iterated as a sequence of PaidFeeItem and the items are appended in
        // order. Groups holding 2 and 3 items give 5 rows.
        List<PaidFeeGroup> groups = response.getFeeGroups();
        List<PaidFeeItem> items = new ArrayList<>();
        if (groups.size() > 0) {
            for (int i = 0; i < groups.size(); i++) {
                for (PaidFeeItem item: groups.get(i)) {
                    items.add(item);
                }
            }
        }
        // This activity is passed as the click listener, so a tap on a row reaches onInvoiceClick.
        PaidFeesAdapter adapter = new PaidFeesAdapter(items, this, this);
        LinearLayoutManager layoutManager =new LinearLayoutManager(getApplicationContext());
        recyclerPaidFees.setLayoutManager(layoutManager);
        recyclerPaidFees.setAdapter(adapter);
    }

    @Override
    public void onInvoiceDownloaded(boolean successful, final String fileName, String message) {
        if (!successful) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            return;
        }
        // 60000 is a custom duration in milliseconds, so the snackbar stays for one minute unless
        // dismissed.
        Snackbar snackbar = Snackbar
                .make(paidFeesLayout, "Invoice downloaded successfully.", 60000)
                .setAction("View", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        File file=new File(AppConstants.DOWNLOAD_DIRECTORY,fileName);
                        if (file.exists()) {
                            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                            String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
                            String type = mimeTypeMap.getMimeTypeFromExtension(ext);
                            if (type == null) {
                                type = "application/*";
                            }
                            Intent openIntent = new Intent(Intent.ACTION_VIEW);
                            // A content URI with FLAG_GRANT_READ_URI_PERMISSION lets the viewer
                            // app read the file without having access to the path itself.
                            Uri uri = FileProvider.getUriForFile(PaidFeesActivity.this, "butterknife.provider"
                            , file);
                            openIntent.setDataAndType(uri, type);
                            openIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivity(openIntent);
                        } else {
                            Toast.makeText(PaidFeesActivity.this, "File does not exist! ", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        snackbar.show();
    }

    @Override
    public void onPaidFeesError(String errorMessage) {
        // Dismisses the dialog directly and then again through hideProgress.
        progressDialog.dismiss();
        DialogUtils.showAlert(this, errorMessage, "OK");
        hideProgress();
    }

    @Override
    public void onPaidFeesFailure(String error) {
        progressDialog.dismiss();
        DialogUtils.showAlert(this, getApplication().getResources().getString(R.string.message_oops), "OK");
        hideProgress();
    }

    @Override
    public void showProgress() {
        if (progressDialog != null) {
            progressDialog.show(getFragmentManager(), "Getting paid fees details...");
        }
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The toolbar's up arrow behaves like the Back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void enqueueDownload(String url) {
        DownloadManager downloadManager = (DownloadManager)
                getSystemService(Context.DOWNLOAD_SERVICE);
        System.out.println("download File " + url);
        Uri downloadUri = Uri.parse(url);
        // The saved name is "Invoice" followed by the URL's last path segment, so
        // ".../invoices/42.pdf" is saved as "Invoice42.pdf".
        String filename = "Invoice" + url.substring(url.lastIndexOf("/")+1, url.length());
        DownloadManager.Request request = new DownloadManager.Request(downloadUri);
        String mimeType = getMimeType(downloadUri.toString());
        request.setMimeType(mimeType);

        //Set a description of this download, to be displayed in notifications (if enabled)
        request.setDescription("Downloading attachment..");

        // This toast appears once the request is built, before DownloadManager has fetched
        // anything.
        Toast.makeText(PaidFeesActivity.this,"Invoice Downloaded Successfully", Toast.LENGTH_SHORT).show();

        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

        // The file is saved in the shared public Downloads directory under the name built above,
        // and the notification stays visible while the download runs.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,filename);

        //Enqueue the download
        downloadManager.enqueue(request);
    }
}
