/*
 * Signs a user in with phone and password and opens HomeActivity, skipping the form when a user id
 * is already stored. onCreate first binds the static AppsContants.sharedpreferences field and then
 * checks it for a stored id. The login button runs isValid, then a connectivity check, then
 * callApi. callApi shows a blocking progress dialog, posts both fields, dismisses the dialog in
 * either callback and on a "true" responseCode passes responseData to AppsContants.saveUser before
 * moving to HomeActivity. The sign-up and forgot-password texts only open their screens.
 */
package com.valnoren.studentapp.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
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

public class LoginActivity extends AppCompatActivity {
    /**
     * TextInputLayout wrappers: input text is read through getEditText(), and validation errors
     * are shown on the layout itself.
     */
    private TextInputLayout phone, password;
    private Button login;
    private TextView signUp, forgotPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static field must be set before the stored-id check below reads it.
        AppsContants.sharedpreferences = getSharedPreferences(AppsContants.MyPREFERENCES, Context.MODE_PRIVATE);
        // a stored user id skips the login screen
        if (!AppsContants.sharedpreferences.getString(AppsContants.USERID, "").equals("")) {
            startActivity(new Intent(LoginActivity.this, HomeActivity.class));
            finish();
            // Returning here skips setContentView, so no login view is ever bound when a stored id
            // sends the user straight on.
            return;
        }
        setContentView(R.layout.activity_login);
        phone = findViewById(R.id.input_mobile);
        password = findViewById(R.id.input_password);
        login = findViewById(R.id.login_button);
        signUp = findViewById(R.id.signUp);
        forgotPassword = findViewById(R.id.forgotPassword);

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs before the connectivity check, so bad input causes neither a
                // network check nor a request.
                if (isValid()) {
                    if (NetConnection.isConnected(LoginActivity.this)) {
                        callApi();
                    } else {
                        Toast.makeText(LoginActivity.this, "Please check your connection", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        signUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, SignUpActivity.class));
            }
        });

        forgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, ForgotPasswordActivity.class));
            }
        });
    }

    private void callApi() {
        // A new dialog is created for each attempt. Touching outside cannot hide it, so it stays
        // until a callback dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Login");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        AndroidNetworking.post(HttpUrlPath.baseURL + HttpUrlPath.actionLogin)
                .addBodyParameter("mobile", phone.getEditText().getText().toString())
                .addBodyParameter("password", password.getEditText().getText().toString())
                .setTag("Login")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Dismissed before parsing, so the dialog is gone even if the JSON
                        // handling below throws.
                        progressDialog.dismiss();
                        try {
                            String response_code = response.getString("responseCode");
                            String msg = response.getString("msg");
                            // the response carries the user's password, so only code and message are logged
                            Log.e("response", response_code + " " + msg);
                            if (response_code.equals("true")) {
                                // Only responseData is handed on for storage. finish() then
                                // removes the login screen, so back from HomeActivity does not
                                // return to it.
                                AppsContants.saveUser(response.getJSONObject("responseData"));
                                startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                                finish();
                            } else {
                                Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            // A malformed reply only prints the trace. The dialog is already
                            // dismissed, so the form stays usable for another attempt.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        progressDialog.dismiss();
                        Toast.makeText(LoginActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                });
    }

    private boolean isValid() {
        // Phone must be exactly 10 characters: 9 or 11 fail. Only the length is checked, not
        // whether the characters are digits. The checks stop at the first failure, so only one
        // field shows an error at a time.
        if (phone.getEditText().getText().toString().length() != 10) {
            phone.requestFocus();
            phone.setError("Fill the valid phone");
            return false;
        } else if (password.getEditText().getText().toString().length() < 6) {
            password.requestFocus();
            password.setError("Password should be more than 6 char");
            return false;
        }
        return true;
    }
}
