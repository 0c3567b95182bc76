/*
 * Drives the branch-aware login screen end to end against the local server. The cases are a
 * student landing on the dashboard, a parent choosing among branches, empty fields that stop
 * before any request, a refused password and an unreachable server. Each case builds
 * MultiLoginActivity, fills its spinner and fields and clicks submit through submit. landing then
 * waits for the screen to finish and returns the intent it started.
 */
package com.dalberex.esh.viewimpl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dalberex.esh.AppTest;
import com.dalberex.esh.utility.PrefsStore;
import com.dalberex.esh.utility.UserSession;
import com.dalberex.gospel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import schoolserver.SchoolServer;

public class LoginTest extends AppTest {

    private MultiLoginActivity submit(int branchPosition, String username, String password) {
        MultiLoginActivity activity = Robolectric.buildActivity(MultiLoginActivity.class).setup().get();
        // Positions index the screen's branch list; the first test shows that position 2 stores
        // branch_id 1565.
        activity.spinnerBranch.setSelection(branchPosition);
        activity.mEdUsername.setText(username);
        activity.mEdPassword.setText(password);
        activity.mBtnSubmit.performClick();
        return activity;
    }

    private Intent landing(MultiLoginActivity activity) {
        // Waiting until the screen finishes gives the login request time to be answered before the
        // started intent is read.
        waitFor(activity::isFinishing, 5000);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void userLogsInWithBranchAndLandsOnDashboard() {
        // Cleared first because the field is static and keeps values from earlier tests in the
        // same JVM.
        SchoolServer.lastCredentials = null;
        MultiLoginActivity activity = submit(2, "aarav", "aarav@123");
        assertEquals(DashBoardActivity.class.getName(), landing(activity).getComponent().getClassName());
        assertEquals("S501", new UserSession(activity).getUser().getStudentId());
        assertEquals("1565", PrefsStore.getInstance(activity).getString("branch_id"));
        // The credentials are posted to /login_details apart from the login itself, so they may
        // arrive after the screen has moved on and get their own wait.
        waitFor(() -> SchoolServer.lastCredentials != null, 5000);
        // Gson's JsonObject keeps keys in the order they were parsed, so this string also checks
        // the order in which the app sent the fields.
        assertEquals("{\"branch_id\":\"1565\",\"pass\":\"aarav@123\",\"username\":\"aarav\"}",
                SchoolServer.lastCredentials.toString());
    }

    @Test
    public void parentLandsOnBranchListAndChoosesBranch() {
        MultiLoginActivity login = submit(3, "meera", "meera@123");
        Intent intent = landing(login);
        assertEquals(ChildUserParentActivity.class.getName(), intent.getComponent().getClassName());
        // The started intent is replayed to build the branch list screen, because Robolectric does
        // not launch started activities by itself.
        ChildUserParentActivity activity = Robolectric.buildActivity(ChildUserParentActivity.class, intent).setup().get();
        assertEquals("meera", ((TextView) activity.findViewById(R.id.txt_username)).getText().toString());
        ListView branches = activity.findViewById(R.id.list_branches);
        assertEquals(2, branches.getCount());
        assertEquals("SVEM SCH GUJ MED AND PRIMARY DIVISION", branches.getItemAtPosition(1).toString());
        // Clicking row 0 picks the first branch, which stores branch_id 1563 and opens the
        // dashboard.
        shadowOf(branches).performItemClick(0);
        assertEquals("1563", PrefsStore.getInstance(activity).getString("branch_id"));
        assertEquals(DashBoardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyUserNameThenEmptyPasswordShowToastAndSendNothing() {
        MultiLoginActivity activity = submit(1, "", "aarav@123");
        assertEquals(activity.getString(R.string.txtAlertUser), ShadowToast.getTextOfLatestToast());
        activity.mEdUsername.setText("aarav");
        activity.mEdPassword.setText("");
        activity.mBtnSubmit.performClick();
        assertEquals(activity.getString(R.string.txtAlertPassword), ShadowToast.getTextOfLatestToast());
        // No branch_id stored and no progress fragment added together show that validation stopped
        // both clicks before any request was made.
        assertNull(PrefsStore.getInstance(activity).getString("branch_id"));
        assertNull(activity.getFragmentManager().findFragmentByTag("Login Progress"));
    }

    @Test
    public void wrongPasswordShowsMessageFailed() {
        MultiLoginActivity activity = submit(1, "aarav", "wrong");
        assertEquals(activity.getString(R.string.message_failed), alert());
        // getUser gives null here, showing that the refused login saved nothing.
        assertNull(new UserSession(activity).getUser());
    }

    @Test
    public void absentServerShowsMessageOops() throws Exception {
        // With the server stopped the connection itself fails, which the screen reports as
        // message_oops rather than as a server message.
        SchoolServer.stop();
        try {
            MultiLoginActivity activity = submit(1, "aarav", "aarav@123");
            assertEquals(activity.getString(R.string.message_oops), alert());
        } finally {
            // Restarted in finally so later tests find the server running even when the assertion
            // above fails.
            SchoolServer.start();
        }
    }
}
