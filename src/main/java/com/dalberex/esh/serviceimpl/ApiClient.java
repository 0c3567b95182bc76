/*
 * Builds a new Retrofit instance on every call, so each request can target its own server.
 */
package com.dalberex.esh.serviceimpl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients with Gson. Answers are handed to the main thread, where the screens take them.
 */
public class ApiClient {

    public static Retrofit getClient(Context context, String baseUrl) {
        // baseUrl must end in a slash, or Retrofit's builder throws IllegalArgumentException;
        // relative paths such as login resolve against it.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    /**
     * Same as getClient with the arguments in the other order.
     */
    public static Retrofit getInstituteClient(String url, Context context) {
        return getClient(context, url);
    }
}
