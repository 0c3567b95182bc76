/*
 * Writes the User from a login answer as JSON under the key user and reads it back into a new
 * User; the branches in the answer are not kept.
 */
package com.dalberex.esh.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalberex.esh.model.LoginResponse;
import com.dalberex.esh.model.User;
import com.google.gson.Gson;

/**
 * The logged-in user, kept as JSON in SharedPreferences.
 */
public class UserSession {
    private final SharedPreferences prefs;

    public UserSession(Context context) {
        prefs = context.getSharedPreferences("UserSession", Context.MODE_PRIVATE);
    }

    public void saveLogin(LoginResponse response) {
        // Every User field is written, including the password set at login; a null user is written
        // as the JSON null.
        prefs.edit().putString("user", new Gson().toJson(response.getUser())).apply();
    }

    public User getUser() {
        // Null when nothing was saved, since Gson returns null for null input.
        return new Gson().fromJson(prefs.getString("user", null), User.class);
    }
}
