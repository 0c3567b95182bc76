/*
 * Receives each location answer from TrackingRequest on the main thread.
 */
package com.dalberex.esh.view;

import com.dalberex.esh.model.tracking.LocationEvent;

public interface TrackingView {
    void onLocationUpdate(LocationEvent locationEvent);
}
