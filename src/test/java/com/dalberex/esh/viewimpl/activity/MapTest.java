/*
 * Checks that the bus map first centres on the stop named in its intent, then follows the tracked
 * bus as each poll is answered, and stops following once the activity is destroyed. The server
 * gives the next point of bus7's route at every request it receives, so the camera targets follow
 * the route in order. The test keeps the server down for the first poll so the stop position can
 * be read before any bus position replaces it.
 */
package com.dalberex.esh.viewimpl.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dalberex.esh.AppTest;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import schoolserver.SchoolServer;

public class MapTest extends AppTest {

    @Test
    public void cameraGoesToStopThenFollowsTheBus() throws Exception {
        logIn("S501");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
                .putExtra("lat", "23.0225").putExtra("lng", "72.5714").putExtra("stop", "Navrangpura").putExtra("jid", "bus7");
        // The server is away for the first poll, so the camera stays at the stop until the next one.
        SchoolServer.stop();
        ActivityController<MapActivity> controller = Robolectric.buildActivity(MapActivity.class, intent).setup();
        MapActivity activity = controller.get();
        // A one-element array lets the callback store the map, since a lambda may only capture
        // effectively final locals.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(com.dalberex.gospel.R.id.map))
                .getMapAsync(googleMap -> map[0] = googleMap);
        waitFor(() -> map[0] != null, 1000);
        // Gives the first poll time to run and fail while the server is stopped, before the camera
        // is read.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        CameraPosition camera = map[0].getCameraPosition();
        assertEquals(23.0225, camera.target.latitude, 0);
        assertEquals(72.5714, camera.target.longitude, 0);
        SchoolServer.start();

        // The wait ends once the camera reaches zoom 15, the zoom expected for a bus position; the
        // 25-second limit leaves room for the interval between polls.
        waitFor(() -> map[0].getCameraPosition().zoom == 15, 25000);
        // The failed poll never reached the server, so its step counter for bus7 still stood at
        // the route's first point for this answer.
        assertEquals(23.0301, map[0].getCameraPosition().target.latitude, 0);
        assertEquals(72.5800, map[0].getCameraPosition().target.longitude, 0);

        // The next poll comes 20 seconds later and moves the camera to the bus's next position.
        waitFor(() -> map[0].getCameraPosition().target.latitude != 23.0301, 25000);
        assertEquals(23.0287, map[0].getCameraPosition().target.latitude, 0);
        assertEquals(72.5755, map[0].getCameraPosition().target.longitude, 0);
        assertEquals(15, map[0].getCameraPosition().zoom, 0);

        // Once the screen is closed the polling stops, so the camera stays where it was.
        controller.destroy();
        // 22 seconds is longer than one 20-second poll interval, so a poll still scheduled would
        // have moved the camera by now.
        Thread.sleep(22000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(23.0287, map[0].getCameraPosition().target.latitude, 0);
    }
}
