/* Stand-in for Google Maps (it draws through Google Play services, which this host lacks); see README. */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
