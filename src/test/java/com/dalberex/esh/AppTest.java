/*
 * Base class for Robolectric tests of the app's screens. Before each test class it starts the
 * local school server, and it gives helpers the subclasses use before asserting. waitFor pumps the
 * main looper until a condition holds, logIn stores a logged-in session, and alert reads the
 * latest alert dialog's message. Network answers reach the screens only as the main looper is
 * idled, so the subclasses call waitFor or alert before checking results.
 */
package com.dalberex.esh;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalberex.esh.model.LoginResponse;
import com.dalberex.esh.utility.UserSession;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import schoolserver.SchoolServer;

/** Runs the app's screens under Robolectric against the school server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // SchoolServer.start returns at once if the server is already running, so each subclass
        // can call it safely.
        SchoolServer.start();
    }

    /** Runs the main looper until the condition holds, as answers arrive from the server. */
    public static void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            // Checked on every pass, so a condition that never holds fails the test after millis
            // rather than looping forever.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            // Sleeps 10 ms between idles so the threads waiting on the server can make progress.
            LockSupport.parkNanos(10_000_000);
        }
    }

    /** Keeps a logged-in session for the student user aarav, as a successful login does. */
    public static void logIn(String studentId) {
        new UserSession(RuntimeEnvironment.getApplication()).saveLogin(new Gson().fromJson("{\"success\":true,\"user\":"
                + "{\"username\":\"aarav\",\"userId\":\"501\",\"userType\":\"Student\",\"studentId\":\"" + studentId + "\"}}",
                LoginResponse.class));
    }

    /** The message of the alert that the screen shows once the server has answered. */
    public static String alert() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }
}
