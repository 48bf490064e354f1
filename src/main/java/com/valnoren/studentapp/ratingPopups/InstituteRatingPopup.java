/*
 * Popup activity that takes a star rating and a comment for an institute and posts them to
 * institute_review_add. onCreate reads the user id from shared preferences and instituteUserId,
 * instituteName and institute_id from the intent, then installs a submit handler that checks for a
 * non-empty trimmed comment and a rating above zero before calling postInstituteFeedback. When
 * responseCode is "true" it reopens InstituteDetailActivity with the id and name and finishes;
 * otherwise it only toasts the server message. Back presses and closing go through the overridden
 * finish.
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
import com.valnoren.studentapp.Activity.InstituteDetailActivity;
import com.valnoren.studentapp.R;
import com.valnoren.studentapp.Webservice.HttpUrlPath;
import com.valnoren.studentapp.util.AppsContants;

import org.json.JSONException;
import org.json.JSONObject;

public class InstituteRatingPopup extends Activity {
    private EditText editComment;
    private String ratingValue;
    private Button submitFeedback;
    private String userId = "";
    private String institutelId = "";
    private String comment = "";
    private String instituteUserId = "";
    private String instituteName = "";
    private String back = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating);
        setFinishOnTouchOutside(true);
        // Sets the static AppsContants preferences handle before reading USERID; a missing key
        // gives the empty string.
        AppsContants.sharedpreferences = getSharedPreferences(AppsContants.MyPREFERENCES, MODE_PRIVATE);
        userId = AppsContants.sharedpreferences.getString(AppsContants.USERID, "");
        // The extras are read before the views are found, but nothing uses them until the click
        // handler runs, so the order does not matter. A missing extra reads as null.
        instituteUserId = getIntent().getStringExtra("instituteUserId");
        instituteName = getIntent().getStringExtra("instituteName");
        RatingBar ratingBar = findViewById(R.id.ratingBar);
        String totalStarts = "Total stars::" + ratingBar.getNumStars();
        // This label is overwritten with the bare numeric value in onClick before any request, so
        // it is never posted.
        ratingValue = "Rating ::" + ratingBar.getRating();
        editComment = findViewById(R.id.edtComment);
        submitFeedback = findViewById(R.id.btnSubmit);
        // At creation this reads the empty box. The posted comment comes from the read inside
        // onClick.
        comment = editComment.getText().toString().trim();
        institutelId = getIntent().getStringExtra("institute_id");
        submitFeedback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Read and trimmed again on each click, so a comment made only of spaces is
                // treated as empty.
                comment = editComment.getText().toString().trim();
                if (!comment.equals("")) {
                    // Tested only after the comment passes. getRating returns a float: 0.0
                    // triggers the rating prompt, while 1.5 is accepted.
                    if (ratingBar.getRating() > 0) {
                        String totalStars = "Total Stars:: " + ratingBar.getNumStars();
                        // For example, three stars give "3.0", which is sent as the review
                        // parameter.
                        ratingValue = String.valueOf(ratingBar.getRating());
                        postInstituteFeedback();
                    } else {
                        Toast.makeText(InstituteRatingPopup.this, "Please Select Rating", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(InstituteRatingPopup.this, "Please enter comment", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void postInstituteFeedback() {
        // Posts institute_id, user_id, review and feedback as form fields. The popup waits for one
        // of the listener callbacks.
        AndroidNetworking.post(HttpUrlPath.baseURL + "institute_review_add")
                .addBodyParameter("institute_id", institutelId)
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
                            // A missing responseCode or msg makes getString throw. The catch only
                            // prints the trace, so no toast appears and the popup stays open.
                            String res = response.getString("responseCode");
                            String msg = response.getString("msg");
                            Log.e("response", response.toString());
                            // A string match with "true": getString returns "true" for a JSON
                            // boolean too, so both forms count as success.
                            if (res.equals("true")) {
                                Log.e("success", response.toString());
                                // Passes instituteUserId as "id" and instituteName as
                                // "instituteName" to the detail screen before this popup finishes.
                                Intent intent = new Intent(InstituteRatingPopup.this, InstituteDetailActivity.class);
                                intent.putExtra("id", instituteUserId);
                                intent.putExtra("instituteName", instituteName);
                                startActivity(intent);
                                Toast.makeText(InstituteRatingPopup.this, msg, Toast.LENGTH_LONG).show();
                                finish();
                            } else {
                                Toast.makeText(InstituteRatingPopup.this, msg, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Every request failure shows this same toast and leaves the popup open,
                        // so submit can be pressed again.
                        Toast.makeText(InstituteRatingPopup.this, "something went wrong", Toast.LENGTH_LONG).show();

                    }
                });
    }

    @Override
    public void finish() {
        // Only the empty string for back gives the caller RESULT_OK with an empty data Intent.
        // Otherwise the caller gets the default result, RESULT_CANCELED.
        if (back.equals("")) {
            Intent data = new Intent();
            setResult(RESULT_OK, data);
            super.finish();
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Uses the overridden finish instead of the default back handling.
        finish();
    }
}
