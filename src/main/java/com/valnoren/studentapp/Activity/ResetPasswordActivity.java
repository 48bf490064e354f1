/*
 * Lets a signed-in user change their password. A click copies the trimmed fields into oldPassword
 * and newPassword, resetValidation checks them, and callingApi posts user_id, old_password and
 * password. When the server answers "true", the stored user id is blanked, the task stack is
 * cleared and the login screen opens, so the user must sign in again. Any other answer only shows
 * the server's msg.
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

public class ResetPasswordActivity extends AppCompatActivity {
    private String oldPassword;
    private String newPassword;
    String userid = "";
    private TextView reset;
    private EditText   old_password;
    private EditText    new_password;
    private EditText   confirm_password;
    private Button reset_button;
    private RadioGroup radio_type;
    private RadioButton radioButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);

        // Assigns the shared static preferences handle. The user id stored under
        // AppsContants.USERID identifies the account, with an empty string if none is stored.
        AppsContants.sharedpreferences = this.getSharedPreferences(AppsContants.MyPREFERENCES, Context.MODE_PRIVATE);

        userid = AppsContants.sharedpreferences.getString(AppsContants.USERID, "");

        old_password =findViewById(R.id.reset_old);
        new_password =findViewById(R.id.reset_new);
        confirm_password =findViewById(R.id.reset_confirm);

        reset_button = findViewById(R.id.reset_button);

        reset_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields are read before validation, so resetValidation checks exactly the
                // values that will be sent.
                newPassword = new_password.getText().toString().trim();
                oldPassword = old_password.getText().toString().trim();
                if (resetValidation())
                {
                    callingApi();
                }

            }
        });
    }


    private void callingApi() {
        // Outside taps cannot close the dialog; each callback dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Reset Password...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        AndroidNetworking.post(HttpUrlPath.baseURL+HttpUrlPath.actionChange_Password)
                .addBodyParameter("user_id", userid)
                .addBodyParameter("old_password", oldPassword)
                .addBodyParameter("password", newPassword)

                .setTag("reset")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressDialog.dismiss();
                        try {
                            // getString throws JSONException if "responseCode" or "msg" is
                            // missing. In that case the catch only prints the trace, and the user
                            // sees no message.
                            String responseCode = response.getString("responseCode");
                            String msg = response.getString("msg");

                            Log.e("response",response.toString());

                            if (responseCode.equals("true"))
                            {
                                Log.e("success",response.toString());

                                Intent intent = new Intent(ResetPasswordActivity.this, LoginActivity.class);

                                AppsContants.sharedpreferences = ResetPasswordActivity.this.getSharedPreferences(AppsContants.MyPREFERENCES, Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = AppsContants.sharedpreferences.edit();
                                // Blanking USERID signs the user out on this device; apply writes
                                // in the background.
                                editor.putString(AppsContants.USERID, "");
                                editor.apply();
                                // NEW_TASK combined with CLEAR_TASK removes every activity in the
                                // task, so back from the login screen cannot return here.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                startActivity(intent);

                                Toast.makeText(ResetPasswordActivity.this, msg, Toast.LENGTH_LONG).show();

                                finish();

                            }
                            else
                            {
                                Toast.makeText(ResetPasswordActivity.this, msg, Toast.LENGTH_LONG).show();

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        progressDialog.dismiss();
                        Toast.makeText(ResetPasswordActivity.this, "something went wrong", Toast.LENGTH_LONG).show();
                    }
                });
    }


    /**
     * Checks run in order and stop at the first failure, marking that field. For example, an old
     * password "abc" with a new password "12345" fails the length rule (5 < 6), while "123456"
     * confirmed as "123456 " passes because the confirmation is trimmed too. The old password has
     * no length rule.
     */
    private boolean resetValidation() {

        if (oldPassword.isEmpty())
        {
            old_password.requestFocus();
            old_password.setError("Password is can not empty");
            return false;
        }

        if (newPassword.isEmpty())
        {
            new_password.setError("Password field can not empty");
            new_password.requestFocus();
            return false;
        }

        if (newPassword.length()<6){

            new_password.setError("Password should have 6 char");
            new_password.requestFocus();
            return false;
        }
        if (!confirm_password.getText().toString().trim().equals(newPassword))
        {
            confirm_password.setError("Password do not match");
            return false;
        }


        return true;
    }
}
