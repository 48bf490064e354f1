/*
 * Lists job posts page by page from the job-post list endpoint, filtered by the search box text.
 * Every fetch goes through callUserAddJobList, which sends the current offset and keyword. A reset
 * fetch (clearData true) empties the list when its reply arrives, while a paging fetch appends.
 * Each successful reply sets the next offset, and the loading flag lets the scroll listener start
 * only one paging fetch until a reply or error re-enables it. A counter tags each request so that
 * replies from superseded requests are dropped.
 */
package com.valnoren.studentapp.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.valnoren.studentapp.Adapters.UserAddJobListAdapter;
import com.valnoren.studentapp.R;
import com.valnoren.studentapp.UserAddJob.ResponseDatum;
import com.valnoren.studentapp.UserAddJob.UserAddJobList;
import com.valnoren.studentapp.Webservice.HttpUrlPath;
import com.valnoren.studentapp.util.NetConnection;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UserJobListActivity extends AppCompatActivity {
    private EditText editSearch;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private  UserAddJobListAdapter mUserAddJObListAdapter;
    private Button addJobBtn;
    private TextView nomoreData;
    private ProgressBar progressBar;
    /**
     * Sent with each request and replaced by the offset in each successful reply; refresh and
     * search set it back to 0 before fetching.
     */
    private int offset = 0;
    /**
     * Gates scroll paging. The scroll listener sets it false when it starts a fetch, and it
     * becomes true again on a "true" reply or an error. After any other reply it stays false, so
     * scrolling fetches nothing more until a later success.
     */
    private boolean loading = true;
    /**
     * Incremented for every request. A reply whose captured number differs from the current value
     * belongs to an older request and is ignored.
     */
    private int listRequest;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    private String searchFor = "";
    /**
     * Backs the adapter directly, so it is changed in place and the adapter is notified instead of
     * being replaced.
     */
    List<ResponseDatum> mUserAddJobList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_job);
        findId();
        Toolbar toolbar = findViewById(R.id.confirm_bg_view_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Job List");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back opens HomeActivity as a new screen and closes this one, rather than
                // returning to the previous screen on the stack.
                startActivity(new Intent(UserJobListActivity.this, HomeActivity.class));
                finish();
            }
        });

        if (NetConnection.isConnected(UserJobListActivity.this)){
            // This first fetch is asynchronous; its reply uses the adapter, which is assigned
            // further down in onCreate.
            callUserAddJobList(true);
        }
        else {
            Toast.makeText(this, "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
        }

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                offset = 0;
                callUserAddJobList(true);
                // The swipe spinner stops at once, and the progress bar shows the fetch instead.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each keystroke starts a new reset fetch with the trimmed text. Earlier replies
                // still in flight are then discarded by the request counter, so only the latest
                // request's results are shown.
                searchFor = editSearch.getText().toString().trim();

                if (!searchFor.isEmpty()) {
                    offset = 0;
                    callUserAddJobList(true);
                } else {
                    offset = 0;
                    callUserAddJobList(true);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        mUserAddJObListAdapter = new UserAddJobListAdapter(UserJobListActivity.this,mUserAddJobList);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(UserJobListActivity.this, LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mUserAddJObListAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Paging is considered only while the list scrolls down.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        // A fetch starts when the last item is on screen. For example, 10 children
                        // visible from position 15 out of 25 items gives 10 + 15 >= 25, so the
                        // next page is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Cleared before the call so further scroll events cannot start
                            // duplicate page requests while this one is pending.
                            loading = false;
                            callUserAddJobList(false);
                        }
                    }
                }
            }
        });



        addJobBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(UserJobListActivity.this,AddUserJobActivity.class));
            }
        });


    }

    private void callUserAddJobList(final boolean clearData){
        // The pre-increment gives this request its own number, which the listener captures for the
        // staleness check below.
        final int request = ++listRequest;
        progressBar.setVisibility(View.VISIBLE);
        AndroidNetworking.post(HttpUrlPath.baseURL+HttpUrlPath.actionUserJobPostList)
                .addBodyParameter("offset",String.valueOf(offset))
                .addBodyParameter("keyword",searchFor)
                .setTag("Job List")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A stale reply returns before it touches the progress bar, list or
                        // offset, leaving them to the newer request.
                        if (request != listRequest) {
                            return; // a newer list request has replaced this one
                        }
                        progressBar.setVisibility(View.GONE);
                        Log.d("response", response.toString());

                        // Clearing happens only when the reply arrives, so the old rows stay
                        // visible while a refresh or search is pending.
                        if(clearData){
                            mUserAddJobList.clear();
                            mUserAddJObListAdapter.notifyDataSetChanged();
                        }

                        Gson gson = new Gson();
                        // Gson maps the whole reply onto UserAddJobList, and the rows to append
                        // come from getResponseData.
                        UserAddJobList userAddJobList = gson.fromJson(String.valueOf(response),UserAddJobList.class);
                        if (userAddJobList.getResponseCode().equals("true")){
                            nomoreData.setVisibility(View.INVISIBLE);
                            mUserAddJobList.addAll(userAddJobList.getResponseData());
                            mUserAddJObListAdapter.notifyDataSetChanged();
                            // The next page starts from the offset the server returns, not from a
                            // count kept on the device.
                            offset = userAddJobList.getOffset();
                            loading = true;
                            Toast.makeText(UserJobListActivity.this, userAddJobList.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        else if(mUserAddJobList.size() > 0){
                            Toast.makeText(UserJobListActivity.this, "No More Data Found", Toast.LENGTH_SHORT).show();
                        }

                        else if (mUserAddJobList.size() == 0){
                            nomoreData.setVisibility(View.VISIBLE);
                        }
                        else {
                            Toast.makeText(UserJobListActivity.this, userAddJobList.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        // Re-enabling paging lets a later scroll retry after a failure; offset is
                        // unchanged, so the same page is requested again.
                        loading = true;
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(UserJobListActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void findId() {
        editSearch = findViewById(R.id.edtSearch);
        swipeRefreshLayout = findViewById(R.id.job_swipreContainer);
        progressBar = findViewById(R.id.job_progressbar);
        mRecyclerView = findViewById(R.id.job_recyclerView);
        addJobBtn = findViewById(R.id.addJOb_btn);
        nomoreData = findViewById(R.id.hostel_nomoredata);
    }
}
