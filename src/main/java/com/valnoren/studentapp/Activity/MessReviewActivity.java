/*
 * Loads and lists the reviews for one mess, chosen by the messId extra of the launching intent.
 * onCreate reads the extras, attaches a RatingAdapter over mRatingList and, when online, calls
 * getRating. getRating posts mess_id and turns each element of responseData into a RatingModel.
 * Leaving by back or by any menu item opens MessDetailActivity with the messUserId and messName
 * extras this screen received.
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
import com.valnoren.studentapp.Adapters.RatingAdapter;
import com.valnoren.studentapp.R;
import com.valnoren.studentapp.Webservice.HttpUrlPath;
import com.valnoren.studentapp.models.RatingModel;
import com.valnoren.studentapp.util.NetConnection;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessReviewActivity extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mess_review);
        mRecyclerView=findViewById(R.id.recyclerView);
        Intent n=getIntent();
        // If an extra is absent, getStringExtra yields null, which replaces the "" default below.
        messID=n.getStringExtra("messId");
        messUserId=n.getStringExtra("messUserId");
        messName=n.getStringExtra("messName");
        // mRatingList already exists here, because field initializers run when the activity is
        // constructed, before onCreate, even though the fields are declared further down.
        mRatingAdapter=new RatingAdapter(MessReviewActivity.this,mRatingList);
        LinearLayoutManager layoutManager=new LinearLayoutManager(MessReviewActivity.this,LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mRatingAdapter);
        if(NetConnection.isConnected(MessReviewActivity.this)) {
            getRating();
        }else {
            Toast.makeText(MessReviewActivity.this,"Please Check Internet Connection",Toast.LENGTH_SHORT).show();
        }
    }
    private void getRating() {
        AndroidNetworking.post(HttpUrlPath.baseURL + HttpUrlPath.actionMess_Reviews)
                .addBodyParameter("mess_id",messID)
                .setTag("Login")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Both keys are read before the check, so a reply without "msg" goes
                            // to the catch block even when responseCode is "true".
                            String responseCode=response.getString("responseCode");
                            String msg=response.getString("msg");
                            Log.e ("responserating",response.toString());
                            if(responseCode.equals("true"))
                            {
                                JSONArray jsonArray=response.getJSONArray("responseData");
                                 // Every element must carry all seven keys. A missing key throws
                                 // and stops the loop, and the rows added so far stay in
                                 // mRatingList.
                                 for(int i=0;i<jsonArray.length();i++)
                                {
                                    JSONObject obj=jsonArray.getJSONObject(i);
                                    String id=obj.getString("id");
                                    String mess_id=obj.getString("mess_id");
                                    String user_id=obj.getString("user_id");
                                    String review=obj.getString("review");
                                    String feedBack=obj.getString("feedback");
                                    String student_name=obj.getString("student_name");
                                    String added_on=obj.getString("added_on");
                                    RatingModel model=new RatingModel(id,mess_id,user_id,review,feedBack,student_name,added_on);
                                    mRatingList.add(model);
                                }
                                 // After each successful load, a new adapter and layout manager
                                 // are attached over the same list, so the rows parsed from this
                                 // reply are displayed.
                                 mRatingAdapter=new RatingAdapter(MessReviewActivity.this,mRatingList);
                                LinearLayoutManager layoutManager=new LinearLayoutManager(MessReviewActivity.this,LinearLayoutManager.VERTICAL,false);
                            mRecyclerView.setLayoutManager(layoutManager);
                            mRecyclerView.setAdapter(mRatingAdapter);
                            mRatingAdapter.notifyDataSetChanged();
                            }else{
                                  Toast.makeText(MessReviewActivity.this,msg,Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(MessReviewActivity.this,"this is hff",Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onError(ANError anError) {
                        Toast.makeText(MessReviewActivity.this,"Something went wrong",Toast.LENGTH_LONG).show();
                    }
                });
    }
     /**
      * Set from intent extras in onCreate. messID is posted as mess_id; the other two are only
      * passed on to MessDetailActivity.
      */
     private String messID="";
    private String messUserId="";
    private String messName="";
    /**
     * Grows across calls, because getRating appends to it and never clears it.
     */
    List<RatingModel> mRatingList=new ArrayList<>();
    private RatingAdapter mRatingAdapter;
    @Override
    public void onBackPressed() {
       super.onBackPressed();
       // messUserId travels under "id" and messName under "messname", the same keys used by both
       // ways out of this screen.
       Intent n=new Intent(MessReviewActivity.this,MessDetailActivity.class);
       n.putExtra("id",messUserId);
       n.putExtra("messname",messName);
        startActivity(n);
        finish();
    }
        @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item returns to the mess details screen
        Intent n=new Intent(MessReviewActivity.this,MessDetailActivity.class);
        n.putExtra("id",messUserId);
        n.putExtra("messname",messName);
        // Uses the same extras as onBackPressed, then finishes so this screen does not stay
        // beneath MessDetailActivity.
        startActivityForResult(n,0);
        finish();
        return true;
    }
}
