/*
 * Shows the reviews for one faculty member. onCreate reads two ids from the launching intent. When
 * a connection is available, it posts facultyId to the review endpoint. A successful response's
 * responseData array becomes FacultyRatingModel items in mRatingList, which a FacultyRatingAdapter
 * then binds to the RecyclerView. Both back navigation and any options item reopen
 * FacultyDetailActivity, passing facultyUserId under "id", so the two ids serve different
 * purposes: one is for the request and one is for navigation.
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
import com.valnoren.studentapp.Adapters.FacultyRatingAdapter;
import com.valnoren.studentapp.R;
import com.valnoren.studentapp.Webservice.HttpUrlPath;
import com.valnoren.studentapp.faculty.FacultyRatingModel;
import com.valnoren.studentapp.util.NetConnection;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacultyReviewActivity extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    private FacultyRatingAdapter mRatingAdapter;
    /**
     * Items are only appended to this list and it is never cleared. It holds the parsed items of
     * the one request that onCreate makes.
     */
    private List<FacultyRatingModel> mRatingList = new ArrayList<>();
    String facultyId ="";
    String facultyUserId="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_review);
        mRecyclerView = findViewById(R.id.recyclerView);

        Intent intent = getIntent();
        // getStringExtra returns null for a missing extra, which replaces the "" initial values. A
        // missing "facultyId" is then sent to the server as a null body parameter.
        facultyId = intent.getStringExtra("facultyId");
        facultyUserId = intent.getStringExtra("facultyUserId");

        // With no connection, no request is made, no adapter is attached and the list stays empty.
        if (NetConnection.isConnected(this)) {
            callFacultyReviewApi();
        } else {
            Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();

        }

    }

    private void callFacultyReviewApi() {


        AndroidNetworking.post(HttpUrlPath.baseURL + HttpUrlPath.actionFacultyReview)
                .addBodyParameter("faculty_id", facultyId)
                .setTag("Review")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Both "responseCode" and "msg" are required even on success; if
                            // either is missing, getString throws and control jumps to the catch
                            // block. Success is a string comparison, so only the exact value
                            // "true" passes.
                            String responseCode = response.getString("responseCode");
                            String msg = response.getString("msg");
                            Log.e("responserating", response.toString());

                            if (responseCode.equals("true")) {

                                JSONArray jsonArray = response.getJSONArray("responseData");
                                // These holders live outside the loop. An item without "id" gets
                                // "".
                                String id = "";
                                String faculty_id = "";
                                String user_id = "";
                                String review = "";
                                String feedback = "";
                                String added_on = "";
                                String studentName = "";

                                // Every key except "id" is read with getString, so an item missing
                                // one of them throws partway through the loop. For example, with
                                // three items where the second lacks "review", the first item is
                                // added, the exception skips the adapter setup, and the screen
                                // shows the error toast with no list.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    // "id" is the only optional field; the other six keys must be
                                    // present.
                                    if (jsonObject.has("id")) {
                                        id = jsonObject.getString("id");
                                    } else {
                                        id = "";
                                    }

                                    faculty_id = jsonObject.getString("faculty_id");
                                    user_id = jsonObject.getString("user_id");
                                    review = jsonObject.getString("review");
                                    feedback = jsonObject.getString("feedback");
                                    studentName = jsonObject.getString("student_name");
                                    added_on = jsonObject.getString("added_on");

                                    // The constructor takes studentName before added_on, which is
                                    // a different order from the one they are read in above.
                                    FacultyRatingModel ratingModel = new FacultyRatingModel(id, faculty_id, user_id, review, feedback, studentName, added_on);
                                    mRatingList.add(ratingModel);
                                }
                                // The adapter and the vertical layout manager are only attached
                                // after the whole array has parsed without error.
                                mRatingAdapter = new FacultyRatingAdapter(FacultyReviewActivity.this, mRatingList);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(FacultyReviewActivity.this, LinearLayoutManager.VERTICAL, false);
                                mRecyclerView.setLayoutManager(layoutManager);
                                mRecyclerView.setAdapter(mRatingAdapter);
                                mRatingAdapter.notifyDataSetChanged();

                            } else {
                                Toast.makeText(FacultyReviewActivity.this, msg, Toast.LENGTH_LONG).show();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(FacultyReviewActivity.this, "this is hff", Toast.LENGTH_LONG).show();

                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        // On a network or HTTP failure only a toast is shown; the list stays empty
                        // and no retry is made.
                        Toast.makeText(FacultyReviewActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen first. The detail screen is then started again
        // with facultyUserId as "id".
        super.onBackPressed();
        Intent intent = new Intent(FacultyReviewActivity.this, FacultyDetailActivity.class);
        intent.putExtra("id",facultyUserId);
        startActivity(intent);
        finish();
    }

    /**
     * Every menu item, including the toolbar Up button, takes this path. The method returns true
     * unconditionally, so no item reaches the superclass, and the activity finishes right after
     * starting the detail screen with request code 0.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        Intent intent = new Intent(FacultyReviewActivity.this, FacultyDetailActivity.class);
        intent.putExtra("id",facultyUserId);
        startActivityForResult(intent, 0);
        finish();


        return true;
    }
}
