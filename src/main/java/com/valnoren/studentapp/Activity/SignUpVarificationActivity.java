/*
 * Confirms a new account with a one-time code typed into a pin view, using the user id that
 * SignUpActivity passes in under "reguserID". The submit button reads the pin and, when
 * NetConnection reports a connection, posts it with the id to the verify endpoint. The resend link
 * posts only the id to the resend endpoint. Both calls share one ProgressDialog and relabel it
 * each time. A successful verification copies the returned profile into the shared preferences
 * named by AppsContants and replaces this screen with HomeActivity.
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
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.goodiebag.pinview.Pinview;
import com.valnoren.studentapp.R;
import com.valnoren.studentapp.Webservice.HttpUrlPath;
import com.valnoren.studentapp.util.AppsContants;
import com.valnoren.studentapp.util.NetConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUpVarificationActivity extends AppCompatActivity {
    Pinview confirmPinview;
    Button btnSubmit;
    private TextView resendOtp;
    private ProgressDialog progressDialog;
    /**
     * Set once in onCreate from the launching intent and reused by every verify and resend
     * request.
     */
    String userID= "";
    /**
     * Holds the pin read on the latest submit click; it is passed to the request without any
     * length or format check.
     */
    String enteredOtp = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_varification);
        // getExtras must be non-null here, so this activity expects to be launched with the
        // reguserID extra, as SignUpActivity does.
        userID = getIntent().getExtras().getString("reguserID");
        progressDialog = new ProgressDialog(this);
        btnSubmit = findViewById(R.id.verification_button);
        resendOtp = findViewById(R.id.verification_resend);
        confirmPinview = findViewById(R.id.confirmPinview);
        confirmPinview.requestFocus();
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The pin is read at click time, so whatever has been typed so far is what gets
                // sent.
                enteredOtp = confirmPinview.getValue();
                // Without a connection no request is made, and the user only sees a short toast.
                if (NetConnection.isConnected(SignUpVarificationActivity.this)){
                    callOtpVerifyApi(enteredOtp,userID);
                }
                else {
                    Toast.makeText(SignUpVarificationActivity.this, "Please check your connection", Toast.LENGTH_SHORT).show();
                }

            }
        });
        resendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callResendOtp();
            }
        });
    }

    /**
     * Asks the server to send a new code for userID. The reply's msg is shown whether or not
     * responseCode is "true", so the server's text is the only feedback.
     */
    private void callResendOtp() {
        // The shared dialog is relabelled before it shows, because callOtpVerifyApi sets its own
        // message on the same instance.
        progressDialog.setMessage("Resend Otp");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        AndroidNetworking.post(HttpUrlPath.baseURL + HttpUrlPath.actionSignUpOtpResend)
                .addBodyParameter("user_id", userID)
                .setTag("resend OTP")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressDialog.dismiss();
                        try {
                            String response_code =  response.getString("responseCode");
                            String msg = response.getString("msg");
                            Log.e("response", response.toString());
                            if (response_code.equals("true")) {
                                Log.e("success", response.toString());
                                Toast.makeText(SignUpVarificationActivity.this, msg, Toast.LENGTH_LONG).show();


                            } else {

                                Toast.makeText(SignUpVarificationActivity.this, msg, Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        progressDialog.dismiss();
                        Toast.makeText(SignUpVarificationActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                });


    }

    /**
     * Posts the entered code with the user id. On a "true" reply it stores the profile fields from
     * responseData and moves to HomeActivity; otherwise it shows the server's msg.
     */
    private void callOtpVerifyApi(String otp,String userId){
        progressDialog.setMessage("processing");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        AndroidNetworking.post(HttpUrlPath.baseURL + HttpUrlPath.actionSignUpOtpVarify)
                .addBodyParameter("otp", otp)
                .addBodyParameter("user_id", userId)
                .setTag("OTP")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressDialog.dismiss();
                        try {
                            String response_code =  response.getString("responseCode");
                            String msg = response.getString("msg");
                            // the response carries the user's password, so only code and message are logged
                            Log.e("response", response_code + " " + msg);
                            if (response_code.equals("true")) {
                                Log.e("success", msg);
                               JSONObject responseobject = response.getJSONObject("responseData");
                                // The opened preferences are kept in the static
                                // AppsContants.sharedpreferences field, so other code that reads
                                // that field gets this instance.
                                AppsContants.sharedpreferences = getSharedPreferences(AppsContants.MyPREFERENCES, Context.MODE_PRIVATE);
                                // All five fields go through one editor. If any getString below
                                // throws, apply is never reached, none of them are saved and no
                                // navigation happens.
                                SharedPreferences.Editor editor = AppsContants.sharedpreferences.edit();
                                editor.putString(AppsContants.USERID,responseobject.getString("user_id"));
                                editor.putString(AppsContants.USERNAME,responseobject.getString("full_name"));
                                editor.putString(AppsContants.USEREMAIL,responseobject.getString("email"));
                                editor.putString(AppsContants.USERIMAGE,responseobject.getString("profile_pic"));
                                editor.putString(AppsContants.USERNUMBER,responseobject.getString("phone"));
                                // apply updates the in-memory preferences at once and writes to
                                // disk in the background, so HomeActivity can start without
                                // waiting.
                                editor.apply();
                                startActivity(new Intent(SignUpVarificationActivity.this,HomeActivity.class));
                                // Finishing removes the verification screen, so back does not
                                // return to it after sign-in.
                                finish();

                            } else {

                                Toast.makeText(SignUpVarificationActivity.this, msg, Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            // An incomplete reply lands here after the dialog has already been
                            // dismissed, and the user stays on this screen with the pin still
                            // entered.
                            e.printStackTrace();
                            Toast.makeText(SignUpVarificationActivity.this,"this is hf f",Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        // Network or HTTP failures only dismiss the dialog and show a generic
                        // toast. The entered pin and userID are kept, so the user can submit
                        // again.
                        progressDialog.dismiss();
                        Toast.makeText(SignUpVarificationActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                });


    }
}
