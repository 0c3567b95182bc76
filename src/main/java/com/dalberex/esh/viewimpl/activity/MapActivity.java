/*
 * Shows a map with a goal marker read from the launching intent, then asks the server for the
 * tracked location every 20 seconds and marks each reported position with a bus icon. onCreate
 * reads the extras and asks the map fragment for its map. onMapReady stores the map, places the
 * goal marker and starts the polling scheduler. Each poll builds a TrackingRequest with this
 * activity as its TrackingView, and results come back through onLocationUpdate, which draws on the
 * stored map. onDestroy stops the scheduler.
 */
package com.dalberex.esh.viewimpl.activity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.dalberex.esh.model.tracking.LocationEvent;
import com.dalberex.esh.presenter.TrackingRequest;
import com.dalberex.esh.view.TrackingView;
import com.dalberex.esh.utility.UserSession;
import com.dalberex.gospel.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MapActivity extends AppCompatActivity implements TrackingView, OnMapReadyCallback {
    String currentLocationTag;
    private GoogleMap map;
    private String latitude,longitude,stopName,userJid;
    private ScheduledExecutorService scheduler;

    /**
     * Draws the drawable resource into an ARGB_8888 bitmap at its intrinsic size, because
     * BitmapDescriptorFactory accepts bitmaps rather than drawables. Bounds are set first, since a
     * drawable with empty bounds draws nothing.
     */
    private BitmapDescriptor createMarkerIcon(Context context, int resId) {
        Drawable markerDrawable = ContextCompat.getDrawable(context, resId);
        markerDrawable.setBounds(0, 0, markerDrawable.getIntrinsicWidth(), markerDrawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(markerDrawable.getIntrinsicWidth(), markerDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        markerDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        Resources resources = getResources();
        // Sent as the tag of every tracking request made in sendLocationUpdate.
        currentLocationTag = String.format(resources.getString(R.string.tag_current_location));

        // Coordinates arrive as strings and are parsed only when the map is ready. "stop" becomes
        // the goal marker's title, and "jid" identifies whose location is requested.
        Bundle bundle = getIntent().getExtras();
        //loading location
        latitude = bundle.getString("lat");
        longitude = bundle.getString("lng");
        stopName = bundle.getString("stop");
        userJid = bundle.getString("jid");

        SupportMapFragment mapFragment;
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map loads asynchronously, and onMapReady is called on this activity when it is
        // available.
        mapFragment.getMapAsync(this);

    }
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // The goal marker is placed only when both coordinates were supplied, and both must parse
        // as decimal numbers. Tracking starts either way.
        if (latitude != null && longitude != null){
            LatLng latLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
            googleMap.addMarker(new MarkerOptions().position(latLng).title(stopName).icon(createMarkerIcon(this, R.drawable.ic_goal)));
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        }
        // Polling starts only after map is assigned, so onLocationUpdate always has a map to draw
        // on.
        startTracking();
    }

    @Override
    protected void onDestroy() {
        if (scheduler != null) {
            // shutdownNow cancels future runs and interrupts any request that is still running.
            scheduler.shutdownNow();
        }
        super.onDestroy();
    }

    /**
     * client for requesting location update to Server every 20 seconds
     */
    private void startTracking() {
        // The first request goes out at once (initial delay 0), then one every 20 seconds at a
        // fixed rate until the screen is destroyed. Each request runs on a pool thread, not the main
        // thread.
        scheduler =
                Executors.newScheduledThreadPool(5);
        scheduler.scheduleAtFixedRate
                (new Runnable() {
                     @Override
                     public void run() {
                         sendLocationUpdate();
                     }
                 }, 0, 20, TimeUnit.SECONDS
                );
    }

    @Override
    public void onLocationUpdate(LocationEvent locationEvent) {
        // Each update adds a new bus marker and leaves earlier ones in place, so the path builds
        // up on screen. The camera centres on the newest point at zoom 15.
        String lat = locationEvent.getLocation().getLatitude();
        String lng = locationEvent.getLocation().getLongitude();
        LatLng latLng = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
        map.addMarker(new MarkerOptions().position(latLng).icon(createMarkerIcon(this, R.drawable.ic_school_bus)));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
    }

    /**
     * Requesting location update to Server
     */
    private void sendLocationUpdate() {
        // A fresh UserSession and TrackingRequest are built on every tick. The user name and id
        // come from the login stored in the session.
        Resources resources = getResources();
        String trackingUrl = String.format(resources.getString(R.string.tacking_url));
        UserSession session = new UserSession(this);
        TrackingRequest request = new TrackingRequest(this);
        request.requestLocation(currentLocationTag, session.getUser().getUsername(), userJid, session.getUser()
                .getUserId(), trackingUrl);
    }
}
