/*
 * Login screen where the user enters a username and password and picks a school from a spinner
 * that maps to a branch id. Submit validates the input, stores the branch id and sends a
 * LoginRequest, which reports back through the LoginView callbacks. On success the session is
 * saved, a folder is made on external storage and the credentials are posted to a second endpoint.
 * Parents then go to ChildUserParentActivity and all other user types go to DashBoardActivity.
 * selectedBranchId is shared by the spinner listener, validation, login and postCredentials.
 */
package com.dalberex.esh.viewimpl.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberex.esh.model.BranchItem;
import com.dalberex.esh.model.LoginResponse;
import com.dalberex.esh.presenter.LoginRequest;
import com.dalberex.esh.view.LoginView;
import com.dalberex.esh.serviceimpl.ApiClient;
import com.dalberex.esh.serviceimpl.ApiService;
import com.dalberex.esh.utility.DialogUtils;
import com.dalberex.esh.utility.PrefsStore;
import com.dalberex.esh.utility.UserSession;
import com.dalberex.esh.viewimpl.fragment.ProgressDialogFragment;
import com.dalberex.gospel.R;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MultiLoginActivity extends AppCompatActivity implements View.OnClickListener, LoginView {
    String selectedBranchName;
    String selectedBranchId;
    /**
     * Static, so other classes can read them. They are filled from the package info on each login
     * attempt and keep their earlier values if the lookup fails.
     */
    public static String versionName;
    public static int versionCode;
    @BindView(R.id.btn_submit) Button mBtnSubmit;
    @BindView(R.id.ed_username) EditText mEdUsername;
    @BindView(R.id.ed_password) EditText mEdPassword;
    ProgressDialogFragment progressDialog;
    @BindView(R.id.txt_forgot_password) TextView mTxtFgtPass;
    UserSession session;
    String usernameError;
    String passwordError;
    String loginUrl;
    private String baseUrl;
    SharedPreferences prefs;
    String schoolError;
    @BindView(R.id.spinner_branch) Spinner spinnerBranch;
    /**
     * Serializes the branch list to JSON with Gson under "KEY" and stores the username next to it.
     * apply writes in the background without blocking.
     */
    private void saveLoginData(List<BranchItem> branchItemList, String username){
        SharedPreferences preferences = getSharedPreferences("shared prefrance", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(branchItemList);
        editor.putString("KEY",json);
        editor.putString("username",username);
        editor.apply();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multilogin);

        // Keeps the soft keyboard closed when the screen opens, until a field is tapped.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        progressDialog = new ProgressDialogFragment();
        ButterKnife.bind(this);
        session = new UserSession(this);
        Resources resources = getResources();
        prefs = getSharedPreferences("PREF", MODE_PRIVATE);
        loginUrl = String.format(resources.getString(R.string.login_url));
        baseUrl = String.format(resources.getString(R.string.base_urll));
        usernameError = String.format(resources.getString(R.string.txtAlertUser));
        passwordError = String.format(resources.getString(R.string.txtAlertPassword));
        schoolError = String.format(resources.getString(R.string.txtalertschool));
        mTxtFgtPass.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);

        // Spinner Drop down elements
        List<String> categories = new ArrayList<String>();
        // Index 0 is a prompt, not a school. Positions 1 to 4 are turned into branch ids by the
        // switch in the listener below, so this order must match that switch.
        categories.add("Please Select School");
        categories.add("SVEM SCH GUJ MED AND COMMERCE DIVISION");
        categories.add("SVEM SCH GUJ MED AND SECONDARY");
        categories.add("SVEM SCH GUJ MED AND PRIMARY DIVISION");
        categories.add("SVEM SCH GUJ MED AND PRE PRIMARY DIVISION");

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spinnerBranch.setAdapter(dataAdapter);

        spinnerBranch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 leaves selectedBranchId as it was. The id stays null until a school
                // is picked, and validateInput rejects null.
                selectedBranchName = parent.getItemAtPosition(position).toString();
                switch (position) {
                    case 0:
                        break;
                    case 1:
                        selectedBranchId = "1563";
                        break;
                    case 2:
                        selectedBranchId = "1565";
                        break;
                    case 3:
                        selectedBranchId= "1566";
                        break;
                    case 4:
                        selectedBranchId= "1567";
                        break;


                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });


    }

    @Override
    public void onClick(View view) {
        // One listener serves both the submit button and the forgot-password text, told apart by
        // view id.
        switch (view.getId()) {
            case R.id.btn_submit:

                attemptLogin();
                break;
            case R.id.txt_forgot_password:
                onForgotPassword();
                break;
        }
    }

    private void onForgotPassword() {

    }

    private void attemptLogin() {
        if (!validateInput()) {
            return;
        }
        // The request is sent only when validateInput returns true.
        login();
    }

    private void login() {

        String username = mEdUsername.getText().toString();
        String pwd = mEdPassword.getText().toString();
        // The branch id is stored under "branch_id" before the request goes out. validateInput
        // has made sure a school was chosen.
        PrefsStore.getInstance(this).putString("branch_id",selectedBranchId);
        Resources resources = getResources();
        String databaseName = String.format(resources.getString(R.string.db_name));

        String loginTag = String.format(resources.getString(R.string.tag_login));
        try {
            // Records this app's version name and code in the static fields before the request
            // goes out.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        LoginRequest loginRequest = new LoginRequest(this);
        // Results come back through onLoginSuccess, onLoginFailure or onLoginError on this
        // activity.
        loginRequest.login(loginTag,username, pwd,
               databaseName, selectedBranchId, baseUrl);

    }

    /**
     * Checks the username, then the password, then the school. Only the first missing one is
     * reported, in a single toast.
     */
    private boolean validateInput() {
        // The else-if chain means that with username "a", an empty password and no school, only
        // passwordError is shown and the method returns false.
        boolean valid = true;
        String error = "";

        if (mEdUsername.getText().toString().isEmpty()) {
            valid = false;
            error = usernameError;
        } else if (mEdPassword.getText().toString().isEmpty()) {
            valid = false;
            error = passwordError;
        } else if (selectedBranchId == null) {
            valid = false;
            error = schoolError;
        }
        if (!valid) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        }

        return valid;
    }


    /**
     * Reads the username and password from the session rather than from the fields, so it must run
     * after saveLogin in onLoginSuccess. The call is asynchronous, its response body is only
     * logged, and a failure just prints the stack trace.
     */
    private void postCredentials(){
        String username = session.getUser().getUsername();
        String password = session.getUser().getPassword();
        Retrofit retrofit = ApiClient.getClient(null, baseUrl);
        ApiService apiService = retrofit.create(ApiService.class);

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("branch_id", selectedBranchId);
        hashMap.put("username", username);
        hashMap.put("pass", password);
        Call<Object> call = apiService.postLoginDetails(hashMap);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.d("MODEL", new Gson().toJson(response.body()));
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void createAppDirectory() {
        // mkdirs also creates any missing parent folders, and nothing is done when the folder
        // already exists.
        String root = Environment.getExternalStorageDirectory().toString();
        String dir = root + File.separator + "Dalberex_app";
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }

    }

    @Override
    public void onLoginSuccess(LoginResponse response) {
        // The session is saved first because postCredentials and the user-type check below both
        // read the user back from it.
        session.saveLogin(response);
        createAppDirectory();
        postCredentials();
        Intent resultIntent = null;
         // The user type is compared case-insensitively with "Parent". Only parents get their
         // branch list saved for the next screen.
         if (session.getUser().getUserType()
                 .equalsIgnoreCase("Parent")) {
            saveLoginData(response.getBranches(), response.getUser().getUsername());
            resultIntent = new Intent(getApplicationContext(),
                    ChildUserParentActivity.class);
        } else {
            resultIntent = new Intent(getApplicationContext(),
                    DashBoardActivity.class);
        }
        startActivity(resultIntent);
        // Finishing removes the login screen, so Back from the next screen does not return here.
        finish();
    }

    @Override
    public void onLoginFailure(String error) {
        // The error text passed in is not shown; a fixed localized failure message is displayed
        // instead.
        DialogUtils.showAlert(this, getApplication().getResources().getString(R.string.message_failed), "OK");
        hideProgress();
    }

    @Override
    public void onLoginError(String errorMessage) {
        DialogUtils.showAlert(this, getApplication().getResources().getString(R.string.message_oops), "OK");
        hideProgress();
    }

    @Override
    public void showProgress() {
        // Any exception thrown while showing the dialog is printed instead of being thrown to the
        // caller.
        try {
            if (progressDialog != null){
                progressDialog.show(getFragmentManager(), "Login Progress");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null){
            progressDialog.dismiss();
        }
    }



}
