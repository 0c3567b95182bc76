/*
 * Shows the subscribe layout and binds its button and amount text; no click handling is set here.
 */
package com.dalberex.esh.viewimpl.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberex.gospel.R;

public class SubscribeActivity extends AppCompatActivity {
    /**
     * Package-private, since the binder assigns these fields directly.
     */
    @BindView(R.id.btnSubscribe) Button btnSubscribe;
    @BindView(R.id.subscAmt) TextView subscAmt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);
        // Must follow setContentView, because the views are looked up in the content just set.
        ButterKnife.bind(this);
    }
}
