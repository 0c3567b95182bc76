/*
 * Callbacks for LoginRequest: failure carries the server's or HTTP message, error a network or
 * parse message.
 */
package com.dalberex.esh.view;

import com.dalberex.esh.model.LoginResponse;

public interface LoginView {
    void onLoginSuccess(LoginResponse response);

    void onLoginFailure(String error);

    void onLoginError(String errorMessage);

    void showProgress();

    void hideProgress();
}
