/*
 * Opens each screen reachable from the dashboard and checks that its bound view fields were
 * filled, so a broken view binding fails here. openFromDashboard clicks a dashboard button, checks
 * which activity the started intent names, and builds that activity from the intent.
 */
package com.dalberex.esh.viewimpl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalberex.esh.AppTest;
import com.dalberex.gospel.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScreensTest extends AppTest {

    private <T extends Activity> T openFromDashboard(int button, Class<T> screen) {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        dashboard.findViewById(button).performClick();
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Replaying the dashboard's intent passes on any extras it set, as a real launch would.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void dashboardOpensScreensWhoseBindingsFillTheirFields() {
        logIn("S501");
        assertNotNull(openFromDashboard(R.id.btn_paid_fees, PaidFeesActivity.class).paidFeesLayout);
        TransportActivity transport = openFromDashboard(R.id.btn_transport, TransportActivity.class);
        assertNotNull(transport.recyclerTransport);
        TimetableActivity timetable = openFromDashboard(R.id.btn_timetable, TimetableActivity.class);
        assertNotNull(timetable.viewPager);
        assertNotNull(timetable.tabLayout);
        SubscribeActivity subscribe = openFromDashboard(R.id.btn_subscribe, SubscribeActivity.class);
        assertNotNull(subscribe.btnSubscribe);
        assertNotNull(subscribe.subscAmt);
        // WebViewActivity is built directly rather than through a dashboard button.
        assertNotNull(Robolectric.buildActivity(WebViewActivity.class).setup().get().webView);
    }
}
