/*
 * One paid fee as the server lists it, with amount and date kept as the server's strings;
 * PaidFeesAdapter shows name, amount and date per row.
 */
package com.dalberex.esh.model.fees;

public class PaidFeeItem {
    private String paymentId;
    private String invoiceNumber;
    private String feeName;
    private String paidAmount;
    private String paidDate;

    public String getPaymentId() {
        return paymentId;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getFeeName() {
        return feeName;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public String getPaidDate() {
        return paidDate;
    }
}
