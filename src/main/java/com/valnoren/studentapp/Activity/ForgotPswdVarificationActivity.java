/*
 * Second step of password recovery: confirms the OTP sent to the user. The mobile and recovery
 * user id are read from AppsContants.sharedpreferences, where ForgotPasswordActivity stored them.
 * The verify button posts the Pinview value, user type "5" and the mobile to the verification
 * endpoint, and on success opens SetForgotPasswordActivity and finishes. The resend link posts
 * only the stored user id to the sign-up OTP resend endpoint. The field progressDialog is used
 * only by resend; verification creates its own dialog.
 */
package com.valnoren.studentapp.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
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

public class ForgotPswdVarificationActivity extends AppCompatActivity {
    private Button verification_button;
    /**
     * Shared only by callResendOtpApi. Verification uses a separate local dialog with the same
     * name.
     */
    private ProgressDialog progressDialog;
    private TextView resendOtp;
    private String userID;
    private String user_type = "5";
    private String user_mobile = "";
    String enteredOtp = "";
     Pinview confirmPinview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pswd_varification);
        verification_button = findViewById(R.id.verification_button);
        progressDialog = new ProgressDialog(this);
        resendOtp = findViewById(R.id.verification_resend);


        // This relies on the static preferences having already been assigned, as
        // ForgotPasswordActivity does before it starts this screen. Missing keys become "".
        user_mobile = AppsContants.sharedpreferences.getString(AppsContants.USERMOBILE, "");
       userID= AppsContants.sharedpreferences.getString("FORGOTUSERID_KEY", "");




        confirmPinview = findViewById(R.id.confirmPinview);
        // Focus goes to the pin entry so the user can type the code straight away.
        confirmPinview.requestFocus();
        verification_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The code is read at click time. No length or empty check is done before it is
                // sent.
                enteredOtp = confirmPinview.getValue();


                // Only verification checks connectivity; a resend tap goes straight to the
                // request.
                if (NetConnection.isConnected(ForgotPswdVarificationActivity.this)) {

                    callOtpVarificationApi(enteredOtp, user_type, user_mobile);


                } else {
                    Toast.makeText(ForgotPswdVarificationActivity.this, "Please check your Internet connection", Toast.LENGTH_LONG).show();
                }
            }
        });

        resendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callResendOtpApi();
            }
        });

    }

    /**
     * Both branches show the server's msg as a toast; the only difference on success is the extra
     * log line. A missing "responseCode" or "msg" leaves the user with no feedback after the
     * dialog closes.
     */
    private void callResendOtpApi() {
        progressDialog.setMessage("Resend Otp");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // Only user_id is sent, and it is the "FORGOTUSERID_KEY" value stored by the previous
        // screen; the mobile is not included.
        AndroidNetworking.post(HttpUrlPath.baseURL + HttpUrlPath.actionSignUpOtpResend)
                .addBodyParameter("user_id", userID)
                .setTag("resend OTP")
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

                                Log.e("success", response.toString());
                                Toast.makeText(ForgotPswdVarificationActivity.this, msg, Toast.LENGTH_LONG).show();

                            } else {
                                Toast.makeText(ForgotPswdVarificationActivity.this, msg, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(ANError error) {
                        progressDialog.dismiss();

                        Toast.makeText(ForgotPswdVarificationActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                });


    }

    /**
     * The parameters enteredOtp and user_type shadow the fields of the same name. The click
     * handler passes those same fields in, so the values are identical.
     */
    private void callOtpVarificationApi(String enteredOtp, String user_type, String usermobile) {
        // This local dialog shadows the progressDialog field, so resend and verification dialogs
        // are independent.
        final ProgressDialog progressDialog = new ProgressDialog(ForgotPswdVarificationActivity.this);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        AndroidNetworking.post(HttpUrlPath.baseURL + HttpUrlPath.actionForgotPasswordOtpVarify)
                .addBodyParameter("otp", enteredOtp)
                .addBodyParameter("user_type", user_type)
                .addBodyParameter("mobile", usermobile)
                .setTag("otp varification")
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

                                Log.e("success", response.toString());
                                // The next screen gets no intent extras. Finishing here keeps back
                                // navigation from returning to the OTP entry.
                                startActivity(new Intent(ForgotPswdVarificationActivity.this, SetForgotPasswordActivity.class));
                                Toast.makeText(ForgotPswdVarificationActivity.this, msg, Toast.LENGTH_LONG).show();
                                finish();

                            } else {
                                // A rejected OTP keeps the user on this screen with a short toast,
                                // so they can correct the code or resend it.
                                Toast.makeText(ForgotPswdVarificationActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(ANError error) {
                        progressDialog.dismiss();

                        Toast.makeText(ForgotPswdVarificationActivity.this, "Spmething went wrong", Toast.LENGTH_LONG).show();
                    }
                });


    }
}
