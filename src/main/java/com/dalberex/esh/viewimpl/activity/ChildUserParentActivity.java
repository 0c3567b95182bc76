/*
 * Reads the username and a JSON array of branches under KEY from the shared prefrance file, lists
 * the branches by name, and on a tap saves that branch's id under branch_id in PrefsStore before
 * opening DashBoardActivity.
 */
package com.dalberex.esh.viewimpl.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalberex.esh.model.BranchItem;
import com.dalberex.esh.utility.PrefsStore;
import com.dalberex.gospel.R;
import com.google.gson.Gson;

/**
 * A parent's screen: the branches that MultiLoginActivity saved at login. Choosing one keeps it as
 * the chosen branch and opens the dashboard.
 */
public class ChildUserParentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_user_parent);
        // The file name must match the writer's spelling exactly, or both values read as their
        // defaults.
        SharedPreferences preferences = getSharedPreferences("shared prefrance", MODE_PRIVATE);
        ((TextView) findViewById(R.id.txt_username)).setText(preferences.getString("username", ""));
        // A missing KEY falls back to "[]", giving an empty list rather than null.
        final BranchItem[] branches = new Gson().fromJson(preferences.getString("KEY", "[]"), BranchItem[].class);
        ListView listBranches = findViewById(R.id.list_branches);
        // ArrayAdapter shows each item's toString, which is the branch name.
        listBranches.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, branches));
        listBranches.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same array the adapter shows, so it picks the tapped
                // branch; the id is stored before the dashboard starts.
                PrefsStore.getInstance(ChildUserParentActivity.this).putString("branch_id", branches[position].getBranchId());
                // This screen stays on the back stack beneath the dashboard.
                startActivity(new Intent(ChildUserParentActivity.this, DashBoardActivity.class));
            }
        });
    }
}
