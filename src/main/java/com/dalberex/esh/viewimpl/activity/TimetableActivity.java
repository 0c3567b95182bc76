/*
 * Shows the timetable layout and binds its ViewPager and TabLayout; no adapter or tab setup is
 * done here.
 */
package com.dalberex.esh.viewimpl.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberex.gospel.R;

public class TimetableActivity extends AppCompatActivity {
    /**
     * Package-private, since the binder assigns these fields directly.
     */
    @BindView(R.id.viewpager) ViewPager viewPager;
    @BindView(R.id.tabs) TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timetable);
        // Must follow setContentView, because the views are looked up in the content just set.
        ButterKnife.bind(this);
    }
}
