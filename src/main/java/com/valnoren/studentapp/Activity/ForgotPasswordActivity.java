/*
 * First step of password recovery. The user enters a mobile number, which must be non-empty and
 * exactly 10 characters. It is posted together with the fixed user type "5". On a successful
 * response, the mobile and user_id returned by the server are written to the shared preferences,
 * ForgotPswdVarificationActivity is opened, and this screen finishes. The verification screen
 * reads those two values back from AppsContants.sharedpreferences, so it relies on this screen
 * having assigned that static and stored them.
 */
package com.valnoren.studentapp.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.valnoren.studentapp.R;
import com.valnoren.studentapp.Webservice.HttpUrlPath;
import com.valnoren.studentapp.util.AppsContants;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivity extends AppCompatActivity {
    private EditText signnumber;
    private Button signupnext;
    private TextView content;
    private RadioGroup radio_type;
    private RadioButton radioButton;
    /**
     * Sent as "user_type"; nothing in this class changes it from "5".
     */
    String userType="5";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        signnumber = findViewById(R.id.sign_number);

        signupnext = findViewById(R.id.sign_next);
        radio_type= findViewById(R.id.radio_type);
        radioButton= findViewById(R.id.type_student);
        content = findViewById(R.id.forgot_title);




        signupnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is only sent once validnumber accepts the input; otherwise the field
                // shows an error and keeps focus.
                if (validnumber()) {
                    callForgotApi();
                }
            }
        });
    }

    private void callForgotApi() {
        // Touching outside cannot dismiss the dialog. Both callbacks dismiss it before doing
        // anything else, so a malformed response still clears it.
        final ProgressDialog progressDialog = new ProgressDialog(ForgotPasswordActivity.this);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();


        AndroidNetworking.post(HttpUrlPath.baseURL + HttpUrlPath.actionForgotPassword)
                .addBodyParameter("mobile", signnumber.getText().toString())
                .addBodyParameter("user_type", userType)
                .setTag("reset")
                .setPriority(Priority.MEDIUM)
                .build().
                getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        progressDialog.dismiss();

                        try {
                            String responseCode = response.getString("responseCode");
                            String msg = response.getString("msg");
                            Log.e("response", response.toString());

                            if (responseCode.equals("true")) {
                                // Both values come from the response, not from the typed field. If
                                // either key is missing, the catch block runs silently: nothing is
                                // stored, no screen opens, and no toast appears.
                                String mobile = response.getString("mobile");
                                String userId = response.getString("user_id");

                                Log.e("success", response.toString());
                                // The static must be assigned before editing, because the
                                // verification screen reads AppsContants.sharedpreferences
                                // directly without fetching it again.
                                AppsContants.sharedpreferences = getSharedPreferences(AppsContants.MyPREFERENCES, Context.MODE_PRIVATE);

                                SharedPreferences.Editor editor = AppsContants.sharedpreferences.edit();
                                editor.putString(AppsContants.USERMOBILE, mobile);
                                editor.putString("FORGOTUSERID_KEY", userId);
                                // apply writes to disk asynchronously, but it updates the
                                // in-memory preferences at once, so the next screen sees both
                                // values as soon as it starts.
                                editor.apply();
                                startActivity(new Intent(ForgotPasswordActivity.this, ForgotPswdVarificationActivity.class));
                                Toast.makeText(ForgotPasswordActivity.this, msg, Toast.LENGTH_LONG).show();
                                // Finishing removes this screen from the back stack, so back from
                                // verification does not return to it.
                                finish();

                            } else {
                                Toast.makeText(ForgotPasswordActivity.this, msg, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(ANError error) {
                        progressDialog.dismiss();

                        Toast.makeText(ForgotPasswordActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                });


    }


    /**
     * The empty check runs first so that empty input gets its own message. Only the character
     * count is checked: "98765" (5 characters) is rejected, and any 10-character text is accepted.
     */
    private boolean validnumber() {
        if (signnumber.getText().toString().isEmpty()) {
            signnumber.requestFocus();
            signnumber.setError("Number can not Empty");
            return false;
        } else if (signnumber.getText().toString().length() != 10) {
            signnumber.requestFocus();
            signnumber.setError("Number is not Valid ");
            return false;
        }
        return true;
    }
}
