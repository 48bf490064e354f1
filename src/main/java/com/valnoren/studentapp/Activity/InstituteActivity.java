package com.valnoren.studentapp.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.valnoren.studentapp.Adapters.InstituteSupplyAdapter;
import com.valnoren.studentapp.R;
import com.valnoren.studentapp.Webservice.HttpUrlPath;
import com.valnoren.studentapp.institute.Institute;
import com.valnoren.studentapp.institute.Institute_;
import com.valnoren.studentapp.util.AppsContants;
import com.valnoren.studentapp.util.NetConnection;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Lists institutes from the server one page at a time, filtered by the search keyword, with
 * pull-to-refresh and loading of the next page when the list is scrolled to its end.
 */
public class InstituteActivity extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    private InstituteSupplyAdapter mAdapter;
    private EditText edtSearch;
    private ProgressBar progressBar;
    private TextView nomoreData;
    private SwipeRefreshLayout swipeRefreshLayout;
    private int offset = 0;
    private boolean loading = true;
    private int listRequest;
    int visibleItemCount, totalItemCount, pastVisiblesItems;
    String searchfor = "";
    List<Institute_> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institute);
        mRecyclerView = findViewById(R.id.recyclerView);
        edtSearch = findViewById(R.id.edtSearch);
        progressBar = findViewById(R.id.progressbarnnn);
        nomoreData = findViewById(R.id.nomoredata);
        swipeRefreshLayout = findViewById(R.id.swipreContainer);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                offset = 0;
                callInstituteList(true);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change reloads from the first page; blank text is sent as "".
                searchfor = edtSearch.getText().toString();
                if (searchfor.trim().isEmpty()) {
                    searchfor = "";
                }
                offset = 0;
                callInstituteList(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mAdapter = new InstituteSupplyAdapter(InstituteActivity.this, mList);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(InstituteActivity.this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    if (loading && (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        loading = false;
                        callInstituteList(false);
                    }
                }
            }
        });
        if (NetConnection.isConnected(InstituteActivity.this)) {
            callInstituteList(true);
        } else {
            Toast.makeText(InstituteActivity.this, "Please Check Connection", Toast.LENGTH_SHORT).show();
        }
    }

    private void callInstituteList(final boolean cleardata) {
        final int request = ++listRequest;
        progressBar.setVisibility(View.VISIBLE);
        AndroidNetworking.post(HttpUrlPath.baseURL + HttpUrlPath.actionInstitute_List)
                .addBodyParameter("offset", String.valueOf(offset))
                .addBodyParameter("keyword", searchfor)
                .setTag("Institute List")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (request != listRequest) {
                            return; // a newer list request has replaced this one
                        }
                        progressBar.setVisibility(View.GONE);
                        Log.e("data", response.toString());
                        if (cleardata) {
                            mList.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        Institute institute = new Gson().fromJson(String.valueOf(response), Institute.class);
                        if (institute.getResponseCode().equals("true")) {
                            nomoreData.setVisibility(View.INVISIBLE);
                            mList.addAll(institute.getResponseData());
                            mAdapter.notifyDataSetChanged();
                            offset = institute.getOffset();
                            loading = true;
                        } else if (mList.size() > 0) {
                            Toast.makeText(InstituteActivity.this, "No More Data Found", Toast.LENGTH_SHORT).show();
                        } else {
                            nomoreData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        loading = true;
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(InstituteActivity.this, anError.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            // Log out: clear the stored user id and go back to login
            SharedPreferences.Editor editor = AppsContants.sharedpreferences.edit();
            editor.putString(AppsContants.USERID, "");
            editor.apply();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return true;
        } else if (id == R.id.action_profile) {
            startActivity(new Intent(this, MyProfileActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(InstituteActivity.this, HomeActivity.class));
    }
}
