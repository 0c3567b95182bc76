package com.dalberex.esh.model.fees;

import java.util.List;

/**
 * The paid fees answer: a success flag, the server's message, and the paid items grouped as
 * PaidFeeGroup lists.
 */
public class PaidFeesResponse {
    private boolean success;
    private String message;
    private List<PaidFeeGroup> feeGroups;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the JSON has no feeGroups.
     */
    public List<PaidFeeGroup> getFeeGroups() {
        return feeGroups;
    }
}
