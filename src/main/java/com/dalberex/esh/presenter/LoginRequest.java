/*
 * Shows progress, builds a Retrofit service for the given base URL and posts the login form; the
 * answer arrives on the main thread, hides progress and goes to exactly one of onLoginSuccess,
 * onLoginFailure or onLoginError.
 */
package com.dalberex.esh.presenter;

import com.dalberex.esh.model.LoginResponse;
import com.dalberex.esh.serviceimpl.ApiClient;
import com.dalberex.esh.serviceimpl.ApiService;
import com.dalberex.esh.view.LoginView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts the login to the school server and tells the view how it went.
 */
public class LoginRequest {
    private final LoginView view;

    public LoginRequest(LoginView view) {
        this.view = view;
    }

    public void login(String tag, String username, final String password, String databaseName, String branchId,
                      String baseUrl) {
        view.showProgress();
        // A fresh client each call, so each login may target a different server.
        ApiService apiService = ApiClient.getClient(null, baseUrl).create(ApiService.class);
        apiService.login(tag, username, password, databaseName, branchId).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                view.hideProgress();
                LoginResponse body = response.body();
                // Retrofit gives a null body for non-2xx answers, so those and a 2xx answer with
                // success false both count as failures.
                if (body != null && body.isSuccess()) {
                    // The session keeps the password that was typed; the server does not send it back.
                    body.getUser().setPassword(password);
                    view.onLoginSuccess(body);
                } else {
                    // Prefers the server's message; without a body the HTTP reason phrase is
                    // shown.
                    view.onLoginFailure(body != null ? body.getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                view.hideProgress();
                // Reached on network errors and on answers that Gson cannot parse.
                view.onLoginError(t.getMessage());
            }
        });
    }
}
