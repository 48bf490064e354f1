/*
 * Shows a star-rating and comment popup for a paying-guest listing and posts the review to the
 * server. The submit button's click handler checks the comment and the rating, stores them in the
 * comment and ratingValue fields, and then calls postPGFeedback. That method also reads the
 * logged-in user id from shared preferences and the listing id from the launching intent. On a
 * successful reply it opens the listing's detail screen with the forwarded extras and closes the
 * popup; on any other outcome the popup stays open for another try.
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
import com.valnoren.studentapp.Activity.PayingGuestDetailActivity;
import com.valnoren.studentapp.R;
import com.valnoren.studentapp.Webservice.HttpUrlPath;
import com.valnoren.studentapp.util.AppsContants;

import org.json.JSONException;
import org.json.JSONObject;

public class PayingGuestRatingPopup extends Activity {
    private Button submitFeedback;
    private EditText editComment;
    private String userId="";
    private String PayingGuestId = "";
    private String comment = "";
    private String ratingValue;
    private String pgUserId="";
    private String pgName;
    private String back = "1";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating);

        // Lets a touch outside the popup window close it, as the back button does.
        setFinishOnTouchOutside(true);

        // Assigns the shared static preferences handle; userId falls back to "" when no id is
        // stored, and that value is sent as user_id.
        AppsContants.sharedpreferences = getSharedPreferences(AppsContants.MyPREFERENCES, Context.MODE_PRIVATE);
        userId = AppsContants.sharedpreferences.getString(AppsContants.USERID, "");


        RatingBar ratingBar = findViewById(R.id.ratingBar);
        String totalStars = "Total stars::" + ratingBar.getNumStars();

        // Placeholder only: the click handler replaces ratingValue before postPGFeedback can run,
        // so this labelled text is not what gets sent.
        ratingValue = "Rating ::" + ratingBar.getRating();

        editComment = findViewById(R.id.edtComment);
        submitFeedback =findViewById(R.id.btnSubmit);
        // The click handler reads the field again, so the comment sent is the text present at
        // submit time.
        comment= editComment.getText().toString().trim();

        // Each extra is null if the launcher omits it. PayingGuestId goes into the request, while
        // pgUserId and pgName are only passed on to the detail screen after success.
        PayingGuestId = getIntent().getStringExtra("PayingGuest_id");
        pgUserId=getIntent().getStringExtra("pgUserId");
        pgName=getIntent().getStringExtra("PGName");

        submitFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Trimming makes a whitespace-only comment count as empty. Because the comment is
                // checked first, a blank comment with 3 stars shows the comment prompt, not the
                // rating one.
                comment=editComment.getText().toString().trim();

                if(!comment.equals("")) {

                    if (ratingBar.getRating() > 0) {
                        String temp ="Total Stars:: "+ ratingBar.getNumStars();
                        // Sends only the number as text. For example, 3.5 stars becomes "3.5".
                        ratingValue=String.valueOf(ratingBar.getRating());
                        postPGFeedback();
                    } else {
                        Toast.makeText(PayingGuestRatingPopup.this, "Please Select Rating", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(PayingGuestRatingPopup.this, "Please enter some Comment", Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

    private void postPGFeedback() {
        final ProgressDialog progressDialog = new ProgressDialog(PayingGuestRatingPopup.this );
        progressDialog.setMessage("Please Wait");
        // Touching outside only hides the dialog; nothing here cancels the request, so its
        // callbacks still run.
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
        // Sends a form POST with a progress dialog that both callbacks dismiss. The tag lets
        // AndroidNetworking cancel the request by name.
        AndroidNetworking.post(HttpUrlPath.baseURL + HttpUrlPath.actionPayingGuestReviewAdd)
                .addBodyParameter("payingguest_id", PayingGuestId)
                .addBodyParameter("user_id", userId)
                .addBodyParameter("review", ratingValue)
                .addBodyParameter("feedback", comment)
                .setTag("PG Review Add")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressDialog.dismiss();
                        try {
                            // getString throws if either key is absent, which lands in the catch
                            // below with no message shown. A JSON boolean true also passes the
                            // check, because getString converts it to "true".
                            String responsecode = response.getString("responseCode");
                            String msg = response.getString("msg");
                            Log.e("response", response.toString());
                            if (responsecode.equals("true")) {
                                Log.e("success", response.toString());

                                Intent intent = new Intent(PayingGuestRatingPopup.this, PayingGuestDetailActivity.class);

                                // The detail screen is given pgUserId as "id", not PayingGuestId.
                                intent.putExtra("id",pgUserId);
                                intent.putExtra("namePG",pgName);
                                startActivity(intent);

                                Toast.makeText(PayingGuestRatingPopup.this, msg, Toast.LENGTH_LONG).show();
                                // Finishing after starting the detail screen removes the popup
                                // from the back stack.
                                finish();

                            } else {

                                // On a failure reply the server's msg is shown and the form keeps
                                // its input for a retry.
                                Toast.makeText(PayingGuestRatingPopup.this, msg, Toast.LENGTH_LONG).show();


                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        // Network and HTTP errors land here: the dialog is dismissed, a generic
                        // toast is shown and the popup stays open.
                        progressDialog.dismiss();
                        Toast.makeText(PayingGuestRatingPopup.this, "something went Wrong", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void finish() {

        // RESULT_OK with an empty intent is set only when back is empty; otherwise the popup
        // closes with no result set.
        if(back.equals("")){
            Intent returnIntent = new Intent();
            setResult(Activity.RESULT_OK, returnIntent);
            super.finish();


        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Marks the close as a back press before finishing, so finish sets no OK result.
        back="1";
        finish();
    }
}
