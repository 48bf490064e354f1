/*
 * Collects a name, a ten-character phone number and a password, checks them locally, and posts
 * them with a user_type code to the sign-up endpoint. The radio group listener keeps user_type in
 * step with the checked option. The sign-up click runs isValid before callApi. A successful reply
 * hands the returned user_id to SignUpVarificationActivity under the "reguserID" extra. The login
 * link closes this screen and opens LoginActivity instead.
 */
package com.valnoren.studentapp.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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

import org.json.JSONException;
import org.json.JSONObject;

public class SignUpActivity extends AppCompatActivity {
    private TextInputLayout name,phone,password;
    private Button signedup;
    private TextView logIn;
    private RadioGroup radio_type ;
    private RadioButton radioButton ;
    /**
     * Sent as the user_type body field. It stays "5" until the radio group reports a change, and
     * only the type_student and type_faculty ids change it, to "5" and "6" respectively.
     */
    private String user_type = "5";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        name    = findViewById(R.id.input_name);
        phone   = findViewById(R.id.input_mobile);
        password = findViewById(R.id.input_password);
        signedup = findViewById(R.id.signedUp);
        logIn   = findViewById(R.id.logIn);
        radio_type = findViewById(R.id.radio_type);
        radioButton = findViewById(R.id.type_student);
        // Must run after logIn is looked up, since htmlCode writes its text into that view.
        htmlCode();

        signedup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No request is sent unless every field check passes; isValid also marks the first
                // failing field.
                if(isValid()){
                    callApi();
                }
            }
        });

        logIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish only schedules the close, so the startActivity call below still runs and
                // this screen leaves the back stack.
                finish();
                startActivity(new Intent(SignUpActivity.this,LoginActivity.class));
            }
        });

        radio_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.type_student) {
                    user_type = "5";
                } else if (checkedId == R.id.type_faculty) {
                    user_type = "6";
                }
            }
        });

    }

    private void htmlCode(){
        // The <b> tags make Html.fromHtml render the word Login in bold inside the link text.
        String sigup = "Already have an account? " + "<b>" + "Login" + "</b>";
        logIn.setText(Html.fromHtml(sigup));
    }

    private void callApi(){
        // An outside touch cannot close the dialog, so it blocks the form until onResponse or
        // onError dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Sign Up");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // The field texts are read at click time, after isValid has accepted them, and are sent as
        // form body fields.
        AndroidNetworking.post(HttpUrlPath.baseURL + HttpUrlPath.actionSignUp)
                .addBodyParameter("full_name", name.getEditText().getText().toString())
                .addBodyParameter("mobile", phone.getEditText().getText().toString())
                .addBodyParameter("password", password.getEditText().getText().toString())
                .addBodyParameter("user_type", user_type)
                .setTag("Login")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressDialog.dismiss();
                        try {
                            // Both keys must be present or getString throws; the catch below only
                            // prints the trace, and the user sees no message.
                            String response_code =  response.getString("responseCode");
                            String msg = response.getString("msg");
                            Log.e("response", response.toString());
                            // responseCode is compared as the string "true", so any other value
                            // shows the server's msg in a toast.
                            if (response_code.equals("true")) {
                               Log.e("success", response.toString());
                               Intent intent = new Intent(SignUpActivity.this,SignUpVarificationActivity.class);
                               // The verification screen reads this id back from its extras and
                               // sends it with both the OTP check and the resend request.
                               intent.putExtra("reguserID",response.getString("user_id"));
                               startActivity(intent);
                                // Finishing after the start keeps the user from navigating back to
                                // the filled form.
                                finish();

                            } else {

                                Toast.makeText(SignUpActivity.this, msg, Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        progressDialog.dismiss();
                        Toast.makeText(SignUpActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                });


    }

    /**
     * Checks the fields in the order name, phone, password and stops at the first failure. That
     * field gets focus and error text, and the method returns true only when all checks pass.
     */
    private boolean isValid() {
        if (name.getEditText().getText().toString().isEmpty()) {
            name.requestFocus();
            name.setError("Fill in the name");
            return false;
        }   
        else  if (phone.getEditText().getText().toString().length() != 10 ) {
            phone.requestFocus();
            phone.setError("Fill the valid phone");
            return false;
        } else if(phone.getEditText().getText().toString().isEmpty()){
            phone.requestFocus();
            phone.setError("Fill in the Phone Number");

            return false;
        }

        else if(password.getEditText().getText().toString().length()<6){
            password.requestFocus();
            password.setError("Password should be more than 6 char");

            return false;
        }        
        
        else if(password.getEditText().getText().toString().isEmpty()){
            password.requestFocus();
            password.setError("Fill in the password");

            return false;
        }        
        
        return true;
    }
}
