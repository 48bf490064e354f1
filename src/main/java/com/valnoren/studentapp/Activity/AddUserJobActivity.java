package com.valnoren.studentapp.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.valnoren.studentapp.R;
import com.valnoren.studentapp.Webservice.HttpUrlPath;
import com.valnoren.studentapp.util.AppsContants;
import com.valnoren.studentapp.util.NetConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class AddUserJobActivity extends AppCompatActivity {
    private EditText jobTitle, lookingFor, skillRequired, educationRequired, contactMobile, contactEmail;
    private Button addJob;
    String userid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user_job);
        AppsContants.sharedpreferences = getSharedPreferences(AppsContants.MyPREFERENCES, Context.MODE_PRIVATE);
        userid = AppsContants.sharedpreferences.getString(AppsContants.USERID, "");

        jobTitle = findViewById(R.id.job_title);
        lookingFor = findViewById(R.id.looking_for);
        skillRequired = findViewById(R.id.skill_required);
        educationRequired = findViewById(R.id.education_required);
        contactMobile = findViewById(R.id.contact_mobile);
        contactEmail = findViewById(R.id.contact_email);
        addJob = findViewById(R.id.addJob_btn);

        addJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isValid()) {
                    if (NetConnection.isConnected(AddUserJobActivity.this)) {
                        callAddJobApi();
                    } else {
                        Toast.makeText(AddUserJobActivity.this, "Please check your connection", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void callAddJobApi() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Add Job...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        AndroidNetworking.post(HttpUrlPath.baseURL + HttpUrlPath.actionUserJobPostAdd)
                .addBodyParameter("user_id", userid)
                .addBodyParameter("job_title", jobTitle.getText().toString().trim())
                .addBodyParameter("looking_for", lookingFor.getText().toString().trim())
                .addBodyParameter("skill_required", skillRequired.getText().toString().trim())
                .addBodyParameter("education_required", educationRequired.getText().toString().trim())
                .addBodyParameter("contact_mobile_no", contactMobile.getText().toString().trim())
                .addBodyParameter("contact_email", contactEmail.getText().toString().trim())
                .setTag("Add Job")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressDialog.dismiss();
                        try {
                            String responseCode = response.getString("responseCode");
                            String msg = response.getString("msg");
                            Log.e("response", response.toString());
                            if (responseCode.equals("true")) {
                                Toast.makeText(AddUserJobActivity.this, msg, Toast.LENGTH_LONG).show();
                                startActivity(new Intent(AddUserJobActivity.this, UserJobListActivity.class));
                                finish();
                            } else {
                                Toast.makeText(AddUserJobActivity.this, msg, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        progressDialog.dismiss();
                        Toast.makeText(AddUserJobActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                });
    }

    private boolean isValid() {
        EditText[] fields = {jobTitle, lookingFor, skillRequired, educationRequired, contactMobile, contactEmail};
        for (EditText field : fields) {
            if (field.getText().toString().trim().isEmpty()) {
                field.requestFocus();
                field.setError("Field can not be empty");
                return false;
            }
        }
        return true;
    }
}
