/*
 * Shows the same rating layout for a mess listing and posts the review to the mess review
 * endpoint. The submit button's click handler validates the feedback and the rating, stores them
 * in _comment and ratingValue, and then calls postRating. postRating sends these values with the
 * stored user id and the messId extra. A successful reply opens MessDetailActivity with the
 * forwarded messUserId and messName and closes the popup. A failure reply, a parse error or a
 * network error shows a toast and leaves the popup open.
 */
package com.valnoren.studentapp.ratingPopups;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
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
import com.valnoren.studentapp.Activity.MessDetailActivity;
import com.valnoren.studentapp.R;
import com.valnoren.studentapp.Webservice.HttpUrlPath;
import com.valnoren.studentapp.util.AppsContants;

import org.json.JSONException;
import org.json.JSONObject;

public class RatingPopup extends Activity {
    private Button btnSubmit;
    RatingBar ratingBar;
    String ratingValue;
    String UserID = "";
    String MessId = "";
    String txtReview;
    String _comment = "";
    private EditText edtComment;
    String messUserId = "";
    String messName = "";
    String back = "1";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating);
        // Lets a touch outside the popup window close it, as the back button does.
        setFinishOnTouchOutside(true);

        AppsContants.sharedpreferences = getSharedPreferences(AppsContants.MyPREFERENCES, Context.MODE_PRIVATE);
        // Assigns the shared static preferences handle; "" is sent as user_id when no id is
        // stored.
        UserID = AppsContants.sharedpreferences.getString(AppsContants.USERID, "");

        // These two extras are only forwarded to MessDetailActivity after success. MessId, read
        // below, is the value that identifies the mess in the request.
        messUserId = getIntent().getStringExtra("messUserId");
        messName = getIntent().getStringExtra("messName");

        RatingBar ratingBar = findViewById(R.id.ratingBar);
        // Refers to the same view as ratingBar just above; the click handler reads the rating
        // through this final reference.
        final RatingBar simpleRatingBar = findViewById(R.id.ratingBar);
        String totalstars = "Total Stars:: " + simpleRatingBar.getNumStars();
        // Placeholder only: the click handler replaces ratingValue before postRating can run.
        ratingValue = "Rating :: " + simpleRatingBar.getRating();

        edtComment = findViewById(R.id.edtComment);
        btnSubmit = findViewById(R.id.btnSubmit);
        // Read again on click, so the feedback sent is the text present at submit time.
        _comment = edtComment.getText().toString().trim();
        MessId = getIntent().getStringExtra("messId");

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                _comment = edtComment.getText().toString().trim();
                // Blank or whitespace-only feedback is rejected before the rating is checked, and
                // a rating of 0 counts as no rating selected.
                if (!_comment.equals("")) {
                    if (simpleRatingBar.getRating() > 0) {
                        String temp = "Total Stars:: " + simpleRatingBar.getNumStars();
                        // Sends only the number as text. For example, 4.0 stars becomes "4.0".
                        ratingValue = String.valueOf(simpleRatingBar.getRating());
                        postRating();
                    } else {
                        Toast.makeText(RatingPopup.this, "Please Select Rating", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(RatingPopup.this, "Please write Some Feedback", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }


    /**
     * Posts mess_id, user_id, review and feedback as form fields, behind a progress dialog that
     * both callbacks dismiss.
     */
    private void postRating() {
        final ProgressDialog progressDialog = new ProgressDialog(RatingPopup.this);
        progressDialog.setMessage("Loading");
        // Here an outside touch does not hide the dialog, so it covers the popup until a callback
        // runs.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // Requests are grouped by tag for cancelling, so a cancel by this tag would also reach any
        // other request that uses the same tag.
        AndroidNetworking.post(HttpUrlPath.baseURL + HttpUrlPath.actionMess_Review_Add)
                .addBodyParameter("mess_id", MessId)
                .addBodyParameter("user_id", UserID)
                .addBodyParameter("review", ratingValue)
                .addBodyParameter("feedback", _comment)
                .setTag("Login")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {

                    @Override
                    public void onResponse(JSONObject response) {
                        progressDialog.dismiss();
                        try {


                            // A missing key throws into the catch below. A string "true" or a JSON
                            // boolean true both pass, since getString converts values to text.
                            String responsecode = response.getString("responseCode");
                            String msg = response.getString("msg");
                            Log.e("response", response.toString());
                            if (responsecode.equals("true")) {
                                Log.e("success", response.toString());

                                Intent intent = new Intent(RatingPopup.this, MessDetailActivity.class);

                                // The detail screen receives these values under the keys "id" and
                                // "messname".
                                intent.putExtra("id", messUserId);
                                intent.putExtra("messname", messName);
                                startActivity(intent);

                                Toast.makeText(RatingPopup.this, msg, Toast.LENGTH_SHORT).show();
                                // Finishing after starting the detail screen removes the popup
                                // from the back stack.
                                finish();

                            } else {


                                Toast.makeText(RatingPopup.this, msg, Toast.LENGTH_LONG).show();

                            }
                        } catch (JSONException e) {
                            // A reply missing responseCode or msg ends here, with a toast as well
                            // as the stack trace.
                            e.printStackTrace();
                            Toast.makeText(RatingPopup.this, "this is hf f", Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onError(ANError error) {
                        // Network and HTTP errors land here; the dialog is dismissed and the popup
                        // stays open.
                        progressDialog.dismiss();
                        Toast.makeText(RatingPopup.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    public void finish() {

        // RESULT_OK with an empty intent is set only when back is empty; otherwise no result is
        // set.
        if (back.equals("")) {
            Intent returnIntent = new Intent();
            setResult(Activity.RESULT_OK, returnIntent);
            super.finish();


        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Closes through the overridden finish, which checks back as it stands.
        finish();
    }
}
