/*
 * Shows the transport layout and binds its RecyclerView; no adapter is set here.
 */
package com.dalberex.esh.viewimpl.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberex.gospel.R;

public class TransportActivity extends AppCompatActivity {
    /**
     * Package-private, since the binder assigns this field directly.
     */
    @BindView(R.id.recyclerTransport) RecyclerView recyclerTransport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport);
        // Must follow setContentView, because the view is looked up in the content just set.
        ButterKnife.bind(this);
    }
}
