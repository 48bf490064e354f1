/*
 * Final step of resetting a forgotten password, where the user types a new password twice. The
 * mobile number comes from AppsContants.sharedpreferences, which this screen reads without
 * assigning, so the handle must already be set. On a tap with a connection and valid input, the
 * number, a fixed user_type and the password are posted. A "true" reply opens the login screen.
 */
package com.valnoren.studentapp.Activity;

import android.app.ProgressDialog;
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

public class SetForgotPasswordActivity extends AppCompatActivity {
    private EditText new_password;
    private EditText confirm_password;
    private Button changepassword;
    /**
     * Sent unchanged as the user_type body parameter.
     */
    private String user_type="5";
    private String user_mobile="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_forgot_password);
        user_mobile=AppsContants.sharedpreferences.getString(AppsContants.USERMOBILE, "");
        new_password=findViewById(R.id.reset_newpass);
        confirm_password=findViewById(R.id.reset_confirmpass);
        changepassword=findViewById(R.id.changePass_button);
        changepassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked before validation on every tap.
                if (NetConnection.isConnected(SetForgotPasswordActivity.this))
                {
                    if (validate())
                    {
                        callPasswordSetApi();
                    }
                }
                else
                {
                    Toast.makeText(SetForgotPasswordActivity.this, "Please check yout internet connection", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    /**
     * The empty check trims, but the length and match checks do not. "   " fails as empty, "  abc
     * " (7 characters) passes the length rule, and the confirmation must match exactly, including
     * any spaces.
     */
    private boolean validate() {
        if (new_password.getText().toString().trim().isEmpty())
        {
            new_password.requestFocus();
            new_password.setError("Please enter password");
            return false;
        }
        if (new_password.getText().toString().length()<6)
        {
            new_password.requestFocus();
            new_password.setError("Password should 6 char");
            return false;
        }
        if (!confirm_password.getText().toString().equals(new_password.getText().toString()))
        {
            confirm_password.requestFocus();
            confirm_password.setError("Password do not Match");
            return false;
        }
        return true;
    }

    private void callPasswordSetApi() {
        final ProgressDialog progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Loging in");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        AndroidNetworking.post(HttpUrlPath.baseURL+HttpUrlPath.actionForgotPasswordSet)
                .addBodyParameter("user_type", user_type)
                .addBodyParameter("mobile", user_mobile)
                .addBodyParameter("password", new_password.getText().toString())

                .setTag("set password")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressDialog.dismiss();
                        try {
                            // A missing key throws JSONException, which is only printed, after the
                            // dialog has already been dismissed.
                            String responseCode = response.getString("responseCode");
                            String msg = response.getString("msg");
                            Log.e("response",response.toString());
                            if (responseCode.equals("true"))
                            {
                                Log.e("succees",response.toString());
                                // LoginActivity is started without task flags, and this screen
                                // then finishes.
                                startActivity(new Intent(SetForgotPasswordActivity.this,LoginActivity.class));
                                Toast.makeText(SetForgotPasswordActivity.this, msg, Toast.LENGTH_LONG).show();
                                finish();
                            } else {
                                Toast.makeText(SetForgotPasswordActivity.this, msg, Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        progressDialog.dismiss();
                        Toast.makeText(SetForgotPasswordActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                });
    }
}
