/*
 * Shows one job post in full, fetched from the job-post view endpoint by the jobPostId extra.
 * onCreate binds the views and creates the progress dialog through findId, then requests the
 * detail only when NetConnection reports a connection. A "true" reply fills each TextView from
 * responseData and rewrites added_on from a full timestamp into a day, short month and year form.
 * Any other reply leaves the views as the layout defines them.
 */
package com.valnoren.studentapp.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.valnoren.studentapp.R;
import com.valnoren.studentapp.Webservice.HttpUrlPath;
import com.valnoren.studentapp.util.NetConnection;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class UserJobDetailActivity extends AppCompatActivity {
    private ImageView gumastaImage;
    private TextView jobTitle,jobPosition,skillRequired,educationRequired,mobileNo,email,postedBy,detail_postedDate;
    private String jobPostId;
    /**
     * Created in findId, so findId must run before callUserJobDetail shows the dialog.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_job_detail);
        // Must come before callUserJobDetail, which uses both the views and the progress dialog
        // set up here.
        findId();

        // getStringExtra returns null when the launching intent carries no jobPostId, and the
        // value is sent as the jobpost_id body field.
        jobPostId = getIntent().getStringExtra("jobPostId");
        if (NetConnection.isConnected(UserJobDetailActivity.this)){
            callUserJobDetail();
        }
        else {
            Toast.makeText(this, "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }

    private void callUserJobDetail(){
        progressDialog.setMessage("Loading...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        AndroidNetworking.post(HttpUrlPath.baseURL+HttpUrlPath.actionUserJobPostView)

                .addBodyParameter("jobpost_id",jobPostId)
                .setTag("job detail")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressDialog.dismiss();
                        Log.d("response", response.toString());
                        try {
                            String rcode = response.getString("responseCode");
                            String msg = response.getString("msg");

                            // Only a "true" code fills the views; otherwise msg is read but
                            // nothing is shown to the user.
                            if(rcode.equals("true")){
                                JSONObject jsonResponse = response.getJSONObject("responseData");
                                jobTitle.setText(jsonResponse.getString("job_title"));
                                jobPosition.setText(jsonResponse.getString("looking_for"));
                                skillRequired.setText(jsonResponse.getString("skill_required"));
                                educationRequired.setText(jsonResponse.getString("education_required"));
                                mobileNo.setText(jsonResponse.getString("contact_mobile_no"));
                                email.setText(jsonResponse.getString("contact_email"));
                                postedBy.setText(jsonResponse.getString("student_full_name"));
                                // added_on must match the yyyy-MM-dd HH:mm:ss pattern. A mismatch
                                // throws ParseException after the other fields are already set, so
                                // only the date view stays unfilled.
                                String date = jsonResponse.getString("added_on");
                                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date postedOn = inputFormat.parse(date);
                                // The output pattern gives a two-digit day, a short month name in
                                // the device's default locale and a four-digit year.
                                SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
                                detail_postedDate.setText(outputFormat.format(postedOn));


                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        // After a failure the views keep their layout text, and nothing here
                        // retries the request.
                        progressDialog.dismiss();
                        Toast.makeText(UserJobDetailActivity.this, "something went wrong", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void findId() {

        jobTitle = findViewById(R.id.detail_jobtitle);
        jobPosition = findViewById(R.id.detail_jobPosition);
        skillRequired = findViewById(R.id.detail_skillRequired);
        educationRequired = findViewById(R.id.detail_educationRequired);
        mobileNo = findViewById(R.id.detail_mobileNo);
        email = findViewById(R.id.detail_jobEmail);
        postedBy = findViewById(R.id.detail_postedBy);
        progressDialog = new ProgressDialog(this);
        detail_postedDate = findViewById(R.id.detail_postedDate);
    }
}
