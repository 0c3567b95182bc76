/*
 * Sends a single location request with no progress shown; the view is called only for answers that
 * have a body, and failures are only logged. Each call builds its own client for the given URL.
 */
package com.dalberex.esh.presenter;

import android.util.Log;

import com.dalberex.esh.model.tracking.LocationEvent;
import com.dalberex.esh.serviceimpl.ApiClient;
import com.dalberex.esh.serviceimpl.ApiService;
import com.dalberex.esh.view.TrackingView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the school server where a tracked jid is; each answer goes to the view on the main thread.
 */
public class TrackingRequest {
    private final TrackingView view;

    public TrackingRequest(TrackingView view) {
        this.view = view;
    }

    public void requestLocation(String tag, String username, String jid, String userId, String url) {
        ApiService apiService = ApiClient.getClient(null, url).create(ApiService.class);
        apiService.getCurrentLocation(tag, username, jid, userId).enqueue(new Callback<LocationEvent>() {
            @Override
            public void onResponse(Call<LocationEvent> call, Response<LocationEvent> response) {
                // Non-2xx answers have a null body and are dropped without telling the view.
                if (response.body() != null) {
                    view.onLocationUpdate(response.body());
                }
            }

            @Override
            public void onFailure(Call<LocationEvent> call, Throwable t) {
                // The view receives nothing here, so it keeps whatever position it last had.
                Log.e("TrackingRequest", "location request failed", t);
            }
        });
    }
}
