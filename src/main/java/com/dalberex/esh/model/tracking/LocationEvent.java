/*
 * Wraps the position in a nested location object, so JSON with an inner location holding latitude
 * and longitude maps onto it.
 */
package com.dalberex.esh.model.tracking;

/**
 * The tracked position that the server reports, with latitude and longitude as decimal strings.
 */
public class LocationEvent {
    private Location location;

    /**
     * Null if the answer has no location object.
     */
    public Location getLocation() {
        return location;
    }

    /**
     * Static, so Gson can create it on its own without an outer LocationEvent.
     */
    public static class Location {
        private String latitude;
        private String longitude;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
