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
import android.widget.ImageView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valnoren.studentapp.R;
import com.valnoren.studentapp.Webservice.HttpUrlPath;
import com.valnoren.studentapp.util.AppsContants;
import com.valnoren.studentapp.util.NetConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits the stored name and email, and uploads a picked picture. Both save to "MyPrefs" and then
 * open MyProfileActivity.
 */
public class EditProfileActivity extends AppCompatActivity {
    private EditText name, email;
    private ImageView profile_image;
    private Button save;
    private ProgressDialog progressDialog;
    String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        AppsContants.sharedpreferences = getSharedPreferences(AppsContants.MyPREFERENCES, Context.MODE_PRIVATE);
        userId = AppsContants.sharedpreferences.getString(AppsContants.USERID, "");
        String user_image = AppsContants.sharedpreferences.getString(AppsContants.USERIMAGE, "");
        progressDialog = new ProgressDialog(this);

        name = findViewById(R.id.edit_name);
        email = findViewById(R.id.edit_email);
        profile_image = findViewById(R.id.edit_profile_image);
        save = findViewById(R.id.save_button);
        name.setText(AppsContants.sharedpreferences.getString(AppsContants.USERNAME, ""));
        email.setText(AppsContants.sharedpreferences.getString(AppsContants.USEREMAIL, ""));

        if (!user_image.equals("")) {
            Glide.with(this).load(user_image).apply(new RequestOptions().circleCrop()).into(profile_image);
        } else {
            Glide.with(this).load(R.drawable.profile_dummt_image).apply(new RequestOptions().circleCrop()).into(profile_image);
        }

        profile_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, 1);
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetConnection.isConnected(EditProfileActivity.this)) {
                    callUpdateProfile();
                } else {
                    Toast.makeText(EditProfileActivity.this, "Please check your connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void callUpdateProfile() {
        progressDialog.setMessage("Update Profile...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        AndroidNetworking.post(HttpUrlPath.baseURL + HttpUrlPath.actionUpdateProfile)
                .addBodyParameter("user_id", userId)
                .addBodyParameter("full_name", name.getText().toString().trim())
                .addBodyParameter("email", email.getText().toString().trim())
                .setTag("Update Profile")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressDialog.dismiss();
                        try {
                            String responseCode = response.getString("responseCode");
                            String msg = response.getString("msg");
                            // the response carries the user's password, so only code and message are logged
                            Log.e("response", responseCode + " " + msg);
                            if (responseCode.equals("true")) {
                                AppsContants.saveUser(response.getJSONObject("responseData"));
                                Toast.makeText(EditProfileActivity.this, msg, Toast.LENGTH_LONG).show();
                                startActivity(new Intent(EditProfileActivity.this, MyProfileActivity.class));
                                finish();
                            } else {
                                Toast.makeText(EditProfileActivity.this, msg, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        progressDialog.dismiss();
                        Toast.makeText(EditProfileActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The picked content is copied into the cache so it can be sent as a file
            try {
                InputStream input = getContentResolver().openInputStream(data.getData());
                File file = new File(getCacheDir(), "profile_pic.jpg");
                OutputStream output = new FileOutputStream(file);
                byte[] buffer = new byte[4096];
                int len;
                while ((len = input.read(buffer)) > 0) {
                    output.write(buffer, 0, len);
                }
                output.close();
                input.close();
                callUpdateProfilePic(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void callUpdateProfilePic(File file) {
        progressDialog.setMessage("Upload Picture...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        AndroidNetworking.upload(HttpUrlPath.baseURL + HttpUrlPath.actionUpdateProfilePic)
                .addMultipartFile("profile_pic", file)
                .addMultipartParameter("user_id", userId)
                .setTag("Profile Pic")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressDialog.dismiss();
                        try {
                            String responseCode = response.getString("responseCode");
                            String msg = response.getString("msg");
                            if (responseCode.equals("true")) {
                                SharedPreferences.Editor editor = AppsContants.sharedpreferences.edit();
                                editor.putString(AppsContants.USERIMAGE, response.getJSONObject("responseData").getString("profile_pic"));
                                editor.apply();
                                Toast.makeText(EditProfileActivity.this, msg, Toast.LENGTH_LONG).show();
                                startActivity(new Intent(EditProfileActivity.this, MyProfileActivity.class));
                                finish();
                            } else {
                                Toast.makeText(EditProfileActivity.this, msg, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        progressDialog.dismiss();
                        Toast.makeText(EditProfileActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                });
    }
}
