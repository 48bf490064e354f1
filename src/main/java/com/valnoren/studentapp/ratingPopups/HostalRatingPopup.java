/*
 * Popup activity that gathers a star rating and a comment for a hostel and posts them to
 * hostel_review_add. onCreate loads the user id from shared preferences and the hostel id,
 * hostelUserId and hostelName from the intent, then sets the submit handler, which requires a
 * non-empty trimmed comment and a rating above zero before calling postFeedback. A "true"
 * responseCode reopens HostelDetailActivity with hostelUserId and hostelName and closes the popup,
 * while other codes only toast the server message. Closing goes through the overridden finish,
 * which checks back.
 */
package com.valnoren.studentapp.ratingPopups;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.valnoren.studentapp.Activity.HostelDetailActivity;
import com.valnoren.studentapp.R;
import com.valnoren.studentapp.Webservice.HttpUrlPath;
import com.valnoren.studentapp.util.AppsContants;

import org.json.JSONException;
import org.json.JSONObject;

public class HostalRatingPopup extends Activity {
    private EditText editComment;
    private RatingBar ratingBar;
    private String ratingValue;
    private Button submitFeedback;

    private String userId = "";
    private String hostelId = "";
    private String comment = "";


    private String hostelUserId = "";
    private String hostelName = "";
    private String back = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating);
        setFinishOnTouchOutside(true);
        // Sets the static preferences handle in AppsContants, then reads USERID with an
        // empty-string default.
        AppsContants.sharedpreferences = getSharedPreferences(AppsContants.MyPREFERENCES, MODE_PRIVATE);
        userId = AppsContants.sharedpreferences.getString(AppsContants.USERID, "");
        RatingBar ratingBar = findViewById(R.id.ratingBar);
        String totalStarts = "Total stars::" + ratingBar.getNumStars();
        // Only a label. onClick replaces ratingValue with the numeric text before postFeedback
        // runs, so the label is never sent.
        ratingValue = "Rating ::" + ratingBar.getRating();
        editComment = findViewById(R.id.edtComment);
        submitFeedback = findViewById(R.id.btnSubmit);
        // The box is empty at creation, so this read gives an empty string. The value that is
        // posted is read again in onClick.
        comment = editComment.getText().toString().trim();
        // Keys differ in style ("hostel_id" versus "hostelUserId"), and each must match what the
        // launching screen puts in the intent. A missing extra reads as null.
        hostelId = getIntent().getStringExtra("hostel_id");
        hostelUserId = getIntent().getStringExtra("hostelUserId");
        hostelName = getIntent().getStringExtra("hostelName");
        submitFeedback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Trimmed on every click, so input made only of whitespace fails the emptiness
                // check below.
                comment = editComment.getText().toString().trim();

                if (!comment.equals("")) {
                    // Checked only once the comment is present. For example, 0.0 is rejected with
                    // the rating prompt, and 2.5 goes through.
                    if (ratingBar.getRating() > 0) {
                        String totalStars = "Total Stars:: " + ratingBar.getNumStars();
                        // A four-star rating becomes "4.0", which is the value sent as review.
                        ratingValue = String.valueOf(ratingBar.getRating());
                        postFeedback();
                    } else {
                        Toast.makeText(HostalRatingPopup.this, "Please Select Rating", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(HostalRatingPopup.this, "Please enter comment", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void postFeedback() {
        // Posts hostel_id, user_id, review and feedback as form fields. The result arrives later
        // in one of the two callbacks.
        AndroidNetworking.post(HttpUrlPath.baseURL + "hostel_review_add")
                .addBodyParameter("hostel_id", hostelId)
                .addBodyParameter("user_id", userId)
                .addBodyParameter("review", ratingValue)
                .addBodyParameter("feedback", comment)
                .setTag("hostel feedback")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Either getString throws JSONException when its key is missing. The
                            // catch only prints it, leaving the popup open without a message.
                            String res = response.getString("responseCode");
                            String msg = response.getString("msg");
                            Log.e("response", response.toString());
                            // Compared as text, so both the JSON string "true" and the JSON
                            // boolean true count as success.
                            if (res.equals("true")) {
                                Log.e("success", response.toString());
                                // Both extras are passed on so the detail screen receives the id
                                // and the hostel name it was opened with.
                                Intent intent = new Intent(HostalRatingPopup.this, HostelDetailActivity.class);
                                intent.putExtra("id", hostelUserId);
                                intent.putExtra("hostelName", hostelName);
                                startActivity(intent);
                                Toast.makeText(HostalRatingPopup.this, msg, Toast.LENGTH_LONG).show();
                                finish();
                            } else {
                                Toast.makeText(HostalRatingPopup.this, msg, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Any request failure shows only this generic toast and keeps the popup
                        // open for another try.
                        Toast.makeText(HostalRatingPopup.this, "something went wrong", Toast.LENGTH_LONG).show();

                    }
                });
    }


    @Override
    public void finish() {

        if (back.equals("")) {
            Intent data = new Intent();
            // Report a positive result only when back has been cleared
            setResult(RESULT_OK, data);
            super.finish();
        }

        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Sets back to "1" before finishing, so a back press never takes the RESULT_OK branch in
        // finish.
        back = "1";
        finish();
    }
}
