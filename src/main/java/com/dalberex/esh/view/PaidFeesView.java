/*
 * Callbacks for PaidFeesRequest: error carries the server's or HTTP message, failure a network or
 * parse message.
 */
package com.dalberex.esh.view;

import com.dalberex.esh.model.fees.PaidFeesResponse;

public interface PaidFeesView {
    void onPaidFeesLoaded(PaidFeesResponse response);

    void onPaidFeesError(String errorMessage);

    void onPaidFeesFailure(String error);

    void showProgress();

    void hideProgress();
}
