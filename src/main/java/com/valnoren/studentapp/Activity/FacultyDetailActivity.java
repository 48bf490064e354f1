/*
 * Loads one faculty member's details by the "id" intent extra and shows them, with an experience
 * list, a rating and a review count. onCreate finds the views, attaches the click handlers and
 * starts the detail request. When a "true" reply arrives it fills the shared lists and the review
 * status. The first detail record then supplies the fields the handlers use: facultyId,
 * facultyUserId and phoneNumber. Handlers open the dialer, the review list or the rating popup.
 * Back always goes to a fresh faculty list.
 */
package com.valnoren.studentapp.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.valnoren.studentapp.Adapters.FacultyExperienceAdapter;
import com.valnoren.studentapp.R;
import com.valnoren.studentapp.Webservice.HttpUrlPath;
import com.valnoren.studentapp.faculty.FacultyDetail;
import com.valnoren.studentapp.faculty.FacultyExperience;
import com.valnoren.studentapp.faculty.FacultydetailResponse;
import com.valnoren.studentapp.ratingPopups.AddFacultyRatingPopup;
import com.valnoren.studentapp.util.AppsContants;
import com.valnoren.studentapp.util.NetConnection;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FacultyDetailActivity extends AppCompatActivity {

    private TextView faculty_name,faculty_person,gender, phone,fac_email,fac_address,fac_city,state,about,qualification,experience,skills,all_review;
    private ImageView faculty_picture;
    private Button allReview_btn;
    private RatingBar ratingbar;
    private ImageButton addFeedback,call_faculty;
    /**
     * studentReviewStatus stays null until a reply with code "true" sets it; the feedback button
     * depends on that.
     */
    private String studentUserID,id,facultyUserId,studentReviewStatus;
    private RecyclerView mExeperienceRecycler;
    FacultyExperienceAdapter mExperienceAdapter;
    private List<FacultyDetail> mFacultyDetailList = new ArrayList<>();
    private List<FacultyExperience>mExeperienceList=new ArrayList<>();
    /**
     * facultyId and phoneNumber stay empty until the first detail record arrives. Before that, dialing
     * opens the dialer with a bare "tel:" and the review screens receive an empty facultyId.
     */
    String facultyId = "",phoneNumber="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_detail);
        // findId must run first because every listener below is attached to a view it assigns.
        findId();
        // An empty string is used when no user id is stored.
        studentUserID = AppsContants.sharedpreferences.getString(AppsContants.USERID, "");

        // This extra is posted as "user_id" in the detail request.
        id = getIntent().getStringExtra("id");

        call_faculty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent call = new Intent(Intent.ACTION_DIAL);
                call.setData(Uri.parse("tel:" + phoneNumber));
                startActivity(call);
            }
        });

        allReview_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(FacultyDetailActivity.this, FacultyReviewActivity.class);
                intent.putExtra("facultyId",facultyId);
                intent.putExtra("facultyUserId",facultyUserId);
                FacultyDetailActivity.this.startActivity(intent);
               // This screen finishes after starting the review list.
               finish();

            }
        });


        all_review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(FacultyDetailActivity.this, FacultyReviewActivity.class);
                intent.putExtra("facultyId",facultyId);
                intent.putExtra("facultyUserId",facultyUserId);
                FacultyDetailActivity.this.startActivity(intent);
               finish();

            }
        });
        addFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status "0" opens the rating popup. Any other non-null value shows a toast. A
                // null status, before a successful reply, does nothing.
                if ("0".equals(studentReviewStatus)) {
                    Intent intent = new Intent(FacultyDetailActivity.this, AddFacultyRatingPopup.class);
                    intent.putExtra("facultyId", facultyId);
                    intent.putExtra("facultyUserId", facultyUserId);
                    // Request code 1 identifies the rating popup's result.
                    startActivityForResult(intent, 1);

                }else if (studentReviewStatus != null) {
                    Toast.makeText(FacultyDetailActivity.this, "Review Already Submitted", Toast.LENGTH_SHORT).show();
                }
            }
        });




        if (NetConnection.isConnected(FacultyDetailActivity.this)) {

            callFacultyDetailApi();

        } else {
            Toast.makeText(FacultyDetailActivity.this, "Please check your Internet Connection", Toast.LENGTH_LONG).show();
        }
        // The adapter is assigned after the request starts; onResponse calls notifyDataSetChanged
        // on it, so it must exist before the reply is handled.
        mExperienceAdapter=new FacultyExperienceAdapter(FacultyDetailActivity.this,mExeperienceList);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(FacultyDetailActivity.this,LinearLayoutManager.VERTICAL,false);
        mExeperienceRecycler.setLayoutManager(linearLayoutManager);
        mExeperienceRecycler.setAdapter(mExperienceAdapter);

    }

    private void findId(){
        faculty_name = findViewById(R.id.faculty_title);
        faculty_person=findViewById(R.id.faculty_person);
        gender = findViewById(R.id.gender_type);
        phone = findViewById(R.id.faculty_phone);
        fac_email = findViewById(R.id.faculty_email);
        fac_address = findViewById(R.id.faculty_address);
        fac_city = findViewById(R.id.faculty_city);
        state = findViewById(R.id.facilty_state);
        about=findViewById(R.id.faculty_about);
        qualification=findViewById(R.id.qualification);
        experience=findViewById(R.id.exeperience);
        skills=findViewById(R.id.skills);
        faculty_picture = findViewById(R.id.profile_picture);
        mExeperienceRecycler=findViewById(R.id.rec_faculty_exeperience);
        all_review = findViewById(R.id.allReview);
        addFeedback = findViewById(R.id.btnUpdateRating);
        ratingbar=findViewById(R.id.faculty_rating);
        allReview_btn=findViewById(R.id.allReview_btn);
        call_faculty=findViewById(R.id.contact_detail);

    }
    private void callFacultyDetailApi() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait");
        // Touching outside closes the dialog, but the request continues and the callbacks still
        // dismiss it.
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();

        AndroidNetworking.post(HttpUrlPath.baseURL + HttpUrlPath.actionFacultyDetail)
                .addBodyParameter("user_id", id)
                .addBodyParameter("student_id", studentUserID)
                .setTag("faculty detail")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressDialog.dismiss();
                        FacultydetailResponse facultydetailResponse = new Gson().fromJson(String.valueOf(response), FacultydetailResponse.class);
                        // The lists and the review status change only when the code is "true". On
                        // any other code the method goes on to the empty check below.
                        if (facultydetailResponse.getResponseCode().equals("true")) {
                            mFacultyDetailList.addAll(facultydetailResponse.getFacultyDetails());
                            Log.e("Facultydetailsize", String.valueOf(mFacultyDetailList.size()));
                            mExeperienceList.addAll(facultydetailResponse.getFacultyExperience());
                            mExperienceAdapter.notifyDataSetChanged();
                            studentReviewStatus = facultydetailResponse.getStudentReviewStatus();
                        }

                        // With no detail record nothing is shown and facultyId, facultyUserId and
                        // phoneNumber keep their earlier values.
                        if (mFacultyDetailList.isEmpty()) {
                            return;
                        }

                        // Only the first detail record is shown. facultyId, facultyUserId and phoneNumber
                        // all come from it.
                        facultyId = mFacultyDetailList.get(0).getId();
                        facultyUserId = mFacultyDetailList.get(0).getUserId();
                        phoneNumber = mFacultyDetailList.get(0).getPhone();

                        String fact_name= mFacultyDetailList.get(0).getFacultyName();
                        // The first letter is upper-cased and the rest kept, e.g. "anita rao"
                        // becomes "Anita rao".
                        String fac_name= fact_name.substring(0, 1).toUpperCase() + fact_name.substring(1);

                        faculty_name.setText(fac_name);
                        gender.setText(mFacultyDetailList.get(0).getGender());
                        phone.setText(mFacultyDetailList.get(0).getPhone());
                        fac_email.setText(mFacultyDetailList.get(0).getEmail());
                        fac_address.setText(mFacultyDetailList.get(0).getAddress());
                        fac_city.setText(mFacultyDetailList.get(0).getCity());
                        state.setText(mFacultyDetailList.get(0).getState());
                        about.setText(mFacultyDetailList.get(0).getAbout());
                        qualification.setText(mFacultyDetailList.get(0).getQualification());
                        experience.setText(mFacultyDetailList.get(0).getTotalExperience());
                        skills.setText(mFacultyDetailList.get(0).getSkills());
                        faculty_person.setText(mFacultyDetailList.get(0).getFacultyName());

                        // String.valueOf turns a null review count into "null". A null or empty
                        // picture falls back to the bundled profile drawable.
                        String image = mFacultyDetailList.get(0).getFacultyPicture();
                        String review = mFacultyDetailList.get(0).getTotalReview();
                        // A count of "12" is shown as "12 Review".
                        all_review.setText(review + " " + "Review");
                        ratingbar.setRating(mFacultyDetailList.get(0).getAvgRating());

                        // TextUtils.isEmpty treats both null and "" as empty.
                        if (!TextUtils.isEmpty(image))
                            Glide.with(FacultyDetailActivity.this).load(image)
                                    .apply(new RequestOptions().circleCrop()).into(faculty_picture);

                        else {
                            Glide.with(FacultyDetailActivity.this).load(R.drawable.profile)
                                    .apply(new RequestOptions().circleCrop()).into(faculty_picture);

                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // The dialog is dismissed on failure too, and the fields keep their empty
                        // defaults.
                        progressDialog.dismiss();
                        Toast.makeText(FacultyDetailActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {

            // Logging out stores an empty USERID, opens the login screen and finishes this one.
            SharedPreferences.Editor editor = AppsContants.sharedpreferences.edit();
            editor.putString(AppsContants.USERID, "");
            editor.apply();
            startActivity(new Intent(FacultyDetailActivity.this, LoginActivity.class));
            finish();
            return true;
        }else if (id==R.id.action_profile){
            // After opening the profile, control falls through to the superclass result.
            startActivity(new Intent(FacultyDetailActivity.this, MyProfileActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, a new faculty list is started and this screen finished,
        // so Back always lands on a freshly loaded list.
        startActivity(new Intent(FacultyDetailActivity.this, FacultiesActivity.class));
        finish();
    }
}
