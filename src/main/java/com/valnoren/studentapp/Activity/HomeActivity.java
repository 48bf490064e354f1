/*
 * Main hub after login. onCreate prepares a "Student App/Download" folder on external storage. It
 * assigns the static AppsContants.sharedpreferences and fills the drawer header with the cached
 * user name and profile image. Six home tiles and the drawer items open the feature screens; the
 * tiles also finish this activity, while drawer items keep it on the back stack. Logout, reachable
 * from both the drawer and the settings menu item, blanks the stored user id and assignment OTP,
 * then returns to LoginActivity.
 */
package com.valnoren.studentapp.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valnoren.studentapp.R;
import com.valnoren.studentapp.util.AppsContants;

import java.io.File;

public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    private SharedPreferences preferences;
    private ProgressDialog progressDialog;
    private String user_image;
    private String user_name = "";
    private String user_email;
    private TextView header_name;
    private TextView header_email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        progressDialog = new ProgressDialog(this);


        // mkdir creates only one level, so the parent is created first. It returns false when the
        // folder already exists, so "directory created" appears only on the first successful
        // creation. The other toast appears only when the folder is still missing after the
        // attempt, for example when external storage can't be written.
        File file = new File(Environment.getExternalStorageDirectory(), "Student App");
        file.mkdir();
        File directory = new File(file, "Download");
        boolean isdircreated = directory.mkdir();
        if (!directory.exists()) {
            Toast.makeText(this, "directory does not exist create it", Toast.LENGTH_SHORT).show();
        }
        if (isdircreated) {
            Toast.makeText(this, "directory created", Toast.LENGTH_SHORT).show();
        }

        // The return value is unused; the call creates the app-specific external files folder if
        // it does not exist.
        getExternalFilesDir(null);

        // This static is assigned here, before the reads below and before the logout branches edit
        // it through AppsContants.sharedpreferences.
        AppsContants.sharedpreferences = getSharedPreferences(AppsContants.MyPREFERENCES, Context.MODE_PRIVATE);
        user_image = AppsContants.sharedpreferences.getString(AppsContants.USERIMAGE, "");
        user_email = AppsContants.sharedpreferences.getString(AppsContants.USEREMAIL, "");
        user_name = AppsContants.sharedpreferences.getString(AppsContants.USERNAME, "");


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        TextView mess = findViewById(R.id.mess);
        TextView hostel = findViewById(R.id.hostel);
        TextView institute = findViewById(R.id.institute);
        TextView faculty = findViewById(R.id.faculty);
        TextView paying_guest = findViewById(R.id.paying_guest);
        TextView student_job = findViewById(R.id.student_job);


        mess.setOnClickListener(this);
        hostel.setOnClickListener(this);
        institute.setOnClickListener(this);
        faculty.setOnClickListener(this);
        paying_guest.setOnClickListener(this);
        student_job.setOnClickListener(this);


        NavigationView navigationView = findViewById(R.id.nav_view);
        View hView = navigationView.getHeaderView(0);

        ImageView user_profile_image = hView.findViewById(R.id.user_profile_img);
        TextView header_username = hView.findViewById(R.id.header_username);

        header_username.setText(user_name);
        // An empty stored image path falls back to the bundled placeholder drawable. Both images
        // are circle-cropped.
        if (!user_image.equals("")) {

            Glide.with(this)
                    .load(user_image)
                    .apply(new RequestOptions().circleCrop())
                    .into(user_profile_image);

        } else {
            Glide.with(this)
                    .load(R.drawable.profile_dummt_image)
                    .apply(new RequestOptions().circleCrop())
                    .into(user_profile_image);

        }
        user_profile_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, MyProfileActivity.class));
            }
        });


        navigationView.setNavigationItemSelectedListener(this);

    }

    @Override
    public void onBackPressed() {
        progressDialog.dismiss();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // While the drawer is open, back only closes it; otherwise the default behaviour finishes
        // this activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // The settings item acts as logout, matching the nav_logout branch. Only USERID and
        // USERASSIGNMENT_OTP are blanked to "", while the name, email and image stay stored. The
        // profile item falls through to the superclass.
        if (id == R.id.action_settings) {
            SharedPreferences.Editor editor = AppsContants.sharedpreferences.edit();
            editor.putString(AppsContants.USERID, "");
            editor.putString(AppsContants.USERASSIGNMENT_OTP, "");
            editor.apply();

            startActivity(new Intent(HomeActivity.this, LoginActivity.class));
            finish();
            return true;
        } else if (id == R.id.action_profile) {
            startActivity(new Intent(HomeActivity.this, MyProfileActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Items are tapped from the open drawer, so onBackPressed only closes the drawer here
        // rather than leaving the screen.
        if (id == R.id.nav_home) {
            onBackPressed();
        } else if (id == R.id.nav_profile) {

            startActivity(new Intent(HomeActivity.this, MyProfileActivity.class));


        } else if (id == R.id.nav_food) {
            startActivity(new Intent(HomeActivity.this, MessActivity.class));

        } else if (id == R.id.nav_hostel) {
            startActivity(new Intent(HomeActivity.this, HostelsActivity.class));

        } else if (id == R.id.nav_institute) {
            startActivity(new Intent(HomeActivity.this, InstituteActivity.class));

        } else if (id == R.id.nav_faculty) {
            startActivity(new Intent(HomeActivity.this, FacultiesActivity.class));

        } else if (id == R.id.nav_payingGuest) {
            startActivity(new Intent(HomeActivity.this, PayingGuestActivity.class));

        } else if (id == R.id.nav_addJobs) {
            startActivity(new Intent(HomeActivity.this, UserJobListActivity.class));

        } else if (id == R.id.privacy_policty) {
            startActivity(new Intent(HomeActivity.this, PolicyActivity.class));

        } else if (id == R.id.termsCondition) {
            startActivity(new Intent(HomeActivity.this, TermsActivity.class));

        } else if (id == R.id.nav_logout) {
            SharedPreferences.Editor editor = AppsContants.sharedpreferences.edit();
            editor.putString(AppsContants.USERID, "");
            editor.putString(AppsContants.USERASSIGNMENT_OTP, "");
            editor.apply();

            startActivity(new Intent(HomeActivity.this, LoginActivity.class));
            finish();
        }

        // The drawer is closed after every item, including the logout branch after finish.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onClick(View v) {
        // Unlike the drawer items, each tile finishes HomeActivity after starting its screen, so
        // back from that screen does not return here.
        switch (v.getId()) {
            case R.id.faculty:
                startActivity(new Intent(HomeActivity.this, FacultiesActivity.class));
                finish();
                break;

            case R.id.mess:
                startActivity(new Intent(HomeActivity.this, MessActivity.class));
                finish();
                break;

            case R.id.hostel:
                startActivity(new Intent(HomeActivity.this, HostelsActivity.class));
                finish();
                break;

            case R.id.institute:
                startActivity(new Intent(HomeActivity.this, InstituteActivity.class));
                finish();
                break;

            case R.id.paying_guest:
                startActivity(new Intent(HomeActivity.this, PayingGuestActivity.class));
                finish();
                break;

            case R.id.student_job:
                startActivity(new Intent(HomeActivity.this, UserJobListActivity.class));
                finish();
                break;
        }
    }
}
