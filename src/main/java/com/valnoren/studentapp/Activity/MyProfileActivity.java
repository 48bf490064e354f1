/*
 * Shows the signed-in user's name, email, mobile number and photo, read from the app's shared
 * preferences, with menu entries to change the password or edit the profile. onCreate assigns
 * AppsContants.sharedpreferences, reads five stored values, loads the photo with Glide and fills
 * the text views. Tapping the photo opens FullImageView, a dialog that shows the same image
 * larger.
 */
package com.valnoren.studentapp.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valnoren.studentapp.R;
import com.valnoren.studentapp.util.AppsContants;

public class MyProfileActivity extends AppCompatActivity {

    private String user_name, user_email, user_number, user_image = "", user_id;

    private ImageView profile_image;

    private LinearLayout emailLayout;
    private TextView name, email, mobileNo;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        // Assigning the static preferences here also makes them available to other users of
        // AppsContants.sharedpreferences, such as the logout in MessActivity. Each value read
        // below defaults to "" when nothing is stored.
        AppsContants.sharedpreferences = getSharedPreferences(AppsContants.MyPREFERENCES, Context.MODE_PRIVATE);
        user_id = AppsContants.sharedpreferences.getString(AppsContants.USERID, "");
        user_email = AppsContants.sharedpreferences.getString(AppsContants.USEREMAIL, "");
        user_number = AppsContants.sharedpreferences.getString(AppsContants.USERNUMBER, "");
        user_name = AppsContants.sharedpreferences.getString(AppsContants.USERNAME, "");
        user_image = AppsContants.sharedpreferences.getString(AppsContants.USERIMAGE, "");
        profile_image = findViewById(R.id.myprofile_picture);
        name = findViewById(R.id.name);
        email = findViewById(R.id.email);
         mobileNo = findViewById(R.id.mobileNo);
        emailLayout=findViewById(R.id.emailLayout);

        // An empty stored image URL falls back to the bundled placeholder; both are cropped to a
        // circle.
        if (!user_image.equals("")) {
            Glide.with(MyProfileActivity.this).load(user_image).apply(new RequestOptions().circleCrop()).into(profile_image);
        } else {
            Glide.with(MyProfileActivity.this).load(R.drawable.profile_dummt_image).apply(new RequestOptions().circleCrop()).into(profile_image);
        }

        name.setText(user_name);
        // The whole email row is hidden when no email is stored, rather than showing an empty
        // label.
        if (user_email.isEmpty()) {
            emailLayout.setVisibility(View.GONE);
        } else {
            emailLayout.setVisibility(View.VISIBLE);
            email.setText(user_email);
        }
        mobileNo.setText(user_number);

        profile_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new FullImageView().showDialog(MyProfileActivity.this, user_image);
            }
        });
    }

    /**
     * An inner class, so it can use MyProfileActivity.this as the Glide context.
     */
    public class FullImageView {

        /**
         * The dialog can be dismissed with back or a tap outside it. The profile drawable shows
         * while a remote image loads and stands in when imageUrl is empty.
         */
        public void showDialog(Activity activity, String imageUrl) {
            final Dialog dialog = new Dialog(activity);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            dialog.setContentView(R.layout.full_image);

            ImageView image = dialog.findViewById(R.id.imagefull);
            // imageUrl must not be null, since equals is called on it; the caller passes
            // user_image, which is read with a "" default.
            if (!imageUrl.equals("")) {
                Glide.with(MyProfileActivity.this).load(imageUrl).apply(RequestOptions.centerCropTransform().placeholder(R.drawable.profile)).into(image);
            } else {
                Glide.with(MyProfileActivity.this).
                        load(R.drawable.profile)
                        .apply(RequestOptions.centerCropTransform().placeholder(R.drawable.profile))
                        .into(image);
            }

            dialog.show();

        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this activity stays on the back stack beneath the newly started
        // HomeActivity.
        Intent myIntent = new Intent(this, HomeActivity.class);
        startActivity(myIntent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.profile_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Both items finish this activity after starting the next screen, and then still fall
        // through to the superclass call.
        if (id == R.id.change_pass) {
            Intent myIntent = new Intent(this, ResetPasswordActivity.class);
            startActivity(myIntent);
            finish();
        }
        if (id == R.id.edit_profile) {
            Intent myIntent = new Intent(this, EditProfileActivity.class);
            startActivity(myIntent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
