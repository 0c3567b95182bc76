/*
 * Implemented by the activity given to InvoiceHelper, which casts to this type.
 */
package com.dalberex.esh.view;

public interface InvoiceDownloadView {
    void onInvoiceDownloaded(boolean successful, String fileName, String message);
}
