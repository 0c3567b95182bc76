/*
 * Shows progress, builds a Retrofit service for the given base URL and posts the paid fees form;
 * the answer arrives on the main thread, hides progress and goes to exactly one of
 * onPaidFeesLoaded, onPaidFeesError or onPaidFeesFailure. Note the names: Error carries the
 * server's or HTTP message, Failure a network or parse message.
 */
package com.dalberex.esh.presenter;

import com.dalberex.esh.model.fees.PaidFeesResponse;
import com.dalberex.esh.serviceimpl.ApiClient;
import com.dalberex.esh.serviceimpl.ApiService;
import com.dalberex.esh.view.PaidFeesView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the school server for a student's paid fees and tells the view how it went.
 */
public class PaidFeesRequest {
    private final PaidFeesView view;

    public PaidFeesRequest(PaidFeesView view) {
        this.view = view;
    }

    public void fetchPaidFees(String tag, String username, String userType, String userId, String databaseName,
                              String institutionUrl, String studentId, String baseUrl) {
        view.showProgress();
        // A fresh client each call, so each request may target a different server.
        ApiService apiService = ApiClient.getClient(null, baseUrl).create(ApiService.class);
        apiService.getPaidFees(tag, username, userType, userId, databaseName, institutionUrl, studentId)
                .enqueue(new Callback<PaidFeesResponse>() {
                    @Override
                    public void onResponse(Call<PaidFeesResponse> call, Response<PaidFeesResponse> response) {
                        view.hideProgress();
                        PaidFeesResponse body = response.body();
                        // A null body, from a non-2xx answer, and success false both go to
                        // onPaidFeesError.
                        if (body != null && body.isSuccess()) {
                            view.onPaidFeesLoaded(body);
                        } else {
                            // Prefers the server's message; without a body the HTTP reason phrase
                            // is shown.
                            view.onPaidFeesError(body != null ? body.getMessage() : response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<PaidFeesResponse> call, Throwable t) {
                        view.hideProgress();
                        // Reached on network errors and on answers that Gson cannot parse.
                        view.onPaidFeesFailure(t.getMessage());
                    }
                });
    }
}
