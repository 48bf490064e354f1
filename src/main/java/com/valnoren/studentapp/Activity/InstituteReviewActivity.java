/*
 * Loads one institute's reviews and shows them in a vertical list, and sends the user back to the
 * detail screen on back or any menu action. onCreate reads three extras. instituteId is the only
 * one sent to the server, while instituteUserId and instituteName are only carried forward to
 * InstituteDetailActivity. The adapter and layout manager are attached only inside a successful
 * response. With no connection, a network error or a non-true code, the RecyclerView never gets an
 * adapter.
 */
package com.valnoren.studentapp.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.valnoren.studentapp.Adapters.InstituteRatingAdapter;
import com.valnoren.studentapp.R;
import com.valnoren.studentapp.Webservice.HttpUrlPath;
import com.valnoren.studentapp.institute.InstituteRatingModel;
import com.valnoren.studentapp.util.NetConnection;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the reviews of one institute, selected by the "instituteId" extra. Back and every menu
 * item reopen InstituteDetailActivity with "instituteUserId" as "id" and the name.
 */
public class InstituteReviewActivity extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    private InstituteRatingAdapter mRatingAdapter;
    private List<InstituteRatingModel> mRatingList = new ArrayList<>();
    /**
     * All three are overwritten from intent extras in onCreate, and each becomes null if its extra
     * is absent.
     */
    String instituteId = "";
    String instituteUserId = "";
    String instituteName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institute_review);
        mRecyclerView = findViewById(R.id.recyclerView);

        Intent intent = getIntent();
        instituteId = intent.getStringExtra("instituteId");
        instituteUserId = intent.getStringExtra("instituteUserId");
        instituteName = intent.getStringExtra("instituteName");

        // Without a connection nothing is fetched and the list view stays empty, with no adapter
        // attached.
        if (NetConnection.isConnected(this)) {
            callInstituteReviewApi();
        } else {
            Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    private void callInstituteReviewApi() {
        AndroidNetworking.post(HttpUrlPath.baseURL + HttpUrlPath.actionInstituteReview)
                .addBodyParameter("institute_id", instituteId)
                .setTag("Review")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String responseCode = response.getString("responseCode");
                            String msg = response.getString("msg");
                            Log.e("responserating", response.toString());
                            // The server signals success with the string "true". Every other value
                            // shows msg instead.
                            if (responseCode.equals("true")) {
                                JSONArray jsonArray = response.getJSONArray("responseData");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject obj = jsonArray.getJSONObject(i);
                                    // All seven keys are read with getString, so a record lacking
                                    // any of them throws JSONException and stops the loop before
                                    // the adapter is attached. Numeric JSON values come back as
                                    // their text form.
                                    InstituteRatingModel ratingModel = new InstituteRatingModel(obj.getString("id"), obj.getString("institute_id"),
                                            obj.getString("user_id"), obj.getString("review"), obj.getString("feedback"),
                                            obj.getString("student_name"), obj.getString("added_on"));
                                    mRatingList.add(ratingModel);
                                }
                                // The adapter is built only after every row has been parsed, so
                                // the list appears in one step and no notify call is needed.
                                mRatingAdapter = new InstituteRatingAdapter(InstituteReviewActivity.this, mRatingList);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(InstituteReviewActivity.this, LinearLayoutManager.VERTICAL, false);
                                mRecyclerView.setLayoutManager(layoutManager);
                                mRecyclerView.setAdapter(mRatingAdapter);
                            } else {
                                Toast.makeText(InstituteReviewActivity.this, msg, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            // A parse failure prints the trace only: no adapter is attached and no
                            // toast is shown, so the screen stays blank.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        Toast.makeText(InstituteReviewActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed() has already closed this screen, and a new detail screen is then
        // started with the same "id" and "instituteName" pair that the menu handler sends.
        Intent intent = new Intent(InstituteReviewActivity.this, InstituteDetailActivity.class);
        intent.putExtra("id", instituteUserId);
        intent.putExtra("instituteName", instituteName);
        startActivity(intent);
        // finish() keeps this review screen from remaining underneath the detail screen that was
        // just started.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, the up arrow too, returns to the detail screen
        Intent intent = new Intent(InstituteReviewActivity.this, InstituteDetailActivity.class);
        intent.putExtra("id", instituteUserId);
        intent.putExtra("instituteName", instituteName);
        startActivity(intent);
        finish();
        // Returning true reports every item as handled, whatever its id, so none falls through to
        // the default menu handling.
        return true;
    }
}
