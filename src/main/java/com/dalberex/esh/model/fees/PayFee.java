/*
 * Holds one payable fee with its amounts, dates and sequence as the server's strings, plus a
 * checked flag that setChecked changes on the client.
 */
package com.dalberex.esh.model.fees;

/**
 * A fee to pay. Fees of one group are paid in the order of their sequence.
 */
public class PayFee {
    private String feeId;
    private String groupName;
    /**
     * A string, so ordering fees by sequence as numbers needs parsing first; as text "10" comes
     * before "9".
     */
    private String sequence;
    private String feesName;
    private String feesAmount;
    private String paidFees;
    private String dueDate;
    private String dueAmount;
    /**
     * Boxed types, so these stay null when the JSON lacks the field; unboxing a null throws
     * NullPointerException.
     */
    private Double concession;
    private Integer fineAmount;
    private Boolean checked;

    public String getFeeId() {
        return feeId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getSequence() {
        return sequence;
    }

    public String getFeesName() {
        return feesName;
    }

    public String getFeesAmount() {
        return feesAmount;
    }

    public String getPaidFees() {
        return paidFees;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getDueAmount() {
        return dueAmount;
    }

    public Double getConcession() {
        return concession;
    }

    public Integer getFineAmount() {
        return fineAmount;
    }

    public Boolean getChecked() {
        return checked;
    }

    /**
     * Takes a Boolean, so null is allowed and getChecked then returns null.
     */
    public void setChecked(Boolean checked) {
        this.checked = checked;
    }
}
