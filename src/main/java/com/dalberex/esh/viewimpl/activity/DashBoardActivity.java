/*
 * Shows the dashboard layout, whose buttons call onClick; the handler picks the screen to open by
 * the tapped view's id.
 */
package com.dalberex.esh.viewimpl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dalberex.gospel.R;

/**
 * The screen that login opens; each button opens one of the app's screens.
 */
public class DashBoardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
    }

    /**
     * Must stay public and take a View for a layout's onClick attribute to find it; an id with no
     * case does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_paid_fees:
                startActivity(new Intent(this, PaidFeesActivity.class));
                break;
            case R.id.btn_transport:
                startActivity(new Intent(this, TransportActivity.class));
                break;
            case R.id.btn_timetable:
                startActivity(new Intent(this, TimetableActivity.class));
                break;
            case R.id.btn_subscribe:
                startActivity(new Intent(this, SubscribeActivity.class));
                break;
        }
    }
}
