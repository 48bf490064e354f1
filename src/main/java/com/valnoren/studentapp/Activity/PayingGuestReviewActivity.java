/*
 * Shows the reviews for one paying guest, loaded once in onCreate from the "payingguest_reviews"
 * endpoint using the id passed in the launching intent. The pgUserId and PGName extras play no
 * part in the request. They are passed on to PayingGuestDetailActivity when the user leaves
 * through back or any options item.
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
import com.google.gson.Gson;
import com.valnoren.studentapp.Adapters.PayingGuestReviewAdapter;
import com.valnoren.studentapp.R;
import com.valnoren.studentapp.Webservice.HttpUrlPath;
import com.valnoren.studentapp.payingGuest.PayingGuestReviewList;
import com.valnoren.studentapp.payingGuest.ResponseReview;
import com.valnoren.studentapp.util.NetConnection;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PayingGuestReviewActivity extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    private PayingGuestReviewAdapter mRatingAdapter;
    private List<ResponseReview> mRatingList = new ArrayList<>();

    /**
     * Filled from intent extras in onCreate; getStringExtra yields null for any extra the caller
     * did not put.
     */
    String PayingGuestId = "";
     String pgUserId = "";
     String pgName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paying_guest_review);

        mRecyclerView = findViewById(R.id.recyclerView);

       Intent intent = getIntent();

       PayingGuestId = intent.getStringExtra("PayingGuest_id");

       pgUserId = intent.getStringExtra("pgUserId");
       pgName = intent.getStringExtra("PGName");

       if (NetConnection.isConnected(this))
       {
           // The request is sent before mRatingAdapter is assigned below, and its response
           // callback relies on that assignment having happened by the time it runs.
           callPayingGuestFeedback();
       }
       else
       {
           Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
       }



        mRatingAdapter = new PayingGuestReviewAdapter(this, mRatingList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mRatingAdapter);

    }

    private void callPayingGuestFeedback() {

        AndroidNetworking.post(HttpUrlPath.baseURL + "payingguest_reviews")
                .addBodyParameter("payingguest_id", PayingGuestId)
                .setTag("PG Feedback")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        Log.e("response", response.toString());

                         // Both branches show the server's msg in a toast; only a "true" code adds
                         // reviews.
                         PayingGuestReviewList reviewList = new Gson().fromJson(String.valueOf(response), PayingGuestReviewList.class);

                         if (reviewList.getResponseCode().equals("true"))
                         {
                             // Appends without clearing, since the list is loaded only once per
                             // onCreate and starts empty.
                             mRatingList.addAll(reviewList.getResponseReview());
                             mRatingAdapter.notifyDataSetChanged();

                             Toast.makeText(PayingGuestReviewActivity.this, reviewList.getMsg(), Toast.LENGTH_SHORT).show();
                         }
                         else
                         {
                             Toast.makeText(PayingGuestReviewActivity.this, reviewList.getMsg(), Toast.LENGTH_SHORT).show();
                         }

                    }

                    @Override
                    public void onError(ANError anError) {

                        Toast.makeText(PayingGuestReviewActivity.this, "something went Wrong", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The ids are passed on under the keys "id" and "namePG", which differ from the keys this
        // screen read. The screen then finishes.
        Intent intent = new Intent(PayingGuestReviewActivity.this , PayingGuestDetailActivity.class);
        intent.putExtra("id",pgUserId);
        intent.putExtra("namePG",pgName);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Intent intent = new Intent(PayingGuestReviewActivity.this , PayingGuestDetailActivity.class);
        intent.putExtra("id",pgUserId);
        intent.putExtra("namePG",pgName);
        startActivityForResult(intent, 0);
        finish();
        return true;
    }
}
