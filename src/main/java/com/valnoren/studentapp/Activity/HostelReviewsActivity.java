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
import com.valnoren.studentapp.Adapters.HostelRatingAdapter;
import com.valnoren.studentapp.R;
import com.valnoren.studentapp.Webservice.HttpUrlPath;
import com.valnoren.studentapp.hostel.HostelRatingModel;
import com.valnoren.studentapp.util.NetConnection;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the reviews of one hostel, selected by the "hostel_id" extra. Back and every menu
 * item reopen HostelDetailActivity with "hostelUserId" as "id" and the name.
 */
public class HostelReviewsActivity extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    private HostelRatingAdapter mRatingAdapter;
    private List<HostelRatingModel> mRatingList = new ArrayList<>();
    String hostelId = "";
    String hostelUserId = "";
    String hostelName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hostel_reviews);
        mRecyclerView = findViewById(R.id.recyclerView);

        Intent intent = getIntent();
        hostelId = intent.getStringExtra("hostel_id");
        hostelUserId = intent.getStringExtra("hostelUserId");
        hostelName = intent.getStringExtra("hostelName");

        if (NetConnection.isConnected(this)) {
            callHostelReviewApi();
        } else {
            Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    private void callHostelReviewApi() {
        AndroidNetworking.post(HttpUrlPath.baseURL + HttpUrlPath.actionHostelReview)
                .addBodyParameter("hostel_id", hostelId)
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
                            if (responseCode.equals("true")) {
                                JSONArray jsonArray = response.getJSONArray("responseData");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject obj = jsonArray.getJSONObject(i);
                                    HostelRatingModel ratingModel = new HostelRatingModel(obj.getString("id"), obj.getString("hostel_id"),
                                            obj.getString("user_id"), obj.getString("review"), obj.getString("feedback"),
                                            obj.getString("student_name"), obj.getString("added_on"));
                                    mRatingList.add(ratingModel);
                                }
                                mRatingAdapter = new HostelRatingAdapter(HostelReviewsActivity.this, mRatingList);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(HostelReviewsActivity.this, LinearLayoutManager.VERTICAL, false);
                                mRecyclerView.setLayoutManager(layoutManager);
                                mRecyclerView.setAdapter(mRatingAdapter);
                            } else {
                                Toast.makeText(HostelReviewsActivity.this, msg, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        Toast.makeText(HostelReviewsActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(HostelReviewsActivity.this, HostelDetailActivity.class);
        intent.putExtra("id", hostelUserId);
        intent.putExtra("hostelName", hostelName);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, the up arrow too, returns to the detail screen
        Intent intent = new Intent(HostelReviewsActivity.this, HostelDetailActivity.class);
        intent.putExtra("id", hostelUserId);
        intent.putExtra("hostelName", hostelName);
        startActivity(intent);
        finish();
        return true;
    }
}
