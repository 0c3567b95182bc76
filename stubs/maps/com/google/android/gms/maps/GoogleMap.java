/* Stand-in for Google Maps (it draws through Google Play services, which this host lacks); see README. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/** Keeps where the camera is; draws nothing. */
public class GoogleMap {
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2);

    /**
     * Draws nothing and returns void; the real one returns a Marker.
     */
    public void addMarker(MarkerOptions options) {
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.apply(cameraPosition);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }
}
